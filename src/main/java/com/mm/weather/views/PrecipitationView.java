/*
 * Draws a two-hour precipitation curve over a chart with labels and dashed level lines. setData
 * stores the 120 value strings and makes the view visible only when at least one value is above
 * zero. onDraw recomputes the chart geometry from the current size on every pass. It then draws,
 * in order, the bottom time labels, the baseline, the left intensity labels with dashed lines, and
 * the curve. The curve samples every fifth value plus the last one and joins them with cubic
 * Bézier segments whose control points calculateControlPoint builds into mControlPointList.
 * Touches only update mTouchIndex and request a redraw.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mm.weather.R;
import com.mm.weather.bean.Weather.Minutely;
import com.mm.weather.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PrecipitationView extends View {

    /**
     * Number of data slots along the x axis. partWidthValue is chartWidth / 120, and the labels
     * run from "now" to 2 hours across these slots.
     */
    private static final int DAYS = 120;
    private int chartEnd;
    private Paint linePaint;//横线画笔
    private Paint tempLinePaint;//降水量线画笔
    private Paint bottomLinePaint;//底部线画笔
    private Paint tempTextPaint;//Y轴文字画笔
    private TextPaint titleTextPaint;//标题文字画笔

    private Paint circlePaint;//当前选中画笔
    private Paint selectedTextPaint;//当前选中文字画笔
    private Paint selectedRectFPaint;//当前选中时降水量的值画笔

    private int chartTopY;//绘制区域起始点
    private int chartBottomY;//绘制区域终点
    private int chartHeight;//绘制区域高度
    private int mBottomTextHeigh;//下面文字高度

    /**
     * lengthToTop works out to 30dp + 4dp + 40dp = 74dp, from the two box heights set in init.
     */
    private float lengthToTop, selectedRectFHeight, titleRectFHeight;
    private int marginEnd;
    private int chartLineColor = Color.parseColor("#FF3898FF");
    private Bitmap mRainBitmap, mSnowBitmap;

    private String mTitle;
    private int titleTextHeight;

    private int bottomTextHeight; // 底部文字高度：包含Top和Bottom
    private int leftTextWidth; //左边文字宽度

    /**
     * mLeftTextWidth is the measured width of the left text plus 8dp. handlerTouch uses it as its
     * x offset, while drawing uses leftTextWidth (34dp).
     */
    private int mLeftTextWidth, mWidth, mHeight,rainRadius;
    /**
     * Values are multiplied by 100 before getValueY is called, so a value of 1.0 maps to the top
     * of the chart and 0 to its bottom.
     */
    private final int MAX_Value = 100;//降水最大刻度值
    /**
     * Fraction of the gap to a neighbouring sample at which each Bézier control point is placed.
     */
    private float SMOOTHNESS = 0.38f;


    private final List<String> mPrecips;
    /**
     * Reset to 0 by setData. handlerTouch sets it to -1 when the touch lands past slot 119.
     */
    private int mTouchIndex;
    private float partWidthValue;
    /**
     * Rebuilt by calculateControlPoint on every draw. It holds two entries per interior sample and
     * one per end sample, in path order.
     */
    private List<PointF> mControlPointList;
    private Context mContext;

    public PrecipitationView(Context context) {
        this(context, null);
    }

    public PrecipitationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrecipitationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mControlPointList=new ArrayList<>();
        mTouchIndex = 0;
        rainRadius = dp2px(2);
        mPrecips = new ArrayList<>();
        mContext = context;
        init();
    }

    private void init() {

        // Draws this view in a software layer instead of a hardware-accelerated one.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mRainBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_yudian);
        mSnowBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_xuehua);

        mBottomTextHeigh = dp2px(20);
        //水平线画笔
        linePaint = new Paint();
        linePaint.setStrokeWidth(dp2px(1));//设置线宽
        linePaint.setColor(Color.parseColor("#F2F6F9"));//设置颜色
        linePaint.setAntiAlias(true);//抗锯齿
        // Dashes are 5px on and 5px off, starting 2px into the pattern.
        DashPathEffect effects = new DashPathEffect(new float[]{5f, 5f, 5f, 5f}, 2);
        linePaint.setPathEffect(effects);

        tempLinePaint = new Paint();
        tempLinePaint.setStrokeWidth(dp2px(2));//设置折线线宽
        tempLinePaint.setStyle(Paint.Style.FILL);//这里是填充
        tempLinePaint.setColor(chartLineColor);//设置折线颜色
        tempLinePaint.setAntiAlias(true);//抗锯齿

        bottomLinePaint = new Paint();
        bottomLinePaint.setStrokeWidth(dp2px(1));//设置线宽
        bottomLinePaint.setStyle(Paint.Style.STROKE);//这里是描边
        bottomLinePaint.setColor(Color.parseColor("#F2F6F9"));//设置颜色
        bottomLinePaint.setAntiAlias(true);//抗锯齿

        tempTextPaint = new Paint();
        tempTextPaint.setStrokeWidth(1);//设置线宽
        tempTextPaint.setAntiAlias(true);//抗锯齿
        tempTextPaint.setColor(Color.parseColor("#FF999999"));
        tempTextPaint.setTextSize(sp2px(12));
        // Measured at the 12sp size set just above.
        int size = (int) tempTextPaint.measureText("雨雪");
        mLeftTextWidth = dp2px(8) + size;

        titleTextPaint = new TextPaint();
        titleTextPaint.setStrokeWidth(1);//设置线宽
        titleTextPaint.setAntiAlias(true);//抗锯齿
        titleTextPaint.setColor(Color.parseColor("#282828"));
        titleTextPaint.setTextSize(sp2px(12));

        selectedTextPaint = new Paint();
        selectedTextPaint.setAntiAlias(true);//抗锯齿
        selectedTextPaint.setColor(Color.WHITE);
        selectedTextPaint.setTextSize(sp2px(12));

        selectedRectFPaint = new Paint();
        selectedRectFPaint.setStrokeWidth(dp2px(1.5f));//设置线宽
        selectedRectFPaint.setAntiAlias(true);//抗锯齿
        selectedRectFPaint.setColor(chartLineColor);

        titleRectFHeight = dp2px(40);
        selectedRectFHeight = dp2px(30);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);//抗锯齿
        circlePaint.setColor(Color.WHITE);//设置颜色
        circlePaint.setStrokeWidth(dp2px(1.5f));//边框大小

        lengthToTop = selectedRectFHeight + dp2px(4) + titleRectFHeight;
        titleTextHeight = DisplayUtil.dip2px(10);  // 标题文字高度：包含Top和Bottom
        bottomTextHeight = DisplayUtil.dip2px(40); // 底部文字高度：包含Top和Bottom
        leftTextWidth = DisplayUtil.dip2px(34);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            // For example, at density 3 on a 1080px-wide view: marginEnd is 63, leftTextWidth is
            // 102, chartWidth is 915 and partWidthValue is about 7.625.
            marginEnd = DisplayUtil.dip2px(21); // 右边空白部分
            chartEnd = getWidth() - marginEnd; // x 轴终点坐标
            chartWidth = getWidth() - marginEnd - leftTextWidth;
            partWidthValue = chartWidth / (float) DAYS;

            // Labels sit at quarters 0, 2 and 4 of chartWidth, meaning the left edge, the middle
            // and the right edge. END leaves "now" starting at the left edge, and START shifts "2
            // hours" left so it ends at the right edge.
            drawBottomText(canvas, "现在", 0, Gravity.END);
            drawBottomText(canvas, "1小时", 2, Gravity.CENTER);
            drawBottomText(canvas, "2小时", 4, Gravity.START);

            chartTopY = 0;
            // The bottom 40dp (bottomTextHeight) is reserved for the time labels. chartBottomY
            // must be set before any getValueY call.
            chartBottomY = this.getHeight() - bottomTextHeight;

            // The baseline is drawn 1dp below the zero level, so a zero-rain curve does not cover
            // it.
            float baseLineY = getValueY(0) + dp2px(1); //min
            bottomLinePaint.setColor(Color.parseColor("#FF188FFF"));
            canvas.drawLine(leftTextWidth, baseLineY, chartEnd, baseLineY, bottomLinePaint);
            drawLeftText(canvas); // 左边文字
            drawChartLine(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent, for example a scrolling container, from taking over the
                // gesture while the user drags across the chart. ACTION_UP and ACTION_CANCEL
                // release this.
                getParent().requestDisallowInterceptTouchEvent(true);
                handlerTouch(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                handlerTouch(event.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Every event is consumed, so MOVE and UP events keep arriving after DOWN.
        return true;
    }

    private void handlerTouch(float touchX) {
        // 计算选中点
        mTouchIndex = (int) ((touchX - mLeftTextWidth) / partWidthValue);

        if (mTouchIndex > 119) {
            mTouchIndex = -1;
        }
        invalidate();
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(Minutely data) {
        // A null argument hides the view and keeps the previous values.
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        try {
            List<String> precips = data.getPrecipitation_2h();
            boolean v = false;
            // If parsing fails, the catch is reached before visibility or data change, so the old
            // values stay in place. An empty list leaves v false, so the view is hidden.
            for (String precip : precips) {
                double p = Double.parseDouble(precip);
                if (p > 0) {
                    v = true;
                    break;
                }
            }
            // The view is shown only if some value is strictly positive; all-zero data hides the
            // chart.
            setVisibility(v ? VISIBLE : GONE);

            mTitle = data.getDescription();
            mTouchIndex = 0;
            mPrecips.clear();
            // The strings are copied into the view's own list, so later changes to the caller's
            // list do not affect drawing.
            mPrecips.addAll(precips);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //左边文字
    private void drawLeftText(Canvas canvas) {
        // Left labels sit on levels 0, 20 and 40, and dashed lines sit at 20, 40, 60 and 80, on
        // the 0 to 100 scale used by getValueY.
        drawLeftText(canvas, 0, "小");
        drawLeftText(canvas, 20, "中");
        drawLeftText(canvas, 40, "大");
        drawHorizontalDash(canvas, 20);
        drawHorizontalDash(canvas, 40);
        drawHorizontalDash(canvas, 60);
        drawHorizontalDash(canvas, 80);
    }


    private int chartWidth;//绘制区域宽度
    /**
     * The chart width is split into 4 equal parts, and the bottom labels are placed at the part
     * boundaries.
     */
    private final static int ITEM_COUNT = 4;// 降水线默认横轴数据

    private void drawBottomText(Canvas canvas, String text, int index, int gravity) {
        int textStartY = getHeight() - bottomTextHeight;
        textStartY += DisplayUtil.dip2px(6);

        // Float math; for example, index 2 with chartWidth 915 gives leftTextWidth + 457.5.
        float resX = leftTextWidth + index * chartWidth / (ITEM_COUNT * 1f);
        // CENTER
        if (gravity == Gravity.CENTER) {
            float centerW = tempTextPaint.measureText(text) / 2f;
            resX -= centerW;
        } else if (gravity == Gravity.START) {
            float startW = tempTextPaint.measureText(text);
            resX -= startW;
        }

        // The size is changed after measuring, and the paint keeps 14sp. Later measurements,
        // including the left labels drawn next in onDraw, use 14sp; only the first-ever
        // measurement here uses the 12sp from init.
        tempTextPaint.setTextSize(sp2px(14));
        tempTextPaint.setColor(Color.parseColor("#FF555555"));
        canvas.drawText(text, resX, textStartY + DisplayUtil.dip2px(10), tempTextPaint);
    }

    private float sp2px(float spVal) {
        return DisplayUtil.sp2px(getContext(), spVal);
    }

    /**
     * Keeps only the part before the first dot, so "2.7" gives 2. The string must start with an
     * integer or parseInt throws.
     */
    private int tempStrToInt(String str) {
        return Integer.parseInt(str.split("\\.")[0]);
    }

    /**
     * 获取Y轴中的刻度对应的Y坐标
     *
     * @return
     */
    private int getValueY(int value) {
        // Integer math. For example, with a chart height of 500 and a top of 0, a value of 20
        // gives 80*500/100 = 400. Values above 100 go above the top edge, and negative values go
        // below the bottom.
        chartHeight = chartBottomY - chartTopY;
        return (MAX_Value - value) * chartHeight / MAX_Value + chartTopY;
    }

    /**
     * @param centerHeight x轴中线高度
     * @return
     */
    private float getBaseLine(float centerHeight, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Returns the text baseline that centres the paint's font box vertically on centerHeight.
        return (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + centerHeight;
    }

    /**
     * 将值用画笔打印
     *
     * @param canvas
     * @param value
     */
    private void drawLeftText(Canvas canvas, int value, String text) {
        float textWidth = tempTextPaint.measureText(text);
        int baseLine = getValueY(value);
        // Right-aligns the label 10dp left of the chart start. The y value is used as the
        // baseline, so the text sits just above its level line.
        float startX = leftTextWidth - textWidth - DisplayUtil.dip2px(10);
        tempTextPaint.setColor(Color.parseColor("#FF999999"));
        canvas.drawText(text, startX, baseLine, tempTextPaint);
    }

    /**
     * 将值用画笔打印
     */
    private void drawHorizontalDash(Canvas canvas, int value) {
        float baseLineY = getValueY(value);
        canvas.drawLine(leftTextWidth, baseLineY, chartEnd, baseLineY, linePaint);
    }

    /**
     * 绘制标题
     *
     * @param canvas
     */
    private void drawTitle(Canvas canvas) {
        // Temporarily switches the shared paint to 13sp dark text, then restores the 12sp grey
        // state.
        tempTextPaint.setTextSize(sp2px(13));
        tempTextPaint.setColor(Color.parseColor("#FF282828"));
        float textWidth = tempTextPaint.measureText(mTitle);
        canvas.drawText(mTitle, (float) (getWidth() / 2.0 - textWidth / 2.0), dp2px(16) * 2, tempTextPaint);
        tempTextPaint.setTextSize(sp2px(12));
        tempTextPaint.setColor(Color.parseColor("#FF999999"));
    }

    /**
     * 添加数据
     *
     * @param canvas
     */
    private void drawChartLine(Canvas canvas) {
        List<Point> points = new ArrayList<>();

        // Samples slots 0, 5, …, 115 and then slot 119, which gives 25 points. mPrecips must have
        // at least 120 entries, or get throws and onDraw's catch skips the curve.
        for (int i = 0; i < 120; i++) {
            if (i % 5 == 0 || i == 119) {
                int x = 0;
                if (i == 119) {
                    // The last point is pinned to the chart's right end instead of
                    // chartWidth*119/120, so the curve reaches the baseline's end.
                    x = getWidth() - marginEnd;
                } else {
                    x = chartWidth * i / (120) + leftTextWidth;
                }

                // The value is scaled by 100 and truncated before mapping; for example, "0.35"
                // becomes 35, which plots 65% of the way down the chart.
                int y = getValueY((int) (100 * Double.parseDouble(mPrecips.get(i))));
                points.add(new Point(x, y));
            }
        }

        drawCurve(canvas, points);
    }

    private void drawCurve(Canvas canvas, List<Point> mPoints) {
        // 1.计算贝塞尔控制点
        calculateControlPoint(mPoints);
        // 2.获取Path路径
        Path path = getCurvePath(mPoints);
        // 3.绘制曲线
        tempLinePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, tempLinePaint);
    }

    /**
     * 获取曲线路径
     *
     * @param points
     * @return
     */
    private Path getCurvePath(List<Point> points) {
        Path mPath = new Path();
        Point firstPoint = points.get(0);
        mPath.moveTo(firstPoint.x, firstPoint.y);
        // Repeats the start point, so this adds no visible length.
        mPath.lineTo(firstPoint.x, firstPoint.y);
        for (int i = 0; i < points.size() * 2; i++) {
            // With n points the list holds 2n-2 control points. Each even i pairs entries i and
            // i+1 as the controls of the segment ending at point i/2+1; for example, 25 points
            // give 48 controls and 24 segments.
            if (i % 2 == 0 && i < mControlPointList.size() - 1) {
                PointF xPointF = mControlPointList.get(i);
                PointF yPointF = mControlPointList.get(i + 1);
                Point point = points.get(i / 2 + 1);
                mPath.cubicTo(xPointF.x, xPointF.y, yPointF.x, yPointF.y, point.x, point.y);
            }
        }
        return mPath;
    }

    /**
     * 计算控制点
     *
     * @param points
     */
    private void calculateControlPoint(List<Point> points) {
        mControlPointList.clear();
        // A single point has no neighbour, so the list stays empty and getCurvePath draws only the
        // start point.
        if (points.size() <= 1) {
            return;
        }
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            if (i == 0) {
                Point nextPoint = points.get(i + 1);
                // The end controls keep the point's own y, so the curve leaves the first point and
                // enters the last point flat.
                float leftX = point.x + (nextPoint.x - point.x) * SMOOTHNESS;
                float leftY = point.y;
                ViewUtils.addPoint(leftX, leftY, mControlPointList);
            } else if (i == points.size() - 1) {
                Point prePoint = points.get(i - 1);
                float rightX, rightY;
                rightX = point.x - (point.x - prePoint.x) * SMOOTHNESS;
                rightY = point.y;
                ViewUtils.addPoint(rightX, rightY, mControlPointList);
            } else {
                Point nextPoint = points.get(i + 1);
                Point prePoint = points.get(i - 1);
                // 计算两部分x的差值
                int xDiffR, xDiffL;
                xDiffR = nextPoint.x - point.x;
                xDiffL = point.x - prePoint.x;

                // 控制点取前后两点连线的斜率
                float k2 = (float) (nextPoint.y - prePoint.y) / (nextPoint.x - prePoint.x);
                float b2 = point.y - k2 * point.x;

                float leftX, leftY, rightX, rightY;
                leftX = point.x - xDiffL * SMOOTHNESS;
                leftY = k2 * leftX + b2;
                ViewUtils.addPoint(leftX, leftY, mControlPointList);

                rightX = point.x + xDiffR * SMOOTHNESS;
                rightY = k2 * rightX + b2;
                ViewUtils.addPoint(rightX, rightY, mControlPointList);
            }
        }
    }

    /**
     * Rounds to the nearest pixel, as in the rest of the view's layout code.
     */
    public int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

}
