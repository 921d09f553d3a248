/*
 * Carries one weather snapshot for a city as plain fields, and makes it Parcelable so it can
 * travel inside an Intent extra, as UpdateService does with its "mData" extra. The nine-argument
 * constructor fills the core values and setters fill the rest. writeToParcel and the Parcel
 * constructor must stay in step: they write and read the same seventeen values in the same order,
 * and CREATOR hands each Parcel to that constructor.
 */
package com.mm.weather.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationWeatherBean implements Parcelable {

    private String city, weather_type;
    private String weatherImgCode;
    private String airQuality;
    private String tempureture;
    private String high, low;
    private String updateTime;
    private String aqi;
    /**
     * Unlike every other value this one is an int, so it is written with writeInt; it stays 0
     * until setPm25 runs, because the constructor does not set it.
     */
    private int pm25;
    private String winDir, winScale, weatherTip, weatherVoice, isDay, dressTip, weatherDetail;

    /**
     * Sets only the nine core values; pm25 stays 0 and the wind, tip, voice, day and detail fields
     * stay null until their setters run.
     */
    public NotificationWeatherBean(String city, String weather_type, String weatherImgCode, String airQuality, String tempureture, String high, String low, String updateTime, String aqi) {
        this.city = city;
        this.weather_type = weather_type;
        this.weatherImgCode = weatherImgCode;
        this.airQuality = airQuality;
        this.tempureture = tempureture;
        this.high = high;
        this.low = low;
        this.updateTime = updateTime;
        this.aqi = aqi;
    }


    public String getAqi() {
        return aqi;
    }

    public int getPm25() {
        return pm25;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public String getWinDir() {
        return winDir;
    }

    public void setWinDir(String winDir) {
        this.winDir = winDir;
    }

    public String getWinScale() {
        return winScale;
    }

    public void setWinScale(String winScale) {
        this.winScale = winScale;
    }

    public String getWeatherTip() {
        return weatherTip;
    }

    public void setWeatherTip(String weatherTip) {
        this.weatherTip = weatherTip;
    }

    public String getWeatherVoice() {
        return weatherVoice;
    }

    public void setWeatherVoice(String weatherVoice) {
        this.weatherVoice = weatherVoice;
    }

    public String getIsDay() {
        return isDay;
    }

    public void setIsDay(String isDay) {
        this.isDay = isDay;
    }

    public String getDressTip() {
        return dressTip;
    }

    public void setDressTip(String dressTip) {
        this.dressTip = dressTip;
    }

    public String getWeatherDetail() {
        return weatherDetail;
    }

    public void setWeatherDetail(String weatherDetail) {
        this.weatherDetail = weatherDetail;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(String weather_type) {
        this.weather_type = weather_type;
    }

    public String getWeatherImgCode() {
        return weatherImgCode;
    }

    public void setWeatherImgCode(String weatherImgCode) {
        this.weatherImgCode = weatherImgCode;
    }

    public String getAirQuality() {
        return airQuality;
    }

    public void setAirQuality(String airQuality) {
        this.airQuality = airQuality;
    }

    public String getTempureture() {
        return tempureture;
    }

    public void setTempureture(String tempureture) {
        this.tempureture = tempureture;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(weather_type);
        dest.writeString(weatherImgCode);
        dest.writeString(airQuality);
        dest.writeString(tempureture);
        // The single int sits sixth, between tempureture and high, and the constructor reads it at
        // that same slot.
        dest.writeInt(pm25);
        dest.writeString(high);
        dest.writeString(low);
        dest.writeString(updateTime);
        dest.writeString(aqi);
        dest.writeString(winDir);
        dest.writeString(winScale);
        dest.writeString(weatherTip);
        dest.writeString(weatherVoice);
        dest.writeString(isDay);
        dest.writeString(dressTip);
        dest.writeString(weatherDetail);
    }

    /**
     * Android looks up this public static field by name to rebuild the object from a Parcel, for
     * example when an Intent extra holding it is read.
     */
    public static final Parcelable.Creator<NotificationWeatherBean> CREATOR = new Parcelable.Creator<NotificationWeatherBean>() {

        @Override
        public NotificationWeatherBean createFromParcel(Parcel in) {
            return new NotificationWeatherBean(in);
        }

        @Override
        public NotificationWeatherBean[] newArray(int size) {
            return new NotificationWeatherBean[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel wrote; a null string written there comes back as
     * null.
     */
    public NotificationWeatherBean(Parcel in) {
        city = in.readString();
        weather_type = in.readString();
        weatherImgCode = in.readString();
        airQuality = in.readString();
        tempureture = in.readString();
        pm25 = in.readInt();
        high = in.readString();
        low = in.readString();
        updateTime = in.readString();
        aqi = in.readString();
        winDir = in.readString();
        winScale = in.readString();
        weatherTip = in.readString();
        weatherVoice = in.readString();
        isDay = in.readString();
        dressTip = in.readString();
        weatherDetail = in.readString();
    }
}
