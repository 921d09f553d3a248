/*
 * Holds either a TencentLocation or a text location, depending on which constructor was used; the
 * other field stays null.
 */
package com.mm.weather.event;

import com.tencent.map.geolocation.TencentLocation;

import java.io.Serializable;

public class ReLocateEvent implements Serializable {

    public TencentLocation aMapLocation;

    public String locationInfo;

    public ReLocateEvent(TencentLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    public ReLocateEvent(String locationInfo) {
        this.locationInfo = locationInfo;
    }

}
