/*
 * Shows the almanac details for one solar date passed in through intent extras, and turns a
 * compass needle from the orientation sensor. start puts year, month and day extras; onCreate
 * inflates the binding and calls initView, which sets up the sensor, reads the extras and ends
 * with setData. setData converts the solar date to a Lunar, fills the text views and builds the
 * twelve-period grid from getHouseListBean. Taps reach onClick, which opens WebActivity,
 * CompassActivity or ShiChenActivity. Compass state lives in the companion object, where the
 * sensor listener sets a target angle and a Handler runnable steps the needle toward it while
 * mStopDrawing is false.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Criteria
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.haibin.calendarview.LunarUtil
import com.mm.base.base.BaseApplication
import com.mm.weather.R
import com.mm.weather.adapter.ShichenAdapter
import com.mm.weather.bean.YellowBean3
import com.mm.weather.databinding.ActivityZeji3Binding
import com.mm.weather.utils.CommonUtils
import com.mm.weather.utils.StatusBarUtil
import com.mm.weather.utils.singleClick
import com.mm.weather.views.CompassView
import com.nlf.calendar.Foto
import com.nlf.calendar.Lunar
import kotlin.math.abs

/**
 * Implements View.OnClickListener so that every view registered with singleClick(this) in setData
 * is handled by onClick.
 */
