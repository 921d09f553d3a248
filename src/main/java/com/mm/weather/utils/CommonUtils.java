/*
 * Static helpers used across the app. They resolve and cache the current process name, map lunar
 * months to a background drawable and text labels, sign request parameters with an MD5, inspect
 * running tasks, check Wi-Fi, and store and register push tags. They also compute week-of-year
 * numbers. Mutable shared state is limited to the cached process name and one shared date
 * formatter.
 */
package com.mm.weather.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.mm.common.bean.IpBean;
import com.mm.common.utils.MD5Util;
import com.mm.weather.AppContext;
import com.mm.weather.net.IApi;
import com.xuexiang.xhttp2.XHttpProxy;

import app.math.TextMathUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class CommonUtils {

    /**
     * Cache filled by the first lookup that finds a name. If both lookups return null, it stays
     * empty and the next call tries again.
     */
    private static String sCurProcessName;
    /**
     * Twelve traditional two-hour period names, aligned by index with arr2. Index 0 is the period
     * that spans midnight.
     */
    public static final String[] arr =
            {"子时", "丑时", "寅时", "卯时", "辰时", "巳时", "午时",
                    "未时", "申时", "酉时", "戌时", "亥时"};

    /**
     * Clock ranges for the periods in arr, with the same index. For example, arr[1] pairs with
     * "01:00-02:59".
     */
    public static final String[] arr2 =
            {"23:00-00:59", "01:00-02:59", "03:00-04:59", "05:00-06:59",
                    "07:00-08:59", "09:00-10:59", "11:00-12:59", "13:00-14:59",
                    "15:00-16:59", "17:00-18:59", "19:00-20:59", "21:00-22:59"};

    /**
     * Returns the cached name if present. Otherwise it tries ActivityManager, then /proc, and
     * caches whatever the last attempt yields.
     */
    public static String getCurProcessName(Context context) {
        if (!TextUtils.isEmpty(sCurProcessName)) {
            return sCurProcessName;
        }

        // Method 1: Check the system for the process name using ActivityManager
        try {
            int pid = android.os.Process.myPid();

            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Any exception in this lookup, including a null process list, lands in the catch
            // below and falls through to the /proc read.
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    sCurProcessName = appProcess.processName;
                    return sCurProcessName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Method 2: Read the process name from the /proc/ filesystem
        sCurProcessName = getCurProcessNameFromProc();
        return sCurProcessName;
    }

    private static String getCurProcessNameFromProc() {
        BufferedReader reader = null;
        try {
            int pid = android.os.Process.myPid();
            // cmdline holds NUL-separated arguments. Reading stops at the first 0 char or at end
            // of stream (-1), so only the first argument, the process name, is collected.
            // ISO-8859-1 maps each byte to exactly one char.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/cmdline"), "iso-8859-1"));
            StringBuilder builder = new StringBuilder();
            int ch;
            while ((ch = reader.read()) > 0) {
                builder.append((char) ch);
            }
            return builder.toString();
        } catch (Throwable e) {

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {

                }
            }
        }
        // Reached only when reading failed; any error is swallowed and null is returned.
        return null;
    }

    /**
     * Builds a drawable name from "ic_bg_lunar_" and the month number with TextMathUtils.appendInt
     * and resolves it in this package. Resources.getIdentifier returns 0 when no such drawable
     * exists.
     */
    public static int getMonthBg(int lunarMonth, Context mContext) {
        return mContext.getResources().getIdentifier(TextMathUtils.appendInt("ic_bg_lunar_", lunarMonth), "drawable", mContext.getPackageName());
    }

    /**
     * Months 1 to 12 map to English names. Any other value, such as 0 or 13, yields the empty
     * string.
     */
    public static String getMonthEnglish(int lunarMonth) {
        switch (lunarMonth) {
            case 1:
                return "January";
            case 2:
                return "February";
            case 3:
                return "March";
            case 4:
                return "April";
            case 5:
                return "May";
            case 6:
                return "June";
            case 7:
                return "July";
            case 8:
                return "August";
            case 9:
                return "September";
            case 10:
                return "October";
            case 11:
                return "November";
            case 12:
                return "December";

        }
        return "";
    }

    /**
     * Returns a fixed Chinese phrase for months 1 to 12, and the empty string for any other value.
     */
    public static String getMonthTitle(int lunarMonth) {
        switch (lunarMonth) {
            case 1:
                return "凛冬散尽，星河长明";
            case 2:
                return "冬来春光，喜迎新阳";
            case 3:
                return "春风吹来，绿意盎然";
            case 4:
                return "春芳归去，夏木成荫";
            case 5:
                return "孟夏之日，万物并秀";
            case 6:
                return "蝉吹昼睡，花开半夏";
            case 7:
                return "夏伏暑意，清凉在心";
            case 8:
                return "金叶知秋，暑去凉来";
            case 9:
                return "凉风将至，露凝白也";
            case 10:
                return "秋去冬来，凄凄寒凉";
            case 11:
                return "寒意不侵，岁岁正好";
            case 12:
                return "苍山覆雪，寒天地冻";
        }
        return "";
    }

    /**
     * Mutates and returns the same map. It adds "timestamp" in seconds, sorts the keys, joins them
     * as "k=v&", appends "key=" plus the secret, and stores the MD5 as "sign". For example {b=2,
     * a=1, timestamp=1700000000} is signed over "a=1&b=2&timestamp=1700000000&key=...". Keys must
     * be mutually Comparable, or Arrays.sort throws ClassCastException. A "sign" already in the
     * map would be signed too.
     */
    public static LinkedHashMap<String, Object> getSignMap(LinkedHashMap mapSortParam) {
        mapSortParam.put("timestamp", System.currentTimeMillis() / 1000);
        // The secret only enters the hashed string; it is never stored in the map itself.
        String key1 = "YOUR_SIGN_KEY";
        // 对参数进行字典排序
        StringBuilder sb1 = new StringBuilder();
        Object[] keys = mapSortParam.keySet().toArray();
        // Keys sort by their natural order, which for strings is by char code. So "B" sorts before
        // "a", and "p10" sorts before "p2".
        Arrays.sort(keys);
        for (Object key : keys) {
            // Values are appended with their string form, so a null value is signed as the text
            // "null".
            sb1.append(key).append("=").append(mapSortParam.get(key)).append("&");
        }
        sb1.append("key=").append(key1);
        // "sign" is put only after the hash is computed, so on this call it is not part of the
        // signed text.
        mapSortParam.put("sign", MD5Util.encode(sb1.toString()));

        return mapSortParam;
    }

    /**
     * Compares the full class name of the top activity in the first running task. Since Android
     * 5.0, getRunningTasks returns only the caller's own tasks.
     */
    public static boolean isActivityTop(Class cls, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos.size() == 0) {
            return false;
        }
        ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
        String shortClassName = runningTaskInfo.topActivity.getClassName();
        return shortClassName.equals(cls.getName());
    }

    /**
     * 判断指定Activity是否存在于运行中的任务栈
     */
    public static boolean isExistMainActivity(Class<?> cls) {
        Intent intent = new Intent(AppContext.getAppContext(), cls);
        // 由系统解析，所以AndroidManifest中的配置非常重要
        ComponentName cmpNameTemp = intent.resolveActivity(AppContext.getAppContext().getPackageManager());
        if (null == cmpNameTemp) {
            return false;
        }
        ActivityManager am = (ActivityManager) AppContext.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the ten most recent tasks are checked, and only each task's base (root) activity is
        // compared, not activities above it.
        List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
            if (taskInfo.baseActivity.equals(cmpNameTemp)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMainProcess(Context appContext) {
        String curProcessName = getCurProcessName(appContext);
        // Secondary processes are named like "package:suffix", so any colon means not the main
        // process. Otherwise the name must equal the package name, and a null name counts as
        // false.
        if (curProcessName != null && curProcessName.contains(":")) {
            return false;
        } else return curProcessName != null && curProcessName.equals(appContext.getPackageName());
    }

    /**
     * 判断WiFi是否连接。
     */
    public static boolean isWifiConnected(Context context) {
        boolean result = false;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Counts Wi-Fi as connected only when it is enabled and has a nonzero IPv4 address.
        // getIpAddress returns 0 while unassociated.
        int ip = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
        result = wifiManager.isWifiEnabled() && ip != 0;
        return result;
    }

    /**
     * Pads to at least two digits: 5 gives "05", 12 gives "12", and 123 stays "123".
     */
    public static String reap(int number) {
        return String.format("%02d", number);
    }

    public static void setLocatedTag(String pro, String city) {
        // Only the part of the city before the first space is kept, for example "Haidian District"
        // becomes "Haidian". A null city throws NullPointerException.
        SharedPreferencesUtils.getInstance().putString("located_tag", TextMathUtils.newBuilderTwo(pro, "_").append(city.split(" ")[0]).toString());
    }

    public static void setSecondTag(String pro, String city) {
        String second_tag = "";
        // Stores the empty string when both parts are empty, which clears the stored tag so
        // setPushTag skips it.
        if (!TextUtils.isEmpty(pro) || !TextUtils.isEmpty(city)) {
            second_tag = TextMathUtils.newBuilderTwo(pro, "_").append(city.split(" ")[0]).toString();
        }

        SharedPreferencesUtils.getInstance().putString("second_tag", second_tag);
    }

    /**
     * 注册推送tag
     */
    public static void setPushTag() {
        String locatedTag = SharedPreferencesUtils.getInstance().getString("located_tag");
        String secondTag = SharedPreferencesUtils.getInstance().getString("second_tag");
        // A LinkedHashSet keeps the located tag first and drops a second tag identical to it.
        Set<String> tags = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(locatedTag)) {
            tags.add(locatedTag);
        }
        if (!TextUtils.isEmpty(secondTag)) {
            tags.add(secondTag);
        }
        if (tags.size() == 0) {
            return;
        }
        // Sends the tags comma-joined, for example "P_A,Q_B". The observer ignores results and
        // errors alike, so a failed registration goes unnoticed.
        XHttpProxy.proxy(IApi.class)
                .registerJPushTag(TextUtils.join(",", tags), null)
                .subscribeWith(new Observer<IpBean<IpBean.Bean>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull IpBean<IpBean.Bean> bean) {
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    //计算某天是一年中的第几个周
    public static int weekInYear(int year, int month, int day) {
        //获取一个日历实例
        Calendar cal = Calendar.getInstance();
        //设置一周的起始日期从周一开始
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        Date date = null;
        try {
            // SimpleDateFormat parses unpadded parts as well, so (2024, 3, 5) becomes "2024-3-5"
            // and parses as 5 March 2024.
            date = SDF_YY_MM_DD.parse(year + "-" + month + "-" + day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The week number also depends on the default locale's minimal days in the first week,
        // which this code does not set.
        cal.setTime(date);
        //返回某天是一年中的第几个周
        return cal.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * One formatter shared by every caller of weekInYear.
     */
    public static final SimpleDateFormat SDF_YY_MM_DD = new SimpleDateFormat("yyyy-MM-dd");
}
