/*
 * Draws each day cell of a month grid on a canvas: a rounded background for today and the selected
 * day, the day number, a lunar or holiday line beneath it, and a small coloured badge for days
 * that carry a scheme. Colours and sizes live in paints shared by every cell, and onDrawText
 * rewrites the colours on each call before drawing. onPreviewHook takes the solar-term text size
 * from the current-month lunar paint. setDoubleHoliday stacks several holiday strings under a day
 * number.
 */
package com.haibin.calendarview;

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

import java.util.ArrayList;

/**
 * 绘制自定义圆点标记
 */
public class CustomMonthView extends MonthView {
    /**
     * Set in onPreviewHook to five elevenths of the shorter cell side, using integer division.
     */
    private int mRadius;
    private Paint mTextPaint = new Paint();
    private Paint mSolarTermTextPaint = new Paint();
    private float mPointRadius;
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();

    private Paint mSchemeBasicPaint = new Paint();

    private Context context;
    /**
     * Vertical offset of the scheme badge from the cell top, fixed once in the constructor from
     * the badge paint's font metrics.
     */
    private float mSchemeBaseLine;

    private float mCircleRadius;
    /**
     * Field initializers run after super(context), so getContext() is already usable. At density
     * 2.75, 3dp gives (int)(8.25 + 0.5) = 8px, so mPadding3 is 24.
     */
    private int mPadding = dipToPx(getContext(), 3);
    private int mPadding3 = mPadding * 3;


