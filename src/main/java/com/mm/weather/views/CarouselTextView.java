/*
 * A runnable posted on the view's own queue moves to the next index every 3 s and reposts itself.
 * setTexts and onAttachedToWindow remove any pending step before posting, so only one chain runs,
 * and detaching removes it. The runnable and performClick share mIndex, so a click reports the
 * text shown at that moment.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line that shows its texts in turn, the next every 3 seconds while attached; a click tells
 * the item listener which text was showing.
 */
public class CarouselTextView extends AppCompatTextView {
    private static final long INTERVAL = 3000L;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String> mTexts = new ArrayList<>();
    private int mIndex;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // With zero or one text the chain stops here, since nothing would change; three texts
            // cycle 0, 1, 2, 0.
            if (mTexts.size() > 1) {
                mIndex = (mIndex + 1) % mTexts.size();
                setText(mTexts.get(mIndex));
                postDelayed(this, INTERVAL);
            }
        }
    };

    public CarouselTextView(Context context) {
        super(context);
    }

    public CarouselTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouselTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the first text and starts the turn over. */
    public void setTexts(List<String> texts) {
        removeCallbacks(mNext);
        mTexts.clear();
        mTexts.addAll(texts);
        mIndex = 0;
        // An empty list clears the line and leaves mIndex at 0; performClick then reports nothing.
        setText(mTexts.isEmpty() ? "" : mTexts.get(0));
        // While detached, onAttachedToWindow starts the turn over instead.
        if (isAttachedToWindow()) {
            postDelayed(mNext, INTERVAL);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public boolean performClick() {
        if (mOnItemClickListener != null && !mTexts.isEmpty()) {
            mOnItemClickListener.onItemClick(mIndex);
        }
        return super.performClick();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mNext);
        postDelayed(mNext, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
