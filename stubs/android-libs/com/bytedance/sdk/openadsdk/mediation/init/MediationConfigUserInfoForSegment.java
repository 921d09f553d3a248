/*
 * Stand-in for the CSJ ad SDK's user segment of the mediation configuration: the stand-in SDK loads
 * no ads, so it keeps nothing.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {
    public void setChannel(String channel) {
    }
}
