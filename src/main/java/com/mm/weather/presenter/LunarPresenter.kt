package com.mm.weather.presenter

import com.mm.common.utils.MD5Util
import com.mm.weather.bean.FoJieRiBean
import com.mm.weather.bean.HealthTipBean
import com.mm.weather.bean.LunarNewsBean
import com.mm.weather.contract.LunarContract
import com.mm.weather.model.MonthBean
import com.mm.weather.net.IApi
import com.nlf.calendar.Solar
import com.xuexiang.xhttp2.XHttpProxy
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LunarPresenter : LunarContract.Presenter() {
    companion object {
        /**
         * The three almanac news sections, shown in this order.
         */
        val NEWS_TYPE_IDS = arrayOf("10094", "10093", "10095")
    }

    /**
     * The month whose data was last requested, as year * 100 + month, so a day picked in the same
     * month does not fetch it again.
     */
    private var requestedMonth = -1

    private fun sign(): String {
        // Same token as HealthPresenter.getRumor: the MD5 of the first 8 digits of the seconds
        // timestamp.
        return MD5Util.encode((System.currentTimeMillis() / 1000).toString().substring(0, 8))
    }

    override fun getLunarNews() {
        val sign = sign()
        val requests = NEWS_TYPE_IDS.map {
            XHttpProxy.proxy(IApi::class.java).getLunarNews(it, "1", "4", sign)
                .onErrorResumeNext(Observable.empty())
        }
        val news = ArrayList<ArrayList<LunarNewsBean.DataDTO.ListsDTO>>()
        Observable.concat(requests)
            .subscribeWith(object : Observer<LunarNewsBean<LunarNewsBean.DataDTO>> {
                override fun onComplete() {
                    mView.showNews(news)
                }

                override fun onError(e: Throwable) {
                    mView.showNews(news)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: LunarNewsBean<LunarNewsBean.DataDTO>) {
                    // A section shows two or four entries, so one with fewer than two is left out.
                    val lists = response.data?.lists
                    if (lists != null && lists.size >= 2) {
                        news.add(ArrayList(lists))
                    }
                }
            })
    }

    override fun getFoData(year: String) {
        XHttpProxy.proxy(IApi::class.java).getFoData(year, "佛教节日", "0", sign())
            .subscribeWith(object : Observer<FoJieRiBean<MutableList<FoJieRiBean.DataDTO>>> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    mView.showFoData(ArrayList())
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: FoJieRiBean<MutableList<FoJieRiBean.DataDTO>>) {
                    mView.showFoData(ArrayList(response.data ?: emptyList()))
                }
            })
    }

    override fun getYellowList(day: Int, month: Int, year: Int) {
        // The day's almanac is computed here; the month's holidays and rest days come from the
        // server, once a month.
        mView.showData(Solar.fromYmd(year, month, day).lunar)
        val key = year * 100 + month
        if (requestedMonth == key) return
        requestedMonth = key
        XHttpProxy.proxy(IApi::class.java).getCalendarData("1", year.toString(), month.toString(), "0")
            .subscribeWith(object : Observer<MonthBean<MonthBean.DataBean>> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // Asked again the next time a day of this month is picked.
                    requestedMonth = -1
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: MonthBean<MonthBean.DataBean>) {
                    mView.getCalendarDataSuccess(response.data)
                }
            })
    }

    fun getHealthTip() {
        XHttpProxy.proxy(IApi::class.java).getHealthTip()
            .subscribeWith(object : Observer<HealthTipBean<HealthTipBean.DataBean>> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    mView.getHealthTipFail()
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: HealthTipBean<HealthTipBean.DataBean>) {
                    val data = response.data
                    if (data != null) mView.getHealthTipSuccess(data) else mView.getHealthTipFail()
                }
            })
    }
}
