/*
 * Row of page-indicator dots for a ViewPager. attachToViewpager stores the pager, registers this
 * view as its page listener and reads the page count; onPageSelected records the selected index
 * and redraws. onDraw centres count filled circles horizontally, using the selected paint for the
 * current page and the other paint for the rest. When setNeedLocationIconAtFirst(true) is set and
 * the first page's cityCode ends with "located", the first dot becomes a location bitmap instead.
 * updateCount must be called when the adapter's page count changes, because the count is otherwise
 * read only once.
 */
package com.mm.weather.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.mm.weather.R;
import com.mm.weather.adapter.CustomViewStatePagerAdapter;
import com.mm.weather.fragment.WeatherFragment;
import com.mm.weather.utils.DisplayUtil;

public class BezierBannerDot extends View implements ViewPager.OnPageChangeListener {

    private Paint mCirclePaint,mCirclePaint2;
    private Paint mLocatedIconPaint;
    private Bitmap selectedBm;
    private Bitmap unselectedBm;
    private int mSelectedColor;
    private int mUnSelectedColor;
    private int count;
    private boolean mNeedLocationIconAtFirst=false;

    /**
     * 圆点之间间隔
     */
    private float mDotMargin = DisplayUtil.dip2px(getContext(), 2);

    /**
     * 圆的半径
     */
    private float mRadius = 30;

    /**
     * 当前选中位置
     */
    private int mSelectedIndex = 0;
    private ViewPager mViewPager;

    private void initPaint() {
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(mSelectedColor);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(true);

        mCirclePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint2.setColor(mUnSelectedColor);
        mCirclePaint2.setStyle(Paint.Style.FILL);
        mCirclePaint2.setAntiAlias(true);
        mCirclePaint2.setDither(true);

        mLocatedIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLocatedIconPaint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
    }

    private void initattrs(AttributeSet attrs) {
        TypedArray btypedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.BezierBannerDot);
        // Indices 0, 1 and 2 are positions within R.styleable.BezierBannerDot; the defaults are
        // opaque white for selected and grey for unselected.
        mSelectedColor = btypedArray.getColor(0, 0xFFFFFFFF);
        mUnSelectedColor = btypedArray.getColor(2, 0xFFaaaaaa);
        mRadius = btypedArray.getDimension(1, mRadius);
        btypedArray.recycle();
    }

    public BezierBannerDot(Context context) {
        this(context, null);
    }

    public BezierBannerDot(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierBannerDot(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initattrs(attrs);
        initPaint();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With a 30 px radius and no padding this comes to 90 px: room for a 60 px dot plus half a
        // radius above and below.
        int suggestedMinimum = (int) (mRadius * 3 + getPaddingTop() + getPaddingBottom());
        if (mode == MeasureSpec.EXACTLY) {
            height = height;
        } else if (mode == MeasureSpec.AT_MOST) {
            // Under AT_MOST the height is capped at the suggested minimum, for example min(200,
            // 90) = 90; under UNSPECIFIED the spec size is used unchanged. The width always takes
            // the spec size.
            height = Math.min(height, suggestedMinimum);
        }

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before a pager is attached or when there is a single page; with zero
        // pages the loop below draws nothing.
        if (mViewPager == null || count == 1) {
            return;
        }
        boolean isLocatedPoint = false;
        if(isNeedLocationIconAtFirst()){
            // Requires the adapter to be a CustomViewStatePagerAdapter whose first view is a
            // WeatherFragment.WeatherView, since both casts are unchecked.
            CustomViewStatePagerAdapter pagerAdapter = (CustomViewStatePagerAdapter)mViewPager.getAdapter();
            if (pagerAdapter != null && pagerAdapter.getCount() > 0
                    && ((WeatherFragment.WeatherView)pagerAdapter.getView(0)).cityCode != null
                    && ((WeatherFragment.WeatherView)pagerAdapter.getView(0)).cityCode.endsWith("located")) {
                isLocatedPoint = true;
            }
        }

        canvas.save();
        // Shifts the origin by the padding so the centres from getCenterPointAt are measured
        // inside it; restore undoes the shift.
        canvas.translate(getPaddingLeft(), getPaddingTop());

        for (int i = 0; i < count; i++) {
            float centerPointAt = getCenterPointAt(i);
            if (isLocatedPoint && i == 0) {
                Bitmap bm = getLocatedBitmap(i == mSelectedIndex);
                // Centres the bitmap on the dot's centre point, both horizontally and vertically
                // within the measured height.
                canvas.drawBitmap(bm, centerPointAt - bm.getWidth() / (float) (2),
                        getMeasuredHeight() / 2.0f - bm.getHeight() / 2.0f, mLocatedIconPaint);
            } else {
                canvas.drawCircle(centerPointAt, getMeasuredHeight() / 2.0f, mRadius,
                        i == mSelectedIndex ? mCirclePaint : mCirclePaint2);
            }
        }
        canvas.restore();
    }

    // 获取第position个圆心所在位置
    private float getCenterPointAt(int position) {
        //所有圆的直径之和
        float diameterSumAllRound = count * mRadius * 2;
        //所有圆与圆之间间隔之和
        float totalMarginBetweenEveryTwoRound = mDotMargin * count * 2;
        //所有圆所能占用的长度
        float totalLenthOfAllRound = diameterSumAllRound + totalMarginBetweenEveryTwoRound;
        //开始绘制圆的开始位置
        float startDrawLocationOffset = getMeasuredWidth() / 2.0f - totalLenthOfAllRound / 2.0f;

        // Each dot gets one margin on both sides, so neighbouring centres are 2r + 2m apart. For
        // example, with count 3, r 30, m 6 and width 600: total = 180 + 36 = 216, start = 300 −
        // 108 = 192, and the centres are 228, 300 and 372, so the middle dot sits at the view's
        // centre.
        return startDrawLocationOffset + position * 2 * mRadius + mRadius // 第position个圆左边的距离加上自己半径，得到就是自己的圆心到开始时刻圆心的距离
                + position * 2 * mDotMargin + mDotMargin;// 最后的这个整体偏移量

    }

    public void attachToViewpager(ViewPager viewPager) {
        try {
            // The pager and listener are set before the count is read, so if getAdapter() fails
            // the listener stays registered while count keeps its old value; the exception is only
            // printed.
            mViewPager = viewPager;
            viewPager.addOnPageChangeListener(this);
            count = viewPager.getAdapter().getCount();
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the selected index changes; scroll callbacks are ignored, so the highlight jumps
        // rather than sliding.
        mSelectedIndex = position;
        invalidate();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public boolean isNeedLocationIconAtFirst() {
        return mNeedLocationIconAtFirst;
    }

    public void setNeedLocationIconAtFirst(boolean needLocationIconAtFirst) {
        mNeedLocationIconAtFirst = needLocationIconAtFirst;
    }

    private Bitmap getLocatedBitmap(boolean active) {
        if (active) {
            // Each bitmap is decoded once and cached, and decoded again only if it has been
            // recycled.
            if (selectedBm == null || selectedBm.isRecycled()) {
                selectedBm = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_located);
            }
            return selectedBm;
        } else {
            if (unselectedBm == null || unselectedBm.isRecycled()) {
                unselectedBm = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_located_unselected);
            }
            return unselectedBm;
        }
    }

    public void updateCount() {
        try {
            // Before attachToViewpager the pager is null, so the exception is caught and count
            // stays unchanged.
            count = mViewPager.getAdapter().getCount();
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
