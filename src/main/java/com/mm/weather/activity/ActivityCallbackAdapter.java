/*
 * Adapts four unrelated callback interfaces onto one class that holds a single untyped target.
 * Each callback casts that target to the type it expects and forwards the call to it. The caller
 * must supply the target that matches the interface this instance is registered for. A mismatched
 * target fails with a ClassCastException only when that callback fires, not at construction.
 */
package com.mm.weather.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mm.weather.adapter.HomeItemAdapter;
import com.mm.weather.bean.ZeJiListBean;
import com.mm.weather.views.FifteenDayView;
import com.mm.weather.views.PrivacyDialog;

import org.joda.time.LocalDate;

public final class ActivityCallbackAdapter implements HomeItemAdapter.OnItemClick, FifteenDayView.OnCalendarChangedListener,
        OnItemClickListener, PrivacyDialog.AgreeCAllback {

    // The object the callback is dispatched to; its type depends on the callback used.
    public final Object target;

    public ActivityCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override // com.mm.weather.views.PrivacyDialog.AgreeCAllback
    public final void agree(boolean isAgree) {
        ((SplashActivity) this.target).handlePrivacyResult(isAgree);
    }

    @Override // com.mm.weather.views.FifteenDayView.OnCalendarChangedListener
    public final void onCalendarChange(LocalDate date, int index, boolean callback) {
        FifteenWeatherActivity.onCalendarDateChanged((FifteenWeatherActivity) this.target, date, index, callback);
    }

    /**
     * Looks up the clicked row's data by position and casts it to String, so the adapter's data
     * list must hold strings.
     */
    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ((ReportWeatherActivity) this.target).selectItem((String) baseQuickAdapter.getData().get(position));
    }

    @Override // com.mm.weather.adapter.HomeItemAdapter.OnItemClick
    public final void onClick(ZeJiListBean.DataBean.SubBean subBean) {
        // ZeJiGroupAdapter builds this adapter with itself as the target for its child rows.
        ZeJiGroupAdapter.dispatchChildClick((ZeJiGroupAdapter) this.target, subBean);
    }
}
