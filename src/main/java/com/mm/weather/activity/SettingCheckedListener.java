package com.mm.weather.activity;

import android.widget.CompoundButton;

/**
 * Checked-change listener shared by SettingActivity switches. The new state isChecked is passed
 * through unchanged.
 */
public final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which handler the change is dispatched to.
    public final int type;
    public final SettingActivity activity;

    public SettingCheckedListener(SettingActivity settingActivity, int type) {
        this.type = type;
        this.activity = settingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // 0 is notification and 1 is detail notification. Every other value is treated as the
        // do-not-disturb switch.
        switch (type) {
            case 0:
                SettingActivityKt.onNotificationChanged(activity, compoundButton, isChecked);
                break;
            case 1:
                SettingActivityKt.onDetailNotificationChanged(activity, compoundButton, isChecked);
                break;
            default:
                SettingActivityKt.onNoDisturbChanged(activity, compoundButton, isChecked);
                break;
        }
    }
}
