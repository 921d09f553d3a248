/*
 * Static hooks callable from Java: showInterstitialAd only logs, and showCleanAd does nothing.
 */
package com.mm.weather.utils

import android.content.Context

import com.mm.common.utils.LogUtils

class OutsideAdUtils {
    companion object {
        @JvmStatic
        fun showInterstitialAd(context: Context?){
            LogUtils.fungLog("showInterstitialAd...")
        }
        @JvmStatic
        fun showCleanAd(context: Context?){
        }
    }
}
