/*
 * Extends RecyclerView to detect an upward drag steeper than 45 degrees, notify an optional
 * callback and consume that move event instead of scrolling. The down position is recorded in
 * dispatchTouchEvent and again in onTouchEvent, and each ACTION_MOVE measures its angle from that
 * point. Any other event, or a move that fails the test, goes to the normal RecyclerView handling.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    private float downX;
    private float downY;
    /**
     * Compared with a rounded whole-degree angle, so exactly 45 degrees does not count.
     */
    private final float SLIDE_ANGLE = 45;
    //上滑判定角度，斜上方45度
    private SlideCallback slideCallback;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Recorded here as well because a child can consume ACTION_DOWN, and then onTouchEvent
        // never sees it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = e.getX();
                float moveY = e.getY();
                float w = Math.abs(moveX - downX);
                float h = Math.abs(moveY - downY);
                //计算滑动角度
                int angle = Math.round((float) (Math.asin(h / Math.sqrt(h * h + w * w)) / Math.PI * 180.0));
                //上滑且角度大于45度
                boolean isRightSlide = moveY < downY && (angle > SLIDE_ANGLE);
                if (isRightSlide) {
                    //是否上滑
                    if (slideCallback != null) {
                        slideCallback.slideUp();
                    }
                    // The callback can fire on every qualifying move of one gesture, and the event
                    // is consumed even when no callback is set.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    public void setSlideCallback(SlideCallback slideCallback) {
        this.slideCallback = slideCallback;
    }

    public interface SlideCallback {
        void slideUp();
    }

}
