/*
 * Base fragment that inflates its layout once, creates presenter and model objects from its type
 * arguments, and runs setup hooks in a fixed order. The hook order is initPresenter, then
 * initView, then the title-bar margin. onFragmentFirstVisible and initEvent run once, on the first
 * resume. When the view is destroyed, the presenter is destroyed and the Rx subscriptions are
 * cleared.
 */
package com.mm.weather.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.mm.base.base.BaseApplication;
import com.mm.common.base.BaseModel;
import com.mm.common.base.BasePresenter;
import com.mm.common.base.RxManager;
import com.mm.common.utils.ACache;
import com.mm.common.utils.TUtil;
import com.mm.weather.R;

/**
 * Fragment父类
 */
public abstract class LazyFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    /**
     * Cleared after the first onResume, so first-visible work runs once per fragment instance.
     */
    protected boolean isFirstLoad = true;

    public Activity mActivity;
    public View rootView;

    protected ProgressBar loading;

    //缓存
    public ACache mACache;

    public T mPresenter; //MVP中的Presenter层，负责业务处理
    public E mModel; //MVP中的Model层，负责数据处理
    public RxManager mRxManager; //RxJava相关管理

    public abstract int getContentViewId(); //布局Id

    public void initPresenter() {
    } //初始化Presenter

    public void initView() {
    } //初始化布局

    public void initEvent() {
    } //初始化监听事件

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A root view kept from an earlier creation is reused rather than inflated again.
        // Inflating with a null parent means the layout root's layout_ attributes are not applied.
        if (rootView == null)
            rootView = LayoutInflater.from(mActivity).inflate(getContentViewId(), null);
        loading = (ProgressBar) rootView.findViewById(R.id.loading);
        mACache = ACache.get(BaseApplication.getContext());
        this.mRxManager = new RxManager();
        // Index 0 is passed for T and index 1 for E, matching the order of the class's type
        // parameters.
        mPresenter = (T) TUtil.getSuperclassType(this, 0);
        mModel = (E) TUtil.getSuperclassType(this, 1);
        // The presenter gets the activity before initPresenter and initView run, so both can use
        // it.
        if (this.mPresenter != null)
            this.mPresenter.mContext = this.getActivity();
        initPresenter();
        initView();
        setTitleMarginTop();
        return rootView;
    }

    private void setTitleMarginTop() {
        try {
            // The view is looked up by the resource name "title_bar", so layouts without it are
            // left alone. Only RelativeLayout and LinearLayout params get the status-bar-height
            // top margin.
            int id = getResources().getIdentifier("title_bar", "id", mActivity.getPackageName());
            View titleBar = rootView.findViewById(id);
            if (titleBar != null) {
                ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
                if (lp instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams)lp).topMargin = ImmersionBar.getStatusBarHeight(this);
                } else if (lp instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams)lp).topMargin = ImmersionBar.getStatusBarHeight(this);
                }
                titleBar.setLayoutParams(lp);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onFragmentFirstVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            onFragmentFirstVisible();
            initEvent();
            isFirstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null)
            mPresenter.onDestroy();
        // A fresh RxManager is created on each onCreateView, so clearing here pairs with that.
        mRxManager.clear();
    }

}
