/*
 * Stand-in for the Umeng common SDK's log helper: the text is given back unchanged.
 */
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    public static String makeUrl(String text) {
        return text;
    }
}
