/*
 * Turns system broadcasts into calls on one BatteryStateListener. register builds a receiver that
 * maps each action to a callback and registers it under two filters; unregister removes it and
 * drops the listener. Both methods share the receiver and listener fields, so only one
 * registration is live at a time, and calling register again swaps the listener.
 */
package com.mm.weather.mobsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Passes battery, power, package and clock broadcasts to a BatteryStateListener while registered.
 */
public class BatteryListener {

    /**
     * The callbacks carry no intent data, so an implementation that needs the battery level or the
     * changed package must read it itself.
     */
    public interface BatteryStateListener {
        void onStatePowerConnected();

        void onStatePowerDisconnected();

        void onStateOkay();

        void onStateLow();

        void onStateChanged();

        void onPackageChange();

        void onTimeChange();
    }

    private final Context context;
    /**
     * The receiver reads this field at each broadcast rather than capturing it at register, so a
     * broadcast that arrives after unregister nulls it is dropped.
     */
    private BatteryStateListener stateListener;
    /**
     * Non-null exactly while registered; unregister checks it to decide whether there is anything
     * to remove.
     */
    private BroadcastReceiver receiver;

    public BatteryListener(Context context) {
        this.context = context;
    }

    public void register(BatteryStateListener listener) {
        // Clears any earlier registration first; otherwise overwriting the field would leave the
        // old receiver registered and impossible to remove.
        unregister();
        stateListener = listener;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null || stateListener == null) {
                    return;
                }
                // Package added and removed both go to onPackageChange, the three clock actions go
                // to onTimeChange, and any other action is ignored.
                switch (action) {
                    // Battery-changed is a sticky broadcast, so its current value is delivered as
                    // soon as the receiver registers and onStateChanged can fire right after
                    // register.
                    case Intent.ACTION_BATTERY_CHANGED:
                        stateListener.onStateChanged();
                        break;
                    case Intent.ACTION_BATTERY_LOW:
                        stateListener.onStateLow();
                        break;
                    case Intent.ACTION_BATTERY_OKAY:
                        stateListener.onStateOkay();
                        break;
                    case Intent.ACTION_POWER_CONNECTED:
                        stateListener.onStatePowerConnected();
                        break;
                    case Intent.ACTION_POWER_DISCONNECTED:
                        stateListener.onStatePowerDisconnected();
                        break;
                    case Intent.ACTION_PACKAGE_ADDED:
                    case Intent.ACTION_PACKAGE_REMOVED:
                        stateListener.onPackageChange();
                        break;
                    case Intent.ACTION_TIME_TICK:
                    case Intent.ACTION_TIME_CHANGED:
                    case Intent.ACTION_TIMEZONE_CHANGED:
                        stateListener.onTimeChange();
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // The time tick arrives every minute and reaches only receivers registered in code like
        // this one, so onTimeChange fires each minute while registered.
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // Both filters use the same receiver object, so one unregisterReceiver call later removes
        // both.
        context.registerReceiver(receiver, filter);
        // Package broadcasts carry a package: URI, so they need a filter with that data scheme.
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        context.registerReceiver(receiver, packageFilter);
    }

    public void unregister() {
        if (receiver != null) {
            // Guarded because unregisterReceiver throws for a receiver that isn't registered;
            // nulling the field makes a second unregister do nothing.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        stateListener = null;
    }
}
