/*
 * Opens a detail web page for foodId in WebActivity when the bound view is tapped, ignoring repeat
 * taps inside the time window; its code is the same as CookbookClickListener1.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.mm.weather.activity.WebActivity
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class CookbookClickListener2 constructor(
    private val singleClickView: View,
    private val time: Long,
    private val fragment: HealthFragment,
    private val foodId: String?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The throttle reads the last-click time from singleClickView, whichever view fired; e.g.
        // with time 800 and a stored 3000, taps up to 3800 are ignored and 3801 passes, while
        // Checkable views always pass.
        if (currentTime - singleClickView.getLastClickTime() > time || singleClickView is Checkable) {
            // Saving the accepted time first is what stops a fast double tap from opening two
            // pages.
            singleClickView.setLastClickTime(currentTime)
            val itemClick = singleClickView as LinearLayout
            // If foodId is null, the string template writes the text null into the id parameter.
            WebActivity.start(
                fragment.context,
                "https://cdn.health-tools.example/tools/yangshengshipu/index.html#/detail?id=$foodId",
                null, "#F5D5AA"
            )
        }
    }
}
