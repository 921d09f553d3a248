/*
 * Stand-in for the CSJ content SDK's live-module init callback.
 */
package com.bytedance.sdk.dp;

public interface ILiveListener {
    void onLiveInitResult(boolean success);
}
