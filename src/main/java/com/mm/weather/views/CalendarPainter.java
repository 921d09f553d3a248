/*
 * Draws one calendar day cell in three layers: a rounded highlight when the date is in the
 * selected list, then a label, then (for current-month cells only) a weather icon with max and min
 * temperatures looked up by date in the supplied map. The two public draw methods are the entry
 * points; the rest are private helpers called in that fixed order so later layers paint over the
 * highlight. Text and highlight each use one shared Paint whose size, colour and alpha are set
 * again on every draw, so each helper must set the state it needs. setEmptyNumInFront feeds the
 * position check that decides whether weather is drawn.
 */
package com.mm.weather.views;

import app.math.TextMathUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.mm.weather.bean.Weather.D40;
import com.mm.weather.utils.DisplayUtil;
import com.mm.weather.utils.WeatherUtil;
import com.necer.entity.CalendarDate;
import com.necer.utils.CalendarUtil;

import java.util.HashMap;
import java.util.List;

import org.joda.time.LocalDate;

public class CalendarPainter  {

    /**
     * Count of leading empty cells; drawWeather draws only when position is at least mEmptyNum - 1
     * (e.g. with 3 empty cells, positions 2 and up).
     */
    private int mEmptyNum;
    protected Paint mTextPaint;

    protected Paint mBgPaint;
    private Context mContext;

    private float mMarginTop ;
    /**
     * Keyed by dates formatted yyyy-MM-dd; the caller's map object itself is stored, so entries
     * added later appear on the next draw.
     */
    private HashMap<String, D40.Day> mWeatherDaily45Map;
    /**
     * Shared by getBaseLine and drawWeather so the label and the weather block below it stay on
     * the same vertical grid.
     */
    private float mSolarMarginTop;

    public CalendarPainter(Context context, HashMap<String, D40.Day> weatherDaily40Map) {
        this.mContext = context;
        this.mWeatherDaily45Map = weatherDaily40Map;
        mTextPaint = getPaint();
        mBgPaint = getPaint();
        mBgPaint.setColor(Color.WHITE);
        mMarginTop = DisplayUtil.dip2px(context, 6f);
        mSolarMarginTop = DisplayUtil.dip2px(context, 6f);
    }

