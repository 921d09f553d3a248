package com.mm.common.base;

import android.content.Context;

/**
 * Presenter of a screen's MVP contract. The screen creates it, sets mContext, then hands over its
 * view and model through setVM, which starts the presenter.
 */
public abstract class BasePresenter<V, M> {

    public Context mContext;
    public V mView;
    public M mModel;

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    /**
     * Called once the view and model are set.
     */
    public void onStart() {
    }

    /**
     * Called when the screen is destroyed.
     */
    public void onDestroy() {
    }
}
