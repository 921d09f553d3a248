/*
 * Stand-in for the CSJ content SDK's news item data handed to IDPNewsListener.
 */
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
