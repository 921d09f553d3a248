package com.mm.weather.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.mm.weather.bean.Weather.D40
import org.joda.time.LocalDate

/**
 * 日历组件
 */
class CalendarView : View {
    /**
     * Three rows of seven cells, so each page holds 21 dates.
     */
    private var mLineNum = 3
    private var currentPage: Int = 0
    private lateinit var mRectFList: MutableList<RectF>
    private lateinit var mDateList: MutableList<LocalDate>
    private lateinit var mSelectedDateList: MutableList<LocalDate>
    private lateinit var calendarPainter: CalendarPainter
    private lateinit var mTodyDate: LocalDate
    private lateinit var mEndDate: LocalDate
    private var mGestureDetector: GestureDetector? = null

    private lateinit var  mWeatherDaily45Map: HashMap<String, D40.Day?>

    private lateinit var mOnCalendarChangedListener: OnCalendarChangedListener

    /**
     * Only this constructor runs init; views built from attributes leave the lists, painter and
     * gesture detector unset.
     */
    constructor(context: Context?, indexPage: Int,
                weatherDaily45Map: HashMap<String, D40.Day?>,
                onCalendarChangedListener: OnCalendarChangedListener) : super(context) {
        currentPage = indexPage
        mWeatherDaily45Map = weatherDaily45Map
        mOnCalendarChangedListener = onCalendarChangedListener
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    fun clearSelectedDay() {
        mSelectedDateList.clear()
        invalidate()
    }
    private fun init() {
        calendarPainter = CalendarPainter(context, mWeatherDaily45Map)
        mRectFList = ArrayList()
        mSelectedDateList = ArrayList()
        mTodyDate = LocalDate()
        mSelectedDateList.add(mTodyDate)
        // Every construction reports today to the listener at once, before any tap.
        mOnCalendarChangedListener.onCalendarChange(mTodyDate, mWeatherDaily45Map.get(mTodyDate.toString("yyyy-MM-dd")))
        // Page 0 starts today, page 1 at today+21 and page 2 at today+42, so with the same leading
        // days the pages follow on without gaps.
        var startDate = mTodyDate
        if (currentPage == 1) {
            startDate = startDate.plusDays(21)
        } else if (currentPage == 2) {
            startDate = startDate.plusDays(42)
        }
        var endDate = startDate.plusDays(1)
        mDateList = ArrayList()
        //初始化绘制的时间列表（第一行）
        var dayOfWeek = startDate.getDayOfWeek()
        // Rows start on Sunday: the dayOfWeek days before startDate fill the front. A Wednesday
        // (3) adds Sunday, Monday and Tuesday first; a Sunday adds none.
        if (dayOfWeek < 7) {//周日返回7，周一返回1
            for (i in dayOfWeek downTo 1) {
                var date = startDate.plusDays(-i)
                mDateList.add(date)
            }
        }

        if (dayOfWeek >= 7) {
            dayOfWeek = 0
        }
        calendarPainter.setEmptyNumInFront(dayOfWeek)
        // Fill the rest of the 21 cells with consecutive days from startDate.
        for (i in 0 until (7 * mLineNum - mDateList.size)) {
            val date = startDate.plusDays(i)
            mDateList.add(date)
        }
        // The selectable window is today through today+39, 40 days in all.
        mEndDate = mTodyDate.plusDays(39)
        val gestureDetector = object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on down keeps the detector receiving the rest of the gesture, so taps
            // reach onSingleTapUp.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            /**
             * 点击DOWN UP事件
             * @param e
             * @return
             */
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                //判断点击的是哪个日期
                for (i in 0 until mRectFList.size) {
                    // onDraw rebuilds the rects in the same row-major order as mDateList, so index
                    // i is the same date; before the first draw the list is empty and taps do
                    // nothing.
                    if (mRectFList[i].contains(e.x, e.y)) {
                        val date = mDateList[i]
                        if (isAvailable(date)) {
                            dealClickDate(date, mWeatherDaily45Map.get(date.toString("yyyy-MM-dd")))
                        }
                        break
                    }
                }
                return true
            }

        }
        mGestureDetector = GestureDetector(getContext(), gestureDetector)
    }

    private fun dealClickDate(localDate: LocalDate, weatherDaily45: D40.Day?) {
        // Only one date is selected; tapping the selected date skips the redraw but still notifies
        // the listener.
        if (!mSelectedDateList.contains(localDate)) {
            mSelectedDateList.clear()
            mSelectedDateList.add(localDate)

            invalidate()//重绘
        }

        mOnCalendarChangedListener.onCalendarChange(localDate, weatherDaily45)
    }

    /**
     * 获取点击区域
     * @param line
     * @param column
     */
    private fun getRealRectF(line: Int, column: Int): RectF {
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat() / mLineNum
        val left = (width / 7) * column
        val top = (height * line)
        val right = left + width / 7
        val bottom = top + height
        return RectF(left, top, right, bottom)
    }

    /**
     * 数字的日期是否可用，根据业务，是否绘制日历
     * @param localDate
     */
    fun isAvailable(localDate: LocalDate): Boolean {
        // Both ends are inclusive.
        if (localDate.isBefore(mTodyDate) || localDate.isAfter(mEndDate)) {
            return false
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mRectFList.clear()

        for (i in 0 until mLineNum) {
            for (j in 0 until 7) {
                var rectF = getRealRectF(i, j)
                mRectFList.add(rectF)
                val beforeDay = i * 7 + j
                if (beforeDay > mDateList.size - 1) {
                    break
                }
                val date = mDateList[i * 7 + j]
                if (isAvailable(date)) {//当前月的日期
                    // The last argument is the cell's index across all pages; page 1, row 0,
                    // column 3 gives 24.
                    calendarPainter.onDrawCurrentMonthOrWeek(canvas, rectF, date,
                            mSelectedDateList, currentPage * 21 + (i * 7 + j))
                } else {//上月或者下月的日期
                    calendarPainter.onDrawLastOrNextMonth(canvas, rectF, date, mSelectedDateList)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Throws if the view was not built with the page constructor.
        return this.mGestureDetector!!.onTouchEvent(event)
    }


    public fun selectFirstDay(page: Int) {
        // Page 0 selects today because its earlier cells lie before the window; other pages try
        // their first cell, which is selected only inside the window.
        var date = if (page == 0) mTodyDate else mDateList[0]
        if (isAvailable(date)) {
            dealClickDate(date, mWeatherDaily45Map.get(date.toString("yyyy-MM-dd")))
        }
    }

    interface OnCalendarChangedListener {
        fun onCalendarChange(localDate: LocalDate?, weatherDaily45: D40.Day?)
    }

}
