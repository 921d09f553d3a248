/*
 * Throttles clicks on a view and forwards each accepted click to the holiday button in the lunar
 * fragment's top view.
 */
package com.mm.weather.fragment

import android.view.View
import android.widget.Checkable

import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime
import com.mm.weather.views.CarouselTextView

class HolidayDoubleClickListener(private val mView: View, private val mTime: Long, private val fragment: LunarFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // A click passes once more than mTime milliseconds have gone by since the time stored on
        // the view, or at once if the view is Checkable; passing also stores the new time.
        if (currentTime - mView.getLastClickTime() > mTime || mView is Checkable) {
            mView.setLastClickTime(currentTime)
            val tv = mView as CarouselTextView
            fragment.mViewBinding.topView.yiJi.doubleClickHoliday.callOnClick()
        }
    }
}
