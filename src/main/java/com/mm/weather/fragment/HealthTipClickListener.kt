/*
 * Opens a web page for one food item when the target view is tapped, dropping repeat taps that
 * come too soon after the last accepted one.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.mm.weather.activity.WebActivity
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class HealthTipClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: HealthFragment,
    private val foodId: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // A tap passes only when more than `time` ms have passed since the stored click time; for
        // example, with time 500 and the last accepted click at 1000, a tap at 1501 passes.
        // Checkable targets always pass.
        if (currentTime - target.getLastClickTime() > time || target is Checkable) {
            target.setLastClickTime(currentTime)
            val view = target as LinearLayout
            // A null foodId goes into the query string as the text "null".
            WebActivity.start(fragment.context, "https://cdn.weather.example/tools/shiwubaike/index.html#/detail?food_id=$foodId", null,"#F5D5AA")
        }
    }
}
