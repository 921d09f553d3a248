/*
 * Draws a horizontal daily air-quality chart: for each day a date, a colored pill with the level
 * text, the numeric value, and a point on a smooth curve whose stroke blends the days' level
 * colors. setData loads the days, resizes colors and finds the value range, then asks for layout
 * and a redraw. onMeasure sets the per-day column width in partWidthValue, which drawChartLine
 * uses to place each column. drawChartLine maps values to points and draws the labels, drawCurve
 * joins the points with cubic Béziers from calculateControlPoint, and the circles are drawn last
 * so they sit on top of the line.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.mm.weather.bean.Weather.Aqi;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.utils.DisplayUtil;
import com.mm.weather.utils.WeatherUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DaysAirView extends View {

    private Context mContext;
    private TextPaint titleTextPaint;

    private int chartLineColor = Color.BLACK;
    private Paint linePaint;
    private Paint timePaint;
    private Paint qualityPaint;
    private Paint qualityBgPaint;


    private int mWidth;
    private int mHeight;
    /////////////折线图
    private int mMaxTempDay;
    /**
     * Smallest rounded day value, set by initMinMaxTemp; together with mMaxTempDay it fixes the
     * vertical scale, with the largest value at the top of the curve band and this one at its
     * bottom.
     */
    private int mMinTempDay;
    private float marginTop;
    private float marginBottom;
    private Paint circlePaint;
    /**
     * Width of one day's column in px, set only in onMeasure; each day's x is the centre of its
     * column.
     */
    private int partWidthValue;

    private final List<Aqi> aqis = new ArrayList<>();

    /**
     * One color per day, indexed like aqis and sized by setData. drawCurve passes each entry as a
     * gradient stop.
     */
    int[] colors = new int[15];
    /**
     * Fixed view height: the label block (marginTop) plus 50dp, of which marginBottom's 20dp is
     * kept below the curve, leaving a band of about 30dp for the values.
     */
    private int viewHight;

    /**
     * Heights of the date and level text taken from font metrics (bottom - top), and the 4dp gap
     * between the date row and the pill row; all three feed marginTop and the pill layout.
     */
    private int timeTextHeight, qualityTextHeight, qualityTextMarginTop;


    public DaysAirView(Context context) {
        this(context, null);
    }

    public DaysAirView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DaysAirView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        init();
    }



    private void init() {

        //关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        linePaint = new Paint();

        linePaint.setStrokeWidth(dp2px(2));

        linePaint.setStyle(Paint.Style.STROKE);

        linePaint.setColor(chartLineColor);

        linePaint.setAntiAlias(true);

        timePaint = new Paint();
        timePaint.setTextSize(sp2px(14));
        timePaint.setColor(Color.parseColor("#ff282828"));
        timePaint.setAntiAlias(true);
        qualityPaint = new Paint();
        qualityPaint.setTextSize(sp2px(12));
        qualityPaint.setColor(Color.WHITE);
        qualityPaint.setAntiAlias(true);
        qualityBgPaint = new Paint();
        qualityBgPaint.setAntiAlias(true);

        titleTextPaint = new TextPaint();
        titleTextPaint.setStrokeWidth(1);
        titleTextPaint.setAntiAlias(true);
        titleTextPaint.setColor(Color.parseColor("#282828"));
        titleTextPaint.setTextSize(dp2px(14));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(dp2px(1.5f));

        // Space kept below the lowest point, enough for the value text whose baseline sits 16dp
        // under each point.
        marginBottom = dp2px(10 + 10);
        qualityTextMarginTop=dp2px(4);

        Paint.FontMetricsInt fontMetricsInt = timePaint.getFontMetricsInt();
        timeTextHeight = fontMetricsInt.bottom - fontMetricsInt.top;

        Paint.FontMetricsInt fontMetricsInt2 = qualityPaint.getFontMetricsInt();
        qualityTextHeight = fontMetricsInt2.bottom - fontMetricsInt2.top;

        // Top of the curve band: date row, pill row and the 4dp gap between them, then 4dp and
        // 18dp more before the highest point.
        marginTop = timeTextHeight + qualityTextHeight + qualityTextMarginTop + dp2px(4) + dp2px(18);

        viewHight = (int) (marginTop + dp2px(50));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Any exception while drawing is printed and swallowed, so malformed data ends the draw
        // early instead of crashing; with no days, drawCurve's list.get(0) throws and the circle
        // loop never runs.
        try {

            drawChartLine(canvas);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int dp2px(float dp) {
        return DisplayUtil.dip2px(getContext(), dp);
    }

    public int sp2px(float sp) {
        return DisplayUtil.sp2px(getContext(), sp);
    }

    //绘制图表
    private void drawChartLine(Canvas canvas) {
        List<Point> points = new ArrayList<>();
        List<Integer> pointColors = new ArrayList<>();

        // Value range of the data set; a range of 0 becomes 1 so unitHeight never divides by zero,
        // and every point then sits at the top of the band.
        int midTemp = mMaxTempDay - mMinTempDay;
        midTemp = midTemp == 0 ? 1 : midTemp;
        // Pixels per value unit. Example: max 80, min 40 and a 30dp band give 0.75dp per unit, so
        // a day of 60 lands at marginTop + 15dp.
        float unitHeight = (viewHight - marginTop - marginBottom) / midTemp;

        // 画曲线和日期
        for (int i = 0; i < aqis.size(); i++) {
            int x = 0;
            try {
                // fillColor runs Integer.parseInt on the value before anything else, so a
                // non-integer value such as "45.5" throws here and that day adds no point, no
                // color and no labels, while its colors entry stays 0.
                fillColor(i);
                int sidewidth = partWidthValue;
                // Column centre: with partWidthValue 200, days 0, 1 and 2 sit at x = 100, 300 and
                // 500.
                x = (int) (sidewidth / 2f + sidewidth * i);
                // The curve uses the value rounded by tempStrToInt, while the pill color and level
                // text use the exact integer parse.
                int avgTemp = tempStrToInt(aqis.get(i).getAvg().getChn());
                int y = (int) (marginTop + (mMaxTempDay - avgTemp) * unitHeight);
                points.add(new Point(x, y));
                pointColors.add(colors[i]);

                // 绘制时间
                String time = aqis.get(i).getDateFormat();
                String aqiLevelText = WeatherUtil.getAQILevelText(Integer.parseInt(aqis.get(i).getAvg().getChn()));
                float timeWidth = timePaint.measureText(time);

                float levelTextWidth = timePaint.measureText(aqiLevelText);

                // The date's baseline is at timeTextHeight, which puts the date row at the very
                // top of the view.
                canvas.drawText(time, (float) x - timeWidth / 2,  timeTextHeight, timePaint);

                // Baseline of the level text: below the date row by the 4dp gap plus one
                // quality-text height.
                int qualityBottom = timeTextHeight + qualityTextMarginTop + qualityTextHeight;

                int color = getContext().getResources().getColor(WeatherUtil.getAQIColor(Integer.parseInt(aqis.get(i).getAvg().getChn())));
                qualityBgPaint.setColor(color);
                int qualityPaddingBottom = sp2px(1);

                // Pill behind the level text: the box from qualityBottom - qualityTextHeight to
                // qualityBottom, widened by 8sp on each side and 1sp above and below, shifted down
                // by qualityTextMarginTop, with 30px corner radii.
                canvas.drawRoundRect(new RectF((float) x - levelTextWidth / 2 - sp2px(8), qualityTextMarginTop + qualityBottom - qualityTextHeight - qualityPaddingBottom,
                        (float) x + levelTextWidth / 2 + sp2px(8), qualityTextMarginTop + qualityBottom + qualityPaddingBottom), 30, 30, qualityBgPaint);
                canvas.drawText(aqiLevelText, (float) x - levelTextWidth / 2 + sp2px(1), qualityBottom + sp2px(0.5f), qualityPaint);

                // 绘制数字
                float temWidth = titleTextPaint.measureText(aqis.get(i).getAvg().getChn());
                // Value text centred on the point, with its baseline 16dp below it.
                canvas.drawText(aqis.get(i).getAvg().getChn(), (float) x - temWidth / 2, y + dp2px(16), titleTextPaint);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 绘制曲线
        drawCurve(canvas, points);

        // 绘制圆圈
        for (int i = 0; i < points.size(); i++) {
            // pointColors stays index-aligned with points because both are added together, whereas
            // colors keeps a slot for every day, skipped or not.
            int color = pointColors.get(i);

            drawSelectedCircle(canvas, points.get(i).x, points.get(i).y, color);
        }

    }

    /**
     * Fraction of the horizontal distance to a neighbour at which each control point is placed.
     */
    private float SMOOTHNESS = 0.28f;

    /**
     * Filled in segment order: the first point's outgoing control, then each middle point's
     * incoming and outgoing controls, then the last point's incoming one; n points give 2n - 2
     * entries, and the segment from point k to k + 1 uses entries 2k and 2k + 1.
     */
    private List<PointF> mControlPointList = new ArrayList<>();

    /**
     * Rebuilds mControlPointList on every call; the first and last points get horizontal tangents,
     * and each middle point takes the slope of the line from its previous to its next neighbour.
     */
    private void calculateControlPoint(List<Point> mPointList) {
        mControlPointList.clear();
        /*
         * 如果mPointList只有一个坐标点或者没有坐标点
         * 那么就不需要画线，更不需要控制点了
         */
        if (mPointList.size() <= 1) {
            return;
        }
        for (int i = 0; i < mPointList.size(); i++) {
            Point Point = mPointList.get(i);
            // 如果是第一个点
            if (i == 0) {
                Point nextPoint = mPointList.get(i + 1);
                float x1 = Point.x;
                float y1 = Point.y;
                /*
                 * 第一个点的控制点落在水平方向上，
                 * 按与第二个点的X距离取SMOOTHNESS比例
                 */
                float x2 = nextPoint.x;
                // Example: x1 = 100 and x2 = 300 give a control at x = 156, level with the first
                // point.
                float successorPointKEndPointX = (x2 - x1) * SMOOTHNESS + x1;
                float successorPointKEndPointY = y1;
                ViewUtils.addPoint(successorPointKEndPointX, successorPointKEndPointY, mControlPointList);
            } else if (i == mPointList.size() - 1) {
                // 如果是最后一个点
                Point lastPoint = mPointList.get(i - 1);
                float xn = Point.x;
                float yn = Point.y;
                /*
                 * 最后一个点的控制点落在水平方向上，
                 * 按与前一个点的X距离取SMOOTHNESS比例
                 */
                float x2 = lastPoint.x;
                float preivousPointKEndPointX = xn - (xn - x2) * SMOOTHNESS;
                float preivousPointKEndPointY = yn;
                ViewUtils.addPoint(preivousPointKEndPointX, preivousPointKEndPointY, mControlPointList);
            } else {
                // 如果是中间的点
                // 这里选择上一个点和下一个点
                Point previousPoint = mPointList.get(i - 1);
                Point nextPoint = mPointList.get(i + 1);
                // 先获取两个端点的X和Y之差
                float xDistance = nextPoint.x - previousPoint.x;
                float yDistance = nextPoint.y - previousPoint.y;
                // 再求两个端点的Y差和x差的比值
                float k = yDistance / xDistance;
                float b = (float) (Point.y - k * Point.x);
                // PK,有了KB两个值，那么我们任意设一个X就可以求出对应的Y
                // 使用前一个点与当前点之间的X距离，SMOOTHNESS值为整条线段的几分之几的那个几
                float xPointK_startPointX = Point.x - previousPoint.x;
                xPointK_startPointX = Point.x - xPointK_startPointX * SMOOTHNESS;
                // Continuing the example: x = 300 - 200 × 0.28 = 244 and y = 21.4.
                float xPointK_startPointY = k * xPointK_startPointX + b;
                ViewUtils.addPoint(xPointK_startPointX, xPointK_startPointY, mControlPointList);

                // 使用当前点与后一个点之间的X距离，SMOOTHNESS值为整条线段的几分之几的那个几
                float xPointK_lastPointX = nextPoint.x - Point.x;
                xPointK_lastPointX = Point.x + xPointK_lastPointX * SMOOTHNESS;
                // And x = 356, y = 18.6; both controls lie on the same tangent, so the two
                // segments meeting at this point share its direction and join without a corner.
                float xPointK_lastPointY = k * xPointK_lastPointX + b;
                ViewUtils.addPoint(xPointK_lastPointX, xPointK_lastPointY, mControlPointList);
            }
        }
    }


    // 绘制一条渐变曲线
    private void drawCurve(Canvas canvas, List<Point> list) {

        // The control list must be rebuilt from this same list, since the loop below indexes it in
        // step with the points.
        calculateControlPoint(list);

        Point firstPoint = list.get(0);
        Path path = new Path();
        path.moveTo(firstPoint.x, firstPoint.y);
        path.lineTo(firstPoint.x, firstPoint.y);
        for (int i = 0; i < list.size() * 2; i++) {
            // Only even i start a segment, and (i / 2) + 1 is its end point. For 3 points and 4
            // controls: i = 0 uses controls 0 and 1 to reach point 1, i = 2 uses 2 and 3 to reach
            // point 2, and i = 4 fails the size check. One point gives no controls, so no segment.
            if ((i % 2) == 0 && (i < (mControlPointList.size() - 1))) {
                PointF consultPoint1 = mControlPointList.get(i);
                PointF consultPoint2 = mControlPointList.get(i + 1);
                Point targetPoint = list.get((i / 2) + 1);
                path.cubicTo(consultPoint1.x, consultPoint1.y, consultPoint2.x, consultPoint2.y, targetPoint.x, targetPoint.y);
            }

        }

        // 计算出每个颜色的位置
        float[] positions = new float[colors.length];
        // Centres of the days' equal columns, (j + 0.5) / n: for 15 days 0.0333, 0.1, …, 0.9667.
        // The gradient spans the view width, and CLAMP holds the end colors past the first and
        // last stop.
        for (int j = 0; j < colors.length; j++) {
            positions[j] = (j + 0.5f) / colors.length;
        }

        //渐变
        LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(), 0, colors, positions, Shader.TileMode.CLAMP);
        //设置paint着色器
        linePaint.setShader(linearGradient);

        canvas.drawPath(path, linePaint);
    }


    /**
     * Resolves the day's integer value to a color resource through WeatherUtil.getAQIColor and
     * stores the color at index i; throws NumberFormatException on non-integer text.
     */
    private void fillColor(int i) {
        colors[i] = getContext().getResources().getColor(WeatherUtil.getAQIColor(Integer.parseInt(aqis.get(i).getAvg().getChn())));
    }

    // 绘制圆点
    private void drawSelectedCircle(Canvas canvas, float x, float y, int color) {
        // Two passes with one paint: a white filled dot of radius 2dp, then a ring in the day's
        // color stroked at 1.5dp over the same circle; color and style are reset each call because
        // the second pass changes both.
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(x, y, dp2px(2), circlePaint);

        circlePaint.setColor(color);
        circlePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, dp2px(2), circlePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored: each day gets one fifth of the screen width minus 16dp, so
        // five days fill a screen. Example: a 1080px screen at 3x density gives (1080 - 48) / 5 =
        // 206px per column, and 15 days measure 3090px wide.
        partWidthValue = (DisplayUtil.getScreenWidth(getContext()) - dp2px(16)) / 5;
        setMeasuredDimension(partWidthValue * aqis.size(), viewHight);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * Replaces the data, recomputes the range, remeasures, since the width follows the day count,
     * and redraws. An empty list makes initMinMaxTemp throw, and the catch then skips
     * requestLayout() and invalidate() with aqis already cleared.
     */
    public void setData(Daily.Air_quality air_quality) {

        try {
            aqis.clear();
            aqis.addAll(air_quality.getAqi());
            // Resized to the day count here, so fillColor's index always fits and the gradient
            // gets one stop per day.
            colors = new int[aqis.size()];
            initMinMaxTemp();
            requestLayout();
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rounds a decimal string to the nearest integer through DecimalFormat, whose default rounding
     * is half-even: "45.5" gives 46 and "44.5" gives 44. Null or unparsable text returns 0.
     */
    private int tempStrToInt(String tempStr) {
        try {
            // 四舍五入为整数
            String maxdStr = "######0";
            DecimalFormat df = new DecimalFormat(maxdStr);

            return Integer.parseInt(df.format(Double.parseDouble(tempStr)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }


    private void initMinMaxTemp() {
        // Seeds both bounds from the first day, so an empty list throws IndexOutOfBoundsException
        // here, which setData catches.
        mMinTempDay = tempStrToInt(aqis.get(0).getAvg().getChn());
        mMaxTempDay = tempStrToInt(aqis.get(0).getAvg().getChn());
        for (int i = 0; i < aqis.size(); i++) {
            int avgTemp = tempStrToInt(aqis.get(i).getAvg().getChn());
            if (avgTemp > mMaxTempDay) {
                mMaxTempDay =  avgTemp;
            }
            if (avgTemp <  mMinTempDay) {
                mMinTempDay =  avgTemp;
            }
        }

    }


}
