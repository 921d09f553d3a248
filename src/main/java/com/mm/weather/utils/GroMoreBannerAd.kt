/*
 * Loads one banner express ad through the ad SDK for a fixed slot id and places its view into a
 * caller's container. showAd builds the slot and starts an async load. On success, the callback
 * destroys any previously held ad, keeps the first returned ad in bannerAd, wires its callbacks
 * and swaps its view into the container. destroy() releases whichever ad is currently held, so
 * callers should invoke it when the host goes away.
 */
package com.mm.weather.utils

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener

class GroMoreBannerAd(private val adId: String) {

    /**
     * Holds only the newest loaded ad and is replaced on each successful load.
     */
    private var bannerAd: TTNativeExpressAd? = null

    /**
     * Does nothing when no ad has loaded yet.
     */
    fun destroy() {
        bannerAd?.destroy()
    }

    fun showAd(bannerContainer: ViewGroup, activity: Activity) {
        // The image size is given in dp (320 by 150) and converted to pixels through
        // DisplayUtil.dip2px.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(adId) //广告位id
            .setImageAcceptedSize(
                DisplayUtil.dip2px(activity, 320f),
                DisplayUtil.dip2px(activity, 150f)
            ).setMediationAdSlot(
                MediationAdSlot.Builder().setMediationNativeToBannerListener(object : MediationNativeToBannerListener() {
                    // Returning null supplies no custom banner view built from a native ad.
                    override fun getMediationBannerViewFromNativeAd(adInfo: IMediationNativeAdInfo): View? {
                        return null
                    }
                }).build()
            )
            .build()
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // A failure is only logged, and the container keeps whatever it showed before.
            override fun onError(code: Int, message: String?) {
                Log.d("TMe", "banner load fail: $code, $message")
            }
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                if (ads != null) Log.d("TMe", "banner load success: ${ads.size}")
                // Only the first ad of a non-empty list is used; a null or empty list leaves
                // bannerAd and the container unchanged.
                if ((ads != null) && (ads.size > 0)) {
                    // The old ad is destroyed before it is replaced, so repeated showAd calls hold
                    // only one ad.
                    bannerAd?.destroy()
                    bannerAd = ads[0]
                    // The interaction callbacks are empty, so clicks and render results are not
                    // acted on.
                    bannerAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                            override fun onAdClicked(view: View?, type: Int) {

                            }

                            override fun onAdShow(view: View?, type: Int) {

                            }

                            override fun onRenderFail(view: View?, msg: String?, code: Int) {

                            }

                            override fun onRenderSuccess(view: View?, width: Float, height: Float) {

                            }
                        })
                    bannerAd?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                        override fun onCancel() {

                        }
                        // Choosing a dislike reason empties the container but leaves its
                        // visibility as VISIBLE.
                        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                            bannerContainer?.removeAllViews()
                        }
                        override fun onShow() {

                        }
                    })
                    // The container is cleared first so it holds exactly one banner view.
                    bannerContainer?.removeAllViews()
                    bannerContainer?.addView(bannerAd!!.expressAdView)
                    // The container is shown only after a successful load.
                    bannerContainer.visibility = View.VISIBLE
                }
            }
        })
    }

}
