/*
 * Each item gets left, right, top and bottom offsets from its column so all gaps come out equal.
 */
package com.mm.weather.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Equal gaps of spacing px around and between the items of a StaggeredGridLayoutManager with
 * spanCount columns.
 */
public class StaggerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public StaggerGridItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // Integer arithmetic. With spanCount 2 and spacing 20, column 0 gets 20 left and 10 right,
        // and column 1 gets 10 and 20: the outer edges and the middle gap are all 20, and each
        // column gives up the same 30px.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // Adapter positions below spanCount are taken as the first row and get the top gap. Every
        // item then gets the gap below it.
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
