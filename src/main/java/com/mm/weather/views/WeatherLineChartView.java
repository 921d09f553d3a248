/*
 * Draws a fifteen-column daily forecast strip as one wide custom view. Each column stacks a
 * weekday label, date, daytime icon and text, high and low temperature labels, night text and
 * icon, wind direction, wind level and an air-quality badge; the high and low points are then
 * joined by smoothed cubic curves with dots and a shifted shadow copy. Callers pass a Daily object
 * to setData and then call apply, which finds the temperature ranges the vertical placement
 * divides by and requests a redraw. Inside onDraw every column helper reads and advances the
 * shared cursor currentAxisY, so the helpers must run in onDraw's order, and getPoints fills the
 * point lists the curve drawing reads afterwards. A tap becomes a column index from the down
 * position seen in onTouchEvent and the up position passed to setUpX.
 */
package com.mm.weather.views;

import app.math.TextMathUtils;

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

import com.mm.weather.activity.FifteenWeatherActivity;
import com.mm.weather.bean.Weather.Aqi;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Skycon;
import com.mm.weather.bean.Weather.Skycon_08h_20h;
import com.mm.weather.bean.Weather.Skycon_20h_32h;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.bean.Weather.Wind;
import com.mm.weather.utils.DateUtil;
import com.mm.weather.utils.DisplayUtil;
import com.mm.weather.utils.WeatherUtil;

import java.util.ArrayList;
import java.util.List;

public class WeatherLineChartView extends View {
    private static final int COLOR_WHITE_ALPHA = Color.parseColor("#ffffffff");
    private static final int COLOR_PATH = Color.parseColor("#66ffffff");
    private static final int COLOR_WEEK = Color.parseColor("#ffffff");
    private static final int COLOR_DAY_DEFAULT = Color.parseColor("#ffffff");
    private static final int COLOR_DAY_DARK = Color.parseColor("#B3ffffff");
    private static final int COLOR_CIRCLE = Color.parseColor("#99ffffff");
    private static final int HIGH_LINE_COLOR = Color.parseColor("#FFffffff");
    private static final int HIGH_LINE_COLOR_DARK = Color.parseColor("#FFffffff");
    private static final int HIGH_LINE_COLOR_SHADOW = Color.parseColor("#20ffffff");
    private static final int LOW_LINE_COLOR = Color.parseColor("#FFffffff");
    private static final int LOW_LINE_COLOR_DARK = Color.parseColor("#FFffffff");
    private static final int LOW_LINE_COLOR_SHADOW = Color.parseColor("#20ffffff");
    /**
     * Fraction of the horizontal gap to a neighbouring point at which a curve control point is
     * placed; for a 168 px gap the left control point sits 168 × 0.38 ≈ 63.8 px before the data
     * point.
     */
    private final float SMOOTHNESS = 0.38f;
    /**
     * Rebuilt by each calculateControlPoint call and read straight afterwards by drawCurve; for n
     * data points it gets 2n − 2 addPoint calls: one after the first point, one before the last,
     * and a left/right pair for each point between.
     */
    private final List<PointF> mControlPointList = new ArrayList<>();// 保存控制点
    private final int TYPE_HIGH = 0;
    private final int TYPE_LOW = 1;
    /**
     * Overwritten by each getPoints call, so after onDraw's loop these hold the last column's high
     * and low points, which drawLineDiagram dots again.
     */
    private final PointF pointFHigh = new PointF();
    private final PointF pointFLow = new PointF();
    private Paint mPaintWeek;
    private Paint mPaintDefault;
    private Paint mPaintDark;
    private Paint mPaintCircle;
    private Paint mPaintVerticalLine;
    private Paint mPaintPath;
    private Paint mPaintAirQuality;
    /**
     * Column width in pixels, set in onMeasure; every x coordinate and the tap-to-column division
     * use it.
     */
    private int perWidth;
    /**
     * Running vertical cursor for the column being drawn: reset per column in onDraw and advanced
     * by each drawing helper by the height it used.
     */
    private int currentAxisY;
    /**
     * Extremes of the daily highs (day) and daily lows (night), filled by apply and used by
     * getPoints to place each temperature inside its band.
     */
    private int maxDayTemperature;
    private int minNightTemperature;
    private int maxNightTemperature;
    private int minDayTemperature;
    private int minHeight = dip2px(150f);// 最小高度
    private int minWidth = dip2px(150f);// 最小宽度
    /**
     * Height of the band reserved for the temperature labels and points; getPoints uses it once
     * for the highs and once for the lows.
     */
    private int lineDiagramHeight = dip2px(56f);// 线图高度
    private int circleStrokeWidth = dip2px(1.5f);// 圆环的宽度
    private float dotRadius = dip2px(2f);// 圆圈半径
    private Fragment fragment;
    private final Paint linePaint = new Paint();

