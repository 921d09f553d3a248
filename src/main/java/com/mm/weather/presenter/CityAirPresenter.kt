package com.mm.weather.presenter

import com.mm.weather.contract.CityAirContract

/**
 * Presenter of the city air-quality screen. The contract asks nothing of it: the screen reads its
 * data from the sticky WeatherCaiYunDataEvent.
 */
class CityAirPresenter : CityAirContract.Presenter()
