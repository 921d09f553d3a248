/*
 * Opens the fourth entry of bean.sub_datas in WebActivity with its url and appname when the bound
 * view is tapped, dropping taps inside the time window.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable
import com.mm.weather.activity.WebActivity
import com.mm.weather.bean.ModuleTreeBean
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class TreeItemClickListener5 constructor(
    private val singleClickView: View,
    private val time: Long,
    private val fragment: HealthFragment,
    private val bean: ModuleTreeBean.Data.SubTypes
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // With time 1000 and a stored 8000, 8600 is dropped and 9001 passes; a Checkable
        // singleClickView always passes.
        if (currentTime - singleClickView.getLastClickTime() > time || singleClickView is Checkable) {
            // Stored before the page opens so repeat taps are dropped.
            singleClickView.setLastClickTime(currentTime)

            // Fixed index 3, read at tap time, so sub_datas needs at least four entries when
            // tapped.
            WebActivity.start(
                fragment.context,
                bean.sub_datas[3].url, bean.sub_datas[3].appname, "#F5D5AA"
            )
        }
    }
}