class ZeJi3Activity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: ActivityZeji3Binding

    /**
     * Null until setData assigns it, so the context_layout branch of onClick does nothing before
     * then.
     */
    var selectedLunar: Lunar?=null
    /**
     * These three hold the solar date from the extras and feed both the title and the web page
     * query strings.
     */
    var selectYear = 0
    var selectMonth = 0
    var selectDay = 0

    /**
     * Returns a ListBean whose hours list has exactly 12 entries, where entry i matches
     * CommonUtils.arr2[i] and CommonUtils.arr[i], so both arrays need at least 12 items or this
     * throws IndexOutOfBoundsException.
     */
    private fun getHouseListBean(date: Lunar): YellowBean3.DataBean.ListBean {

        val hoursBeanList: MutableList<YellowBean3.DataBean.ListBean.HoursBean> =
            ArrayList()

        //小时
        for (i in 0..11) {

            // Takes the given day's lunar year, month and day with hour i * 2 and minute 5, so the
            // loop samples hours 0, 2, … 22; for example, i = 3 gives 06:05.
            val lunar = Lunar.fromYmdHms(
                date.year, date.month,
                date.day, i * 2, 5, 0
            );

            // 黄历表格实体类
            val hours =  YellowBean3.DataBean.ListBean.HoursBean()
            // 时刻
            hours.shike = CommonUtils.arr2[i]
            // 时刻吉凶
            hours.jixiong = lunar.timeTianShenLuck
            // 时辰 (甲子)
            hours.shichen = lunar.timeGan + CommonUtils.arr[i].replace("时", "")
            // 生肖冲煞
            hours.shengxiao = lunar.timeChongDesc
            // 煞方
            hours.shafang = lunar.timeSha
            // 时刻财喜
            hours.caixi =
                " 财神-" + lunar.timePositionCaiDesc + " 福神-" + lunar.timePositionFuDesc
            // 具体时辰宜做事
            hours.yi = lunar.timeYi.toString()
                .replace("[", "")
                .replace("]", "")
                .replace(",", " ")
            // A list's toString gives "[a, b]", so stripping the brackets and turning commas into
            // spaces yields "a  b", with a double space where the comma was.
            hours.ji = lunar.timeJi.toString()
                .replace("[", "")
                .replace("]", "")
                .replace(",", " ")

            hoursBeanList.add(hours)
        }

        // Only the hours field is filled; every other field of the bean keeps its default.
        val listBean = YellowBean3.DataBean.ListBean()
        listBean.hours=hoursBeanList
        return listBean
    }

    /**
     * Needs selectYear, selectMonth and selectDay already set and the binding inflated; it
     * reassigns selectedLunar and rebuilds the grid adapter on every call.
     */
    private fun setData(){

        // solarToLunar returns the lunar year, month and day at indexes 0, 1 and 2, which
        // Lunar.fromYmd expects as lunar values; index 3 marks a leap month, a negative month there.
        val ymd = LunarUtil.solarToLunar(selectYear, selectMonth, selectDay)
        selectedLunar = Lunar.fromYmd(ymd[0], if (ymd[3] == 1) -ymd[1] else ymd[1], ymd[2])


        // Uses the same bracket and comma stripping as getHouseListBean, on the whole day's lists.
        mViewBinding.root.findViewById<TextView>(R.id.yi).text = selectedLunar?.dayYi.toString().replace("[","").replace("]","").replace(",", " ");
        mViewBinding.root.findViewById<TextView>(R.id.ji).text = selectedLunar?.dayJi.toString().replace("[","").replace("]","").replace(",", " ");

        // These controls are hidden on this screen, so only the views wired below respond to taps.
        mViewBinding.root.findViewById<View>(R.id.zeji_bt).visibility = View.GONE
        mViewBinding.root.findViewById<View>(R.id.next_left).visibility = View.GONE
        mViewBinding.root.findViewById<View>(R.id.next_right).visibility = View.GONE
        mViewBinding.root.findViewById<View>(R.id.fo_line).visibility = View.GONE


        // Each id registered here reaches onClick, and it only does something if onClick has a
        // branch for it.
        mViewBinding.root.findViewById<View>(R.id.yi_layout).singleClick(this)
        mViewBinding.root.findViewById<View>(R.id.ji_layout).singleClick(this)


        // Stores the CompassView in the companion's compass_pointer so that the static runnable
        // can draw into it; onDestroy sets it back to null.
        compass_pointer = mViewBinding.root.findViewById(R.id.compass_view)

        mViewBinding.root.findViewById<View>(R.id.context_layout).singleClick(this)
        mViewBinding.root.findViewById<View>(R.id.fo_layout).singleClick(this)


        mViewBinding.root.findViewById<View>(R.id.xiandaiwen).singleClick(this)
        mViewBinding.root.findViewById<View>(R.id.yellow_bt2).singleClick(this)
        mViewBinding.root.findViewById<View>(R.id.yellow_bt5).singleClick(this)
        mViewBinding.root.findViewById<View>(R.id.yellow_bt6).singleClick(this)
        mViewBinding.root.findViewById<View>(R.id.yellow_bt7).singleClick(this)
        mViewBinding.root.findViewById<View>(R.id.yellow_bt8).singleClick(this)

        selectedLunar?.apply {

            mViewBinding.root.findViewById<TextView>(R.id.lunar).text = this.monthInChinese+"月"+this.dayInChinese+""
            // Loads songti.otf from the app assets each time setData runs.
            mViewBinding.root.findViewById<TextView>(R.id.lunar).typeface = Typeface.createFromAsset(assets, "songti.otf")
            mViewBinding.root.findViewById<TextView>(R.id.lunarYear).text = this.yearInGanZhi+""+this.yearShengXiao+"年 "+this.monthInGanZhi+"月 "+this.dayInGanZhi+"日　星期"+this.weekInChinese
            var fotostr = ""
            for (foto in Foto.fromLunar(this).festivals) {
                fotostr+=" "+foto.name
            }
            val eightChar = this.eightChar
            mViewBinding.root.findViewById<TextView>(R.id.jianchu).text = "${this.zhiXing}日"
            mViewBinding.root.findViewById<TextView>(R.id.chongsha).text = "冲${this.dayChongShengXiao}煞${this.daySha}"
            mViewBinding.root.findViewById<TextView>(R.id.wuxing).text = eightChar.dayNaYin
            mViewBinding.root.findViewById<TextView>(R.id.hdjr).text = this.dayTianShen
            mViewBinding.root.findViewById<TextView>(R.id.baiji).text = "${this.pengZuGan}  ${this.pengZuZhi}"

            mViewBinding.root.findViewById<TextView>(R.id.caishen).text = this.dayPositionCaiDesc
            mViewBinding.root.findViewById<TextView>(R.id.fushen).text = this.dayPositionFuDesc
            mViewBinding.root.findViewById<TextView>(R.id.xishen).text = this.dayPositionXiDesc
            mViewBinding.root.findViewById<TextView>(R.id.taishen).text = this.dayPositionTai

            // For dayJiShen printed as "[a, b, c]", stripping the brackets and splitting on ","
            // gives "a", " b" and " c", with the leading spaces kept.
            val split: List<String> =
                this.dayJiShen.toString().replace("[", "")
                    .replace("]", "")
                    .split(",")

            val sb: StringBuilder = StringBuilder()
            // Even indexes end with a space and odd ones with a newline, so two names share a
            // line; "a", " b", " c" becomes "a  b\n c ".
            for (i in split.indices) {
                if (i % 2 != 0) {
                    sb.append(split[i]).append("\n")
                } else {
                    sb.append(split[i]).append(" ")
                }
            }

            mViewBinding.root.findViewById<TextView>(R.id.jishen).text = sb.toString()+""
            // Lays out dayXiongSha the same way, two names per line.
            val split2: List<String> =
                this.dayXiongSha.toString().replace("[", "")
                    .replace("]", "")
                    .split(",")

            val sb2: StringBuilder = StringBuilder()
            for (i in split2.indices) {
                if (i % 2 != 0) {
                    sb2.append(split2[i]).append("\n")
                } else {
                    sb2.append(split2[i]).append(" ")
                }
            }

            mViewBinding.root.findViewById<TextView>(R.id.xiongshen).text = sb2.toString()+""

            val houseListBean = getHouseListBean(this)
            // The adapter gets the twelve-entry hours list; its trailing lambda does nothing.
            val mAdapter = ShichenAdapter(this@ZeJi3Activity, houseListBean.hours) { }
            mAdapter.addChildClickViewIds(R.id.root)
            // Tapping the root of any period opens ShiChenActivity with the whole day's ListBean;
            // the tapped position is not passed.
            mAdapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
                ShiChenActivity.start(
                    this@ZeJi3Activity,
                    houseListBean
                )
            }

            // Twelve columns let all twelve periods sit in a single row.
            val layoutManager = GridLayoutManager(BaseApplication.getContext(), 12)

            mViewBinding.root.findViewById<RecyclerView>(R.id.layout2_recyclerView)
                .layoutManager = layoutManager
            mViewBinding.root.findViewById<RecyclerView>(R.id.layout2_recyclerView)
                .adapter = mAdapter

        }


    }

    private fun setRightAd() {

    }

    /**
     * The sensor is registered before the extras are read, and setData runs last because it needs
     * the selected date and sets compass_pointer.
     */
    fun initView() {
        mViewBinding.back.setOnClickListener { finish() }


        mViewBinding.root.findViewById<TextView>(R.id.title).apply {
            this.setCompoundDrawables(null,null,null,null)
        }
        mViewBinding.rightBt.visibility = View.GONE



        // initResources sets mStopDrawing to true; onResume, which runs after onCreate, sets it
        // back to false so drawing can start.
        initResources()
        initServices()
        // Register for sensor updates.
        mSensorManager?.registerListener(
            mOrientationSensorEventListener,
            mOrientationSensor,
            SensorManager.SENSOR_DELAY_GAME
        )
        // The runnable is posted once here after 50 ms; later runs are posted by onSensorChanged.
        mHandler.postDelayed(mCompassViewUpdater, 50)


        // When the extras are absent, the date falls back to year 2020, month 12 and day 15.
        selectYear = intent.getIntExtra("year",2020)
        selectMonth = intent.getIntExtra("month",12)
        selectDay = intent.getIntExtra("day",15)

    findViewById<TextView>(R.id.title).text = "$selectYear"+"."+CommonUtils.reap(selectMonth)+"."+CommonUtils.reap(selectDay)
        setData()

    }



    /**
     * index stays -1 unless a yellow_bt button set it, and the try block prints any exception from
     * starting an activity instead of letting it propagate.
     */
    override fun onClick(v: View) {
        var index = -1
        try {
            when(v.id){
                // These three ids open the same details page, with the selected solar date in the
                // query.
                R.id.xiandaiwen,R.id.yi_layout,R.id.ji_layout->{
                    WebActivity.start(
                        this@ZeJi3Activity,
                        "https://cdn.example/tools/yijixiangqing/index.html?year=$selectYear&month=$selectMonth&day=$selectDay",
                        "",
                        "#F5D5AA"
                    )
                }

                R.id.context_layout->{
                    // Sends the day's three position descriptions and the solar month to
                    // CompassActivity.
                    selectedLunar?.apply{
                        CompassActivity.show(
                            this@ZeJi3Activity,
                            arrayOf(
                                this.dayPositionCaiDesc,
                                this.dayPositionFuDesc,
                                this.dayPositionXiDesc
                            ), selectMonth
                        )
                    }
                }
                R.id.fo_layout->{
                }

                R.id.yellow_bt2->{
                    index = 2
                }
                R.id.yellow_bt5->{
                    index = 5
                }
                R.id.yellow_bt6->{
                    index = 6
                }
                R.id.yellow_bt7->{
                    index = 7
                }
                R.id.yellow_bt8->{
                    index = 8
                }
            }
            // A positive index means a yellow_bt button was tapped, and the page is opened with
            // that index as its id parameter.
            if(index>0){
                WebActivity.start(
                    this@ZeJi3Activity,
                    "https://cdn.example/tools/yijixiangqing/index.html?year=$selectYear&month=$selectMonth&day=$selectDay&id=$index",
                    "",
                    "#F5D5AA"
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The binding is inflated before setContentView, and initView runs only after the content view
     * is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityZeji3Binding.inflate(layoutInflater)
        StatusBarUtil.setStatusBarColor(this,resources.getColor(R.color.title_bar_color))
        setContentView(mViewBinding.root)
        initView()
    }

    /**
     * The companion outlives this activity, so the listener is unregistered and the view reference
     * cleared to keep the static runnable from drawing into it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mStopDrawing = true
        mSensorManager?.unregisterListener(mOrientationSensorEventListener)
        compass_pointer = null
    }

    /**
     * Pausing only stops drawing; the listener stays registered and keeps updating
     * mTargetDirection.
     */
    override fun onPause() {
        super.onPause()
        mStopDrawing = true
    }

    /**
     * Clearing the flag lets later sensor events post the updater again.
     */
    override fun onResume() {
        super.onResume()
        mStopDrawing = false
    }

    /**
     * This state is shared by every instance of the activity, so a second instance's setData
     * replaces compass_pointer and either instance's onDestroy clears it.
     */
    companion object {
        var mDirection = 0f
        var mTargetDirection = 0f
        var mInterpolator: AccelerateInterpolator? = null
        var mStopDrawing = true
        var mSensorManager: SensorManager? = null
        var mOrientationSensor:Sensor? = null
        val mHandler = Handler()
        /**
         * Caps each step's distance at one degree.
         */
        val MAX_ROATE_DEGREE = 1.0f
        var compass_pointer: CompassView? = null


        /**
         * Resets both angles to 0 and keeps drawing stopped until onResume.
         */
        private fun initResources() {
            mDirection = 0f
            mTargetDirection = 0f
            mInterpolator = AccelerateInterpolator()
            mStopDrawing = true
        }

        /**
         * Uses the application context; getDefaultSensor returns null on a device without this
         * sensor type, and then registerListener is given a null sensor.
         */
        private fun initServices() {
            val serviceContext = BaseApplication.getContext()
            mSensorManager = serviceContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            mOrientationSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_FINE
            criteria.isAltitudeRequired = false
            criteria.isBearingRequired = false
            criteria.isCostAllowed = true
            criteria.powerRequirement = Criteria.POWER_LOW
        }

        /**
         * Adding 720 turns inputs down to -720 positive before the remainder, so -90 becomes 630 %
         * 360 = 270; anything below -720 stays negative.
         */
        private fun normalizeDegree(degree: Float): Float {
            return (degree + 720) % 360
        }

        /**
         * 启动
         * @param context
         */
        fun start(context: Context, year:Int, month:Int,day:Int) {
            val starter = Intent(context,ZeJi3Activity::class.java)
            starter.putExtra("year",year)
            starter.putExtra("month",month)
            starter.putExtra("day",day)
            context.startActivity(starter)
        }

        /**
         * values[0] is the orientation sensor's azimuth, and it is negated so the needle turns
         * against the heading; an azimuth of 90 gives -90, normalised to 270.
         */
        private val mOrientationSensorEventListener: SensorEventListener = object :
            SensorEventListener {
            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
            override fun onSensorChanged(event: SensorEvent) {
                val x = event.values[0]
                mTargetDirection = normalizeDegree(x * -1.0f)
                if (!mStopDrawing) {
                    mHandler.post(mCompassViewUpdater)
                }
            }
        }

        /**
         * Moves mDirection toward mTargetDirection by the shorter way round, and draws only while
         * a view is attached and drawing is enabled.
         */
        private var mCompassViewUpdater: Runnable = object : Runnable {
            override fun run() {
                compass_pointer?.let {
                    if (!mStopDrawing) {
                        if (mDirection != mTargetDirection) {

                            // calculate the short routine to the target direction
                            var to = mTargetDirection
                            // From 350 to a target of 10, the difference is -340, which is below
                            // -180, so to becomes 370 and the step goes forward 20 degrees instead
                            // of back 340.
                            if (to - mDirection > 180) {
                                to -= 360f
                            } else if (to - mDirection < -180) {
                                to += 360f
                            }
                            var distance = to - mDirection
                            // After this clamp, distance lies between -1 and 1, so the check below
                            // picks 0.3.
                            if (abs(distance) > MAX_ROATE_DEGREE) {
                                distance = if (distance > 0) MAX_ROATE_DEGREE else -1.0f * MAX_ROATE_DEGREE
                            }

                            // need to slow down if the distance is short
                            mDirection = normalizeDegree(mDirection + ((to - mDirection) * mInterpolator!!.getInterpolation(
                                if (abs(
                                        distance
                                    ) > MAX_ROATE_DEGREE
                                ) 0.4f else 0.3f
                            )))
                            // With the default AccelerateInterpolator, getInterpolation(0.3) is
                            // 0.09, so from 350 toward 370 the needle moves 1.8 degrees to 351.8
                            // before it is drawn.
                            compass_pointer?.updateDirection(mDirection, 0, 0, 0, -1)
                        }
                    }
                }

            }
        }
    }
}
