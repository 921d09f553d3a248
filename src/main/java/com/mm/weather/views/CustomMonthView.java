/*
 * Draws each day cell of a month calendar grid from the inherited MonthView paints and sizes: a
 * filled tile for today, an outlined rounded rectangle for the selected day, a tile behind days
 * whose scheme lacks 班, a small corner badge with the scheme's first character, and the day number
 * above a lunar, solar-term or holiday line. The constructor prepares the paints, the shared
 * typeface and the 12dp day-number size. onPreviewHook derives sizes from the current item
 * dimensions. Each hook draws into one cell whose top-left corner is x, y. onDrawText reassigns
 * most shared paint colors on every call, so a cell's colors come from the branches taken for that
 * cell.
 */
package com.mm.weather.views;

import app.math.TextMathUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.ArrayList;

/**
 * 自定义MonthView
 */
public class CustomMonthView extends MonthView {

    private Paint mTextPaint = new Paint();
    //节气文字画笔
    private Paint mSolarTermTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    /**
     * Badge text baseline offset within a cell, computed once in the constructor from
     * mSchemeBasicPaint's font metrics at its size at that time.
     */
    private float mSchemeBaseLine;
    private int mRadius;
    private float mPointRadius;
    /**
     * Distance of the badge's horizontal center from the cell's right edge, before the 4dp shift
     * applied in onDrawText.
     */
    private float mCircleRadius;
    private Context context;
    /**
     * Inset of every rounded tile from the cell edges; mPadding3 is three times this and shifts
     * text baselines down.
     */
    private int mPadding;
    private int mPadding3;

