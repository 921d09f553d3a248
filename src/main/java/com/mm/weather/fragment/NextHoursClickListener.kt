/*
 * Opens a web page for one entry in WebActivity on tap, selecting the tab by data's id; its code
 * is the same as HealthHoursClickListener, including the per-view tap throttle.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.mm.weather.activity.WebActivity
import com.mm.weather.bean.HealthHoursBean
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class NextHoursClickListener constructor(
    private val singleClickView: View,
    private val time: Long,
    private val fragment: HealthFragment,
    private val data: HealthHoursBean.ListBean?
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With time 500 and a stored 9000, taps up to 9500 are dropped; the check uses
        // singleClickView, not the v passed in.
        if (currentTime - singleClickView.getLastClickTime() > time || singleClickView is Checkable) {
            // Only accepted taps update the stored time, so steady fast tapping still opens a page
            // about once per window.
            singleClickView.setLastClickTime(currentTime)
            val itemClick = singleClickView as LinearLayout
            // A null data or id is written into the tabid parameter as the text null.
            WebActivity.start(
                fragment.context,
                "https://cdn.health-tools.example/tools/shichenyangsheng/index.html#/?tabid=${data?.id}",
                null,
                "#F5D5AA"
            )
        }
    }

}
