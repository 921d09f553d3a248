/*
 * Stand-in for the CSJ ad SDK's hook that turns a native ad into a banner view (never called: the
 * stand-in loader answers "no ad").
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public abstract class MediationNativeToBannerListener {
    public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo adInfo) {
        return null;
    }
}
