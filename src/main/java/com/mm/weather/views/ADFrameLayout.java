/*
 * A RelativeLayout that by default takes every touch event before its children see it, so they get
 * no touches until setInterceptTouch(false) is called.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ADFrameLayout extends RelativeLayout {
    //设置是否拦截触摸事件
    private boolean interceptTouch = true;

    public ADFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Checked for each event offered to this layout. Once it returns true, the rest of that
        // gesture goes to this layout's own onTouchEvent.
        if (this.interceptTouch)//如果需要拦截事件
            return true;//证明已经消化了事件，往下传递的时候就接收不到了
        else//如果不需要拦截事件
            return false;//证明没有消化事件，继续往下传
    }

    /**
     * 设置是否拦截触摸事件
     */
    public void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    public ADFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ADFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ADFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
