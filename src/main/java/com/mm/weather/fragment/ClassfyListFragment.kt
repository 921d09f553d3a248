/*
 * Shows a single-column list of products for the category passed in the arguments, loaded from a
 * search endpoint 20 at a time. Pull-to-refresh and the adapter's load-more both end in
 * handleRefreshLoadMoreRequested, which asks for the current page; loadData then replaces or
 * appends the results and advances page. A refresh resets page and lasPage from refreshPage and
 * turns off load-more, while a load-more turns off pull-to-refresh until its request ends. Tapping
 * an item fetches a deep link and opens it in an external app, with a loading dialog shown
 * meanwhile.
 */
package com.mm.weather.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.mm.base.base.BaseApplication
import com.mm.common.base.BaseModel
import com.mm.common.base.BasePresenter
import com.mm.common.utils.DisplayUtils
import com.mm.common.utils.ToastUitl
import com.mm.weather.R
import com.mm.weather.adapter.ClassfyListAdapter
import com.mm.weather.bean.CpsGoodBean
import com.mm.weather.bean.CpsLinkBean
import com.mm.weather.databinding.FragmentClassfyListBinding
import com.mm.weather.listener.LoadMoreListener
import com.mm.weather.net.IApi
import com.mm.weather.views.BaseFragment
import com.mm.weather.views.GridItemDecoration
import com.mm.weather.views.TransitDialog
import com.xuexiang.xhttp2.XHttpProxy
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import me.dkzwm.widget.srl.RefreshingListenerAdapter

private const val ARG_PARAM = "param"

class ClassfyListFragment : BaseFragment<BasePresenter<*, *>, BaseModel?>() {

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var  mViewBinding: FragmentClassfyListBinding

    /**
     * Next page number to request; it is incremented only after a page that is not the last.
     */
    var page = 1
    /**
     * searchType and orderType go straight into the search request and are replaced by
     * refreshData(String, String).
     */
    var searchType = "0"
    var orderType = "0"
    /**
     * Created on the first item click and reused after that.
     */
    var loadingDialog: TransitDialog? = null


    private var isLoadMore = false

    @SuppressLint("CheckResult")
    private val mAdapter = ClassfyListAdapter(ArrayList<CpsGoodBean.ProductsDTO>()).apply {
        setOnItemClickListener { _, _, position -> handleItemClick(this, position) }
    }

    fun handleItemClick(adapter: ClassfyListAdapter, position: Int) {
        val url = adapter.data[position].detail_url
        val ext = adapter.data[position].ext
        // When no activity is attached and no dialog exists yet, no dialog is shown, but the link
        // request still runs.
        if (activity != null && loadingDialog == null) {
            loadingDialog = TransitDialog(activity)
        }
        loadingDialog?.showDialog()
        XHttpProxy.proxy(IApi::class.java)
            .productLink("/product/link", url, ext, "1,3")
            .subscribeWith(object : Observer<CpsLinkBean<CpsLinkBean.Data>> {
                override fun onComplete() {
                }

                // A failure only hides the dialog; the user gets no message.
                override fun onError(throwable: Throwable) {
                    loadingDialog?.hideDialog()
                }

                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(cpsLinkBean: CpsLinkBean<CpsLinkBean.Data>) {
                    loadingDialog?.hideDialog()
                    val link = cpsLinkBean.data.dy_deeplink
                    // Links without this marker are dropped silently, since the dialog was already
                    // hidden above.
                    if (link.contains("snssdk1128")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data = Uri.parse(link)
                        // Resolving the intent first avoids ActivityNotFoundException when no
                        // installed app handles the link; otherwise a toast is shown.
                        if (activity?.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            activity?.startActivity(intent)
                        } else {
                            ToastUitl.showShort("请安装抖音")
                        }
                    }
                }
            })
    }

    /**
     * The handler is bound to the looper of the thread that constructs the fragment; the !! throws
     * if that thread has no looper.
     */
    var mHandler = Handler(Looper.myLooper()!!)

    /**
     * The page a refresh starts from; refreshData toggles it.
     */
    var refreshPage = 1

    /**
     * The page the latest refresh started from; loadData compares page with it to choose between
     * replacing and appending.
     */
    var lasPage = 1

    /**
     * When a refresh is already running, it is closed first and a new one starts 500 ms later.
     */
    fun autoRefresh(){
        if(mViewBinding.mRefreshLayout != null){
            if (mViewBinding.mRefreshLayout.isRefreshing) {
                mViewBinding.mRefreshLayout.refreshComplete()
                mHandler.postDelayed({ mViewBinding.mRefreshLayout.autoRefresh() }, 500)
            } else {
                mViewBinding.mRefreshLayout.autoRefresh()
            }
        }
    }

    /**
     * Returns the application context, so the empty view inflated in setEmptyLayout takes the
     * application theme.
     */
    override fun getContext(): Context {
        return BaseApplication.getContext()
    }

    override fun getLayoutResource(): View {
        return mViewBinding.root
    }

    override fun initPresenter() {
    }

    override fun initView() {
        mViewBinding.mRecyclerView.layoutManager = GridLayoutManager(activity, 1)
        mViewBinding.mRecyclerView.addItemDecoration(GridItemDecoration(DisplayUtils.dp2px(3f), GridItemDecoration.SpaceMode.Between))
        mViewBinding.mRecyclerView.adapter = mAdapter

        // One listener serves both refresh and load-more; setRefreshLoadAdatper also starts the
        // first refresh.
        setRefreshLoadAdatper(LoadMoreListener { handleRefreshLoadMoreRequested() })
    }

