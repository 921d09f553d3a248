/*
 * Fills each list item with one card: today's solar and lunar date, the lunar almanac fields,
 * three days of weather or a location-permission prompt, a health tip with a share action, and a
 * festival line or a countdown to the next festival. convert reads shared state from the owning
 * LunarFragment (mHealthTipBean, mWeatherDailyData), so the card only changes when the fragment
 * updates those fields and the adapter is notified. The companion click handlers run from the
 * buttons wired up in convert. Granting the permission calls back into the fragment's
 * startLocation.
 */
package com.mm.weather.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.LunarUtil
import com.hjq.permissions.XXPermissions
import com.mm.weather.R
import com.mm.weather.activity.WebActivity
import com.mm.weather.utils.CommonUtils
import com.mm.weather.utils.FestivalUtil
import com.mm.weather.utils.MyTimeUtils
import com.mm.weather.utils.WeatherUtil
import com.nlf.calendar.Lunar

class LunarBottomAdapter(private val fragment: LunarFragment, list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image, list) {
    @SuppressLint("ClickableViewAccessibility")
    public override fun convert(holder: BaseViewHolder, item: String) {
        try {
            val layout4 = holder.getView<View>(R.id.layout4)
            val layout5 = holder.getView<View>(R.id.layout5)
            val layout7 = holder.getView<View>(R.id.layout7)
            val tv0 = holder.getView<TextView>(R.id.tv_date0)
            val tv1 = holder.getView<TextView>(R.id.tv_date1)
            // A new Typeface is created from the asset on every bind.
            tv0.typeface = Typeface.createFromAsset(context.assets, "songti.otf")

            val tv3 = holder.getView<TextView>(R.id.tv_date3)
            val tv4 = holder.getView<TextView>(R.id.tv_date4)
            val tv5 = holder.getView<TextView>(R.id.tv_date5)
            val tv6 = holder.getView<TextView>(R.id.tv_date6)
            val tv7 = holder.getView<TextView>(R.id.tv_date7)
            val tv8 = holder.getView<TextView>(R.id.tv_date8)

            val tvWeatherDes1 = holder.getView<TextView>(R.id.weather_des_tv1)
            val tvWeatherDes2 = holder.getView<TextView>(R.id.weather_des_tv2)
            val tvWeatherDes3 = holder.getView<TextView>(R.id.weather_des_tv3)
            val tvWeatherTemp1 = holder.getView<TextView>(R.id.weather_temp_tv1)
            val tvWeatherTemp2 = holder.getView<TextView>(R.id.weather_temp_tv2)
            val tvWeatherTemp3 = holder.getView<TextView>(R.id.weather_temp_tv3)
            val healthTipTv = holder.getView<TextView>(R.id.health_tip_tv)

            val yearLogoIv = holder.getView<ImageView>(R.id.year_logo)

            // The handlers get the adapter itself, so they can use its context to start
            // activities.
            holder.getView<View>(R.id.bt1).setOnClickListener { onSignClick(this, it) }
            holder.getView<View>(R.id.bt2).setOnClickListener { onStarClick(this, it) }
            holder.getView<View>(R.id.bt3).setOnClickListener { onFestivalClick(this, it) }
            holder.getView<View>(R.id.bt4).setOnClickListener { onDreamClick(this, it) }

            val llPermission = holder.getView<ViewGroup>(R.id.no_permission_layout)
            val llTodayTomoWeather = holder.getView<ViewGroup>(R.id.today_tomo_weather_view)

            // The plain text and the spanned tip are both kept, so the share touch handler can
            // swap the plain text in and then put the tip back.
            var tip: CharSequence? = null
            var oriText = ""
            if (fragment.mHealthTipBean != null && fragment.mHealthTipBean!!.exp != null) {
                oriText = fragment.mHealthTipBean!!.exp!!
                val builder = SpannableString(fragment.mHealthTipBean!!.exp)
                tip = builder
                healthTipTv.text = builder
            }
            val pb = holder.getView<ProgressBar>(R.id.yiyan_pb)
            pb.visibility = View.GONE
            // The progress bar is hidden on each bind and is only shown again from the permission
            // callback.
            llPermission.setOnClickListener { onNoPermissionClick(fragment, pb, llPermission, it) }

            // Visibility cases: with no daily data and no location permission, the prompt shows
            // and the weather row hides. With permission but no data, layouts 4 and 5 and the
            // prompt all hide. With data, the weather row shows and the prompt hides.
            if (fragment.mWeatherDailyData == null) {
                if (!XXPermissions.isGranted(context, "android.permission.ACCESS_FINE_LOCATION")) {
                    layout4.visibility = View.VISIBLE
                    layout5.visibility = View.VISIBLE
                    llPermission.visibility = View.VISIBLE
                    llTodayTomoWeather.visibility = View.GONE
                } else {
                    layout4.visibility = View.GONE
                    layout5.visibility = View.GONE
                    llPermission.visibility = View.GONE
                }
            } else {
                layout4.visibility = View.VISIBLE
                layout5.visibility = View.VISIBLE
                llTodayTomoWeather.visibility = View.VISIBLE
                llPermission.visibility = View.GONE
            }
            val mWeatherDailyData = fragment.mWeatherDailyData
            if (mWeatherDailyData != null) {
                // Entries 1, 2 and 3 are shown and entry 0 is skipped, so every list needs at
                // least four entries; a shorter one throws and ends the bind.
                val listTemp = mWeatherDailyData.temperature
                val dataDay1 = listTemp[1]
                val dataDay2 = listTemp[2]
                val dataDay3 = listTemp[3]

                tvWeatherTemp1.text = "${dataDay1.min}°~${dataDay1.max}°"
                tvWeatherTemp2.text = "${dataDay2.min}°~${dataDay2.max}°"
                tvWeatherTemp3.text = "${dataDay3.min}°~${dataDay3.max}°"

                val list_8_20 = mWeatherDailyData.skycon_08h_20h
                val list_20_32 = mWeatherDailyData.skycon_20h_32h

                // Each day's daytime (08h–20h) and night (20h–32h) sky codes are turned into
                // Chinese text and merged into one description.
                val weatherDay1 = WeatherUtil.mergerSkycon2(WeatherUtil.skyconToChinese(list_8_20[1].value), WeatherUtil.skyconToChinese(list_20_32[1].value))
                val weatherDay2 = WeatherUtil.mergerSkycon2(WeatherUtil.skyconToChinese(list_8_20[2].value), WeatherUtil.skyconToChinese(list_20_32[2].value))
                val weatherDay3 = WeatherUtil.mergerSkycon2(WeatherUtil.skyconToChinese(list_8_20[3].value), WeatherUtil.skyconToChinese(list_20_32[3].value))

                tvWeatherDes1.text = weatherDay1
                tvWeatherDes2.text = weatherDay2
                tvWeatherDes3.text = weatherDay3
            }

            val shareView = holder.getView<TextView>(R.id.shareView)
            // On ACTION_UP the plain tip text is set, layout7 is shared, and then the spanned tip
            // is restored. Returning false leaves the event unconsumed.
            shareView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_UP) {
                        healthTipTv.text = oriText
                        fragment.shareYiyan(layout7)
                        healthTipTv.text = tip
                    }
                    return false
                }
            })

            // Today's date is split into year, month and day to build the calendar object, e.g.
            // "2024-03-05" gives 2024, 3, 5.
            val currentDateStr = MyTimeUtils.getTimeString("yyyy-MM-dd")

            val split = currentDateStr.split("-")
            val calendar = Calendar(split[0].toInt(), split[1].toInt(), split[2].toInt())
            calendar.week = CalendarUtil.getWeekFormCalendar(calendar)
            tv1.text = CommonUtils.reap(calendar.year) +
                    "." + CommonUtils.reap(calendar.month) +
                    "." + CommonUtils.reap(calendar.day) +
                    "  " + calendar.weekStr3
            val lunarInt = LunarUtil.solarToLunar(calendar.year, calendar.month, calendar.day)

            // When the fourth value from solarToLunar is 1, the month is passed negated, e.g. [y,
            // 4, 10, 1] becomes month -4.
            val month = if (lunarInt[3] == 1) -lunarInt[1] else lunarInt[1]
            val day = lunarInt[2]
            val mLunar = Lunar.fromYmd(lunarInt[0], month, day)

            val shengXiao = mLunar!!.yearShengXiao
            // Only the snake year swaps the logo image; other years keep whatever the layout or a
            // recycled holder already shows.
            if (shengXiao == "蛇") {
                yearLogoIv.setImageResource(R.drawable.ic_year_logo_snake)
            }
            tv0.text = "农历" + mLunar!!.monthInChinese + "月" + mLunar!!.dayInChinese
            tv3.text = mLunar!!.yearInGanZhi + "年 " + mLunar!!.monthInGanZhi + "月 " + mLunar!!.dayInGanZhi + "日"
            tv4.text = "【" + mLunar!!.yearShengXiao + "年】"
            tv5.typeface = Typeface.createFromAsset(context.assets, "Weather-Bold.otf")
            tv5.text = CommonUtils.reap(calendar.day)
            // The list's string form is stripped of brackets and commas, e.g. "[A, B]" becomes "A
            // B", with two spaces because the one after the comma stays.
            tv6.text = mLunar!!.dayYi.toString().replace("[", "").replace("]", "").replace(",", " ")
            tv7.text = mLunar!!.dayJi.toString().replace("[", "").replace("]", "").replace(",", " ")


            // The gregorian festival comes first; a solar term, or else a traditional festival, is
            // appended after a "/", e.g. "A" and term "B" give "A/B".
            var isFestivalOrToday = false
            var festival = ""
            //公历节日
            if (!TextUtils.isEmpty(calendar.gregorianFestival)) {
                isFestivalOrToday = true
                festival = calendar.gregorianFestival
            }
            //节气，没有节气时取传统节日
            if (!TextUtils.isEmpty(calendar.solarTerm)) {
                festival = if (!TextUtils.isEmpty(festival)) {
                    "$festival/${calendar.solarTerm}"
                } else {
                    calendar.solarTerm
                }
                isFestivalOrToday = true
            } else if (!TextUtils.isEmpty(calendar.traditionFestival)) {
                festival = if (!TextUtils.isEmpty(festival)) {
                    "$festival/${calendar.traditionFestival}"
                } else {
                    calendar.traditionFestival
                }
                isFestivalOrToday = true
            }
            // On a plain day, a countdown is shown: array[0] is the festival name and array[1] is
            // the day count. The colour span covers only the count, from mess.length to
            // mess.length plus its length.
            if (!isFestivalOrToday) {
                val array = FestivalUtil.getNextFestival()
                var nextFestival = array[1]
                var mess = "距离" + array[0] + "还有"
                val text = mess + nextFestival + "天"
                val builder = SpannableString(text)
                val color = Color.parseColor("#FFE04E4B")

                builder.setSpan(ForegroundColorSpan(color), mess.length,
                        mess.length + nextFestival.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv8.text = builder
            } else {
                tv8.text = festival
            }
        } catch (e: Exception) {
        }

    }

    companion object {
        @JvmStatic
        fun onNoPermissionClick(fragment: LunarFragment, pb: ProgressBar, llPermission: ViewGroup, v: View) {
            // The callback given to request shows the progress bar, hides the prompt and starts
            // location in the fragment.
            XXPermissions.with(fragment)
                    .permission("android.permission.ACCESS_FINE_LOCATION")
                    .request { _, _ ->
                        pb.visibility = View.VISIBLE
                        llPermission.visibility = View.GONE
                        fragment.startLocation()
                    }
        }

        /**
         * Each of these handlers opens WebActivity with a fixed page address, a title and the same
         * header colour; the clicked view is not read.
         */
        @JvmStatic
        fun onStarClick(adapter: LunarBottomAdapter, v: View) {
            WebActivity.start(adapter.context, "https://cdn.weather-tools.example/tools/xingzuo/index.html?&mode=video&app_vcode=102", "星座查询", "#F3DDC1")
        }

        @JvmStatic
        fun onSignClick(adapter: LunarBottomAdapter, v: View) {
            WebActivity.start(adapter.context, "https://h5.weather-tools.example/qian/index.html?qianad=0", "每日一签", "#F3DDC1")
        }

        @JvmStatic
        fun onFestivalClick(adapter: LunarBottomAdapter, v: View) {
            WebActivity.start(adapter.context, "https://cdn.weather-tools.example/tools/festival/index.html#/?tab=2", "节日大全", "#F3DDC1")
        }

        @JvmStatic
        fun onDreamClick(adapter: LunarBottomAdapter, v: View) {
            WebActivity.start(adapter.context, "https://cdn.weather-tools.example/tools/newzhougongjiemeng/index.html?app_vcode=102", "周公解梦", "#F3DDC1")
        }
    }

}
