package com.mm.weather.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.mm.common.bean.AMapLocation
import com.mm.common.utils.AMapLocationUtils
import com.mm.common.utils.BarUtils
import com.mm.common.utils.DisplayUtils
import com.mm.common.utils.LogUtils
import com.mm.common.utils.ToastUitl
import com.mm.weather.adapter.ReportWeatherAdapter
import com.mm.weather.databinding.ActivityReportWeatherBinding
import com.mm.weather.net.IApi
import com.mm.weather.utils.StatusBarUtil
import com.mm.weather.views.GridItemDecoration
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.xuexiang.xhttp2.XHttpProxy
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ReportWeatherActivity : BaseActivity() {

    /**
     * Latitude and longitude are kept as strings because they are passed straight to
     * reportWeather. They are filled only by the location callbacks in locate(), so they stay null
     * until a fix or an IP lookup arrives.
     */
    var lat: String? = null
    var lon: String? = null
    lateinit var mViewBinding: ActivityReportWeatherBinding
    /**
     * mainInfo and subInfo are the two codes that selectItem picks for the chosen label. The
     * commit button needs both of them, plus lat and lon, to be non-empty.
     */
    var mainInfo: String? = null
    var subInfo: String? = null
    /**
     * The adapter is created before the init block. Kotlin runs property initializers and init
     * blocks in declaration order, so the adapter already exists when the listener is attached.
     */
    private val mAdapter = ReportWeatherAdapter(mutableListOf())

    companion object {
        // A null context is ignored, so callers can pass a possibly missing context without
        // checking it themselves.
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            context.startActivity(Intent(context, ReportWeatherActivity::class.java))
        }
    }

    init {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position]
            // The cast holds because initView fills the adapter only with the label strings.
            selectItem(data as String)
        }
    }

    private fun initView() {
        // The top margin is set to the status bar height. onCreate makes the status bar
        // translucent, so without this topView would be drawn underneath it. The cast requires
        // topView's parent to be a LinearLayout.
        val statusBarHeight = BarUtils.getStatusBarHeight(this)
        val layoutParams =
            mViewBinding.topView.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight
        mViewBinding.topView.layoutParams = layoutParams

        // Four columns with twelve labels give three rows, with 12dp gaps from the item
        // decoration.
        mViewBinding.gridView.layoutManager = GridLayoutManager(this, 4)
        mViewBinding.gridView.addItemDecoration(
            GridItemDecoration(
                DisplayUtils.dp2px(12f),
                GridItemDecoration.SpaceMode.Default
            )
        )
        mViewBinding.gridView.adapter = mAdapter

        val strings = arrayOf(
            "晴天", "多云", "阴天",
            "雷阵雨", "雨", "暴雨",
            "雨夹雪", "雪", "霾",
            "扬沙", "雾", "冰雹"
        )
        // The list must be populated before selectItem runs below, so the first rebind already
        // sees the default selection.
        mAdapter.setList(strings.toList())

        // locate() only starts an asynchronous lookup. lat and lon stay null until a callback sets
        // them.
        locate()
        // Preselecting "晴天" sets mainInfo to "0" and subInfo to "0", so only the location can
        // still be missing at commit time.
        selectItem("晴天")
        mViewBinding.backIv.setOnClickListener {
            finish()
        }
        // Tapping the city label runs the whole lookup again and overwrites lat, lon and the shown
        // city.
        mViewBinding.tvCity.setOnClickListener { locate() }
        mViewBinding.btnCommit.setOnClickListener {
            // The properties are copied into locals because mutable properties cannot be
            // smart-cast. After the emptiness checks below, the locals are known to be non-null
            // Strings.
            val mainInfo_ = mainInfo
            val subInfo_ = subInfo
            val lon_ = lon
            val lat_ = lat
            if (mainInfo_.isNullOrEmpty() ||
                subInfo_.isNullOrEmpty() ||
                lon_.isNullOrEmpty() ||
                lat_.isNullOrEmpty()
            ) {
                // If any value is missing, for example when no location has arrived yet, the tap
                // does nothing and shows no message.
                return@setOnClickListener
            }
            val proxy = XHttpProxy.proxy(IApi::class.java)
            proxy.reportWeather(lon_, lat_, mainInfo_, subInfo_)
                .subscribeWith(object : Observer<Any> {
                    override fun onSubscribe(e: Disposable) {
                    }

                    @SuppressLint("CheckResult")
                    override fun onNext(t: Any) {
                        ToastUitl.showShort("反馈成功")
                        finish()
                    }

                    // On failure the activity stays open, so the user can try to submit again.
                    override fun onError(e: Throwable) {
                        ToastUitl.showShort("反馈失败")
                    }

                    override fun onComplete() {
                    }
                })


        }
    }

    fun selectItem(name: String) {
        // notifyDataSetChanged rebinds every item against the new curSelect, which includes the
        // item that was selected before.
        mAdapter.curSelect = name
        mAdapter.notifyDataSetChanged()
        // A name that matches no branch changes only curSelect and leaves the previous mainInfo
        // and subInfo in place.
        when (name) {
            "雨" -> {
                mainInfo = "3"
                subInfo = "1"
            }
            "雪" -> {
                mainInfo = "4"
                subInfo = "2"
            }
            "雾" -> {
                mainInfo = "5"
                subInfo = "3"
            }
            "霾" -> {
                mainInfo = "5"
                subInfo = "6"
            }
            "冰雹" -> {
                mainInfo = "3"
                subInfo = "5"
            }
            "多云" -> {
                mainInfo = "1"
                subInfo = "0"
            }
            "扬沙" -> {
                mainInfo = "5"
                subInfo = "6"
            }
            "晴天" -> {
                mainInfo = "0"
                subInfo = "0"
            }
            "暴雨" -> {
                mainInfo = "3"
                subInfo = "1"
            }
            "阴天" -> {
                mainInfo = "2"
                subInfo = "0"
            }
            "雨夹雪" -> {
                mainInfo = "3"
                subInfo = "2"
            }
            "雷阵雨" -> {
                mainInfo = "3"
                subInfo = "4"
            }
        }
    }

    fun locate() {
        val permissionCheck =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        // Without the fine-location permission, the SDK is skipped and the IP lookup is used
        // directly.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            AMapLocationUtils().initLocation(object : TencentLocationListener {
                override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
                }

                override fun onLocationChanged(
                    aMapLocation: TencentLocation?,
                    error: Int,
                    reason: String?
                ) {
                    // Only a zero error code with a non-empty address counts as a usable fix. Any
                    // other result, including an empty address, falls through to the IP lookup
                    // below.
                    if (error == 0) {
                        // TextUtils.isEmpty is true for null, so passing this check also means
                        // aMapLocation is non-null. That makes the toString calls yield numbers
                        // rather than "null".
                        if (!TextUtils.isEmpty(aMapLocation?.address)) {
                            lat = aMapLocation?.latitude.toString()
                            lon = aMapLocation?.longitude.toString()
                            var aMapCity = aMapLocation?.city
                            if (aMapCity != null) {
                                var cityName = aMapCity
                                // The two suffix checks exclude each other, because a name ending
                                // in "地区" cannot also end in "市". Removing "市" drops one
                                // character. For "地区", with a four-character name the lastIndex is
                                // 3, so substring(0, 2) keeps the first two characters.
                                if (aMapCity.endsWith("市")) {
                                    cityName = aMapCity.substring(0, aMapCity.lastIndex)
                                }
                                if (aMapCity.endsWith("地区")) {
                                    cityName = aMapCity.substring(0, aMapCity.lastIndex - 1)
                                }
                                mViewBinding.tvCity.text = cityName
                            }
                            return
                        }
                    }
                    // Fall back to IP-based location when the SDK location fails
                    AMapLocationUtils.getLocationByIp(object : AMapLocationUtils.LocationCallback {
                        override fun onError() {
                            ToastUitl.showShort("定位失败，请稍候重试")
                        }

                        override fun result(
                            lat: String,
                            lon: String,
                            province: String,
                            city: String
                        ) {
                            // An AMapLocation is built here, but only its latitude, longitude and
                            // city are read afterwards in this method.
                            val location = AMapLocation("")
                            location.province = province
                            location.city = city
                            location.latitude = lat.toDouble()
                            location.longitude = lon.toDouble()
                            location.cityCode = "10000"
                            LogUtils.fungLog("重新定位IP后拿数据----")
                            // A qualified this is needed because the callback's own lat and lon
                            // parameters shadow the activity fields.
                            this@ReportWeatherActivity.lat = location.latitude.toString()
                            this@ReportWeatherActivity.lon = location.longitude.toString()
                            var aMapCity = location.city
                            var cityName = aMapCity
                            if (aMapCity.endsWith("市")) {
                                cityName = aMapCity.substring(0, aMapCity.lastIndex)
                            }
                            if (aMapCity.endsWith("地区")) {
                                cityName = aMapCity.substring(0, aMapCity.lastIndex - 1)
                            }
                            mViewBinding.tvCity.text = cityName
                        }
                    })

                }

            })
        } else {
            // This path uses the same IP-based handling as the SDK fallback above. It stores the
            // coordinates and shows the trimmed city name.
            AMapLocationUtils.getLocationByIp(object : AMapLocationUtils.LocationCallback {
                override fun onError() {
                    ToastUitl.showShort("定位失败，请稍候重试")

                }

                override fun result(lat: String, lon: String, province: String, city: String) {
                    val location = AMapLocation("")
                    location.province = province
                    location.city = city
                    location.latitude = lat.toDouble()
                    location.longitude = lon.toDouble()
                    location.cityCode = "10000"
                    LogUtils.fungLog("重新定位IP后拿数据----")
                    this@ReportWeatherActivity.lat = location.latitude.toString()
                    this@ReportWeatherActivity.lon = location.longitude.toString()
                    var aMapCity = location.city
                    var cityName = aMapCity
                    if (aMapCity.endsWith("市")) {
                        cityName = aMapCity.substring(0, aMapCity.lastIndex)
                    }
                    if (aMapCity.endsWith("地区")) {
                        cityName = aMapCity.substring(0, aMapCity.lastIndex - 1)
                    }
                    mViewBinding.tvCity.text = cityName
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be inflated before initView runs. mViewBinding is lateinit, so
        // accessing it earlier would throw UninitializedPropertyAccessException.
        mViewBinding = ActivityReportWeatherBinding.inflate(layoutInflater)
        StatusBarUtil.setTranslucentStatus(this)
        setContentView(mViewBinding.root)
        initView()
    }
}
