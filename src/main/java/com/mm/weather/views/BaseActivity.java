/*
 * Base activity for screens built on a presenter of type T and a model of type E. onCreate
 * registers the activity with AppManager, hides the title bar, locks portrait orientation, creates
 * an RxManager, tints the status bar and installs the View the subclass returns from getLayoutId.
 * It then fills mPresenter and mModel through TUtil and calls initPresenter before initView.
 * onDestroy reverses this by destroying the presenter, clearing the RxManager and removing the
 * activity from AppManager. The remaining methods are helpers for toasts and for starting other
 * activities by class.
 */
package com.mm.weather.views;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.mm.common.base.AppManager;
import com.mm.common.base.BaseModel;
import com.mm.common.base.BasePresenter;
import com.mm.common.base.RxManager;
import com.mm.common.utils.I18NUtils;
import com.mm.common.utils.TUtil;
import com.mm.common.utils.ToastUitl;
import com.mm.weather.R;
import com.mm.weather.utils.StatusBarUtil;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends FragmentActivity {

	public T mPresenter;
	public E mModel;
	public Context mContext;

	public RxManager mRxManager;

	private void doBeforeSetcontentView() {
		// 把actvity放到application栈中管理
		AppManager.getAppManager().addActivity(this);
		// 无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView because Android only accepts
		// requestWindowFeature before any content is added.
		doBeforeSetcontentView();
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mRxManager = new RxManager();

		StatusBarUtil.setStatusBarColor(BaseActivity.this,getResources().getColor(R.color.title_bar_color));
		// getLayoutId supplies a ready-built View rather than a layout resource id, so the
		// subclass must create that View itself.
		setContentView(getLayoutId());
		mContext = this;
		// TUtil is asked for index 0 for the presenter and index 1 for the model, matching the
		// casts to T and E; either result may be null, which is why the presenter is null-checked
		// before use here and in onDestroy.
		mPresenter = (T) TUtil.getSuperclassType(this, 0);
		mModel = (E) TUtil.getSuperclassType(this, 1);
		if (mPresenter != null) {
			mPresenter.mContext = this.mContext;
		}
		// initPresenter runs only after the presenter and model are assigned, and initView runs
		// last, after the content view exists.
		this.initPresenter();
		this.initView();
	}

	public abstract View getLayoutId();

	public abstract void initView();

	public abstract void initPresenter();

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mPresenter != null)
			mPresenter.onDestroy();
		// mRxManager is never null here because onCreate always creates it.
		mRxManager.clear();
		AppManager.getAppManager().finishActivity(this);
	}

	public void startProgressDialog() {

	}

	public void startProgressDialog(String pr) {

	}

	public void stopProgressDialog() {

	}

	public void showLongToast(int i) {
		ToastUitl.showLong(i);
	}

	public void showLongToast(String msg) {
		ToastUitl.showLong(msg);
	}

	public void showShortToast(int i) {
		ToastUitl.showShort(i);
	}

	public void showShortToast(String msg) {
		ToastUitl.showShort(msg);
	}

	/** 跳转页面至 */
	public void startActivity(Class<?> clazz) {
		// Passes null extras, so the Intent carries no extras.
		startActivity(clazz, null);
	}

	/** 跳转页面至 */
	public void startActivity(Class<?> clazz, Bundle extras) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivity(intent);
	}

	/** 跳转页面至 */
	public void startActivityForResult(Class<?> clazz, int requestCode) {
		// Passes null extras; the request code is kept, so the result still comes back through
		// onActivityResult.
		startActivityForResult(clazz, null, requestCode);
	}

	/** 跳转页面至 */
	public void startActivityForResult(Class<?> clazz, Bundle extras,
			int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivityForResult(intent, requestCode);
	}

	private void setLocale(){
		// Only when the saved language differs from the current one is the locale applied and the
		// main activity restarted; otherwise nothing happens.
		if (!I18NUtils.isSameLanguage(BaseActivity.this)){
			I18NUtils.setLocale(BaseActivity.this);
			I18NUtils.toRestartMainActvity(BaseActivity.this);
		}
	}
}
