/*
 * Stand-in for the MobTech wake-up listener (the stand-in SDK never wakes the app).
 */
package com.mob.guard;

import android.content.Context;

public interface OnAppActiveListener {
    void onAppActive(Context context, int source);
}
