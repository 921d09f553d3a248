/*
 * Draws an air quality gauge: a 240-degree dial starting at 150 degrees, a progress arc and a
 * white cap marking the current value, level words placed around the rim, a leaf image, the
 * numeric value, a colored level badge and a header with a question-mark circle.
 * setAirQualityValue clamps the value to 0–500, stores it and posts a redraw. onMeasure derives
 * every rectangle, the center and the shared margin from the screen width and a fixed 290dp board.
 * onDraw reads that geometry and maps the value to an angle through
 * calculateRelativeAngleWithValue. One Paint is reconfigured step by step through onDraw, so each
 * section sets the style, width, color and alpha it needs before drawing.
 */
package com.mm.weather.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.mm.common.utils.ScreenUtils;
import com.mm.weather.R;
import com.mm.weather.utils.WeatherUtil;

public class DashboardView extends View {

    /**
     * Bounds that setAirQualityValue clamps to; MAX_VALUE also caps the angle mapping, where
     * anything above it fills the whole sweep.
     */
    private static final int MIN_VALUE = 0;
    private static final int MAX_VALUE = 500;
    /**
     * Nominal gauge width, converted with dp2px in onMeasure and also used to center the board
     * horizontally on the screen.
     */
    private static final int BOARD_WIDTH = 290;//dp
    private static final String HEADER_TEXT = "空气质量";

    /**
     * Dial geometry in canvas degrees, measured clockwise from three o'clock: 150 to 390 leaves
     * the gap at the bottom, and 240 split into 6 sections gives 40 degrees per label.
     */
    private int mStartAngle = 150;
    private int mSweepAngle = 240;
    private int mSection = 6;
    private int mSparkleWidth;
    private int mProgressWidth;
    private int mProgressMargin;
    private Paint mPaint;
    private Paint mProgressCapPaint;
    private Paint mCalibrationPaint;
    private RectF mRectFProgressArc;
    private RectF mRectFCalibrationFArc;
    private RectF mRectFInternalArc;
    private RectF mArcTextRectF;
    private RectF mRectFTextArc;
    private Path mCalibrationPath = new Path();
    private PathMeasure mPathMeasure = new PathMeasure();
    private float mCenterX;
    private float mCenterY;
    private float mLength2;
    private int mCalibrationWidth;
    private int mRadius;
    private Path mPath;
    private Rect mRectText;
    private int mInternalArcWidth;
    /**
     * Both hold the same clamped value; mCreditValue drives the arc angle, mSolidCreditValue the
     * color, the number and the level text.
     */
    private int mCreditValue = 0;
    private int mSolidCreditValue = 0;

