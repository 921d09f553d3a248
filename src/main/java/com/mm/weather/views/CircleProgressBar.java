/*
 * Draws a circular progress indicator: a white full ring, a two-colour gradient arc that covers
 * progress / maxProgress of the circle starting at twelve o'clock, and the progress number with
 * "%" in the centre. All drawing happens in onDraw from the two int fields; the setters only store
 * values and request a redraw, either directly from the UI thread or via postInvalidate from other
 * threads.
 */
package com.mm.weather.views;

import app.math.TextMathUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    private static final int[] SECTION_COLORS = { 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000 };
    Paint paint = new Paint();
    private int maxProgress = 100;//最大进度是100
    private int progress = 0; //当前进度是0
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    RectF oval=new RectF();
    public int getMaxProgress() {
        return maxProgress;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w=this.getWidth();
        int h=this.getHeight();
        int r;
        // Uses the smaller side so the circle fits; drawing stays in the top-left square of that
        // size.
        if (w>h){
            r=h;
        }else {
            r=w;
        }
        w=h=r;
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        canvas.drawColor(Color.TRANSPARENT);//绘制背景为透明色

        //画外部的白色圈
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);

        // Inset by 2px, half the 4px stroke width, so the ring's outer edge stays inside the view.
        oval.left = 2;
        oval.top = 2;
        oval.right = w-2;
        oval.bottom = h-2;

        canvas.drawArc(oval, -90, 360, false, paint);  //画圆弧

        int[] color = {Color.parseColor("#FFE16E"),Color.parseColor("#51CB3A")};

        float[] position = new float[2];
        position[0] = 0;
        // Stretches the gradient over just the covered fraction, e.g. progress 25 of 100 puts the
        // second colour at 0.25 of the sweep.
        position[1] =  (float) progress/maxProgress * 1.0f;

        SweepGradient sweepGradient = new SweepGradient(w / 2, h  / 2 , color, position);//渐变位置
        paint.setShader(sweepGradient);


        canvas.drawArc(oval, -90, 360 *((float)progress/maxProgress), false, paint);  //根据进度画圆弧
        // Cleared so the text below is painted in its solid colour, not the gradient.
        paint.setShader(null);

        //设置文字
        paint.setColor(Color.rgb(87,135,182));
        paint.setStrokeWidth(1);
        // Shows the raw progress value, so with maxProgress 200 and progress 100 it reads "100%"
        // while the arc covers half.
        String text = TextMathUtils.appendIntAndString(new StringBuilder(), progress, "%");
        int textHeight = h/4;//根据view高度获取一个合适的文字大小
        paint.setTextSize(textHeight);
        int   textWidth = (int) paint.measureText(text, 0, text.length());//最后一个参数是测量它确切的长度
        paint.setStyle(Paint.Style.FILL);

        // Text is left-aligned by default, so subtracting half the measured width centres it;
        // adding half the text size approximately centres it vertically.
        canvas.drawText(text, w/2 - textWidth/2, h/2+textHeight/2, paint); // 画出进度百分比
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        this.invalidate();
    }
    /**
     * For background threads: postInvalidate queues the redraw on the UI thread, whereas
     * setProgress calls invalidate directly.
     */
    public void setProgressNotInUiThread(int progress){
        this.progress = progress;
        this.postInvalidate();
    }
}
