/*
 * Groups a daily forecast: one list per quantity, an air-quality block, a life-index block and a
 * status string. Three of its types are declared inside it: Air_quality, Life_index and
 * Precipitation. Within Daily their simple names refer to these inner classes, so the life_index
 * field holds lists rather than the single Comfort and Ultraviolet of the top-level Life_index.
 * All three are inner, not static, so each instance needs an enclosing Daily, and serialization
 * carries that Daily along. Accessors store and return the same references without copying or null
 * checks.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.List;

public class Daily implements Serializable {
    /**
     * Resolves to the inner Daily.Air_quality, whose aqi list holds top-level Aqi day entries;
     * Hourly.Air_quality is a different type and cannot be assigned here.
     */
    private Air_quality air_quality;
    private List<Astro> astro;
    /**
     * Cloudrate, Dswrf, Skycon, Temperature and Wind here resolve to package-level types, not the
     * nested classes of the same names in Hourly, since Daily imports none of those; Hourly's
     * reformatting getters therefore do not apply.
     */
    private List<Cloudrate> cloudrate;
    private List<Dswrf> dswrf;
    private List<Humidity> humidity;
    private Life_index life_index;
    /**
     * Elements are Daily.Precipitation, each a set of avg, max, min and date strings for one
     * entry.
     */
    private List<Precipitation> precipitation;
    private List<Pressure> pressure;
    private List<Skycon> skycon;
    private List<Skycon_08h_20h> skycon_08h_20h;
    private List<Skycon_20h_32h> skycon_20h_32h;
    private String status;

    private List<Temperature> temperature;
    private List<Visibility> visibility;
    private List<Wind> wind;

    public Air_quality getAir_quality() {
        return air_quality;
    }

    public List<Astro> getAstro() {
        return astro;
    }

    public List<Cloudrate> getCloudrate() {
        return cloudrate;
    }

    public List<Dswrf> getDswrf() {
        return dswrf;
    }

    public List<Humidity> getHumidity() {
        return humidity;
    }

    public Life_index getLife_index() {
        return life_index;
    }

    public List<Precipitation> getPrecipitation() {
        return precipitation;
    }

    public List<Pressure> getPressure() {
        return pressure;
    }

    public List<Skycon> getSkycon() {
        return skycon;
    }

    public List<Skycon_08h_20h> getSkycon_08h_20h() {
        return skycon_08h_20h;
    }

    public List<Skycon_20h_32h> getSkycon_20h_32h() {
        return skycon_20h_32h;
    }

    public String getStatus() {
        return status;
    }

    public List<Temperature> getTemperature() {
        return temperature;
    }

    public List<Visibility> getVisibility() {
        return visibility;
    }

    public List<Wind> getWind() {
        return wind;
    }

    public void setAir_quality(Air_quality air_quality) {
        this.air_quality = air_quality;
    }

    public void setAstro(List<Astro> astro) {
        this.astro = astro;
    }

    public void setCloudrate(List<Cloudrate> cloudrate) {
        this.cloudrate = cloudrate;
    }

    public void setDswrf(List<Dswrf> dswrf) {
        this.dswrf = dswrf;
    }

    public void setHumidity(List<Humidity> humidity) {
        this.humidity = humidity;
    }

    public void setLife_index(Life_index life_index) {
        this.life_index = life_index;
    }

    public void setPrecipitation(List<Precipitation> precipitation) {
        this.precipitation = precipitation;
    }

    public void setPressure(List<Pressure> pressure) {
        this.pressure = pressure;
    }

    public void setSkycon(List<Skycon> skycon) {
        this.skycon = skycon;
    }

    public void setSkycon_08h_20h(List<Skycon_08h_20h> skycon_08h_20h) {
        this.skycon_08h_20h = skycon_08h_20h;
    }

    public void setSkycon_20h_32h(List<Skycon_20h_32h> skycon_20h_32h) {
        this.skycon_20h_32h = skycon_20h_32h;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemperature(List<Temperature> temperature) {
        this.temperature = temperature;
    }

    public void setVisibility(List<Visibility> visibility) {
        this.visibility = visibility;
    }

    public void setWind(List<Wind> wind) {
        this.wind = wind;
    }

    /**
     * Pairs per-day Aqi entries, with their MM/dd getDateFormat, with a Pm25 list; Aqi here is the
     * package-level class because Daily declares no nested Aqi.
     */
    public class Air_quality implements Serializable {
        private List<Aqi> aqi;
        private List<Pm25> pm25;

        public List<Aqi> getAqi() {
            return aqi;
        }

        public List<Pm25> getPm25() {
            return pm25;
        }

        public void setAqi(List<Aqi> aqi) {
            this.aqi = aqi;
        }

        public void setPm25(List<Pm25> pm25) {
            this.pm25 = pm25;
        }
    }

    /**
     * Five list fields, each with a matching getter and setter; the element types are
     * package-level classes resolved by simple name.
     */
    public class Life_index implements Serializable {
        private List<CarWashing> carWashing;
        private List<ColdRisk> coldRisk;
        private List<Comfort> comfort;
        private List<Dressing> dressing;
        private List<Ultraviolet> ultraviolet;

        public List<CarWashing> getCarWashing() {
            return carWashing;
        }

        public List<ColdRisk> getColdRisk() {
            return coldRisk;
        }

        public List<Comfort> getComfort() {
            return comfort;
        }

        public List<Dressing> getDressing() {
            return dressing;
        }

        public List<Ultraviolet> getUltraviolet() {
            return ultraviolet;
        }

        public void setCarWashing(List<CarWashing> carWashing) {
            this.carWashing = carWashing;
        }

        public void setColdRisk(List<ColdRisk> coldRisk) {
            this.coldRisk = coldRisk;
        }

        public void setComfort(List<Comfort> comfort) {
            this.comfort = comfort;
        }

        public void setDressing(List<Dressing> dressing) {
            this.dressing = dressing;
        }

        public void setUltraviolet(List<Ultraviolet> ultraviolet) {
            this.ultraviolet = ultraviolet;
        }


    }

    /**
     * Keeps avg, max, min and date as unparsed strings, with no trimming like Aqi.getDateFormat or
     * Avg.getChn, so callers format them themselves.
     */
    public class Precipitation implements Serializable {
        private String avg;
        private String date;
        private String max;
        private String min;

        public String getAvg() {
            return avg;
        }

        public String getDate() {
            return date;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public void setAvg(String avg) {
            this.avg = avg;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin(String min) {
            this.min = min;
        }
    }
}
