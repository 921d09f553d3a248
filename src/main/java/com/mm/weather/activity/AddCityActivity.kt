/*
 * Lets the user choose a city to add: from a hot-city grid, from a province grid that opens
 * ChooseCityActivity, from a text search over a province, area and child tree parsed from
 * citys.json, from a map screen, or by locating the device. Each choice ends in selectedCity or
 * the location listener, which post EventBus events. In direct-create mode the activity posts
 * AddNewCityEvent, registers itself, shows a progress bar and finishes only when an
 * AddedNewCityEvent with added set arrives. Otherwise it posts SelectedCityEvent and finishes at
 * once. Names and codes of cities already stored through LitePal are gathered first and shared
 * with the hot and search adapters.
 */
package com.mm.weather.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.mm.common.base.AppManager
import com.mm.common.utils.AMapLocationUtils
import com.mm.common.utils.ToastUitl
import com.mm.weather.R
import com.mm.weather.adapter.AllCitysAdapter
import com.mm.weather.adapter.HotCityAdapter
import com.mm.weather.adapter.SearchCityAdapter
import com.mm.weather.bean.CityBean
import com.mm.weather.bean.CityWeather
import com.mm.weather.bean.HotCity
import com.mm.weather.contract.AddCityContract
import com.mm.weather.databinding.ActivityAddCityBinding
import com.mm.weather.event.AddNewCityEvent
import com.mm.weather.event.AddedNewCityEvent
import com.mm.weather.event.ReLocateEvent
import com.mm.weather.event.SelectedCityEvent
import com.mm.weather.model.AddCityModel
import com.mm.weather.presenter.AddCityPresenter
import com.mm.weather.utils.SoftKeyboardUtil
import com.mm.weather.views.BaseActivity
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class AddCityActivity : BaseActivity<AddCityPresenter?, AddCityModel?>(), AddCityContract.View {
    private lateinit var mViewBinding: ActivityAddCityBinding
    /**
     * Province-level tree parsed in initAllCitys; stays null until then, or if parsing yields
     * nothing, and searchCity returns early while it is null.
     */
    var citys: List<CityBean>? = null
    /**
     * Filled in place by searchCity; SearchCityAdapter holds this same list, so it is cleared and
     * refilled rather than replaced, followed by notifyDataSetChanged.
     */
    val searchResults: MutableList<HotCity> = ArrayList()
    val mExistCodes: MutableSet<String> = HashSet()
    val mExistCitys: MutableSet<String> = HashSet()
    /**
     * Read from the intent in initView; it decides between posting AddNewCityEvent and waiting for
     * a reply, or posting SelectedCityEvent and finishing.
     */
    var directCreateCity = false
    /**
     * Blocks a second locate() while a request is pending; every branch of
     * LocateListener.onLocationChanged clears it.
     */
    private var isLocating // 定位中
            = false
    var clickable: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            if (widget is TextView) {
                // remove the click highlight background
                widget.highlightColor = Color.TRANSPARENT
            }
            jumpToMap()
        }

        // Left empty so the default link colour and underline are not applied; the colour and
        // underline come only from the separate spans set in initView.
        override fun updateDrawState(ds: TextPaint) {}
    }
    /**
     * Time of the last back press in direct-create mode, used for the two-second double-press
     * exit.
     */
    var mExitTime: Long = 0

    override fun getLayoutId(): View {
        // Dereferences the lateinit binding, so it only works once onCreate has inflated it.
        return mViewBinding.root
    }

    override fun initPresenter() {
        mPresenter!!.setVM(this, mModel)
    }

    override fun initView() {
        val formatSpannable =
            SpannableString("抱歉！未找到该城市,【点这通过定位添加】")
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF44A0FC"))
        // The message is 20 characters and the bracketed part starts at index 10, so colour and
        // click cover indices 10 to 19, brackets included.
        formatSpannable.setSpan(colorSpan, 10, formatSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //下划线
        val underlineSpan = UnderlineSpan()
        // Starts at 11 and ends at length - 1 = 19, so the underline covers only the text inside
        // the brackets.
        formatSpannable.setSpan(underlineSpan, 11, formatSpannable.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置文字可点击
        formatSpannable.setSpan(clickable, 10, formatSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mViewBinding.noResultTv.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        mViewBinding.noResultTv.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.noResultTv.text = formatSpannable
        //返回
        mViewBinding.root.findViewById<View>(R.id.back_iv)
            .setOnClickListener { finish() }
        //标题
        mViewBinding.root.findViewById<TextView>(R.id.title_tv).text = "添加城市"
        directCreateCity = intent.getBooleanExtra("directCreateCity", false)
        if (directCreateCity) {
            mViewBinding.root.findViewById<View>(R.id.back_iv).visibility = View.GONE
        }
        // When a non-empty street extra is present it replaces the city in the label.
        var locatedCity = intent.getStringExtra("locatedCity")
        val locatedSteet = intent.getStringExtra("locatedSteet")
        if (!TextUtils.isEmpty(locatedSteet)) {
            locatedCity = locatedSteet
        }
        mViewBinding.locatedCityTv.setText("$locatedCity[点击重新定位]")
        mViewBinding.locatedCityTv.setOnClickListener { locate() }
        //获取已存在的城市列表
        getExistCitys()
        //初始化热门城市
        initHotCitys()
        // Must run before the TextWatcher below is attached, because searchCity dereferences
        // searchCityAdapter, which is created here.
        initAllCitys()
        mViewBinding.openSearchView.setOnClickListener { openSearch() }
        mViewBinding.closeSearchIv.setOnClickListener { closeSearch() }
        mViewBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Every edit, deletions included, reruns the whole search on the trimmed text.
                val str = s.toString().trim()
                searchCity(str)
            }
        })
    }

    override fun showLoading(title: String?) {}
    override fun stopLoading() {}
    override fun showErrorTip(msg: String?) {}
    var searchCityAdapter: SearchCityAdapter? = null
    fun openSearch() {
        // Swaps the search entry row for the search box and opens the keyboard on the input field.
        mViewBinding.openSearchView.visibility = View.GONE
        mViewBinding.searchView.visibility = View.VISIBLE
        mViewBinding.searchView.requestFocus()
        SoftKeyboardUtil.showSoftInput(mViewBinding.searchEt)
    }

    fun closeSearch() {
        // Clearing the text fires the TextWatcher, so searchCity runs once with an empty query and
        // empties the results before the views are hidden.
        mViewBinding.searchEt.setText("")
        mViewBinding.searchView.visibility = View.GONE
        mViewBinding.searchListView.visibility = View.GONE
        mViewBinding.openSearchView.visibility = View.VISIBLE
        SoftKeyboardUtil.hideSoftInput(mViewBinding.searchEt)
    }

    private fun getExistCitys() {
        // The ordering has no effect here, since only the two sets are filled; codes and names are
        // kept apart, so a city can be matched by either.
        val cityWeatherList = LitePal.order("isLocated desc,id desc").find(
            CityWeather::class.java
        )
        for (cityWeather in cityWeatherList) {
            val id = cityWeather.code
            mExistCodes.add(id)
            val cityName = cityWeather.city
            mExistCitys.add(cityName)
        }
    }

    private fun initAllCitys() {
        val gson = Gson()
        val listType = object : TypeToken<List<CityBean>>() {}.type
        // The presenter returns the JSON text of the citys.json asset, and Gson turns it into the
        // province list.
        citys = gson.fromJson(
            mPresenter!!.getCitys(this, "citys.json"),
            listType
        )
        //初始化RecyclerView
        mViewBinding.allCityRv.layoutManager =
            GridLayoutManager(this, 4)
        //设置适配器
        val adapter = AllCitysAdapter(this, citys)
        // The position indexes citys directly, so the adapter must show the list in the same
        // order.
        adapter.setOnItemClickListener { view, position -> onAllCityClick(position) } //注册监听器
        mViewBinding.allCityRv.adapter = adapter // 设置适配器,展示数据
        mViewBinding.searchRv.layoutManager =
            LinearLayoutManager(this)
        searchCityAdapter = SearchCityAdapter(
            this,
            searchResults,
            mExistCitys,
            mExistCodes
        )
        searchCityAdapter?.setOnItemClickListener { view, position -> onSearchResultClick(position) } //注册监听器
        mViewBinding.searchRv.adapter = searchCityAdapter
    }

    fun onAllCityClick(position: Int) {
        // Passes the whole area list of the tapped province on to ChooseCityActivity, along with
        // the province name.
        val areas = citys!![position].children
        val province = citys!![position].name
        ChooseCityActivity.start(activity, areas, province)
    }

    fun onSearchResultClick(position: Int) {
        // Position indexes searchResults, which is the list the adapter is bound to.
        val resultBean = searchResults[position]
        selectedCity(
            resultBean.province,
            resultBean.name,
            resultBean.street,
            resultBean.code
        )
    }

    private fun initHotCitys() {
        //初始化RecyclerView
        mViewBinding.hotCityRv.layoutManager =
            GridLayoutManager(this, 4)
        //设置适配器
        val adapter = HotCityAdapter(this, mExistCitys, mExistCodes)
        adapter.setOnItemClickListener { view, hotCityBean -> onHotCityClick(hotCityBean) } //注册监听器
        mViewBinding.hotCityRv.adapter = adapter // 设置适配器,展示数据
    }

    fun onHotCityClick(hotCityBean: HotCity) {
        selectedCity(
            hotCityBean.province,
            hotCityBean.name,
            hotCityBean.street,
            hotCityBean.code
        )
    }

    /**
     * Returns this activity, so that ChooseCityActivity.start can be called from code that has no
     * direct reference to it.
     */
    val activity: Activity
        get() = this

    /**
     * 定位
     */
    fun locate() {
        if (isLocating) {
            return
        }
        XXPermissions
            .with(this)
            // 申请单个权限
            .permission(Permission.ACCESS_FINE_LOCATION)
            .request(OnPermissionCallback { permissions: List<String>, allGranted: Boolean ->
                isLocating = true
                mViewBinding.locatedCityTv.text = "正在定位..."
                AMapLocationUtils().initLocation(LocateListener(this@AddCityActivity))
            })
    }

    /**
     * Keeps a reference to the activity and writes its fields and views directly from the location
     * callback.
     */
    private class LocateListener internal constructor(private val activity: AddCityActivity) :
        TencentLocationListener {
        override fun onLocationChanged(
            tencentLocation: TencentLocation?,
            error: Int,
            reason: String?
        ) {
            // Success needs both error code 0 and a non-empty address; any other result shows the
            // failure label and allows a retry.
            if (error == 0 && !TextUtils.isEmpty(tencentLocation?.address)) {
                //定位成功回调信息，设置相关消息
                if (activity.directCreateCity) {
                    activity.isLocating = false
                    activity.setCity(tencentLocation)
                    // Registration is needed so receiveAddedNewCityEvent can get the reply that
                    // closes the screen.
                    if (!EventBus.getDefault().isRegistered(activity)) {
                        EventBus.getDefault().register(activity)
                    }
                    // Uses the place name, falling back to street plus house number; the result is
                    // appended to the city after a space only when it is non-empty.
                    var street = tencentLocation?.name
                    if (TextUtils.isEmpty(street)) {
                        street = tencentLocation?.street + tencentLocation?.streetNo
                    }
                    EventBus.getDefault().post(
                        AddNewCityEvent(
                            -1,
                            tencentLocation?.province,
                            tencentLocation?.city + if (TextUtils.isEmpty(street)) "" else " $street",
                            "",
                            "10000located",
                            tencentLocation?.longitude.toString() + "," + tencentLocation?.latitude,
                            true
                        )
                    )
                    activity.mViewBinding.progressBar.visibility = View.VISIBLE
                } else {
                    activity.isLocating = false
                    // Outside direct-create mode the new location is only broadcast and shown in
                    // the label; nothing is added and the screen stays open.
                    EventBus.getDefault().post(ReLocateEvent(tencentLocation))
                    activity.setCity(tencentLocation)
                }
            } else {
                activity.isLocating = false
                //定位失败
                activity.mViewBinding.locatedCityTv.setText("定位失败[点击重新定位]")
            }
        }

        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
    }

    fun setCity(location: TencentLocation?) {
        if (location != null) {
            // The label prefers the place name and falls back to the street.
            var street = location.name
            if (TextUtils.isEmpty(street)) {
                street = location.street
            }
            mViewBinding.locatedCityTv.setText(
                street + "[点击重新定位]"
            )
        }
    }

    /**
     * 搜索城市
     */
    private fun searchCity(s: String) {
        if (citys == null) {
            return
        }
        searchResults.clear()
        // An empty query clears the results and hides the list without scanning the tree.
        if (!TextUtils.isEmpty(s)) {
            var i = 0
            val len = citys!!.size
            while (i < len) {
                val cityBean = citys!![i]
                val name = cityBean.name
                // A province-name match adds every child of every area in that province, whether
                // or not their own names match.
                if (name.contains(s)) {
                    val areas =
                        cityBean.children
                    var j = 0
                    val n = areas.size
                    while (j < n) {
                        val area =
                            areas[j]
                        val chs = area.children
                        var k = 0
                        val m = chs.size
                        while (k < m) {
                            val city = HotCity(
                                area.name,
                                cityBean.name,
                                chs[k].name,
                                chs[k].code.toString()
                            )
                            searchResults.add(city)
                            k++
                        }
                        j++
                    }
                } else {
                    val areas =
                        cityBean.children
                    var j = 0
                    val n = areas.size
                    while (j < n) {
                        val area =
                            areas[j]
                        val areaName = area.name
                        // An area-name match adds all of that area's children; otherwise only
                        // children whose own names contain the query are added.
                        if (areaName.contains(s)) {
                            val chs = area.children
                            var k = 0
                            val m = chs.size
                            while (k < m) {
                                val city =
                                    HotCity(
                                        area.name,
                                        cityBean.name,
                                        chs[k].name,
                                        chs[k].code.toString()
                                    )
                                searchResults.add(city)
                                k++
                            }
                        } else {
                            val chs = area.children
                            var k = 0
                            val m = chs.size
                            while (k < m) {
                                val chsName = chs[k].name
                                if (chsName.contains(s)) {
                                    val city =
                                        HotCity(
                                            area.name,
                                            cityBean.name,
                                            chs[k].name,
                                            chs[k].code.toString()
                                        )
                                    searchResults.add(city)
                                }
                                k++
                            }
                        }
                        j++
                    }
                }
                i++
            }
            mViewBinding.searchListView.visibility = View.VISIBLE
        } else {
            mViewBinding.searchListView.visibility = View.GONE
        }
        // Depends only on the result count, so it is also set visible after an empty query clears
        // the list.
        mViewBinding.noResultTv.visibility =
            if (searchResults.size == 0) View.VISIBLE else View.GONE
        searchCityAdapter!!.notifyDataSetChanged()
    }

    private fun selectedCity(
        province: String?,
        cityBean: String?,
        cityStreet: String?,
        code: String?
    ) {
        var city = cityBean
        var street = cityStreet
        // The placeholder name 市辖区 is replaced by the province when it is the city, and by an
        // empty string when it is the street.
        city = if (city == "市辖区") province else city
        street = if (street == "市辖区") "" else street
        // In direct-create mode the screen stays open with a progress bar until AddedNewCityEvent
        // reports success.
        if (directCreateCity) {
            // The registration check keeps repeated selections from registering the activity
            // twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            EventBus.getDefault().post(AddNewCityEvent(-1, province, city, street, code, true))
            mViewBinding.progressBar.visibility = View.VISIBLE
        } else {
            EventBus.getDefault()
                .post(
                    SelectedCityEvent(
                        province,
                        city,
                        street,
                        code
                    )
                )
            finish()
        }
    }

    fun jumpToMap() {
        // Opens VicinityActivity and closes this screen, so going back from the map does not
        // return here.
        VicinityActivity.start(mContext, false)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with code 101 and its province, city, street and code extras is routed through
        // selectedCity. It therefore gets the same placeholder handling and event dispatch as a
        // tap in either list.
        if (resultCode == 101 && data != null) {
            val province = data.getStringExtra("province")
            val city = data.getStringExtra("city")
            val street = data.getStringExtra("street")
            val code = data.getStringExtra("code")
            selectedCity(province, city, street, code)
        }
    }

    override fun onBackPressed() {
        // An open search box takes priority and only closes, whatever the mode.
        if (mViewBinding.searchView.visibility == View.VISIBLE) {
            closeSearch()
            return
        }
        if (directCreateCity) {
            // For example, a first press at time t stores t and shows the toast; a second press
            // before t + 2000 ms exits the app, while one at t + 2500 ms shows the toast again and
            // restarts the window.
            if (System.currentTimeMillis() - mExitTime < 2000) {
                AppManager.getAppManager().AppExit(this, false)
            } else {
                mExitTime = System.currentTimeMillis()
                ToastUitl.showShort("再按一次退出应用")
            }
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAddedNewCityEvent(addedNewCityEvent: AddedNewCityEvent) {
        // A reply with added false leaves the screen open, with the progress bar still shown.
        if (addedNewCityEvent.added) {
            finish()
        }
    }

    override fun onDestroy() {
        // Registration happens only on the direct-create paths, so it is checked here before
        // unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate, because getLayoutId dereferences this lateinit binding
        // and would throw if called earlier.
        mViewBinding = ActivityAddCityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, locatedCity: String, locatedSteet: String?) {
            // A null context is ignored without starting anything.
            if (context == null) {
                return
            }
            val intent = Intent(context, AddCityActivity::class.java)
            intent.putExtra("locatedCity", locatedCity)
            intent.putExtra("locatedSteet", locatedSteet)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(
            context: Context?,
            locatedCity: String,
            locatedSteet: String,
            directCreateCity: Boolean
        ) {
            if (context == null) {
                return
            }
            val intent = Intent(context, AddCityActivity::class.java)
            intent.putExtra("locatedCity", locatedCity)
            intent.putExtra("locatedSteet", locatedSteet)
            intent.putExtra("directCreateCity", directCreateCity)
            context.startActivity(intent)
        }
    }
}
