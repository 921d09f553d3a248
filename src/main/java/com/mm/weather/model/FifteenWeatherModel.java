/*
 * Empty FifteenWeatherContract.Model implementation that adds no fields or methods.
 */
package com.mm.weather.model;

import com.mm.weather.contract.FifteenWeatherContract;

public class FifteenWeatherModel implements FifteenWeatherContract.Model {
}
