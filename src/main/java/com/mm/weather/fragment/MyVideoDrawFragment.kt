/*
 * Hosts two embedded feeds, a DP draw video widget and a DJX drama draw widget, which take turns
 * in the single container fl_container, with two text tabs switching between them. onViewCreated
 * registers a bus listener and loads each widget whose SDK has already started. If the DP SDK was
 * not ready, a later successful ContentEvent loads the DP widget. The loaded flags make sure each
 * widget is created at most once. Visibility, hidden, resume and pause calls on this fragment are
 * passed on to whichever widget fragments exist.
 */
package com.mm.weather.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.IDJXWidgetFactory
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.mm.weather.R
import com.alralin.business.media.init.MediaInitHelper
import drama.DramaAdListener
import drama.DramaDetailListener
import drama.DramaUnlockConfig
import bus.BaseEvent
import bus.EventBus
import event.ContentEvent
import media.DPWidgetFactory

class MyVideoDrawFragment : Fragment() {
    /**
     * Null until loadDpWidget creates it; the tab click and forwarding code skip it while it is
     * null.
     */
    var dpWidget: IDPWidget? = null //视频小插件
    var djxWidget: IDJXWidget? = null //短剧小插件
    /**
     * Set to true as soon as loadDpWidget returns, even when that call only queued a delayed
     * retry, so repeated events do not start a second retry chain.
     */
    var dpLoaded = false //视频是否已加载
    var djxLoaded = false //短剧是否已加载
    /**
     * Kept as a single field so that the same object is passed to register in onViewCreated and to
     * unregister in onDestroy.
     */
    private val eventListener: (BaseEvent) -> Unit = EventHandler()

    /**
     * An inner class so that it can call the fragment's private loadDpIfNeeded.
     */
    private inner class EventHandler : (BaseEvent) -> Unit {
        override fun invoke(event: BaseEvent) {
            handleEvent(event)
        }

        private fun handleEvent(e: BaseEvent) {
            // Only a successful ContentEvent does anything, and it loads only the DP widget; the
            // DJX widget is never loaded from here.
            if (e is ContentEvent && e.success) {
                loadDpIfNeeded()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent and attachToRoot false, so no layout params from container
        // are applied to the root view.
        return LayoutInflater.from(context).inflate(R.layout.media_fragment_wrapper_2, null, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewCreated.
        EventBus.getInstance().unregister(eventListener)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d(
            "DrawFragment",
            "setUserVisibleHint $isVisibleToUser"
        )
        // Widgets that have not been created yet are skipped through the safe calls.
        val dpFrag: Fragment? = dpWidget?.fragment
        dpFrag?.userVisibleHint = isVisibleToUser
        val djxFrag: Fragment? = djxWidget?.fragment
        djxFrag?.userVisibleHint = isVisibleToUser
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(
            "DrawFragment",
            "onHiddenChanged $hidden"
        )
        val dpFrag: Fragment? = dpWidget?.fragment
        // Calls the child fragment's callback directly instead of going through a fragment
        // transaction.
        dpFrag?.onHiddenChanged(hidden)
        val djxFrag: Fragment? = djxWidget?.fragment
        djxFrag?.onHiddenChanged(hidden)
    }


    override fun onResume() {
        super.onResume()
        Log.d("DrawFragment", "onResume")
        val dpFrag: Fragment? = dpWidget?.fragment
        dpFrag?.onResume()
        val djxFrag: Fragment? = djxWidget?.fragment
        djxFrag?.onResume()
    }

    override fun onPause() {
        super.onPause()
        Log.d("DrawFragment", "onPause")
        val dpFrag: Fragment? = dpWidget?.fragment
        dpFrag?.onPause()
        val djxFrag: Fragment? = djxWidget?.fragment
        djxFrag?.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the loads so that a later ContentEvent can still bring in the DP
        // widget.
        EventBus.getInstance().register(eventListener)
        // If the DP SDK has not started yet, loading waits for a successful ContentEvent.
        if (DPSdk.isStartSuccess()) {
            loadDpIfNeeded()
        }
        // This is the only place the DJX widget is loaded; if its SDK has not started here,
        // djxWidget stays null and the playlet tab only changes text colours.
        if (DJXSdk.isStartSuccess()) {
            loadDjxIfNeeded()
        }
        // The playlet tab swaps the drama fragment into the container, turns its own label white
        // and dims the video label to white_45_color.
        this.view?.findViewById<View?>(R.id.tx_playlet)?.setOnClickListener {
            if (djxWidget != null) {
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.fl_container, djxWidget!!.fragment)
                // Runs the swap synchronously and does not throw if the state has already been
                // saved.
                transaction.commitNowAllowingStateLoss()
            }
            this.view?.findViewById<TextView?>(R.id.tx_playlet)?.setTextColor(resources.getColor(
                R.color.white))
            this.view?.findViewById<TextView?>(R.id.tx_video)?.setTextColor(resources.getColor(
                R.color.white_45_color))
        }
        // Mirrors the playlet tab: it shows the DP fragment and reverses the two label colours.
        this.view?.findViewById<View?>(R.id.tx_video)?.setOnClickListener {
            if (dpWidget != null) {
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.fl_container, dpWidget!!.fragment)
                transaction.commitNowAllowingStateLoss()
            }
            this.view?.findViewById<TextView?>(R.id.tx_playlet)?.setTextColor(resources.getColor(
                R.color.white_45_color))
            this.view?.findViewById<TextView?>(R.id.tx_video)?.setTextColor(resources.getColor(
                R.color.white))
        }
    }

    /**
     * Stops any second creation, whether it comes from onViewCreated or from a repeated
     * ContentEvent.
     */
    private fun loadDpIfNeeded() {
        if (dpLoaded) {
            return
        }
        loadDpWidget()
        dpLoaded = true
    }

    private fun loadDpWidget() {
        // SDK 尚未初始化完成时稍后重试
        if (!MediaInitHelper.isDPInited) {
            // Retries every 100 ms until MediaInitHelper reports the SDK as ready; when view is
            // null no retry is posted, and the widget is never created because dpLoaded is already
            // true.
            view?.postDelayed({ loadDpWidget() }, 100)
            return
        }
        val factory: DPWidgetFactory = DPWidgetFactory.getInstance()
        val drawParams: DPWidgetDrawParams = DPWidgetDrawParams.obtain()
            .adOffset(0)
            .drawContentType(3)
            .drawChannelType(1)
            .hideFollow(true)
            .hideChannelName(true)
        // The close control is hidden, with no listener attached.
        drawParams.hideClose(true, null)
        drawParams.listener(DrawLogListener())
        dpWidget = factory.createDraw(drawParams)
        val fragment: Fragment? = dpWidget?.fragment
        // Copies this fragment's current visibility hint to the new child so that both start out
        // in agreement.
        fragment?.setUserVisibleHint(userVisibleHint)

        dpWidget?.let {
            // Once created, the DP widget becomes the content shown by default; if the fragment is
            // not added, the widget exists but is not placed in the container.
            if (isAdded) {
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.fl_container, it.fragment)
                transaction.commitNowAllowingStateLoss()
            }
        }
    }

