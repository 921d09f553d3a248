/*
 * Keeps one rewarded video ad preloaded for the given activity and shows it on demand. The
 * constructor starts a load with a fixed code id. initRVideoAD stores the loaded ad and attaches
 * the listener that reports outcomes through OnAdListener. showAd either plays the held ad or sets
 * isShowAd so the pending load plays it on arrival. Closing an ad starts the next load at once; a
 * load error, playback error or skip only sets needsReload, and the following showAd starts the
 * load.
 */
package com.mm.weather.utils

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class GroMoreVideoAd(private var activity: Activity?) {
    private  var mRewardVideoAd: TTRewardVideoAd? = null
    /**
     * True while a showAd call waits for a load to finish; onRewardVideoAdLoad plays the ad and
     * clears it.
     */
    private var isShowAd=false
    /** Set when no load is running and no usable ad is held, so the next showAd starts a load. */
    private var needsReload = false
    /**
     * Replaced on every showAd call, so only the latest caller receives results; it is null before
     * the first showAd.
     */
    private var onAdListener: OnAdListener? = null

    /**
     * Preloading begins at construction, so the activity must already be usable.
     */
    init {
        initRVideoAD("102655122")
    }

   private fun initRVideoAD(groMoreVideoId: String) {
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(groMoreVideoId) //广告位id
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .build()
            )
            .build()
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

        mTTAdNative.loadRewardVideoAd(adSlot, object :
            TTAdNative.RewardVideoAdListener {
            // isShowAd stays set, so the next showAd sets it again and starts a new load.
            override fun onError(code: Int, message: String) {
                needsReload = true
                if (onAdListener != null) {
                    onAdListener?.onRewardedVideoAd(false)
                }
            }

            override fun onRewardVideoCached() {}
            // Replaces the held ad with the cached one; no interaction listener is attached on
            // this path.
            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
                mRewardVideoAd = ttRewardVideoAd
            }

            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                mRewardVideoAd = ttRewardVideoAd
                mRewardVideoAd!!.setRewardAdInteractionListener(object :
                    TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {}
                    override fun onAdVideoBarClick() {}
                    // Reports true whether or not a reward was verified, then drops the ad and
                    // starts loading the next one immediately.
                    override fun onAdClose() {
                        if (onAdListener != null) {
                            onAdListener?.onRewardedVideoAd(true)
                        }
                        isShowAd=false
                        mRewardVideoAd = null
                        needsReload = false
                        initRVideoAD(groMoreVideoId)
                    }

                    // Video errors and skips report false and do not start a new load; the next
                    // showAd does.
                    override fun onVideoError() {
                        mRewardVideoAd = null
                        needsReload = true
                        if (onAdListener != null) {
                            onAdListener?.onRewardedVideoAd(false)
                        }
                    }

                    // Reward verification is ignored; only onAdClose signals success.
                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                    }

                    override fun onSkippedVideo() {
                        mRewardVideoAd = null
                        needsReload = true
                        if (onAdListener != null) {
                            onAdListener?.onRewardedVideoAd(false)
                        }
                    }

                    override fun onVideoComplete() {}
                    override fun onRewardArrived(
                        isRewardValid: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle?
                    ) {
                    }
                })
                // Fulfils a showAd that arrived during loading, after the listener is attached.
                if (isShowAd){
                    mRewardVideoAd?.showRewardVideoAd(activity)
                    isShowAd= false
                }
            }
        })
    }

    /**
     * Releases the held ad's mediation resources; the reference itself is kept.
     */
    fun destroy() {
    if (mRewardVideoAd != null) {
            if (mRewardVideoAd!!.mediationManager != null) {
                mRewardVideoAd?.mediationManager!!.destroy()
            }
    }
    }

    /**
     * With a load still running needsReload is false, so the call only waits through isShowAd.
     * Exceptions are printed and swallowed, so the listener may get no result.
     */
    fun showAd(onAdListener: OnAdListener?) {
        try {
            this.onAdListener=onAdListener
            if (mRewardVideoAd!=null) {
                mRewardVideoAd?.showRewardVideoAd(activity)
            }else{
                isShowAd=true
                if (needsReload) {
                    needsReload = false
                    initRVideoAD("102655122")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * True means the video was closed normally; false covers load errors, playback errors and
     * skips.
     */
    interface OnAdListener {
        fun onRewardedVideoAd(isShowAd: Boolean)
    }

}
