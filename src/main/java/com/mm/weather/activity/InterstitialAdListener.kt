/*
 * Receives the interaction callbacks of a full-screen video ad shown from MainActivity, and most
 * of them only write a log line. Closing the ad turns on the red tip of the activity's navigation
 * bar. When the ad is shown, its ecpm, SDK name and slot id are also logged, but only if the ad's
 * mediation manager reports them.
 */
package com.mm.weather.activity

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.mm.common.utils.LogUtils

class InterstitialAdListener(private val ad: TTFullScreenVideoAd, private val activity: MainActivity) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onAdClose()
    {
        LogUtils.e("interstitial", "InterstitialFullActivity onAdClose")
        // The ?. skips the call when navigationBar is null.
        activity.mViewBinding.navigationBar?.setRedTipVisible(true)
    }

    override fun onAdShow()
    {
        val mediationManager = ad.mediationManager
        // Both the mediation manager and its showEcpm are checked, because the detailed log line
        // dereferences showEcpm three times.
        if (mediationManager != null && mediationManager.showEcpm != null) {
            LogUtils.e(
                "interstitial",
                (
                    "InterstitialFullActivity onAdShow " + " ecpm:" + mediationManager.showEcpm.ecpm + "  sdkName:" + mediationManager.showEcpm.sdkName + "   slotId:" + mediationManager.showEcpm.slotId
                    )

            )
        }
        LogUtils.e("interstitial", "InterstitialFullActivity onAdShow")
    }

    override fun onAdVideoBarClick()
    {
        LogUtils.e("interstitial", "InterstitialFullActivity onAdVideoBarClick")
    }

    override fun onSkippedVideo()
    {
        LogUtils.e("interstitial", "InterstitialFullActivity onSkippedVideo")
    }

    override fun onVideoComplete()
    {
        LogUtils.e("interstitial", "InterstitialFullActivity onVideoComplete")
    }
}
