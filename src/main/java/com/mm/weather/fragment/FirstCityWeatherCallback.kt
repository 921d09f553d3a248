/*
 * Implements the weather data callback with empty handlers, so both results and errors are
 * dropped.
 */
package com.mm.weather.fragment

import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.contract.WeatherContract

class FirstCityWeatherCallback : WeatherContract.GetWeatherDataCallback {
    override fun onResult(data: CaiYWeatherBean.Data?) {

    }

    override fun onError() {

    }

}
