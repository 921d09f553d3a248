/*
 * Runs the app's main screen: a bottom bar of up to three weather, almanac and health tabs, and a
 * second "discover" bar that can replace it with video, playlet and back tabs. onCreate reads the
 * stored time of the last location prompt and the install channel, then either builds the tabs at
 * once, shows a city-search guide that builds them after a city is picked, or asks for location
 * first and then builds them. init() builds the bar and replays the launch intent through
 * handlePushData, which can open a web page, show a weather warning or open the discover bar.
 * Delayed work (widget pin request, interstitial ad, warning, added city) is posted on mHandler on
 * the main looper, and onDestroy removes the two stored runnables. An exit dialog is preloaded on
 * resume and shown on back once its ad is ready.
 */
package com.mm.weather.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.mm.base.base.BaseApplication
import com.mm.common.base.AppManager
import com.mm.common.utils.AMapLocationUtils
import com.mm.common.utils.Common_Utils
import com.mm.common.utils.Constants
import com.mm.common.utils.LogUtils
import com.mm.common.utils.Misc
import com.mm.common.utils.ToastUitl
import com.mm.weather.R
import com.mm.weather.adapter.SearchCityAdapter
import com.mm.weather.alralin_media.DrawFragment2
import com.mm.weather.bean.CityBean
import com.mm.weather.bean.HotCity
import com.mm.weather.bean.PushBean
import com.mm.weather.databinding.ActivityMainBinding
import com.mm.weather.event.AddNewCityEvent
import com.mm.weather.event.GuideScrollEvent
import com.mm.weather.event.HomeJumpEvent
import com.mm.weather.fragment.DiscoverFragment
import com.mm.weather.fragment.HealthFragment
import com.mm.weather.fragment.LunarFragment
import com.mm.weather.fragment.MyVideoDrawFragment
import com.mm.weather.fragment.WeatherFragment
import com.mm.weather.modulectrl.ModuleCtrlConfig
import com.mm.weather.utils.AppCollectHelper
import com.mm.weather.utils.DateUtil
import com.mm.weather.utils.DialogUtil
import com.mm.weather.utils.MediaPlayerUtil
import com.mm.weather.utils.SharedPreferencesUtils
import com.mm.weather.utils.SoftKeyboardUtil
import com.mm.weather.utils.StatusBarUtil
import com.mm.weather.utils.TrackUtil
import com.mm.weather.utils.WeatherUtil
import com.mm.weather.views.DialogExit
import com.mm.weather.widget.WeatherWidgetProvider
import com.mm.weather.widget.WeatherWidgetProvider2
import com.mm.weather.widget.WidgetUpdateHelper
import com.mm.weather.widget.WidgetUpdateHelper2
import com.next.easynavigation.constant.Anim
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile

class MainActivity : BaseActivity() {
    /**
     * Set in onCreate before any other member touches it; as a lateinit, any access before that
     * throws.
     */
    lateinit var mViewBinding: ActivityMainBinding
    /**
     * Set true when the discover bar opens or a non-video discover tab is picked;
     * dispatchTouchEvent clears it after an upward drag, and in this class only dispatchTouchEvent
     * reads it.
     */
    private var isJiFen = false
    /**
     * True between a GuideScrollEvent with show and one without; while true, tapping tab 0 starts
     * the guide animation again.
     */
    private var waitGuide: Boolean = false
    /**
     * Computed in init from the last insert-ad time; when true, hiding the guide schedules
     * showInterstitialAd 5 seconds later.
     */
    private var showInserAd: Boolean = false
    /**
     * Created by preloadAd and shown by onBackPressed only once its ad is ready; dismissed in
     * onPause and replaced after the user taps the stay button.
     */
    private var dialogExit: DialogExit? = null
    /**
     * Time of the last showDiscover call that went through; later calls within 400 ms of it are
     * ignored.
     */
    var fastClick: Long = 0
    /**
     * Lets only the first onResume delay preloadAd by 3 seconds.
     */
    private var isFirst = true
    /**
     * City tree parsed from the citys.json asset by showPermissionGuide; while it is null,
     * searchCity returns at once.
     */
    var citys: List<CityBean>? = null
    private var lastTouchY: Int = 0

    /**
     * Backing list of searchCityAdapter; searchCity clears and refills it in place, and the item
     * click reads it by the clicked position, so both must see the same list.
     */
    val searchResults: MutableList<HotCity> = ArrayList()

    var searchCityAdapter: SearchCityAdapter? = null
    /**
     * Created once in init and reused when init runs again; cleared in onDestroy, so delayed push
     * handling checks it for null.
     */
    private var mWeatherFragment: WeatherFragment? = null

    /**
     * pics, picsSelect and discoverFragments are parallel lists in discover-tab order with the
     * back tab always last; initDiscoverNavigationBar fills them, closeDiscover empties them, and
     * icon swaps write into pics by index.
     */
    private val pics = arrayListOf<Int>()
    private val picsSelect = arrayListOf<Int>()
    private val discoverFragments= arrayListOf<Fragment>()

