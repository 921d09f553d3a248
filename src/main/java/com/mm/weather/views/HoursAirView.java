/*
 * Draws a horizontally scrolling chart of hourly air-quality values: one column per hour, each
 * with a time label, a colored level pill, the value text, a smooth curve through the points and a
 * dot at each point. setData copies the hourly temperature and AQI lists, finds the minimum and
 * maximum AQI and invalidates. onDraw then maps each value to a y between marginTop and the bottom
 * margin, builds Bezier control points from those points and strokes the curve with a gradient
 * made from the per-hour colors. init runs in the constructor and fixes the paints, text heights
 * and view height. onMeasure sets the column width that every x position uses.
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

import com.mm.weather.bean.Weather.Hourly;
import com.mm.weather.utils.DisplayUtil;
import com.mm.weather.utils.WeatherUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HoursAirView extends View {


    //折线路径颜色
    private int chartLineColor = 0xff000000;

    private Paint linePaint;
    //时间文字画笔
    private Paint timePaint;
    //时间文字绘制的高度
    private int timeTextHeight;
    //天气色彩文字绘制的高度
    private int qualityTextHeight;
    //天气色彩文字MarginTop
    private int qualityTextMarginTop;
    //天气color画笔
    private Paint qualityPaint;
    //天气color背景画笔
    private Paint qualityBgPaint;
    //Qulaity文字数字画笔
    private TextPaint titleTextPaint;
    //文字marginBottom
    private float marginBottom;
    //曲线控制点画笔
    private Paint circlePaint;

    //控件宽高
    private int mWidth, mHeight;

    private Context mContext;

    /**
     * One resolved color per hour slot, written by fillColor while drawing and read by the
     * gradient in drawCurve; the length of 24 matches the 24 gradient stops and the 24 columns of
     * measured width.
     */
    int[] colors = new int[24];

    public HoursAirView(Context context) {
        this(context, null);
    }

    public HoursAirView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoursAirView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private int partWidthValue;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always 24 columns whatever the measure specs say, each one fifth of the screen
        // width minus 16dp, so five columns fit on screen and the parent scrolls. For example, a
        // 1080px screen at density 3 gives (1080-48)/5 = 206px columns and a 4944px width. Height
        // is viewHight from init.
        int screenWidth = DisplayUtil.getScreenWidth(getContext()) - dp2px(16);
        partWidthValue = screenWidth / 5;
        setMeasuredDimension(partWidthValue * 24, viewHight);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    //控制点的贝塞尔曲线的平滑度
    private float SMOOTHNESS = 0.18f;
    //保存控制点
    private List<PointF> mControlPointList = new ArrayList<>();

    //计算控制点
    private void calculateControlPoint(List<Point> mPointList) {
        // Fills mControlPointList with two control points per interior point and one for each end,
        // which is 2n-2 entries for n points; with fewer than two points the list stays empty.
        mControlPointList.clear();
        if (mPointList.size() <= 1) return;
        for (int i = 0; i < mPointList.size(); i++) {
            Point currentPoint = mPointList.get(i);
            // End points get one control point at their own y, moved 18% of the way toward their
            // neighbour; points at x 100 and 300 give x1 = 100 + 200 * 0.18 = 136.
            if (i == 0) {
                Point nextPoint = mPointList.get(i + 1);
                //第一个点
                float x1 = currentPoint.x +
                        (nextPoint.x - currentPoint.x) * SMOOTHNESS;
                float y1 = currentPoint.y;
                ViewUtils.addPoint(x1, y1, mControlPointList);
            } else if (i == mPointList.size() - 1) {
                //最后一个点

                Point prePoint = mPointList.get(i - 1);
                float x2 = currentPoint.x -
                        (currentPoint.x - prePoint.x) * SMOOTHNESS;
                float y2 = currentPoint.y;
                ViewUtils.addPoint(x2, y2, mControlPointList);
            } else {
                Point prePoint = mPointList.get(i - 1);
                Point nextPoint = mPointList.get(i + 1);
                // 斜率按浮点除法计算
                float slope = (float) (nextPoint.y - prePoint.y) /
                        (nextPoint.x - prePoint.x);
                // Both control points lie on this line through the current point, so the curve
                // keeps one tangent through it. Example: dy 30 over dx 412 gives a slope of
                // about 0.073.
                float b = currentPoint.y - slope * currentPoint.x;
                //&& 前一个点的右控制点

                float x3 = currentPoint.x -
                        (currentPoint.x - prePoint.x) * SMOOTHNESS;
                float y3 = slope * x3 + b;
                // Left control is added before right, so the list alternates: the right control of
                // one point is followed by the left control of the next, which is the pair
                // drawCurve reads for each segment.
                ViewUtils.addPoint(x3, y3, mControlPointList);
                //&& 后一个点的左控制点
                float x4 = currentPoint.x +
                        (nextPoint.x - currentPoint.x) * SMOOTHNESS;
                float y4 = slope * x4 + b;
                ViewUtils.addPoint(x4, y4, mControlPointList);
            }
        }
    }

    /**
     * Total view height set in init, used both as the measured height and as the bottom reference
     * when mapping values to y.
     */
    private int viewHight;

    /**
     * y of the largest value; the band above it holds the time and level labels.
     */
    private float marginTop;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing exceptions, such as an empty point list reaching drawCurve, are printed instead
        // of leaving onDraw.
        try {
            drawChartLine(canvas);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void drawChartLine(Canvas canvas) {
        //记录点
        ArrayList<Point> mPointList = new ArrayList<>();
        ArrayList<Integer> mPointColors = new ArrayList<>();
        // When every value is equal, the range is 0 and perDegree is 0, so every y sits at
        // marginTop.
        float allDate = mMaxTempDay - mMinTempDay;
        //每个单位代表的距离
        float perDegree = allDate == 0 ? 0 : ((float) viewHight - marginTop - marginBottom) / allDate;
        // Iterates by the temperature count but reads the same index from mAqis and colors; an
        // index missing from either throws inside the try, and only that hour is skipped. A value
        // that Integer.parseInt rejects, such as one with a decimal part, throws in fillColor
        // before the point is added, so points and colors keep the same length.
        for (int i = 0; i < mTemperatures.size(); i++) {
            try {
                fillColor(i);
                // x is the center of column i, the same (i + 0.5)/24 fraction of the width that
                // the gradient stops in drawCurve use.
                int pointX = (int) (partWidthValue / 2f + i * partWidthValue);
                // Values are subtracted from the maximum, so larger values are drawn higher.
                int pointY = (int) ((mMaxTempDay - tempStrToInt(mAqis.get(i).getValue().getChn())) * perDegree + marginTop);
                Point point = new Point(pointX, pointY);
                mPointList.add(point);
                mPointColors.add(colors[i]);

                String time = mTemperatures.get(i).getDatetime();
                // Takes the text after "T", cuts it at the first run of slashes, then reads the
                // first two colon-separated fields as hour and minute; a part after T starting
                // with 08:00 gives 08:00.
                String hour = time.split("T")[1].split("/+")[0].split(":")[0];
                String min = time.split("T")[1].split("/+")[0].split(":")[1];
                String tmp = hour + ":" + min;
                String qualityStr = WeatherUtil.getAQILevelText(Integer.parseInt(mAqis.get(i).getValue().getChn()));
                //绘制-时间文字
                float tempTextWidth = timePaint.measureText(tmp);
                float qualityStrTextWidth = timePaint.measureText(qualityStr);
                canvas.drawText(tmp, pointX - tempTextWidth / 2, timeTextHeight, timePaint);
                //绘制-天气文字 ------------------
                //绘制天气color 背景 扁平矩形
                int qualityTextY = timeTextHeight + qualityTextMarginTop + qualityTextHeight;
                int color = getContext().getResources().getColor(WeatherUtil.getAQIColor(
                        Integer.parseInt(mAqis.get(i).getValue().getChn())));
                qualityBgPaint.setColor(color);
                canvas.drawRoundRect(new RectF(pointX - qualityStrTextWidth / 2 - sp2px(8),
                                qualityTextMarginTop + qualityTextY - qualityTextHeight - sp2px(1),
                                pointX + qualityStrTextWidth / 2 + sp2px(8),
                                qualityTextY + qualityTextMarginTop + sp2px(1)),
                        30, 30, qualityBgPaint);

                canvas.drawText(qualityStr, (pointX - (qualityStrTextWidth / 2) + sp2px(2)),
                        qualityTextY + sp2px(0.5f), qualityPaint);
                //绘制-天气文字 ++++++++++++++++++

                float titleTextWidth = titleTextPaint.measureText(mAqis.get(i).getValue().getChn());
                // The raw value string is drawn centered on the point's x, 16dp below the point.
                canvas.drawText(mAqis.get(i).getValue().getChn(),
                        (pointX - (titleTextWidth / 2)),
                        pointY + dp2px(16),
                        titleTextPaint);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        //绘制贝塞尔曲线
        drawCurve(canvas, mPointList);

        //绘制数据点
        for (int i = 0; i < mPointList.size(); i++) {
            int color = mPointColors.get(i);
            drawSelectedCircle(canvas, mPointList.get(i).x, mPointList.get(i).y, color);
        }

    }

    private void drawCurve(Canvas canvas, List<Point> mPointList) {
        calculateControlPoint(mPointList);
        // An empty list throws here, and onDraw catches it.
        Point firstPoint = mPointList.get(0);
        Path path = new Path();
        path.moveTo(firstPoint.x, firstPoint.y);
        path.lineTo(firstPoint.x, firstPoint.y);
        // The segment from point k to point k+1 uses control points 2k and 2k+1. Only even i below
        // size-1 run, so n points give n-1 segments; for example, 3 points give 4 controls and
        // segments at i=0 and i=2.
        for (int i = 0; i < mPointList.size() * 2; i++) {
            if (i % 2 != 0 || i >= mControlPointList.size() - 1) continue;
            PointF conPoint1 = mControlPointList.get(i);
            PointF conPoint2 = mControlPointList.get(i + 1);
            Point point2 = mPointList.get(i / 2 + 1);
            path.cubicTo(conPoint1.x, conPoint1.y,
                    conPoint2.x, conPoint2.y,
                    point2.x, point2.y);
        }
        float[] pos = new float[24];
        for (int j = 0; j < pos.length; j++) {
            // Stop j is j/24 + 1/48, the center of column j: stop 0 is about 0.021 and stop 23
            // about 0.979. CLAMP extends the first and last colors to the edges.
            pos[j] = 1.0f / 24 * j + 1.0f / 48;
        }
        // The gradient runs across the full view width, so each column's stretch of curve takes
        // that hour's color and blends toward its neighbours.
        Shader linearGradient = new LinearGradient(0, 0, getWidth(), 0, colors, pos, Shader.TileMode.CLAMP);
        linePaint.setShader(linearGradient);
        canvas.drawPath(path, linePaint);
    }

    /**
     * 绘制数据点，在画布上画一个"空心"圆和里面的"实心"圆
     */
    private void drawSelectedCircle(Canvas canvas, float cx, float cy, int color) {
        // A white filled disc of radius 2dp, then an outline in the hour's color using the 1.5dp
        // stroke width set in init.
        circlePaint.setColor(-0x1);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(cx, cy, dp2px(2), circlePaint);
        circlePaint.setColor(color);
        circlePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, dp2px(2), circlePaint);
    }

    //最大值
    private int mMaxTempDay;
    //最小值
    private int mMinTempDay;

    //时间温度  坐标数据
    private List<Hourly.Temperature> mTemperatures = new ArrayList<>();
    //空气质量数据
    private List<Hourly.Air_quality.Aqi> mAqis = new ArrayList<>();

    /**
     * Copies both lists from data, then recomputes the range and redraws. Any exception, such as
     * missing air-quality data or an empty AQI list reaching initMinMaxTemp, is printed and skips
     * invalidate, leaving the lists as far as they were filled.
     */
    public void setData(Hourly data) {
        try {

            mTemperatures.clear();
            mAqis.clear();
            mTemperatures.addAll(data.getTemperature());
            mAqis.addAll(data.getAir_quality().getAqi());
            initMinMaxTemp();
            invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        linePaint = new Paint();
        //折线宽度
        linePaint.setStrokeWidth(dp2px(2));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(chartLineColor);
        linePaint.setAntiAlias(true);

        //时间文字
        timePaint = new Paint();
        timePaint.setTextSize(sp2px(14));
        timePaint.setColor(Color.parseColor("#ff282828"));
        timePaint.setAntiAlias(true);

        //时间下方天气文字
        qualityPaint = new Paint();
        qualityPaint.setTextSize(sp2px(12));
        qualityPaint.setColor(-0x1);
        qualityPaint.setAntiAlias(true);

        qualityBgPaint = new Paint();
        qualityBgPaint.setAntiAlias(true);


        //qualityTxt数字画笔
        titleTextPaint = new TextPaint();
        titleTextPaint.setStrokeWidth(1);
        titleTextPaint.setAntiAlias(true);
        titleTextPaint.setColor(Color.parseColor("#282828"));
        titleTextPaint.setTextSize(dp2px(14));

        //画笔
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(-0x1);
        circlePaint.setStrokeWidth(dp2px(1.5f));

        //x轴文字margin
        marginBottom = dp2px(20);
        //时间和天气中间的间距
        qualityTextMarginTop = dp2px(4);

        //时间文字
        Paint.FontMetricsInt fmTime = timePaint.getFontMetricsInt();
        // Full font height from top to bottom, used directly as the time text's baseline y so the
        // time sits in the top row.
        timeTextHeight = fmTime.bottom - fmTime.top;
        //天气文字
        Paint.FontMetricsInt fmWeather = qualityPaint.getFontMetricsInt();
        qualityTextHeight = fmWeather.bottom - fmWeather.top;

        // Height of the label band above the chart. marginTop adds 18dp below it so the curve
        // starts under the labels. viewHight adds 50dp more, of which marginBottom takes 20dp,
        // leaving 30dp for the value range.
        int bottomAreaHeight = dp2px(4) + timeTextHeight +
                qualityTextHeight + qualityTextMarginTop;
        marginTop = bottomAreaHeight + dp2px(18);
        viewHight = (int) (marginTop + dp2px(50));
    }

    private void fillColor(int i) {
        // Resolves the level color resource for hour i; the result feeds both the curve gradient
        // and the dot outline.
        colors[i] = getContext().getResources().getColor(WeatherUtil.getAQIColor(
                Integer.parseInt(mAqis.get(i).getValue().getChn())));
    }

    private void initMinMaxTemp() {
        // Both bounds start from the first value, so an empty list throws here; the loop then
        // widens them, and values 35, 80, 20 give min 20 and max 80.
        mMinTempDay = tempStrToInt(mAqis.get(0).getValue().getChn());
        mMaxTempDay = tempStrToInt(mAqis.get(0).getValue().getChn());

        for (int i = 0; i < mAqis.size(); i++) {
            int temp = tempStrToInt(mAqis.get(i).getValue().getChn());
            if (temp > mMaxTempDay) {
                mMaxTempDay = temp;
            }
            if (temp < mMinTempDay) {
                mMinTempDay = temp;
            }
        }
    }

    private int tempStrToInt(String tempC) {
        try {
            // Rounds to the nearest integer through DecimalFormat, whose default rounding is
            // half-even: "12.5" gives 12 and "13.5" gives 14. Text that is not a number returns 0.
            DecimalFormat df = new DecimalFormat("######0");
            Double d = Double.parseDouble(tempC);
            String normalStr = df.format(d);
            int temp = Integer.parseInt(normalStr);
            return temp;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }


    public int sp2px(float dpValue) {
        return DisplayUtil.sp2px(getContext(), dpValue);
    }

    public int dp2px(float dpValue) {
        return DisplayUtil.dip2px(getContext(), dpValue);
    }
}
