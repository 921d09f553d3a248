/*
 * Keeps one SharedPreferences file behind static get and put methods, and uses Gson to store
 * objects as JSON strings. Callers first obtain the singleton with getInstance, may chain setName
 * and setMode, and then must call init, which opens the file into the static mSharedPreferences
 * field. Until init has run, every put and remove does nothing and every get returns its default,
 * so the call order matters. Writes go through apply, except clear, which uses commit.
 */
package com.mm.weather.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

public class PreUtils {
    private Context mContext;
    private String mName; //SharedPreferences 文件名
    private int mMode; //文件打开模式
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * object.
     */
    private static volatile PreUtils instance;
    /**
     * Static and set only by init, so every static accessor reads from whichever file the last
     * init call opened.
     */
    private static SharedPreferences mSharedPreferences; //对外只暴露存取值的方法：
    /**
     * Created in the constructor, so putObject and getObject do nothing until some instance has
     * been built.
     */
    private static Gson mGson;


    /**
     * Sentinel meaning that no mode has been chosen yet.
     */
    private static int INVALID_VALUE = -1;

    public PreUtils(Context context) {
        mContext = context;
        mGson = new Gson();
        mMode = INVALID_VALUE;
    }

    /**
     * Only the context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static PreUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PreUtils.class) {
                if (instance == null) {
                    instance = new PreUtils(context);
                }
            }
        }
        return instance;
    }

    //初始化参数：建议初始化相同的SharedPreferences名称
    public void init() {

        // With no context, init returns early and mSharedPreferences keeps its old value, possibly
        // null.
        if (mContext == null) {
            return;
        }

        /*
          1. 设置SharedPreferences名称：默认使用包名
         */
        if (mName == null || mName.isEmpty()) {
            mName = mContext.getPackageName();
        }

        /*
          2. 设置SharedPreferences打开模式:默认为私有
         */
        if (mMode == INVALID_VALUE || (mMode != Context.MODE_PRIVATE && mMode != Context.MODE_WORLD_READABLE && mMode != Context.MODE_WORLD_WRITEABLE)) {
            mMode = Context.MODE_PRIVATE;
        }

        /*
          3. 实例化SharedPreferences对象
         */
        mSharedPreferences = mContext.getSharedPreferences(mName, mMode);
    }


    /**
     * Takes effect only at the next init call.
     */
    public PreUtils setName(String name) {
        mName = name;
        return this;
    }

    public PreUtils setMode(int mode) {
        mMode = mode;
        return this;
    }

    /*---------------------------- 可用方法 ------------------------*/
    //清除
    public static void clear() {

        if (mSharedPreferences == null) {
            return;
        }

        // commit writes synchronously, unlike the apply used by every other writer here.
        mSharedPreferences.edit().clear().commit();
    }

    //移除一个值
    public static void remove(final String key) {

        if (mSharedPreferences == null) {
            return;
        }

        mSharedPreferences.edit().remove(key).apply();
    }


    /**
     * The listener is attached to the file opened at this moment; a later init on another file
     * does not move it.
     */
    public static void registerOnChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {

        if (mSharedPreferences == null) {
            return;
        }
        mSharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterOnChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {

        if (mSharedPreferences == null) {
            return;
        }
        mSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /*-----------------------存储值方法------------------*/

    public static void putBoolean(String key, boolean value) {

        // Before init, the value is dropped without any error.
        if (mSharedPreferences == null) {
            return;
        }

        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putInt(String key, int value) {

        if (mSharedPreferences == null) {
            return;
        }

        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(String key, long value) {

        if (mSharedPreferences == null) {
            return;
        }

        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putLong(key, value);
        editor.apply();
    }

    public static void putFloat(String key, float value) {

        if (mSharedPreferences == null) {
            return;
        }

        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putFloat(key, value);
        editor.apply();
    }

    public static void putString(String key, String value) {

        if (mSharedPreferences == null) {
            return;
        }

        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putString(key, value);
        editor.apply();
    }

    public static void putObject(String key, Object value) {

        // A null value is ignored, so putObject cannot clear a key; use remove for that.
        if (mGson == null || value == null) {
            return;
        }

        // Stored as a plain string under the same key, so getString(key) returns the JSON text.
        putString(key, mGson.toJson(value));
    }

    public static void putStringSet(String key, Set<String> value) {

        if (mSharedPreferences == null) {
            return;
        }

        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putStringSet(key, value);
        editor.apply();
    }


    /*--------------------------取值方法------------------------*/

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {

        if (mSharedPreferences == null) {
            return defaultValue;
        }

        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {

        if (mSharedPreferences == null) {
            return defaultValue;
        }

        return mSharedPreferences.getInt(key, defaultValue);
    }

    public static long getLong(String key) {
        return getLong(key, 0);
    }

    public static long getLong(String key, long defaultValue) {

        if (mSharedPreferences == null) {
            return defaultValue;
        }

        return mSharedPreferences.getLong(key, defaultValue);
    }

    public static String getString(String key) {
        // An absent key, or a call before init, yields the empty string.
        return getString(key, "");
    }


    public static float getFloat(String key) {
        return getFloat(key, 0);
    }

    public static float getFloat(String key, float defaultValue) {

        if (mSharedPreferences == null) {
            return defaultValue;
        }

        return mSharedPreferences.getFloat(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        if (mSharedPreferences == null) {
            return defaultValue;
        }

        return mSharedPreferences.getString(key, defaultValue);
    }

    public static <T> T getObject(String key, Class<T> clz) {

        // Before init, the result is null rather than a default object.
        if (mSharedPreferences == null || mGson == null) {
            return null;
        }

        // An absent key reads as the empty string, which Gson turns into null.
        return mGson.fromJson(PreUtils.getString(key), clz);
    }


    public static Set<String> getStringSet(String key) {
        // A new empty set is built on each call, so callers never share one default instance.
        return getStringSet(key, new HashSet<String>());
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {

        if (mSharedPreferences == null) {
            return defaultValue;
        }

        // SharedPreferences documents that the returned set must not be modified in place; copy it
        // before changing it.
        return mSharedPreferences.getStringSet(key, defaultValue);
    }

    //------- 常见key---------------------
    public static final String ENABLE_NOTIFICATION = "enable_notification";//通知栏开关
    public static final String ENABLE_NOTIFICATION_YS = "enable_notification_yunshi";
    public static final String ENABLE_HONGBAO_QIANG = "enable_hongbao_qiang";
    public static final String ENABLE_HONGBAO_VOICE = "enable_hongbao_voice";
    public static final String ENABLE_HONGBAO_TI = "enable_hongbao_ti";
    public static final String LOCATE_PERMISSION_TIME = "locate_permission_time";//定位授权时间
    public static final String STORAGE_PERMISSION_TIME = "storage_permission_time";//写存储权限请求时间

    /**
     * Reads the literal key "isFan"; returns false before init or when the key is absent.
     */
    public static boolean getIsFan() {
        if (mSharedPreferences == null) {
            return false;
        }
        return mSharedPreferences.getBoolean("isFan",false);
    }

}
