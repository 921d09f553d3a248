/*
 * Empty CityManagerContract.Model implementation that adds no fields or methods.
 */
package com.mm.weather.model;

import com.mm.weather.contract.CityManagerContract;

public class CityManagerModel implements CityManagerContract.Model {
}
