/*
 * Hosts a drama home widget built by DJXSdk in the fl_container slot, with the same loading flow
 * as the draw feed: onViewCreated registers a bus listener and loads right away when DPSdk reports
 * a successful start, loadOnce passes only its first call to createWidget, and createWidget checks
 * MediaServiceImpl every 100 ms before building the widget. The widget's fragment is attached as a
 * child, so hidden, pause, resume and visibility changes are forwarded to it by hand.
 */
package com.mm.weather.alralin_media

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.dp.DPSdk
import com.mm.weather.R
import drama.DramaHomeListener
import drama.DramaUnlockConfig
import bus.BaseEvent
import bus.EventBus
import event.ContentEvent
import media.StatusBarUtils
import w6.LogUtils

class DrawFragment2 : Fragment() {

    private var djxWidget: IDJXWidget? = null

    /**
     * Set after the first loadOnce call even when createWidget only scheduled a retry, so repeated
     * success events start no second creation.
     */
    private var loaded = false
    // SDK 初始化完成以后才初始化 DJXWidget
    private val eventListener: (BaseEvent) -> Unit = {
        if (it is ContentEvent) {
            // Only successful ContentEvents trigger loading; failures and other events are
            // ignored.
            if (it.success) {
                loadOnce()
            }
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return DrawFragment2()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtils.log("LiveFragment", "DrawFragment2 onCreateView")
        return LayoutInflater.from(context).inflate(R.layout.media_fragment_wrapper, null, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(eventListener)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("DrawFragment", "onHiddenChanged $hidden")
        djxWidget?.let {
            it.fragment?.onHiddenChanged(hidden)
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.log("LiveFragment", "DrawFragment2 onPause")
        djxWidget?.let {
            it.fragment?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.log("LiveFragment", "DrawFragment2 onResume")
        djxWidget?.let {
            it.fragment?.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.log("LiveFragment", "DrawFragment2 onViewCreated")
        val layoutParams = view.findViewById<FrameLayout>(R.id.fl_container).layoutParams as FrameLayout.LayoutParams
        // Assumes fl_container's parent is a FrameLayout; the top margin keeps content below the
        // status bar.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(view.context)

        EventBus.getInstance().register(eventListener)
        // Uses DPSdk's start state to decide on loading right away; otherwise the registered
        // listener triggers it later.
        if (DPSdk.isStartSuccess()) {
            loadOnce()
        }
    }

    fun loadOnce() {
        if (!loaded) {
            createWidget()
            loaded = true
        }
    }

    fun createWidget() {
        //先判断有没有初始化完成，没有初始化完成的话等待100ms再判断
        if (!MediaServiceImpl.getInstance().isDPInited()) {
            // Polls every 100 ms while the view exists; a null view skips the post and ends
            // polling.
            view?.postDelayed({ createWidget() }, 100)
            return
        }

        // The unlock settings are fixed values, wrapped into the home params below.
        val configs = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON, // 解锁方式
            5, // 解锁单集数
            DramaUnlockConfig(2, null) // 解锁配置
        )
        val params = DJXWidgetDramaHomeParams.obtain(configs)// 短剧Config
            .showBackBtn(false)
            .listener(DramaHomeListener(null)) // 事件监听

        // A null result leaves djxWidget null, so the visibility and attach steps below do
        // nothing.
        djxWidget = DJXSdk.factory().createDramaHome(params)

        djxWidget?.getFragment()?.setUserVisibleHint(userVisibleHint)
        djxWidget?.let {
            // Leaves createWidget entirely if this fragment is no longer added, and the widget
            // stays unattached.
            if (!isAdded) return
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_container, it.fragment)
            // Synchronous commit that tolerates saved state, so the widget fragment is in place
            // when the call returns.
            transaction.commitNowAllowingStateLoss()
        }
        djxWidget?.getFragment()?.setUserVisibleHint(userVisibleHint)
        djxWidget?.let {
            if (!isAdded) return
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_container, it.fragment)
            transaction.commitNowAllowingStateLoss()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Forwarded only once the widget exists; before that, createWidget applies the current
        // hint at creation.
        djxWidget?.getFragment()?.setUserVisibleHint(isVisibleToUser)
    }
}
