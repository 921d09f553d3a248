/*
 * Holds the weather shown in a notification as immutable fields, built once from a
 * NotificationWeatherBean or rebuilt from a Parcel so it can travel in an intent. writeToParcel
 * writes the twelve fields in declaration order, the Parcel constructor reads them back in that
 * same order, and CREATOR calls that constructor, so these three must change together. Each getter
 * only returns its field.
 */
package com.mm.weather.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.mm.weather.utils.WeatherUtil;

/**
 * What the weather notifications show, taken from a NotificationWeatherBean. The bean's skycon
 * code becomes the icon's drawable id here.
 */
public class Weather implements Parcelable {

    private final String city;
    private final String weather_type;
    /**
     * Already the drawable id, resolved at construction, so the parcel carries the id rather than
     * the bean's code.
     */
    private final int weatherImg;
    private final String airQuality;
    private final String tempureture;
    private final String high;
    private final String low;
    private final String weatherTip;
    private final String weatherVoice;
    private final String isDay;
    private final String dressTip;
    private final String weatherDetail;

    /**
     * Copies each bean value as it is, nulls included; only the icon code is converted.
     */
    public Weather(NotificationWeatherBean bean) {
        city = bean.getCity();
        weather_type = bean.getWeather_type();
        weatherImg = WeatherUtil.getWeatherIconCaiYun(bean.getWeatherImgCode());
        airQuality = bean.getAirQuality();
        tempureture = bean.getTempureture();
        high = bean.getHigh();
        low = bean.getLow();
        weatherTip = bean.getWeatherTip();
        weatherVoice = bean.getWeatherVoice();
        isDay = bean.getIsDay();
        dressTip = bean.getDressTip();
        weatherDetail = bean.getWeatherDetail();
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Weather(Parcel in) {
        city = in.readString();
        weather_type = in.readString();
        // The only int sits third, matching writeInt in writeToParcel; moving it would shift every
        // later read and fill fields with the wrong values.
        weatherImg = in.readInt();
        airQuality = in.readString();
        tempureture = in.readString();
        high = in.readString();
        low = in.readString();
        weatherTip = in.readString();
        weatherVoice = in.readString();
        isDay = in.readString();
        dressTip = in.readString();
        weatherDetail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back as null, so missing bean values
        // survive the round trip.
        dest.writeString(city);
        dest.writeString(weather_type);
        dest.writeInt(weatherImg);
        dest.writeString(airQuality);
        dest.writeString(tempureture);
        dest.writeString(high);
        dest.writeString(low);
        dest.writeString(weatherTip);
        dest.writeString(weatherVoice);
        dest.writeString(isDay);
        dest.writeString(dressTip);
        dest.writeString(weatherDetail);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by name when unparceling, for example reading a Weather back from
     * an intent extra; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<Weather> CREATOR = new Creator<Weather>() {
        @Override
        public Weather createFromParcel(Parcel in) {
            return new Weather(in);
        }

        @Override
        public Weather[] newArray(int size) {
            return new Weather[size];
        }
    };

    public String getCity() {
        return city;
    }

    public String getWeather_type() {
        return weather_type;
    }

    /**
     * The drawable id of the weather icon.
     */
    public int getWeatherImg() {
        return weatherImg;
    }

    public String getAirQuality() {
        return airQuality;
    }

    public String getTempureture() {
        return tempureture;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getWeatherTip() {
        return weatherTip;
    }

    public String getWeatherVoice() {
        return weatherVoice;
    }

    public String getIsDay() {
        return isDay;
    }

    public String getDressTip() {
        return dressTip;
    }

    public String getWeatherDetail() {
        return weatherDetail;
    }
}
