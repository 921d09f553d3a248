/*
 * Stand-in for the CSJ short-drama SDK's drama home page listener (never called: the stand-in widget shows nothing).
 */
package com.bytedance.sdk.djx;

public interface IDJXDramaHomeListener {
}
