/*
 * Draws a 24-column hourly forecast strip whose total width is 24 columns, five of which fit the
 * screen width. Each column shows the time label, weather icon, temperature, wind direction, wind
 * level and an air-quality pill. setData copies a 24-hour window from an Hourly object and apply
 * computes the temperature range and invalidates. onDraw then walks the columns, and each drawing
 * helper advances the shared vertical cursor currentAxisY and adds one temperature point to
 * pointList. After the loop the points are joined by a smoothed cubic Bézier curve, its dots and a
 * shifted shadow curve.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.weather.bean.Weather.Hourly;
import com.mm.weather.utils.DisplayUtil;
import com.mm.weather.utils.WeatherUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shared mutable state (currentAxisY, pointList, windY, and paint colours or text sizes changed
 * mid-draw) ties the helpers to the fixed call order used in onDraw.
 */
public class WeatherLineChartHourlyView extends View {
    private static final float SMOOTHNESS = 0.38F;
    private static final int COLOR_WHITE_ALPHA = Color.parseColor("#4dffffff");
    private static final int COLOR_PATH = Color.parseColor("#668E96A1");
    private static final int COLOR_WEEK = Color.parseColor("#282828");
    private static final int COLOR_DAY_DEFAULT = Color.parseColor("#333333");
    private static final int COLOR_DAY_DARK = Color.parseColor("#8E96A1");
    private static final int COLOR_CIRCLE = Color.parseColor("#998E96A1");

    private static final int LOW_LINE_COLOR = Color.parseColor("#FF3898FF");
    private static final int LOW_LINE_COLOR_DARK = Color.parseColor("#FFC9E3FE");
    private static final int LOW_LINE_COLOR_SHADOW = Color.parseColor("#203898FF");

    private int minHeight = dip2px(150);
    private int minWidth = dip2px(150);
    /**
     * Running vertical cursor in pixels: each column resets it, and every drawing helper moves it
     * down past what it drew.
     */
    private int currentAxisY;
    /**
     * Column width in pixels, set in onMeasure; every x position is derived from it as perWidth *
     * position plus an offset.
     */
    private int perWidth;
    /**
     * Height of the band that holds a temperature label and its curve point; the hottest hour sits
     * at the top of the band and the coldest at the bottom.
     */
    private int lineDiagramHeight = dip2px(56);
    private int circleStrokeWidth = dip2px(1.5F);
    private float dotRadius = dip2px(2);
    private Fragment fragment;
    private Paint mPaintVerticalLine;
    private Paint mPaintWeek;
    private Paint mPaintTime;
    private Paint mPaintCircle;
    private Paint mPaintDefault;
    private Paint mPaintDark;
    private Paint mPaintPath;
    private Paint mPaintAirQuality;
    private int maxDayTemperature;
    private int minDayTemperature;
    /**
     * Bottom end of the grey vertical lines dropped from each curve point; set by drawWind, so it
     * is only valid once the column loop has run.
     */
    private int windY;
    private final Paint linePaint = new Paint();

    private final List<Hourly.Temperature> mTemperatures = new ArrayList<>();
    private final List<Hourly.Skycon> mSkycons = new ArrayList<>();
    private final List<Hourly.Wind> mWinds = new ArrayList<>();
    private final List<Hourly.Air_quality.Aqi> mAqis = new ArrayList<>();

    private int mStartIndex = 0;
    private final int HOURS = 24;
    /**
     * Curve points, one per column, rebuilt on every onDraw; drawLineShadow shifts them in place.
     */
    private final List<PointF> pointList = new ArrayList<>();
    /**
     * Bézier control points for pointList: one for each end point and two for each interior point,
     * giving 2n-2 entries for n points.
     */
    private final List<PointF> mControlPointList = new ArrayList<>();
    /**
     * Ends up holding the last column's point after getPoints runs, and gets an extra dot in
     * drawLineDiagram.
     */
    private PointF pointFHigh = new PointF();


    public WeatherLineChartHourlyView(Context context) {
        this(context, null);
    }

    public WeatherLineChartHourlyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherLineChartHourlyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // A listener returning false does not consume events, so touches still reach onTouchEvent.
        setOnTouchListener((view, motionEvent) -> false);

        mPaintVerticalLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintVerticalLine.setStyle(Paint.Style.FILL);
        mPaintVerticalLine.setStrokeWidth(dip2px(0.5F));
        mPaintVerticalLine.setColor(COLOR_WHITE_ALPHA);

        mPaintWeek = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintWeek.setTextSize(sp2px(12F));
        mPaintWeek.setColor(COLOR_WEEK);

