/*
 * Draws a check mark as two round-capped green strokes whose end points are fractions of the
 * view's current width and height, so the tick scales with whatever size layout gives the view.
 */
package com.mm.common.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The tick of the dialog's success state: a green check mark drawn across the view.
 */
public class SuccessTickView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#A5DC86"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The stroke is a tenth of the shorter side, e.g. 10 px in a 100x120 view, so the line
        // weight keeps pace with the tick's size.
        mPaint.setStrokeWidth(Math.min(w, h) / 10f);
        // The short arm runs from the left middle down to the low vertex at 42% across and 72%
        // down; the long arm then rises from that same vertex to the upper right.
        canvas.drawLine(w * 0.2f, h * 0.5f, w * 0.42f, h * 0.72f, mPaint);
        canvas.drawLine(w * 0.42f, h * 0.72f, w * 0.8f, h * 0.3f, mPaint);
    }
}
