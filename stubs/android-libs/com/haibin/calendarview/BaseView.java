/*
 * Replacement for the CalendarView library (com.haibin.calendarview, not served): what the month and
 * week views share - the paints and sizes their subclasses draw with, the days shown, the selection.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = textPaint(16);
    protected Paint mOtherMonthTextPaint = textPaint(16);
    protected Paint mCurDayTextPaint = textPaint(16);
    protected Paint mSchemeTextPaint = textPaint(16);
    protected Paint mSelectTextPaint = textPaint(16);
    protected Paint mCurMonthLunarTextPaint = textPaint(10);
    protected Paint mOtherMonthLunarTextPaint = textPaint(10);
    protected Paint mCurDayLunarTextPaint = textPaint(10);
    protected Paint mSchemeLunarTextPaint = textPaint(10);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of a text line centred in a cell, from the cell's top. */
    protected float mTextBaseLine;

    List<Calendar> mItems = new ArrayList<>();
    CalendarView mParent;

    BaseView(Context context) {
        super(context);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xffe25754);
    }

    private Paint textPaint(int dp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp * getContext().getResources().getDisplayMetrics().density);
        return paint;
    }

    void setup(List<Calendar> items, CalendarView parent) {
        mItems = items;
        mParent = parent;
        mItemHeight = parent.mItemHeight;
        mItemWidth = 0;
    }

    /** Cell sizes follow the view's width; the subclass hook runs whenever they change. */
    void measureItems() {
        int width = getWidth() / 7;
        if (width == mItemWidth) return;
        mItemWidth = width;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
    }

    protected boolean isSelected(Calendar calendar) {
        return mParent != null && calendar.toString().equals(mParent.getSelectedCalendar().toString());
    }

    /** Runs before drawing once the cell sizes are known. */
    protected void onPreviewHook() {
    }
}
