package com.mm.weather.bean;

import java.io.Serializable;

/**
 * Holder of the city air ranking entry type that Airtop lists. The ranking screen itself reads
 * Cyairtop, so no field of an entry is read.
 */
public class AirRankingBean {

    public static class Air_ranking implements Serializable {
    }
}
