/*
 * Shows the saved cities as an editable list, loaded from LitePal with the located city first, and
 * lets the user re-locate or open the add, settings and feedback pages. A locate request goes
 * through the location SDK when fine-location permission is granted and falls back to an IP lookup
 * otherwise. Each result becomes a SelectedCityEvent, which postAddNewCityEvent inserts into the
 * list before posting an AddNewCityEvent on EventBus. The AddedNewCityEvent reply either closes
 * the page or reloads the list from the database. The city list is shared with the adapter and is
 * changed in place. While the loading view shows, back presses and item taps are ignored.
 */
package com.mm.weather.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mm.common.bean.AMapLocation;
import com.mm.common.utils.AMapLocationUtils;
import com.mm.common.utils.LogUtils;
import com.mm.common.utils.ToastUitl;
import com.mm.weather.R;
import com.mm.weather.adapter.CityManagerAdapter;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.RemoveCity;
import com.mm.weather.contract.CityManagerContract;
import com.mm.weather.databinding.ActivityCityManagerBinding;
import com.mm.weather.event.AddNewCityEvent;
import com.mm.weather.event.AddedNewCityEvent;
import com.mm.weather.event.ReLocateEvent;
import com.mm.weather.event.SelectedCityEvent;
import com.mm.weather.model.CityManagerModel;
import com.mm.weather.presenter.ChooseCityPresenter;
import com.mm.weather.utils.DisplayUtil;
import com.mm.weather.utils.GroMoreNativeAd;
import com.mm.weather.utils.OnMultiClickListener;
import com.mm.weather.utils.WeatherUtil;
import com.mm.weather.views.BaseActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class CityManagerActivity extends BaseActivity<ChooseCityPresenter, CityManagerModel> implements CityManagerContract.View{
    /**
     * The same list instance is handed to CityManagerAdapter, so it is cleared and refilled or
     * inserted into, never reassigned; reassigning it would leave the adapter showing a stale
     * list.
     */
    private List<CityWeather> mCityDatas;
    private CityManagerAdapter adapter;
    /**
     * Set when a locate starts and reset on each success or error callback, so repeated taps on
     * the locate view do not start overlapping requests.
     */
    private boolean isLocating;
    /**
     * Copied from the launching intent's extras in initView; each may be null if the caller put no
     * value.
     */
    private String mLocatedCity;
    private String mLocatedStreet;
    private String mLocatedProvince;
    private String mLocatedCode;



    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    private ActivityCityManagerBinding mViewBinding;

    @Override
    public View getLayoutId() {
        return mViewBinding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }
    /**
     * Recomputed in updateRecyclerViewHeight from the content view's height; the starting value
     * only matters until the first computation.
     */
    private int List_MAX_COUNT = 8;
    int lastType = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before super.onCreate because getLayoutId dereferences
        // mViewBinding and would throw if it were still null.
        mViewBinding = ActivityCityManagerBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    int mAddCityBottom;

    @Override
    public void initView() {
        // Registration here is paired with the unregister in onDestroy; from this point the
        // subscriber methods below can run.
        EventBus.getDefault().register(this);
        ((TextView)mViewBinding.getRoot().findViewById(R.id.right_tv)).setText("编辑");
        ((TextView)mViewBinding.getRoot().findViewById(R.id.right_tv)).setVisibility(View.VISIBLE);
        ((TextView)mViewBinding.getRoot().findViewById(R.id.right_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label decides the mode. Entering edit mode first closes any swipe
                // menu that is open, so a row is not left half-swiped while the edit controls
                // show.
                if(((TextView)mViewBinding.getRoot().findViewById(R.id.right_tv)).getText().toString().equals("编辑")) {
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (null != viewCache) {
                        viewCache.quickClose();
                    }
                    adapter.setEditMode(true);
                    ((TextView)mViewBinding.getRoot().findViewById(R.id.right_tv)).setText("完成");
                } else {
                    adapter.setEditMode(false);
                    ((TextView)mViewBinding.getRoot().findViewById(R.id.right_tv)).setText("编辑");
                }
                // Rebinds every row so they redraw in the mode just set.
                adapter.notifyDataSetChanged();

            }
        });
        mLocatedCity = getIntent().getStringExtra("locatedCity");
        mLocatedStreet = getIntent().getStringExtra("locatedStreet");
        mLocatedProvince = getIntent().getStringExtra("locatedProvince");
        mLocatedCode = getIntent().getStringExtra("locatedCode");
        ((TextView)mViewBinding.getRoot().findViewById(R.id.title_tv)).setText("城市管理");
        mViewBinding.getRoot().findViewById(R.id.back_iv).setOnClickListener(this::onBackClicked);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The located entry (isLocated 1) sorts first, then the rest by descending id, so higher
        // ids come earlier. The same query is repeated in receiveAddedNewCityEvent to keep the
        // order identical.
        mCityDatas = LitePal.order("isLocated desc,id desc").find(CityWeather.class);

        // Runs before the adapter exists; it only reads mCityDatas and the view heights, so it
        // does not need the adapter.
        showLocateView();
        mViewBinding.locateView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                locate();
            }
        });
        // The located code from the intent is passed to the adapter along with the shared list.
        adapter = new CityManagerAdapter(this, mCityDatas, mLocatedCode);
        mViewBinding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        mViewBinding.addCityTv.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> mAddCityBottom = bottom);

        adapter.setOnItemClickListener(new CityManagerAdapter.OnItemClickListener() {

            @Override
            public void onDelete(boolean hasCity) {
                // The locate button is shown again after any delete, whatever the value of
                // hasCity.
                mViewBinding.locateView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemClick(View view, int position) {
                // Taps are ignored while the page is finishing or a request is in progress. A
                // valid tap posts the tapped position with empty name fields and closes the page.
                if (isFinishing() || mViewBinding.loadingView.isShowing()) return;
                EventBus.getDefault().post(new AddNewCityEvent(position, "", "", "", "", true));
                finish();
            }

        });
        findViewById(R.id.settings_view).setOnClickListener(this::openSettingsPage);
        findViewById(R.id.add_city_tv).setOnClickListener(this::openAddCityPage);
        findViewById(R.id.feedback_view).setOnClickListener(this::openReportPage);

        // The native ad is requested only when fewer than three cities are saved.
        if(mCityDatas != null && mCityDatas.size() < 3) {
            GroMoreNativeAd groMoreNativeAd = new GroMoreNativeAd("YOUR_AD_UNIT_ID");
            groMoreNativeAd.loadAndShow(this, (ViewGroup) findViewById(R.id.native_ad), new GroMoreNativeAd.GMNativeAdLoadCallback() {
                @Override
                public void onAdLoadedFail(@NonNull String message) {

                }

                @Override
                public void onAdLoaded(@NonNull List<? extends TTFeedAd> ad) {
                    if (ad != null) {
                        ad.isEmpty();
                    }
                }

            });
        }
}

    /**
     * 回退
     */
    void onBackClicked(View v) {
        // Same guard as onBackPressed: the page cannot be closed while the loading view shows a
        // pending locate or add.
        if (mViewBinding.loadingView.isShowing()) return;
        finish();
    }

    /**
     * 打开设置页
     */
    void openSettingsPage(View v) {
        SettingActivity.start(getContext());
    }

    /**
     * 打开添加页
     */
    void openAddCityPage(View v) {
        // A null located city becomes an empty string, while the street is passed through
        // unchanged.
        AddCityActivity.start(getContext(), (mLocatedCity == null ? "" : mLocatedCity), mLocatedStreet);
    }

    /**
     * 打开反馈页
     */
    void openReportPage(View v) {
        ReportWeatherActivity.Companion.start(getContext());
    }

    /**
     * 重新定位
     */
    private void locate() {
        // The loading view shown here stays up on success; postAddNewCityEvent shows it again, and
        // it is hidden only when the AddedNewCityEvent reply arrives. Error paths hide it
        // directly.
        if (isLocating) return;
        isLocating = true;
        mViewBinding.loadingView.show();
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            new AMapLocationUtils().initLocation(new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                    // A fix counts only if the SDK reports ERROR_OK and returns a non-empty
                    // address; anything else falls back to the IP lookup.
                    if(i == TencentLocation.ERROR_OK &&!TextUtils.isEmpty(tencentLocation.getAddress())) {
                        isLocating = false;
                        mViewBinding.locateView.setVisibility(View.GONE);
                        // The POI name is preferred, then street plus street number. The display
                        // name is the city followed by a space and that value, or the city alone
                        // when both are empty.
                        String street = tencentLocation.getName();
                        if (TextUtils.isEmpty(street)) {
                            street = tencentLocation.getStreet() + tencentLocation.getStreetNo();
                        }

                        // The code "10000located" is what reLocate and the list use to recognise
                        // the located entry. The coordinate is written longitude first, e.g.
                        // "116.4,39.9".
                        SelectedCityEvent event = new SelectedCityEvent(tencentLocation.getProvince(), tencentLocation.getCity() + (TextUtils.isEmpty(street) ? "" : " "+street), "", "10000located", tencentLocation.getLongitude() + "," +tencentLocation.getLatitude());
                        // Called directly instead of posted, so it runs on whatever thread
                        // delivered the location callback.
                        selectedCityEvent(event);
                    } else {

                        AMapLocationUtils.getLocationByIp(new AMapLocationUtils.LocationCallback() {
                            @Override
                            public void onError() {
                                isLocating = false;
                                ToastUitl.showShort("定位失败，请稍候重试");
                                mViewBinding.loadingView.hide();
                            }

                            @Override
                            public void result(String latitude, String longitude, String province, String city) {
                                isLocating = false;
                                mViewBinding.locateView.setVisibility(View.GONE);
                                // The IP result carries no street, so the entry's name is the bare
                                // city.
                                SelectedCityEvent event = new SelectedCityEvent(province, city, "", "10000located", longitude + "," + latitude);
                                selectedCityEvent(event);
                            }
                        });
                    }
                }

                @Override
                public void onStatusUpdate(String provider, int i, String status) {
                }
            });
        } else {
            AMapLocationUtils.getLocationByIp(new AMapLocationUtils.LocationCallback() {
                @Override
                public void onError() {
                    isLocating = false;
                    ToastUitl.showShort("定位失败，请稍候重试");
                    mViewBinding.loadingView.hide();
                }

                @Override
                public void result(String latitude, String longitude, String province, String city) {
                    // Only province, city, coordinates and city code are set on this object.
                    // Double.parseDouble throws if either coordinate string is null or not
                    // numeric.
                    AMapLocation aMapLocation = new AMapLocation("");
                    aMapLocation.setProvince(province);
                    aMapLocation.setCity(city);
                    aMapLocation.setLatitude(Double.parseDouble(latitude));
                    aMapLocation.setLongitude(Double.parseDouble(longitude));
                    aMapLocation.setCityCode("10000");

                    LogUtils.fungLog("重新定位IP后拿数据----");
                    String aoiName = aMapLocation.getAoiName();
                    if (TextUtils.isEmpty(aoiName)) {
                        // Falls back to street plus street number when no AOI name is set, as in
                        // the SDK branch above.
                        aoiName = aMapLocation.getStreet() + aMapLocation.getStreetNum();
                    }
                    String coordinate = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                    if (TextUtils.isEmpty("") && TextUtils.isEmpty(coordinate)) {
                        isLocating = false;
                        ToastUitl.showShort("定位失败，请稍候重试");
                        mViewBinding.loadingView.hide();
                    } else {
                        isLocating = false;
                        mViewBinding.locateView.setVisibility(View.GONE);
                        SelectedCityEvent event = new SelectedCityEvent(aMapLocation.getProvince(), aMapLocation.getCity() + (TextUtils.isEmpty(aoiName) ? "" : " "+aoiName), "", "10000located", aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
                        selectedCityEvent(event);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectedCityEvent(SelectedCityEvent event) {
        // Events posted from elsewhere and the direct calls in locate both end here, always with
        // isLocatedSuc true.
        postAddNewCityEvent(event, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeCity(RemoveCity removeCity) {
        // A removed city changes the row count, so the height cap must be re-evaluated.
        updateRecyclerViewHeight();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLocate(ReLocateEvent event) {
        // Does nothing on an empty list. When the top entry is the located one, it is updated in
        // place, but only if its code, province or display name differ from the new fix.
        if (mCityDatas.size() > 0) {
            CityWeather firstCityWeather = mCityDatas.get(0);
            TencentLocation aMapLocation = event.aMapLocation;
            if (firstCityWeather.getIsLocated() == 1) {
                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();
                String aoiName = aMapLocation.getName();
                // street is filled only when the POI name is empty, so the name built below is
                // city plus whichever of the two is set. Example: city "A", no name, street "B"
                // and number "1" gives "A B1".
                String street = TextUtils.isEmpty(aoiName) ? aMapLocation.getStreet() + aMapLocation.getStreetNo() : "";

                String cityName = firstCityWeather.getCity();
                String provinceName = firstCityWeather.getProvince();
                String code = firstCityWeather.getCode();

                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                    // The three comparisons keep the adapter from being refreshed when the same
                    // location is reported again.
                    if (!"10000located".equals(code) || !province.equals(provinceName) || !(city+" "+(TextUtils.isEmpty(aoiName) ? street : aoiName)).equals(cityName)) {
                        firstCityWeather.setProvince(province);
                        firstCityWeather.setCity(city+" "+ (TextUtils.isEmpty(aoiName) ? street : aoiName));
                        firstCityWeather.setStreet("");
                        firstCityWeather.setCode("10000located");
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // When the top entry is not a located one, a fix with an address is inserted as a
                // new located entry, sent with isLocatedSuc false; an empty address only hides the
                // loading view.
                if (TextUtils.isEmpty(aMapLocation.getAddress())) {
                    mViewBinding.loadingView.hide();
                } else {
                    mViewBinding.locateView.setVisibility(View.GONE);
                    String aoiName = aMapLocation.getName();
                    if (TextUtils.isEmpty(aoiName)) {
                        aoiName = aMapLocation.getStreet() + aMapLocation.getStreetNo();
                    }
                    SelectedCityEvent selectedCityEvent = new SelectedCityEvent(aMapLocation.getProvince(), aMapLocation.getCity() + (TextUtils.isEmpty(aoiName) ? "" : " "+aoiName), "", "10000located", aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
                    postAddNewCityEvent(selectedCityEvent, false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddedNewCityEvent(AddedNewCityEvent event) {
        // Only a reply that both added the city and asks to finish closes the page. Any other
        // reply replaces the optimistic insert from postAddNewCityEvent with the database
        // contents, then resets the locate button and height.
        if (event.added && event.needFinish) {
            finish();
        } else {
            if (mCityDatas == null) {
                return;
            }
            mViewBinding.loadingView.hide();
            mCityDatas.clear();
            mCityDatas.addAll(LitePal.order("isLocated desc,id desc").find(CityWeather.class));
            adapter.notifyDataSetChanged();
            showLocateView();
        }
    }

    // --------------------------------------------------------------------------------------------

    /**
     * 插入新城市[定位城市默认在列表首位，新城市排在其后]
     *
     * @param city         城市实体类
     * @param isLocatedSuc 随 AddNewCityEvent 一并发送的标志
     */
    private void postAddNewCityEvent(SelectedCityEvent city, boolean isLocatedSuc) {
        String cityName = city.getCity();
        CityWeather city1 = new CityWeather();
        city1.setProvince(city.getProvince());
        city1.setCity(cityName);
        city1.setCode(city.getCode());
        city1.setStreet(city.getStreet());
        // The new entry goes right after an existing located entry, otherwise to the top. Example:
        // [L, C1] becomes [L, new, C1], and [C1] becomes [new, C1].
        if (mCityDatas.size() > 0 && mCityDatas.get(0).getIsLocated() == 1) {
            mCityDatas.add(1, city1);
        } else {
            mCityDatas.add(0, city1);
        }

        // EventBus is registered in initView before the adapter is created, so an event arriving
        // in between would find adapter null.
        if (adapter != null) adapter.notifyDataSetChanged();
        mViewBinding.loadingView.show();
        // Position -1 marks this as a new city, unlike item taps, which send the tapped position.
        EventBus.getDefault().post(new AddNewCityEvent(-1, city.getProvince(), cityName, city.getStreet(), city.getCode(), city.getCoordinate(), isLocatedSuc));
    }


    // --------------------------------------------------------------------------------------------

    /**
     * 展示地理位置按钮
     */
    private void showLocateView() {
        // Hidden first so an empty list leaves the button hidden. It is shown only when the top
        // entry is not located, and this visibility is set before the height update because the
        // height formula reads it.
        mViewBinding.locateView.setVisibility(View.GONE);
        boolean isShow = false;

        if (mCityDatas.size() > 0) {
            CityWeather city = mCityDatas.get(0);
            if (city.getIsLocated() != 1) isShow = true;
        }

        if (!isShow) {
            updateRecyclerViewHeight();
        } else {
            mViewBinding.locateView.setVisibility(View.VISIBLE);
            updateRecyclerViewHeight();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (mViewBinding.loadingView.isShowing()) return;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 跳转管理页面
     */
    public static void start(Fragment fragment, String macthCity, String macthProvince, String macthStreet, String macthCode) {
        // Launched for result with request code 100. The extra keys must match the ones read in
        // initView.
        Intent intent = new Intent(fragment.getContext(), CityManagerActivity.class);
        intent.putExtra("locatedCity", macthCity);
        intent.putExtra("locatedStreet", macthStreet);
        intent.putExtra("locatedProvince", macthProvince);
        intent.putExtra("locatedCode", macthCode);
        fragment.startActivityForResult(intent, 100);
    }

    private void updateRecyclerViewHeight() {
        // A measured height of 0 means the view has not been laid out yet. A one-shot listener
        // then waits for the first layout and removes itself after computing the height.
        int oldHeight = mViewBinding.contentView.getMeasuredHeight();
        if (oldHeight == 0) {
            // 尚未测量完成，等布局完成后再计算
            mViewBinding.contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int newHeight = mViewBinding.contentView.getMeasuredHeight();
                    updateRecyclerViewHeight(newHeight);
                    mViewBinding.contentView.removeOnLayoutChangeListener(this);
                }
            });
        } else {
            updateRecyclerViewHeight(oldHeight);
        }
    }



    private void updateRecyclerViewHeight(int oldHeight) {
        // Takes 132 dp of fixed chrome off the content height, divides by 65 dp per row, and
        // subtracts one row when the locate button is visible. Example at density 1: (800 − 132) /
        // 65 = 10 with integer division, minus 1 gives 9.
        List_MAX_COUNT = ((oldHeight - DisplayUtil.dip2px(getContext(), 132)) / DisplayUtil.dip2px(getContext(), 65)) - (mViewBinding.locateView.getVisibility() == View.VISIBLE ? 1 : 0);
        // lastType remembers which branch last set the height (-1 before the first run, 0 for
        // fixed, 1 for wrap_content). Layout params are only rewritten when the branch or the
        // fixed height changes.
        if (mCityDatas.size() >= List_MAX_COUNT) {
            // Skips setLayoutParams when the list is already fixed at this same row-count height,
            // avoiding an extra layout pass.
            if (lastType == 0 && mViewBinding.recyclerView.getLayoutParams().height == DisplayUtil.dip2px(getContext(),  List_MAX_COUNT * 65)) {
                return;
            }

            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mViewBinding.recyclerView.getLayoutParams(); //取列表当前的布局参数
            // With the example cap of 9, the list is fixed at 585 dp and scrolls beyond nine rows.
            linearParams.height = DisplayUtil.dip2px(getContext(),  List_MAX_COUNT * 65);// 列表高度限制为最多显示的条目数
            mViewBinding.recyclerView.setLayoutParams(linearParams);
            lastType = 0;
        } else {
            // A list shorter than the cap wraps its content; this is skipped if wrap_content is
            // already applied.
            if (lastType == 1) {
                return;
            }
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mViewBinding.recyclerView.getLayoutParams(); //取列表当前的布局参数
            linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mViewBinding.recyclerView.setLayoutParams(linearParams);
            lastType = 1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the GPS settings request, and only when GPS is enabled by the time the
        // result arrives.
        if (requestCode == WeatherUtil.GPS_PROVIDER_REQUEST_CODE) {
            if (WeatherUtil.isGpsProviderEnabled(getContext())) {
                cityPickerLocate();
            }
        }
    }

    private void cityPickerLocate() {

    }
}
