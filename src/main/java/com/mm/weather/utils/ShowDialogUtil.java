/*
 * Builds and shows a WarningDialog, either from an alert's content object or from separate title
 * and detail strings.
 */
package com.mm.weather.utils;

import android.app.Activity;

import com.mm.weather.bean.Weather.Alert;
import com.mm.weather.views.WarningDialog;

public class ShowDialogUtil {
    //显示气象预警Dialog
    public static void showWeatherWaringDialog(Activity activity, Alert.Content content){
        new WarningDialog(activity,content).show();
    }

    public static void showWeatherWaringDialog(Activity activity, String title, String detail){
        new WarningDialog(activity, title, detail).show();
    }
}
