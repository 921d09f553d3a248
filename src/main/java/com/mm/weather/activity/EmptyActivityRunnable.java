/*
 * Shows EmptyActivity's interstitial ad when run, passing the activity as its own argument.
 */
package com.mm.weather.activity;

public final class EmptyActivityRunnable implements Runnable {

    // Selects which task is run.
    public final int type;
    public final EmptyActivity activity;

    public EmptyActivityRunnable(EmptyActivity emptyActivity, int type) {
        this.type = type;
        this.activity = emptyActivity;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so the type never changes the outcome.
        switch (type) {
            case 0:
                activity.showInterstitialAd(activity);
                break;
            default:
                activity.showInterstitialAd(activity);
                break;
        }
    }
}
