/*
 * Shows air quality for one city. It receives a sticky WeatherCaiYunDataEvent on the main thread
 * and fills the dashboard, the detail panel, the 15-day and 48-hour charts, the city ranking, and
 * a list of monitoring stations with matching numbered markers on a Tencent map. The binding is
 * inflated in onCreateView before anything else reads it. onViewCreated lays out the modules and
 * draws a placeholder chart before it registers for events. mCity, mStreet and mCityCode, saved
 * from each event, drive both setTitle and the ranking lookup. lat and lng, saved by
 * handlerStations, are reused by the locate button. mMarkerList is kept parallel to the station
 * rows so that a row can open its marker by index.
 */
package com.mm.weather.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.mm.common.bean.AMapLocation
import com.mm.common.bean.CoordinateConverter
import com.mm.common.bean.DPoint
import com.mm.common.utils.BarUtils
import com.mm.common.utils.Common_Utils
import com.mm.common.utils.Constants
import com.mm.weather.R
import com.mm.weather.activity.AirRankingActivity
import com.mm.weather.activity.AqiActivity
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.Weather.Airstations
import com.mm.weather.bean.Weather.Cyairtop
import com.mm.weather.bean.Weather.Hourly
import com.mm.weather.contract.CityAirContract
import com.mm.weather.databinding.FragmentAirQualityBinding
import com.mm.weather.event.WeatherCaiYunDataEvent
import com.mm.weather.model.CityAirModel
import com.mm.weather.modulectrl.ModuleCtrlConfig
import com.mm.weather.presenter.CityAirPresenter
import com.mm.weather.utils.DisplayUtil
import com.mm.weather.utils.GroMoreNativeAd
import com.mm.weather.utils.OnMultiClickListener
import com.mm.weather.utils.WeatherUtil
import com.mm.weather.views.BaseFragment
import com.mm.weather.views.DaysAirView
import com.mm.weather.views.TravelChart.Item
import com.mm.weather.views.TravelChart.TravelChart
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.umeng.analytics.MobclickAgent

