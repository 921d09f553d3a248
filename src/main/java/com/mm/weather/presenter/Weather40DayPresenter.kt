package com.mm.weather.presenter

import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.contract.Weather40DayContract
import com.mm.weather.net.IApi
import com.xuexiang.xhttp2.XHttpProxy
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class Weather40DayPresenter : Weather40DayContract.Presenter() {

    /**
     * Fetches the forecast with its 40-day part for an adcode, the same request the home screen
     * makes, and hands the 40 days with the daily forecast to the view.
     */
    override fun getWeather40Day(city: String) {
        XHttpProxy.proxy(IApi::class.java)
            .cyun(false, "2.6", "weather_daily_lifeindex_d40_moon", city, "", "24", "15")
            .subscribeWith(object : Observer<CaiYWeatherBean<CaiYWeatherBean.Data>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: CaiYWeatherBean<CaiYWeatherBean.Data>) {
                    mView.handle40DayData(response.data.d40.days, response.data.weather.daily)
                }

                override fun onError(e: Throwable) {
                    mView.showErrorTip(e.message)
                }

                override fun onComplete() {
                }
            })
    }
}
