/*
 * Draws a background bitmap at the origin and then a bubble bitmap at the public bubbleX/bubbleY
 * offset. Both bitmaps are decoded once, when the view is constructed.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.mm.weather.R;

public class PlaneView extends View {
    public Bitmap back = BitmapFactory.decodeResource(getResources(), R.drawable.planeview_bg);
    public Bitmap bubble = BitmapFactory.decodeResource(getResources(), R.drawable.planeview_red);
    /**
     * Callers set these pixel offsets directly; the view only redraws at the new position after an
     * invalidate.
     */
    public float bubbleX;
    public float bubbleY;

    public PlaneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(this.back, 0.0F, 0.0F, null);
        canvas.drawBitmap(this.bubble, this.bubbleX, this.bubbleY, null);
    }
}
