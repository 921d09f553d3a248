/*
 * Hosts a CpuAdView content feed for a channel passed through the arguments built by newInstance.
 * showCpuWebPage builds the request with a user id that persists across launches, destroys any
 * earlier view, and adds a new view centred in parent_block. The view's status listener hides the
 * loading view and shows or hides the error layout. The retry button shows the loading view and
 * calls showCpuWebPage again, since that method only proceeds while loading is not GONE.
 */
package com.mm.weather.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam
import com.baidu.mobads.sdk.api.CpuAdView
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.mm.common.base.BaseModel
import com.mm.common.base.BasePresenter
import com.mm.common.utils.LogUtils
import com.mm.common.utils.Misc
import com.mm.common.utils.ToastUitl
import com.mm.weather.R
import com.mm.weather.utils.SharedPreferencesUtils
import com.mm.weather.views.LazyFragment

import java.util.UUID

class NewFragment : LazyFragment<BasePresenter<*, *>, BaseModel>() {
    /**
     * This view's visibility also gates reloading: showCpuWebPage does nothing while it is GONE.
     */
    var loadingView: View? = null
    private var mChannel = 0
    private var mCpuView: CpuAdView? = null
    private val mDefaultCpuLpFontSize = CpuLpFontSize.REGULAR

    override fun getContentViewId(): Int {
        return R.layout.fragment_new
    }

    override fun initView() {
        loadingView = rootView.findViewById(R.id.loading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to channel 0 when no arguments were set.
        mChannel = getArguments()?.getInt("channel") ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the feed view when the fragment is destroyed.
        if (mCpuView != null) {
            mCpuView!!.onDestroy()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView.findViewById<View>(R.id.try_bt).setOnClickListener { onRetryClick(this, it) }
    }

    fun showCpuWebPage() {
        // A null loading view does not block the load; only a GONE one does.
        if (loadingView != null && loadingView!!.visibility == View.GONE) {
            return
        }
        // On first use, a 16-character id is made from the first half of a dashless 32-hex-digit
        // UUID and stored, so later requests send the same id.
        var outterId: String = SharedPreferencesUtils.getInstance().getString("OUTER_ID")
        if (TextUtils.isEmpty(outterId)) {
            outterId = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
            SharedPreferencesUtils.getInstance().putString("OUTER_ID", outterId)
        }
        val param = CPUWebAdRequestParam.Builder()
                .setLpFontSize(mDefaultCpuLpFontSize)
                .setLpDarkMode(false)
                .setCustomUserId(outterId)
                .build()
        if (mActivity != null) {
            // The old view is destroyed and detached first, so parent_block holds at most one feed
            // view.
            mCpuView?.let {
                it.onDestroy()
                (it.parent as? ViewGroup)?.removeView(it)
            }
            mCpuView = CpuAdView(mActivity, "YOUR_BAIDU_APP_ID", mChannel, param, object : CpuAdView.CpuAdViewInternalStatusListener {
                // A load failure shows the error layout with the retry button and hides the
                // loading view.
                override fun loadDataError(msg: String) {
                    rootView.findViewById<View>(R.id.load_error_layout).visibility = View.VISIBLE
                    if (loadingView != null) {
                        loadingView!!.visibility = View.GONE
                    }
                }

                override fun onAdClick() {}
                // A successful impression hides both the error layout and the loading view, which
                // blocks further reloads until retry.
                override fun onAdImpression(impressionAdNums: String) {
                    LogUtils.println("onAdImpression: impressionAdNums $impressionAdNums")
                    rootView.findViewById<View>(R.id.load_error_layout).visibility = View.GONE
                    if (loadingView != null) {
                        loadingView!!.visibility = View.GONE
                    }
                }

                override fun onContentClick() {}
                override fun onContentImpression(impressionContentNums: String) {
                    if (loadingView != null) {
                        loadingView!!.visibility = View.GONE
                    }
                }

                override fun onLpContentStatus(status: Map<String, Any>?) {}
                override fun onExitLp() {}
            })
            // Data is requested before the view is attached to the layout.
            mCpuView!!.requestData()
            val parentView = rootView.findViewById<View>(R.id.parent_block) as RelativeLayout
            val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            parentView.addView(mCpuView, params)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(channel: Int): NewFragment {
            val fragment = NewFragment()
            val args = Bundle()
            args.putInt("channel", channel)
            fragment.setArguments(args)
            return fragment
        }

        @JvmStatic
        fun onRetryClick(fragment: NewFragment, v: View) {
            // Without a connection, a toast is shown but the reload still goes ahead.
            if (!Misc.hasConnection(fragment.context)) {
                ToastUitl.showShort("当前网络不可用，请检查网络设置")
            }
            if (fragment.loadingView != null) {
                fragment.loadingView!!.visibility = View.VISIBLE
            }
            fragment.showCpuWebPage()
        }
    }
}
