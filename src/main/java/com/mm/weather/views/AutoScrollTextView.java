/*
 * Adds no behaviour of its own: every constructor passes straight to MarqueeTextView, which
 * supplies all of its behaviour.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scrolling line of the reward page: a MarqueeTextView.
 */
public class AutoScrollTextView extends MarqueeTextView {

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
