/*
 * Draws a 40-day chart of daily maximum temperatures as a smoothed Bézier curve over a dashed
 * three-level scale, with a row of rain, snow or dot markers, four date labels along the bottom
 * and a summary title on top. setData copies the day list, resets the selection to day 0 and
 * computes the temperature range; onSizeChanged stores the view size; onDraw derives the column
 * width and then calls the draw helpers in a fixed order. Touches pick a column and redraw, which
 * shows a floating info box and a marker dot for that day. Every draw step indexes days 0 to 39,
 * so fewer than 40 entries raise an index error that the surrounding catch prints, ending that
 * pass.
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
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mm.weather.R;
import com.mm.weather.bean.Weather.D40;
import com.mm.weather.utils.DisplayUtil;
import com.mm.weather.utils.WeatherUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 40天点绘图
 */
public class DayWeatherView extends View {
    /**
     * Fixed column count; every loop, the touch clamp and the column-width divisor use it rather
     * than days.size().
     */
    private static final int DAYS = 40;
    /**
     * Height of the bottom strip that holds the weather markers and the date labels.
     */
    private int mBottomTextHeigh;
    /**每个天的显示宽度值*/
    private float partWidthValue;
    private Paint linePaint;
    private Paint circlePaint;
    private Paint tempLinePaint;
    private Paint tempTextPaint;
    private Paint selectedTextPaint;
    private Paint selectedRectFPaint;
    private TextPaint titleTextPaint;
    /**图表顶部标题栏高度*/
    private float titleRectFHeight;
    /**图表顶部悬浮信息框高度*/
    private float selectedRectFHeight;
    /**图表距顶部距离*/
    private float lengthToTop;
    /**图表左边距*/
    private int mLeftTextWidth;
    /**图表颜色*/
    private int chartLineColor = Color.parseColor("#2BB0E4");
    /**
     * Fraction of the horizontal gap to a neighbour at which a control point is placed; with a
     * 10px gap the control point sits 1.8px from the data point.
     */
    private float SMOOTHNESS = 0.18f;//控制系数
    //控制点
    private List<PointF> mControlPointList = new ArrayList<>();
    /**选中和浮动监听索引*/
    private int mTouchIndex = 0;
    private Bitmap mRainBitmap;
    private Bitmap mSnowBitmap;
    /**
     * Radius of the plain marker dot; twice this value is also reserved at the right edge when the
     * column width is computed.
     */
    private int rainRadius = dp2px(2);

    private List<D40.Day> days = new ArrayList<>();
    /**最小温度*/
    private int mMinTempDay;
    /**最大温度*/
    private int mMaxTempDay;
    /**
     * Set in onSizeChanged, so they stay 0 until the first layout pass.
     */
    private int mWidth, mHeight;

    public DayWeatherView(Context context) {
        this(context, null);
    }

