/*
 * Replacement for XHttp2's MyLog (the library is not served): writes to the Android log.
 */
package com.xuexiang.xhttp2.interceptor;

import android.util.Log;

public class MyLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
