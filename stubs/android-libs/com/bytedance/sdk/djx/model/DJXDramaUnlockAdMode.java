/*
 * Stand-in for the CSJ short-drama SDK's unlock modes.
 */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON
}
