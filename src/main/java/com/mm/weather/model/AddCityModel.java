/*
 * Empty AddCityContract.Model implementation that adds no fields or methods.
 */
package com.mm.weather.model;

import com.mm.weather.contract.AddCityContract;

public class AddCityModel implements AddCityContract.Model {
}
