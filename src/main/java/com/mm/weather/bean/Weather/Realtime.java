/*
 * Models current conditions as strings plus nested wind, alert and air-quality objects, all stored
 * raw by the setters. Three getters reshape their value on each read: the temperature and
 * apparent-temperature getters cut off the fraction and turn "-0" into "0", and Air_quality.getCo
 * rounds to three places. The raw strings are what is stored and serialized, so the reshaping is
 * repeated on every call and never written back.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class Realtime implements Serializable {

    private String status;
    private String temperature;
    private String skycon;
    private Precipitation precipitation;//降水量
    private Air_quality air_quality; //空气质量
    private String humidity; //湿度
    private String cloudrate;//云量
    private String pressure; //气压
    private String visibility;//地面能见度
    private String dswrf;   //太阳短波辐射
    /**
     * Within Realtime the simple name Wind means the nested Realtime.Wind below, not the top-level
     * Wind of this package, which has date, max, min and avg parts instead.
     */
    private Wind wind;       //风
    private Alert alert;    //台风
    private String apparent_temperature;     //体感温度
    private Life_index life_index;

    public Air_quality getAir_quality() {
        return air_quality;
    }

    public Alert getAlert() {
        return alert;
    }

    public String getApparent_temperature() {
        // split takes a regular expression, so the dot is escaped. Everything before the first dot
        // is kept, which truncates rather than rounds: "26.8" gives "26", "-3.7" gives "-3", and
        // "30" stays "30". A null field throws NullPointerException here.
        String appTemp = apparent_temperature.split("\\.")[0];
        // A value between -1 and 0, such as "-0.4", truncates to "-0", which is replaced so the
        // display shows "0".
        if (appTemp.equals("-0")){
            appTemp = "0";
        }
        return appTemp;
    }

    public String getCloudrate() {
        return cloudrate;
    }

    public String getDswrf() {
        return dswrf;
    }

    public String getHumidity() {
        return humidity;
    }

    public Life_index getLife_index() {
        return life_index;
    }

    public Precipitation getPrecipitation() {
        return precipitation;
    }

    public String getPressure() {
        return pressure;
    }

    public String getSkycon() {
        return skycon;
    }

    public String getStatus() {
        return status;
    }

    public String getTemperature() {
        // Uses the same truncation as getApparent_temperature, so "18.9" gives "18", and a null
        // temperature throws NullPointerException.
        String temper = this.temperature.split("\\.")[0];
        // "-0.2" becomes "-0" after the split and is then turned into "0".
        if (temper.equals("-0")) {
            temper = "0";
        }
        return temper;
    }

    public String getVisibility() {
        return visibility;
    }

    public Wind getWind() {
        return wind;
    }

    public void setAir_quality(Air_quality air_quality) {
        this.air_quality = air_quality;
    }

    public void setAlert(Alert alert) {
        this.alert = alert;
    }

    public void setApparent_temperature(String apparent_temperature) {
        this.apparent_temperature = apparent_temperature;
    }

    public void setCloudrate(String cloudrate) {
        this.cloudrate = cloudrate;
    }

    public void setDswrf(String dswrf) {
        this.dswrf = dswrf;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setLife_index(Life_index life_index) {
        this.life_index = life_index;
    }

    public void setPrecipitation(Precipitation precipitation) {
        this.precipitation = precipitation;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWind(Wind wind) {
        this.wind = wind;
    }

    /**
     * Carries speed, direction, a descriptive direction and a list of level strings, all returned
     * unchanged.
     */
    public static class Wind implements Serializable {

        private String speed;  //风速
        private String direction; //风向值
        private String speed_direction; //具体风向
        /**
         * The getter returns this same list object, so a caller's changes to it show up in this
         * Wind.
         */
        private List<String> speed_level;

        public String getSpeed() {
            return speed;
        }

        public String getDirection() {
            return direction;
        }

        public String getSpeed_direction() {
            return speed_direction;
        }

        public List<String> getSpeed_level() {
            return speed_level;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setSpeed_direction(String speed_direction) {
            this.speed_direction = speed_direction;
        }

        public void setSpeed_level(List<String> speed_level) {
            this.speed_level = speed_level;
        }
    }

    /**
     * Two typhoon strings, text and URL, stored and returned as given.
     */
    public static class Alert implements Serializable {

        private String typhoon_text;
        private String typhoon_url;

        public String getTyphoon_text() {
            return typhoon_text;
        }

        public String getTyphoon_url() {
            return typhoon_url;
        }

        public void setTyphoon_text(String typhoon_text) {
            this.typhoon_text = typhoon_text;
        }

        public void setTyphoon_url(String typhoon_url) {
            this.typhoon_url = typhoon_url;
        }
    }

    /**
     * Pollutant readings are kept as strings. Only co is reformatted on read, and the rest are
     * returned exactly as set.
     */
    public static class Air_quality implements Serializable {

        private Aqi aqi;
        private String pm25;
        private String pm10;
        private String o3;
        private String so2; //二氧化硫
        private String no2; //二氧化氮
        private String co;  //一氧化碳
        private Description description;

        public Aqi getAqi() {
            return aqi;
        }

        public String getPm25() {
            return pm25;
        }

        public String getPm10() {
            return pm10;
        }

        public String getO3() {
            return o3;
        }

        public String getSo2() {
            return so2;
        }

        public String getNo2() {
            return no2;
        }

        public String getCo() {
            try{
                // BigDecimal parses the decimal string exactly, then setScale(3, ROUND_HALF_UP)
                // rounds it: "0.8765" gives 0.877 and returns "0.877". Going through doubleValue
                // drops trailing zeros, so "1.2" becomes 1.200 and prints as "1.2".
                BigDecimal bd = new BigDecimal(co);
                return bd.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
            }catch (Exception e){
                e.printStackTrace();
            }
            return co;
        }

        public Description getDescription() {
            return description;
        }

        public void setAqi(Aqi aqi) {
            this.aqi = aqi;
        }

        public void setCo(String co) {
            this.co = co;
        }

        public void setDescription(Description description) {
            this.description = description;
        }

        public void setNo2(String no2) {
            this.no2 = no2;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public void setSo2(String so2) {
            this.so2 = so2;
        }

        /**
         * Holds index values in two variants, chn and usa. The fields have no private modifier, so
         * code in the same package can read them directly as well as through the accessors.
         */
        public static class Aqi implements Serializable {

            String chn;
            String usa; //空气质量指标，AQI监测数据

            public String getChn() {
                return chn;
            }

            public String getUsa() {
                return usa;
            }

            public void setChn(String chn) {
                this.chn = chn;
            }

            public void setUsa(String usa) {
                this.usa = usa;
            }
        }
    }
}
