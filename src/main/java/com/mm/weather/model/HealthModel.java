/*
 * Empty HealthContract.Model implementation that adds no fields or methods.
 */
package com.mm.weather.model;

import com.mm.weather.contract.HealthContract;

public class HealthModel implements HealthContract.Model {
}
