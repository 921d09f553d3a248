/*
 * A product search screen with a text field, a history of past queries shown as tags and kept in
 * ACache, and a one-column list of paged results. A search from the Enter key, a tag tap or
 * onCancel goes through doSearch, which records the query, stores it in keyword and triggers the
 * refresh layout. Refreshing resets page to 1 and calls the LoadMoreListener, whose goodsList2
 * request reports through SearchResultObserver back into loadData; reaching the list end calls the
 * same listener for the next page. Tapping a result requests its link through ProductLinkObserver
 * while loadingDialog is shown.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.HandlerCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mm.common.utils.ACache
import com.mm.common.utils.BarUtils
import com.mm.weather.R
import com.mm.weather.adapter.SearchListAdapter
import com.mm.weather.bean.CpsGoodBean
import com.mm.weather.databinding.ActivitySearchBinding
import com.mm.weather.listener.LoadMoreListener
import com.mm.weather.listener.SimpleTextWatcher
import com.mm.weather.net.IApi
import com.mm.weather.utils.DisplayUtil
import com.mm.weather.utils.GsonUtil
import com.mm.weather.utils.SoftKeyBoardListener
import com.mm.weather.utils.SoftKeyboardUtil
import com.mm.weather.utils.StatusBarUtil
import com.mm.weather.views.StaggerGridItemDecoration
import com.mm.weather.views.TransitDialog
import com.xuexiang.xhttp2.XHttpProxy
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import me.dkzwm.widget.srl.RefreshingListenerAdapter

class SearchActivity : BaseActivity() {
    /**
     * Created on the first item tap and reused after that; ProductLinkObserver needs it to be
     * non-null.
     */
    var loadingDialog: TransitDialog? = null
    lateinit var mViewBinding: ActivitySearchBinding
    val mAdapter = SearchListAdapter(arrayListOf()).apply {
        // Sends the tapped product's detail_url and ext to /product/link and shows the dialog
        // first, so the observer can hide it on success or on error.
        setOnItemClickListener { _, _, position ->
            val url = data[position].detail_url
            val ext = data[position].ext
            if (this@SearchActivity.loadingDialog == null) {
                this@SearchActivity.loadingDialog = TransitDialog(this@SearchActivity)
            }
            this@SearchActivity.loadingDialog!!.showDialog()
            XHttpProxy.proxy(IApi::class.java).productLink("/product/link", url, ext, "1,3").subscribeWith(ProductLinkObserver(this@SearchActivity))
        }
    }
    /**
     * The 1-based page that the next request asks for; refreshData resets it to 1 and loadData
     * advances it only after a page that is not the last.
     */
    var page = 1
    private var isLoadMore = false
    /**
     * Set only in doSearch, so load-more pages keep the query of the last search even if the field
     * has been edited since.
     */
    var keyword = ""
    /**
     * Bound to the looper of the thread that constructs the activity, and used for the delayed
     * restart in autoRefresh.
     */
    var mHandler = Handler(Looper.myLooper()!!)
    val aACache by lazy { ACache.get(this) }
    /**
     * History is stored as a JSON string list under the class's canonical name, and addToList and
     * the delete button write to the same key; it is loaded lazily, on first use.
     */
    val mHotList by lazy { GsonUtil.GsonToList(aACache.getAsString(SearchActivity::class.java.canonicalName),String::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, true, true)
        init()
    }

    fun init() {
        // The status bar is made transparent in onCreate, so the top view is pushed down by its
        // height.
        val statusBarHeight: Int = BarUtils.getStatusBarHeight(this)
        val params: LinearLayout.LayoutParams = mViewBinding.topView.layoutParams as LinearLayout.LayoutParams
        params.topMargin = statusBarHeight
        mViewBinding.topView.layoutParams = params
        // Focus is requested after the first layout pass, and the keyboard is shown 200 ms later
        // on the main looper.
        mViewBinding.etSearch.post {
            mViewBinding.etSearch.requestFocus()
            mViewBinding.etSearch.isFocusable = true
            mViewBinding.etSearch.isFocusableInTouchMode = true
        }
        HandlerCompat.postDelayed(Handler(Looper.getMainLooper()), { SoftKeyboardUtil.showSoftInput(mViewBinding.etSearch) },0,200);
        val layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        mViewBinding.mRecyclerView.layoutManager = layoutManager
        mViewBinding.mRecyclerView.addItemDecoration(StaggerGridItemDecoration(1, DisplayUtil.dip2px(10f)))
        mViewBinding.mRecyclerView.adapter = mAdapter
        // The history section is shown only when stored queries exist.
        if (mHotList.isNotEmpty()) {
            mViewBinding.searchHistory.visibility = View.VISIBLE
        }
        initListener()
        // One listener serves both pull-to-refresh and load-more, and page decides which page is
        // fetched; the page size "20" must match the last-page check in SearchResultObserver.
        initRefreshLoadAdatper(object : LoadMoreListener {
            override fun onRefreshLoadMoreRequested() {
                XHttpProxy.proxy(IApi::class.java).goodsList2("/product/search", page.toString(), "20", keyword)
                    .subscribeWith(SearchResultObserver(this@SearchActivity))
            }
        })
    }

    fun initListener() {
        // The tag adapter wraps mHotList itself, so changes made in place followed by
        // flowHot.onChanged redraw the tags.
        val maKo:TagAdapter<String> = object : TagAdapter<String>(mHotList) {
            override fun getView(parent: FlowLayout, position: Int, item: String): View {
                val tv = layoutInflater.inflate(R.layout.flowlayout_search, mViewBinding.flowHot, false) as TextView
                tv.text = item
                return tv
            }
        }
        mViewBinding.flowHot.adapter = maKo
        mViewBinding.flowHot.setOnTagClickListener { _, position, _ ->
            mViewBinding.etSearch.setText(mHotList[position])
            doSearch()
            true
        }
        mViewBinding.etSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                doSearch()
                return@setOnKeyListener true
            }
            false
        }
        mViewBinding.etSearch.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // When the field is emptied, the results are hidden and the history view returns;
                // non-empty text only shows the clear button.
                if(TextUtils.isEmpty(s.toString())){
                    mViewBinding.btnCancel.text = "搜索"
                    mViewBinding.btnClear.visibility = View.INVISIBLE
                }else{
                    mViewBinding.btnClear.visibility = View.VISIBLE
                }
                if (TextUtils.isEmpty(s.toString())) {
                    mViewBinding.mRefreshLayout.visibility = View.GONE
                    mViewBinding.mNestedScrollView.visibility = View.VISIBLE
                }
            }
        })
        mViewBinding.btnClear.setOnClickListener {
            mViewBinding.etSearch.setText("")
            mViewBinding.etSearch.requestFocus()
        }
        mViewBinding.deleteBtn.setOnClickListener {
            // The empty list is written back to the cache so the history stays cleared on the next
            // launch.
            mHotList.clear()
            aACache.put(SearchActivity::class.java.canonicalName, GsonUtil.GsonString(mHotList))
            mViewBinding.flowHot.onChanged()
            mViewBinding.searchHistory.visibility = View.INVISIBLE
        }

        SoftKeyBoardListener(this).setListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {

            }
            override fun keyBoardHide(height: Int) {
                mViewBinding.btnCancel.text = "搜索"
            }
        })
    }

    fun initRefreshLoadAdatper(requestLoadMoreListener: LoadMoreListener) {
        isLoadMore = true
        // Pull-to-refresh is turned off while a page loads, and SearchResultObserver turns it back
        // on in onComplete and onError.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewBinding.mRefreshLayout.isEnabled = false
            requestLoadMoreListener.onRefreshLoadMoreRequested()
        }
        mViewBinding.mRefreshLayout.setOnRefreshListener(object : RefreshingListenerAdapter() {
            override fun onRefreshing() {
                refreshData(requestLoadMoreListener)
            }
        })
        mViewBinding.mRefreshLayout.materialStyle()
        mViewBinding.mRefreshLayout.setEnableOverScroll(false)
    }

    private fun doSearch() {
        // The list is cleared and keyword is set before autoRefresh, because the request reads
        // keyword; an empty query still searches, but it is not added to the history.
        mAdapter.clearData()
        var searchContent = mViewBinding.etSearch.text.toString()
        if (TextUtils.isEmpty(searchContent)) {
            searchContent = ""
            mViewBinding.etSearch.setText("")
        }
        addToList(searchContent)
        keyword = searchContent
        autoRefresh()
        mViewBinding.mRefreshLayout.visibility = View.VISIBLE
        mViewBinding.mNestedScrollView.visibility = View.GONE
        SoftKeyboardUtil.hideSoftInput(mViewBinding.etSearch)
        mViewBinding.etSearch.clearFocus()
    }

    private fun addToList(searchContent: String) {
        // The query is trimmed, and any earlier copies are removed before it is put at the front,
        // so each query appears once. Example: history [b, a] with a search for " a " becomes [a,
        // b].
        val searchContent = searchContent.trim().toString()
        if (searchContent.isEmpty()) {
            return
        }
        val it = mHotList.iterator()
        while (it.hasNext()) {
            val tmp = it.next()
            if (tmp == searchContent) {
                it.remove()
            }
        }
        mHotList.add(0, searchContent)
        aACache.put(SearchActivity::class.java.canonicalName, GsonUtil.GsonString(mHotList))
        mViewBinding.flowHot.onChanged()
        mViewBinding.searchHistory.visibility = View.VISIBLE
    }

    fun refreshData(requestLoadMoreListener: LoadMoreListener?) {
        page = 1
        // Load-more is turned off during a refresh so that no end-of-list request runs alongside
        // the first-page request.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        requestLoadMoreListener?.onRefreshLoadMoreRequested()
    }

    fun loadData(mList: List<CpsGoodBean.ProductsDTO>, isLast: Boolean) {
        // Page 1 replaces the list and later pages append to it. Example: with total 45, pages 1
        // and 2 call loadMoreComplete and move page to 2 and then 3, and page 3 calls loadMoreEnd
        // and leaves page at 3.
        if(!isLast){
            if (page == 1) {
                mAdapter.setList(mList)
            } else {
                mAdapter.addData(mList)
            }
            mAdapter.loadMoreModule.loadMoreComplete()

            page++
        }else{
            if (page == 1) {
                mAdapter.setList(mList)
            } else {
                mAdapter.addData(mList)
            }
            mAdapter.loadMoreModule.loadMoreEnd()
        }
        // Once the adapter has no rows after this response, the empty view is installed.
        if (mAdapter.data.isNullOrEmpty()) {
            setEmptyLayout()
        }
    }

    fun setEmptyLayout() {
        // The empty view's button retries the search through autoRefresh.
        if (mAdapter.isUseEmpty) {
            val view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
            view.findViewById<View>(R.id.btn).setOnClickListener { autoRefresh() }
            mAdapter.setEmptyView(view)
        }
    }

    fun autoRefresh() {
        if (null != mViewBinding.mRefreshLayout) {
            // A refresh already in progress is finished and restarted 500 ms later, so a new
            // search starts a new refresh cycle instead of joining the running one.
            if (mViewBinding.mRefreshLayout.isRefreshing) {
                mViewBinding.mRefreshLayout.refreshComplete()
                mHandler.postDelayed({ mViewBinding.mRefreshLayout.autoRefresh() }, 500)
                return
            }
            mViewBinding.mRefreshLayout.autoRefresh()
        }
    }

    fun onCancel(v:View) {
        doSearch()
    }

    fun onBack(v:View){
        finish()
    }

    companion object {
        /**
         * Does nothing when context is null.
         */
        fun start(context: Context?) {
            context?:return
            val starter = Intent(context, SearchActivity::class.java)
            context.startActivity(starter)
        }
    }

}
