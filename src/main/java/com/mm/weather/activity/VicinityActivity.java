/*
 * Shows a map around one point with a marker, that point's minute-by-minute precipitation, today's
 * and tomorrow's weather and its reverse-geocoded address, and lets the user add or pick that
 * place as a city. onCreate reads the intent extras and the stored city names, then init centres
 * the map on the "coordinate" extra or, without one, forward-geocodes the title. Map taps and
 * location fixes go through locationChanged, which moves the marker, starts reverse geocoding and
 * refreshes precipitation, each as its own async request. Reverse geocoding fills the province,
 * city, district, adcode and point fields that the add-city click later posts over EventBus.
 * MapView lifecycle calls are forwarded from the matching activity callbacks.
 */
package com.mm.weather.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mm.common.utils.AMapLocationUtils;
import com.mm.common.utils.LogUtils;
import com.mm.weather.R;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Minutely;
import com.mm.weather.bean.Weather.Skycon_08h_20h;
import com.mm.weather.bean.Weather.Skycon_20h_32h;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.contract.WeatherContract;
import com.mm.weather.event.AddNewCityEvent;
import com.mm.weather.event.AddedNewCityEvent;
import com.mm.weather.event.SelectedCityEvent;
import com.mm.weather.presenter.WeatherPresenter;
import com.mm.weather.utils.OnMultiClickListener;
import com.mm.weather.utils.StatusBarUtil;
import com.mm.weather.utils.WeatherUtil;
import com.mm.weather.views.PrecipitationView;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

public class VicinityActivity extends BaseActivity implements TencentMap.OnMapClickListener {

    private TextView mTitleTextView;
    private MapView mapView;
    private TencentMap aMap;
    private TencentSearch tencentSearch;
    private View addCityView;
    private TextView titleTv;
    private RotateAnimation rotateAnimation;
    /**
     * Lets only one precipitation request run at a time; both callbacks of updatePrecipitationInfo
     * clear it, so a request that never calls back would block all later refreshes.
     */
    private boolean isUpdatingPrecipitation = false;
    private WeatherPresenter weatherPresenter;
    private ImageView refreshIv;
    /**
     * Last point whose precipitation was requested or that the map was centred on; the refresh
     * button reuses it and does nothing while it is null.
     */
    private LatLng mLastLatLng;
    private TextView mAddressTv;

    private View mTodayTomoWeatherView;
    private TextView mTodayWeatherTv;
    private TextView mTomoWeatherTv;
    private ImageView mTodayWeatherIv;
    private ImageView mTomoWeatherIv;
    private TextView mTodayTempTv;
    private TextView mTomoTempTv;

    // 是否从主界面进入
    private boolean mFromMain;
    private PrecipitationView mPrecipitationView;
    /**
     * Set together with mCity, mStreet, mAdcode and mCurrentLatLng, and only when reverse
     * geocoding succeeds. Until then the add-city click has nothing to post.
     */
    private String mProvince;
    private String mCity;
    private String mStreet;
    private String mAdcode;
    private LatLng mCurrentLatLng;
    private ProgressBar mProgressBar;
    /**
     * First space-separated token of each stored CityWeather city, built in onCreate;
     * getFromLocation matches the geocoded city against it to hide the add button for cities
     * already saved.
     */
    private final Set<String> mExistCitys = new HashSet<>();
    /**
     * Zoom level used for every camera move and animation in this activity.
     */
    private static final int zoomScale = 6;
    private Context context;
    /**
     * Decoded once in init and reused by every updateMarker call.
     */
    private BitmapDescriptor markerIcon;

