/*
 * Carries one int index, stored without any range check.
 */
package com.mm.weather.event;

public class HomeJumpEvent {

    public int index;

    public HomeJumpEvent(int index) {
        this.index = index;
    }

}
