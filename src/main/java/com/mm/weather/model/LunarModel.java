/*
 * Empty LunarContract.Model implementation that adds no fields or methods.
 */
package com.mm.weather.model;

import com.mm.weather.contract.LunarContract;

public class LunarModel implements LunarContract.Model {
}
