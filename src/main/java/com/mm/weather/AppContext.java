/*
 * Application class that sets up shared services only in the app's main process: statistics
 * pre-init, the LitePal database, the XHttp client with a 15-second timeout, and activity
 * lifecycle tracking. If the stored "agreedPrivacy" flag is true, a background thread submits
 * consent and then starts the SDKs. The OAID arrives later through a callback into storeOaid, so
 * the static getters return "" until then. onTerminate cancels timers, scheduled jobs and the
 * update service before handing off to the superclass.
 */
package com.mm.weather;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mm.base.base.BaseApplication;
import com.mm.common.utils.Common_Utils;
import com.mm.common.utils.Constants;
import com.mm.common.utils.LogUtils;
import com.mm.weather.alralin_media.MediaServiceImpl;
import com.mm.weather.utils.DPHolder;
import com.mm.weather.utils.SharedPreferencesUtils;
import com.mm.weather.utils.TimerTaskUtil;
import com.mm.weather.utils.TrackUtil;
import com.mob.MobSDK;
import com.umeng.commonsdk.UMConfigure;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.interceptor.CustomDynamicInterceptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

public class AppContext extends BaseApplication {

    /**
     * Assigned only after shouldInit passes, so it stays null in any non-main process.
     */
    private static AppContext mAppContext;
    public static boolean hasPrivacyAgreement = false;
    public static void setOaid(String oaid){storeOaid(oaid);}
    public static AppContext getAppContext() {
        return mAppContext;
    }

    public static String oaid = "";
    /**
     * Sent as obatchid with the statistics; nothing sets it yet.
     */
    public static String batchId = "";

    /**
     * The id the statistics send as aaid and oaid: the OAID, "" until it arrives.
     */
    public static String getDeviceIdentifier() {
        return oaid;
    }
    /**
     * A fresh random value each time the process starts; nothing here saves it.
     */
    public static  String UUID = java.util.UUID.randomUUID().toString();

    /**
     * Scans the running processes for the given pid and returns its name, or null when no entry
     * matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }
    public static String getOaid(){
        return oaid;
    }

    /**
     * Must run before initSdk so consent reaches both SDKs before UMConfigure.init.
     */
    public static void initSDKPrivacyData(Context context){
        hasPrivacyAgreement = true;
        UMConfigure.submitPolicyGrantResult(context,true);
        MobSDK.submitPolicyGrantResult(true);
    }

    public static void initSdk(Context context){
        DPHolder.getInstance().init(context, null);
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", Common_Utils.getAppChannel(Constants.KEY_CHANNEL), 1, "YOUR_UMENG_PUSH_SECRET");
        UMConfigure.setProcessEvent(true);

        // The callback may fire after initSdk returns; storeOaid drops empty results, so a known
        // OAID is never overwritten by "".
        UMConfigure.getOaid(context, oaid -> setOaid(oaid));

        DPHolder.initSDK(context);
        // The content and drama SDKs, whose widgets the Discover bar's video and playlet pages hold
        MediaServiceImpl.Companion.getInstance().init((Application) context.getApplicationContext());
    }

    /**
     * For example, a call with "" leaves the earlier OAID in place, while "abc" replaces it.
     */
    private static void storeOaid(String oaid) {
        // 仅当传入的oaid不为空时才保存
        if (!TextUtils.isEmpty(oaid))
            AppContext.oaid = oaid;

    }

    /**
     * Stores the first-launch time in milliseconds only while the saved value is 0, meaning never
     * set; later launches keep the original time.
     */
    private void updateFirstNeedShow() {
        long firstNeedShow = SharedPreferencesUtils.getInstance().getLong(Constants.SharePreferenceKey.FIRST_NEED_SHOW, 0);
        if (firstNeedShow == 0) {
            SharedPreferencesUtils.getInstance().putLong(Constants.SharePreferenceKey.FIRST_NEED_SHOW, System.currentTimeMillis());
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.fungLog("app oncreate ~~~~~~~~~~~~" );


        // Secondary processes stop here, so none of the SDKs or the database start in them.
        if(!shouldInit())
            return;


        mAppContext = this;
        // Pre-init only, which needs no consent; full init waits for initSdk.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", Common_Utils.getAppChannel(Constants.KEY_CHANNEL));
        UMConfigure.setLogEnabled(false);
        UMConfigure.setProcessEvent(false);


        LitePal.initialize(this);
        XHttpSDK.init(this);
        XHttpSDK.debug("XHttp");
        XHttpSDK.setBaseUrl(Constants.BASE_URL);
        XHttpSDK.addInterceptor(new CustomDynamicInterceptor());
        // 15 * 1000L gives 15000 ms.
        XHttp.getInstance().setTimeout(15 * 1000L);

        TrackUtil.registerActivityLifecycleCallbacks(this);
        //初始化用户隐私信息

        if (SharedPreferencesUtils.getInstance().getBoolean("agreedPrivacy", false)) {
            // The SDK startup runs off the main thread so onCreate does not wait for it; when the
            // flag is false, nothing here calls initSdk.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initSDKPrivacyData(getContext());
                    initSdk(getContext());
                }
            }).start();
        }


        updateFirstNeedShow();
    }

    @Override
    public void onTerminate() {
        // 在应用终止时清理所有分配给我们应用的资源
        try {
            // 清理所有定时器任务
            TimerTaskUtil.getInstance().cancelAllTimers();
            
            // 取消定时服务
            try {
                // 获取系统JobScheduler服务
                android.app.job.JobScheduler jobScheduler = 
                    (android.app.job.JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
                
                // getSystemService can return null, so cancelAll runs only when the scheduler
                // exists.
                if (jobScheduler != null) {
                    // 取消所有任务
                    jobScheduler.cancelAll();
                };
            } catch (Exception e) {
                LogUtils.fungLog("取消JobScheduler任务失败: " + e.getMessage());
            }
            
            // 停止可能运行的服务
            try {
                // 停止后台更新服务
                Intent intent = new Intent();
                intent.setAction("com.mm.aweather.plus.ACTION_START_UPDATE_SERVICE");
                // Setting the package limits the intent to this app's own service.
                intent.setPackage(getPackageName());
                boolean stopResult = stopService(intent);
                LogUtils.fungLog("停止服务结果: " + stopResult);
            } catch (Exception e) {
                LogUtils.fungLog("停止服务失败: " + e.getMessage());
            }
            
        } catch (Exception e) {
            // The outer catch ensures that a cleanup failure never skips super.onTerminate.
            LogUtils.fungLog("应用终止时清理资源失败: " + e.getMessage());
        }
        
        super.onTerminate();
    }

    public boolean shouldInit() {
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        try {
            // The kernel's cmdline file for this pid starts with the process name; for example,
            // pid 1234 reads "/proc/1234/cmdline".
            File file = new File("/proc/" + myPid + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // trim strips the trailing NUL bytes, so "com.mm.aweather.plus" matches the package
            // name, while "com.mm.aweather.plus:push" does not. An empty file makes readLine
            // return null, and the exception is caught below.
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            if (!TextUtils.isEmpty(processName)) {
                if (processName.equals(mainProcessName))
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any read error or name mismatch returns false, which skips initialization.
        return false;
    }

}
