/*
 * Builds a scrolling health screen whose sections are reordered from a module config tree and
 * filled with data pushed back by the presenter. onCreateView inflates the binding and sizes the
 * top views to the status bar. initView then fills the grids with built-in entries. The first
 * onResume creates the ad pager and native ad and starts the network requests; every onResume
 * re-applies the config through initTreeView. The presenter answers through the update* callbacks,
 * which fill the tip, hours, cookbook and rumor banner. A scroll listener loads the first ad page
 * once and fades in the top bar.
 */
package com.mm.weather.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.mm.common.utils.BarUtils
import com.mm.common.utils.DisplayUtils
import com.mm.common.utils.LogUtils
import com.mm.weather.R
import com.mm.weather.activity.WebActivity
import com.mm.weather.adapter.HealthItemAdapter
import com.mm.weather.adapter.HealthRumorItemAdapter
import com.mm.weather.adapter.NewsPagerAdapter
import com.mm.weather.bean.HealthCookbookBean
import com.mm.weather.bean.HealthHoursBean
import com.mm.weather.bean.HealthItemBean
import com.mm.weather.bean.HealthTipBean
import com.mm.weather.bean.LunarNewsBean
import com.mm.weather.bean.ModuleTreeBean
import com.mm.weather.contract.HealthContract
import com.mm.weather.databinding.FragmentHealthBinding
import com.mm.weather.event.UpdateCurrentDataEvent
import com.mm.weather.model.HealthModel
import com.mm.weather.modulectrl.ModuleCtrlConfig
import com.mm.weather.presenter.HealthPresenter
import com.mm.weather.utils.GroMoreNativeAd
import com.mm.weather.views.BaseFragment
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.to.aboomy.pager2banner.IndicatorView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements HealthContract.View, so once initPresenter has connected the presenter to this
 * fragment and the model, results arrive through the update* overrides below rather than as return
 * values.
 */
class HealthFragment : BaseFragment<HealthPresenter, HealthModel>(), HealthContract.View {
    private lateinit var viewBinding: FragmentHealthBinding
    /**
     * Section containers taken from the binding in initView and kept as fields so initTreeView can
     * re-insert them into scrollerYellow in config order; they stay null until initView runs.
     */
    private var foodWikiLayout: View? = null
    private var healthHoursLayout: View? = null
    private var foodTherapyLayout: View? = null
    private var bodyAnalysisLayout: View? = null
    private var cookbookLayout: View? = null
    private var rumorBanner: View? = null

    /**
     * Created at most once: initNativeAd only builds and loads a GroMoreNativeAd while this is
     * still null.
     */
    private var groMoreNativeAd: GroMoreNativeAd? = null
    /**
     * Inflated by initNativeAd and inserted into the scroller by the "15003" config entry; set to
     * VISIBLE only when the ad callback reports loaded items.
     */
    private var toponadView: View? = null

    private var mYunshiPagerAdapter: NewsPagerAdapter? = null
    /**
     * Tab titles and pager fragments are filled in the same loop, so index i of each list
     * describes the same page; onPageSelected relies on this when it indexes mChannelFragments by
     * position.
     */
    private val mSelectedChannels: MutableList<String> = ArrayList()

    private val mChannelFragments: MutableList<Fragment> = ArrayList()
    /**
     * Makes onResume run the ad setup and network loading only on the first resume; running
     * initBottomAd again would append duplicate pages to the lists above.
     */
    private var firstVisible = true
    /**
     * Last vertical scroll offset, recorded only while the fragment is resumed.
     */
    var rightScrollY = 0
    /**
     * Becomes true after handleScrollChange has loaded the first ad page, so that load runs once.
     */
    var isLoadWebview = false
    /**
     * Insertion index in scrollerYellow: child 0 stays in place and every addView(…, start) lands
     * right after it. A view added later therefore appears above one added earlier.
     */
    val start = 1

    /**
     * Reads the lateinit binding, so it must not be reached before onCreateView has assigned
     * viewBinding.
     */
    override fun getLayoutResource(): View {
        return viewBinding.root
    }


    override fun initPresenter() {
        mPresenter.setVM(this, mModel)
    }