        mPaintTime = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintTime.setTextSize(sp2px(12F));

        mPaintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintCircle.setColor(COLOR_CIRCLE);
        mPaintCircle.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintCircle.setStrokeWidth(circleStrokeWidth);

        mPaintDefault = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintDefault.setTextSize(sp2px(15F));
        mPaintDefault.setColor(COLOR_DAY_DEFAULT);

        mPaintDark = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintDark.setTextSize(sp2px(15F));
        mPaintDark.setColor(COLOR_DAY_DARK);

        mPaintAirQuality = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintAirQuality.setStyle(Paint.Style.FILL_AND_STROKE);

        mPaintPath = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintPath.setStrokeWidth(dip2px(2F));
        mPaintPath.setStyle(Paint.Style.STROKE);
        mPaintPath.setColor(COLOR_PATH);

        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(Color.parseColor("#4DFFFFFF"));
        // Dashes of 5px on and 5px off, starting 2px into the pattern.
        DashPathEffect dashEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 2);
        linePaint.setPathEffect(dashEffect);
    }


    private int dip2px(float dpValue) {
        return DisplayUtil.sp2px(getContext(), dpValue);
    }

    public int sp2px(float spValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 31.6
        // becomes 32 and 31.4 becomes 31.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getContext().getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Draws a rounded pill behind the AQI level text, centred in the column 10dp below the wind
     * level.
     */
    private void drawAirQuality(Canvas canvas, int position) {
        int top = currentAxisY;
        currentAxisY = top + DisplayUtil.dip2px(getContext(), 10);
        Paint.FontMetricsInt fontMetricsInt = mPaintWeek.getFontMetricsInt();
        float h = fontMetricsInt.bottom - fontMetricsInt.top;
        String AQILevel = mAqis.get(position).getValue().getChn();
        String text = WeatherUtil.getAQILevelText2(AQILevel);
        float xLeft = perWidth * position + (float) perWidth / 2;

        // The colour is set even when the text is empty; in that case no pill is drawn, but the
        // cursor still advances by one text height.
        mPaintAirQuality.setColor(getContext().getResources().getColor(WeatherUtil.getAirQualityColor(text)));
        if (!TextUtils.isEmpty(text)) {
            float airQualityWidth = mPaintWeek.measureText(text);
            int padding = dip2px(10);
            // The pill is the text width plus 10dp padding on each side, and exactly one text line
            // tall.
            RectF rf = new RectF(xLeft - airQualityWidth / 2 - padding, currentAxisY, xLeft + airQualityWidth / 2 + padding, currentAxisY + h);
            canvas.drawRoundRect(rf, 12F, 12F, mPaintAirQuality);
            // This leaves mPaintWeek white, which is why drawWind resets its colour at the start
            // of the next column.
            mPaintWeek.setColor(Color.WHITE);
            // Centres the text vertically in the rect: the midpoint of top and bottom minus half
            // of the font's top-plus-bottom offsets, raised by 1px.
            float baseline = (rf.bottom + rf.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2 - 1;
            canvas.drawText(text, perWidth * position + (float) perWidth / 2 - airQualityWidth / 2, baseline, mPaintWeek);
        }
        currentAxisY = (int) (currentAxisY + h);
    }

    /**
     * Draws a white filled dot, then a pathColor outline of the same radius over it, so the dot
     * appears ringed.
     */
    private void drawCircle(Canvas canvas, PointF pointF, int pathColor) {
        mPaintCircle.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintCircle.setColor(Color.WHITE);
        canvas.drawCircle(pointF.x, pointF.y, dotRadius, mPaintCircle);
        mPaintCircle.setColor(pathColor);
        mPaintCircle.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(pointF.x, pointF.y, dotRadius, mPaintCircle);
    }

    // 绘制三次贝塞尔曲线
    private void drawCurve(Canvas canvas, List<PointF> destPointList, boolean isShadow) {
        // Control points are recomputed for whatever list is passed, which matters because
        // drawLineShadow passes the same points after shifting them.
        calculateControlPoint(destPointList);
        PointF firstPointF = destPointList.get(0);
        Path path = new Path();
        path.moveTo(firstPointF.x, firstPointF.y);
        path.lineTo(firstPointF.x, firstPointF.y);
        // Only even i that are below size-1 of the control list make a segment j = i/2, using
        // control points 2j and 2j+1 and ending at point j+1. For 24 points the control list has
        // 46 entries, so i runs 0 to 44 and yields 23 segments.
        for (int i = 0; i < destPointList.size() * 2; i++) {
            if (i % 2 == 0 && i < mControlPointList.size() - 1) {
                PointF pointF0 = mControlPointList.get(i);
                PointF pointF1 = mControlPointList.get(i + 1);
                PointF pointF2 = destPointList.get((i / 2) + 1);
                path.cubicTo(pointF0.x, pointF0.y, pointF1.x, pointF1.y, pointF2.x, pointF2.y);
            }
        }
        float[] stops = new float[HOURS];
        for (int i = 0; i < HOURS; i++) {
            stops[i] = 1.0f * i / HOURS + 0.5f / HOURS;
        }
        int color = LOW_LINE_COLOR;
        if (isShadow) {
            color = LOW_LINE_COLOR_SHADOW;
        }
        mPaintPath.setColor(color);
        canvas.drawPath(path, mPaintPath);
    }

    /**
     * Draws a dashed line from the top to the bottom of the view at the right edge of the column,
     * starting 2px to the left. For example, with perWidth 100 and position 0 it runs from x 98 to
     * x 100.
     */
    private void drawDashLine(Canvas canvas, int position) {
        linePaint.setColor(Color.parseColor("#4DFFFFFF"));
        canvas.drawLine(perWidth * position + (float) perWidth / 2 + perWidth / 2 - 2, 0, perWidth * position + (float) perWidth / 2 + perWidth / 2, getMeasuredHeight(), linePaint);
    }

    private void drawDate(Canvas canvas, int position) {
        Paint.FontMetricsInt fontMetricsInt = mPaintTime.getFontMetricsInt();
        int dateHeight = fontMetricsInt.bottom - fontMetricsInt.top;
        int top = currentAxisY;
        currentAxisY = top + dateHeight;
        // setData may have replaced this entry's time with the label that marks the current hour,
        // and that label gets the darker colour below.
        String text = mTemperatures.get(position).getDatetime();
        float textWidth = mPaintTime.measureText(text);
        mPaintDark.setTextSize(sp2px(14F));
        mPaintTime.setColor(text.equals("现在") ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        canvas.drawText(text, (position * perWidth) + (float) perWidth / 2 - textWidth / 2, currentAxisY, mPaintTime);
    }

    /**
     * The icon is decoded at its natural pixel size for every column on every draw, centred
     * horizontally, and pushes the cursor down by its height.
     */
    private void drawDayIcons(Canvas canvas, int position) {
        currentAxisY += dip2px(8);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), WeatherUtil.getWeatherIconCaiYun(mSkycons.get(position).getValue()));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        RectF rf = new RectF(perWidth * position + (float) perWidth / 2 - width / 2F, currentAxisY, perWidth * position + (float) perWidth / 2 + width / 2F, currentAxisY + height);
        // mPaintWeek is reused only for its alpha here, so the bitmap is drawn fully opaque.
        mPaintWeek.setAlpha(255);
        canvas.drawBitmap(bitmap, null, rf, mPaintWeek);
        currentAxisY += height;
    }

    /**
     * The curve goes first so that the grey drop lines and the dots are painted on top of it.
     */
    private void drawLineDiagram(Canvas canvas, boolean isShadow) {
        drawCurve(canvas, pointList, isShadow);
        for (int i = 0; i < pointList.size(); i++) {
            PointF tt = pointList.get(i);
            linePaint.setColor(Color.LTGRAY);
            canvas.drawLine(tt.x, tt.y, tt.x, windY, linePaint);
            drawCircle(canvas, pointList.get(i), LOW_LINE_COLOR);
            // Compares a pointList index with the temperature count, which normally matches
            // because one point is added per column.
            if (i == mTemperatures.size() - 1) {
                drawCircle(canvas, pointFHigh, LOW_LINE_COLOR);
            }
        }
    }

    /**
     * Moves every point 10px down in place and redraws the curve in the translucent shadow colour.
     * The mutation does not accumulate, because onDraw clears pointList before rebuilding it.
     */
    private void drawLineShadow(Canvas canvas) {
        for (int i = 0; i < pointList.size(); i++) {
            PointF pointF = pointList.get(i);
            pointF.y += 10f;
        }
        drawCurve(canvas, pointList, true);
    }

    /**
     * End points get a horizontal control point 38% of the way toward their neighbour. An interior
     * point gets two control points on the line through it whose slope is that from its previous
     * to its next point. Example: prev (0,10), now (100,20), next (200,40) gives k 0.15 and b 5,
     * so the control points are (62,14.3) and (138,25.7).
     */
    private void calculateControlPoint(List<PointF> pointList) {
        mControlPointList.clear();
        // With zero or one point no segment exists, so drawCurve only moves to the first point.
        if (pointList.size() <= 1) return;
        for (int i = 0; i < pointList.size(); i++) {
            PointF nowPointF = pointList.get(i);
            if (i == 0) {
                PointF backPointF = pointList.get(i + 1);
                float x = nowPointF.x + (backPointF.x - nowPointF.x) * SMOOTHNESS;
                float y = nowPointF.y;
                mControlPointList.add(new PointF(x, y));
            } else if (i == pointList.size() - 1) {
                PointF prePointF = pointList.get(i - 1);
                float x = nowPointF.x - (nowPointF.x - prePointF.x) * SMOOTHNESS;
                float y = nowPointF.y;
                mControlPointList.add(new PointF(x, y));
            } else {
                PointF prePointF = pointList.get(i - 1);
                PointF backPointF = pointList.get(i + 1);
                float k = (backPointF.y - prePointF.y) / (backPointF.x - prePointF.x);
                float b = nowPointF.y - k * nowPointF.x;
                float x1 = nowPointF.x - (nowPointF.x - prePointF.x) * SMOOTHNESS;
                float y1 = k * x1 + b;
                mControlPointList.add(new PointF(x1, y1));
                float x2 = nowPointF.x + (backPointF.x - nowPointF.x) * SMOOTHNESS;
                float y2 = k * x2 + b;
                mControlPointList.add(new PointF(x2, y2));
            }
        }
    }

    private void drawWind(Canvas canvas, int position) {
        mPaintWeek.setColor(Color.parseColor("#999999"));
        Paint.FontMetricsInt fontMetricsInt = mPaintWeek.getFontMetricsInt();
        // A 40dp gap separates the wind row from the temperature band; windY sits 6dp above the
        // top of this row.
        currentAxisY += dip2px(40);
        windY = currentAxisY -dip2px(6);
        int top = currentAxisY;
        int dateHeight = fontMetricsInt.bottom - fontMetricsInt.top;
        currentAxisY = top + dateHeight;
        String text = mWinds.get(position).getSpeed_direction() + "风";
        float textWidth = mPaintWeek.measureText(text);
        // Column 0 draws with mPaintDark at 12sp, overriding the 14sp set in drawDate; the other
        // columns use grey mPaintWeek.
        mPaintDark.setTextSize(sp2px(12F));
        canvas.drawText(text, (position * perWidth) + (float) perWidth / 2 - textWidth / 2, currentAxisY, position == 0 ? mPaintDark : mPaintWeek);
    }

    private void drawWindLevel(Canvas canvas, int position) {
        Paint.FontMetricsInt fontMetricsInt = mPaintWeek.getFontMetricsInt();
        int dateHeight = fontMetricsInt.bottom - fontMetricsInt.top;
        int top = currentAxisY;
        currentAxisY = top + dateHeight;
        // Only the first entry of the speed-level list is shown.
        String text = mWinds.get(position).getSpeed_level().get(0) + "级";
        float textWidth = mPaintWeek.measureText(text);
        canvas.drawText(text, (position * perWidth) + (float) perWidth / 2 - textWidth / 2, currentAxisY, position == 0 ? mPaintDark : mPaintWeek);
    }

    /**
     * Returns a MeasureSpec rather than a plain size: it keeps the mode and applies minWidth when
     * the mode is UNSPECIFIED or AT_MOST.
     */
    private int measureWidth(int widthSpec) {
        int specMode = MeasureSpec.getMode(widthSpec);
        int specSize = MeasureSpec.getSize(widthSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                specSize = minWidth;
                break;
            case MeasureSpec.AT_MOST:
                specSize = Math.min(minWidth, specSize);
                break;
            case MeasureSpec.EXACTLY:
                break;
            default:
                specSize = 0;
                break;
        }
        return MeasureSpec.makeMeasureSpec(specSize, specMode);
    }

    private int measureHeight(int heightSpec) {
        int specMode = MeasureSpec.getMode(heightSpec);
        int specSize = MeasureSpec.getSize(heightSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                specSize = minHeight;
                break;
            case MeasureSpec.AT_MOST:
                specSize = Math.min(minHeight, specSize);
                break;
            case MeasureSpec.EXACTLY:
                break;
            default:
                specSize = 0;
                break;
        }
        return MeasureSpec.makeMeasureSpec(specSize, specMode);
    }

    /**
     * Scans every hour for the extreme values. The values must be integer strings:
     * Integer.parseInt throws on anything else, such as "25.5", and apply does not catch it.
     */
    private void findMaxDayTemperature() {
        maxDayTemperature = minDayTemperature = Integer.parseInt(mTemperatures.get(0).getValue());

        for (int i = 0; i < mTemperatures.size(); i++) {
            int temperature = Integer.parseInt(mTemperatures.get(i).getValue());
            if (temperature > maxDayTemperature) {
                maxDayTemperature = temperature;
            }
            if (temperature < minDayTemperature) {
                minDayTemperature = temperature;
            }
        }
    }

    /**
     * Draws the temperature label and records the curve point for one column.
     */
    private void getPoints(Canvas canvas, int position) {
        // The filter sets anti-alias and bitmap filtering on every paint used on this canvas from
        // now on.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        int suject = maxDayTemperature - minDayTemperature;
        Paint.FontMetrics fontMetrics = mPaintDefault.getFontMetrics();

        currentAxisY += dip2px(8);
        int X = perWidth * position + perWidth / 2;

        String text = Integer.parseInt(mTemperatures.get(position).getValue()) + "°";
        // all temperatures equal: keep the line at the top of the diagram
        float scale = suject == 0 ? 0F : 1.0f * (Math.abs(maxDayTemperature - Integer.parseInt(mTemperatures.get(position).getValue())) / (float) suject);
        float textWidth = mPaintDefault.measureText(text);
        float h = fontMetrics.bottom - fontMetrics.top;
        // Keeping (band - text height) * scale means that at scale 1 the point (Y + h) lands
        // exactly on the band's bottom edge.
        int Y = (int) ((lineDiagramHeight - h) * scale + currentAxisY);
        canvas.drawText(text, X - textWidth / 2F, h / 2F + Y, mPaintDefault);
        Y += h;

        if (position == 0) {
            // The first point sits just right of the column centre by one dot radius instead of on
            // it.
            pointFHigh.set(perWidth / 2F + dotRadius, Y);
            pointList.add(new PointF(perWidth / 2F + dotRadius, Y));
        } else {
            int colorPath = LOW_LINE_COLOR;
            if (position == 1) {
                colorPath = LOW_LINE_COLOR_DARK;
            }
            // This colour is overwritten by drawCurve before any path is stroked.
            mPaintPath.setColor(colorPath);
            pointFHigh.set(X, Y);
            pointList.add(new PointF(X, Y));
        }
        currentAxisY += lineDiagramHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the incoming specs. The column width is a fifth of the screen width minus 16dp,
        // and the height is fixed at 240dp.
        perWidth = (DisplayUtil.getScreenWidth(getContext()) - dip2px(16)) / 5;
        setMeasuredDimension(perWidth * HOURS, dip2px(240));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Any exception, such as data lists shorter than 24 entries, stops drawing partway; it
            // is only printed.
            currentAxisY = 0;
            pointList.clear();
            for (int i = 0; i < HOURS; i++) {
                drawDashLine(canvas, i);
                // Every column restarts its vertical stack at 11dp, so all columns share the same
                // row positions.
                currentAxisY = DisplayUtil.dip2px(getContext(), 11);
                drawDate(canvas, i);
                drawDayIcons(canvas, i);
                getPoints(canvas, i);
                drawWind(canvas, i);
                drawWindLevel(canvas, i);
                drawAirQuality(canvas, i);
            }
            drawLineDiagram(canvas, false);
            drawLineShadow(canvas);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * With startIndex equal to 24, the current hour is added and that hour's time label is
     * replaced in the caller's Hourly object. For example, at 15:00 the window becomes entries 39
     * to 62. A null hourly leaves the previous data untouched.
     */
    public void setData(Hourly hourly, int startIndex) {
        if (hourly == null) {
            return;
        }

        if (startIndex == HOURS) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            startIndex += hour;
            // This call sits outside the try, so a temperature list too short for the index throws
            // to the caller.
            hourly.getTemperature().get(startIndex).setDatetime("现在");
        }

        mStartIndex = startIndex;

        mTemperatures.clear();
        mSkycons.clear();
        mWinds.clear();
        mAqis.clear();


        // If any series has fewer than s+24 entries, subList throws and the lists after it stay
        // empty while the earlier ones keep their data.
        try {
            int s = mStartIndex;
            mTemperatures.addAll(hourly.getTemperature().subList(s, s + 24));
            mSkycons.addAll(hourly.getSkycon().subList(s, s + 24));
            mWinds.addAll(hourly.getWind().subList(s, s + 24));
            mAqis.addAll(hourly.getAir_quality().getAqi().subList(s, s + 24));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Must follow setData: it computes the temperature range used by getPoints, then schedules a
     * redraw. With no temperatures it does neither.
     */
    public void apply() {
        if (mTemperatures.size() == 0) {
            return;
        }
        findMaxDayTemperature();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Only stored here; nothing in this view's drawing reads it.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

}
