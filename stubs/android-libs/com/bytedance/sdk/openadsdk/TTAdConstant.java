/*
 * Stand-in for the CSJ ad SDK's constants: the screen orientation of a video ad request.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
}
