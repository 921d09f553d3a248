/*
 * Draws each day cell of a week row in a calendar widget. A cell gets a rounded outline when
 * selected, a filled rounded background when it is today, the day number, and under it lunar text,
 * a solar term or a stack of holiday names. Days that carry a scheme also get a one-character mark
 * in the top-right corner. The constructor builds the extra paints and pixel sizes once;
 * onPreviewHook matches the solar-term text size to the lunar text size; onDrawSelected and
 * onDrawText paint a cell at horizontal offset x. onDrawText recolors shared paints on every call,
 * so a cell's colors come from the last assignment made in that call.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import java.util.ArrayList;

public class CustomWeekView extends WeekView {

    /**
     * Only this paint's text size is used, as the size of the corner scheme mark.
     */
    private Paint mTextPaint = new Paint();
    private Paint mSolarTermTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();

    /**
     * 圆点半径
     */
    private float mPointRadius;

    /**
     * Inset in pixels shared by the selection outline, today's background and the corner mark's
     * position.
     */
    private int mPadding;

    private int mRadius;
    /**
     * Sets both how far the scheme mark sits from the cell's right edge and the mark's baseline
     * offset.
     */
    private float mCircleRadius;
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * text baseline
     */
    private float mSchemeBaseLine;

    public CustomWeekView(Context context) {
        super(context);
        // Sizes are converted from dp so they scale with screen density.
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(0xffffffff);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xffff0000);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffEAEAEA);
        mCircleRadius = dipToPx(getContext(), 8);
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);

        // The baseline adds half the font's full height (bottom minus top) to the circle radius,
        // takes off the descent and adds 1dp, so the mark sits vertically inside a circle-sized
        // area.
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // 竖直方向中点坐标减去绘制圆的baseline坐标
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top)/2 + dipToPx(getContext(), 1);
        setLayerType(LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);

        // The asset font goes only to the five day-number paints; the lunar and solar-term paints
        // keep their default typeface.
        Typeface fromAsset = Typeface.createFromAsset(getContext().getAssets(), "number.ttf");
        mCurMonthTextPaint.setTypeface(fromAsset);
        mSelectTextPaint.setTypeface(fromAsset);
        mCurDayTextPaint.setTypeface(fromAsset);
        mSchemeTextPaint.setTypeface(fromAsset);
        mOtherMonthTextPaint.setTypeface(fromAsset);
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 8dp gives 8*2+0.5 = 16.5, cast to 16; at
     * density 1.5, 3dp gives 4.5+0.5 = 5.
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        if (isSelected(calendar)) {
            mPointPaint.setColor(Color.WHITE);
        } else {
            mPointPaint.setColor(Color.GRAY);
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // With x = 200, mItemWidth = 100, mItemHeight = 120 and mPadding = 6 the rectangle is left
        // 206, top 6, right 294, bottom 113.
        RectF rectF = new RectF(x + mPadding,//左边 x方向上的偏移
                mPadding,//上边  y方向上的偏移
                x + mItemWidth - mPadding,//右边
                mItemHeight + 5 - 2 * mPadding //下边，根据总高度重新计算
        );
        // The STROKE style set here replaces the FILL set above, so the selected day is drawn as a
        // 6px outline with corner radius 20.
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setStrokeWidth(6);
        canvas.drawRoundRect(rectF, 20, 20, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Integer division lifts the day number above mTextBaseLine: a height of 120 gives -60/3 =
        // -20.
        int top = -mItemHeight / 2 / 3;
        if (calendar.isCurrentDay()) {// 如果是当天
            if (isSelected) {
                // When today is selected its background takes the selection color and its text
                // turns white; otherwise the background is light gray and the text takes the
                // selection color.
                mCurrentDayPaint.setColor(mSelectedPaint.getColor());
                mCurDayTextPaint.setColor(Color.WHITE);
                mCurDayLunarTextPaint.setColor(Color.WHITE);
            } else {
                mCurrentDayPaint.setColor(0xffEAEAEA);
                mCurDayTextPaint.setColor(mSelectedPaint.getColor());
                mCurDayLunarTextPaint.setColor(mSelectedPaint.getColor());
            }
            RectF rectF = new RectF(x + mPadding,//左边
                    mPadding,//上边
                    x + mItemWidth - mPadding,//右边
                    mItemHeight + 5 - 2 * mPadding//下边，根据总高度重新计算
            );
            // Drawn before any text so the number and lunar text sit on top of the background.
            canvas.drawRoundRect(rectF, 20, 20, mCurrentDayPaint);
        }

        if (calendar.isWeekend() && calendar.isCurrentMonth()) {// 周末（当月）
            mCurMonthTextPaint.setColor(0xFFE25754);
            mCurMonthLunarTextPaint.setColor(0xFF333333);
            mSchemeTextPaint.setColor(0xFFE25754);
            mSchemeLunarTextPaint.setColor(0xFF333333);
            mOtherMonthLunarTextPaint.setColor(0xFF489DFF);
            mOtherMonthTextPaint.setColor(0xFF489DFF);
        } else {
            mCurMonthTextPaint.setColor(0xff333333); // 本月天数文字
            mCurMonthLunarTextPaint.setColor(0xff333333); // 本月农历文字
            mSchemeTextPaint.setColor(0xff333333); // 本月标记天数文字
            mSchemeLunarTextPaint.setColor(0xffcfcfcf); // 标记日的农历文字
            mOtherMonthTextPaint.setColor(0xffe1e1e1); // 其他月份天数文字
            mOtherMonthLunarTextPaint.setColor(0xffe1e1e1); // 其他月份农历文字
        }
        // Runs after the weekend branch, so it overrides the mSchemeLunarTextPaint color chosen
        // there.
        if (calendar.isCurrentMonth()) {
            mSolarTermTextPaint.setColor(0xFF54A154);
            mSchemeLunarTextPaint.setColor(0xFF333333);
        } else {
            mSolarTermTextPaint.setColor(0xFFcfcfcf);
            mSchemeLunarTextPaint.setColor(0xFFcfcfcf);
        }
        // The scheme must be non-null and non-empty here, since contains and substring(0, 1) are
        // called on it.
        if (hasScheme) {
            String scheme = calendar.getScheme();
            mSchemeTextPaint.setColor(0xFFE25754);
            // Red when the scheme contains 班, green otherwise; days outside the month then turn
            // gray, and a selected today turns white, each later rule overriding the earlier one.
            if (scheme.contains("班")) {
                mSchemeBasicPaint.setColor(0xFFE25754);
            } else {
                mSchemeBasicPaint.setColor(0xff54A154);
            }
            if (!calendar.isCurrentMonth()) {
                mSchemeBasicPaint.setColor(0xFFcfcfcf);
            }
            if (isSelected && calendar.isCurrentDay()) {
                mSchemeBasicPaint.setColor(Color.WHITE);
                mSchemeTextPaint.setColor(Color.WHITE);
                mSolarTermTextPaint.setColor(Color.WHITE);
                mSchemeLunarTextPaint.setColor(Color.WHITE);
            }
            mSchemeBasicPaint.setTextSize(mTextPaint.getTextSize());
            // With center text alignment, x names the mark's center, one mCircleRadius in from the
            // cell's right padding.
            canvas.drawText(scheme.substring(0, 1), x + mItemWidth - mPadding - mCircleRadius, mPadding + mSchemeBaseLine, mSchemeBasicPaint);
        }

        ArrayList<String> doubleHoliday = calendar.getDoubleHoliday(); // 多于一项时即为双节日
        if (hasScheme) {
            // Resets the lunar paint after the branches above, so scheme days show red lunar text
            // unless they are the selected today.
            if (calendar.isCurrentDay() && isSelected) {
                mSchemeLunarTextPaint.setColor(Color.WHITE);
            } else {
                mSchemeLunarTextPaint.setColor(0xFFE25754);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            // Each holiday name is stacked one line apart, starting at mTextBaseLine + mItemHeight
            // / 30 (a height of 120 gives 4 px below the baseline).
            if (doubleHoliday != null && doubleHoliday.size() > 1) {
                float position = mTextBaseLine + mItemHeight / 30;
                for (int i = 0; i < doubleHoliday.size(); i++) {
                    canvas.drawText(doubleHoliday.get(i), cx, position, TextUtils.isEmpty(calendar.getSolarTerm()) ? mSchemeLunarTextPaint : mSolarTermTextPaint);
                    // The line step uses mSchemeLunarTextPaint's height even when a name is drawn
                    // with the solar-term paint.
                    position += (mSchemeLunarTextPaint.descent() - mSchemeLunarTextPaint.ascent());
                }
            } else {
                // A single lunar line sits at mTextBaseLine + mItemHeight / 20, which is 6 px
                // lower for a height of 120.
                canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 20, TextUtils.isEmpty(calendar.getSolarTerm()) ? mSchemeLunarTextPaint : mSolarTermTextPaint);
            }
        } else {
            // The day number's paint is chosen by today first, then current month, then other
            // month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            Paint textPaint;
            // Lunar paint priority is today, then a non-empty solar term, then current month, then
            // other month.
            if (calendar.isCurrentDay()) {
                textPaint = mCurDayLunarTextPaint;
            } else {
                if (!TextUtils.isEmpty(calendar.getSolarTerm())) {
                    textPaint = mSolarTermTextPaint;
                } else {
                    if (calendar.isCurrentMonth()) {
                        textPaint = mCurMonthLunarTextPaint;
                    } else {
                        textPaint = mOtherMonthLunarTextPaint;
                    }
                }
            }
            if (doubleHoliday != null && doubleHoliday.size() > 1) {
                float position = mTextBaseLine + mItemHeight / 30;
                for (int i = 0; i < doubleHoliday.size(); i++) {
                    canvas.drawText(doubleHoliday.get(i), cx, position, textPaint);
                    position += (mSchemeLunarTextPaint.descent() - mSchemeLunarTextPaint.ascent());
                }
            } else {
                canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 20, textPaint);
            }
        }

    }

    @Override
    public void onPreviewHook() {
        // Keeps solar-term text the same size as the lunar text it replaces.
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());

        // Integer division comes first: a smaller side of 100 gives 100 / 11 = 9, times 5 = 45.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }
}
