/*
 * Stand-in for the Tencent map SDK's lbssearch SearchParam (the SDK's web service can't be reached
 * from here): a keyword and the city to search in.
 */
package com.tencent.lbssearch.object.param;

public class SearchParam {
    public final String keyword;
    public final Region region;

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.region = region;
    }

    public static class Region {
        public final String city;

        public Region(String city) {
            this.city = city;
        }

        /** Whether to widen the search past the city; the stand-in's table is searched by city only. */
        public Region autoExtend(boolean autoExtend) {
            return this;
        }
    }
}
