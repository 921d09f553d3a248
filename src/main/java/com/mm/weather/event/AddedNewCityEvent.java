/*
 * Reports whether a city was added and whether the receiver should close afterwards.
 */
package com.mm.weather.event;

public class AddedNewCityEvent {

    public boolean added;

    public boolean needFinish;

    public AddedNewCityEvent(boolean added, boolean needFinish){
        this.added = added;
        this.needFinish = needFinish;
    }
}
