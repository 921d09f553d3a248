/*
 * Wraps one TencentLocation result, holding the same object that was passed in.
 */
package com.mm.weather.event;

import com.tencent.map.geolocation.TencentLocation;

public class LocatedDataEvent {

    public TencentLocation aMapLocation;

    public LocatedDataEvent(TencentLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }
}
