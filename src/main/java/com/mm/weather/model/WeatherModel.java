package com.mm.weather.model;

import com.mm.weather.contract.WeatherContract;

/**
 * Empty WeatherContract.Model implementation that adds no fields or methods.
 */
public class WeatherModel implements WeatherContract.Model {
}
