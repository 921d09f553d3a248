package com.mm.weather.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.mm.common.utils.Constants
import com.mm.common.utils.LogUtils
import com.mm.weather.utils.SharedPreferencesUtils

/**
 * 空页面
 */
class EmptyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.fungLog("EmptyActivity   oncreate`````````")
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        Handler(Looper.getMainLooper()).post { showInterstitialAd(this) }

        SharedPreferencesUtils.getInstance().putLong(
            Constants.SharePreferenceKey.OUTSIDE_INSERT_AD_TIME, System.currentTimeMillis()
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.fungLog("EmptyActivity   onNewIntent`````````")
        Handler(Looper.getMainLooper()).post { showInterstitialAd(this) }

        SharedPreferencesUtils.getInstance().putLong(
            Constants.SharePreferenceKey.OUTSIDE_INSERT_AD_TIME, System.currentTimeMillis()
        )
    }

    override fun onResume() {
        super.onResume()
    }

    fun showInterstitialAd(context: Activity?) {
        LogUtils.e("adddd", "showInterstitialAd~~~")
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, EmptyActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
