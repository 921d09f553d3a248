package com.mm.weather.model;

import com.mm.weather.contract.Weather40DayContract;

/**
 * Empty Weather40DayContract.Model implementation that adds no fields or methods.
 */
public class Weather40DayModel implements Weather40DayContract.Model {
}
