/*
 * Replacement for XHttp2's XHttpProxy (the library is not served): an interface proxy whose
 * methods each send the HTTP call their @NetMethod describes through OkHttp and answer with an
 * RxJava Observable (sent on the io scheduler, delivered on the main thread).
 *
 * @GET puts the arguments in the query, otherwise they are posted as form fields, named by
 * ParameterNames in order (null arguments are left out). KeepJson answers the body as a String,
 * KeepBody as a ResponseBody; otherwise the body is parsed with Gson into the Observable's type,
 * and an ApiResult that is not isSuccess() fails with its message.
 * The system property xhttp.server (e.g. http://127.0.0.1:8765) sends every call to that server,
 * keeping path and query.
 */
package com.xuexiang.xhttp2;

import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xhttp2.annotation.NetMethod;
import com.xuexiang.xhttp2.model.ApiResult;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.http.GET;

public class XHttpProxy {

    @SuppressWarnings("unchecked")
    public static <T> T proxy(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                (proxy, method, args) -> Observable.fromCallable(() -> call(method, args))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    private static Object call(Method method, Object[] args) throws Exception {
        NetMethod net = method.getAnnotation(NetMethod.class);
        String base = net.BaseUrl().isEmpty() ? XHttpSDK.baseUrl : net.BaseUrl();
        String path = net.Url().startsWith("/") ? net.Url() : "/" + net.Url();
        HttpUrl url = HttpUrl.get(base.replaceAll("/+$", "") + path);
        String server = System.getProperty("xhttp.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl to = HttpUrl.get(server);
            url = url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }

        String[] names = net.ParameterNames();
        boolean get = method.isAnnotationPresent(GET.class);
        HttpUrl.Builder query = url.newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < names.length && args != null && i < args.length; i++) {
            if (args[i] == null) continue;
            if (get) query.addQueryParameter(names[i], String.valueOf(args[i]));
            else form.add(names[i], String.valueOf(args[i]));
        }
        Request request = get ? new Request.Builder().url(query.build()).get().build()
                : new Request.Builder().url(url).post(form.build()).build();

        String tag = XHttpSDK.debugTag;
        if (tag != null) Log.d(tag, request.method() + " " + request.url());
        try (Response response = XHttp.getInstance().client(net.Timeout()).newCall(request).execute()) {
            ResponseBody body = response.body();
            byte[] bytes = body.bytes();
            if (tag != null) Log.d(tag, response.code() + " " + request.url() + " (" + bytes.length + " bytes)");
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            if (net.KeepBody()) return ResponseBody.create(body.contentType(), bytes);
            String json = new String(bytes, "UTF-8");
            if (net.KeepJson()) return json;

            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            Object result = parse(json, type);
            if (result instanceof ApiResult && !((ApiResult<?>) result).isSuccess()) {
                throw new Exception(((ApiResult<?>) result).getMsg());
            }
            return result;
        }
    }

    /**
     * The beans extending ApiResult declare their own fields (data, ...); those hide ApiResult's
     * fields of the same name, which Gson would otherwise reject as declared twice.
     */
    private static Object parse(String json, Type type) {
        Set<String> hiding = new HashSet<>();
        for (Class<?> c = TypeToken.get(type).getRawType();
             c != null && c != ApiResult.class && ApiResult.class.isAssignableFrom(c); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) hiding.add(f.getName());
        }
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getDeclaringClass() == ApiResult.class && hiding.contains(f.getName());
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create().fromJson(json, type);
    }
}
