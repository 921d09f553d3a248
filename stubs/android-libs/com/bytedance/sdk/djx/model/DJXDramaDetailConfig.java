/*
 * Stand-in for the CSJ short-drama SDK's drama detail settings: the stand-in widget is an empty
 * fragment, so nothing is kept.
 */
package com.bytedance.sdk.djx.model;

import com.bytedance.sdk.djx.IDJXAdListener;
import com.bytedance.sdk.djx.IDJXDramaListener;
import com.bytedance.sdk.djx.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig();
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) {
        return this;
    }

    public DJXDramaDetailConfig adListener(IDJXAdListener listener) {
        return this;
    }
}