    /**
     * Column of the last ACTION_DOWN, or -1 when none is pending; setUpX compares it with the up
     * column and resets both to -1.
     */
    private int downIndex = -1;
    private int upIndex = -1;
    /**
     * 每日天气数据
     */
    private final List<Temperature> mTemperatures = new ArrayList<>();
    private final List<Skycon> mSkycons = new ArrayList<>();
    private final List<Skycon_08h_20h> mSkyconsDay = new ArrayList<>();
    private final List<Skycon_20h_32h> mSkyconsNight = new ArrayList<>();
    private final List<Wind> mWinds = new ArrayList<>();
    private final List<Aqi> aqis = new ArrayList<>();
    /**
     * Cleared at the start of onDraw and given one point per column by getPoints; drawLineShadow
     * moves these points down in place, and the next onDraw clears them, so the shift does not
     * build up across frames.
     */
    private final List<PointF> pointHighList = new ArrayList<>();
    private final List<PointF> pointLowList = new ArrayList<>();

    public WeatherLineChartView(Context context) {
        this(context, null);
    }

    public WeatherLineChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherLineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 计算控制点
     *
     * @param dataPointList 数据点的集合
     */
    private void calculateControlPoint(List<PointF> dataPointList) {
        // 每次计算都清除之前的数据
        mControlPointList.clear();
        // With zero or one point there is no neighbour to take a slope from, so no control points
        // are produced.
        if (dataPointList.size() <= 1) {
            return;
        }
        // 控制线的坡度
        float k;
        // Y轴上的截距
        float b;
        PointF currentPoint;

        for (int i = 0; i < dataPointList.size(); i++) {
            currentPoint = dataPointList.get(i);
            // 如果是第一个点需要计算初始控制点
            if (i == 0) {
                // The first point gets only a right-hand control point, at its own y so the curve
                // leaves it horizontally; its x comes from TextMathUtils.scaleOffsetFloat on the
                // gap to the next point.
                PointF nextPoint = dataPointList.get(i + 1);
                ViewUtils.addPoint(
                        TextMathUtils.scaleOffsetFloat(nextPoint.x, currentPoint.x, SMOOTHNESS, currentPoint.x),
                        currentPoint.y,
                        mControlPointList);
            } else if (i == dataPointList.size() - 1) {
                // 如果是最后一个点需要计算结束控制点
                PointF beforePoint = dataPointList.get(i - 1);
                // The last point gets only a left-hand control point, 38% of the gap back toward
                // the previous point at the same y; for points at x 2436 and 2604 that is 2604 −
                // 168 × 0.38 ≈ 2540.2.
                ViewUtils.addPoint(
                        currentPoint.x - ((currentPoint.x - beforePoint.x) * SMOOTHNESS),
                        currentPoint.y,
                        mControlPointList);
            } else {
                // Middle points get two control points on one line through the current point whose
                // slope k matches the chord from the previous to the next point, so the curve's
                // direction stays continuous across the point.
                PointF nextPoint = dataPointList.get(i + 1);
                PointF beforePoint = dataPointList.get(i - 1);
                //两点坡度
                k = (nextPoint.y - beforePoint.y) / (nextPoint.x - beforePoint.x);
                //Y轴截距
                b = currentPoint.y - k * currentPoint.x;
                //计算控制点并保存
                float centerLeftX = currentPoint.x - ((currentPoint.x - beforePoint.x) * SMOOTHNESS);
                // Left control first, then right, because drawCurve pairs each point's right
                // control with the next point's left control. Example: before (84,100), current
                // (252,60), next (420,80) give k = −20/336 ≈ −0.0595 and b ≈ 75, so the left
                // control at x 188.16 gets y ≈ 63.8.
                ViewUtils.addPoint(
                        centerLeftX,
                        k * centerLeftX + b,
                        mControlPointList);
                float centerRightX = TextMathUtils.scaleOffsetFloat(nextPoint.x, currentPoint.x, SMOOTHNESS, currentPoint.x);
                ViewUtils.addPoint(
                        centerRightX,
                        k * centerRightX + b,
                        mControlPointList);
            }
        }
    }

