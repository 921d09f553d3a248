package com.mm.weather.views;

import android.app.Activity;
import android.app.AlertDialog;

import com.mm.weather.bean.Weather.Alert;

/**
 * 气象预警 dialog: the alert's title and its full description, closed by one button.
 */
public class WarningDialog extends AlertDialog {

    public WarningDialog(Activity activity, Alert.Content content) {
        this(activity, content.getTitle(), content.getDescription());
    }

    public WarningDialog(Activity activity, String title, String detail) {
        super(activity);
        setTitle(title);
        setMessage(detail);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }
}
