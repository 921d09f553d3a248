/*
 * Implements three callback interfaces by forwarding each to a static method on LunarFragment or
 * NewNativeFragment. It holds no state, so one instance can be shared. addHealthItem is a separate
 * static helper that appends a new HealthItemBean.
 */
package com.mm.weather.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.mm.weather.adapter.NewArticleAdapter;
import com.mm.weather.adapter.ShichenAdapter;
import com.mm.weather.bean.HealthItemBean;

import java.util.ArrayList;

/** Shichen, item child click and native list callbacks, plus a helper that adds a health item to a list. */
public final class ShichenItemListener implements ShichenAdapter.ShichenListener, OnItemChildClickListener, NewArticleAdapter.OnNativeListCallback {
    @Override
    public void getCurrentShichen(String shichen) {
        LunarFragment.onEmptyShowData(shichen);
    }

    @Override
    public void onBindAdView() {
        // Forwards to noOp, so binding an ad view does nothing here.
        NewNativeFragment.noOp();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter, child view and position all pass through unchanged.
        LunarFragment.onAdapterItemClick(adapter, view, position);
    }

    /**
     * The raw ArrayList means element types are not checked, and a null list throws
     * NullPointerException.
     */
    public static void addHealthItem(String name, String description, ArrayList healthList) {
        healthList.add(new HealthItemBean(name, description));
    }
}
