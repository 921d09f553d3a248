/*
 * Carries one int hour, stored as given with no range check.
 */
package com.mm.weather.event;

public class UpdateTimeEvent {

    public int hour;

    public UpdateTimeEvent(int hour) {
        this.hour = hour;
    }
}
