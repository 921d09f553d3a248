/*
 * Opens the third entry of bean.sub_datas in WebActivity with its url and appname on tap, using
 * the same per-view throttle as the other TreeItemClickListener classes.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable
import com.mm.weather.activity.WebActivity
import com.mm.weather.bean.ModuleTreeBean
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class TreeItemClickListener4 constructor(
    private val singleClickView: View,
    private val time: Long,
    private val fragment: HealthFragment,
    private val bean: ModuleTreeBean.Data.SubTypes
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // With time 400 and a stored 2000, a tap at 2300 is ignored and one at 2401 is accepted.
        if (currentTime - singleClickView.getLastClickTime() > time || singleClickView is Checkable) {
            // The accepted time is kept on singleClickView for the next check.
            singleClickView.setLastClickTime(currentTime)

            // Fixed index 2, read when tapped, so sub_datas must hold at least three entries by
            // then.
            WebActivity.start(
                fragment.context,
                bean.sub_datas[2].url, bean.sub_datas[2].appname, "#F5D5AA"
            )
        }
    }
}
