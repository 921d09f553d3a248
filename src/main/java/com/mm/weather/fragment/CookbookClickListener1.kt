/*
 * Opens a detail web page for foodId in WebActivity when the bound view is tapped, and drops taps
 * that come too soon after the last accepted one.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.mm.weather.activity.WebActivity
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class CookbookClickListener1 constructor(
    private val singleClickView: View,
    private val time: Long,
    private val fragment: HealthFragment,
    private val foodId: String?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // A tap passes when more than time ms have gone by since the time stored on
        // singleClickView, not on v, or at once if that view is Checkable; with time 1000 and a
        // stored 5000, a tap at 5800 is dropped and one at 6200 passes.
        if (currentTime - singleClickView.getLastClickTime() > time || singleClickView is Checkable) {
            // Stored before the page opens, so the next tap's window starts from this tap.
            singleClickView.setLastClickTime(currentTime)
            val itemClick = singleClickView as LinearLayout
            // A null foodId goes into the query as the text null, because that is how the string
            // template renders null.
            WebActivity.start(
                fragment.context,
                "https://cdn.health-tools.example/tools/yangshengshipu/index.html#/detail?id=$foodId",
                null, "#F5D5AA"
            )
        }
    }
}
