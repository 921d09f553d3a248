package com.mm.weather.fragment;

/** Merged: (0) fetchHealthCookbook; (1) getRumor. */
public final class HealthRunnable implements Runnable {
    public final int kind;
    public final HealthFragment fragment;

    /**
     * Kind is final, so each instance always runs the same request.
     */
    public HealthRunnable(HealthFragment healthFragment, int kind) {
        this.kind = kind;
        this.fragment = healthFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only kind 0 calls fetchHealthCookbook; any other value, not just 1, calls getRumor.
        switch (kind) {
            case 0:
                fragment.mPresenter.fetchHealthCookbook();
                return;
            default:
                fragment.mPresenter.getRumor();
                return;
        }
    }
}
