package com.mm.weather.adapter;

import android.view.View;

import com.mm.weather.bean.NewsBean;

/**
 * The bean is fixed at construction, so a click always acts on the article bound at that time.
 */
public final class NewArticleClickListener implements View.OnClickListener {
    // Selects which adapter handler runs on click
    public final int kind;
    public final NewArticleAdapter adapter;
    public final NewsBean.DataBean bean;

    public NewArticleClickListener(NewArticleAdapter newArticleAdapter, NewsBean.DataBean dataBean, int kind) {
        this.kind = kind;
        this.adapter = newArticleAdapter;
        this.bean = dataBean;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to onDataItemClick. Every other value goes to onItemClick.
        switch (kind) {
            case 0:
                adapter.onDataItemClick(bean, view);
                return;
            default:
                adapter.onItemClick(bean, view);
                return;
        }
    }
}
