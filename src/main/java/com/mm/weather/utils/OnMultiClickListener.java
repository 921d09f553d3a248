/*
 * Click listener that passes a click on to onMultiClick only when at least 1000 ms have passed
 * since the last accepted click.
 */
package com.mm.weather.utils;

import android.view.View;

/**
 * @description 防止重复点击的点击事件
 */

public abstract class OnMultiClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于 1000 毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    // 最后一次点击的时间（所有实例共享）
    private static long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime is static, so the gate spans every instance: a click at t=1500 after one
        // at t=1000 on any button is dropped and does not move the timestamp.
        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }
    public abstract void onMultiClick(View v);

}
