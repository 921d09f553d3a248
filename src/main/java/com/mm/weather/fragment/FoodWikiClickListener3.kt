/*
 * Opens a fixed web page with a fixed title in WebActivity when the bound view is tapped; only the
 * query and the title differ from the other FoodWikiClickListener classes.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable
import com.mm.weather.activity.WebActivity
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class FoodWikiClickListener3 constructor(
    private val singleClickView: View,
    private val time: Long,
    private val fragment: HealthFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // A tap counts only if the gap since the stored click is strictly greater than time: with
        // time 1000 and stored 7000, 8000 is dropped and 8001 passes.
        if (currentTime - singleClickView.getLastClickTime() > time || singleClickView is Checkable) {
            // Updated only for accepted taps, so dropped taps do not extend the window.
            singleClickView.setLastClickTime(currentTime)

            WebActivity.start(
                fragment.context,
                "https://cdn.health-tools.example/tools/shiwubaike/index.html#/?channelid=1",
                "营养排行",
                "#F5D5AA"
            )
        }
    }

}
