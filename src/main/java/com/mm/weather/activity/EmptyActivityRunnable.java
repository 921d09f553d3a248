package com.mm.weather.activity;

/**
 * Runnable for showing an EmptyActivity ad, chosen by type.
 */
public final class EmptyActivityRunnable implements Runnable {

    // Selects which task is run.
    public final int type;
    public final EmptyActivity activity;

    public EmptyActivityRunnable(EmptyActivity emptyActivity, int i) {
        this.type = i;
        this.activity = emptyActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        EmptyActivity emptyActivity = this.activity;
        // 0 is the new-intent path, and any other value the on-create path.
        switch (i) {
            case 0:
                emptyActivity.showInterstitialAd(emptyActivity);
                break;
            default:
                emptyActivity.showInterstitialAd(emptyActivity);
                break;
        }
    }
}
