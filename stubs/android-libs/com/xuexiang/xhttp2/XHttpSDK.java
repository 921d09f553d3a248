/*
 * Replacement for XHttp2's XHttpSDK (the library is not served): the settings XHttpProxy's calls
 * use – base URL, interceptors and the debug log tag.
 */
package com.xuexiang.xhttp2;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class XHttpSDK {
    static String baseUrl = "";
    static String debugTag;
    static final List<Interceptor> interceptors = new ArrayList<>();

    /** Nothing here needs the application. */
    public static void init(Application application) {
    }

    /** Logs each call's URL and answer under this tag. */
    public static void debug(String tag) {
        debugTag = tag;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
    }
}