    private void drawSelectBg(Canvas canvas, RectF rectF, LocalDate localDate, boolean isInMonth, List<LocalDate> localDateList) {
        // Reset every call because the stroke pass below leaves the paint at alpha 150 and STROKE
        // style.
        mBgPaint.setAlpha(60);

        if (localDateList.contains(localDate)) {

               // A 48dp-wide box centred on the cell, running from mMarginTop below the cell top
               // down to the cell bottom.
               RectF rect = new RectF(rectF.centerX() - DisplayUtil.dip2px(mContext, 24), rectF.top + mMarginTop, rectF.centerX() + DisplayUtil.dip2px(mContext, 24), rectF.bottom);

            mBgPaint.setAntiAlias(true);
            mBgPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rect, DisplayUtil.dip2px(mContext, 6), DisplayUtil.dip2px(mContext, 6), mBgPaint);

            // Second pass outlines the same box with a 0.5dp border at higher alpha, so the edge
            // reads stronger than the fill.
            mBgPaint.setStrokeWidth(DisplayUtil.dip2px(mContext, 0.5f));
            mBgPaint.setStyle(Paint.Style.STROKE);
            mBgPaint.setAlpha(150);
            canvas.drawRoundRect(rect, DisplayUtil.dip2px(mContext, 6), DisplayUtil.dip2px(mContext, 6), mBgPaint);
        }

    }

    private void drawSolar(Canvas canvas, RectF rectF, LocalDate localDate, boolean isSelect, boolean isInMonth) {
        mTextPaint.setColor(Color.WHITE);
        // Cells outside the shown month are drawn dimmed (alpha 100 instead of 255).
        mTextPaint.setAlpha(isInMonth ? 255 : 100);
        CalendarDate calendarDate = CalendarUtil.getCalendarDate(localDate);
        // Exactly one label is drawn, chosen in priority order: solar holiday, lunar holiday,
        // solar term, then the plain day number.
        if (!TextUtils.isEmpty(calendarDate.solarHoliday)) {//优先显示阳历节日
            mTextPaint.setTextSize(DisplayUtil.dip2px(mContext, 14));
            float dis = rectF.top + DisplayUtil.dip2px(mContext, 1f);
            float baseLine = getBaseLine(dis);
            String solarHoliday = calendarDate.solarHoliday;
            canvas.drawText(TextMathUtils.appendTwoStrings(new StringBuilder(), solarHoliday, ""), rectF.centerX(), baseLine, mTextPaint);

        } else if (!TextUtils.isEmpty(calendarDate.lunarHoliday)) {//其次显示农历节日
            mTextPaint.setTextSize(DisplayUtil.dip2px(mContext, 13));
            float dis = rectF.top + DisplayUtil.dip2px(mContext, 1f);
            float baseLine = getBaseLine(dis);
            String lunarHoliday = calendarDate.lunarHoliday;
            canvas.drawText(TextMathUtils.appendTwoStrings(new StringBuilder(), lunarHoliday, ""), rectF.centerX(), baseLine, mTextPaint);
        } else if (!TextUtils.isEmpty(calendarDate.solarTerm)) {//第三显示节气
            mTextPaint.setTextSize(DisplayUtil.dip2px(mContext, 13));
            float dis = rectF.top + DisplayUtil.dip2px(mContext, 1f);
            float baseLine = getBaseLine(dis);
            String solarTerm = calendarDate.solarTerm;
            canvas.drawText(TextMathUtils.appendTwoStrings(new StringBuilder(), solarTerm, ""), rectF.centerX(), baseLine, mTextPaint);
        } else {
            mTextPaint.setTextSize(DisplayUtil.dip2px(mContext, 16));
            float baseLine = getBaseLine(rectF.top);
            int day = localDate.getDayOfMonth();
            // The first of a month shows the month number plus the month character instead of "1",
            // marking where a new month starts.
            String dayStr = day == 1 ? localDate.getMonthOfYear() + "月" : TextMathUtils.prefixIntString(day, "");

            canvas.drawText(dayStr, rectF.centerX(), baseLine, mTextPaint);
        }

    }

    /**
     * Returns a baseline that puts the text top at dis plus the margins: the expression reduces to
     * dis - fontMetrics.top + mSolarMarginTop + 4dp; e.g. top = -20, bottom = 5 gives 12.5 + dis +
     * 7.5 = dis + 20 before margins.
     */
    private float getBaseLine(float dis) {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 + dis + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom) + mSolarMarginTop + DisplayUtil.dip2px(mContext, 4f);
        return baseLine;
    }
    private void drawWeather(Canvas canvas, RectF rectF, LocalDate localDate,boolean isSelect, boolean isInMonth,int position) {

        mTextPaint.setTextSize(DisplayUtil.dip2px(mContext, 10));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAlpha(isInMonth ? 255 : 100);

        final Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        final float textHeight = (fontMetrics.bottom - fontMetrics.top);

        final float height = DisplayUtil.dip2px(mContext, 15);
        float descent1 = DisplayUtil.dip2px(mContext, 12);
        int symbolTxtOffest = DisplayUtil.dip2px(mContext, 4f);
        // Icon box is 30dp wide (±15dp around the centre) and 24dp tall, placed below one text
        // line plus both margins and a 4dp offset.
        RectF dstFu = new RectF(
                rectF.centerX() - height,
                (rectF.top + textHeight) + mSolarMarginTop* 2f + mMarginTop +symbolTxtOffest,
                rectF.centerX() + height,
                descent1 * 2f + (rectF.top + textHeight) + mSolarMarginTop* 2f + mMarginTop + symbolTxtOffest);

        // Added to textHeight / 2 this equals -fontMetrics.top, so each temperature's glyph top
        // lands at the intended y.
        float centeredBaselineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        int xiaoSpace = DisplayUtil.dip2px(mContext, 3f);
        float maxTempY = dstFu.bottom + textHeight / 2f + centeredBaselineOffset + xiaoSpace + symbolTxtOffest;
        //文本
        if (position>-1&&position-mEmptyNum+1>=0){

            // Dates missing from the map draw no temperatures or icon.
            D40.Day day = mWeatherDaily45Map.get(localDate.toString("yyyy-MM-dd"));
                           if(day!=null){
            String max = "",min = "";
            // If formatting throws NumberFormatException the value stays empty and only the degree
            // sign is drawn.
            try {
                max = day.getCy_TMAXFormat();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                min = day.getCy_TMINFormat();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            canvas.drawText(TextMathUtils.joinTwo(max, "°"), rectF.centerX(), maxTempY, mTextPaint);

            // Min temperature sits exactly one text line below the max.
            float minTempY = dstFu.bottom + textHeight + textHeight / 2f + centeredBaselineOffset + xiaoSpace + symbolTxtOffest;
            canvas.drawText(TextMathUtils.joinTwo(min, "°"), rectF.centerX(), minTempY, mTextPaint);

            // The icon bitmap is decoded from resources on every draw of the cell.
            Bitmap weatherIcon = BitmapFactory.decodeResource(mContext.getResources(), WeatherUtil.getWeatherIconCaiYun(day.getCy_SKYCON()));
            canvas.drawBitmap(weatherIcon, null, dstFu, mTextPaint);
            }
        }

        }

    private Paint getPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * Current-month cells get all three layers; isSelect is computed the same way drawSelectBg
     * decides to highlight.
     */
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> localDateList, int position) {
        drawSelectBg(canvas, rectF, localDate, true, localDateList);
        boolean isSelect = localDateList.contains(localDate);
        drawSolar(canvas, rectF, localDate, isSelect, true);
        drawWeather(canvas,rectF,localDate,isSelect,true,position);

    }

    /**
     * Adjacent-month cells get highlight and dimmed label but never weather.
     */
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> localDateList) {
        drawSelectBg(canvas, rectF, localDate, false, localDateList);
        boolean isSelect = localDateList.contains(localDate);
        drawSolar(canvas, rectF, localDate, isSelect, false);

    }
    /**
     * Must be called before drawing, otherwise the default of 0 is used in the position check.
     */
    public void setEmptyNumInFront(int emptyNum){
        this.mEmptyNum=emptyNum;

    }

}
