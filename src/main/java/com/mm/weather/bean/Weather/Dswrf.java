package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * One day's solar radiation. Daily lists it; no value of it is read.
 */
public class Dswrf implements Serializable {
}
