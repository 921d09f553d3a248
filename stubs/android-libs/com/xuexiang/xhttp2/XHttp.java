/*
 * Replacement for XHttp2's XHttp (the library is not served): holds the default timeout and the
 * OkHttp client the calls go through.
 */
package com.xuexiang.xhttp2;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class XHttp {
    private static final XHttp INSTANCE = new XHttp();
    private long timeout = 15000;
    private OkHttpClient client;

    public static XHttp getInstance() {
        return INSTANCE;
    }

    /** Default timeout in milliseconds for connecting, reading and writing. */
    public XHttp setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    /** A client with the SDK's interceptors and the given timeout (0: the default one). */
    synchronized OkHttpClient client(long callTimeout) {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            for (Interceptor interceptor : XHttpSDK.interceptors) builder.addInterceptor(interceptor);
            client = builder.build();
        }
        long ms = callTimeout > 0 ? callTimeout : timeout;
        return client.newBuilder()
                .connectTimeout(ms, TimeUnit.MILLISECONDS)
                .readTimeout(ms, TimeUnit.MILLISECONDS)
                .writeTimeout(ms, TimeUnit.MILLISECONDS)
                .build();
    }
}
