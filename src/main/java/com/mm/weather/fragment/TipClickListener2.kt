/*
 * Opens a detail web page for fruitId in WebActivity when the bound view is tapped, with taps
 * throttled per view by time milliseconds.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.mm.weather.activity.WebActivity
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class TipClickListener2 constructor(
    private val singleClickView: View,
    private val time: Long,
    private val fragment: HealthFragment,
    private val fruitId: String?
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // A tap passes if the last accepted one on singleClickView is more than time ms old, or if
        // the view is Checkable; with time 1000 and a stored 3000, 3900 is dropped.
        if (currentTime - singleClickView.getLastClickTime() > time || singleClickView is Checkable) {
            // Stored first so the page cannot be opened twice by a double tap.
            singleClickView.setLastClickTime(currentTime)
            val itemClick = singleClickView as LinearLayout
            // A null fruitId turns into the text null in the food_id parameter.
            WebActivity.start(
                fragment.context,
                "https://cdn.health-tools.example/tools/shiwubaike/index.html#/detail?food_id=$fruitId",
                null, "#F5D5AA"
            )
        }
    }
}
