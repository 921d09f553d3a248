/*
 * Empty CityAirContract.Model implementation that adds no fields or methods.
 */
package com.mm.weather.model;

import com.mm.weather.contract.CityAirContract;

public class CityAirModel implements CityAirContract.Model {
}
