/*
 * Draws a rotatable compass image and, when enabled by the first styleable attribute, up to three
 * pairs of icons placed around the dial at eight 45-degree positions. updateDirection stores the
 * rotation, the three direction indices and which icon is selected, then triggers onDraw. onDraw
 * rotates the whole canvas by the direction, draws the compass drawable, then steps round the
 * eight positions, drawing unselected icons immediately and recording the selected one through
 * setSelect. The recorded icon is drawn last, after rotating back to its position, so it sits
 * above the others.
 */
package com.mm.weather.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mm.weather.R;

@SuppressLint("AppCompatCustomView")
public class CompassView extends ImageView {
    private Drawable compass;
    private float mDirection;
    // 画笔
    private Paint paint;
    /**
     * Direction indices 0–7 for the three icon kinds; select is 0, 1 or 2 for which kind is
     * highlighted, or -1 for none.
     */
    private int caishen,fushen,xishen,select;
    private boolean isShow;
    /**
     * Each kind has two bitmaps: the first drawn normally, the second when that kind is selected.
     */
    private Bitmap cai1,cai2,fu1,fu2,xi1,xi2;
    private Bitmap selectType;
    private int selectI;
    private int selectX,selectY;
    public CompassView(Context context) {
        super(context);
        init(context, null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CompassView);
            isShow = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
        // 方向角度为0
        mDirection = 0;
        // 默认图标
        compass = null;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        cai1 = BitmapFactory.decodeResource(getResources(), R.drawable.caishen1_small);
        cai2 = BitmapFactory.decodeResource(getResources(), R.drawable.caishen2_small);
        fu1 = BitmapFactory.decodeResource(getResources(), R.drawable.fushen1_small);
        fu2 = BitmapFactory.decodeResource(getResources(), R.drawable.fushen2_small);
        xi1 = BitmapFactory.decodeResource(getResources(), R.drawable.xishen1_small);
        xi2 = BitmapFactory.decodeResource(getResources(), R.drawable.xishen2_small);


    }
    /**
     * Only records the icon and its position; drawing it is deferred to the end of onDraw.
     */
    private void setSelect(Canvas canvas,int x, int y,int i,Bitmap select){
        selectI=i;
        selectType=select;
        selectX=x;
        selectY=y;
    }
    @Override
    public void onDraw(Canvas canvas) {
        if (compass == null) {
            compass = getDrawable();
        }
        // Bounds use the width for both sides, so the compass is drawn as a square.
        compass.setBounds(0, 0, getWidth(), getWidth());
        canvas.save();
        // Rotates about the view centre; the matching restore runs on both return paths.
        canvas.rotate(mDirection, getWidth() / 2.0F, getHeight() / 2.0F);
        compass.draw(canvas);
        if (!isShow) {
            canvas.restore();
            return;
        }
        // 如果有选择的方位，才绘制（select >=0).
        if (select != -1) {
            int width = getMeasuredWidth();//View 的宽度
            int height = getMeasuredHeight();//View 的高度

            int cwidth = width / 2;//View 的原点x坐标
            int cheight = height / 2;//View 的原点y坐标

            int margin=Math.min(cwidth,cheight);
            int x=cwidth-cai1.getWidth()/2;
            // Icons sit at the top edge of the dial, centred horizontally; rotating the canvas
            // moves that top spot round to each position.
            int y=cheight-margin;


            for(int i=0;i<8;i++){
                x=cwidth-cai1.getWidth()/2;
                if(i==caishen){
                    if(select==0){
                        setSelect(canvas,x,y,i,cai2);
                    }else{
                        canvas.drawBitmap(cai1, x, y, paint);
                    }
                }



                if(i==fushen){
                    // When two kinds share a position the later one is shifted 40px right so they
                    // do not overlap.
                    if(fushen==caishen){
                        x+=40;
                    }
                    if(select==1){
                        setSelect(canvas,x,y,i,fu2);
                    }else {
                        canvas.drawBitmap(fu1, x, y, paint);
                    }
                }

                if(i==xishen){
                    if(xishen==fushen||xishen==caishen){
                        x+=40;
                    }
                    if(select==2){
                        setSelect(canvas,x,y,i,xi2);
                    }else {
                        canvas.drawBitmap(xi1, x, y, paint);
                    }
                }

                // After eight 45-degree turns the canvas is back to its starting angle, which the
                // rotation below relies on.
                canvas.rotate(45, cwidth, cheight);
            }
            //唤醒对应的选择方位图标
            canvas.rotate(selectI*45, cwidth, cheight);
            // If select matched no kind at any position, selectType keeps its earlier value, which
            // is null until some kind has been selected.
            canvas.drawBitmap(selectType, selectX, selectY, paint);

        }
        canvas.restore();

    }

    // 清除图标
    public void setCompass() {
        compass = null;
    }

    /**
     * Store every value before invalidate so the next onDraw sees a consistent set.
     */
    public void updateDirection(float direction,int cai,int fu,int xi,int select) {
        mDirection = direction;
        caishen=cai;
        fushen=fu;
        xishen=xi;
        this.select=select;
        invalidate();
    }

}