    /**
     * 方法描述：init方法, 初始化地图和点击事件
     *
     * @param title 标题
     * @see VicinityActivity
     */
    private void init(String title) {
        context = this;
        // 使这些View可点击，避免点击穿透到地图
        findViewById(R.id.address_view).setOnClickListener(null);
        findViewById(R.id.weather_view).setOnClickListener(null);
        addCityView = findViewById(R.id.add_city_view);
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marker);
        // The locate button goes through locate(), which asks for permission first when needed.
        findViewById(R.id.locate).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                locate();
            }
        });

        tencentSearch = new TencentSearch(this);

        // The map can be null, so every later map call below and in other methods is guarded by a
        // null check.
        TencentMap tencentMap = mapView.getMap();
         aMap = tencentMap;
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomScale));
            aMap.setOnMapClickListener(this);
        }
        // When opened from the main screen, precipitation data comes in the "data" extra and is
        // shown at once, and the add button starts hidden.
        if (mFromMain) {
            addCityView.setVisibility(View.GONE);
            Minutely minutely = (Minutely) getIntent().getSerializableExtra("data");
            if (minutely != null) {
                mPrecipitationView.setData(minutely);
                mTitleTextView.setText(minutely.getDescription());
            }
        }
        // The coordinate string is longitude first: "116.403901,39.915351" gives lng 116.403901
        // and lat 39.915351.
        String coordinate = getIntent().getStringExtra("coordinate");
        if (!TextUtils.isEmpty(coordinate)) {
            double lat = Double.parseDouble(coordinate.split(",")[1]);
            double lng = Double.parseDouble(coordinate.split(",")[0]);
            LatLng currentLatLng = new LatLng(lat, lng);
            // Outside main-screen mode the full locationChanged path runs so the address and add
            // button get resolved. From the main screen only the marker and the two-day forecast
            // are refreshed, because precipitation already came in the intent; reverse geocoding
            // then waits for a later tap or location fix.
            if (!mFromMain) {
                locationChanged(currentLatLng);
            } else {
                updateMarker(currentLatLng);
            }
            if (aMap != null) {
                // Setting this here lets the refresh button work in main-screen mode, where
                // updatePrecipitationInfo has not run yet.
                mLastLatLng = currentLatLng;
                //设置中心点和缩放比例
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoomScale));
            }
        } else {
            // With no coordinate, the title text is forward-geocoded into a point instead.
            getGeoPointBystr(title);
        }
        refreshIv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mLastLatLng == null) return;
                startRefreshAnim();
                updatePrecipitationInfo(mLastLatLng);
            }
        });
        addCityView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A visible progress bar means an add request is still waiting for
                // AddedNewCityEvent, so repeated taps are ignored.
                if (mProgressBar.getVisibility() == View.VISIBLE) return;
                if (mFromMain) {
                    // Registration happens only here, so receiveAddedNewCityEvent only gets events
                    // after the first add tap; onDestroy unregisters.
                    if (!EventBus.getDefault().isRegistered(VicinityActivity.this)) {
                        EventBus.getDefault().register(VicinityActivity.this);
                    }
                    // The coordinate is posted longitude first, in the same order as the
                    // "coordinate" extra. The activity stays open until the reply event arrives.
                    EventBus.getDefault().post(new AddNewCityEvent(-1, mProvince, mCity, mStreet != null ? mStreet : "", mAdcode, mCurrentLatLng.getLongitude() + "," + mCurrentLatLng.getLatitude(), true));
                    mProgressBar.setVisibility(View.VISIBLE);
                } else {
                    // In selection mode the chosen place is posted and the screen closes right
                    // away, but only after a reverse-geocoding success has set mCurrentLatLng.
                    if (mCurrentLatLng != null) {
                        EventBus.getDefault().post(new SelectedCityEvent(mProvince, mCity, mStreet != null ? mStreet : "", mAdcode, mCurrentLatLng.getLongitude() + "," + mCurrentLatLng.getLatitude()));
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.title_bar_color));
        setContentView(R.layout.activity_vicinity);
        // Each stored city name is cut at its first space, so a stored "A B" is kept as "A".
        List<CityWeather> cityWeathers = LitePal.findAll(CityWeather.class);
        for (CityWeather city : cityWeathers) {
            mExistCitys.add(city.getCity().split(" ")[0]);
        }
        mFromMain = getIntent().getBooleanExtra("fromMain", false);
        findViewById(R.id.back_iv).setOnClickListener(view -> finish());
        weatherPresenter = new WeatherPresenter();
        mProgressBar = findViewById(R.id.progress_bar);
        mAddressTv = findViewById(R.id.address_tv);
        titleTv = findViewById(R.id.title_tv);
        refreshIv = findViewById(R.id.right_iv);
        refreshIv.setVisibility(View.VISIBLE);
        mTodayTomoWeatherView = findViewById(R.id.today_tomo_weather_view);
        mTodayWeatherTv = findViewById(R.id.today_weather_tv);
        mTomoWeatherTv = findViewById(R.id.tomo_weather_tv);
        mTodayWeatherIv = findViewById(R.id.today_weather_iv);
        mTomoWeatherIv = findViewById(R.id.tomo_weather_iv);
        mTodayTempTv = findViewById(R.id.today_temp_tv);
        mTomoTempTv = findViewById(R.id.tomo_temp_tv);

        // The header shows only the title's first space-separated token, while the address line
        // shows the whole title.
        String title = getIntent().getStringExtra("title");
        titleTv.setText(title.split(" ")[0]);
        mAddressTv.setText(title);
        mPrecipitationView = findViewById(R.id.precipitation_view);
        mTitleTextView = findViewById(R.id.marquee_title_tv);
        // The map view has to be looked up before init, which reads its map.
        mapView = findViewById(R.id.mapview);
        init(title);
    }

    @Override
    public void onDestroy() {
        // Unregistering only when registered matters because registration happens only after an
        // add tap in main-screen mode.
        mapView.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 方法描述：onMapClick方法, map点击事件监听回调
     *
     * @param latLng 点击位置
     * @see VicinityActivity
     */
    @Override
    public void onMapClick(final LatLng latLng) {
        locationChanged(latLng);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, coarse location, is checked, and a value of 0 is
        // PERMISSION_GRANTED; locate is then run again. requestCode is not checked.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            locate();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        mapView.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume (),让后台正确响应所有的生命周期.
        mapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    /**
     * Only coarse location is checked. When it is missing, all three permissions are requested
     * together and the answer comes back in onRequestPermissionsResult.
     */
    private void locate() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {// 没有获得授权
            requestPermissions(permissions, 0);// 申请授权
        } else {
            AMapLocationUtils aMapLocationUtils = new AMapLocationUtils();
            TencentLocationListener aMapLocationListener = new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                    // Fixes that report an error or come without a location are ignored; a good
                    // fix animates the camera and then follows the same path as a map tap.
                    if (error != TencentLocation.ERROR_OK || tencentLocation == null) return;
                    if (aMap != null) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()), zoomScale));
                    }
                    locationChanged(new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()));
                }

                @Override
                public void onStatusUpdate(String name, int status, String desc) {

                }
            };
            aMapLocationUtils.initLocation(aMapLocationListener);
        }
    }

    /**
     * The three steps are independent async requests, so the marker moves at once while the
     * address and precipitation update as their responses arrive.
     */
    private void locationChanged(LatLng currentLatLng) {
        updateMarker(currentLatLng);
        regeocodeQuery(currentLatLng);
        updatePrecipitationInfo(currentLatLng);
    }

    private void regeocodeQuery(LatLng currentLatLng) {
        getFromLocation(currentLatLng.latitude, currentLatLng.longitude); // 逆地址解析，查询地址信息
    }

    /**
     * @param poiItem   降水信息
     * @param title     标题
     * @param locations 经纬度
     * @param fromMain  是否从主界面进入
     */
    public static void start(Context context, Minutely poiItem, String title, String locations, boolean fromMain) {
        Intent intent = new Intent(context, VicinityActivity.class);
        intent.putExtra("data", poiItem);
        intent.putExtra("title", title);
        intent.putExtra("coordinate", locations);
        intent.putExtra("fromMain", fromMain);
        context.startActivity(intent);
    }

    /**
     * A new endless rotation around the icon's centre, one turn every 500 ms, replaces the stored
     * one; the precipitation callbacks stop it through stopRefreshAnim.
     */
    private void startRefreshAnim() {
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(500);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator()); //先慢 再快  最后慢
        refreshIv.startAnimation(rotateAnimation);
    }

    private void stopRefreshAnim() {
        if (rotateAnimation !=null) rotateAnimation.cancel();
    }

    private void updateMarker(final LatLng currentLatLng) {
        if (aMap != null) {
            // clear() removes all overlays, so the map never shows more than one marker.
            aMap.clear();
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.icon(markerIcon);
            markerOption.position(currentLatLng);
            aMap.addMarker(markerOption);
        }
        // Uses a separate WeatherPresenter rather than the field, so this forecast request runs
        // alongside the precipitation request for the same point.
        new WeatherPresenter().caiyun("", currentLatLng.longitude + "," + currentLatLng.latitude, new WeatherContract.GetCaiYunWeatherDataCallback() {
            @Override
            public void onResult(CaiYWeatherBean.Data result) {
                mTodayTomoWeatherView.setVisibility(View.VISIBLE);
                Daily daily = result.getWeather().getDaily();
                List<Skycon_08h_20h> skycon_08h_20h_list = daily.getSkycon_08h_20h();
                List<Skycon_20h_32h> skycon_20h_32h_list = daily.getSkycon_20h_32h();
                // Index 1 of the daily lists fills the today views and index 2 the tomorrow views;
                // the text merges the 08h-20h and 20h-32h sky conditions, while the icon uses only
                // the 08h-20h value.
                String skycon = WeatherUtil.mergerSkycon(WeatherUtil.skyconToChinese(skycon_08h_20h_list.get(1).getValue()),
                        WeatherUtil.skyconToChinese(skycon_20h_32h_list.get(1).getValue()));
                mTodayWeatherTv.setText(skycon);
                skycon = WeatherUtil.mergerSkycon(WeatherUtil.skyconToChinese(skycon_08h_20h_list.get(2).getValue()),
                        WeatherUtil.skyconToChinese(skycon_20h_32h_list.get(2).getValue()));
                mTomoWeatherTv.setText(skycon);
                mTodayWeatherIv.setImageResource(WeatherUtil.getWeatherIconCaiYun(skycon_08h_20h_list.get(1).getValue()));
                mTomoWeatherIv.setImageResource(WeatherUtil.getWeatherIconCaiYun(skycon_08h_20h_list.get(2).getValue()));
                List<Temperature> temperatureList = daily.getTemperature();
                Temperature todayTemperature = temperatureList.get(1);
                Temperature tomoTemperature = temperatureList.get(2);
                // Temperatures are shown as min then max, so min 3 and max 12 give "3°/12°".
                mTodayTempTv.setText(todayTemperature.getMin() + "°/" + todayTemperature.getMax() + "°");
                mTomoTempTv.setText(tomoTemperature.getMin() + "°/" + tomoTemperature.getMax() + "°");
            }

            @Override
            public void onError() {
                // On failure the whole two-day block is hidden, not left with stale values.
                mTodayTomoWeatherView.setVisibility(View.GONE);
            }
        });
    }

    private void updatePrecipitationInfo(LatLng latLng) {
        if (latLng == null) return;
        // A call made while a request is in flight is dropped, not queued, and mLastLatLng keeps
        // the earlier point because it is assigned after this check.
        if (isUpdatingPrecipitation) return;
        isUpdatingPrecipitation = true;
        mLastLatLng = latLng;
        weatherPresenter.caiyun("", latLng.longitude + "," + latLng.latitude, new WeatherContract.GetCaiYunWeatherDataCallback() {
            @Override
            public void onResult(CaiYWeatherBean.Data result) {
                isUpdatingPrecipitation = false;
                // Title and chart are both taken from the same minutely block of the response.
                mTitleTextView.setText(result.getWeather().getMinutely().getDescription());
                mPrecipitationView.setData(result.getWeather().getMinutely());
                stopRefreshAnim();
            }

            @Override
            public void onError() {
                isUpdatingPrecipitation = false;
                stopRefreshAnim();
            }
        });
    }

    /**
     * 方法描述：getFromLocation方法,
     * 根据经纬度地址  逆地址解析
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @see VicinityActivity
     */
    public void getFromLocation(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        final double finalLatitude = latitude;
        final double finalLongitude = longitude;
        // Requests the address together with nearby POIs within 1000 m, using policy 1.
        Geo2AddressParam param = new Geo2AddressParam(latLng).getPoi(true).setPoiOptions(new Geo2AddressParam.PoiOptions()
                .setRadius(1000).setPolicy(1));
        tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onFailure(int status, String message, Throwable throwable) {
                // Failures are only logged; the address fields and views keep their earlier
                // values.
                LogUtils.e("kkk", "onFailure~~ arg ==" + status + ",  11arg1 =" + message);
            }

            @Override
            public void onSuccess(int status, BaseObject bean) {
                if (null == bean) {
                    return;
                }
                Geo2AddressResultObject object = (Geo2AddressResultObject) bean;

                // The point comes from the captured arguments, not from the response, so it is
                // exactly the tapped or located point.
                mCurrentLatLng = new LatLng(finalLatitude, finalLongitude);
                String city = mCity = object.result.address_component.city;
                mStreet = object.result.address_component.district;
                // The city is matched in three forms: as returned, with "市" appended, and with a
                // trailing "市" removed. Returned "杭州市" with stored "杭州" matches through
                // strippedCity and hides the button. A city without "市" gets an empty
                // strippedCity.
                String strippedCity = city.endsWith("市") ? city.substring(0, city.length() - 1) : "";
                if (mExistCitys.contains(city) || mExistCitys.contains(city + "市") || mExistCitys.contains(strippedCity)) {
                    addCityView.setVisibility(View.GONE);
                } else {
                    addCityView.setVisibility(View.VISIBLE);
                }
                String address = object.result.address;
                mProvince = object.result.address_component.province;
                // Six zeros are appended to the returned adcode, so "330100" becomes
                // "330100000000".
                mAdcode = object.result.ad_info.adcode + "000000";
                LogUtils.e("kkk", "geo2address~~mAdcode  ==" + mAdcode + ", city ==" + city + ", street ==" + mStreet);
                // With no city name the add button is hidden and the header shows the point
                // rounded half-up to two decimals, e.g. longitude 116.403901 becomes 116.40.
                if (TextUtils.isEmpty(city) || city.equals("null")) {
                    addCityView.setVisibility(View.GONE);
                    try {
                        titleTv.setText("经度" + (new BigDecimal(finalLongitude)).setScale(2, BigDecimal.ROUND_HALF_UP) + "°，纬度" + (new BigDecimal(finalLatitude)).setScale(2, BigDecimal.ROUND_HALF_UP) + "°");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    titleTv.setText(city);
                }
                mAddressTv.setText(address);
            }
        });
    }

    /**
     * Uses the platform Geocoder with the Chinese locale and at most one result. The lookup is
     * synchronous and here runs inside onCreate.
     */
    public void getGeoPointBystr(String strAdd) {
        if (!TextUtils.isEmpty(strAdd)) {
            Geocoder coder = new Geocoder(this, Locale.CHINA);
            List<Address> address;
            try {
                address = coder.getFromLocationName(strAdd, 1);
                if (address == null || address.isEmpty()) {
                    return;
                }
                if (address.size() > 0) {
                    Address location = address.get(0);
                    double lat = location.getLatitude();
                    double lng = location.getLongitude();
                    LatLng currentLatLng = new LatLng(lat, lng);//  正向定位
                    // Only the marker, forecast and camera are updated here; no reverse geocoding
                    // or precipitation request is started, so the add button and address stay as
                    // they were.
                    updateMarker(currentLatLng);
                    if (aMap != null) {
                        mLastLatLng = currentLatLng;

                        //设置中心点和缩放比例
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoomScale));
                    }
                }
            } catch (IOException e1) {
                // A failed lookup leaves the map at its initial camera with no marker.
                e1.printStackTrace();
            }


        }
    }

    /**
     * Delivered on the main thread, and only after the add-city click has registered this
     * activity. The progress bar always hides, but the screen closes only when the city was added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddedNewCityEvent(AddedNewCityEvent event) {
        mProgressBar.setVisibility(View.GONE);
        if (event.added) finish();
    }

    /**
     * Opens the screen with a fixed title and coordinate and no "data" extra, so in main-screen
     * mode the precipitation views stay empty until the refresh button is used.
     */
    public static void start(Context context, boolean fromMain) {
        Intent intent = new Intent(context, VicinityActivity.class);
        intent.putExtra("title", "北京");
        intent.putExtra("coordinate", "116.403901,39.915351");
        intent.putExtra("fromMain", fromMain);
        context.startActivity(intent);
    }
}
