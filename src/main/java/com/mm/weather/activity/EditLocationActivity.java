/*
 * Lets the user pick a location on a Tencent map and sends the choice back over EventBus. Once
 * location permission is granted, the first good fix centres the camera, and each finished camera
 * move turns the map centre into a list of nearby POIs. The first POI in that list becomes the
 * pending choice. Tapping a list item animates the map to that POI and marks it through
 * mClickLatLng, so the next nearby query keeps that POI's title and address at the top. The list
 * panel slides over the map by a shared top margin that dragging, search focus and the expand
 * animation all pass through fixLocation, and confirming posts a ReLocateEvent and closes the
 * screen.
 */
package com.mm.weather.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mm.common.utils.AMapLocationUtils;
import com.mm.weather.R;
import com.mm.weather.adapter.SearchNearbyAdapter;
import com.mm.weather.event.ReLocateEvent;
import com.mm.weather.utils.DisplayUtil;
import com.mm.weather.utils.StatusBarUtil;
import com.mm.weather.views.MapRecyclerView;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditLocationActivity extends FragmentActivity {

    private View mapLayout;
    private EditText searchEt;
    private Context context;
    private MapRecyclerView listView;
    private SearchNearbyAdapter adapter, searchAdapter;
    private String city;
    private String province;
    private ProgressBar progressBar;
    private TencentSearch tencentSearch;
    /**
     * Nearby POIs from the latest reverse-geocode; each successful getPoi clears and refills it.
     */
    private ArrayList<Poi> poiLocations = new ArrayList<>();
    private ArrayList<Poi> searchPoiLocations = new ArrayList<>();
    private String cityCode;
    private TencentMap aMap;
    private MapView mapView;
    private View listContainer;
    /**
     * The pending selection that saveLocation reports. It stays null until a nearby query or a
     * list tap supplies one, and while it is null the confirm action does nothing.
     */
    private Poi poiLocation;
    private String currentCity;
    private View collapseView;
    /**
     * Set by the first good fix after each locate call, so later fixes don't re-centre the camera.
     */
    private boolean isLocated;
    /**
     * Set by a list tap and checked when the camera move it starts ends. While set, it tells the
     * camera listener the move came from the list and not from a drag.
     */
    private LatLng mClickLatLng;
    /**
     * True while the list shows nearby results; onItemClick uses it to choose which list a tapped
     * position indexes.
     */
    private boolean isUsingNeighborPoi = true;
    /**
     * How many pixels the list panel may slide up over the map; mapTopMargin is kept within
     * -400..0.
     */
    private final int MAX_MOVE_DISTANCE = 400;
    private static final int zoomScale = 16;
    /**
     * Current top margin of the list container: 0 shows the whole map, and -400 raises the list
     * fully.
     */
    private int mapTopMargin = 0;
    /**
     * Makes sure the camera-change listener is registered only once, on the first located fix,
     * even if locate runs again.
     */
    private boolean isFirst = true;


    /**
     * Sets up the title bar with its confirm and back actions, hides any action bar and runs init.
     * mapView is looked up first because init reads its map.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.title_bar_color));
        setContentView(R.layout.activity_location);
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText("修改定位");
        TextView rightTv = findViewById(R.id.right_tv);
        rightTv.setText("确定");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(this::saveLocation);
        findViewById(R.id.search_rl).setOnClickListener(this::onSearchClick);
        findViewById(R.id.back_iv).setOnClickListener(this::onBackClick);
        ActionBar actionBar = this.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        mapView = findViewById(R.id.mapview);
        init();

    }

    private void onSearchClick(View view) {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        context = this;
        collapseView = findViewById(R.id.down_rl);
        searchEt = findViewById(R.id.search_et);
        searchEt.setOnFocusChangeListener(this::onSearchFocusChanged);
        // Search results are emptied before every edit. Then, once the edit is done, either the
        // nearby list comes back (for empty text) or a keyword search runs.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                searchPoiLocations.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // With the box empty, the nearby list comes back and the pending choice resets to
                // its first entry; if that list is empty, the previous choice stays.
                if (TextUtils.isEmpty(editable.toString())) {
                    isUsingNeighborPoi = true;
                    adapter.setNearbyLocations(poiLocations);
                    if (poiLocations.size() > 0) {
                        poiLocation = poiLocations.get(0);
                    }

                    return;
                }

                getSuggest(editable.toString());
            }
        });

        listView = findViewById(R.id.listview);
        listContainer = findViewById(R.id.list_container);
        mapLayout = findViewById(R.id.map_layout);
        // Vertical drags reported by the list move the panel through onMapDrag.
        listView.setOnMoveCallback(this::onMapDrag);
        //下拉布局
        findViewById(R.id.collapse_view).setOnClickListener(this::onExpandClick);
        //定位
        ImageView locate_iv = findViewById(R.id.locate);
        locate_iv.setOnClickListener(this::onRelocateClick);
        progressBar = findViewById(R.id.progressBar);
        listView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new SearchNearbyAdapter(context);
        listView.setAdapter(adapter);

        // getMap may return null, so every map call in this class checks aMap first.
        aMap = mapView.getMap();
        if (aMap != null) {
            aMap.animateCamera(CameraUpdateFactory.zoomTo(zoomScale));
        }
        adapter.setOnItemClickListener(this::onItemClick);
        locate();
        tencentSearch = new TencentSearch(this);

    }


    /**
     * Focusing the search box raises the list panel fully over the map; losing focus changes
     * nothing here.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            mapTopMargin = -MAX_MOVE_DISTANCE;
            fixLocation();
        }
    }

    /**
     * Clamps mapTopMargin to -400..0 and applies it. Only at the top limit can the list scroll and
     * the collapse bar show; at any lower position the search box loses focus. The map moves a
     * third as far as the list, plus 52dp. For example, at -400 its margin is -133 plus 52dp in
     * pixels, and at 0 it is just the 52dp.
     */
    private void fixLocation() {
        if (mapTopMargin > 0) {
            mapTopMargin = 0;
        }
        if (mapTopMargin <= -MAX_MOVE_DISTANCE) {
            mapTopMargin = -MAX_MOVE_DISTANCE;
            listView.setCanScorll(true);
            collapseView.setVisibility(View.VISIBLE);
        } else {
            if (searchEt.hasFocus()) {
                searchEt.clearFocus();
            }
            listView.setCanScorll(false);
            collapseView.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams llp = ((LinearLayout.LayoutParams) listContainer
                .getLayoutParams());
        llp.topMargin = mapTopMargin;
        listContainer.setLayoutParams(llp);
        llp = ((LinearLayout.LayoutParams) mapLayout.getLayoutParams());
        llp.topMargin = mapTopMargin / 3 + DisplayUtil.dip2px(this, 52);
        mapLayout.setLayoutParams(llp);
    }

    /**
     * Adds the drag delta to the margin. For example, a margin of -100 with dy -350 gives -450,
     * which fixLocation clamps to -400, enabling list scrolling.
     */
    void onMapDrag(float dy) {
        mapTopMargin = (int) (mapTopMargin + dy);
        fixLocation();
    }


    void onExpandClick(View view) {
        hideSoftInput();

        // Animates the margin from its current value back to 0 over 300 ms, calling fixLocation on
        // each frame so the map ends fully shown.
        ValueAnimator animator = ValueAnimator.ofInt(mapTopMargin, 0);
        animator.addUpdateListener(animation -> onAnimationUpdate(animation));
        animator.setDuration(300);
        animator.start();
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        mapTopMargin = (int) animation.getAnimatedValue();
        fixLocation();
    }

    void onRelocateClick(View view) {
        locate();
    }

    /**
     * The position indexes whichever list isUsingNeighborPoi selects; the size checks only guard
     * against an empty list.
     */
    void onItemClick(View view, int position) {
        if (isUsingNeighborPoi) {
            if (poiLocations.size() > 0) {
                moveToPosition(poiLocations.get(position));
            }

        } else {
            if (searchPoiLocations.size() > 0) {
                moveToPosition(searchPoiLocations.get(position));
            }

        }

    }

    /**
     * Joins province, city, POI title and coordinates with '#' around a fixed marker, with
     * longitude before latitude. For example, province P, city C, title T, lon 116.4 and lat 39.9
     * give "P#C T##10000located#116.4#39.9".
     */
    void saveLocation(View view) {
        if (poiLocation == null) {
            return;
        }

        String dis = poiLocation.title;
        double lat = poiLocation.latLng.getLatitude();
        double lon = poiLocation.latLng.getLongitude();

        StringBuilder builder = new StringBuilder();
        builder.append(province).append("#").append(city).append(" ")
                .append(dis).append("##10000located#").append(lon)
                .append("#").append(lat);
        String locy = builder.toString();

        EventBus.getDefault().post(new ReLocateEvent(locy));
        finish();

    }


    void onBackClick(View view) {
        finish();
    }

    /**
     * Clears isLocated so the next good fix re-centres the map, and empties the search results. It
     * then asks for fine location and starts location updates only once the permission is granted.
     */
    private void locate() {
        isLocated = false;
        searchPoiLocations.clear();

        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        AMapLocationUtils aMapLocation = new AMapLocationUtils();
                        aMapLocation.initLocation(new TencentLocationListener() {
                            @Override
                            public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                                // Failed fixes are ignored entirely, so currentCity keeps its
                                // previous value.
                                if (error != TencentLocation.ERROR_OK) {
                                    return;
                                }
                                // currentCity is updated on every good fix, even after isLocated
                                // stops camera moves; getSuggest limits keyword search to this
                                // city.
                                currentCity = tencentLocation.getCity();
                                if (isLocated) {
                                    return;
                                }
                                isLocated = true;
                                double lat = tencentLocation.getLatitude();

                                double lon = tencentLocation.getLongitude();
                                if (aMap != null) {
                                    // Zoom 16 here matches zoomScale.
                                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon),
                                            16));
                                }
                                if (isFirst) {
                                    if (aMap != null) {
                                        aMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
                                            @Override
                                            public void onCameraChange(CameraPosition cameraPosition) {

                                            }

                                            @Override
                                            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                                                // A set mClickLatLng means moveToPosition started
                                                // this move and turned gestures off, so they are
                                                // turned back on before the new centre is queried.
                                                if (mClickLatLng != null) {
                                                    if (aMap != null) {
                                                        aMap.getUiSettings().setAllGesturesEnabled(true);
                                                    }
                                                }
                                                getPoi(cameraPosition.target.latitude,
                                                        cameraPosition.target.longitude,
                                                        mClickLatLng != null);
                                            }
                                        });
                                    }

                                    isFirst = false;
                                }

                            }

                            @Override
                            public void onStatusUpdate(String name, int status, String desc) {

                            }
                        });
                    }
                });


    }

    /**
     * Turns gestures off so the map can't be dragged during the animation. It then records the POI
     * as the pending choice and stores its point in mClickLatLng for the camera listener. With no
     * map, nothing changes.
     */
    private void moveToPosition(Poi poi) {
        //移动到指定位置
        if (aMap != null) {
            aMap.getUiSettings().setAllGesturesEnabled(false);
            poiLocation = poi;
            LatLng latLng = new LatLng(poi.latLng.getLatitude(), poi.latLng.getLongitude());
            mClickLatLng = latLng;
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,
                    16));
        }
    }

    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void start(Context from) {
        Intent intent = new Intent(from, EditLocationActivity.class);
        from.startActivity(intent);
    }




    /**
     * Reverse-geocodes the point, asking for POIs within 1000 m. When isSelectedFromList is true,
     * the tapped POI stays the choice, and mClickLatLng is cleared at once so the next move is
     * treated as a drag.
     */
    public void getPoi(double lat, double lon, boolean isSelectedFromList) {
        if (isSelectedFromList) {
            mClickLatLng = null;
        }
        // The list is emptied and the spinner shown before the request. The success and failure
        // paths hide the spinner.
        adapter.clear();
        progressBar.setVisibility(View.VISIBLE);
        LatLng latlng = new LatLng(lat, lon);

        Geo2AddressParam geo2AddressParam = new Geo2AddressParam(latlng).getPoi(true)
                .setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(1000).

                        setPolicy(1));
        tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onFailure(int status, String message, Throwable throwable) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(int status, BaseObject object) {

                if (object == null) {
                    return;
                }

                Geo2AddressResultObject obj = (Geo2AddressResultObject) object;
                // The province and city stored here are the ones saveLocation later reports.
                poiLocations.clear();
                province = obj.result.address_component.province;
                city = obj.result.address_component.city;
                poiLocations.addAll(obj.result.pois);

                progressBar.setVisibility(View.GONE);
                listView.scrollToPosition(0);
                isUsingNeighborPoi = true;
                // After a list tap, the first result takes the tapped POI's title and address, so
                // the top of the list matches the selection even if the geocoder's first POI
                // differs.
                if (isSelectedFromList) {
                    if (poiLocations.size() > 0) {
                        poiLocations.get(0).title = poiLocation.title;
                        poiLocations.get(0).address = poiLocation.address;
                    }

                }

                adapter.setNearbyLocations(poiLocations);

                // After a drag, the first nearby POI becomes the pending choice; if there is none,
                // the old choice stays.
                if (!isSelectedFromList) {
                    if (poiLocations.size() > 0) {
                        poiLocation = poiLocations.get(0);
                    }

                }

            }
        });

    }

    /**
     * Searches the keyword within currentCity without widening the region, and moves the camera
     * straight to the first hit at zoom 15. A null or empty result changes nothing.
     */
    public void getSuggest(String keyword) {

        SearchParam.Region region = new SearchParam.Region(currentCity).autoExtend(false);
        SearchParam searchParam = new SearchParam(keyword, region);
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onFailure(int status, String message, Throwable throwable) {
                // A failure only shows the message; the map and list are left as they are.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(int status, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }
                SearchResultObject resultObject = (SearchResultObject) baseObject;
                List<SearchResultObject.SearchResultData> data = resultObject.data;
                if (data == null || data.size() == 0) {
                    return;
                }

                if (aMap != null) {
                    aMap.moveCamera(CameraUpdateFactory.
                            newCameraPosition(new CameraPosition(resultObject.data.get(0).latLng,
                                    15, 0, 0)));
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each lifecycle callback is passed on to mapView, as the map SDK's MapView expects.
     */
    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        mapView.onRestart();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onStart() {
        mapView.onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

}
