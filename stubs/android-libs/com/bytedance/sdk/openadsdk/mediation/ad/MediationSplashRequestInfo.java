/*
 * Stand-in for the CSJ ad SDK's fallback splash source of a mediation request: the stand-in loader
 * answers "no ad", so it keeps nothing.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
