/*
 * Shows the widget settings screen and asks the launcher to pin either of two home-screen weather
 * widgets. Whenever pinning cannot be done, it falls back to a help web page. Clicks on both
 * buttons and on the title-bar link are routed through onClick. A broadcast receiver registered in
 * init and unregistered in onDestroy only logs the pin callback. The checkTrueCreate flag is
 * shared between the first button's delayed help check and onPause, which clears it.
 */
package com.mm.weather.activity

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import com.mm.common.utils.Constants
import com.mm.common.utils.LogUtils
import com.mm.weather.R
import com.mm.weather.databinding.ActivityWidgetSettingBinding
import com.mm.weather.utils.StatusBarUtil
import com.mm.weather.widget.WeatherWidgetProvider
import com.mm.weather.widget.WeatherWidgetProvider2

class WidgetSettingActivity : BaseActivity(), View.OnClickListener {
    companion object {
        fun start(context: Context?) {
            if (context == null) return
            val intent = Intent(context, WidgetSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    lateinit var mViewBinding: ActivityWidgetSettingBinding
    /**
     * Assigned only in init, so the unregister in onDestroy depends on onCreate having run init.
     */
    lateinit var broadcastReceiver: BroadcastReceiver;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityWidgetSettingBinding.inflate(layoutInflater)
        StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.title_bar_color))
        setContentView(mViewBinding.root)
        init()
    }

    private fun init() {
        val backIv = mViewBinding.root.findViewById<View>(R.id.back_iv)
        backIv.setOnClickListener { finish() }
        val titleTv = mViewBinding.root.findViewById<TextView>(R.id.title_tv)
        titleTv.text = "桌面小插件"

        val rightTv = mViewBinding.root.findViewById<TextView>(R.id.right_tv)
        rightTv.text = "如何使用"
        rightTv.visibility = View.VISIBLE
        rightTv.setOnClickListener(this)

        mViewBinding.btnUse.setOnClickListener(this)
        mViewBinding.btnUse2.setOnClickListener(this)

        // The receiver only logs the action; it changes no state, so a successful pin does not
        // touch checkTrueCreate.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                LogUtils.fungLog("intent==" + intent?.action)
            }
        }
        // The filter matches the action set on the PendingIntent built for the first widget, so
        // that callback broadcast arrives here.
        registerReceiver(broadcastReceiver, IntentFilter("create_widget_action"))
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // The trailing comma leaves right_tv as the only id on this branch.
            R.id.right_tv,
            -> {
                WebActivity.start(this, Constants.WIDGET_HELP_URL, "如何使用桌面小插件")
            }
            R.id.btn_use -> {
                var showTipEd = false
                // Pin requests and isRequestPinAppWidgetSupported exist only from API 26 (Android
                // O); older devices go straight to the help page.
                if (Build.VERSION.SDK_INT >= 26) {
                    val listWidgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(
                        ComponentName(
                            this,
                            WeatherWidgetProvider::class.java
                        )
                    )
                    // Pinning is attempted only when no instance of this widget is placed yet; if
                    // one already exists, the help page opens instead.
                    if (listWidgetIds.isEmpty()) {
                        val appWidgetManager = getSystemService(AppWidgetManager::class.java)
                        //判断当前桌面是否支持固定Widget。
                        if (appWidgetManager.isRequestPinAppWidgetSupported) {
                            val mAppWidgetComponentName =
                                ComponentName(this, WeatherWidgetProvider::class.java)
                            try {
                                //创建固定Widget的成功回调。
                                val PendingIntents =
                                    if (appWidgetManager.isRequestPinAppWidgetSupported) PendingIntent.getBroadcast(
                                        this,
                                        0,
                                        Intent().setAction("create_widget_action"),
                                        PendingIntent.FLAG_UPDATE_CURRENT
                                    ) else null
                                //向桌面Launcher发出创建固定Widget请求。
                                appWidgetManager.requestPinAppWidget(
                                    mAppWidgetComponentName,
                                    null,
                                    PendingIntents
                                )
                                // Set right after the request. onPause clears it, so the check 500
                                // ms later opens help only if the activity stayed in the
                                // foreground for the whole delay. Handler() binds to the current
                                // thread's looper, which is the main thread here.
                                checkTrueCreate = true
                                // Shows the help page if the pin request is still pending after the delay
                                Handler().postDelayed({
                                    if (checkTrueCreate) {
                                        WebActivity.start(this, Constants.WIDGET_HELP_URL, "如何使用桌面小插件")
                                    }
                                }, 500)
                            } catch (e: Exception) {
                                // Any exception from building or sending the request counts as
                                // unsupported and leads to the help page below.
                                showTipEd = true
                            }
                        } else {
                            showTipEd = true
                        }
                    } else {
                        showTipEd = true
                    }
                } else {
                    showTipEd = true
                }
                // Shared exit for every failure path; the success path relies on the delayed check
                // instead.
                if (showTipEd) {
                    WebActivity.start(this, Constants.WIDGET_HELP_URL, "如何使用桌面小插件")
                }
            }
            R.id.btn_use2 -> {
                var showTipEd = false
                if (Build.VERSION.SDK_INT >= 26) {
                    val listWidgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(
                        ComponentName(
                            this,
                            WeatherWidgetProvider2::class.java
                        )
                    )
                    if (listWidgetIds.isEmpty()) {
                        val appWidgetManager = getSystemService(AppWidgetManager::class.java)
                        // Unlike the first widget, no success callback is passed and no delayed
                        // check runs; only a rejected request falls back to the help page.
                        val mAppWidgetComponentName =
                            ComponentName(this, WeatherWidgetProvider2::class.java)
                        try {
                            //向桌面Launcher发出创建固定Widget请求。
                            if (!appWidgetManager.requestPinAppWidget(mAppWidgetComponentName, null, null)) {
                                showTipEd = true
                            }
                        } catch (e: Exception) {
                            showTipEd = true
                        }
                    } else {
                        showTipEd = true
                    }
                } else {
                    showTipEd = true
                }
                if (showTipEd) {
                    WebActivity.start(this, Constants.WIDGET_HELP_URL, "如何使用桌面小插件")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in init so the receiver does not outlive the
        // activity.
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Read by the delayed callback posted in onClick; true only between a pin request on the first
     * button and the next onPause.
     */
    var checkTrueCreate = false
    override fun onPause() {
        super.onPause()
        if (checkTrueCreate) {
            checkTrueCreate = false
        }
    }
}
