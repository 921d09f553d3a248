/*
 * Scans the device's installed packages and keeps one AppBean per package name, split into a map
 * of non-system packages and a map of system packages. start() runs the full scan on a cached
 * background thread, swaps in both new maps, then posts an "apps_info_notice" event so observers
 * know fresh data exists. refresh() does a scan of non-system packages only, on the caller's
 * thread, and posts nothing. The lookup methods read whichever maps are current when they are
 * called.
 */
package com.mm.weather.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ThreadUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mm.common.utils.LogUtils;
import com.mm.weather.bean.AppBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppCollectHelper {
    /**
     * Non-system packages keyed by package name. This class never modifies a map after assigning
     * it here and only replaces the whole reference, so volatile is enough for other threads to
     * see the new map.
     */
    private volatile HashMap<String, AppBean> appMap = new HashMap<>();
    /**
     * Packages with FLAG_SYSTEM set. Only the background scan replaces this map; refresh() leaves
     * it as it was.
     */
    private volatile HashMap<String, AppBean> appMapSys = new HashMap<>();
    private static final String APP_NAME_SPLIT_FLAG = "@#@";

    /**
     * Lazily creates the single shared helper under the class lock the first time it is requested.
     */
    public static AppCollectHelper getInstance() {
        if (instance == null) {
            synchronized (AppCollectHelper.class) {
                if (instance == null)
                    instance = new AppCollectHelper();
            }
        }
        return instance;
    }

    private static AppCollectHelper instance;

    /**
     * Returns at once. The scan result is only signalled through the LiveEventBus post at the end
     * of refreshAllInstallAppInfo.
     */
    public void start(Context context) {
        requestRefreshAllInstallAppInfo(context);
    }

    private void requestRefreshAllInstallAppInfo(Context context) {
        // ThreadUtils.executeByCached runs doInBackground on a pooled worker thread. onSuccess is
        // empty, so callers learn of completion only from the event.
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                refreshAllInstallAppInfo(context);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    private void refreshAllInstallAppInfo(Context context) {
        // The scan fills new maps, so lookups keep the old contents until the scan replaces
        // them.
        HashMap<String, AppBean> newAppMap = new HashMap<>();
        HashMap<String, AppBean> newAppMapSys = new HashMap<>();
        // If the package listing itself throws, the new maps stay empty but are still assigned
        // below. A failed listing therefore clears the previous entries and still posts the event.
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> list = pm
                    .getInstalledPackages(0);
            for (int i = 0; i < list.size(); i++) {
                PackageInfo packageInfo = list.get(i);
                // Entries with no ApplicationInfo are skipped, because the label, icon and APK
                // path all come from it.
                if (packageInfo != null && packageInfo.applicationInfo != null) {
                    // A failure while loading one package's label, icon or file skips only that
                    // package, and the loop goes on with the next.
                    try {
                        String packageName = packageInfo.packageName;
                        String appName = packageInfo.applicationInfo.loadLabel(pm).toString().toString();
                        Drawable iconDrawable = packageInfo.applicationInfo.loadIcon(pm);
                        // Size in bytes of the APK at sourceDir. File.length() returns 0 when the
                        // file cannot be read.
                        long length = new File(
                                packageInfo.applicationInfo.sourceDir
                        ).length();
                        String versionName = packageInfo.versionName;

                        // The FLAG_SYSTEM bit picks the map. For example, a preinstalled package
                        // with that bit set goes to newAppMapSys, and a user-installed one goes to
                        // newAppMap.
                        if (!(((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0))) {
                            newAppMap.put(packageName, new AppBean(appName, packageName, iconDrawable, length, versionName));
                        } else {
                            newAppMapSys.put(packageName, new AppBean(appName, packageName, iconDrawable, length, versionName));
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.fungLog("refreshAllInstallAppInfo Exception e ==" + e.getMessage());
            e.printStackTrace();
        }
        // The two fields are assigned one after the other. A reader between these lines can see
        // the new user map together with the old system map.
        appMap = newAppMap;
        appMapSys = newAppMapSys;
        // Posted with a null payload on the worker thread, only after both maps have been
        // replaced.
        LiveEventBus.get("apps_info_notice").post(null);

    }

    /**
     * Searches non-system packages only, and returns null for system or unknown package names.
     */
    public AppBean getAppBean(String key) {
        if (appMap.get(key) != null) {
            return appMap.get(key);
        }
        return null;
    }

    /**
     * Checks the non-system map first, so if a name is in both maps the non-system entry wins.
     * Only then does it fall back to the system map.
     */
    public AppBean getAppBeanContainsSys(String key) {
        if (appMap.get(key) != null) {
            return appMap.get(key);
        } else if (appMapSys.get(key) != null) {
            return appMapSys.get(key);
        }
        return null;
    }

    /**
     * Icon of a non-system package, or null when the package is not in appMap.
     */
    public Drawable getAppDrawable(String key) {
        AppBean bean = appMap.get(key);
        if (bean != null) {
            return bean.icon;
        }
        return null;
    }

    /**
     * Returns the current map, not a copy. start() and refresh() replace it with a newly filled map.
     */
    public Map<String, AppBean> getAppMap() {
        return appMap;
    }

    /**
     * Runs synchronously, so label and icon loading block the calling thread. It rebuilds appMap
     * only, and posts no event.
     */
    public void refresh(Context context) {
        HashMap<String, AppBean> newAppMap = new HashMap<>();
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> list = pm
                    .getInstalledPackages(0);
            for (int i = 0; i < list.size(); i++) {
                PackageInfo packageInfo = list.get(i);
                if (packageInfo != null && packageInfo.applicationInfo != null) {
                    // System packages are filtered out before any label or icon is loaded, so they
                    // cost nothing here.
                    if (!(((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0))) {
                        try {
                            String packageName = packageInfo.packageName;
                            String appName = packageInfo.applicationInfo.loadLabel(pm).toString().toString();
                            Drawable iconDrawable = packageInfo.applicationInfo.loadIcon(pm);
                            long length = new File(
                                    packageInfo.applicationInfo.sourceDir
                            ).length();
                            String versionName = packageInfo.versionName;
                            newAppMap.put(packageName, new AppBean(appName, packageName, iconDrawable, length, versionName));
                        } catch (Exception e) {
                            //continue
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces only the user map. appMapSys keeps whatever the last background scan left in
        // it.
        appMap = newAppMap;
    }

}
