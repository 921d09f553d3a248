/*
 * setData copies the items, resets the pick to the first bar and requests layout, since the width
 * follows the item count. onMeasure sizes the view, and onTouchEvent turns a tap's x into a column
 * index. onDraw splits the height into three bands: the hint box on top, the bars in the middle
 * and the labels at the bottom.
 */
package com.mm.weather.views.TravelChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart of a series of items, one 24dp column each: a bar as high as the item's y share of the
 * chart (0..1), its x label below, and over the picked bar (the first one until a bar is tapped)
 * the item's hint.
 */
public class TravelChart extends View {

    public interface IItem {
        CharSequence getXHint();

        CharSequence getXLabel();

        /** Bar height as a share of the chart's height, 0..1. */
        Float getYAxis();
    }

    /**
     * Holder that setData reads its items from.
     */
    public static class DefaultData {
        public List<IItem> list = new ArrayList<>();
    }

    private final float mDensity;
    private final float mColumnWidth;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPickedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHintBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<IItem> mItems = new ArrayList<>();
    /**
     * Index into mItems of the highlighted bar, whose hint is shown.
     */
    private int mPicked;

    public TravelChart(Context context) {
        this(context, null);
    }

    public TravelChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mColumnWidth = 24 * mDensity;
        mBarPaint.setColor(Color.parseColor("#66FFFFFF"));
        mPickedPaint.setColor(Color.WHITE);
        mLabelPaint.setColor(Color.parseColor("#B3FFFFFF"));
        mLabelPaint.setTextSize(10 * mDensity);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mHintPaint.setColor(Color.parseColor("#FF333333"));
        mHintPaint.setTextSize(11 * mDensity);
        mHintPaint.setTextAlign(Paint.Align.CENTER);
        mHintBgPaint.setColor(Color.WHITE);
    }

    public void setData(DefaultData data) {
        // A copy, so later changes to data.list do not reach the chart until setData is called
        // again.
        mItems = new ArrayList<>(data.list);
        mPicked = 0;
        // The width depends on the item count, so layout must run again, not only a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : (int) (mItems.size() * mColumnWidth);
        // The height defaults to 160dp unless the parent limits it.
        setMeasuredDimension(width, resolveSize((int) (160 * mDensity), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taking the down event is what makes the later up event arrive.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !mItems.isEmpty()) {
            // Example: x = 100px with 48px columns picks index 2. Taps right of the last bar pick
            // the last one.
            mPicked = Math.max(0, Math.min(mItems.size() - 1, (int) (event.getX() / mColumnWidth)));
            invalidate();
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) return;
        // Label band: twice the label text size. Hint band: 2.2 times the hint text size. The bars
        // grow up from the top of the label band through chartHeight.
        float labelHeight = mLabelPaint.getTextSize() * 2;
        float hintHeight = mHintPaint.getTextSize() * 2.2f;
        float bottom = getHeight() - labelHeight;
        float chartHeight = bottom - hintHeight;
        // Bars are half a column wide with fully round ends.
        float barHalf = mColumnWidth / 4;
        for (int i = 0; i < mItems.size(); i++) {
            IItem item = mItems.get(i);
            Float share = item.getYAxis();
            // A missing share draws nothing, and shares outside 0..1 are clamped.
            float height = chartHeight * Math.max(0f, Math.min(1f, share == null ? 0f : share));
            float centerX = (i + 0.5f) * mColumnWidth;
            mRect.set(centerX - barHalf, bottom - height, centerX + barHalf, bottom);
            canvas.drawRoundRect(mRect, barHalf, barHalf, i == mPicked ? mPickedPaint : mBarPaint);
            CharSequence label = item.getXLabel();
            if (label != null && label.length() > 0) {
                // The label's baseline sits half a text size above the bottom edge.
                canvas.drawText(label.toString(), centerX, getHeight() - mLabelPaint.getTextSize() / 2, mLabelPaint);
            }
        }
        CharSequence hint = mItems.get(mPicked).getXHint();
        if (hint != null && hint.length() > 0) {
            String text = hint.toString();
            // The box is the text width plus 6dp of padding on each side.
            float halfWidth = mHintPaint.measureText(text) / 2 + 6 * mDensity;
            // Centred over the picked bar but kept inside the view. Example: over the first bar, a
            // wide box shifts right until its left edge is at 0.
            float centerX = Math.max(halfWidth, Math.min(getWidth() - halfWidth, (mPicked + 0.5f) * mColumnWidth));
            mRect.set(centerX - halfWidth, 0, centerX + halfWidth, hintHeight * 0.8f);
            canvas.drawRoundRect(mRect, 4 * mDensity, 4 * mDensity, mHintBgPaint);
            // Subtracting half of ascent plus descent from the box centre centres the text
            // vertically.
            canvas.drawText(text, centerX, mRect.centerY() - (mHintPaint.ascent() + mHintPaint.descent()) / 2, mHintPaint);
        }
    }
}
