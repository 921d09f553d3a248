/*
 * A ScrollView that forwards each scroll-position change to an optional ScrollViewListener and can
 * stop touch scrolling. With canScroll false, onTouchEvent consumes events without scrolling,
 * while scroll changes still reach the listener.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private boolean canScroll = true;

    public interface ScrollViewListener {

        void onScrollChanged(ObservableScrollView scrollView,
                             int x, int y, int oldx, int oldy);

    }

    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);

    }

    public ObservableScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);

    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * The last vertical scroll offset, updated on every scroll change and readable within the
     * package.
     */
    int currentY;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The offset is recorded before the superclass call and the listener, so it is already
        // current when the listener runs.
        this.currentY = t;
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true swallows the touch, so the user cannot drag the content while this stays
        // true.
        if (!canScroll) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setCanScroll(boolean b) {
        canScroll = b;
    }

    /**
     * A null listener stops notifications; onScrollChanged checks for it.
     */
    public void setOnScrollViewListener(ScrollViewListener l) {
        this.scrollViewListener = l;
    }

}