    public DayWeatherView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayWeatherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mRainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_yudian);
        mSnowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_xuehua);
        mBottomTextHeigh = dp2px(20);
        linePaint = new Paint();
        linePaint.setStrokeWidth(dp2px(1));
        linePaint.setColor(Color.parseColor("#F2F6F9"));
        linePaint.setAntiAlias(true);
        tempLinePaint = new Paint();
        tempLinePaint.setStrokeWidth(dp2px(2));
        tempLinePaint.setStyle(Paint.Style.STROKE);
        tempLinePaint.setColor(chartLineColor);
        tempLinePaint.setAntiAlias(true);

        tempTextPaint = new Paint();
        tempTextPaint.setStrokeWidth(1);
        tempTextPaint.setAntiAlias(true);
        tempTextPaint.setColor(Color.parseColor("#282828"));
        tempTextPaint.setTextSize(dp2px(12));

        String beneathText = "雨雪";
        int width = (int) tempTextPaint.measureText(beneathText);
        // The left margin is the width of the bottom-left label plus 8dp, so the scale labels and
        // that label share the column that starts at x = 0.
        mLeftTextWidth = width + dp2px(8);

        titleTextPaint = new TextPaint();
        titleTextPaint.setStrokeWidth(1);
        titleTextPaint.setAntiAlias(true);
        titleTextPaint.setColor(Color.parseColor("#282828"));
        titleTextPaint.setTextSize(dp2px(12));

        selectedTextPaint = new Paint();
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setColor(Color.WHITE);
        selectedTextPaint.setTextSize(dp2px(12));

        selectedRectFPaint = new Paint();
        selectedRectFPaint.setStrokeWidth(dp2px(1.5F));
        selectedRectFPaint.setAntiAlias(true);
        selectedRectFPaint.setColor(chartLineColor);

        titleRectFHeight = dp2px(40);
        selectedRectFHeight = dp2px(30);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(dp2px(1.5F));

        // Top of the plot area: title height, then the floating box, then a 4dp gap; the maximum
        // temperature is drawn at this y.
        lengthToTop = selectedRectFHeight + dp2px(4) + titleRectFHeight;
    }

    /**
     * Produces 2*(n-1) control points: one after the first point, two for each middle point and
     * one before the last, so segment i uses entries 2i and 2i+1.
     */
    private void calculateControlPoint(List<Point> dataList) {
        mControlPointList.clear();
        // With fewer than two points the list stays empty and drawCurve adds no segments.
        if (dataList.size() <= 1) return;
        //计算曲线的控制点
        for (int i = 0; i < dataList.size(); i++) {
            Point point = dataList.get(i);
            if (i == 0) {//第一个点
                Point secondPoint = dataList.get(i + 1);
                float x = point.x + SMOOTHNESS * (secondPoint.x - point.x);
                float y = point.y;
                // The first control point keeps the point's own y, so the curve leaves the first
                // point level.
                ViewUtils.addPoint(x, y, mControlPointList);
            } else if (i == dataList.size() - 1) {//最后一个点
                Point secondLastPoint = dataList.get(i - 1);
                float x = point.x - SMOOTHNESS * (point.x - secondLastPoint.x);
                float y = point.y;
                ViewUtils.addPoint(x, y, mControlPointList);
            } else {//中间的点
                Point secondLastPoint = dataList.get(i - 1);
                Point secondPoint = dataList.get(i + 1);
                //计算该点对应的切点所在直线的斜率
                float k = (float) (secondPoint.y - secondLastPoint.y) / (float) (secondPoint.x - secondLastPoint.x);
                float b = point.y - k * point.x;
                float x1 = point.x - SMOOTHNESS * (point.x - secondLastPoint.x);
                float y1 = k * x1 + b;
                ViewUtils.addPoint(x1, y1, mControlPointList);
                float x2 = point.x + SMOOTHNESS * (secondPoint.x - point.x);
                float y2 = k * x2 + b;
                ViewUtils.addPoint(x2, y2, mControlPointList);
            }
        }
    }

    private boolean handlerTouch(float x) {
        // Truncating picks the column at or left of the touch; with a margin of 30, a width of 8
        // and x = 50 the index is 2. The index is then clamped to 0..39, and the event is always
        // consumed.
        mTouchIndex = (int) ((x - mLeftTextWidth) / partWidthValue);
        if (mTouchIndex > (DAYS - 1)) {
            mTouchIndex = DAYS - 1;
        } else if (mTouchIndex < 0) {
            mTouchIndex = 0;
        }
        invalidate();
        return true;
    }

    /**绘制底部温度信息*/
    private void drawLeftBottomText(Canvas canvas) {
        //左侧温度标尺线
        linePaint.setTextSize(sp2px(16));
        // Two thirds of the plot height is split into two, so the three dashed lines mark the
        // maximum, the midpoint and the minimum, matching the y scaling used in drawChartLine.
        float heightPart = (mHeight - mBottomTextHeigh - lengthToTop) * 2 / 3 / 2;
        float lineLength = partWidthValue * (DAYS - 1);
        tempTextPaint.setColor(Color.parseColor("#282828"));
        String[] beneathLeftTextArray = new String[3];
        beneathLeftTextArray[0] = mMaxTempDay + "°C";
        // Integer division; with a max of 30 and a min of 17 the middle label is 13/2 + 17 = 23.
        beneathLeftTextArray[1] = (mMaxTempDay - mMinTempDay) / 2 + mMinTempDay + "°C";
        beneathLeftTextArray[2] = mMinTempDay + "°C";
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5}, 2);
        linePaint.setPathEffect(dashPathEffect);
        for (int i = 0; i < 3; i++) {
            float lineY = i * heightPart + lengthToTop;
            canvas.drawText(beneathLeftTextArray[i], 0, getBaseLine(lineY, tempTextPaint), tempTextPaint);
            canvas.drawLine(mLeftTextWidth, lineY, mLeftTextWidth + lineLength, lineY, linePaint);
        }
        linePaint.setPathEffect(null);

        float lineY2 = mHeight - mBottomTextHeigh;
        linePaint.setTextSize(sp2px(12));
        float lineLength2 = mWidth - rainRadius * 2 - mLeftTextWidth;
        // The bottom axis is split into three equal parts so the four date labels sit at today and
        // at today plus 13, 26 and 39 days.
        float partWidth2 = lineLength2 * 1.0f / (4 - 1);
        tempTextPaint.setColor(Color.parseColor("#8E96A1"));
        canvas.drawText("雨雪", 0, getBaseLine(lineY2, tempTextPaint), tempTextPaint);
        float lineY3 = TextMathUtils.divideOffsetFloat(mHeight, lineY2, 2, lineY2);
        // Baseline shared by the four date labels.
        float textX1 = getBaseLine(lineY3, tempTextPaint);
        // Dates are counted from the device's current local date, not from the dates in the data.
        LocalDate localDate = new LocalDate();
        canvas.drawText(localDate.toString("MM/dd"), 0 + mLeftTextWidth, textX1, tempTextPaint);
        String text2 = localDate.plusDays(13).toString("MM/dd");
        float measureTextWidth2 = tempTextPaint.measureText(text2) / 2;
        // The middle labels are centred on their tick; the first is left-aligned at the margin and
        // the last is right-aligned 2dp from the edge, so none are clipped.
        canvas.drawText(text2, partWidth2 + mLeftTextWidth - measureTextWidth2, textX1, tempTextPaint);
        String text3 = localDate.plusDays(26).toString("MM/dd");
        float measureTextWidth3 = tempTextPaint.measureText(text3) / 2;
        canvas.drawText(text3, partWidth2 * 2 + mLeftTextWidth - measureTextWidth3, textX1, tempTextPaint);
        String text4 = localDate.plusDays(39).toString("MM/dd");
        float measureTextWidth4 = tempTextPaint.measureText(text4);
        canvas.drawText(text4, mWidth - dp2px(2) - measureTextWidth4, textX1, tempTextPaint);
    }

    /**
     * 绘制表格中的每条线
     */
    private void drawVerticalLines(Canvas canvas) {
        for (int i = 0; i < DAYS; i++) {
            // Same x formula as the curve, the info box and the touch mapping, so they all line up
            // per column.
            float partWidthValueVerticalLine = partWidthValue * i + mLeftTextWidth;
            if (mTouchIndex >= 0 && mTouchIndex == i) {
                // The selected column is drawn with the chart-coloured paint at partial alpha
                // instead of the grey grid paint.
                selectedRectFPaint.setAlpha(100);
                //拖动选中第几天时，画的竖线
                canvas.drawLine(partWidthValueVerticalLine, titleRectFHeight, partWidthValueVerticalLine, mHeight - mBottomTextHeigh - rainRadius, selectedRectFPaint);
            } else {
                //正常画的竖线
                canvas.drawLine(partWidthValueVerticalLine, titleRectFHeight, partWidthValueVerticalLine, mHeight - mBottomTextHeigh - rainRadius, linePaint);
            }
            //竖线画的天气图标
            if (WeatherUtil.isRainyDay(days.get(i).getCy_SKYCONWORD())) {
                float radius = rainRadius * 1.5F;
                // A square of side 3 × rainRadius, centred on the column, whose bottom edge rests
                // on the top of the bottom strip.
                RectF rectF = new RectF(partWidthValueVerticalLine - radius, mHeight - mBottomTextHeigh - radius - radius, partWidthValueVerticalLine + radius, mHeight - mBottomTextHeigh);
                canvas.drawBitmap(mRainBitmap, null, rectF, linePaint);
            } else if (WeatherUtil.isSnowyDay(days.get(i).getCy_SKYCONWORD())) {
                float radius = rainRadius * 1.5F;
                RectF rectF = new RectF(partWidthValueVerticalLine - radius, mHeight - mBottomTextHeigh - radius - radius, partWidthValueVerticalLine + radius, mHeight - mBottomTextHeigh);
                canvas.drawBitmap(mSnowBitmap, null, rectF, linePaint);
            } else {
                canvas.drawCircle(partWidthValueVerticalLine, mHeight - mBottomTextHeigh - rainRadius, rainRadius, linePaint);
            }
        }

    }

    private void drawChartLine(Canvas canvas) {
        ArrayList<Point> list = new ArrayList<>();
        float heightPart = (mMaxTempDay - mMinTempDay);
        // Pixels per degree. With a max of 30, a min of 20 and a plot height of 300, divide is 20,
        // so a 25° day sits 100px below lengthToTop.
        float divide = ((mHeight - mBottomTextHeigh - lengthToTop) * 2 / 3) / heightPart;
        for (int i = 0; i < DAYS; i++) {
            int x = (int) (mLeftTextWidth + partWidthValue * i);
            int y = (int) ((mMaxTempDay - tempStrToInt(days.get(i).getCy_TMAXFormat())) * divide + lengthToTop);
            list.add(new Point(x, y));
        }
        //贝塞尔曲线的所有点
        drawCurve(canvas, list);
    }

    /**
     * Connects consecutive data points with cubic segments. The loop steps over even indices below
     * the control-point count minus one, and i/2+1 is the segment's end point; 40 points give 78
     * control points and 39 segments.
     */
    private void drawCurve(Canvas canvas, List<Point> dataList) {
        calculateControlPoint(dataList);
        Point firstPointL = dataList.get(0);
        Path path = new Path();
        path.moveTo(firstPointL.x, firstPointL.y);
        path.lineTo(firstPointL.x, firstPointL.y);
        for (int i = 0; i < dataList.size() * 2; i++) {//控制点数 = 2 * 原数据点数
            if (i % 2 == 0 && i < (mControlPointList.size() - 1)) {//偶数点为控制点
                PointF pointF1 = mControlPointList.get(i);
                PointF pointF2 = mControlPointList.get(i + 1);
                Point point = dataList.get(i / 2 + 1);//生成点不要起始点
                path.cubicTo(pointF1.x, pointF1.y, pointF2.x, pointF2.y, point.x, point.y);
            }
        }
        canvas.drawPath(path, tempLinePaint);
    }

    /**
     * Returns the baseline that centres the text box vertically on textY. With top = -14 and
     * bottom = 4 it is textY + 9 - 4 = textY + 5.
     */
    private float getBaseLine(float textY, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + textY;
    }

    /**绘制图表顶部信息显示框*/
    private void drawSelectedInfo(Canvas canvas) {
        if (mTouchIndex < 0) return;
        // LocalDate.parse expects an ISO date string; any other format throws, and onDraw's catch
        // ends drawing before the title.
        String timeAndWeather = LocalDate.parse(days.get(mTouchIndex).getDateYMD()).toString("MM月dd日");
        String textIndex = timeAndWeather + " " +
                days.get(mTouchIndex).getCy_SKYCONWORD() +
                " 最高" + tempStrToInt(days.get(mTouchIndex).getCy_TMAXFormat()) + "°C";
        // The box width is the text width plus 16dp of padding.
        float destRectFWidth = dp2px(16) + selectedTextPaint.measureText(textIndex);
        float xIndexSelected = mLeftTextWidth + mTouchIndex * partWidthValue;
        float downXLeft = xIndexSelected - destRectFWidth / 2;
        float downXCenter = xIndexSelected;
        float downXRight = xIndexSelected + destRectFWidth / 2;
        // The box is centred on the column unless that would cross the left margin or the right
        // view edge, in which case it is shifted inside. downXCenter keeps the column x, so the
        // dot stays on the curve when the box moves.
        if (downXLeft < mLeftTextWidth) {
            downXLeft = mLeftTextWidth;
            downXRight = downXLeft + destRectFWidth;
        } else if (downXRight > mWidth) {
            downXRight = mWidth;
            downXLeft = downXRight - destRectFWidth;
        }
        RectF rectF = new RectF(downXLeft, titleRectFHeight, downXRight, titleRectFHeight + selectedRectFHeight);
        selectedRectFPaint.setAlpha(255);
        canvas.drawRoundRect(rectF, dp2px(14), dp2px(14), selectedRectFPaint);
        //计算云层温度点位
        float heightPart = (mMaxTempDay - mMinTempDay);
        float divide = ((mHeight - mBottomTextHeigh - lengthToTop) * 2 / 3) / heightPart;
        //画浮动点的点
        drawSelectedCircle(canvas, downXCenter, (int) ((mMaxTempDay - tempStrToInt(days.get(mTouchIndex).getCy_TMAXFormat())) * divide + lengthToTop));
        float baseLine = getBaseLine(rectF.centerY(), selectedTextPaint);
        float xIndex2 = rectF.centerX() - selectedTextPaint.measureText(textIndex) / 2;
        canvas.drawText(textIndex, xIndex2, baseLine, selectedTextPaint);
    }

    /**
     * Draws a white filled disc, then a chart-coloured ring of the same radius over it; the paint
     * colour and style are reset on each call.
     */
    private void drawSelectedCircle(Canvas canvas, float xIndexSelected, float yIndexSelected) {
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(xIndexSelected, yIndexSelected, dp2px(2), circlePaint);
        circlePaint.setColor(chartLineColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(xIndexSelected, yIndexSelected, dp2px(2), circlePaint);
    }

    /**绘制顶部标题信息*/
    private void drawTitle(Canvas canvas) {
        int aveTemp = 0, rainDays = 0, snowDays = 0;
        try {
            for (int i = 0; i < DAYS; i++) {
                D40.Day day = days.get(i);
                // Sums the TMAX values; the later division by 40 truncates toward zero, so a sum
                // of 1001 gives 25.
                aveTemp += tempStrToInt(day.getCy_TMAXFormat());
                if (WeatherUtil.isRainyDay(day.getCy_SKYCONWORD())) {
                    rainDays++;
                } else if (WeatherUtil.isSnowyDay(day.getCy_SKYCONWORD())) {
                    snowDays++;
                }
            }
            aveTemp = aveTemp / DAYS;
            String aveTempStr = "" + aveTemp;
            String rainDaysStr = "" + rainDays;
            String snowDaysStr = "" + snowDays;

            String titleText = "平均温度" + aveTempStr + "°C";// 平均温度38°C
            if (rainDays > 0) {
                titleText += "，" + rainDaysStr + "天有雨";
            }
            if (snowDays > 0) {
                titleText += "，" + snowDaysStr + "天有雪";
            }

            SpannableString spannableString = new SpannableString(titleText);
            // Length of the leading label before the average value, so the span covers just the
            // number.
            int aveTempStrStart = 4;
            int aveTempStrEnd = aveTempStr.length() + aveTempStrStart;
            spannableString.setSpan(new AbsoluteSizeSpan(dp2px(16)), aveTempStrStart, aveTempStrEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#282828")), aveTempStrStart, aveTempStrEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int rainDaysStrStart = 0, snowDaysStrStart;
            int rainDaysStrEnd = aveTempStrEnd;
            if (rainDays > 0) {
                // Skips the two-character °C unit and the one-character comma, hence +3.
                rainDaysStrStart = rainDaysStrEnd + 3;
                rainDaysStrEnd = rainDaysStrStart + rainDaysStr.length();
                spannableString.setSpan(new AbsoluteSizeSpan(dp2px(16)), rainDaysStrStart, rainDaysStrEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#282828")), rainDaysStrStart, rainDaysStrEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (snowDays > 0) {
                // After a rain clause, skips its three-character suffix and the comma (4);
                // otherwise skips °C and the comma (3).
                snowDaysStrStart = rainDaysStrEnd + (rainDays > 0 ? 4 : 3);
                spannableString.setSpan(new AbsoluteSizeSpan(dp2px(16)), snowDaysStrStart, snowDaysStrStart + snowDaysStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#282828")), snowDaysStrStart, snowDaysStrStart + snowDaysStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleTextPaint.setColor(Color.parseColor("#8E96A1"));
            // Laid out across the full view width, centred, and drawn at the canvas origin, which
            // puts it in the title band.
            StaticLayout myStaticLayout = new StaticLayout(spannableString, titleTextPaint, getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0F, false);
            myStaticLayout.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isRainyDay(int code) {
        return code >= 10 && code <= 20;
    }

    private boolean isSnowyDay(int code) {
        return code >= 21 && code <= 25;
    }

    private float sp2px(float value) {
        return DisplayUtil.sp2px(getContext(), value);
    }

    private int tempStrToInt(String tempStr) {
        // Throws NumberFormatException on non-integer text; the callers depend on the catch blocks
        // in onDraw and setData.
        return Integer.parseInt(tempStr);
    }

    /**
     * dp2px
     */
    public int dp2px(float sp) {
        return DisplayUtil.sp2px(getContext(), sp);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Spreads 40 columns over 39 gaps between the left margin and the reserved dot
            // diameter at the right edge. With a width of 1080, a margin of 80 and a radius of 6
            // each gap is about 25.33px. It must be set before the helpers run, because all of
            // them read it.
            partWidthValue = (mWidth - mLeftTextWidth - rainRadius * 2) * 1.0F / (DAYS - 1);
            // Later steps paint over earlier ones: the curve over the grid, then the info box,
            // then the title last.
            drawLeftBottomText(canvas);
            drawVerticalLines(canvas);
            drawChartLine(canvas);
            drawSelectedInfo(canvas);
            drawTitle(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept in fields because every draw helper and the touch clamp read them.
        mWidth = w;
        mHeight = h;
    }

    private float downX;
    private float downY;
    private boolean isMoving;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMoving = false;
                downX = event.getX();
                downY = event.getY();
                // Stops the parent from intercepting, so horizontal drags keep reaching this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                return handlerTouch(event.getX());
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                float x = event.getX();
                // If the drag is more vertical than horizontal before any horizontal move, the
                // parent may intercept again so it can scroll. Once isMoving is set this check is
                // skipped, and the drag keeps moving the selection.
                if (Math.abs(y - downY) > Math.abs(x - downX) && !isMoving) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                isMoving = true;
                return handlerTouch(event.getX());
        }
        return true;
    }

    /**
     * Resets the selection to day 0, replaces the contents of the view's own list and recomputes
     * the range before redrawing. A short or non-numeric list makes initMinMaxTemp throw after the
     * list was already replaced, and the exception is printed.
     */
    public void setData(List<D40.Day> daysList) {
        try {
            mTouchIndex = 0;
            days.clear();
            days.addAll(daysList);
            initMinMaxTemp();
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeds the minimum from day 0's TMIN and the maximum from day 0's TMAX, then widens both
     * using only TMAX values. With a day-0 TMIN of 12 and TMAX values from 18 to 30 the range is
     * 12 to 30.
     */
    private void initMinMaxTemp() {
        mMinTempDay = tempStrToInt(days.get(0).getCy_TMINFormat());//多天气中最低气温
        mMaxTempDay = tempStrToInt(days.get(0).getCy_TMAXFormat());//多天气中最高气温
        for (int i = 0; i < DAYS; i++) {
            int sMaxTemp = tempStrToInt(days.get(i).getCy_TMAXFormat());//某天最高气温
            if (sMaxTemp > mMaxTempDay) {
                mMaxTempDay = sMaxTemp;
            }
            if (sMaxTemp < mMinTempDay) {
                mMinTempDay = sMaxTemp;
            }
        }
    }

    private Context mContext;
}
