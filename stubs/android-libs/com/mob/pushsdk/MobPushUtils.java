/*
 * Stand-in for MobPush's intent helper: no push reaches the app here, so an opened intent carries no
 * push events.
 */
package com.mob.pushsdk;

import android.content.Intent;

import org.json.JSONArray;

public final class MobPushUtils {
    private MobPushUtils() {
    }

    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        return new JSONArray();
    }
}
