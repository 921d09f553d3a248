package com.mm.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sun and moon card: the sun on a dashed arc from sunrise (left) to sunset (right) at the current
 * time, with the part of the day passed filled in; the moon on an inner arc from moonrise to
 * moonset (across midnight when it sets before it rises) with its phase name; a windmill turning
 * faster with a higher wind scale while the page is resumed.
 */
public class AstroView extends View {
    /** The windmill turns in steps of 50 ms. */
    private static final long FRAME_MS = 50;
    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})");

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMoonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mSunRect = new RectF();
    private final RectF mMoonRect = new RectF();
    private final Path mFillPath = new Path();
    private final float mDensity;

    private String mSunrise = "";
    private String mSunset = "";
    private String mMoonRise = "";
    private String mMoonDown = "";
    private String mMoonPhase = "";
    private int mWindScale;
    private float mMillAngle;
    private long mLastFrameTime;
    private boolean mTurning;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) return;
            long now = System.currentTimeMillis();
            // 30° a second for each wind scale step, plus 30° so that calm air still turns it.
            mMillAngle = (mMillAngle + (now - mLastFrameTime) * 0.03f * (mWindScale + 1)) % 360;
            mLastFrameTime = now;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public AstroView(Context context) {
        this(context, null);
    }

    public AstroView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AstroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mDensity);
        mArcPaint.setColor(Color.parseColor("#80FFFFFF"));
        mArcPaint.setPathEffect(new DashPathEffect(new float[]{4 * mDensity, 4 * mDensity}, 0));
        mFillPaint.setColor(Color.parseColor("#33FFD36B"));
        mSunPaint.setColor(Color.parseColor("#FFFFC93C"));
        mMoonPaint.setColor(Color.parseColor("#FFE8EEF7"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(12 * mDensity);
        mMillPaint.setColor(Color.WHITE);
        mMillPaint.setStrokeWidth(1.5f * mDensity);
        mMillPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Times are "HH:mm" (a date before them is ignored). url, the moon's detail page, is opened by
     * the card's click, not here.
     */
    public void setData(String sunrise, String sunset, String moonRise, String moonDown, int windScale, String moonPhase, String url) {
        mSunrise = sunrise == null ? "" : sunrise;
        mSunset = sunset == null ? "" : sunset;
        mMoonRise = moonRise == null ? "" : moonRise;
        mMoonDown = moonDown == null ? "" : moonDown;
        mWindScale = Math.max(0, windScale);
        mMoonPhase = moonPhase == null ? "" : moonPhase;
        invalidate();
    }

    public void onResume() {
        if (!mTurning) {
            mTurning = true;
            mLastFrameTime = System.currentTimeMillis();
            postDelayed(mFrame, FRAME_MS);
        }
    }

    public void onPause() {
        mTurning = false;
        removeCallbacks(mFrame);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onPause();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (150 * mDensity), heightMeasureSpec));
    }

    /** Minutes after midnight of the last "H:mm" in the text, or -1. */
    private static int minutes(String time) {
        Matcher matcher = TIME.matcher(time);
        int result = -1;
        while (matcher.find()) {
            result = Integer.parseInt(matcher.group(1)) * 60 + Integer.parseInt(matcher.group(2));
        }
        return result;
    }

    /** Share of the span from start to end that has passed at now, in 0..1; a span past midnight wraps. */
    private static float passed(int start, int end, int now) {
        if (start < 0 || end < 0) return 0;
        int span = (end - start + 1440) % 1440;
        if (span == 0) return 0;
        int gone = (now - start + 1440) % 1440;
        // Outside the span: a same-day span (the sun) is over after its end (1) and not begun
        // before its start (0); a span across midnight (the moon) is simply not up (0).
        return gone > span ? (now >= start && start < end ? 1 : 0) : gone / (float) span;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 20 * mDensity;
        float textHeight = mTextPaint.getTextSize() * 1.5f;
        float baseY = getHeight() - textHeight;
        float radiusY = baseY - pad;
        mSunRect.set(pad, pad, getWidth() - pad, baseY + radiusY);
        float inset = Math.min(mSunRect.width(), mSunRect.height()) / 5;
        mMoonRect.set(mSunRect.left + inset, mSunRect.top + inset, mSunRect.right - inset, mSunRect.bottom - inset);

        Calendar now = Calendar.getInstance();
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);

        // Moon arc below the sun's, so the sun's fill stays on top.
        canvas.drawArc(mMoonRect, 180, 180, false, mArcPaint);
        float moon = passed(minutes(mMoonRise), minutes(mMoonDown), nowMinutes);
        if (moon > 0 && moon < 1) {
            double angle = Math.toRadians(180 + 180 * moon);
            canvas.drawCircle(mMoonRect.centerX() + (float) Math.cos(angle) * mMoonRect.width() / 2,
                    mMoonRect.centerY() + (float) Math.sin(angle) * mMoonRect.height() / 2, 6 * mDensity, mMoonPaint);
        }

        canvas.drawArc(mSunRect, 180, 180, false, mArcPaint);
        float sun = passed(minutes(mSunrise), minutes(mSunset), nowMinutes);
        if (sun > 0) {
            mFillPath.reset();
            mFillPath.moveTo(mSunRect.left, mSunRect.centerY());
            mFillPath.arcTo(mSunRect, 180, 180 * sun);
            double angle = Math.toRadians(180 + 180 * sun);
            float sunX = mSunRect.centerX() + (float) Math.cos(angle) * mSunRect.width() / 2;
            mFillPath.lineTo(sunX, mSunRect.centerY());
            mFillPath.close();
            canvas.drawPath(mFillPath, mFillPaint);
            if (sun < 1) {
                canvas.drawCircle(sunX, mSunRect.centerY() + (float) Math.sin(angle) * mSunRect.height() / 2, 8 * mDensity, mSunPaint);
            }
        }
        canvas.drawLine(mSunRect.left - pad / 2, mSunRect.centerY(), mSunRect.right + pad / 2, mSunRect.centerY(), mArcPaint);

        float textY = getHeight() - mTextPaint.descent();
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("日出 " + mSunrise, mSunRect.left, textY, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("日落 " + mSunset, mSunRect.right, textY, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mMoonPhase, mSunRect.centerX(), textY, mTextPaint);

        drawWindmill(canvas, mSunRect.left + inset / 2, mSunRect.centerY() - 14 * mDensity);
    }

    private void drawWindmill(Canvas canvas, float hubX, float hubY) {
        float blade = 10 * mDensity;
        canvas.drawLine(hubX, hubY, hubX, hubY + 14 * mDensity, mMillPaint);
        for (int i = 0; i < 3; i++) {
            double angle = Math.toRadians(mMillAngle + i * 120);
            canvas.drawLine(hubX, hubY, hubX + (float) Math.cos(angle) * blade, hubY + (float) Math.sin(angle) * blade, mMillPaint);
        }
    }
}
