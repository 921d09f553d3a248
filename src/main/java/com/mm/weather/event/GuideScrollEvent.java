/*
 * Holds one show flag, stored exactly as passed in.
 */
package com.mm.weather.event;

public class GuideScrollEvent {

    public boolean show;

    public GuideScrollEvent(boolean show) {
        this.show = show;
    }
}
