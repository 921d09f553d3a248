/*
 * Implements four unrelated callbacks in one class that stores two untyped values. Each callback
 * casts them to the pair it needs and calls a static method on an activity. Child clicks expect a
 * ZeJi3Activity and a list bean, item clicks a SearchListAdapter and a SearchActivity, load-more a
 * SearchActivity and a LoadMoreListener, and tab clicks a list and a MainActivity. Storing the
 * wrong pair fails only at callback time, with a ClassCastException.
 */
package com.mm.weather.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.mm.weather.adapter.SearchListAdapter;
import com.mm.weather.bean.YellowBean3;
import com.mm.weather.listener.LoadMoreListener;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;

public final class MainListenerAdapter implements EasyNavigationBar.OnTabClickListener, OnLoadMoreListener, OnItemClickListener,
        OnItemChildClickListener {

    // Captured values; their types depend on the callback used.
    public final Object first;
    public final Object second;

    public MainListenerAdapter(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ZeJi3Activity.handleItemChildClick((ZeJi3Activity) this.first, (YellowBean3.DataBean.ListBean) this.second, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchActivity.onAdapterItemClick((SearchListAdapter) this.first, (SearchActivity) this.second, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        SearchActivity.disableRefreshAndLoadMore((SearchActivity) this.first, (LoadMoreListener) this.second);
    }

    @Override // com.next.easynavigation.view.EasyNavigationBar.OnTabClickListener
    public final boolean onTabClickEvent(View view, int i) {
        // Returns MainActivity's result, so the decision on the tab click stays with that handler.
        return MainActivity.onDiscoverTabClick((ArrayList) this.first, (MainActivity) this.second, view, i);
    }
}