    /**
     * Caches the section containers first, because initFoodWiki and the grid builders read them.
     * Null arguments make each grid use its built-in entries until config data replaces them.
     */
    override fun initView() {
        foodWikiLayout = viewBinding.containerFoodWiki
        healthHoursLayout = viewBinding.containerHours
        foodTherapyLayout = viewBinding.containerFoodTherapy
        cookbookLayout = viewBinding.containerCookbook
        bodyAnalysisLayout = viewBinding.containerBodyAnalysis
        rumorBanner = viewBinding.containerFoodRumor
        initDate()
        initFoodWiki()
        initFoodTherapy(null)
        initCookbook(null)
        initBodyAnalysis(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated before super.onCreateView so viewBinding is assigned before
        // getLayoutResource can read it. The EventBus registration made here is undone in
        // onDestroyView.
        viewBinding = FragmentHealthBinding.inflate(inflater, container, false)
        EventBus.getDefault().register(this)
        // The status bar height is used three times. The date row is pushed below the bar plus
        // 10dp, sticky headers stop at the bar, and topContainer is exactly as tall as the bar.
        // Example: a 72px bar at density 3 gives a 102px top margin.
        val startHeight = BarUtils.getStatusBarHeight(context)
        (viewBinding.dateLy.layoutParams as FrameLayout.LayoutParams).topMargin = startHeight + DisplayUtils.dp2px(10f)
        viewBinding.scrollerYellow.setStickyOffset(startHeight)
        viewBinding.topContainer.layoutParams.height = startHeight
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The isRegistered check keeps unregister matched to the registration done in
        // onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * This handles show/hide transactions, which do not pause the fragment. The banner's
     * auto-turning stops while hidden and restarts, together with updateHours, when shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            LogUtils.fungLog("health fragment visible")
            updateHours()
            viewBinding.banner.startTurning()
        } else {
            viewBinding.banner.stopTurning()
        }
    }

    override fun onPause() {
        super.onPause()
        // Auto-turning is stopped on pause and restarted in onResume, so the banner does not
        // rotate while the fragment is not resumed.
        viewBinding.banner?.stopTurning()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.fungLog("health on resume")
        viewBinding.banner?.startTurning()
        // One-time work: the bottom ad pager, the native ad view and the first network requests.
        if (firstVisible) {
            initBottomAd()
            initNativeAd()
            loadNetData()
            firstVisible = false
        }
        // Runs on every resume, so a changed ModuleCtrlConfig.sConfigData re-orders the sections
        // each time. It runs after initNativeAd, so toponadView is already inflated for the
        // "15003" entry.
        initTreeView(ModuleCtrlConfig.sConfigData)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置共同沉浸式样式
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
    }

