/*
 * A RecyclerView that reports vertical drags to an OnMoveCallback. While mCanScorll is false,
 * every move is reported and the touch listener consumes all events, so the list does not scroll.
 * While it is true, a downward drag that starts with the list at its top is reported and consumed,
 * and other drags scroll normally. previousY is recorded on ACTION_DOWN in onInterceptTouchEvent,
 * and the scroll listener keeps listViewIsOntop current. Only the two-argument constructor
 * installs these listeners.
 */
package com.mm.weather.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MapRecyclerView extends RecyclerView {

    public MapRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * Starts true so a downward drag before any scrolling counts as being at the top.
     */
    private boolean listViewIsOntop = true;
    private float previousY;


    @SuppressLint("ClickableViewAccessibility")
    public MapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // yDiff is measured from the down position, not the previous move, so it
                // accumulates: down at y = 100, moves to 130 and then 150 report 30 and then 50.
                float yDiff = event.getY() - previousY;
                // 是否可以滑动
                if (!mCanScorll) {
                    if (mOnMoveCallback != null) {
                        mOnMoveCallback.onMove(yDiff);
                    }
                } else if (listViewIsOntop && yDiff > 0) {
                    if (mOnMoveCallback != null) {
                        mOnMoveCallback.onMove(yDiff);
                    }
                    return true;
                }
            }
            // Consuming every event while scrolling is disabled keeps RecyclerView from handling
            // any part of the gesture.
            return !mCanScorll;
        });

        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int computeVerticalScrollOffset = computeVerticalScrollOffset();
                // A range equal to the extent means the content fits without scrolling, and that
                // case is marked as not at the top.
                if (computeVerticalScrollRange() - computeVerticalScrollExtent() != 0) {
                    if (computeVerticalScrollOffset <= 0) {
                        listViewIsOntop = true;
                    } else {
                        listViewIsOntop = false;
                    }
                } else {
                    listViewIsOntop = false;
                }
            }
        });
    }

    public MapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Saves the starting y that later move events measure yDiff against.
                previousY = e.getY();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    private boolean mCanScorll = false;

    public void setCanScorll(boolean canScorll) {
        this.mCanScorll = canScorll;
    }

    private OnMoveCallback mOnMoveCallback;

    public void setOnMoveCallback(OnMoveCallback onMoveCallback) {
        this.mOnMoveCallback = onMoveCallback;
    }

    public interface OnMoveCallback {
        void onMove(float yDiff);
    }
}
