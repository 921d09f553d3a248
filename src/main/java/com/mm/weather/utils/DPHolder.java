/*
 * Configures and starts the TTAdSdk mediation ad SDK once per process, and separately initialises
 * AppLog. buildConfig reads a local mediation config from an asset file, adds the app channel as a
 * segment, and attaches a custom privacy controller. initSDK goes through doInit, which the static
 * sInit flag turns into a one-time action. TTAdInited flips once start() reports back. AppLog is
 * started only through the singleton's init().
 */
package com.mm.weather.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.mm.common.utils.Common_Utils;
import com.mm.common.utils.Constants;
import com.mm.common.utils.LogUtils;
import com.mm.weather.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public final class DPHolder {

    /**
     * Not instantiated directly; getInstance supplies the one instance that init() runs on.
     */
    private DPHolder() {
    }

    public static TTAdConfig buildConfig(Context context) {
        JSONObject customLocalConfig = null;
        try {
            // getJsonByFileName returns "" rather than null when the asset cannot be read, so a
            // missing file lands in the "empty" branch and customLocalConfig stays null.
            String jsonFromAssets = getJsonByFileName(context, "site_config_5220075");
            if (jsonFromAssets != null && !jsonFromAssets.isEmpty()) {
                try {
                    customLocalConfig = new JSONObject(jsonFromAssets);
                } catch (JSONException e) {
                    LogUtils.e("DPHolder", "解析site_config_5220075配置失败: " + e.getMessage());
                }
            } else {
                LogUtils.e("DPHolder", "site_config_5220075配置为空");
            }
        } catch (Exception e) {
            LogUtils.e("DPHolder", "读取site_config_5220075配置失败: " + e.getMessage());
        }
        // Segment info for mediation carries only the app channel.
        MediationConfigUserInfoForSegment enu = new MediationConfigUserInfoForSegment();
        String appChannel = Common_Utils.getAppChannel(Constants.KEY_CHANNEL);
        enu.setChannel(appChannel);
        // The config is built even when no local config was parsed, and null is then passed to
        // setCustomLocalConfig.
        return new TTAdConfig.Builder()
                .appId("5220075")
                .customController(getTTCustomController())
                .appName(context.getString(R.string.app_name))
                .useMediation(true)
                .titleBarTheme(-1)
                .allowShowNotify(true)
                .debug(LogUtils.isDebug)
                .setMediationConfig(new MediationConfig.Builder().setCustomLocalConfig(customLocalConfig)
                        .setMediationConfigUserInfoForSegment(enu).build())
                .directDownloadNetworkType(4, 5, 6)
                .supportMultiProcess(false)
                .build();
    }

    /**
     * Set to true in both the success and the fail callback, so it marks that start() has
     * finished, not that it succeeded.
     */
    public static boolean TTAdInited = false;

    private static void doInit(Context context) {
        // The guard makes repeated calls no-ops once the first call has passed sInit = true.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            // start() reports asynchronously through the callback, so TTAdInited may still be
            // false when doInit returns.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    TTAdInited = true;
                }

                @Override
                public void fail(int code, String msg) {
                    TTAdInited = true;
                }
            });
            sInit = true;
        }
    }

    private static volatile DPHolder sInstance;

    /**
     * Set right after init and start are issued, before the start callback arrives.
     */
    private static boolean sInit = false;

    /**
     * Double-checked creation; sInstance is volatile, so other threads see a fully constructed
     * instance.
     */
    public static DPHolder getInstance() {
        if (sInstance == null) {
            synchronized (DPHolder.class) {
                if (sInstance == null) {
                    sInstance = new DPHolder();
                }
            }
        }
        return sInstance;
    }

    /**
     * Lines are concatenated without separators, so newlines vanish. For example "{\n\"a\":1\n}"
     * becomes "{\"a\":1}". An IOException yields whatever was read so far, and the result is never
     * null.
     */
    public static String getJsonByFileName(Context context, String filename) {
        StringBuilder Result = new StringBuilder();
        try {
            //Get the resources from the context of activity
            AssetManager assetManager = context.getAssets();
            //Important line read the file and set the encoding type to UTF-8
            InputStreamReader inputReader = new InputStreamReader(assetManager.open(filename), "UTF-8");
            //Initialize the reader with strings from the text file
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                Result.append(line);
            bufReader.close();
            inputReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Result.toString();
    }

    private static TTCustomController getTTCustomController() {
        return new TTCustomController() {
            @Override
            public boolean alist() {
                String appChannel = Common_Utils.getAppChannel(Constants.KEY_CHANNEL);
                if ("1111".equals(appChannel)) {

                    Long firstQueryTime = SharedPreferencesUtils.getInstance().getLong("first_query_time", 0L);
                    // Example: a time stored at T makes a call at T + 13 h return true, while a
                    // call at T + 1 h falls through to false.
                    if (firstQueryTime>0&& (System.currentTimeMillis()-firstQueryTime)>(1000*60*60*12)){
                        return true;
                    }
                    // The first call with no stored time records the current time and returns
                    // false, which starts the 12-hour window.
                    if (firstQueryTime==0){
                        SharedPreferencesUtils.getInstance().putLong("first_query_time",System.currentTimeMillis());
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }

            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }
        };
    }


    /**
     * Builds an AppLog config with a fixed app id and the current channel, then starts it. Passing
     * an activity selects the init overload that also takes the activity. Any exception is logged
     * and swallowed, so AppLog may stay uninitialised.
     */
    private void initAppLog(Context context, Activity activity) {
        try {
            InitConfig config = new InitConfig("257503", Common_Utils.getAppChannel(Constants.KEY_CHANNEL));
            config.setUriConfig(0);
            config.setAbEnable(true);
            config.setAutoStart(true);
            config.setAutoTrackEnabled(true);
            config.enableDeferredALink();
            config.setLogEnable(true);
            AppLog.setEncryptAndCompress(false);
            if (activity == null) {
                AppLog.init(context, config);
            } else {
                AppLog.init(context, config, activity);
            }
            // Sets the header only after init, so it goes out with AppLog's later requests.
            AppLog.setHeaderInfo("csj_attribution", Integer.valueOf(1));
        } catch (Exception e) {
            LogUtils.e("DPHolder", "初始化AppLog失败: " + e.getMessage());
        }
    }


    /**
     * 初始化穿山甲SDK。
     */
    public static void initSDK(Context context) {
        // Public entry point; the one-time guard lives in doInit.
        doInit(context);
    }

    /**
     * Starts AppLog only; the ad SDK still needs initSDK.
     */
    public void init(Context context, Activity activity) {
        initAppLog(context, activity);
    }
}