    /**
     * Parallel arrays indexed by section boundary: mTexts only supplies the width used for each
     * label's angular offset, while mTexts2 is the text actually drawn there.
     */
    private String[] mTexts;
    private String[] mTexts2;
    /**
     * Horizontal offset that centers the board in the screen-wide view; set in onMeasure and
     * reused for the text arc and the label positions.
     */
    private float margin;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Uses the system display metrics, independent of the view's own context.
     */
    private int dp2px(int dpval) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpval,
                Resources.getSystem().getDisplayMetrics());
    }

    private int sp2px(int spval) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spval,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Creates paints and reusable rectangles once, so onMeasure and onDraw only update them.
     */
    private void init() {
        mSparkleWidth = dp2px(10);
        mProgressWidth = dp2px(7);
        mInternalArcWidth = dp2px(1);
        mCalibrationWidth = dp2px(10);
        mProgressMargin = dp2px(14);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressCapPaint = new Paint();
        mCalibrationPaint = new Paint();
        mCalibrationPaint.setAntiAlias(true);
        mCalibrationPaint.setStrokeWidth(mCalibrationWidth);
        mCalibrationPaint.setStyle(Paint.Style.STROKE);
        mCalibrationPaint.setColor(Color.WHITE);
        mCalibrationPaint.setAlpha(80);
        mRectFProgressArc = new RectF();
        mRectFInternalArc = new RectF();
        mRectFCalibrationFArc = new RectF();
        mRectFTextArc = new RectF();
        mPath = new Path();
        mRectText = new Rect();
        mTexts = new String[]{"0", "50", "100", "150", "200", "300", "500"};
        mTexts2 = new String[]{"健康", "优", "良", "轻度", "中度", "重度", "严重"};
        mArcTextRectF = new RectF();
    }

    /**
     * Sizes the view to the full screen width and computes all drawing rectangles. The calibration
     * ring is inset by starMargin, the progress arc sits 14dp inside the ring, and the thin
     * internal arc a further stroke width plus 8dp inside that. The height runs from the ring's
     * top to the board width minus margin, plus 60dp matching the downward shift onDraw applies.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Equalizing padding to the largest side keeps the square inset symmetric.
        int padding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()),
                Math.max(getPaddingRight(), getPaddingBottom()));
        setPadding(padding, padding, padding, padding);

        int width = dp2px(BOARD_WIDTH);
        int value = View.resolveSize(width, widthMeasureSpec);

        int sWidth = ScreenUtils.getScreenWidth(getContext());
        // Half the leftover screen width; for example, a 1080px screen and a 290dp board at
        // density 3 (870px) give 105px.
        margin = (float) (sWidth - width) / 2;

        float starMargin = (float) mSparkleWidth / 2 + padding + dp2px(34) + margin;
        // Reaches just inside the ring plus 6dp; the label loop subtracts it from mRadius to
        // estimate the radius for label offsets.
        mLength2 = starMargin + mCalibrationWidth + dp2px(1) + dp2px(5);
        mRadius = (value - padding * 2) / 2;

        // Read from the width set by super.onMeasure, before setMeasuredDimension replaces it with
        // the screen width; X and Y share it because the dial is laid out in a square.
        mCenterX = mCenterY = ((float) getMeasuredWidth()) / 2;
        mRectFCalibrationFArc.set(starMargin + (float) mCalibrationWidth / 2,
                starMargin + (float) mCalibrationWidth / 2, value - starMargin - (float) mCalibrationWidth / 2,
                value - starMargin - (float) mCalibrationWidth / 2);

        setMeasuredDimension(sWidth, (int) ((int) (value - margin) - mRectFCalibrationFArc.top + dp2px(60)));
        mRectFProgressArc.set(mRectFCalibrationFArc.left + mProgressMargin,
                mRectFCalibrationFArc.top + mProgressMargin, mRectFCalibrationFArc.right - mProgressMargin,
                mRectFCalibrationFArc.bottom - mProgressMargin);

        int internalArcMargin = dp2px(8);
        mRectFInternalArc.set(mRectFProgressArc.left + mProgressWidth + internalArcMargin,
                mRectFProgressArc.top + mProgressWidth + internalArcMargin,
                mRectFProgressArc.right - mProgressWidth - internalArcMargin,
                mRectFProgressArc.bottom - mProgressWidth - internalArcMargin);
        mPaint.setTextSize(sp2px(10));
        mPaint.getTextBounds("0", 0, 1, mRectText);
        // Inset from the view edges by the height of a 10sp digit plus the margin.
        mRectFTextArc.set(mRectText.height() + margin, mRectText.height() + margin,
                getMeasuredWidth() - mRectText.height() - margin, getMeasuredWidth() - mRectText.height() - margin);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shifts the drawing so the ring's top lands 60dp below the view's top, which is why
        // onMeasure subtracts the ring top from the height.
        canvas.translate(0, -mRectFCalibrationFArc.top + dp2px(60));

        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(dp2px(2));
        mPaint.setStyle(Paint.Style.FILL);

        // 星星底圆
        mPaint.setStrokeWidth(mProgressWidth);
        mPaint.setColor(Color.WHITE);
        // A filled white disc under the dial, then a translucent disc one ring-width larger drawn
        // over it; both use FILL, so the stroke width set just before has no effect.
        canvas.drawCircle(mRectFCalibrationFArc.centerX(), mRectFCalibrationFArc.centerY(),
                (mRectFCalibrationFArc.right - mRectFCalibrationFArc.left) / 2, mPaint);
        mPaint.setColor(Color.parseColor("#29FFFFFF"));
        canvas.drawCircle(mRectFCalibrationFArc.centerX(), mRectFCalibrationFArc.centerY(),
                (mRectFCalibrationFArc.right - mRectFCalibrationFArc.left) / 2 + mCalibrationWidth, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);

        // 背景圆弧(整个表盘)
        mPaint.setColor(Color.parseColor("#FFF7F7F7"));
        // Trimmed by 1 degree at each end, leaving a 238-degree track.
        canvas.drawArc(mRectFProgressArc, mStartAngle + 1, mSweepAngle - 2, false, mPaint);

        // 内部圆弧
        mPaint.setAlpha(255);
        mPaint.setStrokeWidth(mInternalArcWidth);
        // Same color and trimmed span as the track, drawn as a thin line.
        canvas.drawArc(mRectFInternalArc, mStartAngle + 1, mSweepAngle - 2, false, mPaint);

        // 进度圆弧
        mPaint.setStrokeWidth(mProgressWidth);
        mPaint.setColor(Color.parseColor("#FF25BE4C"));
        // Angle from the piecewise mapping; for example, a value of 100 gives 80 degrees.
        float toAngle = calculateRelativeAngleWithValue(mCreditValue);
        canvas.save();
        // Rotating to 3 degrees before the start and then drawing from 3 degrees makes the arc
        // begin at mStartAngle; the sweep is 2 degrees short, so a value of 100 draws 78 degrees.
        canvas.rotate(mStartAngle - 3, mCenterX, mCenterY);
        // Replaces the green set above with the level color resource WeatherUtil picks for the
        // clamped value.
        mPaint.setColor(getContext().getResources().getColor(WeatherUtil.getAQIColor(mSolidCreditValue)));
        canvas.drawArc(mRectFProgressArc, 3, toAngle - 2, false, mPaint);

        mPaint.setShader(null);
        canvas.restore();

        // 星星
        drawProgressCap(canvas, toAngle);

        // 刻度
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(80);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setStrokeWidth(mCalibrationWidth);
        // 获取路径
        mCalibrationPath.addArc(mRectFCalibrationFArc, mStartAngle, mSweepAngle);
        mPathMeasure.setPath(mCalibrationPath, false);
        float length = mPathMeasure.getLength();
        float customLength = length / 83;
        mCalibrationPaint.setPathEffect(new DashPathEffect(new float[]{customLength * 2, customLength}, 0));

        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(dp2px(2));
        mPaint.setAlpha(120);
        canvas.save();
        int angleVal = mSweepAngle / mSection;
        for (int i = 0; i < mSection / 2; i++) {
            canvas.rotate(-angleVal, mCenterX, mCenterY);
        }
        canvas.restore();
        canvas.save();
        for (int i = 0; i < mSection / 2; i++) {
            canvas.rotate(angleVal, mCenterX, mCenterY);
        }
        canvas.restore();
        mPaint.setStrokeWidth(dp2px(1));
        mPaint.setAlpha(80);
        canvas.save();
        int angleVal2 = mSweepAngle / (mSection * 3);
        for (int i = 0; i < mSection * 3 / 2; i++) {
            canvas.rotate(-angleVal2, mCenterX, mCenterY);
        }
        canvas.restore();
        canvas.save();
        for (int i = 0; i < mSection * 3 / 2; i++) {
            canvas.rotate(angleVal2, mCenterX, mCenterY);
        }
        canvas.restore();

        // 刻度文字
        mPaint.setTextSize(sp2px(14));
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAlpha(255);

        // Places one level word per section boundary, 40 degrees apart. dx converts half the digit
        // label's pixel width into degrees on a circle of radius mRadius - mLength2 - text height;
        // for example, a 30px label on a 300px radius gives 30*180/2/(π*300), about 2.9 degrees.
        for (int i = 0; i < mTexts.length; i++) {
            mPaint.getTextBounds(mTexts[i], 0, mTexts[i].length(), mRectText);
            float dx =
                    (float) (mRectText.width() * 180 / 2 / (Math.PI * (mRadius - mLength2 - mRectText.height())));
            mPath.reset();

            float v = mStartAngle + (float) mSweepAngle / 6 * i - dx;
            mPath.addArc(mRectFTextArc, v, mSweepAngle);
            float len = mPaint.measureText(mTexts2[i]);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float textHeight = fm.bottom - fm.top;
            // Each label starts as a rectangle centered horizontally at the top of the dial, 14dp
            // below the centering margin.
            int textTopMargin = (int) (margin + dp2px(14));
            mArcTextRectF.set(mCenterX - len / 2, textTopMargin, mCenterX + len / 2, textTopMargin + textHeight);
            canvas.save();
            // Base angle nudged 3 degrees toward either end, with small extra per-index
            // corrections for labels 4 to 6.
            float rotate = i < 3 ? v - 3 : v + 3;
            if (i == 4) {
                rotate = rotate + 4;
            }
            if (i == 5) {
                rotate = rotate + 2;
            }
            if (i == 6) {
                rotate = rotate + -1;
            }
            // The first rotation, about the dial center, carries the top-centered label round to
            // roughly its boundary angle; the second, about the label's own center, cancels the
            // tilt so the word stays upright. Index 3 sits near the top (270 degrees) and is drawn
            // unrotated.
            if (i != 3) {
                canvas.rotate(rotate + 6 - 270, mCenterX, mCenterY);
            }
            // Shifts 14px per step away from the middle label; for example, index 0 moves 42px
            // left and index 6 moves 42px right.
            int offset = (3 - i) * 14;
            if (i != 3) {
                canvas.rotate(-(rotate + 6 - 270), mCenterX, mArcTextRectF.height() / 2 + textTopMargin);
            }

            mPaint.setAlpha(255);
            float textLen = mPaint.measureText(mTexts2[i]);
            canvas.drawText(mTexts2[i],
                    mArcTextRectF.centerX() - textLen / 2 - offset,
                    mArcTextRectF.top + textHeight - 10,
                    mPaint);
            canvas.restore();
        }

        drawLeaf(canvas);

        // 量值
        mPaint.setAlpha(255);
        mPaint.setTextSize(sp2px(55));
        mPaint.setTextAlign(Paint.Align.CENTER);
        String text1 = String.valueOf(mSolidCreditValue);
        Paint.FontMetrics fm1 = mPaint.getFontMetrics();
        // The number's baseline sits on the dial center, so the digits rise above it.
        float baseline = mCenterY;
        mPaint.setColor(Color.parseColor("#FF635B5B"));
        canvas.drawText(text1, mCenterX, baseline, mPaint);

        // 空气质量等级
        mPaint.setTextSize(sp2px(16));
        mPaint.setColor(getContext().getResources().getColor(WeatherUtil.getAQIColor(mSolidCreditValue)));
        Paint.FontMetrics fm2 = mPaint.getFontMetrics();
        float textSize = fm2.bottom - fm2.top;
        String creditDescription = calculateCreditDescription();
        // Three trailing spaces widen the badge beyond the text as horizontal padding.
        float descLen = mPaint.measureText(creditDescription + "   ");
        float descBaseline = baseline + dp2px(40);
        RectF rectF = new RectF(mCenterX - descLen / 2, descBaseline - textSize, mCenterX + descLen / 2,
                descBaseline);
        canvas.drawRoundRect(rectF, 20, 20, mPaint);
        // Places the baseline so the middle of the font's top-to-bottom extent meets the badge's
        // middle.
        float textY = (rectF.bottom + rectF.top - fm2.bottom - fm2.top) / 2;
        mPaint.setColor(Color.WHITE);
        canvas.drawText(creditDescription, mCenterX, textY, mPaint);

        // 空气质量 + 问号
        mPaint.setColor(Color.parseColor("#FF635B5B"));
        mPaint.setTextSize(sp2px(14));
        canvas.drawText(HEADER_TEXT, mCenterX, rectF.bottom + dp2px(20), mPaint);
        float textLen2 = mPaint.measureText(HEADER_TEXT);
        mPaint.setColor(Color.parseColor("#FFB9B9B9"));
        // This local margin hides the field; it is the gap between the header text and the circle.
        int margin = dp2px(2);
        int r = dp2px(7);
        // Circle center lies right of the centered header: half its width, plus the gap, plus the
        // radius.
        float v2 = mCenterX + textLen2 / 2 + r + margin;
        Paint.FontMetrics fm3 = mPaint.getFontMetrics();
        float textSize2 = fm3.bottom - fm3.top;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp2px(1));
        // Raised by a quarter of the line height so the circle lines up with the middle of the
        // header glyphs.
        canvas.drawCircle(v2, rectF.bottom + dp2px(20) - textSize2 / 4, r, mPaint);
        mPaint.setTextSize(sp2px(12));
        mPaint.setStyle(Paint.Style.FILL);
        // Shares the header's baseline; the center alignment set earlier puts the mark at the
        // circle's center.
        canvas.drawText("?", v2, rectF.bottom + dp2px(20), mPaint);
    }

    /**
     * 绘制叶子光效
     */
    private void drawLeaf(Canvas canvas) {
        // Draws the leaf with its left edge at mArcTextRectF's center, which after the label loop
        // equals mCenterX, above the ring top. Any exception, such as a null bitmap, is caught and
        // printed, so onDraw continues with the value and badge.
        try {
            canvas.save();
            canvas.rotate(20f, mCenterX, mCenterY);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_air_leaf);
            canvas.rotate(-20f, mCenterX, bitmap.getHeight() / 2);
            canvas.drawBitmap(bitmap,
                    mArcTextRectF.centerX(),
                    mRectFCalibrationFArc.top - bitmap.getHeight() / 2 - mCalibrationWidth * 2, mPaint);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the cap at the end of the progress arc. From the arc's top (270 degrees), three
     * rotations of (240 - 2·toAngle)/6 total toAngle - 120, landing at 150 + toAngle; this equals
     * the start only because 150 is 270 minus half of 240. For toAngle 80 the int cast gives 13,
     * so the cap sits at 231 degrees.
     */
    private void drawProgressCap(Canvas canvas, float toAngle) {
        int r = mProgressWidth / 2 + dp2px(4);
        canvas.save();
        int sectionCurrentAngle = (int) ((mSweepAngle - toAngle * 2) / mSection);
        for (int i = 0; i < mSection / 2; i++) {
            canvas.rotate(-sectionCurrentAngle, mCenterX, mCenterY);
        }
        mProgressCapPaint.setColor(Color.WHITE);
        mProgressCapPaint.setStyle(Paint.Style.FILL);
        // A filled white disc, then a 1px light-gray outline of the same radius.
        canvas.drawCircle(mCenterX, mRectFProgressArc.top, r, mProgressCapPaint);
        mProgressCapPaint.setColor(Color.parseColor("#FFE4E4E4"));
        mProgressCapPaint.setStyle(Paint.Style.STROKE);
        mProgressCapPaint.setStrokeWidth(1f);
        canvas.drawCircle(mCenterX, mRectFProgressArc.top, r, mProgressCapPaint);
        canvas.restore();
    }

    /**
     * Maps a value to degrees with uneven scales per 40-degree section: 0–200 spans four sections
     * (0.8 per unit), 200–300 one (0.4), 300–500 one (0.2), and above 500 the full 240. For
     * example, 250 gives 160 + 50·40/100 = 180, and 400 gives 200 + 100·40/200 = 220. Negative
     * input is not clamped here.
     */
    private float calculateRelativeAngleWithValue(int value) {
        int sectionCount = mSection;
        int availableSweepAngle = mSweepAngle;
        float split = availableSweepAngle * 1.0F / sectionCount;
        if (value > MAX_VALUE) {
            return availableSweepAngle;
        }
        if (value > 300) {
            float remainingPercent = value - 300;
            float partAngle = remainingPercent * split / 200;
            return 5 * split + partAngle;
        }
        if (value > 200) {
            float remainingPercent = value - 200;
            float partAngle = remainingPercent * split / 100;
            return 4 * split + partAngle;
        }
        float remainingPercent = value;
        float partAngle = remainingPercent * (4 * split) / 200;
        return partAngle;
    }

    /**
     * Clamps to 0–500, stores the value in both fields and requests a redraw with postInvalidate,
     * which may be called off the UI thread. The early return compares the raw argument, so
     * passing 600 when 500 is stored still clamps and redraws.
     */
    public void setAirQualityValue(int value) {
        if (mSolidCreditValue == value) {
            return;
        }
        if (value < MIN_VALUE) {
            value = MIN_VALUE;
        } else if (value > MAX_VALUE) {
            value = MAX_VALUE;
        }

        mSolidCreditValue = value;
        mCreditValue = value;
        postInvalidate();
    }

    /**
     * The level text from WeatherUtil for the clamped value, shown inside the badge.
     */
    private String calculateCreditDescription() {
        return WeatherUtil.getAQILevelText(mSolidCreditValue);
    }

}
