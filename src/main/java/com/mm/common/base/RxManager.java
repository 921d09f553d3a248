package com.mm.common.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds a screen's RxJava subscriptions so they end with the screen.
 */
public class RxManager {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Disposes every held subscription.
     */
    public void clear() {
        mCompositeDisposable.clear();
    }
}