    /**
     * A null tree does nothing. Only the entry with mid "15" is used. Its sub-types are walked in
     * order, and each shown one inserts its section at index start, usually with a spacer above
     * it. Because every insert goes to the same index, the last sub-type ends up highest on
     * screen. A hidden sub-type is skipped, so its section stays detached.
     */
    private fun initTreeView(treeList: List<ModuleTreeBean.Data>?) {
        treeList?.forEach {
            if ("15" == it.mid) {
                // Removes everything between the first child and the last four. Example: with 12
                // children, 7 views are removed starting at index 1, leaving 5.
                viewBinding.scrollerYellow.removeViews(start, viewBinding.scrollerYellow.childCount - 5)
                val inflater = LayoutInflater.from(context)
                for (types in it.sub_types) {
                    try {
                        // A sub-type counts as hidden only when disp is "1" and isHideByChannel
                        // returns true for its vcode and channel.
                        if ("1" == types.disp && ModuleCtrlConfig.isHideByChannel(
                                types.vcode,
                                types.channel
                            )
                        ) {
                            if ("15007" == types.mid) {
                                viewBinding.business18009.visibility = View.GONE
                            }
                            if ("15010" == types.mid) {
                                viewBinding.scrollerYellow.findViewById<View>(R.id.magic_indicator).visibility =
                                    View.GONE
                                viewBinding.scrollerYellow.findViewById<View>(R.id.vp_yellow_ad).visibility =
                                    View.GONE
                            }
                            // Skips the section insert for the hidden sub-type; the removal above
                            // already took its container out.
                            continue
                        }
                        if ("15001" == types.mid) {
                            val moduleSize: Int = types.sub_datas.size
                            // An empty sub_datas list yields an empty string, which skips both the
                            // image load and the click listener.
                            var img: String = if (moduleSize > 0) {
                                types.sub_datas[0].images
                            } else {
                                ""
                            }
                            if (img.isNotEmpty()) {
                                // DiskCacheStrategy.ALL keeps both the original download and the
                                // resized result on disk, so the top image reloads from cache on
                                // later resumes.
                                val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                Glide.with(this)
                                    .load(img).apply(options).into(viewBinding.topImg)
                                val url: String = types.sub_datas[0].url
                                if (url.isNotEmpty()) {
                                    viewBinding.topImg.setOnClickListener(TreeItemClickListener1(viewBinding.topImg, 800L, this, types))
                                }
                            }
                        } else if ("15007" == types.mid) {
                            // Reads fixed positions 0 to 3 of sub_datas, one per wiki card. Each
                            // card gets a title, description, image and a click listener that
                            // replaces the default FoodWikiClickListener set in initFoodWiki. With
                            // fewer than four items the index throws; the per-sub-type catch ends
                            // this entry after the earlier cards are filled, and the section is
                            // not inserted.
                            foodWikiLayout?.findViewById<TextView>(R.id.wiki_fruit_title)
                                ?.run { text = types.sub_datas[0].appname }
                            foodWikiLayout?.findViewById<TextView>(R.id.wiki_fruit_desc)
                                ?.run { text = types.sub_datas[0].remark }
                            foodWikiLayout?.findViewById<ImageView>(R.id.wiki_fruit_img)
                                ?.let {
                                    var img = types.sub_datas[0].images
                                    if (img.isNotEmpty()) {
                                        // Only the first card's image is drawn at 0.7 alpha; the
                                        // other three load at full opacity.
                                        it.alpha = 0.7f
                                        Glide.with(this).load(types.sub_datas[0].images).into(it)
                                    }
                                }
                            foodWikiLayout?.findViewById<View>(R.id.btn_wiki_1)
                                ?.run { setOnClickListener(TreeItemClickListener2(this, 800L, this@HealthFragment, types)) }

                            foodWikiLayout?.findViewById<TextView>(R.id.wiki_therapy_title)
                                ?.run { text = types.sub_datas[1].appname }
                            foodWikiLayout?.findViewById<TextView>(R.id.wiki_therapy_desc)
                                ?.run { text = types.sub_datas[1].remark }
                            foodWikiLayout?.findViewById<ImageView>(R.id.wiki_therapy_img)
                                ?.let {
                                    var img = types.sub_datas[1].images
                                    if (img.isNotEmpty()) {
                                        Glide.with(this).load(types.sub_datas[1].images).into(it)
                                    }
                                }
                            foodWikiLayout?.findViewById<View>(R.id.btn_wiki_2)
                                ?.run { setOnClickListener(TreeItemClickListener3(this, 800L, this@HealthFragment, types)) }

                            foodWikiLayout?.findViewById<TextView>(R.id.wiki_rank_title)
                                ?.run { text = types.sub_datas[2].appname }
                            foodWikiLayout?.findViewById<TextView>(R.id.wiki_rank_desc)
                                ?.run { text = types.sub_datas[2].remark }
                            foodWikiLayout?.findViewById<ImageView>(R.id.wiki_rank_img)
                                ?.let {
                                    var img = types.sub_datas[2].images
                                    if (img.isNotEmpty()) {
                                        Glide.with(this).load(types.sub_datas[2].images).into(it)
                                    }
                                }
                            foodWikiLayout?.findViewById<View>(R.id.btn_wiki_3)
                                ?.run { setOnClickListener(TreeItemClickListener4(this, 800L, this@HealthFragment, types)) }

                            foodWikiLayout?.findViewById<TextView>(R.id.wiki_cookbook_title)
                                ?.run { text = types.sub_datas[3].appname }
                            foodWikiLayout?.findViewById<TextView>(R.id.wiki_cookbook_desc)
                                ?.run { text = types.sub_datas[3].remark }
                            foodWikiLayout?.findViewById<ImageView>(R.id.wiki_cookbook_img)
                                ?.let {
                                    var img = types.sub_datas[3].images
                                    if (img.isNotEmpty()) {
                                        Glide.with(this).load(types.sub_datas[3].images).into(it)
                                    }
                                }
                            foodWikiLayout?.findViewById<View>(R.id.btn_wiki_4)
                                ?.run { setOnClickListener(TreeItemClickListener5(this, 800L, this@HealthFragment, types)) }

                            // The spacer is inflated against the scroller for its layout params
                            // but not attached. The section is added at start first, then the
                            // spacer at the same index, so the spacer sits directly above the
                            // section.
                            inflater.inflate(R.layout.health_space_layout, viewBinding.scrollerYellow, false)
                                .apply {
                                    viewBinding.scrollerYellow.addView(foodWikiLayout, start)
                                    viewBinding.scrollerYellow.addView(this, start)
                                }
                        } else if ("15008" == types.mid) {
                            inflater.inflate(R.layout.health_space_layout, viewBinding.scrollerYellow, false)
                                .apply {
                                    viewBinding.scrollerYellow.addView(healthHoursLayout, start)
                                    viewBinding.scrollerYellow.addView(this, start)
                                }
                        } else if ("15005" == types.mid) {
                            inflater.inflate(R.layout.health_space_layout, viewBinding.scrollerYellow, false)
                                .apply {
                                    viewBinding.scrollerYellow.addView(foodTherapyLayout, start)
                                    viewBinding.scrollerYellow.addView(this, start)
                                }

                            // Turns each config item into a HealthItemBean of name and link,
                            // replacing the built-in therapy entries in the grid.
                            val foodList = mutableListOf<HealthItemBean>()

                            types.sub_datas.forEach {
                                foodList.add(HealthItemBean(it.appname, it.url))
                            }

                            initFoodTherapy(ArrayList(foodList))

                        } else if ("15009" == types.mid) {
                            inflater.inflate(R.layout.health_space_layout, viewBinding.scrollerYellow, false)
                                .apply {
                                    // The cookbook header takes the sub-type's typename before the
                                    // section is re-inserted.
                                    cookbookLayout?.findViewById<TextView>(R.id.cookbook_title)?.run { text = types.typename }
                                    viewBinding.scrollerYellow.addView(cookbookLayout, start)
                                    viewBinding.scrollerYellow.addView(this, start)
                                }
                            val cookbookList = mutableListOf<HealthItemBean>()

                            types.sub_datas.forEach {
                                cookbookList.add(HealthItemBean(it.appname, it.url))
                            }

                            initCookbook(ArrayList(cookbookList))

                        } else if ("15004" == types.mid) {
                            inflater.inflate(R.layout.health_space_layout, viewBinding.scrollerYellow, false)
                                .apply {
                                    viewBinding.scrollerYellow.addView(bodyAnalysisLayout, start)
                                    viewBinding.scrollerYellow.addView(this, start)
                                }

                            val analysisList = mutableListOf<HealthItemBean>()

                            types.sub_datas.forEach {
                                analysisList.add(HealthItemBean(it.appname, it.url))
                            }

                            // A non-null list also sets bodyAnalysisLayout back to VISIBLE,
                            // undoing the hide done for the built-in list.
                            initBodyAnalysis(ArrayList(analysisList))
                        } else if ("15005" == types.mid) {
                            inflater.inflate(R.layout.health_space_layout, viewBinding.scrollerYellow, false)
                                .apply {
                                    viewBinding.scrollerYellow.addView(rumorBanner, start)
                                    viewBinding.scrollerYellow.addView(this, start)
                                }
                        } else if ("15007" == types.mid) {
                            try {
                                val view = viewBinding.business18009?.findViewById<ImageView>(R.id.top_right_ad)
                                view?.visibility = View.VISIBLE
                                val adLv = Ref.IntRef()
                                val handlerRef = Ref.ObjectRef<Handler>()
                                val handler = Handler()
                                handlerRef.element = handler
                                handler.post(TopRightAdRunnable(view, types, adLv, this@HealthFragment, handlerRef))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if ("15003" == types.mid) {
                            // Unlike the other sections, the ad view is inserted without a spacer.
                            viewBinding.scrollerYellow.addView(toponadView, start)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            }
        }

    }

    /**
     * Delivered on the main thread because it changes views; a null event is ignored, any other
     * refreshes the date labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: UpdateCurrentDataEvent?) {
        if (event != null) {
            initDate()
        }
    }


    /**
     * With a null argument the grid gets three built-in entries, each passed to
     * ShichenItemListener.addHealthItem together with the list being built. If the fragment has no
     * context, the adapter is null and the grid gets no adapter. A tap opens WebActivity with the
     * tapped item's link and title. Any exception from starting it is caught and ignored.
     */
    private fun initCookbook(recommendTypeList: ArrayList<HealthItemBean>?) {
        val list = recommendTypeList ?: ArrayList<HealthItemBean>().apply {
            ShichenItemListener.addHealthItem(
                "冬季养生",
                "https://cdn.example/tools/yangshengshipu/index.html#/?tabid=1",
                this
            )
            ShichenItemListener.addHealthItem(
                "养生汤",
                "https://cdn.example/tools/yangshengshipu/index.html#/list?tabid=1&id=7",
                this
            )
            ShichenItemListener.addHealthItem(
                "养生粥",
                "https://cdn.example/tools/yangshengshipu/index.html#/list?tabid=1&id=8",
                this
            )
        }
        val adapter =
            context?.let {
                HealthItemAdapter(it, list, object : HealthItemAdapter.OnItemClick {
                    override fun onClick(i: Int) {
                        try {
                            // The click index refers to the same list given to the adapter, so
                            // positions match what the grid shows.
                            WebActivity.start(context, list[i].url, list[i].title, "#F5D5AA")
                        } catch (e: Exception) {
                        }
                    }
                })
            }
        // The transparent selector stops the grid from drawing its default press highlight.
        viewBinding.glCookbookType.selector = ColorDrawable(Color.TRANSPARENT)
        viewBinding.glCookbookType.adapter = adapter

    }

    /**
     * Same flow as initCookbook, with nine built-in entries when no config list is given.
     */
    private fun initFoodTherapy(recommendTypeList: ArrayList<HealthItemBean>?) {
        val list = recommendTypeList ?: ArrayList<HealthItemBean>().apply {
            ShichenItemListener.addHealthItem(
                "延缓衰老",
                "https://cdn.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=15",
                this
            )
            ShichenItemListener.addHealthItem(
                "防治便秘",
                "https://cdn.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=16",
                this
            )
            ShichenItemListener.addHealthItem(
                "降胆固醇",
                "https://cdn.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=17",
                this
            )
            ShichenItemListener.addHealthItem(
                "降血压",
                "https://cdn.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=19",
                this
            )
            ShichenItemListener.addHealthItem(
                "排毒养颜",
                "https://cdn.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=13",
                this
            )
            ShichenItemListener.addHealthItem(
                "止咳化痰",
                "https://cdn.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=20",
                this
            )
            ShichenItemListener.addHealthItem(
                "健脑益智",
                "https://cdn.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=26",
                this
            )
            ShichenItemListener.addHealthItem(
                "开胃消食",
                "https://cdn.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=22",
                this
            )
            ShichenItemListener.addHealthItem(
                "护眼明目",
                "https://cdn.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=21",
                this
            )
        }
        val adapter =
            context?.let {
                HealthItemAdapter(it, list, object : HealthItemAdapter.OnItemClick {
                    override fun onClick(i: Int) {
                        try {
                            WebActivity.start(context, list[i].url, list[i].title, "#F5D5AA")
                        } catch (e: Exception) {
                        }
                    }
                })
            }
        viewBinding.glFoodTherapy.selector = ColorDrawable(Color.TRANSPARENT)
        viewBinding.glFoodTherapy.adapter = adapter

    }

    private fun initBodyAnalysis(recommendTypeList: ArrayList<HealthItemBean>?) {
        // The built-in entries have empty links, and choosing them hides the whole section and,
        // with it, the spacer. Only a list from the config tree makes the section visible.
        val list = if (recommendTypeList == null) {
            ArrayList<HealthItemBean>().apply {
                ShichenItemListener.addHealthItem("气郁体质", "", this)
                ShichenItemListener.addHealthItem("气虚体质", "", this)
                ShichenItemListener.addHealthItem("阴寒体质", "", this)
                ShichenItemListener.addHealthItem("血虚体质", "", this)
                ShichenItemListener.addHealthItem("阳虚体质", "", this)
                ShichenItemListener.addHealthItem("瘀血体质", "", this)
                ShichenItemListener.addHealthItem("痰湿体质", "", this)
                ShichenItemListener.addHealthItem("阳热体质", "", this)
                ShichenItemListener.addHealthItem("阴虚体质", "", this)

                bodyAnalysisLayout?.visibility = View.GONE
                if (bodyAnalysisLayout?.visibility == View.GONE) {
                    viewBinding.spacer.visibility = View.GONE
                }
            }
        } else {
            bodyAnalysisLayout?.visibility = View.VISIBLE
            recommendTypeList
        }

        val adapter =
            context?.let {
                HealthItemAdapter(it, list, object : HealthItemAdapter.OnItemClick {
                    override fun onClick(i: Int) {
                        try {
                            WebActivity.start(context, list[i].url, list[i].title, "#F5D5AA")
                        } catch (e: Exception) {
                        }
                    }
                })
            }
        viewBinding.glBodyAnalysis.selector = ColorDrawable(Color.TRANSPARENT)
        viewBinding.glBodyAnalysis.adapter = adapter
    }

    /**
     * Today's date comes from Calendar. MONTH is zero-based, hence the +1: March reads as 2 and is
     * passed as 3. Solar.fromYmd converts it to the lunar date shown as month and day in Chinese.
     * The typeface is loaded from the songti.otf asset on each call, and both labels are set only
     * when a lunar date is returned.
     */
    private fun initDate() {
        val calendar = Calendar.getInstance()
        val day = calendar[Calendar.DAY_OF_MONTH]
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        // Locale.US keeps the digits in ASCII regardless of the device locale.
        val sdf = SimpleDateFormat("yyyy年MM月dd日", Locale.US)
        val dateStr = sdf.format(Date())
        val solar = Solar.fromYmd(year, month, day)
        val displayLunar: Lunar? = solar.lunar
        displayLunar?.let {
            val msTypeFace = Typeface.createFromAsset(context?.assets, "songti.otf")
            viewBinding.lunarDate.typeface = msTypeFace
            viewBinding.lunarDate.text = "${it.monthInChinese}月${it.dayInChinese}"
            viewBinding.solarDate.text = String.format(dateStr, calendar)
        }
    }

    /**
     * Default listeners for the four wiki buttons; the "15007" config entry later replaces them
     * with listeners built from its own data.
     */
    private fun initFoodWiki() {
        foodWikiLayout?.findViewById<View>(R.id.btn_wiki_1)
            ?.run { setOnClickListener(FoodWikiClickListener1(this, 800L, this@HealthFragment)) }
        foodWikiLayout?.findViewById<View>(R.id.btn_wiki_2)
            ?.run { setOnClickListener(FoodWikiClickListener2(this, 800L, this@HealthFragment)) }
        foodWikiLayout?.findViewById<View>(R.id.btn_wiki_3)
            ?.run { setOnClickListener(FoodWikiClickListener3(this, 800L, this@HealthFragment)) }
        foodWikiLayout?.findViewById<View>(R.id.btn_wiki_4)
            ?.run { setOnClickListener(FoodWikiClickListener4(this, 800L, this@HealthFragment)) }
    }


    /**
     * One tab title and one NewNativeFragment per code in health_channel_native_code. The loop
     * runs over the codes and indexes the titles, so the title array must be at least as long.
     * offscreenPageLimit equals the page count, so every page stays alive once created, and
     * childFragmentManager keeps the pages nested in this fragment.
     */
    private fun initBottomAd() {
        val titles = resources.getStringArray(R.array.health_channel_native)
        val channels = resources.getIntArray(R.array.health_channel_native_code)
        for (i in channels.indices) {
            mSelectedChannels.add(titles[i])
            mChannelFragments.add(NewNativeFragment.newInstance(channels[i].toString()))
        }

        mYunshiPagerAdapter = NewsPagerAdapter(mChannelFragments, mSelectedChannels, childFragmentManager)
        viewBinding.vpYellowAd.adapter = mYunshiPagerAdapter
        viewBinding.vpYellowAd.offscreenPageLimit = mSelectedChannels.size
        initMagicIndicator1(titles)
        viewBinding.magicIndicator.visibility = View.VISIBLE
        viewBinding.vpYellowAd.visibility = View.VISIBLE
    }

    private fun initMagicIndicator1(channels: Array<String>) {
        // setupWithViewPager builds one tab per adapter page, so the custom views can be attached
        // only after this call; tab 0 is styled as selected to match the pager's first page.
        viewBinding.magicIndicator.setupWithViewPager(viewBinding.vpYellowAd)
        for (i in channels.indices) {
            val tab = viewBinding.magicIndicator.getTabAt(i)
            tab?.customView = buildTabView(channels, i, i == 0)
        }

        viewBinding.magicIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Every tab got a custom view in the loop above, because the tab count and channel
                // count come from the same adapter.
                val textView = tab.customView!!.findViewById<TextView>(R.id.textview)
                tabSelected(textView)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView = tab.customView!!.findViewById<TextView>(R.id.textview)
                tabUnselected(textView)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        viewBinding.vpYellowAd.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Loads a page's data when it is chosen. Page 0 is never reported on first display, so
            // its first load comes from handleScrollChange instead.
            override fun onPageSelected(position: Int) {
                (mChannelFragments[position] as NewNativeFragment).loadData()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        viewBinding.scrollerYellow.setOnVerticalScrollChangeListener { v, scrollY, oldScrollY -> handleScrollChange(v, scrollY, oldScrollY) }
    }

    /**
     * Scroll offsets are in pixels. The top bar's alpha is scrollY/180: 90px gives 0.5 and 180px
     * gives 1. At 400px and beyond the alpha is no longer updated, so it keeps the last value
     * computed below 400.
     */
    fun handleScrollChange(view: View, scrollY: Int, oldScrollY: Int) {
        LogUtils.fungLog("scroll  -----$scrollY")
        if (isResumed) {
            rightScrollY = scrollY
        }
        // load the first ad page once the user has scrolled far enough
        if (!isLoadWebview && scrollY > 150) {
            (mChannelFragments[0] as NewNativeFragment).loadData()
            isLoadWebview = true
        }
        if (scrollY < 400) {
            val offset = scrollY.toFloat()
            viewBinding.topContainer.alpha = offset / 180f
            LogUtils.fungLog("scroll 2222 -----" + offset / 300f)
        }
    }

    private fun buildTabView(channels: Array<String>, position: Int, isSelect: Boolean): View {
        // Inflated without a parent; TabLayout supplies the layout params when the view becomes
        // the tab's custom view.
        val view = LayoutInflater.from(context).inflate(R.layout.text_news_tab, null)
        val textView = view.findViewById<TextView>(R.id.textview)

        textView.text = channels[position]
        if (isSelect) {
            tabSelected(textView)
        } else {
            tabUnselected(textView)
        }

        return view
    }


    /**
     * Selected tabs are red at 18sp and unselected ones dark grey at 16sp; buildTabView and the
     * tab listener both use these two methods, so they always agree.
     */
    private fun tabSelected(textView: TextView) {
        textView.setTextColor(Color.parseColor("#E04E4B"))
        textView.textSize = 18f
    }

    private fun tabUnselected(textView: TextView) {
        textView.setTextColor(Color.parseColor("#323232"))
        textView.textSize = 16f
    }


    /**
     * The loading and error hooks of HealthContract.View do nothing here.
     */
    override fun showLoading(title: String?) {
    }

    override fun stopLoading() {
    }

    override fun showErrorTip(msg: String?) {
    }

    /**
     * The tip and hours requests start at once. The cookbook and rumor requests are posted on the
     * root view 300ms and 500ms later, so they run on the main thread after a short delay.
     */
    fun loadNetData() {

        mPresenter.getTodayHealthTip()
        mPresenter.getNowHealthHours()

        viewBinding.root.postDelayed({ mPresenter.fetchHealthCookbook() }, 300)
        viewBinding.root.postDelayed({ mPresenter.getRumor() }, 500)

    }

    private fun updateHours() {
        healthHoursLayout?.let { it.parent }

    }

    /**
     * A null list hides the hours card. Otherwise the first entry fills it, and its range shows as
     * the first two elements joined by a dash: [23, 1] gives "23-1". A new click listener is
     * attached for that entry on every update.
     */
    override fun updateHealthHours(it: HealthHoursBean.DataBean) {
        if (it.list == null) {
            viewBinding.containerHours.visibility = View.GONE
        } else {
            viewBinding.containerHours.visibility = View.VISIBLE
            val hours = it.list?.get(0)
            viewBinding.shiChen.text = hours?.name
            viewBinding.shiKe.text = "${hours?.range?.get(0)}-${hours?.range?.get(1)}"
            viewBinding.jing.text = hours?.dyjl
            viewBinding.healthHourTitle.text = hours?.ystx
            viewBinding.healthHourDesc.text = hours?.total
            viewBinding.btnHoursNow.setOnClickListener(HealthHoursClickListener(viewBinding.btnHoursNow, 800L, this, hours))

        }
    }

    /**
     * Fills only the next-period labels. A non-null list does not change the container's
     * visibility, so that stays as updateHealthHours last set it.
     */
    override fun updateHealthNextHours(it: HealthHoursBean.DataBean) {
        if (it.list == null) {
            viewBinding.containerHours.visibility = View.GONE
        } else {
            val hours = it.list?.get(0)
            viewBinding.nextShiChen.text = hours?.name
            viewBinding.nextShiKe.text = "${hours?.range?.get(0)}-${hours?.range?.get(1)}"
            viewBinding.nextJing.text = hours?.dyjl
            viewBinding.btnHoursNext.setOnClickListener(NextHoursClickListener(viewBinding.btnHoursNext, 800L, this, hours))

        }
    }

    /**
     * A null or empty tip shows the empty view with its click listener instead of the content.
     * Otherwise each image URL is imgpath[0] + id + imgpath[1]: a prefix "p/", fruit_id 12 and
     * suffix ".jpg" give "p/12.jpg". The fruit and food ids go to their buttons' listeners.
     */
    override fun updateHealthTip(it: HealthTipBean.DataBean) {
        val isEmptyTip = it.exp.isNullOrEmpty()
        if (isEmptyTip) {
            viewBinding.emptyView.visibility = View.VISIBLE
            viewBinding.tipContent.visibility = View.GONE
            viewBinding.emptyView.setOnClickListener(TipClickListener1(viewBinding.emptyView, 800L, this))

        } else {
            viewBinding.emptyView.visibility = View.GONE
            viewBinding.tipContent.visibility = View.VISIBLE
            viewBinding.tvTip.text = it.exp
            viewBinding.foodTitle.text = it.fruit_name
            viewBinding.foodTitle2.text = it.food_name
            val fruitWiki = it.fruit_id
            val foodWiki = it.food_id
            var imgUrl = "${it.imgpath?.get(0)}${it.fruit_id}${it.imgpath?.get(1)}"

            var imgUrl2 = "${it.imgpath?.get(0)}${it.food_id}${it.imgpath?.get(1)}"
            Glide.with(this)
                .load(imgUrl)
                .into(viewBinding.foodImg)

            Glide.with(this)
                .load(imgUrl2)
                .into(viewBinding.foodImg2)

            viewBinding.btnFood1.setOnClickListener(TipClickListener2(viewBinding.btnFood1, 800L, this,fruitWiki))
            viewBinding.btnFood2.setOnClickListener(HealthTipClickListener(viewBinding.btnFood2, 800L, this, foodWiki))

        }

    }

    /**
     * A null or empty list hides the block. The first recipe is always shown. The second slot is
     * filled only when there are two or more; with one recipe it keeps whatever it showed before.
     */
    override fun updateHealthCookbook(it: MutableList<HealthCookbookBean.DataBean>?) {
        if (it != null && it.isNotEmpty()) {
            viewBinding.cookbookFoodContent.visibility = View.VISIBLE

            Glide.with(this)
                .load(it[0].img)
                .into(viewBinding.bookFoodImg1)

            val id = it[0].id
            viewBinding.foodName1.text = it[0].title
            viewBinding.foodDesc.text = it[0].detail
            viewBinding.btnCookFood1.setOnClickListener(CookbookClickListener1(viewBinding.btnCookFood1, 800L, this, id))

            if (it.size > 1) {
                Glide.with(this)
                    .load(it[1].img)
                    .into(viewBinding.bookFoodImg2)

                val id2 = it[1].id
                viewBinding.foodName2.text = it[1].title
                viewBinding.foodDesc2.text = it[1].detail

                viewBinding.btnCookFood2.setOnClickListener(CookbookClickListener2(viewBinding.btnCookFood2, 800L, this, id2))
            }

        } else {
            viewBinding.cookbookFoodContent.visibility = View.GONE
        }

    }

    /**
     * A null or empty list hides the rumor block. Otherwise the banner gets a circle indicator in
     * the bottom-right corner, turns every 5000ms and uses an adapter over the list. The
     * indicator, adapter and "more" listener are built only while a context is attached.
     */
    override fun updateLunarNews(it: ArrayList<LunarNewsBean.DataDTO.ListsDTO>?) {
        if (it != null && it.isNotEmpty()) {
            viewBinding.containerFoodRumor.visibility = View.VISIBLE
            context?.let { ctx ->
                HealthRumorItemAdapter(ctx, it, LunarRumorItemClickListener(ctx, it)).let { adapter ->
                    IndicatorView(ctx)
                        .setIndicatorColor(Color.parseColor("#D8D8D8"))
                        .setIndicatorSelectorColor(Color.parseColor("#F5D5AA"))
                        .setIndicatorRadius(3.toFloat())
                        .setIndicatorSelectedRadius(3.toFloat())
                        .setIndicatorSpacing(6.toFloat())
                        .setIndicatorStyle(0) // circle style
                        .apply {
                            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            // The indicator sits 2dp above the banner's bottom edge.
                            params.bottomMargin = DisplayUtils.dp2px(2f) //设置距离底部
                            setParams(params)
                        }.let {
                            viewBinding.banner.setIndicator(it)
                        }

                    viewBinding.banner.setAutoTurningTime(5000)
                    viewBinding.banner.setAdapter(adapter)
                    viewBinding.rumorMore.setOnClickListener(LunarArticleClickListener(viewBinding.rumorMore, 800L, ctx))

                }
            }
        } else {
            viewBinding.containerFoodRumor.visibility = View.GONE
        }

    }

    /**
     * The ad view is inflated on every call, but the ad is created and loaded only when an
     * activity is attached and no ad exists yet. The ad_container lookup is force-unwrapped, so
     * the layout must contain it. A failed load changes nothing, and toponadView keeps its
     * inflated visibility.
     */
    private fun initNativeAd() {

        toponadView = LayoutInflater.from(context)
            .inflate(R.layout.f1_ad_layout, viewBinding.scrollerYellow, false)
        if (activity != null) {
            if (groMoreNativeAd == null) {
                val ad = GroMoreNativeAd("YOUR_GROMORE_AD_UNIT_ID")
                groMoreNativeAd = ad
                ad.loadAndShow(requireActivity(), toponadView?.findViewById<ViewGroup>(R.id.ad_container)!!,
                    object : GroMoreNativeAd.GMNativeAdLoadCallback {
                        override fun onAdLoaded(ads: List<TTFeedAd>) {
                            toponadView?.visibility = View.VISIBLE
                        }

                        override fun onAdLoadedFail(msg: String?) {}
                    })
            }
        }
    }



}