    private fun loadDjxIfNeeded() {
        if (djxLoaded) {
            return
        }
        loadDjxWidget()
        djxLoaded = true
    }

    /**
     * Builds the DJX widget with a common-mode unlock detail config and its listeners. Unlike the
     * DP path, it does not wait for SDK initialisation, does not copy the visibility hint and does
     * not place the fragment, so the drama feed appears only after the playlet tab is tapped.
     */
    private fun loadDjxWidget() {
        val detailConfig: DJXDramaDetailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON, 5,
            DramaUnlockConfig(-1, null)
        )
        // 设置剧集详情页点击接口
        detailConfig.listener(DramaDetailListener(null))
        // 设置广告事件监听
        detailConfig.adListener(DramaAdListener(null))
        val factory: IDJXWidgetFactory = DJXSdk.factory()
        val djxParam: DJXWidgetDrawParams = DJXWidgetDrawParams.obtain()
            .adOffset(0)
            .drawContentType(1)
            .drawChannelType(1)
            // 隐藏频道名称
            .hideChannelName(true)
            // 显示剧集信息
            .hideDramaInfo(false)
            .dramaFree(5)
            .detailConfig(detailConfig)
            .hideClose(true, null)
        // Stored only; the playlet tab click later puts it into the container.
        djxWidget = factory.createDraw(djxParam)
    }


      /**
       * Nested rather than inner, so it holds no reference to the fragment; every callback only
       * writes a log line under the DrawFragment tag and changes no state.
       */
      class DrawLogListener : IDPDrawListener() {
        override fun onDPPageChange(position: Int) {
            Log.d(
                "DrawFragment",
                "onDPPageChange: $position"
            )
        }

        override fun onDPVideoPlay(map: Map<String, Any>) {
            Log.d(
                "DrawFragment",
                "onDPVideoPlay"
            )
        }

        override fun onDPVideoPause(map: Map<String, Any>) {
            Log.d(
                "DrawFragment",
                "onDPVideoPause"
            )
        }

        override fun onDPVideoContinue(map: Map<String, Any>) {
            Log.d(
                "DrawFragment",
                "onDPVideoContinue"
            )
        }

        override fun onDPVideoCompletion(map: Map<String, Any>) {
            Log.d(
                "DrawFragment",
                "onDPVideoCompletion: "
            )
        }

        override fun onDPVideoOver(map: Map<String, Any>) {
            Log.d(
                "DrawFragment",
                "onDPVideoOver"
            )
        }

        override fun onDPClose() {
            Log.d(
                "DrawFragment",
                "onDPClose"
            )
        }

        override fun onDPRequestStart(map: Map<String, Any>?) {
            Log.d(
                "DrawFragment",
                "onDPRequestStart"
            )
        }

        override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
            Log.d(
                "DrawFragment",
                "onDPRequestSuccess"
            )
        }

        override fun onDPRequestFail(
            code: Int,
            msg: String,
            map: Map<String, Any>?
        ) {
            Log.d(
                "DrawFragment",
                "onDPRequestFail"
            )
        }

        override fun onDPRefreshFinish() {
            Log.d(
                "DrawFragment",
                "onDPRefreshFinish"
            )
        }

        override fun onDPClickAvatar(map: Map<String, Any>) {
            Log.d(
                "DrawFragment",
                "onDPClickAvatar"
            )
        }

        override fun onDPClickAuthorName(map: Map<String, Any>) {
            Log.d(
                "DrawFragment",
                "onDPClickAuthorName"
            )
        }

        override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
            Log.d(
                "DrawFragment",
                "onDPClickLike"
            )
        }

        override fun onDPClickComment(map: Map<String, Any>) {
            Log.d(
                "DrawFragment",
                "onDPClickComment"
            )
        }

        override fun onDPClickShare(map: MutableMap<String, Any>?) {
            // The share callback is the only one that also logs its map.
            Log.d(
                "DrawFragment",
                "onDPClickShare $map"
            )
        }

        override fun onChannelTabChange(channel: Int) {
            Log.d(
                "DrawFragment",
                "onChannelTabChange, is $channel"
            )
        }
    }

    companion object
}
