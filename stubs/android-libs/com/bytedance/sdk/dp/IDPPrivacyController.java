/*
 * Stand-in for the CSJ content SDK's privacy controller: the app overrides what it wants.
 */
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
