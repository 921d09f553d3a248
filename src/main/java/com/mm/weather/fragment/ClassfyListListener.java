/*
 * Serves a ClassfyListFragment as both an item-click and a load-more listener. The constructor
 * used decides what delegate holds, an adapter or a LoadMoreListener, and each callback casts
 * delegate to the type it needs. Register an instance only for the callback that matches its
 * constructor, or the cast throws ClassCastException.
 */
package com.mm.weather.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.mm.weather.adapter.ClassfyListAdapter;
import com.mm.weather.listener.LoadMoreListener;

/** Classify list item click and load-more callbacks; the delegate is the adapter or the load-more listener. */
public final class ClassfyListListener implements OnItemClickListener, OnLoadMoreListener {
    /**
     * Holds the ClassfyListAdapter or the LoadMoreListener, depending on which constructor ran.
     */
    public final Object delegate;
    public final ClassfyListFragment fragment;

    public ClassfyListListener(ClassfyListAdapter classfyListAdapter, ClassfyListFragment classfyListFragment) {
        this.delegate = classfyListAdapter;
        this.fragment = classfyListFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only the position is passed on; the library's adapter and view arguments are ignored in
        // favour of the stored adapter.
        this.fragment.handleItemClick((ClassfyListAdapter) this.delegate, position);
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        // Succeeds only if the instance was built with the LoadMoreListener constructor, or with
        // an object that is also a LoadMoreListener.
        LoadMoreListener loadMoreListener = (LoadMoreListener) this.delegate;
        this.fragment.handleLoadMore(loadMoreListener);
    }

    public ClassfyListListener(ClassfyListFragment classfyListFragment, LoadMoreListener loadMoreListener) {
        this.fragment = classfyListFragment;
        this.delegate = loadMoreListener;
    }
}
