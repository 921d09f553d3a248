package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * One day's cold risk index. Daily lists it; no value of it is read.
 */
public class ColdRisk implements Serializable {
}
