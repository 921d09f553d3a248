/*
 * A ViewPager whose paging can be switched off. While noScroll is true it neither intercepts nor
 * handles touches, so the gesture goes to the pages' own views. Exceptions thrown by ViewPager's
 * touch handling are caught and treated as "not handled".
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoSlidingViewPager extends ViewPager {

    private boolean noScroll = false;

    public NoSlidingViewPager(@NonNull Context context) {
        super(context);
    }

    public NoSlidingViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            // Returning false leaves the whole gesture to child views instead of the pager.
            return false;
        } else {
            try {
                // An exception from the framework pager's interception is turned into false so the
                // touch does not crash the app.
                return super.onInterceptTouchEvent(ev);
            } catch (Exception e) {
                return false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With paging off, the pager declines touches it would otherwise turn into swipes.
        if (noScroll) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

}
