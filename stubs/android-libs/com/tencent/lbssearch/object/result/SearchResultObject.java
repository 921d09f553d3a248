/*
 * Stand-in for the Tencent map SDK's lbssearch SearchResultObject (the SDK's web service can't be
 * reached from here): a plain holder.
 */
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SearchResultObject extends BaseObject {
    public List<SearchResultData> data;

    public static final class SearchResultData {
        public LatLng latLng;
    }
}
