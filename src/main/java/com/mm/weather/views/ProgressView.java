/*
 * Each setter stores one value and invalidates, and onDraw rebuilds the whole ring from those
 * fields at every draw. All sizes are fractions of the view's shorter side, so the ring stays
 * round in a non-square view.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mm.weather.utils.WeatherUtil;

/**
 * AQI ring: a grey track with an arc of aqi / maxCount (full at or above maxCount) in the AQI
 * level's colour, and in its middle the AQI value over the level text, unless setNoText was called.
 */
public class ProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mAqi;
    /**
     * The AQI that fills the whole arc.
     */
    private int mMaxCount = 100;
    private String mLevel = "";
    private boolean mShowText = true;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAqi(int aqi) {
        mAqi = aqi;
        invalidate();
    }

    public void setCrrentLevel(String level) {
        mLevel = level;
        invalidate();
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        invalidate();
    }

    public void setNoText() {
        mShowText = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        // The oval is inset by the stroke width so the thick arc stays inside the view.
        mOval.set(stroke, stroke, size - stroke, size - stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(0xFFE0E0E0);
        // Android angles run clockwise from 3 o'clock, so a 270° sweep from 135° goes from lower
        // left over the top to lower right, leaving a gap at the bottom.
        canvas.drawArc(mOval, 135, 270, false, mPaint);
        mPaint.setColor(ContextCompat.getColor(getContext(), WeatherUtil.getAQIColor(mAqi)));
        // Example: AQI 50 with max 100 sweeps 135°, while AQI 150 is held at the full 270°.
        canvas.drawArc(mOval, 135, 270 * Math.min(1f, (float) mAqi / mMaxCount), false, mPaint);
        if (!mShowText) return;
        // The same paint draws the text, so the text keeps the AQI colour and only the style
        // changes.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(size / 4);
        canvas.drawText(String.valueOf(mAqi), size / 2, size / 2, mPaint);
        mPaint.setTextSize(size / 6);
        // The value's baseline sits at the centre, and the level text is a quarter of the size
        // lower.
        canvas.drawText(mLevel, size / 2, size / 2 + size / 4, mPaint);
    }
}
