/*
 * Opens a fixed web page with a fixed title in WebActivity on tap, throttled per view; it uses no
 * query beyond the page path, unlike the other FoodWikiClickListener classes.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable
import com.mm.weather.activity.WebActivity
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class FoodWikiClickListener4 constructor(
    private val singleClickView: View,
    private val time: Long,
    private val fragment: HealthFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // E.g. time 300 with a stored click at 1000: a tap at 1200 is ignored and one at 1301
        // opens the page; Checkable views always pass.
        if (currentTime - singleClickView.getLastClickTime() > time || singleClickView is Checkable) {
            // Set before opening so that a second tap during the launch is blocked.
            singleClickView.setLastClickTime(currentTime)

            WebActivity.start(
                fragment.context,
                "https://cdn.health-tools.example/tools/yangshengshipu/index.html#/",
                "养生食谱",
                "#F5D5AA"
            )
        }
    }

}
