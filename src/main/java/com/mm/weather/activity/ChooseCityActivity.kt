/*
 * Lets the user pick an area within a province and returns it to the caller as an activity result.
 * The province's city list arrives in the launching intent. Cities already saved as CityWeather
 * rows are read from LitePal first, so that their codes and street names can be passed to the
 * lower grid's adapter. The upper grid lists the province's cities. Selecting one (the first is
 * selected on open) refills the shared subChildrenCitys list that the lower grid shows. Clicking a
 * lower-grid item packs the province, city, street and code into an intent, sets result code 101
 * and finishes.
 */
package com.mm.weather.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.mm.weather.R
import com.mm.weather.adapter.ChooseCityAdapter
import com.mm.weather.adapter.SubCitysAdapter
import com.mm.weather.bean.CityBean
import com.mm.weather.bean.CityWeather
import com.mm.weather.databinding.ActivityAddCityBinding
import com.mm.weather.utils.StatusBarUtil

import org.litepal.LitePal

class ChooseCityActivity : BaseActivity() {
    private lateinit var mViewBinding: ActivityAddCityBinding

    private var subCitysAdapter: SubCitysAdapter? = null
    /**
     * Backing list handed to SubCitysAdapter. clickChildren clears and refills this same list
     * instead of replacing it, then notifies the adapter.
     */
    private val subChildrenCitys: MutableList<CityBean.SubChildren> = ArrayList()

    var childrenAdapter: ChooseCityAdapter? = null
    var childrenCitys: ArrayList<CityBean.Children>? = null

    var mCurrentProvince: String = ""
    /**
     * Codes and street names of saved CityWeather rows. getExistCitys fills them before initData
     * builds SubCitysAdapter with them.
     */
    val mExistCodes: MutableSet<String> = HashSet()
    val mExistStreets: MutableSet<String> = HashSet()
    var mCurrentCity: String = ""

    companion object {
        @JvmStatic
        fun start(context: Activity?, children: ArrayList<CityBean.Children>, provinceName: String) {
            if (context == null) {
                return
            }
            val intent = Intent(context, ChooseCityActivity::class.java)
            intent.putExtra("children", children)
            intent.putExtra("provinceName", provinceName)

            // Request code 100. The chosen area comes back from onSubCityClicked under result code
            // 101.
            context.startActivityForResult(intent, 100)
        }
    }

    private fun getExistCitys() {
        val cityWeathers = LitePal.findAll(CityWeather::class.java)
        cityWeathers!!.forEach {
            mExistCodes.add(it.code)
            mExistStreets.add(it.street)
        }
    }

    private fun init() {
        mViewBinding.root.findViewById<View>(R.id.back_iv).setOnClickListener { finish() }
        mViewBinding.root.findViewById<TextView>(R.id.title_tv).text = "添加城市"
        getExistCitys()
        initData()
    }

    private fun initData() {
        mCurrentProvince = intent.getStringExtra("provinceName").toString()
        mViewBinding.cityTag.text = mCurrentProvince
        // start stores this list under the key children, next to provinceName.
        childrenCitys = intent.getSerializableExtra("children") as ArrayList<CityBean.Children>

        //第一个列表数据
        mViewBinding.hotCityRv.layoutManager = GridLayoutManager(this, 4)
        childrenAdapter = ChooseCityAdapter(this, childrenCitys)
        mViewBinding.hotCityRv.adapter = childrenAdapter

        //第二个列表的数据
        mViewBinding.allCityRv.layoutManager = GridLayoutManager(this, 4)
        subCitysAdapter = SubCitysAdapter(this, subChildrenCitys, mExistStreets, mExistCodes)
        mViewBinding.allCityRv.adapter = subCitysAdapter

        subCitysAdapter!!.setOnItemClickListener(object : SubCitysAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, i: Int) {
                onSubCityClicked(view, i)
            }
        })

        childrenAdapter!!.setOnItemClickListener(object : ChooseCityAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, i: Int) {
                onChildCityClicked(view, i)
            }

        })
        //默认选中第一项
        clickChildren(0)
    }

    fun onSubCityClicked(view: View?, i: Int) {
        // Ignores positions past the current list. For example, with 5 items, i = 5 returns
        // without setting a result.
        if (i > subChildrenCitys.size - 1) {
            return
        }
        // When the selected city entry is named 市辖区, the province name is sent back as the city.
        val city = if (mCurrentCity == "市辖区") {
            mCurrentProvince
        } else {
            mCurrentCity
        }
        var street = subChildrenCitys[i].name
        // A sub-entry named 市辖区 is returned as an empty street.
        if (street == "市辖区") {
            street = ""
        }
        val intent = Intent()
        intent.putExtra("province", mCurrentProvince)
        intent.putExtra("city", city)
        intent.putExtra("street", street)
        intent.putExtra("code", subChildrenCitys[i].code.toString())
        setResult(101, intent)
        finish()
    }

    fun onChildCityClicked(view: View?, i: Int) {
        clickChildren(i)
    }

    private fun clickChildren(position: Int) {
        // Only the entry at position stays checked. For position 2 in a list of four, the flags
        // become false, false, true, false.
        for (i in childrenCitys!!.indices) {
            childrenCitys!![i].checked = i == position
            childrenAdapter!!.notifyDataSetChanged()
        }
        val visibility: Int = mViewBinding.subView.visibility
        // onCreate sets the sub view to GONE, so the first selection is what reveals it.
        if (visibility != View.VISIBLE) {
            mViewBinding.subView.visibility = View.VISIBLE
        }
        mCurrentCity = childrenCitys!![position].name
        mViewBinding.subTag.text = mCurrentCity
        // The list is cleared before it is refilled, so children of a previously selected city do
        // not remain.
        subChildrenCitys.clear()
        val subChildren = childrenCitys!![position].children
        subChildrenCitys.addAll(subChildren)
        subCitysAdapter!!.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityAddCityBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        //set statusbar color
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#FF3898FF"))

        // These views are hidden before init runs, and init must come after the binding is
        // inflated and set as the content view.
        mViewBinding.searchCityView.visibility = View.GONE
        mViewBinding.currentLocationTv.visibility = View.GONE
        mViewBinding.subView.visibility = View.GONE
        init()
    }
}
