/*
 * Stand-in for MobPush's result callback.
 */
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T result);
}
