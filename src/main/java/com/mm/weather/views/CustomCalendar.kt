package com.mm.weather.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.mm.weather.R
import com.mm.weather.adapter.CustomViewStatePagerAdapter
import com.mm.weather.bean.Weather.D40
import org.joda.time.LocalDate

/**
 * 三页日历的封装
 */
class CustomCalendar: ViewPager {
    private val mHandler = Handler(Looper.getMainLooper())
    private val mCalendarViews : MutableList<View> = ArrayList()
    private var mBackImageView: ImageView? = null
    private var mNextImageView: ImageView? = null
    private lateinit var mOnCalendarChangedListener: CalendarView.OnCalendarChangedListener
    private val weatherDaily45Map = HashMap<String, D40.Day?>()



    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Selecting a page picks its first selectable day and clears the selection on every
            // other page.
            override fun onPageSelected(position: Int) {
                try {
                    val len = mCalendarViews.size
                    if (len >= 0) {
                        for (i in 0 until len) {
                            if (i == position) {
                                (mCalendarViews.get(position) as CalendarView).selectFirstDay(position)
                            } else {
                                (mCalendarViews.get(i) as CalendarView).clearSelectedDay()
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                // The arrows show disabled icons on the first and last page.
                if (position == 0) {
                    getMBackImageView()?.setImageResource(R.drawable.ic_forth_disable)
                } else {
                    getMBackImageView()?.setImageResource(R.drawable.ic_forth)
                }
                if (position == mCalendarViews.size - 1) {
                    getMNextImageView()?.setImageResource(R.drawable.ic_next_disable)
                } else {
                    getMNextImageView()?.setImageResource(R.drawable.ic_next)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun getCalendarView(indexPage: Int, weatherDaily45Map: HashMap<String, D40.Day?>): CalendarView {
        // The outer listener is read when each event fires, but CalendarView's init fires at once,
        // so setOnCalendarChangedListener must be called before setData.
        return CalendarView(context, indexPage, weatherDaily45Map, object : CalendarView.OnCalendarChangedListener {
            override fun onCalendarChange(localDate: LocalDate?, weatherDaily45: D40.Day?) {
                mOnCalendarChangedListener.onCalendarChange(localDate, weatherDaily45)
            }
        })
    }

    fun setData(d40: List<D40.Day>?) {
        // The map is refilled in place, so all pages share one instance; a later day with the same
        // dateYMD replaces an earlier one.
        weatherDaily45Map.clear()
        // A null list throws here.
        for (d: D40.Day in d40!!) {
            weatherDaily45Map.put(d.dateYMD, d)
        }
        mCalendarViews.clear()
        mCalendarViews.add(getCalendarView(0, weatherDaily45Map))
        mCalendarViews.add(getCalendarView(1, weatherDaily45Map))
        // A third page only for Wednesday to Saturday: page 2 begins at today+42 minus the weekday
        // number, which reaches the today+39 limit only for weekdays 3 to 6. Wednesday gives
        // today+39, Tuesday today+40, and Sunday today+42.
        val mondayPlusNum = LocalDate().dayOfWeek//1-7
        if (mondayPlusNum in 3 .. 6) {//周三到周六才添加
            mCalendarViews.add(getCalendarView(2, weatherDaily45Map))
        }

        // The first call creates the adapter; later calls only notify it.
        if (adapter == null) {
            adapter = CustomViewStatePagerAdapter(mCalendarViews)
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    fun getSize() : Int = mCalendarViews.size

    fun bindBackAndNextButton(backIv: ImageView, nextIv: ImageView) {
        mBackImageView = backIv
        mNextImageView = nextIv
        mBackImageView?.setOnClickListener {
            // Navigation stays within 0 to getSize()-1.
            if (currentItem - 1 >= 0) {
                currentItem = currentItem - 1
            }
        }
        mNextImageView?.setOnClickListener {
            if (currentItem + 1 < getSize()) {
                currentItem = currentItem + 1
            }
        }
    }

    fun setMBackImageView(mBackImageView: ImageView?) {
        this.mBackImageView = mBackImageView
    }

    fun getMBackImageView() = mBackImageView

    fun setMNextImageView(mNextImageView: ImageView?) {
        this.mNextImageView = mNextImageView
    }

    fun getMNextImageView() = mNextImageView
    fun setOnCalendarChangedListener(onCalendarChangedListener: CalendarView.OnCalendarChangedListener) {
        this.mOnCalendarChangedListener = onCalendarChangedListener
    }
    fun clearSelectedDay() {
        (mCalendarViews[this.currentItem] as CalendarView).clearSelectedDay()
    }

}
