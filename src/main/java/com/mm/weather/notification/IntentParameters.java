package com.mm.weather.notification;

/**
 * Intent extra names of the notification services.
 */
public class IntentParameters {
    /**
     * A Weather parcel.
     */
    public static final String EXTRA_WEATHER = "weather";
}