    /**
     * Named for dp but delegates to DisplayUtil.sp2px; drawAirQuality and onDraw call
     * DisplayUtil.dip2px directly instead.
     */
    private int dip2px(float sp) {
        return DisplayUtil.sp2px(getContext(), sp);
    }

    /**
     * Draws a rounded badge holding the column's air-quality level below a 10-unit gap, and
     * advances the cursor by one line height whether or not a label was produced, so every column
     * ends at the same height.
     */
    private void drawAirQuality(Canvas canvas, int index) {
        currentAxisY += DisplayUtil.dip2px(getContext(), 10f);
        Paint.FontMetricsInt fontInt = mPaintWeek.getFontMetricsInt();
        float rectHeight = fontInt.bottom - fontInt.top;// 矫正对齐高度
        float x = perWidth * index + perWidth / 2f;
        float y = currentAxisY;
        // The average chn value must be a whole-number string; Integer.parseInt throws otherwise,
        // and onDraw's catch then ends the frame.
        String aqi = WeatherUtil.getAQILevelText(Integer.parseInt(aqis.get(index).getAvg().getChn()));
        // The badge color is set before the empty check, from the resource id
        // WeatherUtil.getAirQualityColor returns for the level text.
        mPaintAirQuality.setColor(getContext().getResources().getColor(WeatherUtil.getAirQualityColor(aqi)));
        if (!TextUtils.isEmpty(aqi)) {
            // Every occurrence of 污染 is removed before measuring, so the badge is sized to the
            // shortened text.
            aqi = aqi.replaceAll("污染", "");
            float rectWidth = mPaintWeek.measureText(aqi);
            float padding = dip2px(10);
            // The badge spans the text width plus 10 units of padding on each side, centered on
            // the column, and is one font line tall.
            RectF rectF = new RectF(x - rectWidth / 2 - padding, y, x + rectWidth / 2 + padding, y + rectHeight);
            mPaintAirQuality.setAlpha(index == 0 ? 80 : 255);
            canvas.drawRoundRect(rectF, 12, 12, mPaintAirQuality);
            mPaintWeek.setColor(Color.WHITE);
            // Baseline that vertically centers the text: the rectangle's midpoint minus the
            // midpoint of the font's top and bottom metrics, nudged up 1 px. For a rect from 300
            // to 357 with top −45 and bottom 12 it is (657 + 33) / 2 − 1 = 344.
            float baseline = (rectF.bottom + rectF.top - fontInt.bottom - fontInt.top) / 2 - 1;
            canvas.drawText(aqi, perWidth * index + perWidth / 2f - rectWidth / 2, baseline, mPaintWeek);
        }
        currentAxisY += rectHeight;
    }

    /**
     * 绘制白色圆点
     *
     * @param canvas      画布
     * @param point       中心点
     * @param strokeColor 圆环颜色
     */
    private void drawCircle(Canvas canvas, PointF point, int strokeColor) {
        // Fills the dot white, then strokes its outline in strokeColor over it; the paint is left
        // in STROKE style, so each call sets the fill style again first.
        mPaintCircle.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintCircle.setColor(Color.WHITE);
        canvas.drawCircle(point.x, point.y, dotRadius, mPaintCircle);
        mPaintCircle.setColor(strokeColor);
        mPaintCircle.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(point.x, point.y, dotRadius, mPaintCircle);
    }

