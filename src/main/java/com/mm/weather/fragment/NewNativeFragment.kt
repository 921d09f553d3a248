/*
 * Shows a lazily loaded news list for the category code passed in the arguments. onViewCreated
 * reads the code, builds the adapter and RecyclerView, and hands the adapter a callback that runs
 * loadData. loadData fetches articles over XHttp and appends them, or appends a one-item
 * placeholder on error. The scroll listener records the fully visible range, which onPause and
 * onResume pass to the adapter.
 */
package com.mm.weather.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.base.BaseModel
import com.mm.common.base.BasePresenter
import com.mm.common.utils.DisplayUtils
import com.mm.weather.R
import com.mm.weather.adapter.GroupItemDecoration
import com.mm.weather.adapter.NewArticleAdapter
import com.mm.weather.bean.NewsBean
import com.mm.weather.net.IApi
import com.mm.weather.views.LazyFragment
import com.xuexiang.xhttp2.XHttpProxy
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Random

class NewNativeFragment : LazyFragment<BasePresenter<*, *>?, BaseModel?>() {
    var mAdapter: NewArticleAdapter? = null
    private var code: String? = "0"
    /**
     * Set true after a failed request so that loadData may retry even though the placeholder item
     * is present.
     */
    private var isEmpty = false
    /**
     * Both stay -1 until the first scroll event, so the adapter gets -1 for both on an early pause
     * or resume.
     */
    private var firstVisible = -1
    private var lastVisible = -1
    private val random = Random()
    private var adViewWidth = 0
    private var isLoadingAd = false

    override fun getContentViewId(): Int {
        return R.layout.activity_new_native
    }

    /**
     * Fetches only when the adapter exists and is empty, or after an error. An adapter holding
     * real items returns early, and so does a null adapter unless isEmpty is set.
     */
    fun loadData() {
        if (!isEmpty && mAdapter == null) return
        if (!isEmpty && (mAdapter?.itemCount ?: 0) > 0) return
        
        // A null code from arguments missing the "code" key skips the request entirely.
        code?.let { currentCode ->
            XHttpProxy.proxy(IApi::class.java)
                .articleData(currentCode, "12", (Random().nextInt(5) + 1).toString())
                .subscribeWith(object : Observer<NewsBean<MutableList<NewsBean.DataBean>>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(response: NewsBean<MutableList<NewsBean.DataBean>>) {
                        response.data?.let { items ->
                            loading?.visibility = View.GONE
                            isEmpty = false
                            // Each three-image item has a one-in-two chance of being shown with
                            // the single-image layout instead.
                            items.forEach { item ->
                                if (item.imagescount == 3 && random.nextInt(2) == 1) {
                                    item.imagescount = 1
                                }
                            }
                            mAdapter?.addData(items)
                            checkAndLoadAd()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A single item with imagescount -1 marks the failed/empty state
                        val items = ArrayList<NewsBean.DataBean>()
                        val item = NewsBean.DataBean()
                        item.imagescount = -1
                        items.add(item)
                        mAdapter?.addData(items)
                        // Without this flag the placeholder makes itemCount 1, and the second
                        // guard in loadData would block every retry.
                        isEmpty = true
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Detaches the adapter from the RecyclerView before super so the view no longer references the
     * destroyed adapter.
     */
    override fun onDestroy() {
        if (mAdapter != null) {
            mAdapter?.onDestroy()
            mAdapter = null
        }
        if (rootView.findViewById<View?>(R.id.recyclerView) != null) {
            rootView.findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        mAdapter?.onPause(firstVisible, lastVisible)
        super.onPause()
    }

    override fun onResume() {
        mAdapter?.onResume(firstVisible, lastVisible)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            code = it.getString("code")
        }
        
        // For example, a 1080 px wide screen at density 3 gives 1080 − 72 = 1008 px.
        adViewWidth = resources.displayMetrics.widthPixels - DisplayUtils.dp2px(24f)
        // The last lambda lets the adapter start loadData, which is how the first fetch and any
        // retries are started.
        mAdapter = NewArticleAdapter(
            activity,
            adViewWidth,
            {},
            { loadData() }
        )
        val layoutManager = LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        val itemDecoration = GroupItemDecoration()
        rootView.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(itemDecoration)
        rootView.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        
        rootView.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // These are completely visible positions, so either may be -1 when no item
                    // fits fully on screen.
                    firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                    lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (isLoadingAd) return
                }
            }
        )
    }

    fun checkAndLoadAd() {}

    companion object {
        @JvmStatic
        fun newInstance(code: String): NewNativeFragment {
            val fragment = NewNativeFragment()
            val bundle = Bundle()
            bundle.putString("code", code)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun noOp() {
        }
    }
}
