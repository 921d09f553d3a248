/*
 * Callback for a tap on a child item, given its view, group position and child position.
 */
package com.mm.weather.views;

import android.view.View;

public interface OnChildClickListener {

    void onChildClick(View view, int groupPosition, int childPostion);
}
