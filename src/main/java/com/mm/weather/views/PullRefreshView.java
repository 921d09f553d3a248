/*
 * The state shared by the three touch methods (mDownY, mDragging and mOffset) makes one gesture
 * pass through them in order. onInterceptTouchEvent watches the child's touches until
 * startDragIfPulled sees a pull at the top. After that, returning true routes the rest of the
 * gesture to onTouchEvent, which moves all children by translation and decides on release whether
 * to refresh. disable() ends any drag and restores the content.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh frame: while enabled and its content is scrolled to the top, a downward drag
 * moves the content with it (at half speed); released after 60dp or more, it calls the refresh
 * callback. The content springs back either way.
 */
public class PullRefreshView extends FrameLayout {

    public interface OnRefreshCallback {
        void onRefresh();
    }

    private final int mTouchSlop;
    /**
     * 60dp in pixels, such as 120px at density 2.
     */
    private final float mTriggerDistance;
    private OnRefreshCallback mOnRefreshCallback;
    private boolean mEnabled = true;
    private boolean mDragging;
    private float mDownY;
    private float mOffset;

    public PullRefreshView(Context context) {
        this(context, null);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshCallback(OnRefreshCallback callback) {
        mOnRefreshCallback = callback;
    }

    public void enable() {
        mEnabled = true;
    }

    public void disable() {
        mEnabled = false;
        mDragging = false;
        springBack();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, touches are never taken from the children.
        if (!mEnabled) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Each new gesture starts undragged from its own down point.
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
        }
        // Once true, the rest of the gesture comes to onTouchEvent and the child gets a cancel.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnabled) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Returned true when no child took the down event, so the later moves still arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                if (mDragging) {
                    // The content moves half the finger's distance (200px of finger gives 100px),
                    // and never above its resting place.
                    moveContent(Math.max(0, (ev.getY() - mDownY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Only a real release can refresh, never a cancel. Example: at density 2 the
                    // content must be 120px down, so the finger must be 240px past the drag start.
                    boolean refresh = ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= mTriggerDistance;
                    // The offset is already reset to 0 when the callback runs.
                    springBack();
                    if (refresh && mOnRefreshCallback != null) {
                        mOnRefreshCallback.onRefresh();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDragIfPulled(float y) {
        // A drag starts only downward, beyond the touch slop, and when no child can scroll up any
        // more. Resetting mDownY to this point starts the content at offset 0 instead of jumping
        // by the slop.
        if (!mDragging && y - mDownY > mTouchSlop && !canContentScrollUp()) {
            mDragging = true;
            mDownY = y;
        }
    }

    private boolean canContentScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            // canScrollVertically(-1) true means this child is not scrolled to its top.
            if (getChildAt(i).canScrollVertically(-1)) return true;
        }
        return false;
    }

    private void moveContent(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void springBack() {
        // Zeroed at once, while the children glide back over 200 ms.
        mOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().translationY(0).setDuration(200).start();
        }
    }
}
