/*
 * Replacement for XHttp2's CustomDynamicInterceptor (the library is not served). Nothing in the
 * app says which dynamic parameters it added, so it passes each request on unchanged.
 */
package com.xuexiang.xhttp2.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CustomDynamicInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
