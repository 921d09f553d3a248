package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * One day's PM2.5. Daily lists it; no value of it is read.
 */
public class Pm25 implements Serializable {
}
