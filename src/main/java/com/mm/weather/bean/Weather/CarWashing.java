package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * One day's car washing index. Daily lists it; no value of it is read.
 */
public class CarWashing implements Serializable {
}
