/*
 * Stand-in for the CSJ short-drama SDK's privacy controller: the app overrides what it wants.
 */
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
