/*
 * Shows only the rain and snow days of a forty-day forecast that arrives as a sticky EventBus
 * event. onCreate inflates the binding and then calls init, which registers for events, wires the
 * back button and sets the title from the launch extra. Because the subscription is sticky, the
 * last posted WeatherCaiYunDataEvent, if there is one, is delivered on the main thread right after
 * registration. Each delivery filters the days and rebuilds the list, and onDestroy unregisters
 * the activity.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.mm.weather.R
import com.mm.weather.adapter.FortyWeatherAdapter
import com.mm.weather.bean.Weather.D40
import com.mm.weather.databinding.ActivityFortyWeatherBinding
import com.mm.weather.event.WeatherCaiYunDataEvent
import com.mm.weather.utils.StatusBarUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FortyWeatherActivity : BaseActivity() {
    var datas: MutableList<D40.Day> = mutableListOf<D40.Day>()
    lateinit var mViewBinding: ActivityFortyWeatherBinding
    /**
     * Must run after mViewBinding is assigned in onCreate, because it looks up views through the
     * binding root and registering may deliver a sticky event at once.
     */
    private fun init() {
        EventBus.getDefault().register(this)
        mViewBinding.root.findViewById<View>(R.id.back_iv).setOnClickListener { finish() }
        mViewBinding.root.findViewById<TextView>(R.id.title_tv).text=intent.getStringExtra("title")
    }

    /**
     * Runs once at registration with any sticky event and again for each later post, so datas is
     * cleared first to keep repeated events from duplicating days.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun Event(event: WeatherCaiYunDataEvent) {
        try {
            datas.clear()
            for (day in event.weather.d40.days) {
                val weatherDesc = day.cy_SKYCONWORD
                // Keep only days with rain or snow
                if (weatherDesc.contains("雨")||
                    weatherDesc.contains("雪")){
                    datas.add(day)
                }

            }
            // A new layout manager and adapter are set on every event, replacing whatever list was
            // shown before.
            mViewBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
            val adapter = FortyWeatherAdapter(this, datas)
            mViewBinding.recyclerView.setAdapter(adapter)
        } catch (e: Exception) {
            Log.e("FortyWeatherActivity", "Failed to show forty-day weather", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityFortyWeatherBinding.inflate(layoutInflater)
        StatusBarUtil.setStatusBarColor(this,resources.getColor(R.color.title_bar_color))
        setContentView(mViewBinding.root)
        init()
    }

    /**
     * Unregisters before super.onDestroy so no further events reach the destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {

        /**
         * Does nothing when context is null; title is passed as the "title" extra that init reads.
         */
        fun start(context: Context?, title: String) {
            if (context == null) {
                return
            }
            val intent = Intent(context, FortyWeatherActivity::class.java)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
