package com.mm.weather.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.common.base.BaseModel;
import com.mm.common.base.BasePresenter;
import com.mm.common.utils.TUtil;

/**
 * Fragment父类 of the screens that bind their own layout: getLayoutResource hands in the bound root
 * view; presenter and model are built from the type arguments, as in LazyFragment.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {

    public View rootView;

    public T mPresenter; //MVP中的Presenter层，负责业务处理
    public E mModel; //MVP中的Model层，负责数据处理

    public abstract View getLayoutResource(); //布局

    public abstract void initPresenter(); //初始化Presenter

    public abstract void initView(); //初始化布局

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = getLayoutResource();
        mPresenter = (T) TUtil.getSuperclassType(this, 0);
        mModel = (E) TUtil.getSuperclassType(this, 1);
        if (mPresenter != null)
            mPresenter.mContext = getActivity();
        initPresenter();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null)
            mPresenter.onDestroy();
    }
}
