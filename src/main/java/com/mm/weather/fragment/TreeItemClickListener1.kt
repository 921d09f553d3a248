/*
 * Opens the first entry of bean.sub_datas in WebActivity, using its url and appname, when the
 * bound view is tapped, and ignores taps that come too soon after the last accepted one.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.mm.weather.activity.WebActivity
import com.mm.weather.bean.ModuleTreeBean
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class TreeItemClickListener1 constructor(
    private val singleClickView: View,
    private val time: Long,
    private val fragment: HealthFragment,
    private val bean: ModuleTreeBean.Data.SubTypes
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // With time 1000 and a stored 4000, a tap at 4999 is dropped and one at 5001 passes;
        // Checkable views always pass.
        if (currentTime - singleClickView.getLastClickTime() > time || singleClickView is Checkable) {
            // Stored before opening so a second fast tap is dropped.
            singleClickView.setLastClickTime(currentTime)
            val titleView = singleClickView as ImageView
            // The entry is read at tap time, so sub_datas must hold at least one entry by then.
            WebActivity.start(
                fragment.context,
                bean.sub_datas[0].url, bean.sub_datas[0].appname, "#F5D5AA"
            )
        }
    }
}
