/*
 * Turns a DialogInterface button click into a WeatherUtil.openLocationSettings call. The call gets
 * the fragment and activity from construction, plus the clicked dialog and the button index.
 */
package com.mm.weather.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class WeatherDialogClickListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final Activity activity;

    public WeatherDialogClickListener(Activity activity, Fragment fragment) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WeatherUtil.openLocationSettings(this.fragment, this.activity, dialogInterface, i);
    }
}
