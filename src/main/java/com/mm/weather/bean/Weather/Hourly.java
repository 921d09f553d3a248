/*
 * Groups an hourly forecast: a description and a status string plus one list per quantity. Six
 * element types are nested here: Wind, Skycon, Dswrf, Cloudrate, Temperature and Air_quality,
 * which has its own Aqi and Pm25. Humidity, precipitation, pressure and visibility use
 * package-level types. The nested classes are static, so they are created independently of an
 * Hourly. Several getters reformat their raw string on read: Wind.getSpeed and
 * Temperature.getValue drop the decimal part, Temperature.getDatetime and Aqi.getHHmmTime cut out
 * the clock time, and Temperature.getDateYMD keeps the date.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.List;

public class Hourly implements Serializable {
    private Air_quality air_quality;
    private List<Cloudrate> cloudrate;
    private String description;
    private List<Dswrf> dswrf;
    private List<Humidity> humidity;
    /**
     * Precipitation here is the package-level type, not Daily.Precipitation, which is inner to
     * Daily.
     */
    private List<Precipitation> precipitation;
    private List<Pressure> pressure;
    private List<Skycon> skycon;
    private String status;
    private List<Temperature> temperature;
    private List<Visibility> visibility;
    private List<Wind> wind;

    public Air_quality getAir_quality() {
        return air_quality;
    }

    public List<Cloudrate> getCloudrate() {
        return cloudrate;
    }

    public String getDescription() {
        return description;
    }

    public List<Dswrf> getDswrf() {
        return dswrf;
    }

    public List<Humidity> getHumidity() {
        return humidity;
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

    public void setCloudrate(List<Cloudrate> cloudrate) {
        this.cloudrate = cloudrate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDswrf(List<Dswrf> dswrf) {
        this.dswrf = dswrf;
    }

    public void setHumidity(List<Humidity> humidity) {
        this.humidity = humidity;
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

    public static class Wind implements Serializable {
        private String datetime;
        private String direction;
        private String speed;
        private String speed_direction;
        /**
         * Stored and returned by reference, with no copy.
         */
        private List<String> speed_level;

        public String getDatetime() {
            return datetime;
        }

        public String getDirection() {
            return direction;
        }

        /**
         * Truncates at the first dot, 12.9 giving 12. A null speed throws inside the try and the
         * catch returns it, so the result is null rather than an exception.
         */
        public String getSpeed() {
            try{
                return speed.split("\\.")[0];
            }catch (Exception e){
                return speed;
            }

        }

        public String getSpeed_direction() {
            return speed_direction;
        }

        public List<String> getSpeed_level() {
            return speed_level;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public void setSpeed_direction(String speed_direction) {
            this.speed_direction = speed_direction;
        }

        public void setSpeed_level(List<String> speed_level) {
            this.speed_level = speed_level;
        }
    }

    /**
     * Uses a date field where the sibling classes use datetime, so its accessors are getDate and
     * setDate.
     */
    public static class Skycon implements Serializable {
        private String date;
        private String value;

        public String getDate() {
            return date;
        }

        public String getValue() {
            return value;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class Dswrf implements Serializable {
        private String datetime;
        private String value;

        public String getDatetime() {
            return datetime;
        }

        public String getValue() {
            return value;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class Cloudrate implements Serializable {
        private String datetime;
        private String value;

        public String getDatetime() {
            return datetime;
        }

        public String getValue() {
            return value;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The raw datetime is reachable only through the reformatting getters; no getter returns it
     * unchanged.
     */
    public static class Temperature implements Serializable {
        private String datetime;
        private String value;

        /**
         * Text before the first T, for example yyyy-MM-dd from a yyyy-MM-ddTHH:mm+08:00 value; a
         * null datetime throws.
         */
        public String getDateYMD() {
            return datetime.split("T")[0];
        }

        /**
         * The literal 现在 is passed back unchanged. Any other value is cut after T and before +, so
         * …T13:00+08:00 gives 13:00. A value without T throws ArrayIndexOutOfBoundsException, an
         * offset written with a minus or Z stays attached, and null throws NullPointerException.
         */
        public String getDatetime() {
            if (datetime.equals("现在"))
                return datetime;
            else
                return datetime.split("T")[1].split("\\+")[0];
        }

        /**
         * Truncates at the dot and maps -0 to 0: 23.6 gives 23, -0.4 gives 0 and -3.9 gives -3,
         * since splitting drops the fraction rather than rounding.
         */
        public String getValue() {
            String value1 = value.split("\\.")[0];
            return value1.equals("-0") ? "0" : value1;
        }
        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Static nested, unlike Daily.Air_quality, and its aqi list holds the nested
     * Hourly.Air_quality.Aqi rather than the top-level Aqi.
     */
    public static class Air_quality implements Serializable {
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

        /**
         * datetime and value are kept verbatim; the value is not truncated the way
         * Temperature.getValue truncates.
         */
        public static class Pm25 implements Serializable {
            private String datetime;
            private String value;

            public String getDatetime() {
                return datetime;
            }

            public String getValue() {
                return value;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Shadows the top-level Aqi inside Air_quality; carries one timestamp string and a Value
         * object instead of Avg, Max and Min.
         */
        public static class Aqi implements Serializable {
            private String datetime;
            private Value value;

            public String getDatetime() {
                return datetime;
            }

            /**
             * A null datetime returns null. Otherwise the text between T and + is returned, so
             * …T13:00+08:00 gives 13:00, while a string without T throws.
             */
            public String getHHmmTime() {
                if (datetime != null)
                    return datetime.split("T")[1].split("\\+")[0];
                else
                    return datetime;
            }

            public Value getValue() {
                return value;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public void setValue(Value value) {
                this.value = value;
            }
        }

    }
}