import java.text.DecimalFormat
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CityAirFragment : BaseFragment<CityAirPresenter, CityAirModel>(), CityAirContract.View {

    /**
     * Null when the layout has no map view. Every map call goes through ?., so it does nothing in
     * that case.
     */
    private var mAMap: TencentMap? = null
    /**
     * Every other member reads this, so none of them may run before onCreateView has assigned it.
     */
    private lateinit var mViewBinding: FragmentAirQualityBinding

    /**
     * Holds one marker per station row, in row order. getStationItem appends to it and
     * createStationsView clears it, so a row's index is also its marker's index.
     */
    private var mMarkerList: MutableList<Marker> = mutableListOf()
    private lateinit var stationsLevelLl: LinearLayout
    private lateinit var hoursAirChartView: TravelChart
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private var mProvince: String = ""
    private var mCity: String = ""
    private var mStreet: String = ""
    private var mCityCode: String = ""
    /**
     * Coordinates are kept as strings and parsed at each use. The "0.0" defaults stay until the
     * first event reaches handlerStations.
     */
    private var lat: String = "0.0"
    private var lng: String = "0.0"
    /**
     * The 1-based position of the current city in mAirRankingList, or 0 when nothing matched.
     * handleAirRankingData resets it for each event.
     */
    var rank: Int = 1
    private var mAirRankingList: MutableList<Cyairtop.AqiCity> = mutableListOf()

    /**
     * Runs after onCreateView. It finds views, pushes the header below the status bar, and wires
     * the map and click handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val moreIv = mViewBinding.moreIv
        val mapContainer = mViewBinding.mapContainer
        stationsLevelLl = mViewBinding.stationsLevelLl
        val switchChartTv = mViewBinding.rootView.findViewById<TextView>(R.id.switch_chart_tv)
        hoursAirChartView =
            mViewBinding.rootView.findViewById<View>(R.id.hours_air_chart_view) as TravelChart

        // Rebuilds modulesLl from the module config first, so later code works on views that are
        // already in their final parents.
        sortViews()

        // The address text and back button both get the status bar height as their top margin.
        val statusBarHeight = BarUtils.getStatusBarHeight(context)
        val addressParams = mViewBinding.addressTv.layoutParams as RelativeLayout.LayoutParams
        addressParams.topMargin = statusBarHeight
        mViewBinding.addressTv.layoutParams = addressParams

        val backParams = mViewBinding.back.layoutParams as RelativeLayout.LayoutParams
        backParams.topMargin = statusBarHeight
        mViewBinding.back.layoutParams = backParams
        mViewBinding.back.setOnClickListener { activity?.onBackPressed() }

        moreIv.setColorFilter(Color.parseColor("#D8D8D8"))

        TencentMapInitializer.setAgreePrivacy(true)
        if (mViewBinding.mapView != null) {
            mAMap = mViewBinding.mapView.map
            // With zoom gestures off, the zoom only changes from code: 11 for the overview and 14
            // when focusing a station or a location fix.
            mAMap?.uiSettings?.isZoomGesturesEnabled = false
        }

        mViewBinding.locateIv.setOnClickListener { recenterMapOnLocation(it) }

        mapContainer.setScrollView(mViewBinding.scrollView)

        // Appends the six legend items. The method only adds and never clears, so it is meant to
        // run once per view.
        createStationsLevelView()

        mViewBinding.airRankingView.setOnClickListener {
            // rank is 1-based, and the ranking screen receives it minus one.
            AirRankingActivity.start(
                requireContext(),
                rank - 1
            )
        }
        // The placeholder chart goes first: registering delivers the sticky weather at once.
        bindHoursAirData(null)

        // The subscription is removed in onDestroyView. A recreated view registers again and gets
        // the last sticky event again.
        EventBus.getDefault().register(this)

        switchChartTv.isSelected = true
        switchChartTv.setOnClickListener { toggleChartRange(switchChartTv, it) }

        mViewBinding.dashBoardView.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                AqiActivity.start(context)
            }
        })
    }

    /**
     * Jumps without animation to the lat/lng saved by the last handlerStations call, at the same
     * zoom 11 used on load.
     */
    fun recenterMapOnLocation(v: View) {
        mAMap?.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(lat.toDouble(), lng.toDouble()),
                    11.0f, 0f, 0f
                )
            )
        )
    }

    /**
     * Switches between the two forecast panels based on which one is hidden. If days_air_view is
     * hidden, it is shown and hours_view is hidden. Otherwise, if hours_view is hidden, the
     * reverse happens. If both are visible, nothing changes. The title names the range on screen
     * and the switch names the other one.
     */
    fun toggleChartRange(switchChartTv: TextView, v: View) {
        if (mViewBinding.rootView.findViewById<HorizontalScrollView>(R.id.days_air_view).visibility != View.VISIBLE) {
            mViewBinding.rootView.findViewById<TextView>(R.id.future_air_title).text =
                "15日空气质量"
            switchChartTv.text = "48小时空气质量"
            mViewBinding.rootView.findViewById<HorizontalScrollView>(R.id.days_air_view).visibility =
                View.VISIBLE
            mViewBinding.rootView.findViewById<View>(R.id.hours_view).visibility = View.GONE
        } else if (mViewBinding.rootView.findViewById<View>(R.id.hours_view).visibility != View.VISIBLE) {
            mViewBinding.rootView.findViewById<TextView>(R.id.future_air_title).text =
                "48小时空气质量"
            switchChartTv.text = "15日空气质量"
            switchChartTv.isSelected = true
            mViewBinding.rootView.findViewById<HorizontalScrollView>(R.id.days_air_view).visibility =
                View.GONE
            mViewBinding.rootView.findViewById<View>(R.id.hours_view).visibility =
                View.VISIBLE
        }
    }

    /**
     * With null it draws a placeholder of 49 points, x from 1 to 49 and y equal to x + 3, with no
     * payload. Otherwise it charts 49 hourly AQI entries starting at the current hour plus 24. For
     * example, at 15:00 it takes list indices 39 through 87.
     */
    private fun bindHoursAirData(hourly: Hourly?) {
        if (hourly == null) {
            val defaultData = TravelChart.DefaultData()
            for (index in (1..49)) {
                defaultData.list.add(Item(index, index + 3, null))
            }
            hoursAirChartView.setData(defaultData)
        } else {
            val hoursStr = hourly.air_quality.aqi[0].datetime
            val linearHours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // subList requires at least linearHours + 73 entries, or it throws. This call sits
            // outside the try in Event, so the exception is not caught there.
            val hoursList =
                hourly.air_quality.aqi.subList(linearHours + 24, linearHours + 24 + 49)
            val chartView = hoursAirChartView
            val defaultData = TravelChart.DefaultData()
            for (index in (0..48)) {
                defaultData.list.add(
                    Item(
                        index,
                        hoursList[index].value.chn.toInt(),
                        hoursList[index]
                    )
                )
            }
            chartView.setData(defaultData)
        }

    }

    /**
     * Sticky, so the most recent event arrives as soon as the fragment registers. The try covers
     * only the header widgets: a failure there skips the rest of that block, but the chart,
     * ranking and stations below still run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun Event(event: WeatherCaiYunDataEvent) {

        try {
            mViewBinding.contentView.visibility = View.VISIBLE
            mProvince = event.province
            // The city is trimmed because setTitle and handleAirRankingData split it on spaces.
            mCity = event.city.trim()
            mStreet = event.street
            mCityCode = event.code

            val weather = event.weather

            setBackground(weather)

            // The realtime chn AQI is parsed once here and feeds the dashboard gauge and the
            // description text.
            val aqiValue = event.weather.weather.realtime.air_quality.aqi.chn.toInt()
            setTitle()
            mViewBinding.airQualityDetailsView.setData(event.weather.weather.realtime.air_quality)
            mViewBinding.dashBoardView.setAirQualityValue(aqiValue)
            mViewBinding.aqiDescTv.text = WeatherUtil.getAqiDesc(aqiValue)
            mViewBinding.rootView.findViewById<DaysAirView>(R.id.days_air_chart_view)
                .setData(event.weather.weather.daily.air_quality)
        } catch (e: Exception) {
        }
        // This replaces the placeholder chart drawn in onViewCreated.
        bindHoursAirData(event.weather.weather.hourly)
        handleAirRankingData(event.weather.cyairtop.aqi)
        // Runs last because it clears the map, then adds the station markers and the location
        // marker.
        handlerStations(event.weather.location, event.weather.cyairstations)
    }

    /**
     * The root and bgView are painted the solid color that getAQIColor2 gives for the realtime
     * AQI. bgView2 gets the same color as a gradient fading to transparent.
     */
    private fun setBackground(weather: CaiYWeatherBean.Data) {
        mViewBinding.bgView2.background =
            generateGradientDrawable(resources.getColor(WeatherUtil.getAQIColor2(weather.weather.realtime.air_quality.aqi.chn.toInt())))
        mViewBinding.bgView.setBackgroundColor(
            resources.getColor(
                WeatherUtil.getAQIColor2(
                    weather.weather.realtime.air_quality.aqi.chn.toInt()
                )
            )
        )
        mViewBinding.rootView.setBackgroundColor(resources.getColor(WeatherUtil.getAQIColor2(weather.weather.realtime.air_quality.aqi.chn.toInt())))
    }

    /**
     * Splits the color into its RGB bytes and builds a linear gradient from the opaque color to
     * the same RGB with alpha 0. For example, 0xFF4CAF50 fades to 0x004CAF50. The drawable keeps
     * GradientDrawable's default top-to-bottom orientation. Null is returned only if building it
     * throws.
     */
    private fun generateGradientDrawable(color: Int): GradientDrawable? {
        val red = (color and 0xff0000) shr 16
        val grn = (color and 0xff00) shr 8
        val blu = color and 0xff
        var startRGB = 0
        var endRGB = 0
        try {
            startRGB = color
            // same color, fading to fully transparent
            endRGB = Color.argb(0, red, grn, blu)
            val colors = intArrayOf(startRGB, endRGB)

            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.setColors(colors)
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            return gradientDrawable
        } catch (ex: Exception) {
        }
        return null
    }

    private fun setTitle() {
        // A code containing "located" marks a located city. Its name is shown without its first
        // space-separated word.
        val isLocation = mCityCode.contains("located")

        if (!isLocation) {
            // For other cities, the street wins when it is non-empty. Otherwise the city is shown.
            mViewBinding.addressTv.text = if (TextUtils.isEmpty(mStreet)) mCity else mStreet
        } else {
            var city = mCity
            val split = city.split(" ")
            // For a located city "A B" the title becomes "B". A single-word name is shown
            // unchanged.
            if (split.size > 1) {
                city = split[1]
            }
            mViewBinding.addressTv.text = city
        }
    }

    /**
     * Finds the city's 1-based position in the ranking list and shows it as "rank/total". A null
     * list makes response!! throw, and the catch clears the text while rank stays 0.
     */
    private fun handleAirRankingData(response: List<Cyairtop.AqiCity>?) {
        rank = 0
        try {
            // Matching uses only the first word of mCity. An area counts as a match when it equals
            // that word, or differs from it only by a trailing 市 on either side.
            val city = mCity.split(" ")[0]
            mAirRankingList.clear()
            mAirRankingList.addAll(response!!)
            for (index in (0 until response.size)) {
                if (response[index].area == "${city}市" || response[index].area == city || city == "${response[index].area}市") {
                    rank = index + 1
                    break
                }
            }

            // This fallback runs only when no city matched. It tries the street exactly, or the
            // street equal to the area plus 县.
            if (rank == 0) {
                for (index in (0 until response.size)) {
                    if (response[index].area == "$mStreet" || mStreet == "${response[index].area}县") {
                        rank = index + 1
                        break
                    }
                }
            }
            if (rank != 0) {
                val str = "${rank}/${response.size}"
                val builder = SpannableStringBuilder(str)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#8E96A1"))
                // The span starts right after the rank digits, so only "/total" is greyed. For
                // example, "12/300" greys indices 2 to 6, which is "/300".
                builder.setSpan(
                    colorSpan,
                    rank.toString().length,
                    str.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                mViewBinding.rankingTv.text = builder
            } else {
                mViewBinding.rankingTv.text = ""
            }
        } catch (ex: Exception) {
            mViewBinding.rankingTv.text = ""
        }
    }

    /**
     * The contract's loading and error callbacks have no visible effect in this fragment.
     */
    override fun showLoading(title: String?) {
    }

    override fun stopLoading() {

    }

    override fun showErrorTip(msg: String?) {

    }

    override fun getLayoutResource(): View {
        // Reads the binding, so it depends on onCreateView having inflated it.
        return mViewBinding.root
    }

    override fun initPresenter() {
        // The !! throws if the base class has not created a presenter by this point.
        mPresenter!!.setVM((this), mModel)
    }

    override fun initView() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated ahead of the base call because getLayoutResource reads this lateinit. An
        // unassigned binding would throw there.
        mViewBinding = FragmentAirQualityBinding.inflate(layoutInflater)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Animates to a location fix at zoom 14. A null fix is ignored. The fix does not update
     * lat/lng, so the locate button still returns to the event's location.
     */
    fun onLocationChanged(location: AMapLocation?) {

        location?.also {
            mAMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        it.latitude.toDouble(),
                        it.longitude.toDouble()
                    ), 14f
                )
            )
        }

    }


    /**
     * The map view gets each lifecycle call that this fragment receives: start, resume, pause,
     * stop and destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mViewBinding.mapView != null) {
            mViewBinding.mapView.onDestroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The isRegistered check keeps unregister from running when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        if (mViewBinding.mapView != null) {
            mViewBinding.mapView.onPause()
        }
        // The page name is channel_version_ plus a fixed suffix. onResume builds the same string,
        // so each start and end pair matches.
        MobclickAgent.onPageEnd(
            Common_Utils.getAppChannel(Constants.KEY_CHANNEL) + "_"
                    + Common_Utils.getVerName(context) + "_" + "空气质量"
        )
    }

    override fun onResume() {
        super.onResume()
        if (mViewBinding.mapView != null) {
            mViewBinding.mapView.onResume()
        }
        // Each resume loads and shows a new ad, unless the module config hides it.
        showAd()
        MobclickAgent.onPageStart(
            Common_Utils.getAppChannel(Constants.KEY_CHANNEL) + "_"
                    + Common_Utils.getVerName(context) + "_" + "空气质量"
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        if (mViewBinding.mapView != null) {
            mViewBinding.mapView.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (mViewBinding.mapView != null) {
            mViewBinding.mapView.onStop()
        }
    }

    /**
     * The location list is read as [longitude, latitude]. The pair is saved for the locate button
     * before the map is redrawn around it.
     */
    private fun handlerStations(
        location: MutableList<String>,
        cyairstations: Airstations
    ) {
        val stations = cyairstations.sub
        lat = location[1]
        lng = location[0]
        // This clears the map before anything else is added. The location marker added below
        // therefore survives until the next event.
        createStationsView(stations, lat, lng)

        mAMap?.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(LatLng(lat.toDouble(), lng.toDouble()), 11.0f, 0f, 0f)
            )
        )

        mAMap?.addMarker(
            MarkerOptions().position(LatLng(lat.toDouble(), lng.toDouble()))
                .anchor(0.5f, 0.5f)
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_my_location
                    )
                ).draggable(true)
        )
    }

    private fun createStationsLevelView() {
        // Levels run from most to least polluted. Each label takes the color at the same index in
        // the parallel array below.
        val stationLevel = arrayOf("严重污染", "重度污染", "中度污染", "轻度污染", "良好", "优秀")
        val color = arrayOf(
            R.color.air_quality_severe, R.color.air_quality_heavy,
            R.color.air_quality_medium, R.color.air_quality_light,
            R.color.air_quality_good, R.color.air_quality_excellent
        )
        for (index in (0 until stationLevel.size)) {
            stationsLevelLl.addView(
                getStationsLevelItemView(
                    stationLevel[index],
                    resources.getColor(color[index])
                )
            )
        }
    }

    private fun showAd() {
        // Skips the ad when the config hides the air-quality ad module or the fragment is not
        // attached to an activity.
        if (!ModuleCtrlConfig.isHide(
                ModuleCtrlConfig.MidTabAirQuality.SubMid.subMap, ModuleCtrlConfig.MidTabAirQuality.SubMid.ad
            ) && activity != null
        ) {//广告开关
            val mGroMoreNativeAd = GroMoreNativeAd("102393522")
            mGroMoreNativeAd.loadAndShow(requireActivity(),
                mViewBinding.adContainer, object : GroMoreNativeAd.GMNativeAdLoadCallback {
                    override fun onAdLoaded(ads: List<TTFeedAd>) {
                        // The divider above the ad appears only after a successful load. A failed
                        // load leaves it as it was.
                        mViewBinding.adLine.visibility = View.VISIBLE
                    }

                    override fun onAdLoadedFail(msg: String?) {
                    }

                })
        }
    }

    /**
     * Tints both the label text and the color_bg swatch. If the swatch's background is not a
     * GradientDrawable, the cast fails and the swatch is left as it is.
     */
    private fun getStationsLevelItemView(text: String, color: Int): View {
        val stationsItemView =
            LayoutInflater.from(context).inflate(R.layout.item_station_level, null)
        stationsItemView.findViewById<TextView>(R.id.name).text = text
        stationsItemView.findViewById<TextView>(R.id.name).setTextColor(color)
        try {
            (stationsItemView.findViewById<View>(R.id.color_bg).background as GradientDrawable).setColor(
                color
            )
        } catch (ex: Exception) {
        }
        return stationsItemView
    }

    /**
     * Clears every map marker, the marker list and the old rows, then adds one 38dp-high row per
     * station in list order. The row order defines the marker numbering.
     */
    private fun createStationsView(
        stations: MutableList<Airstations.Sub>,
        lat: String,
        lng: String
    ) {
        mAMap?.clear()
        mMarkerList.clear()
        mViewBinding.stationsLl.removeAllViews()
        for (index in (0 until stations.size)) {
            mViewBinding.stationsLl.addView(
                getStationItem(stations[index], lat, lng, index),
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(context, 38f)
                )
            )
        }
    }

    private fun getStationItem(
        station: Airstations.Sub,
        lat: String,
        lng: String,
        index: Int
    ): View {
        val stationsItemView =
            LayoutInflater.from(context).inflate(R.layout.item_station, null)

        // A tap animates to the station at zoom 14 and opens the info window of the marker at the
        // same index. That window shows the station name as its title.
        stationsItemView.setOnClickListener {
            mAMap?.apply {
                animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            LatLng(station.latitude.toDouble(), station.longitude.toDouble()),
                            14.0f, 0f, 0f
                        )
                    )
                )
            }
            mMarkerList[index].showInfoWindow()
        }

        stationsItemView.findViewById<TextView>(R.id.name_tv).text = station.station
        stationsItemView.findViewById<TextView>(R.id.air_quality_value_tv).text = station.aqi
        stationsItemView.findViewById<TextView>(R.id.station_air_quality_tv).text =
            WeatherUtil.getAQILevelText(station.aqi.toInt())
        val decimalFormat = DecimalFormat("#####0.0")
        // The distance from the event location to the station is divided by 1000 and labelled KM.
        // "#####0.0" keeps one decimal, so 2345.6 becomes "2.3KM".
        val distance = (CoordinateConverter.calculateLineDistance(
            DPoint(lat.toDouble(), lng.toDouble()),
            DPoint(
                station.latitude.toDouble(),
                station.longitude.toDouble()
            )
        ) / 1000)
        stationsItemView.findViewById<TextView>(R.id.distance_tv).text =
            "${decimalFormat.format(distance)}KM"
        // One AQI color serves both the level badge and the marker tint.
        val color = resources.getColor(
            WeatherUtil.getAirQualityColor(station.aqi.toFloat())
        )
        try {
            (stationsItemView.findViewById<TextView>(R.id.station_air_quality_tv).background as GradientDrawable).setColor(
                color
            )
        } catch (ex: Exception) {
        }

        val markerOption = MarkerOptions()
        markerOption.position(
            LatLng(
                station.latitude.toDouble(),
                station.longitude.toDouble()
            )
        )
        markerOption.title(station.station)
        markerOption.draggable(false)
        markerOption.icon(BitmapDescriptorFactory.fromView(getMarkerOptionView(index, color)))
        mAMap?.apply {
            // Adding the marker here, while rows are built in order, keeps mMarkerList
            // index-aligned with stationsLl.
            mMarkerList.add(addMarker(markerOption))
        }

        return stationsItemView
    }

    /**
     * Renders a pin tinted with the station color and labelled index + 1, so the numbers on the
     * map start at 1 and match the row order.
     */
    private fun getMarkerOptionView(
        index: Int, color: Int
    ): View {
        val stationsMarkerView =
            LayoutInflater.from(context).inflate(R.layout.view_station_marker, null)
        stationsMarkerView.findViewById<ImageView>(R.id.marker_iv).setColorFilter(color)
        stationsMarkerView.findViewById<TextView>(R.id.num_tv).text = "${index + 1}"
        return stationsMarkerView
    }

    private fun sortViews() {
        // Runs only when the config map exists. If it is null, modulesLl keeps the layout's own
        // order.
        ModuleCtrlConfig.MidTabAirQuality.SubMid.subMap?.let {
            val airQualityDetailsView = mViewBinding.airQualityDetailsView
            val airRankingView = mViewBinding.airRankingView
            val airView = mViewBinding.airView.root
            val adLine = mViewBinding.adLine
            val adContainer = mViewBinding.adContainer

            val stationsLevelView = mViewBinding.stationsLevelView
            // Any module missing from the config map is removed here and never re-added. The map's
            // iteration order becomes the on-screen order.
            mViewBinding.modulesLl.removeAllViews()
            for ((key, value) in it.entries) {
                // isHide sets each module's visibility to GONE or VISIBLE. Unrecognised keys are
                // skipped.
                val isHide =
                    ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTabAirQuality.SubMid.subMap, key)
                when (key) {
                    "13001" -> {
                        mViewBinding.modulesLl.addView(airQualityDetailsView)
                        airQualityDetailsView.visibility = if (isHide) View.GONE else View.VISIBLE
                    }
                    "13002" -> {
                        mViewBinding.modulesLl.addView(airRankingView)
                        airRankingView.visibility = if (isHide) View.GONE else View.VISIBLE
                    }

                    "13003" -> {
                        mViewBinding.modulesLl.addView(airView)
                        airView.visibility = if (isHide) View.GONE else View.VISIBLE
                    }
                    "13004" -> {
                        // The ad module adds its divider and container without changing their
                        // visibility. showAd decides whether the divider is shown.
                        mViewBinding.modulesLl.addView(adLine)
                        mViewBinding.modulesLl.addView(adContainer)
                    }

                    "13005" -> {
                        mViewBinding.modulesLl.addView(stationsLevelView)
                        stationsLevelView.visibility = if (isHide) View.GONE else View.VISIBLE
                    }

                }
            }

        }
    }


}
