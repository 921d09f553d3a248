package com.mm.weather.activity;

import android.widget.CompoundButton;

/**
 * Checked-change listener shared by SettingActivity switches. The new state z is passed through
 * unchanged.
 */
public final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which handler the change is dispatched to.
    public final int type;
    public final SettingActivity activity;

    public SettingCheckedListener(SettingActivity settingActivity, int i) {
        this.type = i;
        this.activity = settingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.type;
        SettingActivity settingActivity = this.activity;
        // 0 is notification and 1 is detail notification. Every other value is treated as the
        // do-not-disturb switch.
        switch (i) {
            case 0:
                SettingActivityKt.onNotificationChanged(settingActivity, compoundButton, z);
                break;
            case 1:
                SettingActivityKt.onDetailNotificationChanged(settingActivity, compoundButton, z);
                break;
            default:
                SettingActivityKt.onNoDisturbChanged(settingActivity, compoundButton, z);
                break;
        }
    }
}
