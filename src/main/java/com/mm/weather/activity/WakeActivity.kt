/*
 * Activity with no layout that logs a wake-up analytics event carrying the device maker and model.
 * It then starts the weather update service, schedules the weather update notification and
 * finishes itself. The companion's startActivity launches it as a new task.
 */
package com.mm.weather.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.mm.common.utils.Constants
import com.mm.common.utils.LogUtils
import com.mm.weather.utils.TimerTaskUtil
import com.mm.weather.utils.WeatherUtil
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.JvmStatic

class WakeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.fungLog("WakeActivity   oncreate`````````")
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The work is posted to the main looper so it runs after onCreate returns, with finish as
        // the last step.
        Handler(Looper.getMainLooper()).post {
            //埋点统计 的代码
            val map: MutableMap<String, String> = HashMap()
            map["info_device"] = Build.MANUFACTURER + "_" + Build.MODEL
            MobclickAgent.onEvent(this, Constants.EVENT_AWAKE, map)
            // 启动UpdateService
            WeatherUtil.startUpdateService(
                this,
                null,
                true,
                false
            )
            TimerTaskUtil.getInstance().scheduleWeatherUpdateNotify(true)
            finish()
        }
    }
    override fun onResume() {
        super.onResume()

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.fungLog("WakeActivity   onNewIntent`````````")
        Handler(Looper.getMainLooper()).post {
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, WakeActivity::class.java)
            // NEW_TASK lets callers pass a non-Activity context, which Android requires when an
            // activity is started from outside an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
