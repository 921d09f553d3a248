/*
 * Wraps a list of per-area AQI entries whose getter drops any fractional part.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.List;

public class Cyairtop implements Serializable {

    private List<AqiCity> aqi;

    public List<AqiCity> getAqi() {
        return aqi;
    }

    public void setAqi(List<AqiCity> aqi) {
        this.aqi = aqi;
    }

    /**
     * Inner, not static, so each AqiCity needs an enclosing Cyairtop instance, and serializing one
     * also serializes that instance.
     */
    public class AqiCity implements Serializable {
        String aqi;
        String area;

        /**
         * 57.3 gives 57 and 57 stays 57; a null aqi throws at contains.
         */
        public String getAqi() {
            if (aqi.contains("."))
                return aqi.split("\\.")[0];
            else
                return aqi;
        }

        public String getArea() {
            return area;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
