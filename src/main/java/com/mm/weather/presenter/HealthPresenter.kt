/*
 * Loads health content for a view through IApi proxies and hands each result to mView: cookbook
 * entries, a health tip, rumor news, and health-hours data for the current and the next of twelve
 * periods. convertShiChen picks the current period as the first of the twelve ranges in
 * CommonUtils.arr2 that ShichenAdapter.isEffectiveDate accepts. getNowHealthHours requests that
 * period, and on success fetchHealthHours chains getNextHealthHours for the period after it. Each
 * of the two keeps the last index it requested, so repeated calls within one period send no new
 * request. Most failures deliver an empty list or bean so the view can clear itself, while a
 * failed tip request updates nothing.
 */
package com.mm.weather.presenter

import com.mm.common.utils.MD5Util
import com.mm.weather.adapter.ShichenAdapter
import com.mm.weather.bean.HealthCookbookBean
import com.mm.weather.bean.HealthHoursBean
import com.mm.weather.bean.HealthTipBean
import com.mm.weather.bean.LunarNewsBean
import com.mm.weather.contract.HealthContract
import com.mm.weather.net.IApi
import com.mm.weather.utils.CommonUtils
import com.xuexiang.xhttp2.XHttpProxy
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date

class HealthPresenter : HealthContract.Presenter() {
    companion object {
        const val H5_COOKBOOK_URL = "https://cdn.healthapp.example/tools/yangshengshipu/index.html#/detail?id="
        const val H5_SHICHEN_URL = "https://cdn.healthapp.example/tools/shichenyangsheng/index.html#/?tabid="
        const val H5_TIP_FOOD_URL = "https://cdn.healthapp.example/tools/shiwubaike/index.html#/detail?food_id="
        const val H5_RUMOR_MORE_URL = "https://cdn.healthapp.example/tools/article/index.html#/list?typeid=10098"
    }

    /**
     * Last period index requested for now and for next. -1 can never equal a result of
     * convertShiChen, so the first call always fetches.
     */
    var currentShiChen: Int = -1
    var currentNextShiChen: Int = -1

    /**
     * Each arr2 entry is split on "-" into its bounds before the check. If none of the twelve
     * matches, index 1 is returned instead of failing.
     */
    private fun convertShiChen(): Int {
        for (i in 0..11) {
            if (ShichenAdapter.isEffectiveDate(
                    CommonUtils.arr2[i].split("-").toTypedArray())
            ) {
                return i
            }
        }
        return 1
    }

    override fun fetchHealthCookbook() {
        XHttpProxy.proxy(IApi::class.java).fetchHealthCookbook("2")
            .subscribeWith(object : Observer<HealthCookbookBean<MutableList<HealthCookbookBean.DataBean>>> {

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // The view still gets a callback on failure, with an empty list in place of
                    // the data.
                    mView.updateHealthCookbook(java.util.ArrayList())
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: HealthCookbookBean<MutableList<HealthCookbookBean.DataBean>>) {
                    mView.updateHealthCookbook(response.data)
                }
            })
    }

    /**
     * next sends both success and failure to updateHealthNextHours instead of updateHealthHours.
     * shichen is the period index as a string.
     */
    override fun fetchHealthHours(shichen: String, next: Boolean) {
        XHttpProxy.proxy(IApi::class.java).fetchHealthHours(shichen)
            .subscribeWith(object : Observer<HealthHoursBean<HealthHoursBean.DataBean>> {

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    if (next) {
                        mView.updateHealthNextHours(HealthHoursBean.DataBean())
                    } else {
                        mView.updateHealthHours(HealthHoursBean.DataBean())
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: HealthHoursBean<HealthHoursBean.DataBean>) {
                    if (next) {
                        mView.updateHealthNextHours(response.data)
                    } else {
                        mView.updateHealthHours(response.data)
                        // Only a successful current-period load starts the next-period request, so
                        // a failure here leaves the next period unrequested by this path.
                        getNextHealthHours()
                    }
                }
            })
    }


    fun getNowHealthHours() {
        val chen = convertShiChen()
        // The index is stored before the request completes, so a failed fetch is not retried until
        // the period changes.
        if (currentShiChen == chen) return
        currentShiChen = chen
        fetchHealthHours(chen.toString(), false)
    }

    fun getNextHealthHours() {
        // Asks for the period one past the current index, wrapping from 11 to 0. It has its own
        // guard value, independent of currentShiChen.
        val chen = (convertShiChen() + 1) % 12
        if (currentNextShiChen == chen) return
        currentNextShiChen = chen
        fetchHealthHours(chen.toString(), true)
    }

    override fun getRumor() {
        // The seconds timestamp is cut to its first eight digits and MD5-hashed as the request
        // sign. For 1234567890 seconds the hashed text is "12345678", which stays the same for 100
        // seconds.
        val unix: String =
            (System.currentTimeMillis() / 1000).toString().subSequence(0, 8).toString() // 秒级时间戳取前8位
        val sign = MD5Util.encode(unix)
        XHttpProxy.proxy(IApi::class.java)
            .getRumor("10098", "10", "3", sign)
            .subscribeWith(object : Observer<LunarNewsBean<LunarNewsBean.DataDTO>> {

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    mView.updateLunarNews(ArrayList<LunarNewsBean.DataDTO.ListsDTO>())
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: LunarNewsBean<LunarNewsBean.DataDTO>) {
                    // Only the lists field of the response data reaches the view.
                    mView.updateLunarNews(response.data.lists as ArrayList<LunarNewsBean.DataDTO.ListsDTO>)
                }
            })
    }

    override fun getTodayHealthTip() {
        val time1 = SimpleDateFormat("HH:mm:ss")
        val time = time1.format(Date())
        var  strs = time.split(":")
        val hour = strs[0].toInt()
        val minute = strs[1].toInt()
        val second = strs[2].toInt()
        XHttpProxy.proxy(IApi::class.java).getHealthTip()
            .subscribeWith(object : Observer<HealthTipBean<HealthTipBean.DataBean>>{
                override fun onComplete() {
                }

                // Unlike the other requests, an error here is dropped and the view keeps whatever
                // tip it already shows.
                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: HealthTipBean<HealthTipBean.DataBean>) {
                    mView.updateHealthTip(t.data)
                }
            })
    }
}
