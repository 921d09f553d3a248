/*
 * Hosts an immersive video feed widget from DPSdk inside a child fragment slot. Creation waits for
 * the SDK: onViewCreated registers a bus listener and also loads right away if DPSdk reports a
 * successful start, and both paths go through loadOnce, which lets only its first call reach
 * createWidget. createWidget then checks MediaServiceImpl every 100 ms until it reports readiness,
 * builds the widget, and swaps the widget's fragment into fl_container. Because the widget lives
 * as a child fragment, hidden, pause, resume and visibility changes are forwarded to it by hand,
 * and back presses are decided from the widget's state.
 */
package com.mm.weather.alralin_media

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.mm.weather.R
import bus.BaseEvent
import bus.EventBus
import event.ContentEvent
import media.DPWidgetFactory
import media.StatusBarUtils
import w6.LogUtils

class DrawFragment : Fragment() {

    /**
     * Stays null until createWidget runs with the SDK ready; every forwarder uses a safe call, so
     * lifecycle calls before that do nothing.
     */
    private var dpWidget: IDPWidget? = null

    /**
     * Set by loadOnce after its first call to createWidget, even when that call only scheduled a
     * retry, so a later success event or the onViewCreated check cannot start a second creation.
     */
    private var loaded = false
    // SDK 初始化完成以后才初始化 DPWidget
    private val eventListener: (BaseEvent) -> Unit = {
        if (it is ContentEvent) {
            // Failed ContentEvents and other event types are ignored, and loading then waits for a
            // later successful event.
            if (it.success) {
                loadOnce()
            }
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return DrawFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtils.log("LiveFragment", "DrawFragment onCreateView")
        // Inflated with no parent, so the layout_ attributes on the layout's root element are not
        // applied.
        return LayoutInflater.from(context).inflate(R.layout.media_fragment_wrapper, null, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewCreated; the listener is removed only when the
        // fragment itself is destroyed.
        EventBus.getInstance().unregister(eventListener)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("DrawFragment", "onHiddenChanged $hidden")
        dpWidget?.let {
            // The widget fragment is a child of this one, so hide and show are passed on
            // explicitly; before createWidget has run nothing is forwarded.
            it.fragment?.onHiddenChanged(hidden)
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("DrawFragment", "onPause")
        dpWidget?.let {
            // Passed on so the widget fragment sees the pause together with its host.
            it.fragment?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.log("LiveFragment", "DrawFragment onResume")
        dpWidget?.let {
            it.fragment?.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.log("LiveFragment", "DrawFragment onViewCreated")
        // The cast assumes fl_container sits inside a FrameLayout; the top margin equal to the
        // status bar height keeps the feed from drawing under the status bar.
        val layoutParams = view.findViewById<FrameLayout>(R.id.fl_container).layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(view.context)

        EventBus.getInstance().register(eventListener)
        // Covers the case where the SDK started before this view existed and the bus event may
        // already have fired; otherwise the registered listener triggers loading later.
        if (DPSdk.isStartSuccess()) {
            loadOnce()
        }
    }

    /**
     * 返回键是否处理
     */
    fun handleBackPress(): Boolean {
        // When the widget reports it can go back itself, false is returned, telling the caller
        // this fragment did not consume the press.
        if (dpWidget?.canBackPress() == true) {
            return false
        }
        dpWidget?.let {
            // With a widget present that cannot go back, the press is consumed by popping this
            // fragment's own child back stack; with no widget the method returns false.
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }

    fun loadOnce() {
        if (!loaded) {
            createWidget()
            loaded = true
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d("DrawFragment", "setUserVisibleHint $isVisibleToUser")
        dpWidget?.let {
            it.fragment?.setUserVisibleHint(isVisibleToUser)
        }
    }

    fun createWidget() {
        //先判断有没有初始化完成，没有初始化完成的话等待100ms再判断
        if (!MediaServiceImpl.getInstance().isDPInited()) {
            // Re-posts itself on the view every 100 ms until MediaServiceImpl reports readiness;
            // if the view is gone, the safe call skips the post and polling stops.
            view?.postDelayed({ createWidget() }, 100)
            return
        }

        // These parameters are fixed for every creation, and the listener only logs callbacks.
        val param = DPWidgetDrawParams.obtain()
            .adOffset(0) // 广告偏移
            .drawContentType(3) // 沉浸模式支持的内容类型
            .hideClose(true, null) // 隐藏顶部关闭按钮
            .listener(DrawListener()) // widget监听

        dpWidget = DPWidgetFactory.getInstance().createDraw(param)

        // Copies this fragment's current visibility hint onto the new widget fragment, since
        // setUserVisibleHint calls made before creation had nothing to forward to.
        dpWidget?.fragment?.setUserVisibleHint(userVisibleHint)

        dpWidget?.let {
            // The return leaves createWidget itself because let is inline; if this fragment is
            // detached, the widget is kept but its fragment is never attached.
            if (!isAdded) return
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_container, it.fragment)
            // Commits synchronously and tolerates a state already saved, so the widget is in place
            // when this returns and a call after onSaveInstanceState does not throw.
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * Receives the widget's playback, request, page and click callbacks and only writes each one
     * to the debug log, touching no fragment state.
     */
    private class DrawListener : IDPDrawListener() {

        ///沉浸式视频 回调监听 begin
        //视频开始播放
        override fun onDPVideoPlay(map: Map<String, Any>) {
            Log.d("DrawFragment", "onDPVideoPlay")
        }

        //视频播放停止
        override fun onDPVideoPause(map: Map<String, Any>) {
            Log.d("DrawFragment", "onDPVideoPause")
        }

        //视频继续播放
        override fun onDPVideoContinue(map: Map<String, Any>) {
            Log.d("DrawFragment", "onDPVideoContinue")
        }

        //视频播放结束
        override fun onDPVideoOver(map: Map<String, Any>) {
            Log.d("DrawFragment", "onDPVideoOver")
        }

        //视频自然完播
        override fun onDPVideoCompletion(map: Map<String, Any>) {
            Log.d("DrawFragment", "onDPVideoCompletion: " )
        }
        ///沉浸式视频回调监听 end

        //分享
        override fun onDPClickShare(map: MutableMap<String, Any>?) {
            Log.d("DrawFragment", "onDPClickShare $map")
        }

        //视频列表页接口请求
        override fun onDPRequestStart(map: Map<String, Any>?) {
            Log.d("DrawFragment", "onDPRequestStart")
        }

        override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
            Log.d("DrawFragment", "onDPRequestSuccess")
        }

        override fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any>?) {
            // Only the callback name is logged; code and msg are dropped.
            Log.d("DrawFragment", "onDPRequestFail")
        }

        //沉浸式关闭回调
        override fun onDPClose() {
            Log.d("DrawFragment", "onDPClose")
        }

        //沉浸式下拉刷新完成回调
        override fun onDPRefreshFinish() {
            Log.d("DrawFragment", "onDPRefreshFinish")
        }

        //沉浸式视频切换回调
        override fun onDPPageChange(position: Int) {
            Log.d("DrawFragment", "onDPPageChange: $position")
        }

        override fun onDPClickComment(map: Map<String, Any>) {
            Log.d("DrawFragment", "onDPClickComment")
        }

        override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
            Log.d("DrawFragment", "onDPClickLike")
        }

        override fun onDPClickAvatar(map: Map<String, Any>) {
            Log.d("DrawFragment", "onDPClickAvatar")
        }

        override fun onDPClickAuthorName(map: Map<String, Any>) {
            Log.d("DrawFragment", "onDPClickAuthorName")
        }
    }
}
