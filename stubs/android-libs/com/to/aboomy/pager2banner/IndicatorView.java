/*
 * Replacement for Pager2Banner's IndicatorView (the library is not served): a row of round dots,
 * one per banner page, the current page's dot in the selected colour and radius.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.GRAY;
    private int selectedColor = Color.WHITE;
    private float radius;
    private float selectedRadius;
    private float spacing;
    private RelativeLayout.LayoutParams params;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        super(context);
        radius = selectedRadius = dp(3);
        spacing = dp(6);
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        this.selectedColor = color;
        invalidate();
        return this;
    }

    /** Radius in dp. */
    public IndicatorView setIndicatorRadius(float radius) {
        this.radius = dp(radius);
        requestLayout();
        return this;
    }

    /** Radius of the current page's dot, in dp. */
    public IndicatorView setIndicatorSelectedRadius(float radius) {
        this.selectedRadius = dp(radius);
        requestLayout();
        return this;
    }

    /** Gap between dots, in dp. */
    public IndicatorView setIndicatorSpacing(float spacing) {
        this.spacing = dp(spacing);
        requestLayout();
        return this;
    }

    /** The dots are always drawn as circles (style 0). */
    public IndicatorView setIndicatorStyle(int style) {
        // The style argument is dropped here, so every style value gives the same dots. The
        // library's IndicatorView draws other shapes for its other styles, such as dashes or
        // bezier dots.
        return this;
    }

    /** Where the banner places the indicator. */
    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        this.params = params;
        return this;
    }

    RelativeLayout.LayoutParams getParams() {
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        return params;
    }

    void setCount(int count) {
        this.count = count;
        requestLayout();
    }

    void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float max = Math.max(radius, selectedRadius);
        int width = count == 0 ? 0 : (int) Math.ceil(count * 2 * max + (count - 1) * spacing);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) Math.ceil(2 * max), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.max(radius, selectedRadius);
        for (int i = 0; i < count; i++) {
            boolean selected = i == current;
            paint.setColor(selected ? selectedColor : color);
            canvas.drawCircle(max + i * (2 * max + spacing), max, selected ? selectedRadius : radius, paint);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
