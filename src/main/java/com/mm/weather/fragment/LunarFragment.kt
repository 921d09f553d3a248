/*
 * Implements LunarContract.View. The presenter, given this view through setVM, returns its results
 * through the overridden callbacks, which fill the binding and the fields that LunarBottomAdapter
 * reads. Selecting a day is the hub: the arrows, back-to-today, the date picker and the holiday
 * carousel only move the calendar, and onDaySelected then updates the views and requests that
 * day's data. State shared between listeners and callbacks lives in fields: mSelected for the day,
 * mLunar for its almanac, mFoYear with mFoList for the year's Buddhist festivals, and mHolidays
 * for the month's holidays. The companion functions take the fragment as their first argument,
 * which lets listener objects reach its private members.
 */
package com.mm.weather.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.mm.common.utils.AMapLocationUtils
import com.mm.common.utils.BarUtils
import com.mm.weather.R
import com.mm.weather.activity.CompassActivity
import com.mm.weather.activity.ShiChenActivity
import com.mm.weather.activity.WebActivity
import com.mm.weather.activity.ZeJiNewActivity
import com.mm.weather.adapter.HuangliNewsAdapter
import com.mm.weather.adapter.ShichenAdapter
import com.mm.weather.bean.FoJieRiBean
import com.mm.weather.bean.HealthTipBean
import com.mm.weather.bean.LunarNewsBean
import com.mm.weather.bean.Weather.Daily
import com.mm.weather.bean.YellowBean3
import com.mm.weather.contract.LunarContract
import com.mm.weather.databinding.FragmentSecondBinding
import com.mm.weather.databinding.FragmentSecondLayout1Binding
import com.mm.weather.databinding.FragmentSecondLayout2Binding
import com.mm.weather.databinding.FragmentSecondLayout3Binding
import com.mm.weather.event.ReLocateEvent
import com.mm.weather.event.WeatherCaiYunDataEvent
import com.mm.weather.model.LunarModel
import com.mm.weather.model.MonthBean
import com.mm.weather.presenter.LunarPresenter
import com.mm.weather.utils.CommonUtils
import com.mm.weather.utils.FestivalUtil
import com.mm.weather.utils.ScreenshotUtil
import com.mm.weather.views.BaseFragment
import com.mm.weather.views.CarouselTextView
import com.mm.weather.views.GregorianLunarCalendarView
import com.mm.weather.views.PickViewDialog
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream

/**
 * The almanac tab: a month calendar whose selected day drives the head bar, the day's 宜/忌, tip,
 * shichen, gods and Buddhist festivals; the month's rest days and holiday tips come from the
 * server. Pulling the body down shows today's card (LunarBottomAdapter) behind it.
 */
class LunarFragment : BaseFragment<LunarPresenter, LunarModel>(), LunarContract.View {
    lateinit var mViewBinding: FragmentSecondBinding
    /**
     * layout2 and layout3 are created in initView; showData and showFo write into them, so those
     * must not run before initView.
     */
    private lateinit var layout2: FragmentSecondLayout2Binding
    private lateinit var layout3: FragmentSecondLayout3Binding

    /** Read by LunarBottomAdapter for the card's tip. */
    var mHealthTipBean: HealthTipBean.DataBean? = null

    /** Read by LunarBottomAdapter for the next three days' weather; from the home weather. */
    var mWeatherDailyData: Daily? = null

    private var mBottomAdapter: LunarBottomAdapter? = null
    private var mNewsAdapter: HuangliNewsAdapter? = null
    /**
     * The day last selected in the calendar. It is null until the first selection, and the actions
     * below that need a day do nothing while it is null.
     */
    private var mSelected: Calendar? = null
    /**
     * Almanac of the shown day, set by showData and read by the compass section.
     */
    private var mLunar: Lunar? = null
    /**
     * The shichen list from the last showData; tapping the shichen section hands it to
     * ShiChenActivity.
     */
    private var mHoursBean: YellowBean3.DataBean.ListBean? = null
    private var mFoList = ArrayList<FoJieRiBean.DataDTO>()
    /**
     * Year whose festivals mFoList holds. The starting value -1 matches no year, so the first
     * selection always fetches.
     */
    private var mFoYear = -1

