/*
 * Stand-in for MobPush's intent helper (not served). No push service runs here: whoever plays its
 * part starts the landing activity (jpush.OpenClickActivity) with the tapped push's events in the
 * intent's string extra "data", a JSON array in which entry 0 carries "from_tcp" and entry 1 the
 * message's business fields ("title", "text", "activity", "url", "province", "city"), e.g.
 *   [{"from_tcp":"1"},{"title":"…","text":"…","activity":"WeatherActivity","url":"","province":"北京市","city":"北京市"}]
 * parseMainPluginPushIntent reads that array back; an intent without it carries no push events.
 */
package com.mob.pushsdk;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

public final class MobPushUtils {
    private static final String EXTRA_EVENTS = "data";

    private MobPushUtils() {
    }

    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        String events = intent.getStringExtra(EXTRA_EVENTS);
        if (events == null) {
            return new JSONArray();
        }
        try {
            return new JSONArray(events);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
