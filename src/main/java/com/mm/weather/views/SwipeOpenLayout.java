/*
 * A RelativeLayout that lets a vertical drag slide a body view downward, fading it and a head view
 * out while a bottom view fades in, and then snaps to fully shown or fully slid away.
 * dispatchTouchEvent decides per gesture whether events go to children or drive the drag; during a
 * drag the private setTranslationY applies damped finger movement, and on release startAnimator
 * finishes the motion. Both paths share the same translation and alpha rules and report alpha to
 * an OnRealVisibleListener. The child views are looked up in onFinishInflate, so touches and
 * animation calls before inflation finishes would hit null fields.
 */
package com.mm.weather.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mm.weather.R;

public class SwipeOpenLayout extends RelativeLayout {

    private View mHeadView;
    private ViewGroup mBodyView;
    private View mBottomView;
    private ValueAnimator mAnim;

    private float closeOrOpen = 0.05F;
    /**
     * Factor applied to each move delta before it shifts the body; a 40 px downward move gives
     * offY -40 and a 20 px shift.
     */
    private float damp = 0.5F;

    /**
     * Last raw pointer position; -1 after up or cancel means there is no previous sample.
     */
    private int lastX, lastY;
    /**
     * Last nonzero vertical delta, lastY minus rawY, so it is positive for upward movement and
     * keeps the previous direction when a move event has no vertical change.
     */
    private int offY;

    private NestedScrollView mScrollerLayout;
    private boolean mIsHaveScrolled = false;
    /**
     * When true, every event goes straight to the default dispatch.
     */
    private boolean isHint = false;
    private OnTopListener mOnTopListener;
    private OnRealVisibleListener mVisibleListener;
    /**
     * fullVisible becomes true when an animation ends at a nonzero target; isReportEvent makes
     * onVisible fire only once per change of that state.
     */
    private boolean fullVisible = false, isReportEvent =false;
    private float downX;
    private float downY;
    /**
     * Angle in degrees from horizontal above which a move counts as vertical.
     */
    private final float SLIDE_ANGLE = 45;
    private boolean isSlideDown;
    private boolean isSlideUp;

    public SwipeOpenLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public SwipeOpenLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setVisibleListener(OnRealVisibleListener listener) {
        this.mVisibleListener = listener;
    }

    private void init() {

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mHeadView = findViewById(R.id.head_bar);
        mBodyView = (ViewGroup) findViewById(R.id.navigationBar);
        mScrollerLayout = (NestedScrollView) findViewById(R.id.scrollerYellow);
        mBottomView = findViewById(R.id.recycleview_image);
        mBottomView.setAlpha(0f);
    }

    /**
     * Reports this layout as scrollable in both directions whatever its content.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return true;
    }

    /**
     * 是否完全可见
     */
    public boolean isFullVisible() {
        return fullVisible;
    }

    /**
     * Uses the body's layout top, not its translation.
     */
    private boolean headViewVisible() {
        return mBodyView.getTop() > 0;
    }

