/*
 * Callback for a tap on a group item, given its view and group position.
 */
package com.mm.weather.views;

import android.view.View;

public interface OnGroupClickListener {

    void onGroupItemClick(View view, int groupPosition);
}
