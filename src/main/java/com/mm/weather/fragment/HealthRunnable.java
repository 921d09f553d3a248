package com.mm.weather.fragment;

/** Merged: (0) requestCookbook; (1) requestRumor. */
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
        int kind = this.kind;
        HealthFragment healthFragment = this.fragment;
        // Only kind 0 calls requestCookbook; any other value, not just 1, calls requestRumor.
        switch (kind) {
            case 0:
                healthFragment.mPresenter.fetchHealthCookbook();
                return;
            default:
                healthFragment.mPresenter.getRumor();
                return;
        }
    }
}
