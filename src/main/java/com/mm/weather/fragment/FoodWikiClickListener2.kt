/*
 * Opens a fixed web page with a fixed title in WebActivity on tap; it differs from
 * FoodWikiClickListener1 only in the page's query and the title.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable
import com.mm.weather.activity.WebActivity
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class FoodWikiClickListener2 constructor(
    private val singleClickView: View,
    private val time: Long,
    private val fragment: HealthFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With time 600 and a stored last click at 4000, taps up to 4600 are dropped; Checkable
        // views skip this check.
        if (currentTime - singleClickView.getLastClickTime() > time || singleClickView is Checkable) {
            // The stored time is owned by singleClickView, so all listeners sharing that view
            // share one throttle window.
            singleClickView.setLastClickTime(currentTime)

            WebActivity.start(
                fragment.context,
                "https://cdn.health-tools.example/tools/shiwubaike/index.html#/?channelid=2",
                "食疗功效",
                "#F5D5AA"
            )
        }
    }

}
