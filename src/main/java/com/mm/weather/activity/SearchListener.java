/*
 * Adapts SearchActivity to two callbacks, a tag click in a flow layout and a load-more request, by
 * passing each call on to a static handler of the activity together with the stored activity.
 */
package com.mm.weather.activity;

import android.view.View;

import com.mm.weather.listener.LoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class SearchListener implements TagFlowLayout.OnTagClickListener, LoadMoreListener {
    public final SearchActivity activity;

    public SearchListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onRefreshLoadMoreRequested() {
        SearchActivity.handleLoadMore(this.activity);
    }

    @Override
    public final boolean onTagClick(View view, int i, FlowLayout flowLayout) {
        // The handler's boolean result goes back to the flow layout unchanged.
        return SearchActivity.handleTagClick(this.activity, view, i, flowLayout);
    }
}
