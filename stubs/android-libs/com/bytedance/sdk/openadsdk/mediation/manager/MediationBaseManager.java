/*
 * Stand-in for the CSJ ad SDK's mediation manager of a loaded ad (never made: the stand-in loader
 * answers "no ad").
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    boolean isReady();

    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
