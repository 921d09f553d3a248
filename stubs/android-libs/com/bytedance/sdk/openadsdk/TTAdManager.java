/*
 * Stand-in for the CSJ ad SDK's ad manager: makes the loader that answers "no ad" (see TTAdSdk).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
