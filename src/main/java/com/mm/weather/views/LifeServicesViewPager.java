/*
 * A ViewPager that, when inflated from XML, also creates an outside-touchable, content-sized popup
 * from the weather_tip layout; the code-only constructor skips this and leaves mPopupWindow null.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.mm.weather.R;

public class LifeServicesViewPager extends ViewPager {


    private PopupWindow mPopupWindow;


    public LifeServicesViewPager(@NonNull Context context) {
        super(context);
    }

    public LifeServicesViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.weather_tip, null);

        // Measuring with UNSPECIFIED sizes the popup content to its natural dimensions before the
        // window wraps it.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
    }



}
