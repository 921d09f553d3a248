/*
 * Shows a 40-day forecast screen made of a calendar of forecast days, a line chart, a rain and
 * snow summary, a lunar almanac panel and an optional native ad. Data arrives as a sticky EventBus
 * WeatherCaiYunDataEvent, and the fragment registers for it at the end of onViewCreated, so the
 * newest event is delivered once the views are wired. Event merges the near-term daily forecast
 * into the 40-day list, then feeds the calendar and chart and sets the title and summary. Picking
 * a calendar day fills the lunar and weather panel, and the close view clears that selection.
 * sortViews reorders the module views from the remote module map before any data arrives.
 */
package com.mm.weather.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.mm.common.utils.BarUtils
import com.mm.common.utils.Common_Utils
import com.mm.common.utils.Constants
import com.mm.common.utils.LogUtils
import com.mm.weather.R
import com.mm.weather.activity.FortyWeatherActivity
import com.mm.weather.activity.WebActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.Weather.D40
import com.mm.weather.bean.Weather.Daily
import com.mm.weather.contract.Weather40DayContract
import com.mm.weather.databinding.Fragment40dayWeatherBinding
import com.mm.weather.event.WeatherCaiYunDataEvent
import com.mm.weather.model.Weather40DayModel
import com.mm.weather.modulectrl.ModuleCtrlConfig
import com.mm.weather.presenter.Weather40DayPresenter
import com.mm.weather.utils.GroMoreNativeAd
import com.mm.weather.utils.OnMultiClickListener
import com.mm.weather.utils.WeatherUtil
import com.mm.weather.views.BaseFragment
import com.mm.weather.views.CalendarView
import com.necer.utils.LunarUtil
import com.nlf.calendar.Lunar
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate

class Weather40DayFragment : BaseFragment<Weather40DayPresenter, Weather40DayModel>(),
    Weather40DayContract.View {
    /**
     * Inflated in onCreateView before super is called, because getLayoutResource returns its root
     * and this lateinit field throws if it is read before inflation.
     */
    private lateinit var mViewBinding: Fragment40dayWeatherBinding
    /**
     * Set by each data event and, being lateinit, throws if read before the first event.
     */
    lateinit var mWeather: CaiYWeatherBean.Data
    /**
     * sortViews sets this to false when module "12001" is hidden; onCalendarChange then leaves the
     * weather panel as it is for days that have forecast data.
     */
    private var showWeatherInfo = true
    private var mProvince = ""
    private var mCity = ""
    private var mStreet = ""
    /**
     * A code containing "located" marks the device's current position, which changes how setTitle
     * builds the title.
     */
    private var mCityCode = ""
    private var mTitle = ""
    /**
     * Output of getWeatherDes; while it is empty the more icon is hidden and the jump to the
     * detail screen does nothing.
     */
    private var mRainSnowInfo = ""

    override fun getLayoutResource(): View {
        return mViewBinding.root
    }

    override fun initView() {
    }

    override fun initPresenter() {
        // Links presenter, view and model; mPresenter is asserted non-null at this point.
        mPresenter!!.setVM(this, mModel)
    }

    override fun showLoading(title: String?) {
    }

    override fun stopLoading() {
    }

    override fun showErrorTip(msg: String?) {
    }


    private var mGroMoreNativeAd: GroMoreNativeAd? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mViewBinding = Fragment40dayWeatherBinding.inflate(layoutInflater)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Must build the same key as the onPageStart call in onResume so the analytics page start
        // and end pair up.
        MobclickAgent.onPageEnd(Common_Utils.getAppChannel(Constants.KEY_CHANNEL) + "_" + Common_Utils.getVerName(context) + "_40天预报")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.fungLog("Weather40DayFragment on resume")
        showAd()
        MobclickAgent.onPageStart(Common_Utils.getAppChannel(Constants.KEY_CHANNEL) + "_" + Common_Utils.getVerName(context) + "_40天预报")
    }

    /**
     * For a saved location the street is preferred, falling back to the city when the street is
     * empty. For the located one the city is split on spaces and the second token kept, so
     * "Guangdong Shenzhen" gives "Shenzhen" while a one-word city stays whole. mTitle is later
     * passed to the detail screen.
     */
    private fun setTitle() {
        // 判断是否为当前地址
        val isLocated = mCityCode.contains("located")
        if (!isLocated) {
            mTitle = mStreet.ifEmpty { mCity }
            mViewBinding.addressTv.text = mTitle
        } else {
            var realCity = mCity
            val array = mCity.split(" ")
            if (array.size > 1) {
                realCity = array[1]
            }
            mTitle = realCity
            mViewBinding.addressTv.text = mTitle
        }
    }

    /**
     * Runs on every resume and every data event, creating a new ad object each time. It does
     * nothing when module config hides the ad or no activity is attached. The divider is shown
     * only after an ad loads.
     */
    private fun showAd() {
        if (!ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTab40Weather.SubMid.subMap, ModuleCtrlConfig.MidTab40Weather.SubMid.ad)) {
            if (activity == null) {
                return
            }
            mGroMoreNativeAd = GroMoreNativeAd("102393522")
            mGroMoreNativeAd!!.loadAndShow(requireActivity(),
                mViewBinding.adContainer,
                object : GroMoreNativeAd.GMNativeAdLoadCallback {
                    override fun onAdLoaded(ads: List<TTFeedAd>) {
                        mViewBinding.adLine.visibility = View.VISIBLE
                    }

                    override fun onAdLoadedFail(msg: String?) {

                    }
                })
        }
    }

    /**
     * Lunar text is written only when lunar is non-null. The yi and ji lists become plain words by
     * stripping brackets and commas from their toString output, so "[A, B]" becomes "A  B".
     */
    private fun showLunarInfo(lunar: Lunar?) {
        lunar?.let {
            val fontTypeface = Typeface.createFromAsset(context?.assets, "jiangxi.ttf")
            mViewBinding.lunarDateTv.typeface = fontTypeface
            mViewBinding.lunarDateTv.text = "${lunar.monthInChinese}月${lunar.dayInChinese}"
            mViewBinding.lunarDescTv.text =
                "${lunar.solar.year}.${lunar.solar.month}.${lunar.solar.day} 星期${lunar.weekInChinese}"

            mViewBinding.root.findViewById<TextView>(R.id.yi_tv)
                .text = lunar.dayYi.toString().replace("[", "").replace("]", "").replace(",", " ")
            mViewBinding.root.findViewById<TextView>(R.id.ji_tv)
                .text = lunar.dayJi.toString().replace("[", "").replace("]", "").replace(",", " ")
        }

        // The listener is replaced on every call, so it always holds the date last shown. It opens
        // a web page with that solar year, month and day as query values.
        mViewBinding.root.findViewById<View>(R.id.weather_info_vg).setOnClickListener(object :
            OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                WebActivity.start(
                    context,
                    "https://cdn.weatherapp.example/tools/yijixiangqing/index.html?year=${lunar!!.solar.year}&month=${lunar.solar.month}&day=${lunar.solar.day}&id=\$id",
                    "",
                    "#F5D5AA"
                )
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sortViews()
        // The lunar block is shown or hidden once here from the yi/ji module flag. Later data
        // events do not change it.
        val isLunarHide = ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTab40Weather.SubMid.subMap, ModuleCtrlConfig.MidTab40Weather.SubMid.fortyYiJi)
        mViewBinding.root.findViewById<View>(R.id.lunar_layout).visibility =
            if (!isLunarHide) View.VISIBLE else View.GONE

        mViewBinding.closeView.setOnClickListener { onPrimaryClick(it) }

        // The status bar height becomes the top margin of the address and back views so they sit
        // below the status bar.
        var pt = BarUtils.getStatusBarHeight(context)
        val lp = mViewBinding.addressTv.layoutParams as RelativeLayout.LayoutParams
        lp.topMargin = pt
        mViewBinding.addressTv.layoutParams = lp

        val lp2 = mViewBinding.back.layoutParams as RelativeLayout.LayoutParams
        lp2.topMargin = pt
        mViewBinding.back.layoutParams = lp2

        mViewBinding.back.setOnClickListener {
            activity?.onBackPressed()
        }
        mViewBinding.jumpToFortyDetail.setOnClickListener(object :
            OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Ignored while the summary is empty, for example before data arrives or when no
                // rainy or snowy day is forecast.
                if (TextUtils.isEmpty(mRainSnowInfo)) {
                    return
                }
                FortyWeatherActivity.start(context, mTitle)
            }
        })

        mViewBinding.dateTv.text =
            "${LocalDate().year}年${Common_Utils.reap(LocalDate().monthOfYear)}月"

        mViewBinding.customCalendar.bindBackAndNextButton(
            mViewBinding.backIv,
            mViewBinding.nextIv
        )
        mViewBinding.customCalendar.setOnCalendarChangedListener(object :
            CalendarView.OnCalendarChangedListener {
            override fun onCalendarChange(localDate: LocalDate?, weatherDaily45: D40.Day?) {
                localDate ?: return
                try {
                    mViewBinding.dateTv.text =
                        "${localDate.year}年${Common_Utils.reap(localDate.monthOfYear)}月"
                    // LunarUtil returns the lunar year, month and day plus a leap flag.
                    // Lunar.fromYmd marks a leap month with a negative month number, so leap month
                    // 4 is passed as -4.
                    val oldLunar = LunarUtil.getLunar(
                        localDate.year,
                        localDate.monthOfYear,
                        localDate.dayOfMonth
                    )
                    val lunar = Lunar.fromYmd(
                        oldLunar.lunarYear,
                        if (oldLunar.isLeap) -oldLunar.lunarMonth else oldLunar.lunarMonth,
                        oldLunar.lunarDay
                    )
                    showLunarInfo(lunar)
                    // Days without forecast data hide the panel. Days with data show it unless the
                    // weather module is hidden.
                    if (weatherDaily45 == null) {
                        mViewBinding.weatherInfoVg.visibility = View.GONE
                    } else {
                        if (!showWeatherInfo) {
                            return
                        }
                        mViewBinding.weatherInfoVg.visibility = View.VISIBLE
                        mViewBinding.weatherDescTv.text = weatherDaily45.cy_SKYCONWORD
                        mViewBinding.weatherIconIv.setImageResource(
                            WeatherUtil.getWeatherBigIconCaiYun(
                                weatherDaily45.cy_SKYCON
                            )
                        )
                        // If either bound is empty, both halves show the unknown placeholder;
                        // otherwise the formatted fields form a range such as "12°~20°".
                        if (TextUtils.isEmpty(weatherDaily45.cy_TMIN) || TextUtils.isEmpty(
                                weatherDaily45.cy_TMAX
                            )
                        ) {
                            mViewBinding.temperatureTv.text = "未知/未知"
                        } else {
                            mViewBinding.temperatureTv.text =
                                "${weatherDaily45.cy_TMINFormat}°~${weatherDaily45.cy_TMAXFormat}°"
                        }
                    }
                } catch (e: Exception) {
                }
            }

        })
        // Registered last so the sticky event, which is delivered during registration, finds every
        // view and listener ready. Unregistering in onDestroyView lets a recreated view register
        // again without a duplicate-registration error.
        EventBus.getDefault().register(this)
    }

    /**
     * Clears the calendar selection and hides the day panel, undoing what onCalendarChange showed.
     */
    fun onPrimaryClick(v: View) {
        mViewBinding.customCalendar.clearSelectedDay()
        mViewBinding.weatherInfoVg.visibility = View.GONE
    }

    /**
     * When a module map exists, modulesLl is emptied and refilled in the map's iteration order.
     * Keys outside the three handled ones add nothing, and modules absent from the map are left
     * out entirely. The view references are taken before removeAllViews so they can be re-added.
     * With no map, the layout's default order stays.
     */
    private fun sortViews() {
        // 没有，那么久按默认顺序
        if (ModuleCtrlConfig.MidTab40Weather.SubMid.subMap != null) {
            val adContainer = mViewBinding.adContainer
            val fortyDetailView = mViewBinding.fortyDetailView
            val weatherInfoView = mViewBinding.weatherInfoVg
            val adLine = mViewBinding.adLine

            mViewBinding.modulesLl.removeAllViews()
            for ((key, value) in ModuleCtrlConfig.MidTab40Weather.SubMid.subMap!!) {
                when (key) {
                    /**
                     * 黄历信息
                     */
                    "12001" -> {
                        // The weather panel is still added when hidden; the flag only stops
                        // onCalendarChange from showing it.
                        showWeatherInfo = !ModuleCtrlConfig.isHide(
                            ModuleCtrlConfig.MidTab40Weather.SubMid.subMap,
                            key
                        )
                        mViewBinding.modulesLl.addView(weatherInfoView)
                    }
                    /**
                     * 天数折线图
                     */
                    "12002" -> {
                        mViewBinding.modulesLl.addView(fortyDetailView)

                        val isHide = ModuleCtrlConfig.isHide(
                            ModuleCtrlConfig.MidTab40Weather.SubMid.subMap,
                            key
                        )
                        fortyDetailView.visibility = if (isHide) View.GONE else View.VISIBLE
                    }
                    /**
                     * 广告
                     */
                    "12003" -> {
                        // The ad and its divider are added together so they stay next to each
                        // other.
                        mViewBinding.modulesLl.addView(adContainer)
                        mViewBinding.modulesLl.addView(adLine)
                    }
                }
            }
        }
    }

    /**
     * Sticky delivery hands over the latest event as soon as the fragment registers. MAIN mode
     * runs it on the UI thread so views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun Event(event: WeatherCaiYunDataEvent) {
        // Any failure hides the whole content view instead of leaving partly filled data on
        // screen.
        try {
            mViewBinding.contentView.visibility = View.VISIBLE
            mViewBinding.weatherInfoVg.visibility = View.GONE
            mWeather = event.weather
            mProvince = event.province
            mCity = event.city.trim()
            mStreet = event.street
            mCityCode = event.code
            // 40天天气预报
            handle40DayData(event.weather.d40.days, event.weather.weather.daily)
            // 折线数据
            mViewBinding.dayWeatherView.setData(event.weather.d40.days)
            // 雨雪天数
            mRainSnowInfo = getWeatherDes(event.weather.d40.days)
            if (TextUtils.isEmpty(mRainSnowInfo)) {
                mViewBinding.moreIv.visibility = View.GONE
            } else {
                mViewBinding.moreIv.visibility = View.VISIBLE
            }
            mViewBinding.weatherDescribeTv.text = mRainSnowInfo
            setTitle()
            showAd()
        } catch (e: Exception) {
            LogUtils.fungLog("Weather40DayFragment Event failed: ${e.message}")
            mViewBinding.contentView.visibility = View.GONE
        }
    }


    /**
     * Each day counts as rainy or, failing that, snowy, never both. Five rainy and two snowy days
     * give "5天有雨 2天有雪". Only two snowy days give " 2天有雪" with a leading space, and no such days
     * give an empty string.
     */
    fun getWeatherDes(days: List<D40.Day>): String {
        val length = days.size
        var rainyDay = 0
        var snowyDay = 0
        for (i in 0 until length) {
            val day = days[i]
            if (WeatherUtil.isRainyDay(day.cy_SKYCONWORD)) {
                rainyDay++
            } else if (WeatherUtil.isSnowyDay(day.cy_SKYCONWORD)) {
                snowyDay++
            }
        }
        val rainyStr = "$rainyDay"
        val snowyStr = "$snowyDay"
        var desc = ""
        if (rainyDay > 0) {
            desc = "${rainyStr}天有雨"
        }
        if (snowyDay > 0) {
            desc += " ${snowyStr}天有雪"
        }
        return desc
    }

    /**
     * 处理天气预报
     */
    override fun handle40DayData(
        dataFor40Days: java.util.ArrayList<D40.Day>?,
        daily: Daily,
    ) {
        // Entry i of the 40-day list takes entry i + 1 of each daily array, so the first forecast
        // day reads daily index 1. Only the first 14 entries are overwritten.
        val temperatureList = daily.temperature
        val dayDescList = daily.skycon_08h_20h
        val nightDescList = daily.skycon_20h_32h
        try {
            for (i in 0..13) {
                dataFor40Days!![i].cy_TMAX = temperatureList[i + 1].max
                dataFor40Days[i].cy_TMIN = temperatureList[i + 1].min
                dataFor40Days[i].cy_SKYCON = dayDescList[i + 1].value
                var des = WeatherUtil.skyconToChinese(dayDescList[i + 1].value)
                val nightDes = WeatherUtil.skyconToChinese(nightDescList[i + 1].value)
                // When the day and night words differ they are joined with 转, so a sunny day with
                // a cloudy night reads as sunny 转 cloudy. When they match, one word is kept.
                if (nightDes != des) {
                    des = "${des}转$nightDes"
                }
                dataFor40Days[i].cy_SKYCONWORD = des
            }
            // The calendar receives the merged list and returns to its first page.
            mViewBinding.customCalendar.setData(dataFor40Days)
            mViewBinding.customCalendar.currentItem = 0
            stopLoading()
        } catch (e: Exception) {

        }
    }
}