    /**
     * 判断屏幕坐标是否落在 view 的范围内
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = view.getMeasuredWidth() + left;
        int bottom = view.getMeasuredHeight() + top;
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    public interface OnTopListener {
        boolean isTop();
    }

    public SwipeOpenLayout setTopListener(OnTopListener topListener) {
        this.mOnTopListener = topListener;
        return this;
    }

    public boolean isTop() {
        return this.mOnTopListener != null && this.mOnTopListener.isTop();
    }

    public void hideHead() {

    }

    /**
     * Animates back only when the body has been slid down.
     */
    public void resetHead() {
        if (mBodyView.getTranslationY() > 0) {
            startAnimator(mBodyView.getTranslationY(), 0);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            hideHead();
        }
        // Exceptions from the default layout pass are printed and swallowed.
        try {
            super.onLayout(changed, left, top, right, bottom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from the body's layout top rather than its current translation.
     */
    public void startAnimator(int vH) {
        startAnimator(mBodyView.getTop(), vH);
    }

    public void startAnimator(float from, float to) {
        startAnimator(from, to, 500);
    }


    /**
     * Each frame moves the body by the value, moves the head up by a tenth of it and sets alpha to
     * 1 minus value over body height; with height 1000 and value 250 the head sits at -25, body
     * and head alpha 0.75 and bottom alpha 0.25. A running animation is cancelled first, and the
     * height is read once at start.
     */
    public void startAnimator(float from, float to, long duration) {
        final int vH = mBodyView.getMeasuredHeight();
        if (mAnim != null && mAnim.isRunning())
            mAnim.cancel();

        mAnim = ValueAnimator.ofFloat(from, to);
        mAnim.setDuration(duration);
        mAnim.setTarget(mBodyView);
        // Decelerates when returning to rest, accelerates when sliding away.
        mAnim.setInterpolator(to == 0f ? new DecelerateInterpolator() : new AccelerateInterpolator());
        mAnim.addUpdateListener(animation -> {

            float val = (float) animation.getAnimatedValue();
            mBodyView.setTranslationY(val);

            mHeadView.setTranslationY(-val / 10);
            float alpha = 1 - val / vH;
            mBodyView.setAlpha(alpha);
            mHeadView.setAlpha(alpha);
            mBottomView.setAlpha(1 - alpha);
            if (mVisibleListener != null)
                mVisibleListener.onAlphaChanged(alpha);
            // Visibility state changes only on a frame whose value equals the target.
            if (to == val) {
                fullVisible = to != 0f;
                if (fullVisible && !isReportEvent) {
                    isReportEvent = true;
                    if (mVisibleListener != null) {
                        mVisibleListener.onVisible(true);
                    }
                }
                if (!fullVisible && isReportEvent) {
                    isReportEvent = false;
                    if (mVisibleListener != null) {
                        mVisibleListener.onVisible(false);
                    }
                }

            }
        });
        mAnim.start();
    }

    public void cancleAnimator() {
        if (mAnim != null && mAnim.isRunning()) {
            mAnim.cancel();
        }
    }

    /**
     * Jumps to the resting state without animation; does nothing when already at rest.
     */
    public void reset() {
        //重置
        if (mBodyView.getTranslationY() == 0) {
            return;
        }
        if (mAnim != null && mAnim.isRunning()) {
            mAnim.cancel();
        }

        mBodyView.setTranslationY(0);
        mHeadView.setTranslationY(0);
        mBodyView.setAlpha(1f);
        mHeadView.setAlpha(1f);
        mBottomView.setAlpha(0f);
    }

    public void close() {

        if (mBodyView.getTranslationY() == 0) {
            return;
        }
        startAnimator(mBodyView.getTranslationY(), 0f);
    }

    public void open() {
        // Always starts from zero and targets this layout's height, not the body's.
        startAnimator(0f, getMeasuredHeight());
    }


    /**
     * Records whether the gesture scrolled, and on an upward fling (negative velocityY) while the
     * body's top is below zero animates it back.
     */
    public class MoreGestureListener implements GestureDetector.OnGestureListener {

        public boolean onDown(MotionEvent e) {
            mIsHaveScrolled = false;
            return false;
        }

        public void onShowPress(MotionEvent e) {

        }

        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            mIsHaveScrolled = true;
            return false;
        }

        public void onLongPress(MotionEvent e) {

        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (mBodyView.getTop() > 0) {
                if (velocityY < 0) {
                    startAnimator(mBodyView.getTop(), 0);
                }
            }
            return false;
        }
    }


    /**
     * 事件透传状态
     */
    private boolean canDispatchTouchEvent = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // While an animation runs every event is consumed so the finger cannot fight it.
        if (mAnim != null && mAnim.isRunning()) {
            return true;
        }
        int rawY = (int) event.getRawY();
        int rawX = (int) event.getRawX();
        //获取滚动距离
        int scroller = mScrollerLayout.getScrollY();
        if (isHint) {
            try {
                return super.dispatchTouchEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                cancleAnimator();//取消动画
                //处理状态
                if (isFullVisible() || scroller > 0) {
                    //公开该列的状态，由父列处理事件
                    canDispatchTouchEvent = true;
                    return super.dispatchTouchEvent(event);
                }
                // At rest children also see the down event, yet true is returned so this layout
                // keeps receiving the gesture.
                if (mBodyView.getTranslationY() == 0) {
                    //交由当前处理，如果返回 false ，则不再接受下次事件
                    canDispatchTouchEvent = true;
                    super.dispatchTouchEvent(event);
                } else {
                    //交由子类的处理，由下次事件判断是上下滑动还是左右滑动，在处理不同逻辑
                    canDispatchTouchEvent = false;
                }
                lastY = rawY;
                lastX = rawX;
                return true;

            case MotionEvent.ACTION_MOVE:
                // A first move after up or cancel has no previous sample, so the delta is zero.
                if (lastY == -1) {
                    offY = 0;
                } else {
                    if (lastY - rawY != 0) {
                        offY = lastY - rawY;
                    }
                }
                lastY = rawY;
                lastX = rawX;
                //求滑动角度
                float xMove = Math.abs(rawX - downX);
                float yMove = Math.abs(rawY - downY);

                //是否在角
                boolean IsSlide = (Math.round((float) (Math.asin(yMove / Math.sqrt(xMove * xMove + yMove * yMove)) / Math.PI * 180)) > SLIDE_ANGLE);

                isSlideDown = (float) rawY > downY && IsSlide;
                isSlideUp = (float) rawY < downY && IsSlide;
                //offY 判断 防止子不在 0 的状态 无法回弹
                boolean offShow = !(mBodyView.getTranslationY() == 0 && offY > -20);
                // Drag when moving down with the content at its top, or moving up while the body
                // is still displaced.
                if ((isSlideDown && scroller == 0 && offShow) || (isSlideUp && mBodyView.getTranslationY() > 0 && offShow)) {
                    //处理逻辑
                    //判断是 向下滑动并且触顶 （1）or 或者 向上划动并且未完全隐藏 （2）
                    //执行逻辑 1：向下滑动并且触顶 更新 translation 必须满足斜线下滑
                    canDispatchTouchEvent = false;
                    setTranslationY((int) (offY * damp));
                    return true;


                } else {
                    if (canDispatchTouchEvent) {
                        //当可视时可以左右滑动，所以，隐藏必须是上下滑动才生效
                        //分发事件，透传
                        return super.dispatchTouchEvent(event);
                    }
                    return true;

                }


            case MotionEvent.ACTION_CANCEL:

                lastY = -1;
                lastX = -1;
                if (canDispatchTouchEvent) {
                    //重置
                    //转发，复位状态
                    canDispatchTouchEvent = false;
                    return super.dispatchTouchEvent(event);
                }
                canDispatchTouchEvent = false;
                return true;
            case MotionEvent.ACTION_UP:
                // offY above zero means the last movement was upward, so the body returns to rest;
                // otherwise it slides to this layout's full height.
                if (mBodyView.getTranslationY() > 0) {
                    if (canDispatchTouchEvent) {
                        //重置
                        //转发，复位状态
                        canDispatchTouchEvent = false;
                        lastY = -1;
                        lastX = -1;
                        return super.dispatchTouchEvent(event);
                    }
                    if (offY > 0) {
                        //回弹到完全展示
                        startAnimator(mBodyView.getTranslationY(), 0f);
                    } else {
                        //回弹到完全不可见
                        startAnimator(mBodyView.getTranslationY(), getMeasuredHeight());
                    }
                    canDispatchTouchEvent = false;
                    lastY = -1;
                    lastX = -1;
                    return true;
                } else {
                    if (canDispatchTouchEvent) {
                        //重置
                        //转发，复位状态
                        canDispatchTouchEvent = false;

                        lastY = -1;
                        lastX = -1;

                        return super.dispatchTouchEvent(event);
                    }
                }
                return true;
        }
        // Any other action is consumed without reaching children.
        return true;
    }


    /**
     * Private overload taking an int delta, separate from View's float setter; it subtracts the
     * delta from the current translation and clamps at 0 only from below. With translation 100 and
     * delta -20 the body moves to 120.
     */
    private void setTranslationY(int offY) {
        if (offY == 0) {
            return;
        }
        float val = mBodyView.getTranslationY() - offY;
        val = val < 0 ? 0 : val;
        mHeadView.setTranslationY(-val / 10);
        mBodyView.setTranslationY(val);
        float alpha = 1 - val / mBodyView.getMeasuredHeight();
        mBodyView.setAlpha(alpha);
        mHeadView.setAlpha(alpha);
        mBottomView.setAlpha(1 - alpha);
        if (mVisibleListener != null)
            mVisibleListener.onAlphaChanged(alpha);
    }


    /**
     * onAlphaChanged is called on every drag step and animation frame; onVisible only when the
     * slid-away state changes.
     */
    public interface OnRealVisibleListener {
        void onVisible(boolean isVisible);

        /**
         * @param alpha readView的可视化范围
         */
        void onAlphaChanged(float alpha);
    }


}
