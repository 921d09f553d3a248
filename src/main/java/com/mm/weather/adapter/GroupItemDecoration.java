/*
 * For each child that starts a group with a non-empty title, getItemOffsets pushes the child down
 * by a band 32dp tall. onDraw then fills that gap with a light grey strip and writes the title in
 * 14dp grey text. Both steps decide through titleAbove, so a band is drawn only where space was
 * made for it. This works only with a GroupRecyclerAdapter, which supplies isGroupStart and
 * getGroupTitle.
 */
package com.mm.weather.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the title of each group of a GroupRecyclerAdapter in a 32dp band above the group's first
 * item. Groups with an empty title, and lists of other adapters, get no band.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GroupItemDecoration() {
        mBackgroundPaint.setColor(Color.parseColor("#FFF5F5F5"));
        mTextPaint.setColor(Color.parseColor("#FF555555"));
    }

    private static String titleAbove(View view, RecyclerView parent) {
        if (!(parent.getAdapter() instanceof GroupRecyclerAdapter)) return null;
        GroupRecyclerAdapter<?, ?> adapter = (GroupRecyclerAdapter<?, ?>) parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // A child with no adapter position, such as one being removed, gets no band.
        if (position == RecyclerView.NO_POSITION || !adapter.isGroupStart(position)) return null;
        Object title = adapter.getGroupTitle(position);
        return title == null || title.toString().isEmpty() ? null : title.toString();
    }

    private static int bandHeight(RecyclerView parent) {
        // This is 32dp in pixels, truncated, e.g. 96 px at density 3.0 or 84 px at 2.625.
        return (int) (32 * parent.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (titleAbove(view, parent) != null) {
            outRect.top = bandHeight(parent);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int height = bandHeight(parent);
        float density = parent.getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(14 * density);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = titleAbove(child, parent);
            if (title == null) continue;
            // The band fills the offset above the child, from the child's top minus the band
            // height down to the child's top.
            int bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, mBackgroundPaint);
            // This centres the text vertically in the band: ascent is negative, so subtracting
            // half of ascent plus descent from the band's middle puts the glyphs' middle there.
            // For example, with ascent -13, descent 3, a 96 px band and bottom 200, the baseline
            // is 152 + 5 = 157.
            float baseline = bottom - height / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
            // The text starts 16dp in from the parent's left padding.
            c.drawText(title, parent.getPaddingLeft() + 16 * density, baseline, mTextPaint);
        }
    }
}
