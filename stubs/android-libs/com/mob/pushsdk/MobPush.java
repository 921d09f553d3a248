/*
 * Stand-in for MobPush (not served): push does nothing here, and no callback is answered.
 */
package com.mob.pushsdk;

import android.content.Intent;

public final class MobPush {
    private MobPush() {
    }

    public static void setSilenceTime(int startHour, int startMinute, int endHour, int endMinute) {
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
    }

    public static void checkTcpStatus(MobPushCallback<Boolean> callback) {
    }

    public static void notificationClickAck(Intent intent) {
    }
}
