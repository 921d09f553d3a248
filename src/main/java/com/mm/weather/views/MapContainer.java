/*
 * Lets a map inside a ScrollView receive its own drags. On every touch event except ACTION_UP it
 * asks the ScrollView not to intercept, and on ACTION_UP it gives interception back; ACTION_CANCEL
 * keeps the block in place. setScrollView must be called before the first touch arrives, or the
 * interception call fails on a null field.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class MapContainer extends RelativeLayout {

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    private ScrollView scrollView;

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);

        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Never intercepts, so the children (the map) always get the gesture.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes any touch the children leave unhandled, so it does not pass on to views behind.
        return true;
    }
}