    /** The month's holidays behind the tips carousel, and the one it shows now. */
    private val mHolidays = Ref.ObjectRef<ArrayList<MonthBean.DataBean.ListBean>>()
    /**
     * Set by onHolidayTipCycle as the carousel turns and reset to 0 with each month's data;
     * scrollToHoliday reads it, and getOrNull there ignores an index past the end.
     */
    private var mHolidayIndex = 0
    private var firstVisible = true

    override fun getLayoutResource(): View {
        return mViewBinding.root
    }

    override fun initPresenter() {
        mPresenter.setVM(this, mModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before super.onCreateView, because getLayoutResource returns this binding's
        // root.
        mViewBinding = FragmentSecondBinding.inflate(inflater, container, false)
        // The status bar is transparent on this tab, so the head bar starts below it.
        mViewBinding.headBar.setPadding(0, BarUtils.getStatusBarHeight(context), 0, 0)
        // Registered here and removed in onDestroyView, so events arrive only while the view
        // exists. onWeatherData is sticky, so the last weather event posted before this point is
        // delivered as soon as the fragment registers.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Health tip and news are fetched once per fragment instance, on its first resume; later
        // resumes keep what is already shown.
        if (firstVisible) {
            firstVisible = false
            mPresenter.getHealthTip()
            mPresenter.getLunarNews()
        }
    }

    override fun initView() {
        val topView = mViewBinding.topView
        val yiJi = topView.yiJi
        // The day's almanac sections go between the calendar and the news.
        layout2 = FragmentSecondLayout2Binding.inflate(layoutInflater, mViewBinding.scrollerLl, false)
        layout3 = FragmentSecondLayout3Binding.inflate(layoutInflater, mViewBinding.scrollerLl, false)
        mViewBinding.scrollerLl.addView(layout2.root, 1)
        mViewBinding.scrollerLl.addView(layout3.root, 2)
        mViewBinding.lunar.typeface = Typeface.createFromAsset(requireContext().assets, "songti.otf")

        // isClick is not read, so a tap and a move made by scrollToCalendar or scrollToCurrent are
        // handled alike.
        topView.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                onDaySelected(calendar)
            }
        })
        mViewBinding.backToToday.setOnClickListener(MultiClickListener(this, topView, 3))
        mViewBinding.selectedDateTv.setOnClickListener { showPickViewDialog(LunarTimeSelectListener(this, 1)) }
        topView.selectedMonthTv.setOnClickListener(LunarClickListener(this, 0))
        mViewBinding.nextLeft.setOnClickListener { scrollByDays(-1) }
        mViewBinding.nextRight.setOnClickListener { scrollByDays(1) }
        mViewBinding.zejiBt.setOnClickListener {
            mSelected?.let { ZeJiNewActivity.start(requireContext(), it.year, it.month, it.day) }
        }
        mViewBinding.lightClose.setOnClickListener { mViewBinding.lightFlow.visibility = View.GONE }

        val next = FestivalUtil.getNextFestival()
        topView.nextFestivalTv.text = "距离" + next[0] + "还有" + next[1] + "天"
        yiJi.yiJiLayout.setOnClickListener(LunarClickListener(this, 1))
        layout2.yiLayout.setOnClickListener(LunarClickListener(this, 1))
        layout2.jiLayout.setOnClickListener(LunarClickListener(this, 1))
        yiJi.layout5.visibility = View.GONE
        yiJi.doubleClickHoliday.setOnClickListener { scrollToHoliday() }
        // The carousel's handler gets the mHolidays holder, not a list. getCalendarDataSuccess
        // replaces the holder's element, so the handler set here sees each new month's list
        // without being set again.
        yiJi.holidayTipTv.setOnClickListener(HolidayDoubleClickListener(yiJi.holidayTipTv, 800L, this))
        yiJi.holidayTipTv.setOnItemClickListener(LunarActionHandler(this, yiJi.holidayTipTv, mHolidays))

        // Twelve columns, one for each shichen built in getHoursBean.
        layout2.layout2RecyclerView.layoutManager = GridLayoutManager(context, 12)
        layout2.shichenLayout.setOnClickListener { ShiChenActivity.start(requireContext(), mHoursBean) }
        layout3.topRightAdLayout.visibility = View.GONE
        layout3.contextLayout.setOnClickListener {
            // Does nothing until showData has set mLunar. The 财, 福 and 喜 directions are passed in
            // that order, with the solar month.
            val lunar = mLunar ?: return@setOnClickListener
            CompassActivity.show(
                requireContext(),
                arrayOf(lunar.dayPositionCaiDesc, lunar.dayPositionFuDesc, lunar.dayPositionXiDesc),
                lunar.solar.month
            )
        }
        // Button 0 opens the page without an id; the others pass their own number as id (see
        // openYiJiDetail).
        layout3.xiandaiwen.setOnClickListener { openYiJiDetail(0) }
        layout3.yellowBt2.setOnClickListener { openYiJiDetail(2) }
        layout3.yellowBt5.setOnClickListener { openYiJiDetail(5) }
        layout3.yellowBt6.setOnClickListener { openYiJiDetail(6) }
        layout3.yellowBt7.setOnClickListener { openYiJiDetail(7) }
        layout3.yellowBt8.setOnClickListener { openYiJiDetail(8) }

        mViewBinding.recycleviewImage.layoutManager = LinearLayoutManager(context)
        // A single placeholder item stands for the card. It is redrawn with notifyDataSetChanged
        // when the tip, the weather or a failed location arrives.
        mBottomAdapter = LunarBottomAdapter(this, mutableListOf(""))
        mViewBinding.recycleviewImage.adapter = mBottomAdapter
        mViewBinding.recycleviewImage.setSlideCallback(LunarTimeSelectListener(this, 0))

        // News stays hidden until showNews gets a non-empty list.
        mViewBinding.newsTitleLayout.visibility = View.GONE
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mNewsAdapter = HuangliNewsAdapter(context)
        mViewBinding.recyclerView.adapter = mNewsAdapter

        // Runs last, after the select listener is set, so today is selected and shown through
        // onDaySelected.
        topView.calendarView.scrollToCurrent()
    }

    /**
     * Shows the picked day everywhere but in the almanac sections, which follow in showData.
     */
    private fun onDaySelected(calendar: Calendar) {
        mSelected = calendar
        val topView = mViewBinding.topView
        topView.selectedMonthTv.text = calendar.year.toString() + "年" + CommonUtils.reap(calendar.month) + "月"
        topView.monthEnglishTv.text = CommonUtils.getMonthEnglish(calendar.month)
        topView.monthTitleTv.text = CommonUtils.getMonthTitle(calendar.month)
        mViewBinding.bgImgIv.setImageResource(CommonUtils.getMonthBg(calendar.month, requireContext()))
        mViewBinding.selectedDateTv.text = calendar.year.toString() + "." + CommonUtils.reap(calendar.month) +
                "." + CommonUtils.reap(calendar.day) + " " + calendar.weekStr3
        // The back-to-today button shows only when another day is selected.
        mViewBinding.backToToday.visibility = if (calendar.isCurrentDay) View.GONE else View.VISIBLE
        showDayTip(calendar)
        // Festivals are fetched per year. A new year empties the old list at once, so a day never
        // shows another year's festivals while the request is pending, and showFoData drops
        // replies for a year no longer selected.
        if (mFoYear != calendar.year) {
            mFoYear = calendar.year
            mFoList = ArrayList()
            mPresenter.getFoData(calendar.year.toString())
        }
        // Runs on every selection and shows the day's festivals from the list in hand, which is
        // empty right after a year change.
        showFo()
        mPresenter.getYellowList(calendar.day, calendar.month, calendar.year)
    }

    /**
     * One label for the day, each kind with its own detail page (LunarCalendarClickListener):
     * festivals first, then the solar term, then 数九.
     */
    private fun showDayTip(calendar: Calendar) {
        val yiJi = mViewBinding.topView.yiJi
        // Computed for every day but used only when no festival or solar term applies.
        val shuJiu = Solar.fromYmd(calendar.year, calendar.month, calendar.day).lunar.shuJiu
        var kind = -1
        var text = ""
        // The order is the priority: a day with both a traditional festival and a solar term shows
        // only the festival. 清明 and 冬至 get kind 2 with 节 appended, so 冬至 shows 冬至节; other terms
        // keep kind 0.
        if (!TextUtils.isEmpty(calendar.traditionFestival)) {
            kind = 3
            text = calendar.traditionFestival
        } else if (!TextUtils.isEmpty(calendar.gregorianFestival)) {
            kind = 4
            text = calendar.gregorianFestival
        } else if (calendar.solarTerm == "清明" || calendar.solarTerm == "冬至") {
            kind = 2
            text = calendar.solarTerm + "节"
        } else if (!TextUtils.isEmpty(calendar.solarTerm)) {
            kind = 0
            text = calendar.solarTerm
        } else if (shuJiu != null) {
            kind = 1
            text = shuJiu.toFullString()
        }
        // kind stays -1 only when nothing matched, and then the tip is hidden.
        if (kind < 0) {
            yiJi.tipLayout.visibility = View.GONE
            return
        }
        yiJi.tipLayout.visibility = View.VISIBLE
        yiJi.tipTv.text = text
        // A new listener carrying this day and its kind is set for each day shown.
        yiJi.tipLayout.setOnClickListener(LunarCalendarClickListener(this, calendar, kind))
    }

    private fun showFo() {
        val calendar = mSelected ?: return
        // Zero-padded, for example 2024-03-05, and compared for equality with each entry's date.
        // Every match is joined with spaces; with no match the row and its divider are hidden.
        val date = String.format("%d-%02d-%02d", calendar.year, calendar.month, calendar.day)
        val names = mFoList.filter { date == it.date }.joinToString(" ") { it.name }
        val visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
        layout2.foLayout.visibility = visibility
        layout2.foLine.visibility = visibility
        layout2.foName.text = names
    }

    private fun scrollByDays(days: Int) {
        val calendar = mSelected ?: return
        // Solar.next crosses month and year ends: 2024-03-01 with -1 gives 2024-02-29. Moving the
        // calendar then reselects the day through its listener.
        val solar = Solar.fromYmd(calendar.year, calendar.month, calendar.day).next(days)
        mViewBinding.topView.calendarView.scrollToCalendar(solar.year, solar.month, solar.day)
    }

    private fun scrollToHoliday() {
        // Does nothing before a month's data has arrived or when the index is out of range.
        val holiday = mHolidays.element?.getOrNull(mHolidayIndex) ?: return
        mViewBinding.topView.calendarView.scrollToCalendar(holiday.gregorian_year, holiday.gregorian_month, holiday.gregorian_day)
    }

    private fun showPickViewDialog(listener: PickViewDialog.OnTimeSelectListener) {
        val selected = mSelected ?: return
        val calendar = java.util.Calendar.getInstance()
        // java.util.Calendar months start at 0 and the calendar view's at 1, hence -1 here and +1
        // in onCalendarPicked: May is 5 on the view and 4 here.
        calendar.set(selected.year, selected.month - 1, selected.day)
        val dialog = PickViewDialog(requireActivity(), listener)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        dialog.initCalendar(calendar, -1, -1)
    }

    private fun onCalendarPicked(calendar: java.util.Calendar) {
        mViewBinding.topView.calendarView.scrollToCalendar(
            calendar.get(java.util.Calendar.YEAR),
            calendar.get(java.util.Calendar.MONTH) + 1,
            calendar.get(java.util.Calendar.DAY_OF_MONTH)
        )
    }

    private fun openYiJiDetail(id: Int) {
        val calendar = mSelected ?: return
        // For 2024-05-01 and id 5 the query is ?year=2024&month=5&day=1&id=5; id 0 leaves the id
        // out.
        WebActivity.start(context, YIJI_URL + "?year=" + calendar.year + "&month=" + calendar.month +
                "&day=" + calendar.day + (if (id > 0) "&id=$id" else ""), "", "#F5D5AA")
    }

    private fun openFestival(name: String) {
        // Uri.encode percent-encodes the name, Chinese included, before it is appended to the page
        // address.
        WebActivity.start(context, FESTIVAL_URL + Uri.encode(name), name, "#F3DDC1")
    }

    fun moreLayoutIsOpen(): Boolean {
        // The isInitialized check lets this be asked before onCreateView without throwing, and it
        // then answers false.
        return this::mViewBinding.isInitialized && mViewBinding.moreHeadLayout.isFullVisible
    }

    fun closeMoreLayout() {
        mViewBinding.moreHeadLayout.close()
    }

    /**
     * After the card's location prompt: one fix, handed to the home page, whose weather comes back
     * here through WeatherCaiYunDataEvent.
     */
    fun startLocation() {
        AMapLocationUtils().initLocation(object : TencentLocationListener {
            override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                // Only a fix with ERROR_OK and a non-null location is passed on; any other result
                // just redraws the card.
                if (error == TencentLocation.ERROR_OK && location != null) {
                    EventBus.getDefault().post(ReLocateEvent(location))
                } else {
                    mBottomAdapter?.notifyDataSetChanged()
                }
            }

            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
            }
        })
    }

    /**
     * Shares a picture of the card: saved for ImageShareFragment, which any of its buttons hands
     * on to the system share sheet.
     */
    fun shareYiyan(view: View) {
        val activity = activity ?: return
        // Gives up without a message when the fragment is detached or no bitmap comes back.
        val shot = ScreenshotUtil.getBitmapByView(activity, view, false) ?: return
        // The copy is made before destroyDrawingCache, so the bitmap used below stays valid even
        // if the shot came from that cache.
        val bitmap = shot.copy(Bitmap.Config.ARGB_8888, false)
        view.destroyDrawingCache()
        // Each share gets a new timestamped name in the app's cache directory.
        val file = File(activity.cacheDir, "yiyan_" + System.currentTimeMillis() + ".png")
        // use closes the stream even if compress throws. PNG is lossless, so compress ignores the
        // quality of 100.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shareFragment = ImageShareFragment.newInstance(file.absolutePath)
        shareFragment.setOnClickListener {
            // The share sheet gets the copy inserted into the media store, not the cache file.
            // insertImage returns null on failure, and then only the dialog is dismissed.
            val uri = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, file.name, null)
            if (uri != null) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/png"
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
                startActivity(Intent.createChooser(intent, "分享"))
            }
            shareFragment.dismiss()
        }
        shareFragment.show(childFragmentManager, "share")
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onWeatherData(event: WeatherCaiYunDataEvent) {
        // Any missing level in the event leaves the daily data null.
        mWeatherDailyData = event.weather?.weather?.daily
        mBottomAdapter?.notifyDataSetChanged()
    }

    override fun showData(lunar: Lunar) {
        mLunar = lunar
        mViewBinding.lunar.text = lunar.monthInChinese + "月" + lunar.dayInChinese
        mViewBinding.lunarYear.text = lunar.yearInGanZhi + lunar.yearShengXiao + "年 " + lunar.monthInGanZhi +
                "月 " + lunar.dayInGanZhi + "日　星期" + lunar.weekInChinese

        // The same texts fill the top card and layout2.
        val yi = listText(lunar.dayYi)
        val ji = listText(lunar.dayJi)
        val yiJi = mViewBinding.topView.yiJi
        yiJi.today.text = CommonUtils.reap(lunar.solar.day)
        yiJi.week.text = "星期" + lunar.weekInChinese
        yiJi.todayLunar.text = "农历" + lunar.monthInChinese + "月" + lunar.dayInChinese
        yiJi.yi.text = "宜 $yi"
        yiJi.ji.text = "忌 $ji"
        layout2.yi.text = yi
        layout2.ji.text = ji

        layout3.jianchu.text = lunar.zhiXing + "日"
        layout3.chongsha.text = "冲" + lunar.dayChongShengXiao + "煞" + lunar.daySha
        layout3.wuxing.text = lunar.eightChar.dayNaYin
        layout3.hdjr.text = lunar.dayTianShen
        layout3.xingxiu.text = lunar.xiu + lunar.zheng + lunar.animal + "(" + lunar.xiuLuck + ")"
        layout3.baiji.text = lunar.pengZuGan + "  " + lunar.pengZuZhi
        layout3.caishen.text = "财神 " + lunar.dayPositionCaiDesc
        layout3.fushen.text = "福神 " + lunar.dayPositionFuDesc
        layout3.xishen.text = "喜神 " + lunar.dayPositionXiDesc
        layout3.taishen.text = lunar.dayPositionTai
        layout3.jishen.text = listText(lunar.dayJiShen)
        layout3.xiongshen.text = listText(lunar.dayXiongSha)

        // A new adapter is built for each day. One listener object serves both as the adapter's
        // item callback and as the child click listener for R.id.root.
        val hoursBean = getHoursBean(lunar)
        mHoursBean = hoursBean
        val listener = ShichenItemListener()
        val adapter = ShichenAdapter(context, hoursBean.hours, listener)
        adapter.addChildClickViewIds(R.id.root)
        adapter.setOnItemChildClickListener(listener)
        layout2.layout2RecyclerView.adapter = adapter
    }

    /**
     * The twelve shichen of the day, as ZeJi3Activity builds them for ShiChenActivity.
     */
    private fun getHoursBean(date: Lunar): YellowBean3.DataBean.ListBean {
        val hoursBeanList: MutableList<YellowBean3.DataBean.ListBean.HoursBean> = ArrayList()
        for (i in 0..11) {
            // Hour i*2 at minute 5 falls inside the i-th two-hour period counted from midnight; i
            // = 3 gives 06:05. The year, month and day come from the passed Lunar, so this is a
            // lunar date.
            val lunar = Lunar.fromYmdHms(date.year, date.month, date.day, i * 2, 5, 0)
            val hours = YellowBean3.DataBean.ListBean.HoursBean()
            // The labels arr2[i] and arr[i] are taken by the same index i as the hour.
            hours.shike = CommonUtils.arr2[i]
            hours.jixiong = lunar.timeTianShenLuck
            // Any 时 is removed from the arr entry before it is joined to the hour's stem.
            hours.shichen = lunar.timeGan + CommonUtils.arr[i].replace("时", "")
            hours.shengxiao = lunar.timeChongDesc
            hours.shafang = lunar.timeSha
            hours.caixi = " 财神-" + lunar.timePositionCaiDesc + " 福神-" + lunar.timePositionFuDesc
            hours.yi = listText(lunar.timeYi)
            hours.ji = listText(lunar.timeJi)
            hoursBeanList.add(hours)
        }
        val listBean = YellowBean3.DataBean.ListBean()
        listBean.hours = hoursBeanList
        return listBean
    }

    override fun showNews(news: List<ArrayList<LunarNewsBean.DataDTO.ListsDTO>>) {
        // An empty list hides the title and the list; only a non-empty one replaces the adapter's
        // data.
        val visibility = if (news.isEmpty()) View.GONE else View.VISIBLE
        mViewBinding.newsTitleLayout.visibility = visibility
        mViewBinding.recyclerView.visibility = visibility
        if (news.isNotEmpty()) {
            mNewsAdapter?.setData(news)
        }
    }

    override fun showFoData(data: ArrayList<FoJieRiBean.DataDTO>) {
        // A non-empty reply with no date in year mFoYear belongs to a year no longer selected and
        // is dropped: with mFoYear 2024, a list dated 2023-… is ignored. An empty reply is
        // accepted and hides the festival row.
        if (data.isNotEmpty() && data.none { it.date.orEmpty().startsWith("$mFoYear-") }) return
        mFoList = data
        showFo()
    }

    override fun getHealthTipSuccess(data: HealthTipBean.DataBean) {
        mHealthTipBean = data
        mBottomAdapter?.notifyDataSetChanged()
    }

    override fun getHealthTipFail() {
    }

    /**
     * Marks the month's rest (休, holiday_status 1) and make-up work (班, 2) days and lists its
     * holidays, once each, in the tips carousel.
     */
    override fun getCalendarDataSuccess(data: MonthBean.DataBean) {
        val schemes = HashMap<String, Calendar>()
        val holidays = ArrayList<MonthBean.DataBean.ListBean>()
        // A null list sets no marks and hides the tips row.
        data.list?.forEach { day ->
            val scheme = when (day.holiday_status) {
                1 -> "休"
                2 -> "班"
                else -> ""
            }
            if (scheme.isNotEmpty()) {
                val calendar = Calendar(day.gregorian_year, day.gregorian_month, day.gregorian_day)
                calendar.scheme = scheme
                // Keyed by Calendar.toString(), the key by which setSchemeDate matches days.
                schemes[calendar.toString()] = calendar
            }
            // A holiday needs both a name and a description. Later days with the same name are
            // skipped, so a three-day break shows once, with the text of its first listed day.
            if (!TextUtils.isEmpty(day.holiday_name) && !TextUtils.isEmpty(day.holiday_desc) &&
                holidays.none { it.holiday_name == day.holiday_name }
            ) {
                holidays.add(day)
            }
        }
        val topView = mViewBinding.topView
        topView.calendarView.setSchemeDate(schemes)
        // The new list and index 0 are set together, so scrollToHoliday never reads last month's
        // index against this month's list.
        mHolidays.element = holidays
        mHolidayIndex = 0
        topView.yiJi.layout5.visibility = if (holidays.isEmpty()) View.GONE else View.VISIBLE
        // Each text is the name and the description joined by a full-width colon.
        topView.yiJi.holidayTipTv.setTexts(holidays.map { it.holiday_name + "：" + it.holiday_desc })
    }

    override fun showLoading(title: String?) {
    }

    override fun stopLoading() {
    }

    override fun showErrorTip(msg: String?) {
    }

    companion object {
        const val YIJI_URL = "https://cdn.example/tools/yijixiangqing/index.html"
        const val FESTIVAL_URL = "https://cdn.weather-tools.example/tools/festival/index.html#/detail?name="

        private fun listText(list: List<String>): String {
            // ["祭祀", "出行"] prints as [祭祀, 出行]; the brackets are dropped and the comma becomes a
            // space, giving 祭祀  出行 with two spaces. An empty list gives an empty string.
            return list.toString().replace("[", "").replace("]", "").replace(",", " ")
        }

        /**
         * The carousel has turned to holiday i of the list in holidays; a tap on it or on the
         * icon beside it goes to that holiday.
         */
        @JvmStatic
        fun onHolidayTipCycle(fragment: LunarFragment, carousel: CarouselTextView, holidays: Ref.ObjectRef<*>, i: Int) {
            // Only the index is kept; the carousel and the holder arguments are not read.
            fragment.mHolidayIndex = i
        }

        @JvmStatic
        fun openSolarTermDetail(fragment: LunarFragment, calendar: Calendar, v: View) {
            fragment.openFestival(calendar.solarTerm)
        }

        @JvmStatic
        fun openShuJiuDetail(fragment: LunarFragment, calendar: Calendar, v: View) {
            fragment.openFestival("数九")
        }

        @JvmStatic
        fun openJieQiFestival(fragment: LunarFragment, calendar: Calendar, v: View) {
            // Appends 节 as showDayTip does for 清明 and 冬至, so the page opens under the label the
            // tip showed.
            fragment.openFestival(calendar.solarTerm + "节")
        }

        @JvmStatic
        fun openTraditionFestival(fragment: LunarFragment, calendar: Calendar, v: View) {
            fragment.openFestival(calendar.traditionFestival)
        }

        @JvmStatic
        fun openGregorianFestival(fragment: LunarFragment, calendar: Calendar, v: View) {
            fragment.openFestival(calendar.gregorianFestival)
        }

        @JvmStatic
        fun openCalendarPicker(fragment: LunarFragment, v: View) {
            // The picker opened here uses LunarTimeSelectListener mode 0; the date text set up in
            // initView uses mode 1.
            fragment.showPickViewDialog(LunarTimeSelectListener(fragment, 0))
        }

        @JvmStatic
        fun openYiJiDetail(fragment: LunarFragment, v: View) {
            fragment.openYiJiDetail(0)
        }

        @JvmStatic
        fun onCalendarPickedInClick(
            fragment: LunarFragment, isLunar: Boolean, calendar: java.util.Calendar,
            calendarData: GregorianLunarCalendarView.CalendarData, dialog: Dialog
        ) {
            // Both picker callbacks only move the calendar. isLunar, calendarData and dialog are
            // not read, and the dialog is not dismissed here.
            fragment.onCalendarPicked(calendar)
        }

        @JvmStatic
        fun onCalendarPickedInCreate(
            fragment: LunarFragment, isLunar: Boolean, calendar: java.util.Calendar,
            calendarData: GregorianLunarCalendarView.CalendarData, dialog: Dialog
        ) {
            fragment.onCalendarPicked(calendar)
        }

        /** A swipe up on the card list closes it. */
        @JvmStatic
        fun closeMoreHead(fragment: LunarFragment) {
            fragment.closeMoreLayout()
        }

        @JvmStatic
        fun scrollToCurrentDate(fragment: LunarFragment, topView: FragmentSecondLayout1Binding, v: View) {
            // Moves the calendar to today, which reselects it; the fragment argument is not read.
            topView.calendarView.scrollToCurrent()
        }

        /** The current shichen is only highlighted in the list; its text is not shown. */
        @JvmStatic
        fun onEmptyShowData(shichen: String) {
        }

        @JvmStatic
        fun onAdapterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Wraps the adapter's whole data list, through an unchecked cast to hours, and opens
            // ShiChenActivity with it. position is not read, so the page gets every hour rather
            // than the tapped one.
            val listBean = YellowBean3.DataBean.ListBean()
            @Suppress("UNCHECKED_CAST")
            listBean.hours = adapter.data as List<YellowBean3.DataBean.ListBean.HoursBean>
            ShiChenActivity.start(view.context, listBean)
        }
    }
}