    public CustomMonthView(Context context) {
        super(context);

        this.context = context;
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xff54a154);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xffffffff);


        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffeaeaea);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xffff0000);

        //8dp
        mCircleRadius = dipToPx(getContext(), 8);
        mPointRadius = dipToPx(context, 2);

        //注意这里的基线
        final Paint.FontMetrics fontMetrics = mSchemeBasicPaint.getFontMetrics();
        float baseLineTop = fontMetrics.top;
        float baseLineBottom = fontMetrics.bottom;

        float offset = mCircleRadius - fontMetrics.descent;
        // Combines the font's bottom, top, the divisor 2 and the radius-minus-descent offset
        // through TextMathUtils, then adds 1dp. The badge circle and the badge letter in
        // onDrawText are both placed from this value.
        mSchemeBaseLine = TextMathUtils.divideOffsetFloat(baseLineBottom, baseLineTop, 2, offset) + dipToPx(getContext(), 1);


        // Renders this view through a software layer, passing mSelectedPaint as the layer paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        //小数字体
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/rili_number.otf");
        mCurMonthTextPaint.setTypeface(typeface);
        mSelectTextPaint.setTypeface(typeface);
        mCurDayTextPaint.setTypeface(typeface);
        mSchemeTextPaint.setTypeface(typeface);
        mOtherMonthTextPaint.setTypeface(typeface);
    }

    /**
     * Rounds half up: 8dp at density 2.75 is 22.0 + 0.5, which gives 22px.
     */
    private static int dipToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Unlike dipToPx, this truncates and uses the system display metrics rather than this view's
     * context.
     */
    private int dp2px(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Stacks the strings from tmpBaseLine downward, one line per entry. Each step is measured with
     * mSchemeLunarTextPaint, whichever paint is passed in. At index 1 the paint switches to 8dp
     * and the selected colour and gets a rounded backing rect. Later entries keep that size and
     * colour. With three entries, entry 0 draws at the original size and entries 1 and 2 at 8dp,
     * with only entry 1 backed.
     */
    private void setDoubleHoliday(Canvas canvas, int y, int cx, ArrayList<String> doubleHoliday, Paint paint) {
        float tmpBaseLine = mTextBaseLine + y + mItemHeight / 30 + mPadding3;
        float orginTextSize = paint.getTextSize();
        for (int i = 0; i < doubleHoliday.size(); i++) {
            if (i == 1) {
                paint.setTextSize(dp2px(8));
                String schemeLunarTxt = doubleHoliday.get(i);
                Rect schemeLunarTxtRect = new Rect();
                paint.getTextBounds(schemeLunarTxt, 0, schemeLunarTxt.length(), schemeLunarTxtRect);//测量矩形地宽高
                mCurrentDayPaint.setColor(0xffffec8b);
                canvas.drawRoundRect(new RectF(cx - schemeLunarTxtRect.width() / 2 - mPadding, tmpBaseLine - schemeLunarTxtRect.height(), cx + schemeLunarTxtRect.width() / 2 + mPadding, tmpBaseLine + schemeLunarTxtRect.height() / 2 - 2), 6, 6, mCurrentDayPaint);
                paint.setColor(mSelectedPaint.getColor());
            }
            canvas.drawText(doubleHoliday.get(i), cx, tmpBaseLine, paint);
            tmpBaseLine += mSchemeLunarTextPaint.descent() - mSchemeLunarTextPaint.ascent();
        }
        // Only the text size is restored. The new colours on paint and mCurrentDayPaint remain for
        // the next draw.
        paint.setTextSize(orginTextSize);

    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 绘制自定义的标记背景
     *
     * @param canvas         canvas
     * @param calendar       日历日历calendar
     * @param x              日历Card x起点坐标
     * @param y              日历Card y起点坐标
     */
    @Override
    public void onDrawDayoffBg(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    public void onDrawScheme(Canvas canvas,Calendar calendar, int x, int y) {
        // Only recolours mPointPaint by selection state and draws nothing on the canvas.
        if (isSelected(calendar)) {

            mPointPaint.setColor(Color.WHITE);

        } else {
            mPointPaint.setColor(Color.GRAY);
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The same inset rect that onDrawText fills for today: mPadding on three sides, with the
        // bottom at y + mItemHeight + 5 - 2 * mPadding.
        RectF rectF = new RectF(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight + 5 - mPadding * 2);
        // The stroke style replaces the fill set above before drawing, so only a 6px outline is
        // drawn.
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setStrokeWidth(6);
        canvas.drawRoundRect(rectF, 20, 20, mSelectedPaint);

        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Integer division. With mItemHeight 120 and mPadding3 24, top is y - 20 and textTop is y
        // + 4.
        int top = y - mItemHeight / 6;
        int textTop = top + mPadding3;
        float tmpBaseLine = mTextBaseLine + y + mItemHeight / 20.0f + mPadding3 * 1.2f;

        //绘制当天
        if (calendar.isCurrentDay()) {

            if (isSelected) {
                mCurrentDayPaint.setColor(mSelectedPaint.getColor());
                mCurDayTextPaint.setColor(Color.WHITE);
                mCurDayLunarTextPaint.setColor(Color.WHITE);
            } else {
                mCurrentDayPaint.setColor(0xffeaeaea);
                mCurDayTextPaint.setColor(mSelectedPaint.getColor());
                mCurDayLunarTextPaint.setColor(mSelectedPaint.getColor());
            }
            // Drawn before any text so the number and lunar line sit on top of it.
            canvas.drawRoundRect(new RectF(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight + 5 - mPadding * 2), 20, 20, mCurrentDayPaint);
        }

        //周六日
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
            mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
        }

        //当月 节假日
        if (calendar.isCurrentMonth()) {
            mSolarTermTextPaint.setColor(0xff54a154);
            mSchemeLunarTextPaint.setColor(0xff333333);
        } else {
            mSolarTermTextPaint.setColor(0xffcfcfcf);
            mSchemeLunarTextPaint.setColor(0xffcfcfcf);
        }


        if (hasScheme) {
            String day = calendar.getScheme();
            // getScheme() must be non-null here, and non-empty for the substring below, or these
            // calls throw.
            if (day.contains("班")) {
                mSchemeBasicPaint.setColor(0xffe25754);
            } else {
                mSchemeBasicPaint.setColor(0xff54a154);
            }
            //不是本月的，灰色
            if (!calendar.isCurrentMonth()) {
                mSchemeBasicPaint.setColor(0xffcfcfcf);
            }
            // Checked last, so a selected today always gets this colour, even over the
            // out-of-month grey.
            if (calendar.isCurrentDay() && isSelected) {
                mSchemeBasicPaint.setColor(0xffe25754);
            }

            mSchemeBasicPaint.setTextSize(dipToPx(context, 8));
            // A circle of 0.7 × mCircleRadius near the top-right corner, with the first scheme
            // character drawn over it in white.
            canvas.drawCircle(x + mItemWidth - mPadding - mCircleRadius, y + mPadding + mSchemeBaseLine - 12, mCircleRadius * 0.7f, mSchemeBasicPaint);//绘制圆圈
            mSchemeBasicPaint.setColor(0xFFFFFFFF);
            String schemeText = day.substring(0, 1);
            canvas.drawText(schemeText, x + mItemWidth - mPadding - mCircleRadius, y + mPadding + mSchemeBaseLine - 5, mSchemeBasicPaint);
        }

        ArrayList<String> doubleHoliday = calendar.getDoubleHoliday();
        if (hasScheme) {

            mSchemeLunarTextPaint.setColor(0xffe25754);
            mSchemeTextPaint.setColor(0xffe25754);

            if (calendar.isCurrentDay() && isSelected) {
                mSchemeLunarTextPaint.setColor(Color.WHITE);
                mSchemeTextPaint.setColor(Color.WHITE);
                mSolarTermTextPaint.setColor(Color.WHITE);
            }


            canvas.drawText(String.valueOf(calendar.getDay()), cx, textTop + mTextBaseLine, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            //花期 节气 节假日等
            if (doubleHoliday != null && doubleHoliday.size() > 1) {
                setDoubleHoliday(canvas, y, cx, doubleHoliday, TextUtils.isEmpty(calendar.getSolarTerm()) ? mSchemeLunarTextPaint : mSolarTermTextPaint);
            } else {
                canvas.drawText(calendar.getLunar(), cx, tmpBaseLine, TextUtils.isEmpty(calendar.getSolarTerm()) ? mSchemeLunarTextPaint : mSolarTermTextPaint);
            }

        } else {
            // This colour stays on the shared paint until the next call's colour block resets it.
            if (!TextUtils.isEmpty(calendar.getGregorianFestival()) || !TextUtils.isEmpty(calendar.getTraditionFestival())) {
                mCurMonthLunarTextPaint.setColor(0xffe25754);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textTop + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            //花期 节气 节假日等
            Paint tmp = calendar.isCurrentDay() ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ?
                    TextUtils.isEmpty(calendar.getSolarTerm()) ? mCurMonthLunarTextPaint : mSolarTermTextPaint : mOtherMonthLunarTextPaint;

            if (doubleHoliday != null && doubleHoliday.size() > 1) {
                setDoubleHoliday(canvas, y, cx, doubleHoliday, tmp);
            } else {
                canvas.drawText(calendar.getLunar(), cx, tmpBaseLine, tmp);
            }

        }
    }

    @Override
    public void onPreviewHook() {
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Example: a 100×120 cell gives 100 / 11 = 9, then 9 × 5 = 45.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }
}
