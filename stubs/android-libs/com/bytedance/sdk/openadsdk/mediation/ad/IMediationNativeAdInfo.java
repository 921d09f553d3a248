/*
 * Stand-in for the CSJ ad SDK's native ad data handed to MediationNativeToBannerListener.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationNativeAdInfo {
}
