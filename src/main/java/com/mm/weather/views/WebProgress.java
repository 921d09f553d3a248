/*
 * setWebProgress clamps and stores the value and shows the bar again if needed. onDraw fills that
 * share of the width, and hide() takes the bar out of the layout.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mm.weather.R;

/**
 * Thin loading bar over a web page: setWebProgress(0..100) fills it from the left; hide() removes
 * it once the page has loaded.
 */
public class WebProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /**
     * A page that starts loading again (progress below 100) shows the bar again.
     */
    public void setWebProgress(int progress) {
        // Example: 120 becomes 100, and -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, 100));
        // Reaching 100 never hides the bar by itself; only hide() does.
        if (mProgress < 100 && getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: progress 50 fills the left half of the width.
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
