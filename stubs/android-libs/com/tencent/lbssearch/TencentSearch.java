/*
 * Stand-in for the Tencent map SDK's lbssearch TencentSearch (its web service can't be reached from
 * here): answers from a small local table of places in a few city districts, on the main looper as
 * the service would. A reverse geocode takes its district and address from the nearest place within
 * 3 km, and its nearby places from those within the asked radius; farther from every place it
 * answers with onFailure. A keyword search returns the places in the region's city whose name holds
 * the keyword.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.AddressComponent;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Answers reverse geocodes and keyword searches from a fixed table of twelve places, unlike the
 * Tencent SDK, which asks Tencent's web service. So any point more than 3 km from every listed
 * place gets onFailure, and a keyword search finds only listed names that contain the keyword.
 */
public class TencentSearch {
    /** province, city, district, adcode, name, address, latitude, longitude (GCJ-02). */
    private static final String[][] PLACES = {
            {"北京市", "北京市", "东城区", "110101", "东城区人民政府", "北京市东城区钱粮胡同3号", "39.9288", "116.4164"},
            {"北京市", "北京市", "东城区", "110101", "隆福寺", "北京市东城区隆福寺街", "39.9280", "116.4107"},
            {"北京市", "北京市", "东城区", "110101", "东四(地铁站)", "北京市东城区东四北大街", "39.9242", "116.4171"},
            {"北京市", "北京市", "东城区", "110101", "中国美术馆", "北京市东城区五四大街1号", "39.9253", "116.4096"},
            {"北京市", "北京市", "东城区", "110101", "王府井", "北京市东城区王府井大街", "39.9149", "116.4109"},
            {"北京市", "北京市", "东城区", "110101", "故宫博物院", "北京市东城区景山前街4号", "39.9163", "116.3972"},
            {"北京市", "北京市", "东城区", "110101", "北京站", "北京市东城区毛家湾胡同甲13号", "39.9029", "116.4272"},
            {"北京市", "北京市", "西城区", "110102", "西城区人民政府", "北京市西城区二龙路27号", "39.9123", "116.3660"},
            {"北京市", "北京市", "西城区", "110102", "西单", "北京市西城区西单北大街", "39.9070", "116.3740"},
            {"上海市", "上海市", "黄浦区", "310101", "人民广场", "上海市黄浦区人民大道", "31.2317", "121.4753"},
            {"上海市", "上海市", "黄浦区", "310101", "外滩", "上海市黄浦区中山东一路", "31.2400", "121.4905"},
            {"广东省", "广州市", "越秀区", "440104", "北京路步行街", "广东省广州市越秀区北京路", "23.1250", "113.2690"},
    };
    private static final double DISTRICT_RANGE = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        String[] nearest = null;
        double nearestDistance = DISTRICT_RANGE;
        List<String[]> near = new ArrayList<>();
        for (String[] place : PLACES) {
            double distance = distance(param.location, place);
            if (distance <= nearestDistance) {
                nearest = place;
                nearestDistance = distance;
            }
            if (param.getPoi && distance <= param.poiOptions.radius) near.add(place);
        }
        near.sort(Comparator.comparingDouble(place -> distance(param.location, place)));
        List<Poi> pois = new ArrayList<>();
        for (String[] place : near) pois.add(poi(place));
        if (nearest == null) {
            handler.post(() -> listener.onFailure(404, "no known place within 3 km", null));
            return;
        }
        Geo2AddressResultObject object = new Geo2AddressResultObject();
        object.result = new Geo2AddressResultObject.ReverseAddressResult();
        object.result.address = nearest[5];
        object.result.address_component = new AddressComponent();
        object.result.address_component.province = nearest[0];
        object.result.address_component.city = nearest[1];
        object.result.address_component.district = nearest[2];
        object.result.ad_info = new AdInfo();
        object.result.ad_info.adcode = nearest[3];
        object.result.pois = pois;
        handler.post(() -> listener.onSuccess(0, object));
    }

    /**
     * A keyword matches only as a substring of a listed place's name, within the region's city
     * when one is given, where the web service searches its whole index.
     */
    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        SearchResultObject object = new SearchResultObject();
        object.data = new ArrayList<>();
        String city = param.region.city == null ? null : stripShi(param.region.city);
        for (String[] place : PLACES) {
            if ((city == null || stripShi(place[1]).equals(city)) && place[4].contains(param.keyword)) {
                SearchResultObject.SearchResultData data = new SearchResultObject.SearchResultData();
                data.latLng = latLng(place);
                object.data.add(data);
            }
        }
        handler.post(() -> listener.onSuccess(0, object));
    }

    private static String stripShi(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static Poi poi(String[] place) {
        Poi poi = new Poi();
        poi.title = place[4];
        poi.address = place[5];
        poi.latLng = latLng(place);
        return poi;
    }

    private static LatLng latLng(String[] place) {
        return new LatLng(Double.parseDouble(place[6]), Double.parseDouble(place[7]));
    }

    /** Metres, on a sphere; exact enough at a few kilometres. */
    private static double distance(LatLng from, String[] place) {
        double lat = Double.parseDouble(place[6]);
        double lon = Double.parseDouble(place[7]);
        double x = Math.toRadians(lon - from.longitude) * Math.cos(Math.toRadians((lat + from.latitude) / 2));
        double y = Math.toRadians(lat - from.latitude);
        return Math.sqrt(x * x + y * y) * 6371000;
    }
}
