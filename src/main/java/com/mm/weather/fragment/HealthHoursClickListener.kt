/*
 * Opens a web page for one entry in WebActivity when the bound view is tapped, picking the tab
 * from data's id, and drops taps that arrive within time milliseconds of the last accepted one.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.mm.weather.activity.WebActivity
import com.mm.weather.bean.HealthHoursBean
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class HealthHoursClickListener constructor(
    private val singleClickView: View,
    private val time: Long,
    private val fragment: HealthFragment,
    private val data: HealthHoursBean.ListBean?
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With time 1000 and a stored 20000, a tap at 20500 is ignored and one at 21001 is
        // accepted; a Checkable singleClickView passes every time.
        if (currentTime - singleClickView.getLastClickTime() > time || singleClickView is Checkable) {
            // The new time is kept on singleClickView, so the window restarts with each accepted
            // tap.
            singleClickView.setLastClickTime(currentTime)
            val itemClick = singleClickView as LinearLayout
            // When data or its id is null, the tab parameter becomes the text null.
            WebActivity.start(
                fragment.context,
                "https://cdn.health-tools.example/tools/shichenyangsheng/index.html#/?tabid=${data?.id}",
                null,
                "#F5D5AA"
            )
        }
    }

}
