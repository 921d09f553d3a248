/*
 * Shows the air-quality ranking of cities taken from a sticky WeatherCaiYunDataEvent. The caller's
 * rank arrives as an intent extra and is passed to the adapter and used for the first scroll
 * position. The list is filled only once. The checkbox reverses the same list in place, and the
 * adapter redraws from it.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.mm.weather.R
import com.mm.weather.adapter.AirRankingAdapter
import com.mm.weather.bean.Weather.Cyairtop
import com.mm.weather.databinding.ActivityRankingBinding
import com.mm.weather.event.WeatherCaiYunDataEvent
import com.mm.weather.utils.StatusBarUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AirRankingActivity : BaseActivity() {

    /**
     * A lateinit field set in onCreate before init, because the event handler writes into its
     * views.
     */
    private lateinit var mViewBinding: ActivityRankingBinding
    private var airRankingAdapter: AirRankingAdapter? = null
    /**
     * The caller's position in the ranking, read from the "rank" extra. It defaults to 0.
     */
    var rank = 0
    /**
     * The same list object is handed to the adapter, so reversing it here reorders the rows shown.
     */
    var datas: MutableList<Cyairtop.AqiCity> = ArrayList()

    private fun init() {
        // Read before registering, because EventBus delivers a sticky event during register, and
        // the handler already needs rank.
        rank = intent.getIntExtra("rank", 0)
        EventBus.getDefault().register(this)
        mViewBinding.root.findViewById<ImageView>(R.id.back_iv)
            .setOnClickListener { onBackClick(it) }
        mViewBinding.root.findViewById<TextView>(R.id.title_tv).text = "空气质量排行榜"
        mViewBinding.rankingCb.setOnCheckedChangeListener { buttonView, isChecked ->
            onRankingToggle(buttonView, isChecked)
        }
    }

    /**
     * Sticky, so the last posted weather event is delivered even if it was posted before this
     * screen opened. It runs on the main thread because it updates views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun Event(event: WeatherCaiYunDataEvent) {
        // Any exception, for example from a missing part of the weather data, is swallowed and
        // leaves the screen unfilled.
        try {
            val aqi = event.weather.cyairtop.aqi
            if (aqi.isEmpty()) {
                return
            }
            // Once the list is filled, later events are ignored, so a reversed order set by the
            // checkbox is kept.
            if (datas.size > 0) {
                return
            }
            datas.clear()
            datas.addAll(aqi)
            // The first entry is labelled best and the last worst, so these labels depend on the
            // order the data arrives in.
            val bestCity = datas.first()
            mViewBinding.bestCityTv.text = bestCity.area
            mViewBinding.bestCityQualityTv.text = "AQI ${bestCity.aqi}"
            val worstCity = datas.last()
            mViewBinding.worstCityTv.text = worstCity.area
            mViewBinding.worstCityQualityTv.text = "AQI ${worstCity.aqi}"
            mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
            airRankingAdapter = AirRankingAdapter(this, datas, rank)
            mViewBinding.recyclerView.adapter = airRankingAdapter
            // Scrolls so the ranked row sits about four rows down: rank 10 scrolls to position 6,
            // and rank 2 is clamped to 0.
            var rv = rank - 4
            if (rv < 0) {
                rv = 0
            }
            mViewBinding.recyclerView.scrollToPosition(rv)
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityRankingBinding.inflate(layoutInflater)
        StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.title_bar_color))
        setContentView(mViewBinding.root)
        init()
    }

    override fun onDestroy() {
        // Unregisters so the bus no longer holds this activity or delivers to its views after it
        // is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * A null context is ignored. The rank is sent under the same "rank" key that init reads.
         */
        fun start(context: Context?, rank: Int) {
            context ?: return
            val intent = Intent(context, AirRankingActivity::class.java)
            intent.putExtra("rank", rank)
            context.startActivity(intent)
        }
    }

    fun onBackClick(v: View) {
        finish()
    }

    /**
     * Does nothing until data has arrived. The best and worst labels are not swapped by the
     * reversal.
     */
    fun onRankingToggle(buttonView: CompoundButton, isChecked: Boolean) {
        if (datas.size > 0 && airRankingAdapter != null) {
            datas.reverse()
            airRankingAdapter!!.notifyDataSetChanged()
        }
    }
}
