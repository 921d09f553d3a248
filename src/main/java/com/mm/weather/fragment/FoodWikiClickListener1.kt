/*
 * Opens one fixed web page with a fixed title in WebActivity when the bound view is tapped, using
 * no per-item data and only the per-view tap throttle.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable
import com.mm.weather.activity.WebActivity
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class FoodWikiClickListener1 constructor(
    private val singleClickView: View,
    private val time: Long,
    private val fragment: HealthFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The tap is accepted when the last-click time on singleClickView is more than time ms
        // old, or always for Checkable views; with time 500 and a stored 2000, a tap at 2400 is
        // ignored.
        if (currentTime - singleClickView.getLastClickTime() > time || singleClickView is Checkable) {
            // Recording the accepted time here keeps a quick second tap from opening the page
            // again.
            singleClickView.setLastClickTime(currentTime)

            WebActivity.start(
                fragment.context,
                "https://cdn.health-tools.example/tools/shiwubaike/index.html#/?channelid=0&sidebarid=12",
                "当季果蔬",
                "#F5D5AA"
            )
        }
    }

}
