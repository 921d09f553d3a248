/*
 * Calls the fragment's loadNetData when the bound view is tapped, at most once per time
 * milliseconds unless the view is Checkable; it opens no page itself.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class TipClickListener1 constructor(
    private val singleClickView: View,
    private val time: Long,
    private val fragment: HealthFragment,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // With time 2000 and a stored 10000, taps up to 12000 are ignored and 12001 triggers a
        // load.
        if (currentTime - singleClickView.getLastClickTime() > time || singleClickView is Checkable) {
            // Recorded before the load starts, so repeated taps cannot queue several loads inside
            // one window.
            singleClickView.setLastClickTime(currentTime)
            val itemClick = singleClickView as LinearLayout
            fragment.loadNetData()
        }
    }
}
