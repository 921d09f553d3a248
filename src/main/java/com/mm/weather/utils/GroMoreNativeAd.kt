/*
 * Requests one feed ad for the slot id passed to the constructor and can render it into a
 * caller-supplied container. Each load path builds an AdSlot as wide as the screen with height 0,
 * sends it through a new TTAdNative, keeps the first returned ad in mTTFeedAd and reports back
 * through GMNativeAdLoadCallback. load only fetches, so the caller must pass the ad to
 * showExpressView afterwards. loadAndShow goes straight into showExpressView, which sets the
 * render listener before calling render(). The view is attached only inside onRenderSuccess.
 */
package com.mm.weather.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.mm.common.utils.ScreenUtils

class GroMoreNativeAd(private val adId:String) {
    /**
     * Holds the first ad of the latest successful load; each success replaces it, and it stays
     * null until one succeeds.
     */
    var mTTFeedAd: TTFeedAd? = null
    fun load( activity: Activity, flContent:ViewGroup?,gmNativeAdLoadCallback: GMNativeAdLoadCallback) {
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(activity), 0)
            .setExpressViewAcceptedSize(
                ScreenUtils.getScreenWidth(activity),
                0f
            ) //期望模板广告view的size
            .setAdCount(1) //请求广告数量为1条
            .build()
        // The container is emptied before the request, so a previously shown ad disappears even if
        // this load fails; nothing new is shown by load itself.
        flContent?.removeAllViews()
        //加载广告
        mTTAdNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, msg: String?) {
                LogUtils.d("GroMoreNativeAd", "onError code = $code msg = $msg")
                gmNativeAdLoadCallback?.onAdLoadedFail(msg)
            }

            override fun onFeedAdLoad(list: List<TTFeedAd>?) {
                LogUtils.d("GroMoreNativeAd", "onFeedAdLoad list.size = ${list?.size}")
                // A null or empty list reaches neither callback, so the caller hears nothing for
                // that load.
                if (list != null && list.size > 0) {
                    mTTFeedAd = list[0]
                    gmNativeAdLoadCallback?.onAdLoaded(list)
                }
            }
        })
    }

    /**
     * Same request as load, but the width is the screen width minus DisplayUtil.dip2px(24f); the
     * container is not cleared first, so an old ad stays until the new one renders.
     */
    fun loadAndShow(activity: Activity, flContent:ViewGroup,gmNativeAdLoadCallback: GMNativeAdLoadCallback){
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setImageAcceptedSize(
                ScreenUtils.getScreenWidth(activity) - DisplayUtil.dip2px(24f), 0
            )
            .setExpressViewAcceptedSize(
                ScreenUtils.getScreenWidth(activity) - DisplayUtil.dip2px(24f),
                0f
            ) //期望模板广告view的size
            .setAdCount(1) //请求广告数量为1条
            .build()
        //加载广告
        mTTAdNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, msg: String?) {
                LogUtils.d("GroMoreNativeAd", "onError code = $code msg = $msg")
                gmNativeAdLoadCallback?.onAdLoadedFail(msg)
            }

            override fun onFeedAdLoad(list: List<TTFeedAd>?) {
                LogUtils.d("GroMoreNativeAd", "onFeedAdLoad list.size = ${list?.size}")
                if (list != null && list.size > 0) {
                    mTTFeedAd = list[0]
                    // Rendering is started before onAdLoaded fires, and the view is added only in
                    // onRenderSuccess, so the container can still be empty when the callback runs.
                    showExpressView(mTTFeedAd!!,activity,flContent)
                    gmNativeAdLoadCallback?.onAdLoaded(list)
                }
            }
        })
    }

    /**
     * Also the entry point for an ad obtained through load.
     */
    fun showExpressView(ad:TTFeedAd, activity: Activity,flContent:ViewGroup) {
        ad.setExpressRenderListener(object : MediationExpressRenderListener {
            override fun onAdClick() {
                LogUtils.d("GroMoreNativeAd", "onAdClick")
            }
            override fun onAdShow() {
                LogUtils.d("GroMoreNativeAd", "onAdShow")
            }

            // A render failure is only logged; the container is left unchanged.
            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                LogUtils.d("GroMoreNativeAd", "onRenderFail")
            }
            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                LogUtils.d("GroMoreNativeAd", "onRenderSuccess")
                //设置dislike弹窗，
                ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {
                        LogUtils.d("GroMoreNativeAd", "express dislike 点击show")
                    }
                    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                        LogUtils.d("GroMoreNativeAd", "express 点击 $value")
                        flContent.removeAllViews()
                    }
                    override fun onCancel() {
                        LogUtils.d("GroMoreNativeAd", "express dislike 点击了取消")
                    }
                })
                val adView = ad.adView
                if (null != adView) {
                    // A view can have only one parent and addView throws otherwise, so the ad view
                    // is first detached from any earlier container.
                    if (adView.parent != null) {
                        val viewGroup = adView.parent as ViewGroup
                        viewGroup.removeView(adView)
                    }
                    // Other children are removed so the container holds only this ad.
                    flContent.removeAllViews()
                    flContent.addView(adView)
                    flContent.visibility = View.VISIBLE
                }
            }
        })
        ad.render()
    }

    /**
     * onAdLoaded receives the whole list, though only its first element is kept and shown.
     */
    interface GMNativeAdLoadCallback
    {
        fun onAdLoaded(list: List<TTFeedAd>)
        fun onAdLoadedFail(msg: String?)
    }
}
