/*
 * Stand-in for the Tencent location SDK's TencentLocationManager (the SDK needs a device and its
 * native library): every request is answered with one fixed place, read from the system properties
 * location.lat and location.lon (and location.province, location.city, location.district,
 * location.adcode for its names); by default Beijing, Dongcheng district. The fix is delivered on
 * the given looper (else the caller's, else the main one); requestLocationUpdates repeats it at the
 * request's interval until removeUpdates.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {
    private static TencentLocationManager instance;

    private final Map<TencentLocationListener, Handler> updates = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        handler(looper).post(() -> report(listener));
        return 0;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return requestLocationUpdates(request, listener, null);
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        Handler handler = handler(looper);
        updates.put(listener, handler);
        long interval = request.getInterval();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (updates.get(listener) != handler) return;
                report(listener);
                if (interval > 0) handler.postDelayed(this, interval);
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler = updates.remove(listener);
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    private static Handler handler(Looper looper) {
        if (looper == null) looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    private static void report(TencentLocationListener listener) {
        listener.onLocationChanged(new Fix(), TencentLocation.ERROR_OK, "OK");
    }

    /** The place of the system properties, read when the fix is made. */
    private static final class Fix implements TencentLocation {
        private final double latitude = Double.parseDouble(System.getProperty("location.lat", "39.9288"));
        private final double longitude = Double.parseDouble(System.getProperty("location.lon", "116.4164"));
        private final String province = System.getProperty("location.province", "北京市");
        private final String city = System.getProperty("location.city", "北京市");
        private final String district = System.getProperty("location.district", "东城区");
        private final String adcode = System.getProperty("location.adcode", "110101");

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getName() {
            return "";
        }

        @Override
        public String getAddress() {
            return (province.equals(city) ? city : province + city) + district;
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String getDistrict() {
            return district;
        }

        @Override
        public String getStreet() {
            return "";
        }

        @Override
        public String getStreetNo() {
            return "";
        }

        @Override
        public String getCityCode() {
            return adcode;
        }
    }
}
