/*
 * Passes each page of search results to SearchActivity.loadData and marks it as the last page when
 * the reported total fits within page × 20, 20 being the page size that is requested. onError and
 * onComplete stop the refresh spinner and turn pull-to-refresh back on, since the load-more
 * handler had turned it off.
 */
package com.mm.weather.activity

import android.annotation.SuppressLint

import com.mm.weather.bean.CpsGoodBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SearchResultObserver(private val activity: SearchActivity) : Observer<CpsGoodBean<CpsGoodBean.Data>> {
    override fun onSubscribe(d: Disposable) {

    }

    @SuppressLint("CheckResult")
    override fun onNext(t: CpsGoodBean<CpsGoodBean.Data>) {
        val mList = t.data.products
        val total = t.data.total.toInt()
        // Example: with total 45, page 2 gives 45 <= 40, which is false, so more pages follow;
        // page 3 gives 45 <= 60, which ends loading.
        activity.loadData(mList,total<=activity.page*20)
    }

    override fun onError(e: Throwable) {
        if (null != activity.mViewBinding.mRefreshLayout) {
            activity.mViewBinding.mRefreshLayout.refreshComplete()
            activity.mViewBinding.mRefreshLayout.setEnabled(true)
        }
        // Load-more is marked as failed, and the empty view is offered if the adapter has no rows.
        activity.mAdapter.loadMoreModule.loadMoreFail()
        activity.setEmptyLayout()
    }

    override fun onComplete() {
        if (null != activity.mViewBinding.mRefreshLayout) {
            activity.mViewBinding.mRefreshLayout.refreshComplete()
            activity.mViewBinding.mRefreshLayout.setEnabled(true)
        }
    }

}
