/*
 * Holds an air-quality ranking result: a status string plus a list of AirRankingBean.Air_ranking
 * entries, each field behind a plain getter and setter.
 */
package com.mm.weather.bean.Weather;

import com.mm.weather.bean.AirRankingBean;

import java.io.Serializable;
import java.util.List;

public class Airtop implements Serializable {
    /**
     * The element type is the nested class of AirRankingBean.
     */
    private List<AirRankingBean.Air_ranking> cities;
    private String status;

    public List<AirRankingBean.Air_ranking> getCities() {
        return cities;
    }

    public String getStatus() {
        return status;
    }

    public void setCities(List<AirRankingBean.Air_ranking> cities) {
        this.cities = cities;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
