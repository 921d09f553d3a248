/*
 * Horizontal scroll view that never takes touches away from its children and watches the touches
 * that reach it. During a gesture it locks a linked pager and disables a linked view, then
 * restores both on up or cancel. An up with no x movement is reported as a click. An up without a
 * drag of more than 30px passes its content x to the line chart. Every scroll change tells the
 * listener whether the end has been reached.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

public class InterceptHorizontalScrollView extends HorizontalScrollView {

    private View.OnClickListener mOnClickListener;

    private View mInterceptTouchView;

    private NoSlidingViewPager mNoSlidingViewPager;

    private WeatherLineChartView mWeatherLineChartView;

    private LifeServicesViewLayout mLifeServicesViewLayout;

    public InterceptHorizontalScrollView(Context context) {
        super(context);
        setFadingEdgeLength(0);
    }

    public InterceptHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFadingEdgeLength(0);
    }

    public InterceptHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means child views always get the event first; this view's onTouchEvent
        // runs only for touches that no child consumes.
        return false;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The end offset is the child's width minus this view's width; a 4944px child in a 1032px
        // view ends at 3912. Each scroll change reports true or false.
        int x = getChildAt(0).getMeasuredWidth() - getMeasuredWidth();
        if (getScrollX() == x) {
            if (onScrollEndListener != null) {
                onScrollEndListener.onScolledEnd(true);
            }
        } else {
            if (onScrollEndListener != null) {
                onScrollEndListener.onScolledEnd(false);
            }
        }
    }

    private float downX;

    private boolean dispatchTouch = false;
    /**
     * Set once a move strays more than 30px from the down x; it blocks the chart tap on up and is
     * reset on up and cancel.
     */
    private boolean wantMove = false;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (mNoSlidingViewPager != null) {
                    // Pager swiping stays off for the whole gesture so a horizontal drag scrolls
                    // this view instead of switching pages.
                    mNoSlidingViewPager.setNoScroll(true);
                }
                dispatchTouch = true;
                downX = ev.getX();
                if (mInterceptTouchView != null) {
                    mInterceptTouchView.setEnabled(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                if (currentX != downX) {
                    dispatchTouch = false;
                }
                // The threshold is 30 raw pixels, not dp.
                if (Math.abs(currentX - downX) > 30) {
                    wantMove = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mLifeServicesViewLayout != null) {
                    mLifeServicesViewLayout.onActionUpOrCancel();
                }
                if (mNoSlidingViewPager != null) {
                    mNoSlidingViewPager.setNoScroll(false);
                }
                currentX = ev.getX();
                // A click needs the up x to equal the down x exactly, and the listener receives a
                // null view.
                if (downX == currentX) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(null);
                    }
                }
                if (mInterceptTouchView != null) {
                    mInterceptTouchView.setEnabled(true);
                }
                if (mWeatherLineChartView != null && !wantMove) {
                    // Adds the scroll offset to turn the touch x into a content x; a tap at 100
                    // with a scroll of 800 gives 900.
                    mWeatherLineChartView.setUpX(currentX + getScrollX());
                }
                wantMove = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel re-enables the view and the pager but never fires a click or a chart
                // tap.
                wantMove = false;
                if (mLifeServicesViewLayout != null) {
                    mLifeServicesViewLayout.onActionUpOrCancel();
                }
                if (mInterceptTouchView != null) {
                    mInterceptTouchView.setEnabled(true);
                }
                if (mNoSlidingViewPager != null) {
                    mNoSlidingViewPager.setNoScroll(false);
                }
                break;
        }
        // Always hands the event to the superclass, so scrolling and flinging keep working.
        return super.onTouchEvent(ev);
    }

    public void setInterceptTouchView(View mInterceptTouchView) {
        this.mInterceptTouchView = mInterceptTouchView;
    }

    public void setNoSlidingViewPager(NoSlidingViewPager mNoSlidingViewPager) {
        this.mNoSlidingViewPager = mNoSlidingViewPager;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // The listener is only stored here and is called from ACTION_UP, not registered with the
        // base View.
        mOnClickListener = l;
    }

    public void setNeedTouchDataView(WeatherLineChartView weatherLineChartView) {
        mWeatherLineChartView = weatherLineChartView;
    }

    private OnScrollEndListener onScrollEndListener;

    public void setOnScrollEndListener(OnScrollEndListener onScrollEndListener) {
        this.onScrollEndListener = onScrollEndListener;
    }

    public interface OnScrollEndListener {
        /**
         * 当滚动至末尾 isScrollEnd=true,否则为false
         */
        void onScolledEnd(boolean isScrollEnd);
    }

    public void setLifeServicesViewLayout(LifeServicesViewLayout lifeServicesViewLayout) {
        mLifeServicesViewLayout = lifeServicesViewLayout;
    }
}
