package com.mm.common.utils;

import android.os.Looper;
import android.text.TextUtils;

import com.mm.base.base.BaseApplication;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * Single location fixes through the Tencent location SDK.
 */
public class AMapLocationUtils {

    /**
     * The last fix the SDK reported without error; null until the first one.
     */
    public static TencentLocation aMapLocation;

    /**
     * Result of getLocationByIp: coordinates as decimal text, then the province and city names.
     */
    public interface LocationCallback {
        void result(String latitude, String longitude, String province, String city);

        void onError();
    }

    private static TencentLocationRequest request() {
        // Administrative level: the fix carries name, address, province, city and street.
        return TencentLocationRequest.create().setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
    }

    /**
     * Asks for one fix and hands it to listener on the main thread.
     */
    public void initLocation(final TencentLocationListener listener) {
        int code = TencentLocationManager.getInstance(BaseApplication.getContext()).requestSingleFreshLocation(request(), new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                if (error == TencentLocation.ERROR_OK && location != null) {
                    aMapLocation = location;
                }
                listener.onLocationChanged(location, error, reason);
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                listener.onStatusUpdate(name, status, desc);
            }
        }, Looper.getMainLooper());
        if (code != 0) {
            listener.onLocationChanged(null, code, "requestSingleFreshLocation returned " + code);
        }
    }

    /**
     * A coarse fix from the network alone (no GPS), as used when precise location is not granted
     * or has failed. Reports on the main thread; onError when no fix with a city comes back.
     */
    public static void getLocationByIp(final LocationCallback callback) {
        int code = TencentLocationManager.getInstance(BaseApplication.getContext()).requestSingleFreshLocation(request().setAllowGPS(false), new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                if (error == TencentLocation.ERROR_OK && location != null && !TextUtils.isEmpty(location.getCity())) {
                    String province = location.getProvince() == null ? "" : location.getProvince();
                    callback.result(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), province, location.getCity());
                } else {
                    callback.onError();
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
            }
        }, Looper.getMainLooper());
        if (code != 0) {
            callback.onError();
        }
    }
}