    fun handleRefreshLoadMoreRequested() {
        // The page size "20" must match the 20 in the last-page check in onNext; requireArguments
        // throws if the fragment was not built with newInstance.
        XHttpProxy.proxy(IApi::class.java)
            .goodsList(
                "/product/search",
                page.toString(),
                "20",
                requireArguments().getInt(ARG_PARAM).toString(),
                searchType,
                orderType
            )
            .subscribeWith(object : Observer<CpsGoodBean<CpsGoodBean.Data>> {
                // Turns pull-to-refresh back on after handleLoadMore turned it off.
                override fun onComplete() {
                    if (mViewBinding.mRefreshLayout != null) {
                        mViewBinding.mRefreshLayout.refreshComplete()
                        mViewBinding.mRefreshLayout.isEnabled = true
                    }
                }

                override fun onError(throwable: Throwable) {
                    if (mViewBinding.mRefreshLayout != null) {
                        mViewBinding.mRefreshLayout.refreshComplete()
                        mViewBinding.mRefreshLayout.isEnabled = true
                    }
                    mAdapter.loadMoreModule.loadMoreFail()
                    setEmptyLayout()
                }

                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(cpsGoodBean: CpsGoodBean<CpsGoodBean.Data>) {
                    // 20 items per page; the last page is reached once the total fits into the loaded pages
                    loadData(cpsGoodBean.data.products, cpsGoodBean.data.total.toInt() <= page * 20)
                }
            })
    }

    /**
     * Example: after a refresh from page 1 with total 50, page 1 gives 50 <= 20 false, so setList
     * and page becomes 2; page 2 differs from lasPage, so addData and page becomes 3; page 3 gives
     * 50 <= 60, so addData and loadMoreEnd.
     */
    fun loadData(mList: List<CpsGoodBean.ProductsDTO>, isLast: Boolean) {
        //不是最后一页
        if (!isLast) {
            if (page == lasPage) {
                mAdapter.setList(mList)
            } else {
                mAdapter.addData(mList)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            // On the last page, page stays where it is, so a later load-more would request the
            // same page again.
            ++page
        } else {
            // A refresh from page 2 past the last product keeps the list it has.
            if (page == lasPage && (page == 1 || mList.isNotEmpty())) {
                // A refresh whose result is already the last page replaces the list and ends
                // load-more.
                mAdapter.setList(mList)
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.addData(mList)
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        // The empty view is set only when the adapter holds no items after the update.
        if(mAdapter.data.isNullOrEmpty()){
            setEmptyLayout()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before super.onCreateView so that getLayoutResource has a root to return.
        mViewBinding = FragmentClassfyListBinding.inflate(layoutInflater);
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * autoRefresh fires onRefreshing, which calls refreshData(listener) with these new filters.
     */
    fun refreshData(searchType: String, orderType: String) {
        this.searchType = searchType
        this.orderType = orderType
        mViewBinding.mRefreshLayout.autoRefresh()
    }

    /**
     * Only when the adapter uses an empty view; its retry button calls autoRefresh.
     */
    fun setEmptyLayout() {
        if (mAdapter.isUseEmpty){
            val view = LayoutInflater.from(context).inflate(R.layout.layout_empty,null)
            view.findViewById<View>(R.id.btn).setOnClickListener { autoRefresh() }
            mAdapter.setEmptyView(view)
        }
    }

    fun setRefreshLoadAdatper(requestLoadMoreListener: LoadMoreListener) {
        isLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener { handleLoadMore(requestLoadMoreListener) }
        // Refreshes go to refreshData and load-more goes to handleLoadMore; the autoRefresh at the
        // end loads the first page once the view is set up.
        mViewBinding.mRefreshLayout.setOnRefreshListener(object : RefreshingListenerAdapter() {
            override fun onRefreshing() {
                refreshData(requestLoadMoreListener)
            }
        })
        mViewBinding.mRefreshLayout.materialStyle()
        mViewBinding.mRefreshLayout.setEnableOverScroll(false)
        mViewBinding.mRefreshLayout.autoRefresh()
    }




    fun handleLoadMore(requestLoadMoreListener: LoadMoreListener) {
        // Blocks pull-to-refresh while a load-more request runs; onComplete and onError turn it
        // back on.
        mViewBinding.mRefreshLayout.isEnabled = false
        requestLoadMoreListener.onRefreshLoadMoreRequested()
    }

    fun refreshData(requestLoadMoreListener: LoadMoreListener?) {
            // Example: the first refresh sets page and lasPage to 1 and refreshPage to 2; the next
            // sets them to 2 and refreshPage back to 1.
            page = refreshPage
            lasPage = refreshPage
            // alternate the start page between 1 and 2 on each refresh
            if (refreshPage == 1) {
                refreshPage = 2
            } else if (refreshPage == 2) {
                refreshPage = 1
            }
        // Load-more stays off while the refresh request runs.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        requestLoadMoreListener?.onRefreshLoadMoreRequested()
    }

    companion object {
        /**
         * The int is stored under ARG_PARAM and sent as the category argument of every search
         * request.
         */
        @JvmStatic
        fun newInstance(param: Int) =
            ClassfyListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM, param)
                }
            }

        @JvmStatic
        fun newInstance(param: Int, backgroundColor: Int) =
            ClassfyListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM, param)
                }
            }

    }
}
