/*
 * Holds a minute-level precipitation block: datasource, description and status strings, and three
 * ArrayList<String> series named precipitation, precipitation_2h and probability. The values stay
 * as strings, so callers parse them. The getters return the stored lists themselves, so changes
 * made through them reach this object.
 */
package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.ArrayList;

public class Minutely implements Serializable{

    private String datasource;
    private String description;
    /**
     * Declared as ArrayList, so the setters accept only that class or its subclasses, not any
     * List.
     */
    private ArrayList<String> precipitation;
    private ArrayList<String> precipitation_2h;
    private ArrayList<String> probability;
    private String status;

    public String getDatasource() {
        return datasource;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getPrecipitation() {
        return precipitation;
    }

    public ArrayList<String> getPrecipitation_2h() {
        return precipitation_2h;
    }

    public ArrayList<String> getProbability() {
        return probability;
    }

    public String getStatus() {
        return status;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrecipitation(ArrayList<String> precipitation) {
        this.precipitation = precipitation;
    }

    public void setPrecipitation_2h(ArrayList<String> precipitation_2h) {
        this.precipitation_2h = precipitation_2h;
    }

    public void setProbability(ArrayList<String> probability) {
        this.probability = probability;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