    public CustomMonthView(Context context) {
        super(context);

        this.context = context;
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xFF54A154);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(Color.WHITE);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffeaeaea);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xffff0000);
        mCircleRadius = dipToPx(getContext(), 8);
        mPadding = dipToPx(getContext(), 3);
        mPadding3 = mPadding * 3;
        mPointRadius = dipToPx(context, 2);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // baseLineHeight puts the text's descent at mCircleRadius; the helper's result plus 1dp
        // becomes mSchemeBaseLine.
        float baseLineHeight = mCircleRadius - metrics.descent;
        mSchemeBaseLine = TextMathUtils.divideOffsetFloat(metrics.bottom, metrics.top, 2, baseLineHeight) + dipToPx(getContext(), 1);
        //使用软件层绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // One typeface instance is shared by the five inherited day-text paints.
        Typeface fromAsset = Typeface.createFromAsset(getContext().getAssets(), "DINNeuzeitGroteskPro-Bold.OTF");
        mSelectTextPaint.setTypeface(fromAsset);
        mCurDayTextPaint.setTypeface(fromAsset);
        mSchemeTextPaint.setTypeface(fromAsset);
        mCurMonthTextPaint.setTypeface(fromAsset);
        mOtherMonthTextPaint.setTypeface(fromAsset);

        mCurMonthTextPaint.setTextSize(dp2px(12));
        mOtherMonthTextPaint.setTextSize(dp2px(12));
    }


    /**
     * Rounds to the nearest pixel: 3dp at density 2.75 gives 8.25 + 0.5 = 8.75, which becomes 8.
     */
    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (dip * density + 0.5f);
        return padding;
    }

    /**
     * Truncates rather than rounds and uses the system display metrics, so it can be one pixel
     * below dipToPx: 6dp at density 2.75 gives 16 here but 17 in dipToPx.
     */
    private int dp2px(int dp) {
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
        return px;
    }


    /**
     * 设置双节日
     */
    private void setDoubleHoliday(Canvas canvas, int y, int x, ArrayList<String> doubleHoliday, Paint mLunarTextPaint) {
        // Entries are stacked from one baseline. mItemHeight / 30 is integer division, and the
        // start sits mPadding3 minus 6dp below the text baseline.
        float baseLine = mTextBaseLine + y + mItemHeight / 30 + mPadding3 - dp2px(6);
        float textSize = mLunarTextPaint.getTextSize();
        for (int i = 0; i < doubleHoliday.size(); i++) {
            // Only the second entry gets the 8dp size, highlight box and selected color. The size
            // stays in effect for any later entries until the loop ends, so a third entry is also
            // drawn at 8dp.
            if (i == 1) {
                mLunarTextPaint.setTextSize(dp2px(8));
                String holiDay = doubleHoliday.get(i);
                Rect bounds = new Rect();
                // 返回包围整个字符串的最小的一个Rect区域
                mLunarTextPaint.getTextBounds(holiDay, 0, holiDay.length(), bounds);
                mCurrentDayPaint.setColor(0xffffec8b);
                // The box is the text width centered on x, widened by mPadding on each side. It
                // runs from one text height above the baseline to half a text height below it,
                // minus 2px.
                canvas.drawRoundRect(new RectF(x - bounds.width() / 2 - mPadding, baseLine - bounds.height(), x + bounds.width() / 2 + mPadding, baseLine + bounds.height() / 2 - 2),// 左上右下
                        6f, 6f, mCurrentDayPaint);
                mLunarTextPaint.setColor(mSelectedPaint.getColor());
            }
            canvas.drawText(doubleHoliday.get(i), x, baseLine, mLunarTextPaint);
            // The line step uses mSchemeLunarTextPaint's height, whichever paint was passed in.
            baseLine += mSchemeLunarTextPaint.descent() - mSchemeLunarTextPaint.ascent();
        }
        // Restores the caller's text size so later cells drawn with this paint keep their size.
        mLunarTextPaint.setTextSize(textSize);
    }

    @Override
    public void onPreviewHook() {
        // Integer division happens before the multiply: a 100px cell gives 100 / 11 = 9, times 5 =
        // 45.
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    public void onDrawDayoffBg(Canvas canvas, Calendar calendar, int x, int y) {
        // Days whose scheme contains 班 get no tile; every other day gets the same inset rounded
        // rectangle that is used for selection and today.
        if (calendar.getScheme().contains("班")) {
            return;
        }
        mSchemeBasicPaint.setColor(0xfffff6f5);
        canvas.drawRoundRect(new RectF(x + mPadding,// 左边
                y + mPadding,// 上边
                x + mItemWidth - mPadding,//右边
                y + mItemHeight + 5 - mPadding * 2),//下边
                20f, 20f, mSchemeBasicPaint);
    }


    /**
     * Draws nothing and only picks mPointPaint's color from the selection state.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        if (isSelected(calendar)) {
            mPointPaint.setColor(0xffffffff);
        } else {
            mPointPaint.setColor(Color.GRAY);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);

        RectF rectf = new RectF(x + mPadding,// 左边
                y + mPadding,// 上边
                x + mItemWidth - mPadding,//右边
                y + mItemHeight + 5 - mPadding * 2);//下边
        mSelectedPaint.setStyle(Paint.Style.STROKE);  //设置空心
        // The 6px stroke is centered on the rectangle's edge, so half of it lies outside the inset
        // rectangle.
        mSelectedPaint.setStrokeWidth(6f);
        canvas.drawRoundRect(rectf, 20f, 20f, mSelectedPaint); // 绘制圆角矩形
        return true;
    }


    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Example: mItemHeight 120, mPadding3 24 and dp2px(8) 22 give centerY = y - 20 + 24 - 22 =
        // y - 18. The day number is then drawn at mTextBaseLine + centerY.
        final int cx = x + mItemWidth / 2;
        final int centerY = y - mItemHeight / 6 + mPadding3 - dp2px(8);
        final float lunarBasePointBaseline = y + mTextBaseLine + mItemHeight / 20.0F;
        // With mItemHeight 120, mPadding3 24 and dp2px(6) 16, this is y + mTextBaseLine + 6 + 28.8
        // - 16.
        final float lunarMonthBaseline = lunarBasePointBaseline + mPadding3 * 1.2F - dp2px(6);
        // The today tile is drawn before any text so the number and lunar line sit on top of it.
        // When today is selected, the tile takes the selection color and the text turns white.
        if (calendar.isCurrentDay()) {

            if (isSelected) {
                mCurrentDayPaint.setColor(mSelectedPaint.getColor());
                mCurDayTextPaint.setColor(0xffffffff);
                mCurDayLunarTextPaint.setColor(0xffffffff);
            } else {
                mCurrentDayPaint.setColor(0xffeaeaea);
                mCurDayTextPaint.setColor(mSelectedPaint.getColor());
                mCurDayLunarTextPaint.setColor(mSelectedPaint.getColor());
            }
            RectF rectf = new RectF(x + mPadding,// 左边
                    y + mPadding,// 上边
                    x + mItemWidth - mPadding,//右边
                    y + mItemHeight + 5 - mPadding * 2);//下边
            canvas.drawRoundRect(rectf, 20f, 20f, mCurrentDayPaint); // 绘制圆角矩形
        }
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xffe25754);
            mCurMonthLunarTextPaint.setColor(0xff333333);
            mSchemeTextPaint.setColor(0xffe25754);
            mSchemeLunarTextPaint.setColor(0xff333333);
            mOtherMonthLunarTextPaint.setColor(0xff489dff);
            mOtherMonthTextPaint.setColor(0xff489dff);
        } else {
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xff333333);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffcfcfcf);
            mOtherMonthTextPaint.setColor(0xffe1e1e1);
            mOtherMonthLunarTextPaint.setColor(0xffE1E1E1);
        }
        // Applied after the weekend block, so the month decides the solar-term and scheme-lunar
        // colors.
        if (calendar.isCurrentMonth()) {
            mSolarTermTextPaint.setColor(0xFF54A154);
            mSchemeLunarTextPaint.setColor(0xff333333);
        } else {
            mSolarTermTextPaint.setColor(0xffcfcfcf);
            mSchemeLunarTextPaint.setColor(0xffcfcfcf);
        }

        // Badge color precedence: a base color from whether the scheme contains 班, then grey for
        // other months, then a fixed color when today is selected.
        if (hasScheme) {
            String scheme = calendar.getScheme();
            if (scheme.contains("班")) {
                mSchemeBasicPaint.setColor(0xff333333);
            } else
                mSchemeBasicPaint.setColor(0xffeb3333);

            if (!calendar.isCurrentMonth()) {
                mSchemeBasicPaint.setColor(0xffcfcfcf);
            }

            if (calendar.isCurrentDay() && isSelected) {
                mSchemeBasicPaint.setColor(0xffe25754);
            }
            // The size is set on every call because the constructor leaves mSchemeBasicPaint at
            // its default size.
            mSchemeBasicPaint.setTextSize(dipToPx(context, 8));
            Paint.FontMetrics fontMetrics = mSchemeBasicPaint.getFontMetrics();
            float textHeight = fontMetrics.descent - fontMetrics.ascent;
            float measureText = mSchemeBasicPaint.measureText("班");
            // The badge's width is the width of 班 plus 2dp per side. It is centered at x + 4dp +
            // mItemWidth - mCircleRadius and spans one text height around mSchemeBaseLine - 12,
            // plus 3dp at the bottom.
            canvas.drawRoundRect(x + dp2px(4) + mItemWidth - mCircleRadius - measureText / 2 - dp2px(2),// 左边
                    y + mSchemeBaseLine - 12 - textHeight / 2,// 上边
                    x + dp2px(4) + mItemWidth - mCircleRadius + measureText / 2 + dp2px(2),//右边
                    y + mSchemeBaseLine - 12 + textHeight / 2 + dp2px(3),//下边
                    dp2px(4), dp2px(4), mSchemeBasicPaint);
            mSchemeBasicPaint.setColor(Color.WHITE);
            // Only the scheme's first character is drawn, in white.
            canvas.drawText(scheme.substring(0, 1), x + dp2px(4) + mItemWidth - mCircleRadius, y + mSchemeBaseLine - 5 + dp2px(2), mSchemeBasicPaint);
        }

        ArrayList<String> doubleHoliday = calendar.getDoubleHoliday();

        if (hasScheme) {
            mSchemeLunarTextPaint.setColor(0xffe25754);
            mSchemeTextPaint.setColor(0xffe25754);
            if (calendar.isCurrentDay() && isSelected) {
                mSchemeLunarTextPaint.setColor(0xffffffff);
                mSchemeTextPaint.setColor(0xffffffff);
                mSolarTermTextPaint.setColor(0xffffffff);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + centerY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            // More than one holiday entry replaces the single lunar line with the stacked list.
            // The solar-term paint is used when a solar term is set.
            if (doubleHoliday != null && doubleHoliday.size() > 1) {
                setDoubleHoliday(canvas, y, cx, doubleHoliday, TextUtils.isEmpty(calendar.getSolarTerm()) ? mSchemeLunarTextPaint : mSolarTermTextPaint);
            } else {
                canvas.drawText(calendar.getLunar(), cx, lunarMonthBaseline, TextUtils.isEmpty(calendar.getSolarTerm()) ? mSchemeLunarTextPaint : mSolarTermTextPaint);
            }
        } else {
            // A Gregorian or traditional festival recolors the current-month lunar paint, and the
            // next onDrawText call resets it.
            if (!TextUtils.isEmpty(calendar.getGregorianFestival()) || !TextUtils.isEmpty(calendar.getTraditionFestival())) {
                mCurMonthLunarTextPaint.setColor(0xffe25754);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + centerY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            // Paint priority is today, then a current-month solar term, then current-month lunar,
            // then other month.
            Paint lunarPaint;
            if (calendar.isCurrentDay()) {
                lunarPaint = mCurDayLunarTextPaint;
            } else if (calendar.isCurrentMonth()) {
                if (!TextUtils.isEmpty(calendar.getSolarTerm())) {
                    lunarPaint = mSolarTermTextPaint;
                } else {
                    lunarPaint = mCurMonthLunarTextPaint;
                }
            } else {
                lunarPaint = mOtherMonthLunarTextPaint;
            }
            if (doubleHoliday != null && doubleHoliday.size() > 1) {
                setDoubleHoliday(canvas, y, cx, doubleHoliday, lunarPaint);
            } else {
                canvas.drawText(calendar.getLunar(), cx, lunarMonthBaseline, lunarPaint);

            }

        }
    }
}