    /**
     * 绘制贝塞尔曲线
     *
     * @param canvas         画布
     * @param dataPointList  描点集合
     * @param type           对应的线的类型
     * @param isNeedFillShad 是否绘制阴影
     */
    private void drawCurve(Canvas canvas, List<PointF> dataPointList, int type, boolean isNeedFillShad) {
        // Needs at least two data points, because the first and second points are both read as
        // path starts.
        calculateControlPoint(dataPointList);
        PointF endFillPoint = dataPointList.get(0);
        PointF lineStartPoint = dataPointList.get(1);

        // 第一段曲线单独用一个path，以便使用不同的颜色
        Path fillShaPath = new Path();
        Path linePath = new Path();
        // linePath starts at the second point, because the segment leading into it belongs to
        // fillShaPath.
        linePath.moveTo(lineStartPoint.x, lineStartPoint.y);// 设置Path的起点
        linePath.lineTo(lineStartPoint.x, lineStartPoint.y);

        fillShaPath.moveTo(endFillPoint.x, endFillPoint.y);
        fillShaPath.lineTo(endFillPoint.x, endFillPoint.y);

        int size = dataPointList.size() * 2;
        PointF controlPointA;
        PointF controlPointB;
        PointF endPoint;

        // 绘制贝塞尔曲线
        for (int i = 0; i < size; i++) {
            // Only even i is used: i is the right control point of point i/2 and i + 1 the left
            // control point of point i/2 + 1. The bound below stops at i = 2n − 4, so with 15
            // points segments 0 to 13 are drawn.
            if (i % 2 != 0) {
                continue;
            }
            if (i < mControlPointList.size() - 1) {
                controlPointA = mControlPointList.get(i);
                controlPointB = mControlPointList.get(i + 1);
                endPoint = dataPointList.get(i / 2 + 1);

                // Segment 0, from the first column to the second, goes into its own path so it can
                // take a different color.
                if (i == 0) {
                    fillShaPath.cubicTo(controlPointA.x, controlPointA.y, controlPointB.x, controlPointB.y, endPoint.x, endPoint.y);
                } else {
                    linePath.cubicTo(controlPointA.x, controlPointA.y, controlPointB.x, controlPointB.y, endPoint.x, endPoint.y);
                }
            }
        }

        int shadSurColor;
        int shadEndColor;

        // With isNeedFillShad both paths take the shadow color; otherwise the first segment uses
        // the _DARK color and the rest the regular line color.
        if (type == TYPE_HIGH) {
            if (isNeedFillShad) {
                shadSurColor = HIGH_LINE_COLOR_SHADOW;
                shadEndColor = HIGH_LINE_COLOR_SHADOW;
            } else {
                shadSurColor = HIGH_LINE_COLOR_DARK;
                shadEndColor = HIGH_LINE_COLOR;
            }
        } else {
            if (isNeedFillShad) {
                shadSurColor = LOW_LINE_COLOR_SHADOW;
                shadEndColor = LOW_LINE_COLOR_SHADOW;
            } else {
                shadSurColor = LOW_LINE_COLOR_DARK;
                shadEndColor = LOW_LINE_COLOR;
            }
        }

        // mPaintPath has STROKE style from initPaint, so both paths are drawn as lines, not filled
        // areas.
        mPaintPath.setColor(shadSurColor);
        canvas.drawPath(fillShaPath, mPaintPath);

        mPaintPath.setColor(shadEndColor);
        canvas.drawPath(linePath, mPaintPath);
    }

    /**
     * Draws the dashed separator at the column's right edge over the full measured height; the x
     * runs from perWidth − 2 to perWidth past the column start, so with perWidth 168 and index 0
     * it goes from 166 at the top to 168 at the bottom.
     */
    private void drawDashLine(Canvas canvas, int index) {
        canvas.drawLine(
                perWidth * index + perWidth / 2f + perWidth / 2 - 2,
                0,
                perWidth * index + perWidth / 2f + perWidth / 2,
                getMeasuredHeight(),
                linePaint);
    }

    /**
     * Advances one 14sp line and draws the date centered; mPaintDark is set back to 14sp here
     * because drawWeeks shrinks it to 12sp, and drawDayWeather draws with the size this call
     * leaves.
     */
    private void drawDate(Canvas canvas, int index) {
        Paint.FontMetricsInt fontInt = mPaintDefault.getFontMetricsInt();
        currentAxisY += (fontInt.bottom - fontInt.top);
        String date = mTemperatures.get(index).getDate();
        float width = mPaintDefault.measureText(date);
        mPaintDark.setTextSize(sp2px(14f));
        canvas.drawText(
                date,
                perWidth * index + perWidth / 2f - width / 2,
                currentAxisY,
                index == 0 ? mPaintDark : mPaintDefault);
    }