    /**
     * Pending interstitial post, kept so init and onDestroy can remove it from mHandler.
     */
    private var mInterstitialRunnable: Runnable? = null
    /**
     * Pending widget pin request, kept so createWidget and onDestroy can remove it.
     */
    private var mRunnable: Runnable? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private var mPushBean: PushBean? = null
    /**
     * A second back press within 2000 ms of this time finishes the activity.
     */
    private var lastBackPressTime = 0L//用于记录上一次返回键按下时的时间

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.fungLog("MainActivity onCreate")
        mViewBinding = ActivityMainBinding.inflate(layoutInflater)
        // Registered before any branch runs so HomeJumpEvent and GuideScrollEvent reach this
        // activity; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        AppManager.getAppManager().addActivity(this)
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)//设置虚拟导航键的颜色
            .init()
        setContentView(mViewBinding.root)
        // 首页收集安装包全集合, read by the cache-clean page on "apps_info_notice"
        AppCollectHelper.getInstance().start(this)
        // -1 means location was granted; 0, the default, means it was never asked; any other value
        // is when the user was last asked or skipped.
        val nextCheckTime =
            SharedPreferencesUtils.getInstance().getLong("locate_permission_time", 0)
        // 1000*60*60*24*7 is 604,800,000 ms, which fits in an Int. With -1, or an ask 3 days ago
        // (259,200,000 ms), the tabs are built at once. With the default 0 the difference is the
        // whole epoch time, so a first launch always falls to the two prompts below.
        if (nextCheckTime == -1L || System.currentTimeMillis() - nextCheckTime <= 1000 * 60 * 60 * 24 * 7) {
            init()
            updateWidget()
        }else if(!Constants.PRE_INSTALL_CHANNEL.contains(Common_Utils.getAppChannel(Constants.KEY_CHANNEL))){
            showPermissionGuide(true)
        } else {
            DialogUtil .showLocatePermissionDialog(
                this, object : DialogUtil.PermissionResultListener {
                    // A denial stores now, so launches in the next 7 days skip the prompt; a grant
                    // stores -1, which skips it for good. Either way location starts and the tabs
                    // are built.
                    override fun onResult(isGrant: Boolean, isCancel: Boolean) {
                        if (!isGrant) {
                            SharedPreferencesUtils.getInstance()
                                .putLong("locate_permission_time", System.currentTimeMillis())
                        } else {
                            SharedPreferencesUtils.getInstance()
                                .putLong("locate_permission_time", -1)
                        }
                        AMapLocationUtils().initLocation(StartupLocationListener(this@MainActivity))
                        init()
                        updateWidget()
                    }
                })
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored; anything thrown below falls into the empty catch.
        intent ?: return
        try {
            mPushBean = null
            handlePushData(intent)
            // city_index picks a page of the weather pager; -1 means the extra is absent and
            // nothing moves.
            val newCity = intent.getIntExtra("city_index", -1)
            if(newCity != -1) {
                mViewBinding.navigationBar.selectTab(0)
                (mViewBinding.navigationBar.fragmentList[0] as WeatherFragment).mViewBinding.weatherViewpager.currentItem = newCity
            }
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback and closes the exit dialog so neither outlives the visible screen.
        MediaPlayerUtil.onCompletion()
        dialogExit?.dismiss()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (isJiFen) {
            // Example: down at y=800 and move to y=760 gives 40 > 30, so the flag clears; a
            // downward drag gives a negative difference and keeps it. The event is always passed
            // on.
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> lastTouchY = ev.y.toInt()
                MotionEvent.ACTION_MOVE -> if (lastTouchY - ev.y.toInt() > 30) {
                    isJiFen = false
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        // Android8.0需要先添加一个Widget到桌面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // requestPinAppWidget and the @RequiresApi(26) on createWidget need Android 8.0.
            createWidget()
        }
        if (isFirst) {
            // Posted on a new Handler rather than mHandler. Later resumes call preloadAd at once,
            // which does nothing while a dialog already exists.
            Handler().postDelayed({ preloadAd() }, 3000)
            isFirst = false
        } else {
            preloadAd()
        }
    }

    // 不保存页面状态
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Removes only the interstitial and widget posts, so neither fires on a destroyed
        // activity.
        if (null != mInterstitialRunnable) {
            mHandler.removeCallbacks(mInterstitialRunnable!!)
        }
        if (null != mRunnable) {
            mHandler.removeCallbacks(mRunnable!!)
        }
        mWeatherFragment = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Order of checks: lunar more-layout, other container, discover bar, main-bar tab, weather
        // video ad, exit dialog, then the double press. Each earlier step that acts returns, so
        // one press handles one level.
        if (mViewBinding.navigationBar.fragmentList.size > 0) {
            val fragment =
                mViewBinding.navigationBar.fragmentList[mViewBinding.navigationBar.curSelect]
            if (fragment is LunarFragment && fragment.moreLayoutIsOpen()) {
                fragment.closeMoreLayout()
                return
            }
        }
        if (mViewBinding.otherFragmentContainer.isVisible) {
            mViewBinding.otherFragmentContainer.visibility = View.GONE
            return
        }
        if (mViewBinding.navigationBarDiscover.visibility == View.VISIBLE) {
            mViewBinding.navigationBarDiscover.curSelect
            // On a non-first discover tab, back restores the light theme and icons and goes to the
            // first tab; on the first tab it closes the whole discover bar.
            if (mViewBinding.navigationBarDiscover.curSelect != 0) {
                StatusBarUtil.setTranslucentStatus(this)
                mViewBinding.navigationBarDiscover.setNavigationBackground("#FFFFFF")
                mViewBinding.navigationBarDiscover.setLineColor("#f7f7f7")
                mViewBinding.navigationBarDiscover.setNormalTextColor("#6E6E6E")
                // The last entry of pics is always the back tab.
                pics[pics.lastIndex] = R.drawable.tab_ic_back_white
                setDiscoverIcon(R.drawable.tab_ic_video, R.drawable.tab_ic_video_white)
                setDiscoverIcon(R.drawable.tab_ic_playlet, R.drawable.tab_ic_playlet_white)
                mViewBinding.navigationBarDiscover.selectTab(0)
            } else {
                closeDiscover()
            }
            return
        }
        try {
            // Exceptions here, including the !! below when mWeatherFragment is null, are swallowed
            // and the press falls through to the exit dialog.
            if (mViewBinding.navigationBar.curSelect != 0) {
                mViewBinding.navigationBar.selectTab(0)
                // Called by hand so the weather fragment reacts as if it had just been shown.
                mViewBinding.navigationBar.fragmentList[0].onHiddenChanged(false)
                return
            }
            if (mWeatherFragment?.closeVideoAd()!!) {
                return
            }
        } catch (e: Exception) {
        }
        // The dialog is shown only once its ad has loaded; until then the double-press rule
        // applies.
        if (dialogExit != null && dialogExit!!.isAdReady()) {
            dialogExit!!.show()
            return
        }
        val currentTime = System.currentTimeMillis()
        // Example: presses at 10,000 and 11,500 ms differ by 1,500 < 2,000, so the activity
        // finishes; a press at 12,500 after a press at 10,000 shows the toast and becomes the new
        // baseline.
        if (lastBackPressTime != 0L && currentTime - lastBackPressTime < 2000) {
            finish()
        } else {
            lastBackPressTime = currentTime
            ToastUitl.showShort("再滑动一次退出应用")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HomeJumpEvent) {
        val index = event.index
        // Index 2 is ignored; any other index is handed to jump.
        if (index != 2) {
            jump(index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GuideScrollEvent) {
        val show = event.show
        if (show) {
            waitGuide = true
            // Shown after 2 s only if the weather tab is still selected; a repeat count of -1
            // loops the animation until it is hidden.
            mViewBinding.moveDownLa.postDelayed({
                if (mViewBinding.navigationBar.curSelect == 0) {
                    mViewBinding.moveDownLa.visibility = View.VISIBLE
                    val pagFile = PAGFile.Load(assets, "guide_la.pag")
                    mViewBinding.moveDownLa.setComposition(pagFile)
                    mViewBinding.moveDownLa.setRepeatCount(-1)
                    mViewBinding.moveDownLa.play()
                }
            }, 2000)
        } else {
            waitGuide = false
            mViewBinding.moveDownLa.visibility = View.GONE
            // Each hide posts a new runnable and overwrites mInterstitialRunnable, so init and
            // onDestroy can remove only the latest one.
            if (showInserAd ) {
                mInterstitialRunnable = Runnable { showInterstitialAd(this) }
                mHandler.postDelayed(mInterstitialRunnable!!, 5000)
            }
        }
    }

    @RequiresApi(26)
    fun createWidget() {
        // FIRST_NEED_SHOW holds when the pin request last ran and SHOW_CREATE_TIMES how many times
        // it ran; day is their gap as worked out by DateUtil.differDays.
        val firstNeedShowDate =
            SharedPreferencesUtils.getInstance().getLong(Constants.SharePreferenceKey.FIRST_NEED_SHOW, 0)
        val day = DateUtil.differDays(firstNeedShowDate, System.currentTimeMillis())
        val showTimes =
            SharedPreferencesUtils.getInstance().getInt(Constants.SharePreferenceKey.SHOW_CREATE_TIMES, 0)
        // Fewer than 2 requests need a gap of at least 1 day, later ones at least 3. Example:
        // showTimes=1, day=1 schedules; showTimes=2, day=2 does not; showTimes=2, day=3 does.
        if (showTimes < 2 && day > 0 || showTimes >= 2 && day >= 3) {
            // Removes the earlier pending request so repeated resumes keep only one.
            if (mRunnable != null) {
                mHandler.removeCallbacks(mRunnable!!)
            }
            mRunnable = Runnable {
                // Checked when the post runs, not when it is made; the counters stay unchanged, so
                // the next resume tries again.
                if (TrackUtil.appInBackground) {
                    return@Runnable
                }
                val appWidgetIds = AppWidgetManager.getInstance(this)
                    .getAppWidgetIds(ComponentName(this, WeatherWidgetProvider::class.java))
                // 桌面上还没有小组件时请求添加
                if (appWidgetIds.isEmpty()) {
                    val manager = getSystemService(AppWidgetManager::class.java)
                    val provider = ComponentName(this, WeatherWidgetProvider::class.java)
                    try {
                        manager.requestPinAppWidget(provider, null, null)
                    } catch (e: Exception) {
                    }
                    // Counted even when requestPinAppWidget throws, so a failed request still
                    // pushes the next one back.
                    SharedPreferencesUtils.getInstance()
                        .putInt(Constants.SharePreferenceKey.SHOW_CREATE_TIMES, showTimes + 1)
                    SharedPreferencesUtils.getInstance()
                        .putLong(Constants.SharePreferenceKey.FIRST_NEED_SHOW, System.currentTimeMillis())
                }
            }
            // 1000 * 40 is 40,000 ms, so the user must stay 40 s after resuming.
            mHandler.postDelayed(mRunnable!!, 1000 * 40)
        }
    }

    internal fun init() {
        SharedPreferencesUtils.getInstance().getString("first_locate_city", "")
        // Returning false lets the bar switch tabs; a DiscoverFragment tab returns true, so the
        // bar stays put and the discover bar opens instead.
        mViewBinding.navigationBar.onTabClickListener { view, position ->
            if (position != 0) {
                mViewBinding.moveDownLa.visibility = View.GONE
            } else if (waitGuide) {
                mViewBinding.moveDownLa.visibility = View.VISIBLE
                val pagFile = PAGFile.Load(assets, "guide_la.pag")
                mViewBinding.moveDownLa.setComposition(pagFile)
                mViewBinding.moveDownLa.setRepeatCount(-1)
                mViewBinding.moveDownLa.play()
            }
            if (position != 0) {
                MediaPlayerUtil.onCompletion()
            }
            if (position == 3) {
                copyKoulin()
            }
            if (mViewBinding.navigationBar.fragmentList[position] is DiscoverFragment) {
                showDiscover()
                return@onTabClickListener true
            }
            if (mViewBinding.navigationBar.fragmentList[position] is LunarFragment) {
                StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, true, true)
            } else if (mViewBinding.navigationBar.fragmentList[position] is HealthFragment) {
                StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, true, true)
            } else {
                StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, false, true)
            }
            StatusBarUtil.setStatusBarColor(
                this, Color.TRANSPARENT,
                mViewBinding.navigationBar.fragmentList[position] is LunarFragment, true
            )
            StatusBarUtil.setStatusBarColor(
                this, Color.TRANSPARENT,
                mViewBinding.navigationBar.fragmentList[position] is LunarFragment
                        || mViewBinding.navigationBar.fragmentList[position] is HealthFragment, true
            )
            false
        }
        val titles = mutableListOf<String>()
        val normalIconItems = mutableListOf<Int>()
        val selectIconItems = mutableListOf<Int>()
        val fragments = mutableListOf<Fragment>()
        // Kept across calls so a second init puts the same weather fragment back into the rebuilt
        // bar.
        if (mWeatherFragment == null) {
            mWeatherFragment = WeatherFragment()
        }
        // Titles, icons and fragments are appended together, so the four lists stay aligned;
        // hiding a tab shifts the later ones down, e.g. with the first tab hidden the
        // LunarFragment sits at position 0.
        val isHideTab1 = ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTabComprehensive.configData, ModuleCtrlConfig.MidTabComprehensive.mid)
        val isHideTab2 = ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTab40Weather.configData, ModuleCtrlConfig.MidTab40Weather.mid)
        val isHideTab3 = ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTabAirQuality.configData, ModuleCtrlConfig.MidTabAirQuality.mid)
        if (!isHideTab1) {
            titles.add("实时天气")
            normalIconItems.add(R.drawable.tab_ic_zonghe)
            selectIconItems.add(R.drawable.tab_ic_zonghe_selected)
            fragments.add(mWeatherFragment!!)
        }
        if (!isHideTab2) {
            titles.add("黄历日历")
            normalIconItems.add(R.drawable.tab_ic_40day)
            selectIconItems.add(R.drawable.tab_ic_40day_selected)
            fragments.add(LunarFragment())
        }
        if (!isHideTab3) {
            titles.add("健康养生")
            normalIconItems.add(R.drawable.tab_ic_zhiliang)
            selectIconItems.add(R.drawable.tab_ic_zhiliang_selected)
            fragments.add(HealthFragment())
        }

        mViewBinding.navigationBar.titleItems(titles)
            .normalTextColor(Color.parseColor("#6E6E6E"))
            .selectTextColor(Color.parseColor("#2FA4F8"))
            .normalIconItems(normalIconItems)
            .selectIconItems(selectIconItems)
            .fragmentList(fragments)
            .canScroll(false)
            .addLayoutRule(1)
            .addLayoutBottom(12)//Tab底部距离
            .anim(Anim.ZoomIn)
            .fragmentActivity(this)//本身是FragmentActivity调用时候传this，如果在Fragment中使用的话传getActivity()
            .build()
        WeatherUtil.startUpdateService(this, null, true, false)
        mViewBinding.navigationBar.visibility = View.VISIBLE
        // Drops any pending interstitial before showInserAd is worked out again.
        if (null != mInterstitialRunnable) {
            mHandler.removeCallbacks(mInterstitialRunnable!!)
        }
        // 距上次插屏广告超过30分钟才再次展示
        val isHideTab1Integral =
            ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTabComprehensive.SubMid.subMap, ModuleCtrlConfig.MidTabComprehensive.SubMid.insertAdControl)
        if (!isHideTab1Integral) {
            val currentTimeStamp: Long = System.currentTimeMillis()
            val lastTimeStamp = SharedPreferencesUtils.getInstance()
                .getLong(Constants.SharePreferenceKey.INSERT_AD_LAST_TIME, 0)
            // INSER_AD_INTERVEL is 1,800,000 ms. Example: last=0 gives true; 20 min ago
            // (1,200,000) gives false; 31 min ago (1,860,000) gives true. When the config hides
            // the ad, showInserAd keeps its previous value.
            showInserAd = lastTimeStamp == 0L || currentTimeStamp - lastTimeStamp > INSER_AD_INTERVEL
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // The activity's current intent; handlePushData replaces it with an empty Intent after
        // use, so a later init does not run the same push or shortcut again.
        val intent = intent
        handlePushData(intent)

        openBrowserApp()
    }

    /**
     * An Int in milliseconds; 30 minutes.
     */
    private val INSER_AD_INTERVEL = 1000 * 60 * 30

    private fun handlePushData(intent: Intent) {
        // Anything under message_body other than a PushBean makes the cast below throw.
        val data = intent
            .getSerializableExtra("message_body")
        if (null != data) {
            val bean = data as PushBean
            val activity = bean.activity
            // A non-empty url wins and opens a web page; the warning branch runs only when url is
            // empty and activity contains "WeatherActivity".
            if (!TextUtils.isEmpty(bean.url)) {
                WebActivity.start(this, bean.url, "")
            } else if (!TextUtils.isEmpty(activity) && activity?.contains("WeatherActivity") == true) {
                // Runs 800 ms later on mHandler and gives up if mWeatherFragment is null by then,
                // e.g. after onDestroy.
                mHandler.postDelayed({
                    val weatherFragment = mWeatherFragment ?: return@postDelayed
                    jump(0)
                    weatherFragment.showWarning(
                        bean.province,
                        bean.city,
                        bean.title,
                        bean.text
                    )
                    mPushBean = null
                    setIntent(Intent())
                }, 800)
            }
        }
        val action: String? = intent.action
        // Shortcut actions: the video action opens the discover bar on the video tab with the dark
        // theme; the other action only opens the bar.
        when (action) {
            "action.shortcut.view.video" -> {
                showDiscover()
                // indexOf gives -1 when the video tab is hidden; coerceAtLeast turns that into the
                // first tab.
                mViewBinding.navigationBarDiscover.selectTab(picsSelect.indexOf(R.drawable.tab_ic_video).coerceAtLeast(0))
                StatusBarUtil.setStatusBarColor(this, Color.BLACK, false, true)
                mViewBinding.navigationBarDiscover.setNavigationBackground("#FF1B1B1B")
                mViewBinding.navigationBarDiscover.setLineColor("#FF1B1B1B")
                mViewBinding.navigationBarDiscover.setNormalTextColor("#FFD1D1D1")
                // Same dark icon set the discover listener applies when a video or playlet tab is
                // picked.
                pics[pics.lastIndex] =R.drawable.tab_ic_back
                setDiscoverIcon(R.drawable.tab_ic_video, R.drawable.tab_ic_video)
                setDiscoverIcon(R.drawable.tab_ic_playlet, R.drawable.tab_ic_playlet)
                setIntent(Intent())
            }
            "action.shortcut.view.redpkg" -> {
                showDiscover()
            }
            else -> {}
        }
    }

    private fun openBrowserApp() {
        // Skipped on MIUI; elsewhere an implicit intent with a custom action is sent, and the
        // exception when no activity handles it is swallowed.
        if (Misc.isMIUI(this)) return // 过滤小米
        try {
            val intent = Intent()
            intent.action = "com.mm.abrowser.wake"
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    fun jump(index: Int) {
        try {
            // An index the bar cannot select throws and is dropped by the empty catch; playback
            // stops whenever a tab other than 0 is chosen.
            mViewBinding.navigationBar.selectTab(index)
            if(index != 0) {
                MediaPlayerUtil.onCompletion()
            }
        }catch (e:Exception){}
    }

    fun copyKoulin() {
        // Does nothing when the config hides this sub-module.
        if (ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTabDiscover.SubMid.subMap, ModuleCtrlConfig.MidTabDiscover.SubMid.kouLin)) {
            return
        }
        // Only the first sub_datas entry is used; a missing map entry or empty list does nothing.
        val subDatas =
            ModuleCtrlConfig.MidTabDiscover.SubMid.subMap?.get(ModuleCtrlConfig.MidTabDiscover.SubMid.kouLin)?.sub_datas ?: return
        if (subDatas.isNotEmpty()) {
            val url = subDatas[0].url
            // 把口令复制到剪贴板
            if (!url.isNullOrEmpty()) {
                val clipboardManager = BaseApplication.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Uses the application context, so the clip is set even when called from a
                // listener.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("dy", url))
            }
        }
    }

    fun updateWidget() {
        // Redraws every placed instance of both widget providers with zero and null arguments;
        // with no widgets placed, both loops do nothing.
        val appWidgetIds = AppWidgetManager.getInstance(this)
            .getAppWidgetIds(ComponentName(this, WeatherWidgetProvider::class.java))
        for (appWidgetId in appWidgetIds) {
            WidgetUpdateHelper.drawWidget(this, appWidgetId, 0, 0, null, null)
        }
        val appWidgetIds2 = AppWidgetManager.getInstance(this)
            .getAppWidgetIds(ComponentName(this, WeatherWidgetProvider2::class.java))
        for (appWidgetId in appWidgetIds2) {
            WidgetUpdateHelper2.drawWidget(this, appWidgetId, 0, 0, null, null)
        }
    }

    fun showPermissionGuide(isVisible: Boolean) {
        // With false the guide is only hidden; everything below runs only for true.
        mViewBinding.permissionGuid.visibility =  if(isVisible)View.VISIBLE else View.GONE
        if (isVisible) {
            val type = object : TypeToken<List<CityBean>>() {}.type
            // getCitys returns an empty string when the asset cannot be read, and Gson gives null
            // for empty input, so citys stays null and search finds nothing.
            citys = Gson().fromJson(getCitys(this,"citys.json"), type)
            val spannableString = SpannableString("抱歉！未找到该城市")
            mViewBinding.noResultTv.highlightColor = Color.TRANSPARENT
            mViewBinding.noResultTv.movementMethod = LinkMovementMethod.getInstance()
            mViewBinding.noResultTv.text = spannableString
            mViewBinding.openSearchView.setOnClickListener {
                mViewBinding.searchView.visibility = View.VISIBLE
                mViewBinding.openSearchView.visibility = View.GONE
                mViewBinding.openSearchView.requestFocus()
                SoftKeyboardUtil.showSoftInput(mViewBinding.searchEt)
            }
            mViewBinding.closeSearchIv.setOnClickListener { closeSearch() }
            // Each edit re-runs searchCity with the trimmed text, so leading or trailing spaces
            // never take part in matching.
            mViewBinding.searchEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    val trim = s.toString().trim()
                    searchCity(trim)
                }
            })
            mViewBinding.searchRv.layoutManager = LinearLayoutManager(this)
            searchCityAdapter =
                SearchCityAdapter(this, searchResults, HashSet(), HashSet())
            // Picking a city ends the guide: hide the keyboard, store now as the prompt time so
            // the next 7 days go straight to init, start an IP-based location, hide the guide,
            // then build the tabs and widgets.
            searchCityAdapter!!.setOnItemClickListener { view, position ->
                SoftKeyboardUtil.hideSoftInput(mViewBinding.searchEt)
                val result = searchResults[position]
                // EventBus throws if the same subscriber registers twice, hence the check.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
                SharedPreferencesUtils.getInstance()
                    .putLong("locate_permission_time", System.currentTimeMillis())
                AMapLocationUtils.getLocationByIp(LocateCityCallback(this))
                showPermissionGuide(false)
                init()
                updateWidget()
                // 等首页初始化后再添加所选城市
                mHandler.postDelayed({
                    // -1 and true are passed to AddNewCityEvent along with the picked city's
                    // province, name, street and code.
                    EventBus.getDefault().post(
                        AddNewCityEvent(-1, result.province, result.name, result.street, result.code, true)
                    )
                }, 2500)
            }
            mViewBinding.searchRv.adapter = searchCityAdapter
            // Tapping the guide itself offers the location dialog, with its result handled by
            // PermissionResultHandler.
            mViewBinding.permissionGuid.setOnClickListener {
                DialogUtil.showLocatePermissionDialog(this, PermissionResultHandler(this))
            }
        }
    }

    private fun searchCity(content: String) {
        // Nothing happens until showPermissionGuide has loaded the city tree.
        citys ?: return
        searchResults.clear()
        // An empty query leaves the list empty and hides it, so the no-result text is shown too.
        if (!TextUtils.isEmpty(content)) {
            for (cityListBean in citys!!) {
                // Three levels are walked. A top-level name match adds every leaf under it;
                // otherwise a middle-level match adds that node's leaves; otherwise only leaves
                // whose own name matches. Example: a matching top node with 2 children holding 3
                // and 4 leaves adds 7 results. Matching is a plain case-sensitive substring test.
                if (cityListBean.name.contains(content)) {
                    for (provinceListBean in cityListBean.children) {
                        for (subChildren in provinceListBean.children) {
                            val hotCity = HotCity(
                                provinceListBean.name, cityListBean.name, subChildren.name,
                                subChildren.code.toString()
                            )
                            searchResults.add(hotCity)
                        }
                    }
                } else {
                    for (provinceListBean in cityListBean.children) {
                        if (provinceListBean.name.contains(content)) {
                            for (subChildren in provinceListBean.children) {
                                val hotCity = HotCity(
                                    provinceListBean.name, cityListBean.name, subChildren.name,
                                    subChildren.code.toString()
                                )
                                searchResults.add(hotCity)
                            }
                        } else {
                            for (subChildren in provinceListBean.children) {
                                if (subChildren.name.contains(content)) {
                                    val hotCity = HotCity(
                                        provinceListBean.name, cityListBean.name, subChildren.name,
                                        subChildren.code.toString()
                                    )
                                    searchResults.add(hotCity)
                                }
                            }
                        }
                    }
                }
            }
            mViewBinding.searchListView.visibility = View.VISIBLE
        } else {
            mViewBinding.searchListView.visibility = View.GONE
        }
        // The no-result text follows the list size alone.
        mViewBinding.noResultTv.visibility = if (searchResults.size == 0) View.VISIBLE else View.GONE
        // searchCityAdapter is set in showPermissionGuide before the TextWatcher can fire, so the
        // !! holds on this path.
        searchCityAdapter!!.notifyDataSetChanged()
    }

    fun saveFirstLocateCity(city: String) {
        SharedPreferencesUtils.getInstance().putString("first_locate_city", city)
    }

    fun getCitys(context: Context, fileName: String?): String? {
        // fileName must not be null: only IOException is caught, and the !! throws otherwise.
        val stringBuilder = StringBuilder()
        val assetManager = context.assets
        try {
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName!!), "utf-8"
                )
            )
            // Lines are joined with no separators, which leaves JSON content unchanged; on an
            // IOException whatever was read so far, possibly nothing, is returned.
            while (true) {
                val line = bf.readLine() ?: break
                stringBuilder.append(line)
            }
            bf.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    fun showWeather40() {
        Weather40Activity.start(this)
    }

    fun showAirFragment() {
        CityAirActivity.start(this)
    }

    private fun preloadAd() {
        // Builds one dialog at a time; while one exists, calls do nothing.
        if (dialogExit == null) {
            // The stay button drops the dialog and builds and loads a fresh one; any other click,
            // including a null view, finishes the activity.
            dialogExit = DialogExit(this) { view ->
                if (view != null && view.id == R.id.not_exit_tv) {
                    dialogExit?.dismiss()
                    dialogExit = null
                    preloadAd()
                } else {
                    finish()
                }
            }
            dialogExit!!.load()
        }
    }

    private fun closeSearch() {
        // Clearing the text fires afterTextChanged, so searchCity runs with an empty query and
        // empties the results.
        mViewBinding.searchEt.setText("")
        mViewBinding.searchView.visibility = View.GONE
        mViewBinding.searchListView.visibility = View.GONE
        mViewBinding.openSearchView.visibility = View.VISIBLE
        SoftKeyboardUtil.hideSoftInput(mViewBinding.searchEt)
    }

    /** 初始化发现模块的底部导航栏 */
    private fun initDiscoverNavigationBar() {
        // Appends to the shared parallel lists, so it must run only after closeDiscover has
        // cleared them; showDiscover makes sure it runs once per opening.
        mViewBinding.navigationBarDiscover.setOffscreenPageLimitDefault()
        val titles = arrayListOf<String>()
        val subMap = ModuleCtrlConfig.MidTabDiscover.SubMid.subMap
        // Example: with both video and playlet hidden, the bar has only the back tab, at index 0.
        val isHideTab1 = ModuleCtrlConfig.isHide(subMap, ModuleCtrlConfig.MidTabDiscover.SubMid.video)
        val isHideTab2 = ModuleCtrlConfig.isHide(subMap, ModuleCtrlConfig.MidTabDiscover.SubMid.jiFen)
        val isHideTab3 = ModuleCtrlConfig.isHide(subMap, ModuleCtrlConfig.MidTabDiscover.SubMid.playlet)
        // The coin tab (14002) has no page here, so only the video and playlet tabs join the back
        // tab, which stays last.
        if (!isHideTab1) {
            discoverFragments.add(MyVideoDrawFragment())
            titles.add(StringUtils.getString(R.string.tab_video))
            pics.add(R.drawable.tab_ic_video_white)
            picsSelect.add(R.drawable.tab_ic_video)
        }
        if (!isHideTab3) {
            discoverFragments.add(DrawFragment2())
            titles.add(StringUtils.getString(R.string.tab_playlet))
            pics.add(R.drawable.tab_ic_playlet_white)
            picsSelect.add(R.drawable.tab_ic_playlet)
        }
        // The back tab goes in last, so its index is always titles.size - 1 and pics.lastIndex.
        discoverFragments.add(DiscoverFragment())
        titles.add(StringUtils.getString(R.string.tab_back))
        pics.add(R.drawable.tab_ic_back_white)
        picsSelect.add(R.drawable.tab_ic_back)
        // The coin tab's badge ("开宝箱") goes only on that tab, when it is built.
        val coin = titles.indexOf(StringUtils.getString(R.string.tab_coin))

        mViewBinding.navigationBarDiscover.titleItems(titles)
            .normalTextColor(Color.parseColor("#6E6E6E"))
            .selectTextColor(Color.parseColor("#2FA4F8"))
            .normalIconItems(pics)
            .selectIconItems(picsSelect)
            .fragmentList(discoverFragments)
            .canScroll(false)
            .addLayoutRule(1)
            .addLayoutBottom(12)//Tab底部距离
            .anim(Anim.ZoomIn)
            .fragmentActivity(this)//本身是FragmentActivity调用时候传this，如果在Fragment中使用的话传getActivity()
            .build()
        if (coin >= 0) mViewBinding.navigationBarDiscover.setMsgPointString(coin,"开宝箱")
        // Returns false so the bar still switches tabs after the colours and icons are updated.
        mViewBinding.navigationBarDiscover.onTabClickListener { view, position ->
            if (position == titles.size - 1) { //返回按钮
                mViewBinding.navigationBarDiscover.setNavigationBackground("#FFFFFF")
                mViewBinding.navigationBarDiscover.setLineColor("#f7f7f7")
                mViewBinding.navigationBarDiscover.setNormalTextColor("#6E6E6E")
                StatusBarUtil.setTranslucentStatus(this)
                pics[pics.lastIndex] =R.drawable.tab_ic_back_white
                setDiscoverIcon(R.drawable.tab_ic_video, R.drawable.tab_ic_video_white)
                setDiscoverIcon(R.drawable.tab_ic_playlet, R.drawable.tab_ic_playlet_white)
                if (coin >= 0) mViewBinding.navigationBarDiscover.setMsgPointString(coin,"开宝箱")
                closeDiscover()
            } else {
                // Tabs are told apart by title text, since positions shift when tabs are hidden.
                if (titles[position] == StringUtils.getString(R.string.tab_video)
                    || titles[position] == StringUtils.getString(R.string.tab_playlet)
                ) {
                    ImmersionBar.with(this)
                        .hideBar(BarHide.FLAG_SHOW_BAR)//显示状态栏
                        .navigationBarColor(R.color.black)
                        .navigationBarDarkIcon(false)//设置虚拟导航键的颜色
                        .statusBarDarkFont(false)
                        .init()
                    mViewBinding.navigationBarDiscover.setNavigationBackground("#FF1B1B1B")
                    mViewBinding.navigationBarDiscover.setLineColor("#FF1B1B1B")
                    mViewBinding.navigationBarDiscover.setNormalTextColor("#FFD1D1D1")
                    // On the dark bar the selected-style icons serve as normal icons too, so
                    // unselected tabs show on the dark background.
                    pics[pics.lastIndex] =R.drawable.tab_ic_back
                    setDiscoverIcon(R.drawable.tab_ic_video, R.drawable.tab_ic_video)
                    setDiscoverIcon(R.drawable.tab_ic_playlet, R.drawable.tab_ic_playlet)
                } else {
                    // Any tab other than video, playlet or back gets the light scheme and sets
                    // isJiFen.
                    isJiFen = true
                    StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, false, true)
                    mViewBinding.navigationBarDiscover.setNavigationBackground("#FFFFFF")
                    mViewBinding.navigationBarDiscover.setLineColor("#f7f7f7")
                    mViewBinding.navigationBarDiscover.setNormalTextColor("#6E6E6E")
                    pics[pics.lastIndex] = R.drawable.tab_ic_back_white
                    setDiscoverIcon(R.drawable.tab_ic_video, R.drawable.tab_ic_video_white)
                    setDiscoverIcon(R.drawable.tab_ic_playlet, R.drawable.tab_ic_playlet_white)
                }
                // Picking the coin tab sets its badge text and clears its hint point; any other
                // tab clears the badge and shows the hint point, but only when the coin tab
                // exists.
                if (titles[position] == StringUtils.getString(R.string.tab_coin)) {
                    mViewBinding.navigationBarDiscover.setMsgPointString(coin,"开宝箱")
                    mViewBinding.navigationBarDiscover.setHintPoint(coin,false)
                } else if (coin >= 0) {
                    mViewBinding.navigationBarDiscover.clearMsgString(coin)
                    mViewBinding.navigationBarDiscover.setHintPoint(coin,true)
                }
            }
            false
        }
    }

    /** Sets the normal icon of the discover tab whose selected icon is [selected], when that tab is built. */
    private fun setDiscoverIcon(selected: Int, normal: Int) {
        // Found by selected icon rather than position because hidden tabs move the rest; example:
        // with video hidden, playlet is at 0. A tab that was not built is skipped.
        val index = picsSelect.indexOf(selected)
        if (index >= 0) pics[index] = normal
    }

    private fun showDiscover() {
        // Example: an open at 1,000 ms stores fastClick; a call at 1,300 returns, while one at
        // 1,500 goes on. fastClick changes only when the bar actually opens.
        if (System.currentTimeMillis() - fastClick < 400) {
            return
        }
        // An open bar is not rebuilt, so the lists are never filled twice.
        if (mViewBinding.navigationBarDiscover.visibility == View.VISIBLE) {
            return
        }
        fastClick = System.currentTimeMillis()
        initDiscoverNavigationBar()
        // Hides the main bar's red tip and stops weather autoplay; closeDiscover undoes both.
        mViewBinding.navigationBar.setRedTipVisible(false)
        mWeatherFragment?.setNeedAutoPlay(false)
        mViewBinding.navigationBarDiscover.visibility = View.VISIBLE
        mViewBinding.navigationBar.visibility = View.GONE
        isJiFen = true
        StatusBarUtil.setTranslucentStatus(this)
    }

    private fun closeDiscover() {
        // Undoes showDiscover in reverse, then empties the bar and the parallel lists so the next
        // opening rebuilds them from scratch.
        mWeatherFragment?.setNeedAutoPlay(true)
        mViewBinding.navigationBar.setRedTipVisible(true)
        mViewBinding.navigationBarDiscover.visibility = View.GONE
        mViewBinding.navigationBar.visibility = View.VISIBLE
        // Selected before the fragments are cleared, so the bar is left on the first tab.
        mViewBinding.navigationBarDiscover.selectTab(0)
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, false, true)
        mViewBinding.navigationBarDiscover.clearAll()
        mViewBinding.navigationBarDiscover.fragmentList.clear()
        pics.clear()
        picsSelect.clear()
        discoverFragments.clear()
    }

    private fun showInterstitialAd(context: Activity) {
        // Turning off RECOMMEND_NOTIFICATION, which defaults to true, stops the ad.
        if (!SharedPreferencesUtils.getInstance().getBoolean(Constants.RECOMMEND_NOTIFICATION, true)) {
            return
        }
        val TAG = "interstitial"
        // A new ad loader is created each call; the ad is shown as soon as it loads, with
        // InterstitialAdListener taking its callbacks.
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_INTERSTITIAL_CODE_ID")
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.e(TAG, "onError code = $code msg = $message")
                // On a load error only the main bar's red tip is shown again.
                mViewBinding.navigationBar?.setRedTipVisible(true)
            }

            override fun onFullScreenVideoCached() {
                LogUtils.e(TAG, "onFullScreenVideoCached")
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                LogUtils.e(TAG, "onFullScreenVideoCached")
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                LogUtils.e(TAG, "onRewardVideoAdLoad")
                val ttRewardVideoAd = ad ?: return
                // When the loaded ad is not ready it is only logged; no retry is made.
                if (ttRewardVideoAd.mediationManager.isReady) {
                    //设置全屏视频广告交互回调
                    ttRewardVideoAd.setFullScreenVideoAdInteractionListener(
                        InterstitialAdListener(
                            ttRewardVideoAd, this@MainActivity
                        )
                    )
                    ttRewardVideoAd.showFullScreenVideoAd(this@MainActivity)
                } else {
                    LogUtils.e(TAG, "RewardVideo is not ready")
                }
            }
        })
    }

    companion object {
        fun start(context: Context?) {
            // A null context is ignored; the intent carries no extras or flags.
            context ?: return
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

}
