package com.mm.weather.presenter;

import com.mm.weather.contract.FifteenWeatherContract;

/**
 * Presenter of the 15-day screen. The contract asks nothing of it: the screen reads its data from
 * the sticky WeatherCaiYunDataEvent.
 */
public class FifteenWeatherPresenter extends FifteenWeatherContract.Presenter {
}
