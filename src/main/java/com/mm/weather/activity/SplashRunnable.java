/*
 * Runs one of three deferred SplashActivity steps, chosen by the type given at construction.
 */
package com.mm.weather.activity;

public final class SplashRunnable implements Runnable {

    // Selects which task is run.
    public final int type;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity, int i) {
        this.type = i;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        SplashActivity splashActivity = this.activity;
        // 0 initialises the SDK privacy setup and 1 loads the ad. Any other value retries ad
        // initialisation.
        switch (i) {
            case 0:
                SplashActivity.initSdkPrivacy(splashActivity);
                break;
            case 1:
                SplashActivity.loadAdDeferred(splashActivity);
                break;
            default:
                SplashActivity.retryInitAd(splashActivity);
                break;
        }
    }
}
