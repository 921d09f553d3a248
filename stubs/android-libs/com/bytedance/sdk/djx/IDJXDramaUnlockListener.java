/*
 * Stand-in for the CSJ short-drama SDK's unlock callback of a drama's episodes (never called: the stand-in widget shows nothing).
 */
package com.bytedance.sdk.djx;

public interface IDJXDramaUnlockListener {
}
