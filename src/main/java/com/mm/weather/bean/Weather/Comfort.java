package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * One day's comfort index. Daily lists it; no value of it is read.
 */
public class Comfort implements Serializable {
}
