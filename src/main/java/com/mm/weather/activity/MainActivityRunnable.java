/*
 * Defers one of three static MainActivity tasks until run() is called, choosing it by the type
 * given at construction.
 */
package com.mm.weather.activity;

public final class MainActivityRunnable implements Runnable {

    // Selects which task is run.
    public final int type;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        // 0 plays the guide animation and 1 shows an interstitial ad. Any other value preloads an
        // ad.
        switch (i) {
            case 0:
                MainActivity.playGuideAnimation(mainActivity);
                break;
            case 1:
                MainActivity.runShowInterstitialAd(mainActivity);
                break;
            default:
                MainActivity.runPreloadAd(mainActivity);
                break;
        }
    }
}