    /**
     * Decodes the 08h–20h icon resource on every draw and places it at its native pixel size,
     * centered in the column below an 8-unit gap.
     */
    private void drawDayIcons(Canvas canvas, int index) {
        currentAxisY += dip2px(8f);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), WeatherUtil.getWeatherIconCaiYun(mSkyconsDay.get(index).getValue()));

        int bitW = bitmap.getWidth(); // 位图的宽度
        int bitH = bitmap.getHeight();//位图的高度

        RectF rectF = new RectF(
                perWidth * index + perWidth / 2f - bitW / 2f,
                currentAxisY,
                perWidth * index + perWidth / 2f + bitW / 2f,
                currentAxisY + bitH);
        // Alpha 80 dims the first column; the alpha stays on mPaintWeek until drawWind resets its
        // color.
        mPaintWeek.setAlpha(index == 0 ? 80 : 255);
        canvas.drawBitmap(bitmap, null, rectF, mPaintWeek);
        currentAxisY += bitH;
    }

    private void drawDayWeather(Canvas canvas, int index) {
        Paint.FontMetricsInt fontInt = mPaintDefault.getFontMetricsInt();
        currentAxisY += (fontInt.bottom - fontInt.top);
        // The first column draws with mPaintDark at the 14sp drawDate left on it.
        String weather = WeatherUtil.skyconToChinese(mSkyconsDay.get(index).getValue());
        float width = mPaintDefault.measureText(weather);
        canvas.drawText(
                weather,
                perWidth * index + perWidth / 2f - width / 2,
                currentAxisY,
                index == 0 ? mPaintDark : mPaintDefault);
    }

    /**
     * 绘制线图
     *
     * @param canvas         画布
     * @param isNeedFillShad 是否绘制阴影
     */
    private void drawLineDiagram(Canvas canvas, boolean isNeedFillShad) {
        // Curves are drawn before the dots, so each dot covers the joints between segments.
        drawCurve(canvas, pointHighList, TYPE_HIGH, isNeedFillShad);
        drawCurve(canvas, pointLowList, TYPE_LOW, isNeedFillShad);

        for (int i = 0; i < pointHighList.size(); i++) {
            drawCircle(canvas, pointHighList.get(i), i == 0 ? HIGH_LINE_COLOR_DARK : HIGH_LINE_COLOR);
            // pointFHigh still holds the point from the last getPoints call; when i reaches the
            // last temperature index a dot is drawn there as well.
            if (i == mTemperatures.size() - 1) {
                drawCircle(canvas, pointFHigh, HIGH_LINE_COLOR);
            }

            drawCircle(canvas, pointLowList.get(i), i == 0 ? LOW_LINE_COLOR_DARK : LOW_LINE_COLOR);
            if (i == mTemperatures.size() - 1) {
                drawCircle(canvas, pointFLow, LOW_LINE_COLOR);
            }
        }
    }

    /**
     * Moves every high and low point 10 px down in place and redraws both curves in the shadow
     * color; it must run after drawLineDiagram, because the dots use the same PointF objects.
     */
    private void drawLineShadow(Canvas canvas) {
        for (int i = 0; i < pointHighList.size(); i++) {
            pointHighList.get(i).y = pointHighList.get(i).y + 10;
            pointLowList.get(i).y = pointLowList.get(i).y + 10;
        }
        drawCurve(canvas, pointHighList, TYPE_HIGH, true);
        drawCurve(canvas, pointLowList, TYPE_LOW, true);
    }

    private void drawNightIcons(Canvas canvas, int index) {
        // The gap above the night icon is a raw 20 px, not a converted size as in drawDayIcons.
        currentAxisY += 20;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), WeatherUtil.getWeatherIconCaiYun(mSkyconsNight.get(index).getValue()));
        int bitW = bitmap.getWidth(); // 位图的宽度
        int bitH = bitmap.getHeight();//位图的高度

        RectF rectF = new RectF(
                perWidth * index + perWidth / 2f - bitW / 2f,
                currentAxisY,
                perWidth * index + perWidth / 2f + bitW / 2f,
                currentAxisY + bitH);
        mPaintWeek.setAlpha(index == 0 ? 80 : 255);
        canvas.drawBitmap(bitmap, null, rectF, mPaintWeek);
        currentAxisY += bitH;
    }

    private void drawNightWeather(Canvas canvas, int index) {
        Paint.FontMetricsInt fontInt = mPaintDefault.getFontMetricsInt();
        currentAxisY += (fontInt.bottom - fontInt.top);
        String weather = WeatherUtil.skyconToChinese(mSkyconsNight.get(index).getValue());
        float width = mPaintDefault.measureText(weather);
        canvas.drawText(
                weather,
                perWidth * index + perWidth / 2f - width / 2,
                currentAxisY,
                index == 0 ? mPaintDark : mPaintDefault);
    }

    private void drawWeeks(Canvas canvas, int index) {
        Paint.FontMetricsInt fontInt = mPaintWeek.getFontMetricsInt();
        currentAxisY += (fontInt.bottom - fontInt.top);
        // Each branch compares the label returned by DateUtil.getDayOfWeek with fixed strings and
        // sets mPaintWeek's color; the color goes back to COLOR_WEEK after drawing, so later
        // helpers start from it.
        String today = DateUtil.getDayOfWeek(mTemperatures.get(index).getDateYMD());
        if (today.equals("今天")) {
            mPaintWeek.setColor(COLOR_WEEK);
        } else {
            if (today.equals("周六") || today.equals("周日")) {
                mPaintWeek.setColor(Color.WHITE);
            } else if (today.equals("明天")) {
                if (DateUtil.getRealDayOfWeek(mTemperatures.get(index).getDateYMD()) == 1) {
                    mPaintWeek.setColor(Color.WHITE);
                } else {
                    mPaintWeek.setColor(Color.WHITE);
                }
            } else {
                mPaintWeek.setColor(Color.WHITE);
            }
        }
        float width = mPaintWeek.measureText(today);
        // mPaintDark drops to 12sp so the first column's label matches mPaintWeek's size; drawDate
        // sets 14sp again next.
        mPaintDark.setTextSize(sp2px(12f));
        canvas.drawText(
                today,
                perWidth * index + perWidth / 2f - width / 2,
                currentAxisY,
                index == 0 ? mPaintDark : mPaintWeek
        );
        mPaintWeek.setColor(COLOR_WEEK);
    }

    /**
     * 绘制风向
     */
    private void drawWind(Canvas canvas, int index) {
        // Setting the color also makes mPaintWeek opaque again after the icon helpers left its
        // alpha at 80 for the first column.
        mPaintWeek.setColor(Color.parseColor("#ffffff"));
        currentAxisY += dip2px(2f);
        Paint.FontMetricsInt fontInt = mPaintWeek.getFontMetricsInt();
        currentAxisY += (fontInt.bottom - fontInt.top);
        // The label is the average speed direction text with 风 appended.
        String wind = mWinds.get(index).getAvg().getSpeed_direction() + "风";
        float width = mPaintWeek.measureText(wind);
        mPaintDark.setTextSize(sp2px(12f));
        canvas.drawText(
                wind,
                perWidth * index + perWidth / 2f - width / 2,
                currentAxisY,
                index == 0 ? mPaintDark : mPaintWeek
        );
    }

    /**
     * 绘制风力等级
     */
    private void drawWindLevel(Canvas canvas, int index) {
        Paint.FontMetricsInt fontInt = mPaintWeek.getFontMetricsInt();
        currentAxisY += (fontInt.bottom - fontInt.top);
        // 风力等级
        String sS = TextMathUtils.appendTwoStrings(new StringBuilder(), mWinds.get(index).getAvg().getSpeed_level().get(0), "级");
        float width = mPaintWeek.measureText(sS);
        canvas.drawText(
                sS,
                perWidth * index + perWidth / 2f - width / 2,
                currentAxisY,
                index == 0 ? mPaintDark : mPaintWeek);
    }

    /**
     * 找出所有日期中最高温的最大值和最小值
     */
    private void findMaxDayTemperature() {
        // Both extremes are seeded from the first entry, so mTemperatures must not be empty, which
        // apply checks. Highs 30, 27 and 33 give max 33, min 27 and a range of 6 for getPoints.
        minDayTemperature = maxDayTemperature = Integer.parseInt(mTemperatures.get(0).getMax());
        for (int i = 0; i < mTemperatures.size(); i++) {
            int max = Integer.parseInt(mTemperatures.get(i).getMax());

            if (max > maxDayTemperature) {
                maxDayTemperature = max;
            }

            if (max < minDayTemperature) {
                minDayTemperature = max;
            }
        }
    }

    /**
     * 找出所有日期中最低温的最小值和最大值
     */
    private void findMinNightTemperature() {
        // Same scan over the daily lows; lows 18, 15 and 20 give min 15 and max 20.
        minNightTemperature = maxNightTemperature = Integer.parseInt(mTemperatures.get(0).getMin());
        for (int i = 0; i < mTemperatures.size(); i++) {
            int min = Integer.parseInt(mTemperatures.get(i).getMin());

            if (min < minNightTemperature) {
                minNightTemperature = min;
            }

            if (min > maxNightTemperature) {
                maxNightTemperature = min;
            }
        }
    }

    private void getPoints(Canvas canvas, int index) {
        // Adds anti-aliasing and bitmap filtering to every later draw on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        int maxHeight;// 天气折线图绘制区域的最大高度
        int maxDeltaValue = maxDayTemperature - minDayTemperature; // 最高温的最大值与最小值之差
        Paint.FontMetrics getFontHeight = mPaintDefault.getFontMetrics();
        currentAxisY += dip2px(10f);
        int center = perWidth * index + perWidth / 2; //中心点的X坐标
        int temperatureValue = Integer.parseInt(mTemperatures.get(index).getMax());// 当前日最高气温
        String temperature = TextMathUtils.prefixIntString(temperatureValue, "°");
        int delta = Math.abs(maxDayTemperature - temperatureValue); // 最高温的最大值与当前日最高气温的差值
        // Proportion 0 is the warmest high and 1 the coolest: with highs ranging 27 to 33, a 30°
        // day gives 3 / 6 = 0.5. When all highs are equal this is 0/0, NaN, which the equal-range
        // branch below does not use.
        float temperatureProportion = delta * 1.0f / maxDeltaValue; // 温度的比例
        float deltaValueWidth = mPaintDefault.measureText(temperature); // 文字的宽度
        float deltaValueHeight = getFontHeight.bottom - getFontHeight.top; // 文字的高度
        int y;
        // With no spread every point sits 60% of the way down the band's free space: with a 168 px
        // band and 50 px text, 70.8 px below the cursor.
        if (maxDeltaValue == 0) {
            //0.6中间偏下
            y = (int) ((lineDiagramHeight - deltaValueHeight) * 0.6 + currentAxisY);
        } else {
            y = (int) TextMathUtils.scaleOffsetFloat(lineDiagramHeight, deltaValueHeight, temperatureProportion, currentAxisY);
        }
        // 绘制最高温度
        canvas.drawText(temperature, center - deltaValueWidth / 2, y + deltaValueHeight / 2.0f, index == 0 ? mPaintDark : mPaintDefault);
        y = (int) (y + deltaValueHeight);// 修正Y坐标
        if (index == 0) {
            // The first column's point is shifted right of the column center by dotRadius.
            pointFHigh.set(perWidth / 2f + dotRadius, y);
            pointHighList.add(new PointF(perWidth / 2f + dotRadius, y));
        } else {
            if (index == 1) {
                mPaintPath.setColor(HIGH_LINE_COLOR_DARK);
            } else {
                mPaintPath.setColor(HIGH_LINE_COLOR);
            }
            pointFHigh.set(center, y);
            ViewUtils.addPoint(center, y, pointHighList);
        }
        // 绘最低温度
        maxHeight = lineDiagramHeight;
        maxDeltaValue = maxNightTemperature - minNightTemperature;
        currentAxisY += lineDiagramHeight;
        currentAxisY += dip2px(8f);
        temperatureValue = Integer.parseInt(mTemperatures.get(index).getMin());
        temperature = TextMathUtils.prefixIntString(temperatureValue, "°");
        delta = Math.abs(maxNightTemperature - temperatureValue);
        temperatureProportion = delta * 1.0f / maxDeltaValue;
        deltaValueWidth = mPaintDefault.measureText(temperature);
        deltaValueHeight = getFontHeight.bottom - getFontHeight.top;
        if (maxDeltaValue == 0) {
            //0.6中间偏下
            y = (int) ((maxHeight - deltaValueHeight) * 0.6 + currentAxisY);
        } else {
            y = (int) TextMathUtils.scaleOffsetFloat(maxHeight, deltaValueHeight, temperatureProportion, currentAxisY);
        }
        canvas.drawText(temperature, center - deltaValueWidth / 2f, y + deltaValueHeight, index == 0 ? mPaintDark : mPaintDefault);
        if (index == 0) {
            pointFLow.set(perWidth / 2f + dotRadius, y);
            pointLowList.add(new PointF(perWidth / 2f + dotRadius, y));
        } else {
            if (index == 1) {
                mPaintPath.setColor(LOW_LINE_COLOR_DARK);
            } else {
                mPaintPath.setColor(LOW_LINE_COLOR);
            }
            pointFLow.set(center, y);
            ViewUtils.addPoint(center, y, pointLowList);
        }
        // The cursor ends below the low band, where drawNightWeather continues.
        currentAxisY += maxHeight; // Y轴累加最低温度的高度
    }

    private void initPaint() {
        // The listener returns false, so touches still reach onTouchEvent.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPaintVerticalLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintVerticalLine.setStyle(Paint.Style.FILL);
        mPaintVerticalLine.setStrokeWidth(dip2px(0.5f));
        mPaintVerticalLine.setColor(COLOR_WHITE_ALPHA);

        mPaintWeek = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintWeek.setTextSize(sp2px(12f));
        mPaintWeek.setColor(COLOR_WEEK);

        mPaintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintCircle.setColor(COLOR_CIRCLE);
        mPaintCircle.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintCircle.setStrokeWidth(circleStrokeWidth);

        mPaintDefault = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintDefault.setTextSize(sp2px(14f));
        mPaintDefault.setColor(COLOR_DAY_DEFAULT);

        mPaintDark = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintDark.setTextSize(sp2px(14f));
        mPaintDark.setColor(COLOR_DAY_DARK);

        mPaintAirQuality = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintAirQuality.setStyle(Paint.Style.FILL_AND_STROKE);

        mPaintPath = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintPath.setStrokeWidth(dip2px(2f));
        mPaintPath.setStyle(Paint.Style.STROKE);
        mPaintPath.setColor(COLOR_PATH);

        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(Color.parseColor("#4DFFFFFF"));
        // Dashes are 5 px on and 5 px off, with the pattern starting 2 px in.
        DashPathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 2);
        linePaint.setPathEffect(effects);
    }

    /**
     * Must follow setData: it computes the extremes getPoints divides by and then requests a
     * redraw; with no temperatures it returns without redrawing.
     */
    public void apply() {
        if (mTemperatures.size() == 0) return;
        findMaxDayTemperature();
        findMinNightTemperature();
        invalidate();// 重绘View
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Any exception while drawing, such as a data list shorter than 15 entries or a failed
        // number parse, is printed and ends the frame with what was drawn so far.
        try {
            currentAxisY = 0;
            pointHighList.clear();
            pointLowList.clear();

            // Always draws 15 columns, matching the width set in onMeasure.
            for (int i = 0; i < 15; i++) {

                drawDashLine(canvas, i);

                // 每列从星期文字的起始高度开始绘制
                currentAxisY = DisplayUtil.dip2px(getContext(), 11f);
                drawWeeks(canvas, i);

                // 向下移动日期的高度
                drawDate(canvas, i);

                // 画天气
                drawDayIcons(canvas, i);
                drawDayWeather(canvas, i);

                getPoints(canvas, i);

                drawNightWeather(canvas, i);
                drawNightIcons(canvas, i);
                drawWind(canvas, i);
                drawWindLevel(canvas, i);
                drawAirQuality(canvas, i);
            }
            // The curves are drawn once after all columns, when both point lists hold every
            // column's point.
            drawLineDiagram(canvas, false);
            drawLineShadow(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Six columns share the screen width minus a 24-unit margin, and the view is 15 columns
        // wide, so only six fit on screen at once; a 1080 px screen with a 72 px margin gives 168
        // px columns and a 2520 px wide view. The measure specs are not consulted.
        perWidth = (DisplayUtil.getScreenWidth(getContext()) - dip2px(24)) / 6;
        setMeasuredDimension(perWidth * 15, dip2px(358));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // x is truncated to int before the integer division, so x = 350 with perWidth 168
            // gives column 2.
            downIndex = (int) x / perWidth;
        }
        return super.onTouchEvent(event);
    }

    public void setData(Daily daily) {
        // A null daily leaves the previous data. Otherwise every list is replaced from daily;
        // nothing is redrawn, so call apply afterwards.
        if (daily == null) return;
        mTemperatures.clear();
        mSkycons.clear();
        mSkyconsDay.clear();
        mSkyconsNight.clear();
        mWinds.clear();
        aqis.clear();
        mTemperatures.addAll(daily.getTemperature());
        mSkycons.addAll(daily.getSkycon());
        mSkyconsDay.addAll(daily.getSkycon_08h_20h());
        mSkyconsNight.addAll(daily.getSkycon_20h_32h());
        mWinds.addAll(daily.getWind());
        aqis.addAll(daily.getAir_quality().getAqi());
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Receives the up position from outside this view; only when it lands in the same column as
     * the recorded down does it open FifteenWeatherActivity for that column, and both indices
     * reset to -1 either way.
     */
    public void setUpX(float x) {
        upIndex = (int) x / perWidth;
        if (upIndex == downIndex && fragment != null) {
            FifteenWeatherActivity.start(fragment, upIndex);
        }
        downIndex = -1;
        upIndex = -1;
    }

    public int sp2px(float sp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 14sp at a 2.75 scale is 38.5,
        // which becomes 39.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics()) + 0.5f);
    }
}
