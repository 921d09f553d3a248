/*
 * Runs the main forecast screen: a ViewPager of per-city WeatherView pages built from stored
 * CityWeather rows, which LitePal returns with the located city first. A position comes from a
 * recent cached fix, the location SDK callback, an IP lookup or EventBus events. Both
 * handleLocation overloads either add a located page when the pager is empty or pass the place to
 * page 0 when that page is located. Each WeatherView shows its cached JSON first, then asks the
 * presenter for fresh data and renders it through showCaiYunData in timed stages, saving it to the
 * database and file cache, and, while pager item 0 is shown, pushing page 0's data to the
 * notification and widgets. Pages share fragment state such as mCoordinate, the mLocated* fields,
 * the refresh strip animators and the main-thread mHandler. The binding is inflated in onCreate
 * before super.onCreate, and EventBus delivery runs only between onCreateView and onDestroyView.
 */
package com.mm.weather.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mm.base.base.BaseApplication;
import com.mm.common.interfaces.FragmentBackHandler;
import com.mm.common.utils.AMapLocationUtils;
import com.mm.common.utils.BarUtils;
import com.mm.common.utils.Common_Utils;
import com.mm.common.utils.Constants;
import com.mm.common.utils.LogUtils;
import com.mm.common.utils.ScreenUtils;
import com.mm.common.utils.ToastUitl;
import com.mm.weather.AppContext;
import com.mm.weather.R;
import com.mm.weather.activity.AddCityActivity;
import com.mm.weather.activity.CityManagerActivity;
import com.mm.weather.activity.FifteenWeatherActivity;
import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.VicinityActivity;
import com.mm.weather.activity.WebActivity;
import com.mm.weather.adapter.CustomViewStatePagerAdapter;
import com.mm.weather.bean.ArticleBean;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.LifeIndex;
import com.mm.weather.bean.ModuleTreeBean;
import com.mm.weather.bean.RemoveCity;
import com.mm.weather.bean.Weather.Alert;
import com.mm.weather.bean.Weather.Astro;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Hourly;
import com.mm.weather.bean.Weather.Minutely;
import com.mm.weather.bean.Weather.Moon;
import com.mm.weather.bean.Weather.Realtime;
import com.mm.weather.bean.Weather.Skycon_08h_20h;
import com.mm.weather.bean.Weather.Skycon_20h_32h;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.bean.Weather.Weather;
import com.mm.weather.contract.WeatherContract;
import com.mm.weather.databinding.ActivityWeatherBinding;
import com.mm.weather.event.AddNewCityEvent;
import com.mm.weather.event.AddedNewCityEvent;
import com.mm.weather.event.GuideScrollEvent;
import com.mm.weather.event.LocatedDataEvent;
import com.mm.weather.event.NotificationCaiYunDataEvent;
import com.mm.weather.event.ReLocateEvent;
import com.mm.weather.event.UpdateTimeEvent;
import com.mm.weather.event.WeatherCaiYunDataEvent;
import com.mm.weather.model.WeatherModel;
import com.mm.weather.modulectrl.ModuleCtrlConfig;
import com.mm.weather.presenter.WeatherPresenter;
import com.mm.weather.utils.DisplayUtil;
import com.mm.weather.utils.FontUtil;
import com.mm.weather.utils.GroMoreBannerAd;
import com.mm.weather.utils.GroMoreNativeAd;
import com.mm.weather.utils.GroMoreVideoAd;
import com.mm.weather.utils.MediaPlayerUtil;
import com.mm.weather.utils.OnMultiClickListener;
import com.mm.weather.utils.SharedPreferencesUtils;
import com.mm.weather.utils.ShowDialogUtil;
import com.mm.weather.utils.WeatherUtil;
import com.mm.weather.views.ADFrameLayout;
import com.mm.weather.views.AstroView;
import com.mm.weather.views.BaseFragment;
import com.mm.weather.views.EditLocationDialog;
import com.mm.weather.views.ForecastListView;
import com.mm.weather.views.InterceptHorizontalScrollView;
import com.mm.weather.views.LifeServicesViewLayout;
import com.mm.weather.views.ObservableScrollView;
import com.mm.weather.views.ProgressView;
import com.mm.weather.views.PullRefreshView;
import com.mm.weather.views.ShadowLinearLayoutBlack;
import com.mm.weather.views.WeatherLineChartView;
import com.mm.weather.widget.WeatherWidgetProvider;
import com.mm.weather.widget.WeatherWidgetProvider2;
import com.mm.weather.widget.WidgetUpdateHelper;
import com.mm.weather.widget.WidgetUpdateHelper2;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGFile;
import org.litepal.LitePal;

/**
 * 综合预报
 */
public class WeatherFragment extends BaseFragment<WeatherPresenter, WeatherModel> implements WeatherContract.View, FragmentBackHandler, TencentLocationListener {
    /**
     * Comma-joined coordinate of the located city, sent with located-page requests. handleLocation
     * writes it as longitude,latitude. Cached JSON fills it only while it is still empty, and an
     * AddNewCityEvent that carries a coordinate overwrites it.
     */
    String mCoordinate;   //所在city的经纬度
    /**
     * Static, so it is shared by every fragment instance; addHourlyView resets it to the end index
     * of its 24-entry window on each call.
     */
    private static int SIZE = 24;
    public static final int TASK_TREASURE_BOX = 100;
    public static final int TASK_MEAL = 101;
    public static final int TASK_SIGN = 102;
    /**
     * Stored cities as read once in initViewAndData. Pages added or removed later do not change
     * this list, so its size checks reflect the rows present when the screen was built.
     */
    private List<CityWeather> cityWeathers;
    /**
     * Created in showCityWeather over mCityViews and mTitles. handleLocation and addCity read its
     * count, so initViewAndData has to run before any location result is handled.
     */
    private CustomViewStatePagerAdapter mCityWeatherAdapter;
    /**
     * Copied from AddNewCityEvent.needFinish and sent back in AddedNewCityEvent once the added
     * city's first answer or error arrives.
     */
    boolean needNotifyFinish;
    /**
     * Non-null only while the refresh strip's open animation runs; its end listener clears it, and
     * hideLoading reads it.
     */
    private ValueAnimator startAnimator;
    private ValueAnimator finishAnimator;
    /**
     * Set by onStart on a later start that was not caused by a ReLocateEvent; onResume then asks
     * the current page to auto-refresh.
     */
    private boolean needRelocate;

    /**
     * Inflated in onCreate before super.onCreate, because getLayoutResource hands its root to the
     * base fragment.
     */
    public ActivityWeatherBinding mViewBinding;   //view binding
    private int mStatusBarHeight;       //statusbar高度
    private Typeface mTahomaTypeface;   //typeface 温度字体
    private Typeface mUnitTypeface;      //温度单位 typeface
    /**
     * Key province + city + code of the city the last AddNewCityEvent asked to add.
     * announceAddedCity compares each answering page against it and clears it after the first
     * match.
     */
    String waittingAddCity;
    /**
     * The pending startBgAnim task. Each new request removes it first, so only the last request
     * made inside 500 ms loads a background.
     */
    private Runnable mBgRunnable;
    private boolean hasCreateTaskEntrance;
    private boolean needAutoPlay = false;
    private Fragment adFragment;
    /**
     * When true, selecting a page detaches the shared channel ad layout from its current parent.
     */
    private boolean mShowNews = true;
    /**
     * Main-looper handler for the delayed work of the fragment and of its pages, so posted tasks
     * touch views on the UI thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Page views in pager order: index i is page i. Index 0 is the located city when one exists,
     * since located pages are always inserted at 0.
     */
    final List<View> mCityViews = new ArrayList<>();
    /**
     * Titles of the stored cities handed to the adapter, each built as the city alone or the city
     * plus a space and the street.
     */
    private final List<String> mTitles = new ArrayList<>();
    private RelativeLayout adFrameLayout;
    /**
     * Time of the previous initView. It starts at 0, so on the first call the gap to now is far
     * above two minutes and initView goes through firstLocate.
     */
    private long mLastInitTime;
    /**
     * Skycon and resource of the background actually drawn. Shared by all pages, so switching
     * between pages with the same skycon does not restart the animation.
     */
    private String mLastBackgroundSkycon = "";
    private int mLastBackgroundResource;
    ADFrameLayout mAdContainer;
    private boolean addedAdFragment = false;
    private boolean hasShowPmsDialog = false;
    /**
     * Together with firstLocateCityStr, makes the first located city be recorded at most once per
     * fragment from the SDK callback, and once from the string-based handleLocation.
     */
    private boolean firstLocateCity = false;
    private boolean firstLocateCityIP = false;
    private String firstLocateCityStr = "";
    boolean firstPageShowedAd = false;
    /**
     * Set when page 0 schedules its single follow-up network fetch after showing its cache; init
     * also checks it so the refresh strip opens only on that first build.
     */
    boolean firstPageGotNetworkData = false;
    private int curHour = -1;
    /**
     * Set by ReLocateEvent and consumed by the next onStart, which then skips the needRelocate
     * refresh.
     */
    private boolean reLocating;
    /**
     * Fragment-wide, so the top-right icon is configured by whichever page first calls
     * showTopRightIcon, and never again.
     */
    private boolean hasLoadTopRightIcon = false;
    /**
     * Latest article from the presenter; pages built later display it from their constructor.
     */
    private ArticleBean.Data mArticleData;
    /**
     * Last known located place, passed to CityManagerActivity. mLocatedCityCache, filled from a
     * located page's stored city, stands in when mLocatedCity is empty.
     */
    private String mLocatedCity = "";
    private String mLocatedProvince = "";
    private String mLocatedStreet = "";
    private String mLocatedCode = "";
    private String mLocatedCityCache = "";

    /**
     * While true, the scroll listener does not end the scroll guide.
     */
    boolean mActivityIsOnPause = false;

    /**
     * Lets onStart tell the first start apart from later returns to the screen.
     */
    private boolean mIsFirstOpen = true;

    /**
     * Returns the binding root, so mViewBinding must already exist; onCreate inflates it before
     * super.onCreate for that reason.
     */
    @Override
    public View getLayoutResource() {
        return mViewBinding.getRoot();
    }

    /**
     * Falls back to the application context when the fragment has none, so posted tasks and
     * callbacks that run after detach still get a context.
     */
    @Override
    public Context getContext() {
        Context context= super.getContext();
        if (context==null) return BaseApplication.getContext();
        return context;
    }

    /**
     * Hands this view and the model to the presenter; presenter calls such as getArticle, caiyun
     * and setPushTag rely on this wiring.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Sets up the fixed views, builds the pages from stored cities, then chooses a location
     * source: a fresh cached fix, an IP lookup when that fix has no address, or firstLocate.
     */
    @Override
    public void initView() {
        mViewBinding.loadingView.setImage(R.drawable.ic_loading_home);

        // The typefaces are loaded before initViewAndData because each page's init applies them to
        // its temperature views when they are not null.
        mTahomaTypeface = Typeface.createFromAsset(getContext().getAssets(), "DINNeuzeitGroteskPro-Bold.OTF");
        mUnitTypeface = Typeface.createFromAsset(getContext().getAssets(), "siyuan.ttf");

        setStatusBarHeightMargin();

        mViewBinding.editLocationTv.setOnClickListener(this::openLocationEditDialog);
        // An empty handler, so taps on the ad title bar are consumed instead of reaching the views
        // under it.
        mViewBinding.adTitleBar.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //仅拦截点击
            }
        });
        mViewBinding.backToWeather.setOnClickListener(this::onBackToWeatherClick);

        mViewBinding.adRefreshView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The current pager item is the index into mCityViews; the size check avoids a get
                // on an empty list.
                if (mCityViews.size() > 0) {
                    ((WeatherView) mCityViews.get(mViewBinding.weatherViewpager.getCurrentItem())).refreshChannelAd();
                }
            }
        });

        mViewBinding.chooseCityBtn.setOnClickListener(this::onPickCityClick);
        adFrameLayout = rootView.findViewById(R.id.channel_ad_rl);
        mAdContainer = rootView.findViewById(R.id.channel_ad_container);

        // Builds the adapter and pages from stored rows. It must come before the location branch
        // below, because handleLocation reads the adapter count.
        initViewAndData();

        //优化: 如果有地址了 就 先显示出来 去掉loading
        if (AMapLocationUtils.aMapLocation != null && System.currentTimeMillis() - mLastInitTime < 2 * 60 * 1000L) {
            // Reached only when a cached fix exists and initView ran less than 2 * 60 * 1000 =
            // 120000 ms ago; otherwise a fresh fix is requested through firstLocate.
            mViewBinding.loadingView.hide();
            //如果address为空 就ip定位
            if (TextUtils.isEmpty(AMapLocationUtils.aMapLocation.getAddress())) {
                // A cached fix without an address is not used; the IP lookup supplies province and
                // city instead.
                AMapLocationUtils.getLocationByIp(new AMapLocationUtils.LocationCallback() {
                    @Override
                    public void onError() {
                        // The user is sent to AddCityActivity only when no stored city exists,
                        // since otherwise the stored pages can still be shown.
                        if (cityWeathers!=null && cityWeathers.size() == 0) {
                            AddCityActivity.start(getContext(),"","", true);
                        }
                    }

                    @Override
                    public void result(String lat, String lon, String province, String city) {
                        LogUtils.fungLog("重新定位IP后拿数据----");
                        double m_longitude = Double.parseDouble(lon);//获取经度
                        double m_latitude = Double.parseDouble(lat);//获取纬度
                        String coo = m_longitude + "," + m_latitude;//获取经纬度 逗号隔开

                        if (TextUtils.isEmpty("") && TextUtils.isEmpty(coo)) {
                            if (cityWeathers!=null && cityWeathers.size() == 0) {
                                AddCityActivity.start(getContext(),"","", true);
                            }
                        } else {
                            // Street and name are empty, and the code "10000" is not stored:
                            // handleLocation always sets mLocatedCode to "10000located". The true
                            // flag allows adding a located page when the pager is empty.
                            handleLocation(province, city, "", "", "10000", m_longitude, m_latitude, true);
                        }
                    }
                });
                // Returns before mLastInitTime is stamped, so this path leaves the previous init
                // time in place.
                return;
            }
            // Uses the cached fix directly; the true flag lets handleLocation add a located page
            // when the pager is empty.
            handleLocation(AMapLocationUtils.aMapLocation, true);
        } else {
            firstLocate();
        }

        mLastInitTime = System.currentTimeMillis();
    }

    private void openLocationEditDialog(View view) {
        new EditLocationDialog(getContext()).show();
    }

    private void onBackToWeatherClick(View view) {
        if (mCityViews.size() > 0) {
            ((WeatherView) mCityViews.get(mViewBinding.weatherViewpager.getCurrentItem())).backToWeather();
        }
    }

    private void onPickCityClick(View view) {
        pickCity();
    }

    /**
     * With location permission, starts an SDK fix 800 ms later unless a province is already known.
     * Without permission, it falls back to the IP lookup.
     */
    public void firstLocate() {
        if (getContext() == null) return;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                // A known province means a location was already handled, so no second fix is
                // started.
                if (!TextUtils.isEmpty(mLocatedProvince)) {
                    return;
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startLocation();
                    }
                }, 800L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getLocationByIp();
        }
    }

    /**
     * Asks for an approximate position by IP. The result is handled like any other located place,
     * with addIfNone true.
     */
    private void getLocationByIp() {
        AMapLocationUtils.getLocationByIp(new AMapLocationUtils.LocationCallback() {
            @Override
            public void onError() {
                // Checks the database rather than cityWeathers, so cities saved since startup
                // count. Only with none does it hide the loader and open AddCityActivity.
                if (LitePal.findAll(CityWeather.class).size() == 0) {
                    mViewBinding.loadingView.hide();
                    AddCityActivity.start(getContext(),"","", true);
                }
            }

            @Override
            public void result(String lat, String lon, String province, String city) {
                LogUtils.fungLog("重新定位IP后拿数据----");
                double m_longitude = Double.parseDouble(lon);//获取经度
                double m_latitude = Double.parseDouble(lat);//获取纬度
                String coo = m_latitude + "," + m_longitude;//获取经纬度 逗号隔开

                if (TextUtils.isEmpty("") && TextUtils.isEmpty(coo)) {
                    if (LitePal.findAll(CityWeather.class).size() == 0) {
                        mViewBinding.loadingView.hide();
                        AddCityActivity.start(getContext(),"","", true);
                    }
                } else {
                    // Passes "10000" as code with empty street and name; the stored located code
                    // is still "10000located".
                    handleLocation(province, city, "", "", "10000", m_longitude, m_latitude, true);
                }
            }
        });
    }

    /**
     * Caches the status bar height on the first call. A stored 0 counts as not yet read, so a
     * device that reports 0 is queried on every call.
     */
    final int getStatusBarHeight() {
        if (mStatusBarHeight == 0) {
            mStatusBarHeight = BarUtils.getStatusBarHeight(AppContext.getAppContext());
        }
        return mStatusBarHeight;
    }

    private void initLocation() {
        // Creates a fresh AMapLocationUtils each time with this fragment as listener, so the
        // result arrives in onLocationChanged with a location object, an error code and a reason.
        new AMapLocationUtils().initLocation(this);
    }

    private void cityPickerLocate() {
    }

    /**
     * Shows the full-screen loader only when there were no stored cities, then requests a fix.
     * cityWeathers must already be set by initViewAndData.
     */
    private void startLocation() {
        if (cityWeathers.size() == 0) {
            mViewBinding.loadingView.show();
        }
        initLocation();
    }

    /**
     * Gives the view a fixed 994:750 height-to-width ratio.
     */
    private void setBgHeight(View view) {
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080 *
        // 994 / 750 = 1431 px.
        layoutParams.height = screenWidth * 994 / 750;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Moves the three top bars down by the status bar height so they sit below it. Each bar needs
     * RelativeLayout params, or the casts throw.
     */
    private void setStatusBarHeightMargin() {
        int statusBarHeight = getStatusBarHeight();
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) mViewBinding.titleView.getLayoutParams();
        titleParams.topMargin = statusBarHeight;
        mViewBinding.titleView.setLayoutParams(titleParams);
        RelativeLayout.LayoutParams titleBarParams = (RelativeLayout.LayoutParams) mViewBinding.titleBarView.getLayoutParams();
        titleBarParams.topMargin = statusBarHeight;
        mViewBinding.titleBarView.setLayoutParams(titleBarParams);
        RelativeLayout.LayoutParams adTitleBarParams = (RelativeLayout.LayoutParams) mViewBinding.adTitleBar.getLayoutParams();
        adTitleBarParams.topMargin = statusBarHeight;
        mViewBinding.adTitleBar.setLayoutParams(adTitleBarParams);
    }

    /**
     * Opens the "updating" strip at the top. A strip already visible is left alone, so overlapping
     * requests do not restart the animation. The text colour is reset here because a failed update
     * turns it amber.
     */
    private void showRefreshView() {
        if (mViewBinding.refreshView.getVisibility() == View.VISIBLE) {
            return;
        }
        mViewBinding.refreshView.setVisibility(View.VISIBLE);
        mViewBinding.refreshTv.setTextColor(Color.parseColor("#CCFFFFFF"));
        mViewBinding.refreshTv.setText("正在更新...");
        mViewBinding.refreshIv.setVisibility(View.VISIBLE);

        // Animates the strip height from 0 to the pixel height of size-14 text over 100 ms,
        // through onShowRefreshAnimUpdate.
        startAnimator = ValueAnimator.ofInt(0, FontUtil.getFontHeight(14));
        startAnimator.addUpdateListener(this::onShowRefreshAnimUpdate);

        startAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Cleared at the end so hideLoading can tell that the open animation has finished.
                startAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        startAnimator.setDuration(100);
        startAnimator.start();
    }

    /**
     * Shows the result text at once, hides the spinner, and collapses the strip 400 ms later so
     * the text stays readable. hideLoading calls it only while the spinner is visible, so a second
     * result does not collapse the strip twice.
     */
    private void hideRefreshView(boolean success) {
        String tip;
        if (!success) {
            mViewBinding.refreshTv.setTextColor(Color.parseColor("#FFF2AC3B"));
            tip = "网络异常，请稍后重试";
        } else {
            tip = "更新成功，刚刚发布";
        }
        mViewBinding.refreshIv.setVisibility(View.GONE);
        mViewBinding.refreshTv.setText(tip);

        mHandler.postDelayed(this::completeHideRefreshAnim, 400L);
    }


    /**
     * Writes each animated value into the strip's layout height; the strip's params must be
     * RelativeLayout params.
     */
    private void onShowRefreshAnimUpdate(ValueAnimator animation) {
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) mViewBinding.refreshView.getLayoutParams();
        layoutParam.height = (int) animation.getAnimatedValue();
        mViewBinding.refreshView.setLayoutParams(layoutParam);
    }

    private void onHideRefreshAnimUpdate(ValueAnimator animation) {
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) mViewBinding.refreshView.getLayoutParams();
        layoutParam.height = (int) animation.getAnimatedValue();
        mViewBinding.refreshView.setLayoutParams(layoutParam);
    }

    private void completeHideRefreshAnim() {
        // Collapses from the height of size-12 text to 0 over 100 ms.
        finishAnimator = ValueAnimator.ofInt(FontUtil.getFontHeight(12), 0);
        finishAnimator.addUpdateListener(this::onHideRefreshAnimUpdate);

        finishAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // INVISIBLE rather than VISIBLE lets the next showRefreshView pass its visibility
                // check and open the strip again.
                finishAnimator = null;
                mViewBinding.refreshView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        finishAnimator.setDuration(100);
        finishAnimator.start();
    }


    /**
     * Wires the city-manager button, builds one page per stored city and requests the article.
     */
    private void initViewAndData() {
        mViewBinding.addCityView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The push registration id and connection state are only logged. The click then
                // opens CityManagerActivity with the last located place, using mLocatedCityCache
                // when no city name has been located in this session.
                MobPush.getRegistrationId(new MobPushCallback<String>() {
                    @Override
                    public void onCallback(String s) {
                        LogUtils.fungLog("mob RegistrationID == "+s);
                    }
                });
                MobPush.checkTcpStatus(aBoolean -> LogUtils.fungLog("mob checkTcpStatus=="+aBoolean));
                CityManagerActivity.start(WeatherFragment.this, TextUtils.isEmpty(mLocatedCity) ?
                        mLocatedCityCache : mLocatedCity, mLocatedProvince, mLocatedStreet, mLocatedCode);
            }
        });

        // Ordering by isLocated desc, then id desc, puts the located row first and then the most
        // recently saved cities, matching the rule that page 0 is the located page.
        cityWeathers = LitePal.order("isLocated desc,id desc").find(CityWeather.class);
        if (cityWeathers == null || cityWeathers.size() == 0) {
            // With no rows the adapter is still created, but empty. The title "" splits to a
            // single empty word, so setTitle starts a location request.
            showCityWeather("",  null);
        } else {
            CityWeather currentCityWeather = cityWeathers.get(0);
            String street = currentCityWeather.getStreet();
            String title = currentCityWeather.getCity();
            showCityWeather(currentCityWeather.getCity(), cityWeathers);
        }

        // The answer comes back through showArticle.
        mPresenter.getArticle();
    }

    /**
     * Posts the page's current data as a sticky event, so subscribers that register later still
     * receive the last page shown. A page without data posts nothing.
     */
    private void postData(WeatherView weatherView) {
        try {
            if (weatherView.mDataBean != null) {
                WeatherCaiYunDataEvent event = new WeatherCaiYunDataEvent(weatherView.mDataBean, weatherView.province,
                        weatherView.city, weatherView.street, weatherView.cityCode);
                EventBus.getDefault().postSticky(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a new CityWeather row, inserts its page and selects it. A located code (ending in
     * "located") goes to index 0; any other code goes to index 1 when page 0 is located, else to
     * 0. Adding a city while a located page exists gives the order: located, new, older cities.
     */
    private void addCity(String province, String cityName, String street, String code, boolean addFirst) {
        // If an ad overlay covers the current city, it is closed first so the title bar and pager
        // scrolling come back.
        if (mViewBinding.adTitleBar.getVisibility() == View.VISIBLE && mCityViews.size() > 0) {
            ((WeatherView) mCityViews.get(mViewBinding.weatherViewpager.getCurrentItem())).backToWeather();
        }

        CityWeather cityWeather = createCityWeather(province, cityName, street, "", "", "", code);
        String title;
        // A title is the city alone when city and street are equal; otherwise it is the city
        // followed by a space and the street, and an empty street adds nothing.
        if (cityName.equals(street)) {
            title = cityName;
        } else {
            title = cityName + (TextUtils.isEmpty(street) ? "" : " " + street);
        }
        setTitle(title, code.endsWith("located"));

        boolean firstCityLocated = mCityWeatherAdapter.getCount() > 0 && ((WeatherView) mCityWeatherAdapter.getView(0)).cityCode.endsWith("located");
        boolean needNewLocation = code.endsWith("located");
        mCityWeatherAdapter.addTitle(title, needNewLocation ? 0 : firstCityLocated ? 1 : 0);
        createCityWeatherView(cityWeather, needNewLocation ? 0 : firstCityLocated ? 1 : 0, addFirst);

        // The only page is fetched here directly; other pages fetch from their own init when they
        // have no cache. This non-forced fetch needs isCurrentItem, which the addFirst flag set
        // through createCityWeatherView.
        if (mCityViews.size() == 1) {
            ((WeatherView) mCityViews.get(0)).getDataFromNetwork();
        }
        mCityWeatherAdapter.notifyDataSetChanged();

        // ViewPager reports onPageSelected only when the item changes. Moving first to page 1 and
        // then to the target makes the selection side effects (title, data post, auto refresh) run
        // even if the target was already current.
        mViewBinding.weatherViewpager.setCurrentItem(1);
        if (needNewLocation) {
            mViewBinding.weatherViewpager.setCurrentItem(0);
        } else {
            mViewBinding.weatherViewpager.setCurrentItem(firstCityLocated ? 1 : 0);
        }
        mViewBinding.bd.updateCount();
    }

    /**
     * Fills the hourly strip with 24 items starting at index current hour + 24 of the hourly
     * lists, so those lists must hold at least hour + 48 entries. At 14:00 the loop reads entries
     * 38 to 61. The first item shows the realtime icon and temperature labeled "现在"; the rest show
     * each entry's time, icon and value. A short list throws inside the try and leaves the items
     * added so far.
     */
    private void addHourlyView(LinearLayout weatherViewGroup, Realtime realtimeBean,
                               Hourly hourlyBean, String sunriseTime,
                               String sunsetTime) {
        try {

            weatherViewGroup.removeAllViews();

            List<Hourly.Temperature> temperature = hourlyBean.getTemperature();
            List<Hourly.Skycon> skycon = hourlyBean.getSkycon();

            // 从下标 当前小时+24 开始取 24 条
            int initHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 24;

            SIZE = 24 + initHour;
            for (int i = initHour; i < SIZE; i++) {
                Hourly.Temperature minTem = temperature.get(i);
                Hourly.Skycon minSky = skycon.get(i);
                View hourWeatherView = LayoutInflater.from(getContext()).inflate(R.layout.item_hour_weather, null);
                TextView hourTextView = hourWeatherView.findViewById(R.id.time_tv);
                TextView hourTemperature = hourWeatherView.findViewById(R.id.temperature_tv);
                ImageView hourImage = hourWeatherView.findViewById(R.id.weather_icon_iv);
                String hourText = minTem.getDatetime();
                if (i == initHour) {
                    hourImage.setImageResource(WeatherUtil.getWeatherIconCaiYun(realtimeBean.getSkycon()));
                    hourTemperature.setText(realtimeBean.getTemperature() + "°");
                    hourTextView.setText("现在");
                } else {
                    hourImage.setImageResource(WeatherUtil.getWeatherIconCaiYun(minSky.getValue()));
                    hourTemperature.setText(minTem.getValue() + "°");
                    hourTextView.setText(hourText);
                }

                // Each item gets one sixth of the screen width minus 24 dp. For example, 1080 px
                // minus 72 px (24 dp at density 3) is 1008, giving 168 px per item, so six show at
                // a time.
                int width = (ScreenUtils.getScreenWidth(AppContext.getAppContext()) - DisplayUtil.dip2px(24)) / 6;

                weatherViewGroup.addView(hourWeatherView, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and immediately saves a CityWeather row, so every caller gets a row already in the
     * database. The coordinate goes into the detail field.
     */
    private CityWeather createCityWeather(String province, String city, String street, String tem, String weather, String coordinate, String code) {
        CityWeather cityWeather = new CityWeather();
        cityWeather.setCity(city);
        cityWeather.setProvince(province);
        cityWeather.setStreet(street);
        cityWeather.setTemperature(tem);
        cityWeather.setWeather(weather);
        cityWeather.setDetail(coordinate);
        cityWeather.setCode(code);
        cityWeather.save();
        return cityWeather;
    }

    /**
     * Appends the page at the end of mCityViews.
     */
    private void createCityWeatherView(CityWeather cityWeather) {
        int position = mCityViews.size();
        createCityWeatherView(cityWeather, position, false);
    }

    /**
     * Inserts the page at position, shifting later pages right. The view is added to mCityViews
     * before init, because init and showCaiYunData test whether mCityViews.get(0) is this page.
     * placeFirst marks the page current beforehand, so its non-forced fetches are not skipped by
     * the current-item check.
     */
    private void createCityWeatherView(CityWeather cityWeather, int position, boolean placeFirst) {
        // The placeholder for picking a city is hidden once any page exists.
        if (mViewBinding.chooseCityView.getVisibility() != View.GONE) {
            mViewBinding.chooseCityView.setVisibility(View.GONE);
        }

        if (mViewBinding.addCityIv != null && mViewBinding.addCityIv.getVisibility() != View.VISIBLE) {
            mViewBinding.addCityIv.setVisibility(View.VISIBLE);
        }
        WeatherView weatherView = new WeatherView(getContext());
        mCityViews.add(position, weatherView);
        if (placeFirst) {
            weatherView.setIsCurrentItem(true);
        }
        weatherView.init(cityWeather, position);
    }

    /**
     * The location marker is shown only while page 0 is current and holds a located city.
     */
    private void setTitle(String title) {
        setTitle(title, mViewBinding.weatherViewpager != null && mViewBinding.weatherViewpager.getCurrentItem() == 0 && mCityViews.size() > 0 && ((WeatherView) mCityViews.get(0)).cityCode.endsWith("located"));
    }


    /**
     * Shows the edit-location link and the location icon only for the located page. The title is
     * cut after the last "_" and split on spaces, and the second word is shown when there are
     * several: "CityA StreetB" shows "StreetB", and "CityA" shows "CityA". A result that is empty
     * or contains "null" starts a location request instead of changing the text.
     */
    private void setTitle(String title, boolean isFirstCity) {
        if (isFirstCity) {
            mViewBinding.editLocationTv.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.editLocationTv.setVisibility(View.GONE);
        }
        String[] lastTime = title.split("_");
        String[] titleArr = lastTime[lastTime.length-1].split(" ");
        mViewBinding.locationTv.setCompoundDrawablesWithIntrinsicBounds(isFirstCity ? getResources().getDrawable(R.drawable.ic_location2) : null, null, null, null);
        String title2 = (titleArr.length > 1 ? titleArr[1] : titleArr[titleArr.length - 1]);
        if (title2.contains("null") || title2.equals("")) {
            startLocation();
        } else {
            mViewBinding.locationTv.setText(title2);
        }
    }

    /**
     * Opens AddCityActivity with no preset place.
     */
    private void pickCity() {
        AddCityActivity.start(getContext(),"","");
    }

    /**
     * Builds one page per stored city in list order and marks page 0 current. It then creates the
     * adapter and attaches the page listener that keeps current flags, background, title and
     * sticky data in step with the selected page.
     */
    private void showCityWeather(String city, List<CityWeather> cityWeathers) {
        if (cityWeathers != null) {
            for (int i = 0; i < cityWeathers.size(); i++) {
                CityWeather cityWeather = cityWeathers.get(i);
                createCityWeatherView(cityWeather);
                String cityName;
                if (cityWeather.getCity().equals(cityWeather.getStreet())) {
                    cityName = cityWeather.getCity();
                } else {
                    cityName = cityWeather.getCity() + (TextUtils.isEmpty(cityWeather.getStreet()) ? "" : (" " + cityWeather.getStreet()));
                }
                mTitles.add(cityName);
            }
        }
        setTitle(city.trim());
        if (mCityViews.size() > 0) {
            ((WeatherView) mCityViews.get(0)).setIsCurrentItem(true);
        }
        mCityWeatherAdapter = new CustomViewStatePagerAdapter(mCityViews, mTitles);
        mViewBinding.weatherViewpager.setAdapter(mCityWeatherAdapter);
        mViewBinding.bd.setNeedLocationIconAtFirst(true);
        mViewBinding.bd.attachToViewpager(mViewBinding.weatherViewpager);
        mViewBinding.weatherViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // The shared channel ad layout is detached from whichever page holds it when a new
                // page is selected.
                if (adFrameLayout != null && mShowNews) {
                    ViewParent parent = adFrameLayout.getParent();
                    if (parent != null) {
                        RelativeLayout ll = ((RelativeLayout) parent);
                        ll.removeView(adFrameLayout);
                        ll.invalidate();
                        if (mCityViews.size() > 0) {
                            ((WeatherView) mCityViews.get(position)).setADView(adFrameLayout);
                        }
                    }
                }

                // Stops any voice playback, so speech about the previous city does not continue.
                MediaPlayerUtil.onCompletion();
                // Exactly one page is flagged current. setIsCurrentItem also switches the
                // background, the astro animation and the scroll position.
                for (int j = 0; j < mCityViews.size(); j++) {
                    ((WeatherView) mCityViews.get(j)).setIsCurrentItem(j == position);
                }

                // The data event is posted 400 ms later. The index is clamped because a page may
                // be removed during the delay, and any other failure is swallowed.
                if (position < mCityViews.size()) {
                    mHandler.postDelayed(() -> {
                        int index = position;
                        if (position >= mCityViews.size()) {
                            index = mCityViews.size() - 1;
                        }
                        try {
                            postData((WeatherView) mCityViews.get(index));
                        } catch (Exception ignored) {
                        }
                    }, 400L);
                }

                // autoRefreshData fetches only when the page's throttle interval has passed.
                if (mCityViews.size() > 0) {
                    ((WeatherView) mCityViews.get(position)).autoRefreshData();
                    ((WeatherView) mCityViews.get(position)).setTextChainAd();
                }

                // The adapter title goes through setTitle(String), which also decides whether the
                // located marker shows.
                setTitle("" + mCityWeatherAdapter.getPageTitle(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The presenter's loading and error callbacks are not used; each page drives the refresh strip
     * itself.
     */
    @Override
    public void showErrorTip(String msg) {}

    @Override
    public void showLoading(String title) {}

    @Override
    public void stopLoading() {

    }

    /**
     * Returning false leaves back handling to the host.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The binding is created before super.onCreate, so getLayoutResource has a root to return
     * whenever the base fragment asks for it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mViewBinding = ActivityWeatherBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
    }

    /**
     * EventBus registration is paired with the unregister in onDestroyView, so subscribers run
     * only while the view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WeatherUtil.GPS_PROVIDER_REQUEST_CODE && WeatherUtil.isGpsProviderEnabled(getContext())) {
            cityPickerLocate();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Passes false, so a page is never added from here; only a located page 0 is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLocation(LocatedDataEvent event){
        handleLocation(event.aMapLocation, false);
    }

    /**
     * Data fetched outside this screen is shown on a located page 0 without saving it to the
     * database, and the page's address and coordinate are updated to match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNotificationData(NotificationCaiYunDataEvent event){
        if(mCityViews.size() > 0 && ((WeatherView) mCityViews.get(0)).cityCode.endsWith("located")){
            LogUtils.fungLog("showCaiYunData~~~~~~~~~~~~~~~~~~~~~~44444444");
            ((WeatherView) mCityViews.get(0)).showCaiYunData(event.getWeather(), false);
            ((WeatherView) mCityViews.get(0)).updateLocatedAddress(event.getmProvince(), event.getmCity(), event.getmStreet(), event.getmCode(), event.getmLon(), event.getmLat());
        }
    }

    /**
     * Marks a relocation so the next onStart skips its own refresh, then updates a located page 0.
     * The update comes either from a location object or from a "#"-separated string of at least
     * six fields: province, city, street, code, longitude, latitude. The string path first clears
     * the current data and shows the refresh strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLocate(ReLocateEvent event){
        reLocating = true;
        if(mCityViews.size() > 0){
            WeatherView weatherView = (WeatherView) mCityViews.get(0);
            if (event.aMapLocation != null) {
                if(weatherView != null && weatherView.cityCode.endsWith("located")){
                    weatherView.onLocationChanged(event.aMapLocation);
                }
            } else {
                // An event with neither a location object nor text does nothing.
                if(TextUtils.isEmpty(event.locationInfo)){
                    return;
                }
                if(weatherView != null && weatherView.cityCode.endsWith("located")){
                    String[] infos = event.locationInfo.split("#");
                    weatherView.showLoading();
                    weatherView.mDataBean = null;
                    weatherView.onLocationChanged(infos[0], infos[1], infos[2], infos[3]
                            ,Double.parseDouble(infos[4]), Double.parseDouble(infos[5]));
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTimeUpdate(UpdateTimeEvent event) {
        if (hasCreateTaskEntrance) {
            if (event.hour != curHour) {
                curHour = event.hour;
            }
        }
    }

    /**
     * Deletes the city's rows and removes the first matching page, then resets the push tag from
     * the new page 0. The LIKE pattern is the code itself, with no wildcards added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeCity(RemoveCity removeCity) {
        String code = removeCity.cityCode;
        LitePal.deleteAll(CityWeather.class, "code like ?", code);

        for (int i = 0; i < mCityViews.size(); i++) {
            String cityCode = (String) mCityViews.get(i).getTag();
            // Any located code matches the located page regardless of prefix, so removing a
            // located city removes that page.
            if (cityCode.equals(code) || (code.endsWith("located") && cityCode.endsWith("located"))) {
                ((WeatherView) mCityViews.get(i)).deleted = true;
                ((WeatherView) mCityViews.get(i)).removeScrollViewFromList();
                // The page is marked deleted before removal, so its pending auto refresh and
                // cached-data callback do nothing. Moving to 1 and back to 0 forces onPageSelected
                // for the new first page.
                mViewBinding.weatherViewpager.setCurrentItem(1);
                mCityWeatherAdapter.removeItem(i);
                mCityWeatherAdapter.notifyDataSetChanged();
                mViewBinding.weatherViewpager.setCurrentItem(0);
                break;
            }
        }
        mViewBinding.bd.updateCount();

        //删除城市后 按首个城市重新设置推送标签
        if (mCityViews.size() > 0) {
            WeatherView weatherView = (WeatherView) mCityViews.get(0);
            // Only a page that already has data provides the push tag.
            if(weatherView != null && weatherView.mDataBean != null){
                mPresenter.setPushTag(weatherView.province, weatherView.city, weatherView.cityCode.endsWith("located"));
            }
        }
    }


    /**
     * Stamps the located page's auto-refresh time, so returning from the city list does not start
     * a relocation within five minutes. A selectedCity other than -1 just selects that page;
     * otherwise the event's city is added as a new page and remembered in waittingAddCity until
     * its data arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddNewCity(AddNewCityEvent event) {
        if (mCityViews.size() > 0 && ((WeatherView) mCityViews.get(0)).cityCode.endsWith("located")) {
            ((WeatherView) mCityViews.get(0)).lastAutoGetDataTime = System.currentTimeMillis();
        }
        // Moving to 1 first makes the following setCurrentItem a real change, so onPageSelected
        // runs.
        mViewBinding.weatherViewpager.setCurrentItem(1);
        int selectedCity = event.selectedCity;
        if (!TextUtils.isEmpty(event.coordinate)) {
            mCoordinate = event.coordinate;
        }
        if (selectedCity != -1) {
            mViewBinding.weatherViewpager.setCurrentItem(selectedCity);
        } else {

            mViewBinding.weatherViewpager.setCurrentItem(0);

            String province = event.province;
            String city = event.city;
            String street = event.street;
            String code = event.cityCode;

            needNotifyFinish = event.needFinish;

            // Same key shape as announceAddedCity's check: province + trimmed city + code.
            waittingAddCity = province + city + code;
            LogUtils.e("kkk", "waittingAddCity111 ==" + waittingAddCity);
            addCity(province, city, street, code, true);
        }
    }


    /**
     * Fades the animation in by default.
     */
    private void startAnim(String skycon) {
        startAnim(skycon, true);
    }

    /**
     * Plays the looping PAG background chosen for the skycon (a repeat count of -1 repeats without
     * end) and fades it in over 300 ms, or over 1 ms when no fade is wanted.
     */
    private void startAnim(String skycon, boolean needAlpha) {
        if (getContext() == null) return;
        String pagFilePath = WeatherUtil.getWeatherBgPAGAnim(skycon);
        PAGFile pagFile = PAGFile.Load(getContext().getAssets(), pagFilePath);
        mViewBinding.pagView.setComposition(pagFile);
        mViewBinding.pagView.setRepeatCount(-1);
        mViewBinding.pagView.setScaleMode(3);
        mViewBinding.pagView.play();
        mViewBinding.pagView.setVisibility(View.VISIBLE);

        //透明度动画
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mViewBinding.pagView, "alpha", 0f, 1f);
        alpha.setDuration(needAlpha ? 300 : 1);
        alpha.start();
    }

    /**
     * Debounces background changes: a new call cancels the pending one, so only the last one
     * shows, 500 ms later.
     */
    private void startBgAnim(int resource, String skycon) {
        if (mBgRunnable != null) {
            mHandler.removeCallbacks(mBgRunnable);
        }
        mBgRunnable = () -> showBackgroundAnim(resource, skycon);
        mHandler.postDelayed(mBgRunnable, 500L);
    }

    /**
     * Cross-fades the background image over 800 ms without memory or disk caching, then restarts
     * the skycon animation. It returns early when getContext gives null.
     */
    private void showBackgroundAnim(int resource, String skycon) {
        if (getContext() == null) return;
        Glide.with(getContext()).load(resource)
                .transition(DrawableTransitionOptions.withCrossFade(800))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mViewBinding.weatherAnimBg);
        startAnim(skycon);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Asks the current page to close its video ad and reports whether it did. mCityViews must not
     * be empty, or the get throws.
     */
    public boolean closeVideoAd() {
        return ((WeatherView) mCityViews.get(mViewBinding.weatherViewpager.getCurrentItem())).closeVideoAD();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.e("ooooo", "onHiddenChanged");
        super.onHiddenChanged(hidden);
    }


    /**
     * Only page 0 is asked, and it shows a native ad only while it is the current page.
     */
    private void refreshAd() {
        if (mCityViews != null && mCityViews.size() > 0) {
            ((WeatherView) mCityViews.get(0)).refreshAd();
        }
    }

    /**
     * Marks the screen paused, so scrolls then do not end the scroll guide, and closes the
     * analytics page session named from channel and version.
     */
    @Override
    public void onPause() {
        mActivityIsOnPause = true;

        // 页面结束
        MobclickAgent.onPageEnd(Common_Utils.getAppChannel(Constants.KEY_CHANNEL) + "_" + Common_Utils.getVerName(getContext()) + "_" + "综合预报");
        super.onPause();
    }

    /**
     * After a return flagged by onStart, the current page refreshes if its throttle allows. The ad
     * refresh and the analytics page start run on every resume.
     */
    @Override
    public void onResume() {
        LogUtils.e("ooooo", "onResume");

        if (needRelocate && mCityViews.size() > 0) {
            ((WeatherView) mCityViews.get(mViewBinding.weatherViewpager.getCurrentItem())).autoRefreshData();
        }

        mActivityIsOnPause = false;
        refreshAd();
        // 统计时长
        MobclickAgent.onPageStart(Common_Utils.getAppChannel(Constants.KEY_CHANNEL) + "_" + Common_Utils.getVerName(getContext()) + "_" + "综合预报");
        super.onResume();
    }

    /**
     * Decides whether onResume should refresh. The first start only clears a pending relocation
     * flag. A later start caused by a ReLocateEvent clears the flag and sets needRelocate false,
     * since that event already updates the located page; any other later start sets needRelocate
     * true.
     */
    @Override
    public void onStart() {
        if (!mIsFirstOpen) {
            if (reLocating) {
                reLocating = false;
                super.onStart();
                needRelocate = false;
                return;
            }
            needRelocate = true;
        } else {
            if (reLocating) {
                reLocating = false;
            }
            mIsFirstOpen = false;
        }
        super.onStart();
    }

    /**
     * Handles a fix from the location SDK. For channel "1001", the first callback records the city
     * in preferences so showTopRightIcon can read it later. A fix with error 0 and an address
     * updates or adds the located page. Otherwise, with no cities stored at startup, the IP lookup
     * is tried; if not, a located page 0 refetches with its existing coordinate.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (!firstLocateCity && TextUtils.isEmpty(firstLocateCityStr)) {
            String mChannel = Common_Utils.getAppChannel(Constants.KEY_CHANNEL);
            if ("1001".equals(mChannel)) {
                if (tencentLocation != null) {
                    LogUtils.fungLog("onLocationChanged saveFirstLocateCity===" + tencentLocation.getCity());
                    firstLocateCityStr = tencentLocation.getCity();
                    if (!TextUtils.isEmpty(firstLocateCityStr)) {
                        SharedPreferencesUtils.getInstance().putString("first_locate_city", tencentLocation.getCity());
                    }
                }
            }
            firstLocateCity = true;
        }

        mViewBinding.loadingView.hide();
        if (error == 0 && !TextUtils.isEmpty(tencentLocation.getAddress())) {
            handleLocation(tencentLocation, true);
        } else {
            if (cityWeathers != null && cityWeathers.size() == 0) {
                getLocationByIp();
            } else if (mCityWeatherAdapter.getCount() > 0 && mCityViews.size() > 0) {
                WeatherView weatherView = (WeatherView) mCityViews.get(0);
                if (weatherView != null && weatherView.cityCode.endsWith("located")) {
                    weatherView.getDataFromNetwork();
                }
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    public void setNeedAutoPlay(boolean needAutoPlay) {
        this.needAutoPlay = needAutoPlay;
    }

    /**
     * Selects the first page whose province, and the first word of whose city, contain or are
     * contained in the given names. It then shows the alert there and refetches. For example,
     * "Guangdong" matches a page with "Guangdong Province" either way round. An empty city name
     * returns at once.
     */
    public void showWarning(String provinceName, String cityName, String strTitle, String strIntroduction) {
        try {
            if (TextUtils.isEmpty(cityName)) return;
            if (mCityViews.size() > 0) {
                for (int i = 0; i < mCityViews.size(); i++) {
                    WeatherView weatherView = (WeatherView) mCityViews.get(i);
                    String province = weatherView.province;
                    String city = weatherView.city.split(" ")[0];
                    if ((provinceName.contains(province) || province.contains(provinceName)) && (cityName.contains(city) || city.contains(cityName))) {
                        mViewBinding.weatherViewpager.setCurrentItem(i);
                        ((WeatherView) mCityViews.get(i)).showWarning(strTitle, strIntroduction);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the article so later pages can show it, then passes it to every existing page.
     */
    @Override
    public void showArticle(ArticleBean.Data data) {
        try {
            mArticleData = data;
            for (View view : mCityViews) {
                ((WeatherView)view).showArticle(mArticleData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One pager page for a stored city. The constructor inflates the layout and orders the
     * modules; init binds the city, shows its cached JSON and schedules the first fetch.
     * getDataFromNetwork asks the presenter for data by adcode or by coordinate, and
     * showCaiYunData renders the answer in timed stages and saves it. province, city, street and
     * cityCode identify the page; a code ending in "located" marks the page that follows the
     * device position.
     */
    public class WeatherView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener, WeatherContract.GetWeatherDataCallback {

        public String province;
        public String city;
        public String street;
        private ForecastListView mForecastListView;
        private WeatherLineChartView weatherLineChartView;
        private int mMinTemperature;
        private int mMaxTemperature;
        private String mNowAir;
        private String mNowWeather;
        private String mNowTemperature;
        private String mWindDir;
        private String mWindScale;
        private TextView todayTempTv;
        private TextView tomoTempTv;
        private TextView todayWeatherTv;
        private TextView tomoWeatherTv;
        private ImageView todayWeatherIv;
        private ImageView tomoWeatherIv;
        private TextView sunriseTv;
        private TextView sunsetTv;
        private TextView temperatureTendTv;
        private TextView rainDaysTv;
        private boolean waitShowchannelAd;
        private View topView;
        /**
         * Set when onLocationChanged accepts a new place. The next saveToDB then updates the
         * located row instead of matching by name, and clears the flag.
         */
        private boolean locationChanged;
        private String mWeatherCode;
        /** 各模块是否显示 */
        final boolean[] moduleVisibitys = new boolean[]{true, true, true, true, true, true, true, true};
        private AstroView astroView;
        private View astroLayout;

        RelativeLayout channelAdRl;

        private TextView feelsTemperatureTv;
        private TextView humidityTv;
        ObservableScrollView scrollView;
        private View mVicinityView;
        PullRefreshView pullRefreshView;
        private InterceptHorizontalScrollView mHorizontalScrollView;
        private LinearLayout mHoursWeatherVg;
        private LinearLayout warningLinearLayout;
        /**
         * Database code of the city, and also the view's tag, which removeCity matches on. For
         * non-located pages, its first six characters are sent as the adcode.
         */
        public String cityCode;
        private TextView temperatureUnitTv;
        private TextView weatherDescribeTv;
        private TextView windDirectionTv;
        private TextView windScaleTv;
        private TextView airQualityTv;
        private ProgressView airProgressView;
        private TextView temperatureTv;
        private TextView checkAllWeatherTv;
        private ShadowLinearLayoutBlack mKsSceneLayout;
        private SwipeRefreshLayout networkErrorRefreshLayout;
        View networkErrorView;
        View typhoonView;
        LifeServicesViewLayout lifeServicesViewLayout;
        RelativeLayout channelAdFrameLayout;
        private AnimationDrawable startVoiceAnim;
        private AnimationDrawable startVoiceAnim2;
        private View articleView;
        private TextView articleTextView;
        private ImageView weatherVoiceIv;
        private ImageView weatherVoiceIv2;
        private View voiceWeatherView;
        private View voiceWeatherView2;
        private View hoursView;
        private View halfMonthView;
        private View fortyDaysView;
        private LinearLayout bannerContainer;
        private LinearLayout modulesVg;
        private View lifeServicesView;
        private View emptyView;
        private TextView vicinityTv;
        /**
         * Only the current page runs non-forced fetches, opens the refresh strip from showLoading
         * and loads the native ad.
         */
        public boolean isCurrentItem = false;
        /**
         * True until the user has scrolled once; read from preferences in init.
         */
        boolean needGuideMove;
        /**
         * Set by removeCity; autoRefreshData and the cached-data callback skip a deleted page.
         */
        public boolean deleted = false;
        private int mBackgroundResource;
        private String mBackgroundSkycon = "";
        /**
         * Guards against overlapping non-forced fetches. It is cleared on every answer, on errors
         * and on the relocation early return.
         */
        boolean isGettingData = false;
        int index1 = 0;
        /**
         * Start time of the last fetch. autoRefreshData and onLocationChanged compare against it,
         * and a value of 0 lets the next check pass.
         */
        private long lastAutoGetDataTime;
        private GroMoreBannerAd groMoreBannerAd;
        private ViewGroup adContainer;
        private View adLine;
        /**
         * Last data shown. Null means the page has nothing yet, which lets the error view appear
         * and blocks voice playback.
         */
        CaiYWeatherBean.Data mDataBean;
        public String[] list = new String[]{"CLEAR", "CLEAR_NIGHT", "PARTLY_CLOUDY_DAY", "CLOUDY", "CLEAR_NIGHT", "LIGHT_HAZE", "LIGHT_RAIN", "MODERATE_RAIN", "HEAVY_RAIN", "STORM_RAIN", "FOG", "LIGHT_SNOW", "MODERATE_SNOW", "HEAVY_SNOW"};

        /**
         * Inflates the page layout and finds the views that exist before any city is bound, then
         * reorders the modules through sortViews. init must be called before any data is shown.
         */
        public WeatherView(Context context) {
            super(context);
            addView(LayoutInflater.from(getContext()).inflate(R.layout.view_city_weather, null));
            astroView = findViewById(R.id.astroView);
            astroLayout = findViewById(R.id.astroLayout);
            mKsSceneLayout = findViewById(R.id.ksSceneLayout);

            articleTextView = findViewById(R.id.warning_tv);
            articleView = findViewById(R.id.warning_view);
            // A page created after the article arrived shows it at once.
            showArticle(mArticleData);

            weatherVoiceIv = findViewById(R.id.weather_voice_iv);
            weatherVoiceIv2 = findViewById(R.id.weather_voice_iv2);
            // The voice icons' backgrounds must be AnimationDrawables, or the casts throw.
            startVoiceAnim = (AnimationDrawable) weatherVoiceIv.getBackground();
            startVoiceAnim2 = (AnimationDrawable) weatherVoiceIv2.getBackground();
            voiceWeatherView = findViewById(R.id.voice_weather_view);
            voiceWeatherView2 = findViewById(R.id.voice_weather_view2);

            voiceWeatherView.setOnClickListener(this::onVoiceClick);
            voiceWeatherView2.setOnClickListener(this::onVoiceClick2);

            hoursView = findViewById(R.id.hourly_data_view);
            adContainer = findViewById(R.id.ad_container);
            adLine = findViewById(R.id.ad_line);
            emptyView = findViewById(R.id.empty_view);
            halfMonthView = findViewById(R.id.half_month_data_view);
            fortyDaysView = findViewById(R.id.forty_five_data_view);
            bannerContainer = findViewById(R.id.banner_ad_container);
            lifeServicesView = findViewById(R.id.life_services_view2);
            modulesVg = findViewById(R.id.modules_ll);
            sortViews();
        }

        /**
         * These constructors inflate nothing, so every child field stays null and init cannot run
         * on such a page.
         */
        public WeatherView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public WeatherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Re-evaluates the article's time window after each successful fetch.
         */
        final void checkArticleTime() {
            showArticle(mArticleData);
        }

        /**
         * Shows the article entry while the current time in seconds lies between fromtime and
         * totime, both parsed as epoch seconds; outside that window the entry is left as it was.
         * The text width is pinned to the width of the first ten characters when the title is
         * longer than nine, or to the whole title otherwise. Unparsable times end in the catch.
         */
        public void showArticle(ArticleBean.Data data) {
            if (data == null) return;
            try {
                long fromTime = Long.parseLong(data.getFromtime());
                long toTime = Long.parseLong(data.getTotime());
                long current = System.currentTimeMillis()/1000;
                if (current < fromTime) return;
                if (current > toTime) return;

                articleView.setVisibility(View.VISIBLE);
                String strTitle = data.getTitle();

                boolean showSpace = strTitle.length() > 9;
                String measureTitle = showSpace ? strTitle.substring(0, 10) : strTitle;
                float textWidth = articleTextView.getPaint().measureText(measureTitle);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) articleTextView.getLayoutParams();
                layoutParams.width = (int)textWidth;
                articleTextView.setLayoutParams(layoutParams);

                articleTextView.setText(showSpace ? strTitle.concat(" ") : strTitle);

                articleTextView.setText(data.getTitle());
                articleView.setOnClickListener(this::onArticleClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reads the fragment's latest article, not the one passed to showArticle, so a click
         * follows the newest article.
         */
        private void onArticleClick(View view) {
            try {
                if (mArticleData == null) return;
                WebActivity.start(getContext(), mArticleData.getUrl(), mArticleData.getTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Called 200 ms after a page becomes current or stops being current, so each page reopens
         * at its top.
         */
        private void scrollToTop() {
            scrollView.scrollTo(0, 0);
        }

        private void onVoiceClick(View view) {
            playVoice(startVoiceAnim);
        }

        private void onVoiceClick2(View view) {
            playVoice(startVoiceAnim2);
        }

        /**
         * A tap while the animation runs, or before any data exists, stops playback instead.
         * Otherwise the animation starts and, with probability one half, a video ad is shown first
         * and the speech is generated in its callback. The other half, and any failure creating
         * the ad, speak at once. The end-of-speech callback stops the animation.
         */
        private void playVoice(AnimationDrawable animationDrawable) {
            if (animationDrawable.isRunning() || mDataBean==null) {
                MediaPlayerUtil.onCompletion();
                return;
            }

            animationDrawable.start();
            if (Math.random() < 0.5) {
                try {
                    GroMoreVideoAd videoAd = new GroMoreVideoAd(getActivity());
                    videoAd.showAd(isShowAd -> {
                        String cityname = WeatherUtil.formatVoiceCity(city, street, cityCode);
                        WeatherPresenter.voiceWeather(city, WeatherUtil.generateVoiceContent(mDataBean.getWeather(), cityname), () -> stopVoiceAnim(animationDrawable));
                    });
                } catch (Exception e) {
                    LogUtils.fungLog("Ad loading failed: " + e.getMessage());
                    String cityname = WeatherUtil.formatVoiceCity(city, street, cityCode);
                    WeatherPresenter.voiceWeather(city, WeatherUtil.generateVoiceContent(mDataBean.getWeather(), cityname), () -> stopVoiceAnim(animationDrawable));
                }
            } else {
                String cityname = WeatherUtil.formatVoiceCity(city, street, cityCode);
                WeatherPresenter.voiceWeather(city, WeatherUtil.generateVoiceContent(mDataBean.getWeather(), cityname), () -> stopVoiceAnim(animationDrawable));
            }
        }

        /**
         * Stops the frame animation and returns it to its first frame, so the icon looks idle.
         */
        private void stopVoiceAnim(AnimationDrawable anim) {
            anim.stop();
            anim.selectDrawable(0);
        }

        /**
         * Opens the moon page from the answer's moon URL; a missing moon result ends in the catch.
         */
        void onMoonClick(Moon moon, View view) {
            try {
                WebActivity.start(getContext(),moon.getResult().getUrl(),"");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends the shown title to VicinityActivity, plus the coordinate for a located page; other
         * pages pass an empty coordinate.
         */
        void onVicinityClick(Minutely minutely, View view) {
            String fountainCityTitle = WeatherFragment.this.mViewBinding.locationTv.getText() != null ? WeatherFragment.this.mViewBinding.locationTv.getText().toString() : "";
            VicinityActivity.start(getContext(), minutely, fountainCityTitle, cityCode.endsWith("located") ? mCoordinate : "", true);
        }

        /**
         * Shows the forecast key-point text when it differs from what is shown. Texts longer than
         * 12 characters get a width measured on their first 13 characters plus a trailing space,
         * so a 20-character text is laid out 13 characters wide. An empty text hides the row;
         * unchanged text keeps its layout, and the click listener is rebound each time with the
         * latest minutely data.
         */
        private void setVicinityInfo(Realtime realtime, Weather weather, Minutely minutely) {
            try {
                mWeatherCode = realtime.getSkycon();
                if (mVicinityView == null) {
                    mVicinityView = findViewById(R.id.vicinity_ll);
                }
                String vicinity = weather.getForecast_keypoint();

                if (!TextUtils.isEmpty(vicinity)) {
                    if (vicinityTv.getText() != null && !vicinityTv.getText().toString().equals(vicinity + " ") && !vicinityTv.getText().toString().equals(vicinity)) {
                        mVicinityView.setVisibility(VISIBLE);
                        boolean showBlank = false;
                        String measureText = vicinity;
                        if (vicinity.length() > 12) {
                            measureText = vicinity.substring(0, 13);
                            showBlank = true;
                        }
                        float textWidth = vicinityTv.getPaint().measureText(measureText);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vicinityTv.getLayoutParams();
                        layoutParams.width = (int) textWidth;
                        vicinityTv.setLayoutParams(layoutParams);
                        vicinityTv.setText(showBlank ? vicinity.concat(" ") : vicinity);
                    }
                } else {
                    mVicinityView.setVisibility(GONE);
                }
                mVicinityView.setOnClickListener(v -> onVicinityClick(minutely, v));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Configures the top-right icon once per fragment from the module config. For channels
         * "1001" and "1111" it returns early when the first located city contains either of two
         * listed city names, reading the saved preference when this session has not located yet.
         * An image URL ending in .zip or .json is not loaded into the image view, though its click
         * target is still set.
         */
        private void showTopRightIcon() {
            String locateCity;
            if (TextUtils.isEmpty(firstLocateCityStr)) {
                locateCity = SharedPreferencesUtils.getInstance().getString("first_locate_city", "");
            } else {
                locateCity = firstLocateCityStr;
            }
            LogUtils.fungLog("FirstLocateCity=========" + locateCity);

            if ((("1001".equals(Common_Utils.getAppChannel(Constants.KEY_CHANNEL))
                        || "1111".equals(Common_Utils.getAppChannel(Constants.KEY_CHANNEL))
            )) && (locateCity.contains("深圳") || locateCity.contains("东莞"))) {
                return;
            }
            if (hasLoadTopRightIcon) {
                return;
            }
            hasLoadTopRightIcon = true;

            if (ModuleCtrlConfig.MidTabComprehensive.SubMid.Companion.getSubMap() != null) {
                ModuleTreeBean.Data.SubTypes tree = ModuleCtrlConfig.MidTabComprehensive.SubMid.Companion.getSubMap().get(ModuleCtrlConfig.MidTabComprehensive.SubMid.topRightIcon);
                // disp is false only when the entry exists, its disp is "1" and isHideByChannel
                // returns true; in every other case, including a missing entry, it is true.
                boolean disp = tree != null && tree.getDisp().equals("1") && ModuleCtrlConfig.isHideByChannel(tree.getVcode(), tree.getChannel()) ? false : true;
                if (tree != null && disp) {
                    List<ModuleTreeBean.Data.SubTypes.SubDatas> datasList = tree.getSub_datas();
                    if (datasList!=null && datasList.size() > 0 ) {
                        String image = datasList.get(0).images;
                        if (image == null || (!image.endsWith(".zip") && !image.endsWith(".json"))) {
                            mViewBinding.adImg.setVisibility(View.VISIBLE);
                            // Returning here also skips setting the click listener below.
                            if (getContext() == null) return;
                            Glide.with(getContext()).load(image).into(mViewBinding.adImg);
                        }

                        mViewBinding.bxmAdView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    WebActivity.start(getContext(),datasList.get(0).getUrl(),datasList.get(0).getAppname());
                                    MobclickAgent.onEvent(getContext(), Constants.EVENT_RIGHT_ICON);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        }

        /**
         * Throws if the id is not in this page's layout.
         */
        final void setVisible(int resId) {
            findViewById(resId).setVisibility(VISIBLE);
        }

        /**
         * Shows the half-month module if the config allows, then feeds the daily data to both the
         * chart and the list.
         */
        private void onDailyDataReady(Daily daily) {
            try {
                if (moduleVisibitys[4]) {
                    setVisible(R.id.half_month_data_view);
                }
                weatherLineChartView.setData(daily);
                weatherLineChartView.apply();
                mForecastListView.updateData(daily);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Hourly data means the page has content, so the network error view is hidden.
         */
        private void onHourlyDataReady(Hourly hourlyData) {
            networkErrorView.setVisibility(GONE);
            findMinAndMaxTemperatureCaiYun(hourlyData.getTemperature());
        }

        /**
         * Draws sun and moon times if module flag 6 is set. The wind level is mWindScale without
         * "级", so "3级" gives 3; setCurrentWeatherInfo sets it before this delayed task runs. A
         * parse failure or a missing moon ends in the catch and leaves the astro layout as it was.
         */
        private void onAstroDataReady(CaiYWeatherBean.Data weatherBean, List<Astro> astro) {
            try {
                if (moduleVisibitys[6]) {
                    Moon moon = weatherBean.getMoon();
                    astroView.setData(astro.get(0).getSunrise().getTime(),
                            astro.get(0).getSunset().getTime(),
                            moon.getResult().getRise(),
                            moon.getResult().getDown(),
                            Integer.parseInt(mWindScale.replace("级","")),moon.getResult().getXiang(),
                            moon.getResult().getUrl());

                    astroLayout.setVisibility(VISIBLE);
                    astroLayout.setOnClickListener(v -> onMoonClick(moon, v));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Rebuilds the module container in the iteration order of the module config map, a
         * LinkedHashMap, so modules appear in configured order. Keys not listed below add nothing,
         * and modules whose keys are absent stay out of the container. A null map keeps the
         * layout's own order and the default flags.
         */
        private void sortViews() {
            LinkedHashMap<String, ModuleTreeBean.Data.SubTypes> map = ModuleCtrlConfig.MidTabComprehensive.SubMid.Companion.getSubMap();
            if (map == null) return;

            modulesVg.removeAllViews();

            for (Map.Entry<String,ModuleTreeBean.Data.SubTypes> entry : map.entrySet()) {

                ModuleTreeBean.Data.SubTypes tree = entry.getValue();
                // Same rule as in showTopRightIcon: false only for a present entry with disp "1"
                // that isHideByChannel hides.
                boolean show = tree!=null && tree.getDisp().equals("1") && ModuleCtrlConfig.isHideByChannel(tree.getVcode(), tree.getChannel()) ? false : true;
                switch (entry.getKey()) {
                    case "11005":
                        modulesVg.addView(hoursView);
                        moduleVisibitys[6] = show;
                        break;

                    case "11006":
                        modulesVg.addView(adContainer);
                        modulesVg.addView(adLine);
                        moduleVisibitys[5] = show;
                        break;

                    case "11007":
                        modulesVg.addView(halfMonthView);
                        moduleVisibitys[4] = show;
                        break;

                    case "11008":
                        modulesVg.addView(fortyDaysView);
                        moduleVisibitys[3] = show;
                        break;

                    case "11009":
                        modulesVg.addView(bannerContainer);
                        moduleVisibitys[2] = show;
                        break;

                    case "11010":
                        modulesVg.addView(lifeServicesView);
                        moduleVisibitys[1] = show;
                        break;

                    case "11011":
                        modulesVg.addView(mKsSceneLayout);
                        moduleVisibitys[0] = show;
                        break;

                    case "11012":
                        modulesVg.addView(astroLayout);
                        moduleVisibitys[6] = show;
                        break;
                }
            }
        }

        /**
         * The host activity must be MainActivity, or the cast throws.
         */
        private void onAirClick(View view) {
            ((MainActivity) getActivity()).showAirFragment();
        }

        /**
         * For a located page, the throttle is reset and a new fix is requested, whose result
         * reaches this page through handleLocation; other pages fetch directly.
         */
        private void onPullRefresh() {
            if (cityCode.endsWith("located")) {
                lastAutoGetDataTime = 0L;
                WeatherFragment.this.initLocation();
            } else {
                getDataFromNetwork();
            }
        }

        private void onWeather40Click(View view) {
            ((MainActivity) getActivity()).showWeather40();
        }

        /**
         * The list reports whether its last ten days are now visible, and the label switches
         * between its two texts by that state.
         */
        private void onSwitchLastTenDataClick(View view) {
            boolean showLastTenData = mForecastListView.switchLastTenDataVisible();
            checkAllWeatherTv.setText(showLastTenData ? "查看15天天气" : "点击收起");
        }

        private void onRefreshClick(View view) {
            getDataFromNetwork();
        }

        /**
         * Swaps between the list and the chart. The details toggle is shown only with the list,
         * and the button text changes with each swap.
         */
        private void onSwitchChartClick(TextView btnSwitchChart, RelativeLayout weatherChartViewRl, View view) {
            if (mForecastListView.getVisibility() == View.GONE) {
                btnSwitchChart.setText("趋势");
                checkAllWeatherTv.setVisibility(View.VISIBLE);
                mForecastListView.setVisibility(View.VISIBLE);
                weatherChartViewRl.setVisibility(View.GONE);
            } else {
                checkAllWeatherTv.setVisibility(View.GONE);
                btnSwitchChart.setText("列表");
                mForecastListView.setVisibility(View.GONE);
                weatherChartViewRl.setVisibility(View.VISIBLE);
            }
        }

        void onWarnClick(Alert.Content content, View view) {
            ShowDialogUtil.showWeatherWaringDialog(getActivity(), content);
        }

        private void autoRefreshLocation() {
            WeatherFragment.this.initLocation();
        }

        /**
         * Fills the current-conditions block. A weather text under four characters uses the first
         * voice button, a longer one the second. The air quality text drops "污染", and the AQI must
         * parse as an integer. Humidity is a fraction scaled to percent and cut at the decimal
         * point: "0.5" gives 50.0 and then "50%". Wind fields fall back to empty text on any
         * error, but other parse errors reach showCaiYunData's catch, which then skips its
         * remaining setup.
         */
        private void setCurrentWeatherInfo(Realtime realtimeBean, Daily.Air_quality airQuality) {
            /** 气温 */
            temperatureUnitTv.setText("°");
            feelsTemperatureTv.setText(" " + (realtimeBean.getApparent_temperature()) + "°");
            temperatureTv.setText(mNowTemperature = realtimeBean.getTemperature());
            mNowWeather = WeatherUtil.skyconToChinese(realtimeBean.getSkycon());
            /** 实时天气 */
            voiceWeatherView.setVisibility(mNowWeather.length() < 4 ? View.VISIBLE : View.GONE);
            voiceWeatherView2.setVisibility(mNowWeather.length() < 4 ? View.GONE : View.VISIBLE);
            weatherDescribeTv.setText(mNowWeather);
            /** 风向风力 */
            try {
                windDirectionTv.setText(mWindDir = realtimeBean.getWind().getSpeed_direction() + "风");
                windScaleTv.setText(" " + (mWindScale = realtimeBean.getWind().getSpeed_level().get(0) + "级"));
            } catch (Exception e) {
                windDirectionTv.setText("");
                windScaleTv.setText("");
            }

            /** 空气质量 */
            String AqiChn = realtimeBean.getAir_quality().getAqi().getChn();
            mNowAir = realtimeBean.getAir_quality().getDescription().getChn();
            airQualityTv.setText(" " + mNowAir.replaceAll("污染", "") + " " + AqiChn);
            airProgressView.setCrrentLevel(mNowAir.replaceAll("污染", ""));
            airProgressView.setMaxCount(100);
            airProgressView.setAqi(Integer.parseInt(AqiChn));

            /** 湿度 */
            double humidity = Double.parseDouble(realtimeBean.getHumidity());
            humidityTv.setText(" " + String.valueOf(humidity * 100).split("\\.")[0] + "%");
        }

        private void setTextChainAd() {
        }

        /**
         * Uses entry 1 of each daily list as today and entry 2 as tomorrow. Each weather text
         * view's width is its text's width, or that of a four-character sample when the text is
         * longer than four. Sunrise and sunset come from today's astro entry. Only resource and
         * number errors are caught here; an index error goes up to showCaiYunData.
         */
        private void setTodayTomoWeather(Daily dailyBean) {
            try {
                List<Astro> astro = dailyBean.getAstro();
                List<Temperature> temperature = dailyBean.getTemperature();
                List<Skycon_08h_20h> skycon_08h_20h = dailyBean.getSkycon_08h_20h();
                List<Skycon_20h_32h> skycon_20h_32h = dailyBean.getSkycon_20h_32h();
                Astro to = astro.get(1);
                Temperature todayTemp = temperature.get(1);
                Temperature tomoTemp = temperature.get(2);
                todayTempTv.setText(todayTemp.getMin() + "°~" + todayTemp.getMax() + "°");
                tomoTempTv.setText(tomoTemp.getMin() + "°~" + tomoTemp.getMax() + "°");

                String todayWeather = WeatherUtil.mergerSkycon(WeatherUtil.skyconToChinese(skycon_08h_20h.get(1).getValue()), WeatherUtil.skyconToChinese(skycon_20h_32h.get(1).getValue()));

                todayWeatherTv.setText(todayWeather);

                boolean showSpace = todayWeather.length() > 4;
                float width = todayWeatherTv.getPaint().measureText(showSpace ? "小雨转阴" : todayWeather);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) todayWeatherTv.getLayoutParams();
                layoutParams.width = (int) width;
                todayWeatherTv.setLayoutParams(layoutParams);

                String tomoWeather = WeatherUtil.mergerSkycon(WeatherUtil.skyconToChinese(skycon_08h_20h.get(2).getValue()), WeatherUtil.skyconToChinese(skycon_20h_32h.get(2).getValue()));
                tomoWeatherTv.setText(tomoWeather);

                showSpace = tomoWeather.length() > 4;
                width = tomoWeatherTv.getPaint().measureText(showSpace ? "小雨转阴" : tomoWeather);
                layoutParams = (RelativeLayout.LayoutParams) tomoWeatherTv.getLayoutParams();
                layoutParams.width = (int) width;
                tomoWeatherTv.setLayoutParams(layoutParams);


                todayWeatherIv.setImageResource(WeatherUtil.getWeatherIconCaiYun(skycon_08h_20h.get(1).getValue()));
                tomoWeatherIv.setImageResource(WeatherUtil.getWeatherIconCaiYun(skycon_08h_20h.get(2).getValue()));
                sunriseTv.setText(to.getSunrise().getTime());
                sunsetTv.setText(to.getSunset().getTime());

            } catch (Resources.NotFoundException | NumberFormatException e) {
                e.printStackTrace();
            }
        }

        /**
         * Fills the ad title bar with this page's place, icon and temperature. A city equal to its
         * street shows the city. A located page shows the second word of its city, so "CityA
         * StreetB" gives "StreetB". Other pages show the street, or the city when the street is
         * empty.
         */
        final void setAdTitleBarContent() {
            if (city.equals(street)) {
                mViewBinding.adLocationTv.setText(city);
            } else {
                if (cityCode.endsWith("located")) {
                    String[] split = city.split(" ");
                    mViewBinding.adLocationTv.setText(split.length > 1 ? split[1] : split[0]);
                } else {
                    String cityStr = TextUtils.isEmpty(street) ? city : street;
                    mViewBinding.adLocationTv.setText(cityStr);
                }
            }
            mViewBinding.adWeatherIv.setImageResource(WeatherUtil.getWeatherIconCaiYun(mWeatherCode));
            mViewBinding.adTemperatureTv.setText(mNowTemperature + "°");
            mViewBinding.adLocationIv.setVisibility(cityCode.endsWith("located") ? View.VISIBLE : View.GONE);
        }

        /**
         * Throttles refreshes. A located page relocates after more than five minutes (300000 ms)
         * since its last fetch; any other page refetches after more than an hour (3600000 ms). A
         * non-located page fetched 40 minutes ago does nothing, and a deleted page never
         * refreshes.
         */
        public void autoRefreshData() {
            if (deleted) {
                return;
            }
            long currentTime = System.currentTimeMillis();
            if (cityCode.endsWith("located")) {
                if (currentTime - lastAutoGetDataTime > 5 * 60 * 1000L) {
                    mHandler.postDelayed(this::autoRefreshLocation, 200L);
                }
            } else if (currentTime - lastAutoGetDataTime > 60 * 60 * 1000L) {
                mHandler.postDelayed(this::getDataFromNetwork, 1000L);
            }
        }

        /**
         * Closes the ad overlay. It restores touch interception, the upper view, pull-to-refresh,
         * scrolling of the page and the pager, and the title widgets, then turns auto play off.
         */
        public void backToWeather() {
            mAdContainer.setInterceptTouch(true);
            findViewById(R.id.upper_view).setVisibility(View.VISIBLE);
            pullRefreshView.enable();
            mViewBinding.adTitleBar.setVisibility(View.GONE);
            scrollView.setCanScroll(true);
            mViewBinding.locationTv.setVisibility(View.VISIBLE);
            mViewBinding.addCityIv.setVisibility(View.VISIBLE);
            mViewBinding.bd.setVisibility(View.VISIBLE);
            mViewBinding.weatherViewpager.setNoScroll(false);  //这个是viewpager
            mViewBinding.adBg.setVisibility(View.GONE);
            setNeedAutoPlay(false);
        }

        /**
         * Does the same as backToWeather, but only when an ad fragment exists and the ad
         * background is shown, and reports true in that case. Any failure returns false.
         */
        public boolean closeVideoAD() {
            try {
                if (adFragment != null && mViewBinding.adBg.getVisibility() == View.VISIBLE) {
                    mAdContainer.setInterceptTouch(true);
                    findViewById(R.id.upper_view).setVisibility(View.VISIBLE);
                    pullRefreshView.enable();
                    mViewBinding.adTitleBar.setVisibility(View.GONE);
                    scrollView.setCanScroll(true);
                    if (mViewBinding.locationTv != null) {
                        mViewBinding.locationTv.setVisibility(View.VISIBLE);
                    }

                    if (mViewBinding.addCityIv != null) {
                        mViewBinding.addCityIv.setVisibility(View.VISIBLE);
                    }
                    if (mViewBinding.bd != null) {
                        mViewBinding.bd.setVisibility(View.VISIBLE);
                    }
                    mViewBinding.weatherViewpager.setNoScroll(false);  //这个是viewpager
                    if (mViewBinding.adBg != null) {
                        mViewBinding.adBg.setVisibility(View.GONE);
                    }
                    setNeedAutoPlay(false);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Binds the page to a stored city and wires its views. It reserves the top area as screen
         * height minus 445 dp: 2340 px at density 3 gives 2340 - 1335 = 1005 px. It then reads the
         * cached JSON on an IO thread and shows it on the main thread, falling back to a forced
         * network fetch when nothing is cached. It must run after the page is in mCityViews, since
         * it compares mCityViews.get(0) with itself.
         */
        @SuppressLint("CheckResult")
        public void init(CityWeather weather, int position) {
            if(topView == null){
                topView = findViewById(R.id.top_view);
                /** 计算头部预保留高度 */
                int topHeight = ScreenUtils.getScreenHeight(getContext()) - DisplayUtil.dip2px(getContext(), 445);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topView.getLayoutParams();
                params.height = topHeight;
                topView.setLayoutParams(params);
            }

            /** 点击进入空气质量 */
            findViewById(R.id.air_quality_circle_view).setOnClickListener(this::onAirClick);

            pullRefreshView = findViewById(R.id.pull_refresh_view);
            pullRefreshView.setOnRefreshCallback(() -> onPullRefresh());

            warningLinearLayout = findViewById(R.id.warning_vg);

            todayTempTv = findViewById(R.id.today_temp_tv);
            tomoTempTv = findViewById(R.id.tomo_temp_tv);
            todayWeatherTv = findViewById(R.id.today_weather_tv);
            tomoWeatherTv = findViewById(R.id.tomo_weather_tv);

            todayWeatherIv = findViewById(R.id.today_weather_iv);
            tomoWeatherIv = findViewById(R.id.tomo_weather_iv);

            findViewById(R.id.today_weather_view).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    FifteenWeatherActivity.start(getContext(), 1);
                }
            });
            findViewById(R.id.tomo_weather_view).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    FifteenWeatherActivity.start(getContext(), 2);
                }
            });

            sunriseTv = findViewById(R.id.sunrise_tv);
            sunsetTv = findViewById(R.id.sunset_tv);
            temperatureTendTv = findViewById(R.id.temperature_tend_tv);
            rainDaysTv = findViewById(R.id.rain_days_tv);
            findViewById(R.id.forty_five_data_view).setOnClickListener(this::onWeather40Click);

            channelAdRl = findViewById(R.id.channel_ad_rl);
            channelAdFrameLayout = findViewById(R.id.channel_ad_frame_layout);
            networkErrorView = findViewById(R.id.network_error_view);
            typhoonView = findViewById(R.id.typhoon_info_view);

            airProgressView = findViewById(R.id.circleProgressBar);

            checkAllWeatherTv = findViewById(R.id.check_all_tv);
            checkAllWeatherTv.setOnClickListener(this::onSwitchLastTenDataClick);

            vicinityTv = findViewById(R.id.vicinity_tv);
            networkErrorRefreshLayout = findViewById(R.id.network_error_refreshLayout);
            networkErrorRefreshLayout.setOnRefreshListener(this);

            networkErrorView.findViewById(R.id.network_error_refresh_tv).setOnClickListener(this::onRefreshClick);

            province = weather.getProvince();
            city = weather.getCity();
            street = weather.getStreet();
            cityCode = weather.getCode();
            LogUtils.e("kkk", "province city street ==" + province + city + street);
            // The tag is the code, so removeCity can find the page.
            setTag(cityCode);
            // For a located page, the second word of the stored city becomes mLocatedCityCache, so
            // "CityA StreetB" gives "StreetB"; a one-word city is kept whole.
            if (cityCode.endsWith("located")) {
                String[] locatedCitys = city.split(" ");
                if (locatedCitys.length > 1) {
                    mLocatedCityCache = locatedCitys[1];
                } else {
                    mLocatedCityCache = city;
                }
            }

            temperatureTv = findViewById(R.id.temperature_tv);
            if (mTahomaTypeface != null) {
                temperatureTv.setTypeface(mTahomaTypeface);
            }
            temperatureUnitTv = findViewById(R.id.temperature_unit_tv);
            if (mUnitTypeface != null) {
                temperatureUnitTv.setTypeface(mUnitTypeface);
            }
            weatherDescribeTv = findViewById(R.id.weather_describe_tv);
            windDirectionTv = findViewById(R.id.wind_direction_tv);
            windScaleTv = findViewById(R.id.wind_scale_tv);
            airQualityTv = findViewById(R.id.air_quality_tv);

            humidityTv = findViewById(R.id.humidity_tv);
            feelsTemperatureTv = findViewById(R.id.feels_temperature_tv);

            mHoursWeatherVg = findViewById(R.id.hours_weather_viewgroup);

            if (mHorizontalScrollView == null) {
                mHorizontalScrollView = findViewById(R.id.horizontalView);
            }
            mHorizontalScrollView.setNoSlidingViewPager(mViewBinding.weatherViewpager);

            weatherLineChartView = findViewById(R.id.weather_chart_view);
            weatherLineChartView.setFragment(WeatherFragment.this);

            mForecastListView = findViewById(R.id.forecast_list_viewgroup);
            mForecastListView.setParentFragment(WeatherFragment.this);
            // Only the first build of page 0 opens the refresh strip before data arrives.
            if (position == 0 && !firstPageGotNetworkData) {
                showLoadingInstant();
            }
            //优化: 如果本地有缓存, 先获取本地展示;
            Observable.create((ObservableEmitter<CaiYWeatherBean.Data> emitter) -> {
                try {
                    // Runs on an io thread, so mCoordinate is written on the main thread. The cached
                    // JSON only fills a coordinate that is still empty.
                    CaiYWeatherBean.Data caiYunWeatherBean = new Gson().fromJson(WeatherUtil.readWeaterFromFile(getContext(), cityCode), CaiYWeatherBean.Data.class);
                    // When parsing yields null there is no cache, and a forced fetch is posted to
                    // the main thread instead.
                    if (caiYunWeatherBean != null){
                        if (TextUtils.isEmpty(mCoordinate) && !TextUtils.isEmpty(caiYunWeatherBean.getCoordinate())) {
                            mHandler.post(() -> {
                                if (TextUtils.isEmpty(mCoordinate)) {
                                    mCoordinate = caiYunWeatherBean.getCoordinate();
                                }
                            });
                        }
                        emitter.onNext(caiYunWeatherBean);
                    } else {
                        // A forced fetch skips the current-item and in-flight checks, so pages
                        // that are not shown still load their first data.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                getDataFromNetwork(true);
                            }
                        });
                    }
                }catch (JsonSyntaxException e1){
                        // A corrupt cache hides the loader. Pages after 0 refetch here; page 0
                        // does not fetch from this branch.
                        LogUtils.fungLog("first show exception ==" + e1.getMessage());
                        mHandler.post(() -> mViewBinding.loadingView.hide());
                        if (position != 0) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    getDataFromNetwork(true);
                                }
                            });
                        }
                }

            }
        ).subscribeOn(Schedulers.io()).
                      observeOn(AndroidSchedulers.mainThread()).
                      subscribe(new Consumer<CaiYWeatherBean.Data>() {
                @Override
                public void accept(CaiYWeatherBean.Data cachedData) {
                    // The emitter sends only non-null data, so rst is false only for a page
                    // deleted while the file was being read.
                    boolean rst = (cachedData != null) && !deleted;
                    if (rst) {
                        if (TextUtils.isEmpty(mCoordinate) && !TextUtils.isEmpty(cachedData.getCoordinate())) {
                            mCoordinate = cachedData.getCoordinate();
                        }
                    }

                    mViewBinding.loadingView.hide();
                    if (rst) {
                        showCaiYunData(cachedData, true);
                        // Page 0 follows its cache with one network fetch 500 ms later, once per
                        // fragment; the refresh bar stays until that answer.
                        if (position == 0 && !firstPageGotNetworkData) {
                            mHandler.postDelayed(WeatherView.this::getDataFromNetwork, 500L);
                            firstPageGotNetworkData = true;
                        }
                    } else {
                        if (position != 0) {
                            getDataFromNetwork(true);
                        }
                    }

                    // Runs for every page whose cache was read; the fragment flag limits the icon
                    // setup to a single run.
                    showTopRightIcon();
                }
            }, Throwable::printStackTrace);

            InterceptHorizontalScrollView horizontalScrollView = findViewById(R.id.weather_chart_view_hsv);
            horizontalScrollView.setNoSlidingViewPager(mViewBinding.weatherViewpager);
            horizontalScrollView.setNeedTouchDataView(weatherLineChartView);
            final RelativeLayout weatherChartViewRl = findViewById(R.id.weather_chart_view_rl);
            findViewById(R.id.fifteen_details_tv).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    FifteenWeatherActivity.start(getContext(), 1);
                }
            });
            // 切换表格视图
            TextView btnSwitchChart = findViewById(R.id.switch_chart_tv);
            btnSwitchChart.setOnClickListener(v -> onSwitchChartClick(btnSwitchChart, weatherChartViewRl, v));

            scrollView = findViewById(R.id.scroll_view);
            // The first scroll ends the scroll guide for good.
            scrollView.setOnScrollViewListener((view, x, y, oldX, oldY) -> {
                if (needGuideMove && !mActivityIsOnPause) {
                    needGuideMove = false;
                    SharedPreferencesUtils.getInstance().putBoolean(Constants.SharePreferenceKey.HAS_GUIDE_SCROLL, true);
                    EventBus.getDefault().post(new GuideScrollEvent(false));
                }
            });

            // Read after the listener is set. Only page 0 announces whether the guide should show.
            needGuideMove = !SharedPreferencesUtils.getInstance().getBoolean(Constants.SharePreferenceKey.HAS_GUIDE_SCROLL, false);
            // Requires the page to be in mCityViews already, or the get throws on an empty list.
            if (mCityViews.get(0) == this) {
                EventBus.getDefault().post(new GuideScrollEvent(needGuideMove));
            }

            // The ad refresh two seconds later goes through the fragment, which asks only page 0.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshAd();
                }
            }, 2000L);
        }

        /**
         * Releases the banner ad when the page leaves the window, for example after removal.
         */
        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if(groMoreBannerAd != null){
                groMoreBannerAd.destroy();
            }

        }

        private void showAdChannel() {
        }

        public void setADView(View adView) {
        }

        /**
         * Updates the flag and switches to this page's background when it becomes current. It also
         * scrolls to the top after 200 ms and runs the astro animation only on the current page.
         */
        public void setIsCurrentItem(boolean isCurrentItem) {
            this.isCurrentItem = isCurrentItem;
            setBackgroud();
            try {
                mHandler.postDelayed(this::scrollToTop, 200L);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isCurrentItem) {
                astroView.onResume();
            } else {
                astroView.onPause();
            }
        }

        private void showWeatherWarningDialog(Activity activity, String strTitle, String strIntroduction) {
            showWeatherWarningDialog(strTitle, strIntroduction);
        }

        private void showWeatherWarningDialog(String strTitle, String strIntroduction) {
            ShowDialogUtil.showWeatherWaringDialog(getActivity(), strTitle, strIntroduction);
        }

        /**
         * Shows the alert dialog, then fetches and stamps the refresh time.
         */
        public void showWarning(String strTitle, String strIntroduction) {
            showWeatherWarningDialog(getActivity(), strTitle, strIntroduction);
            this.refreshData();
        }

        private void showLoadingInstant() {
            WeatherFragment.this.showRefreshView();
        }

        /**
         * Pages that are not shown do not open the shared refresh strip.
         */
        private void showLoading() {
            if (isCurrentItem) {
                WeatherFragment.this.showRefreshView();
            }
        }

        /**
         * Changes the shared background only for the current page, and only when its skycon
         * differs from the one drawn. The very first background appears without a fade. Later, the
         * previous resource stays under the new animation, which fades in over 300 ms.
         */
        public void setBackgroud() {
            if (!isCurrentItem) return;
            if (!mLastBackgroundSkycon.equals(mBackgroundSkycon)) {
                if (mLastBackgroundResource == 0) {
                    mLastBackgroundResource = mBackgroundResource;
                    mViewBinding.weatherBg.setBackgroundResource(mBackgroundResource);
                    startAnim(mLastBackgroundSkycon = mBackgroundSkycon, false);
                } else {
                    int resource = mLastBackgroundResource;
                    mLastBackgroundResource = mBackgroundResource;
                    mViewBinding.weatherBg.setBackgroundResource(resource);
                    startAnim(mLastBackgroundSkycon = mBackgroundSkycon);
                }
            }
        }

        /**
         * The stamp is written after the call, so a call skipped by the guards still resets the
         * throttle.
         */
        public void refreshData() {
            getDataFromNetwork();
            lastAutoGetDataTime = System.currentTimeMillis();
        }

        public void removeScrollViewFromList() {
        }

        /**
         * Writes the page's latest summary to its CityWeather row. After an accepted location
         * change, the located row (code ending in "located") is updated even though its name
         * changed. Otherwise the row is found by province, city and street with LIKE, and a new
         * row is created when none matches. The temperature text is today's (daily index 1) min
         * and max joined by a full-width tilde; the detail keeps mCoordinate only when the answer
         * carries a coordinate.
         */
        private void saveToDB(Daily dailyBean, Realtime realtimeBean, String coordinate) {
            CityWeather cityWeather = null;
            if (locationChanged) {
                cityWeather = LitePal.where("code like ?", "%located").findFirst(CityWeather.class);
                locationChanged = false;
            }

            if (cityWeather == null) {
                cityWeather = LitePal.where("province like ? and city like ? and street like ?", province, city, street).findFirst(CityWeather.class);
            }

            Temperature temperatureBean = dailyBean.getTemperature().get(1);

            if (cityWeather != null) {
                cityWeather.setTemperature(temperatureBean.getMin() + "°～" + temperatureBean.getMax() + "°");
                cityWeather.setWeather(realtimeBean.getSkycon());
                cityWeather.setCity(city);
                cityWeather.setProvince(province);
                cityWeather.setStreet(street);
                cityWeather.setCode(cityCode);
                cityWeather.setDetail(!TextUtils.isEmpty(coordinate) ? mCoordinate : "");
                cityWeather.save();
            } else {
                createCityWeather(province, city, street, temperatureBean.getMin() + "°～" + temperatureBean.getMax() + "°", realtimeBean.getSkycon(), !TextUtils.isEmpty(coordinate) ? mCoordinate : "", cityCode);
            }
        }

        /**
         * Renders one answer in timed stages through this view's postDelayed. Current conditions,
         * key point and today/tomorrow show at once; then the hourly strip at 200 ms, the daily
         * chart at 400, the hourly range at 600, life services and typhoon at 800, alerts at 1000,
         * and astro, the long-range summary and the sticky event at 1200. The getters before the
         * try run unguarded, so an answer missing its weather, daily or 40-day part throws to the
         * caller.
         */
        final void showCaiYunData(CaiYWeatherBean.Data response, boolean saveToDatabase) {
            LogUtils.fungLog("showCaiYunData~~~~~~~~~~~~~~~~~~~~~~");
            mDataBean = response;
            Weather weatherBean = response.getWeather();
            Realtime realtime = weatherBean.getRealtime();
            Hourly hourlyData = response.getWeather().getHourly();
            realtime.getAir_quality();
            Daily dailyBean = response.getWeather().getDaily();
            List days = response.getD40().getDays();
            LifeIndex lifeindex = response.getLifeindex();
            List<Astro> astros = dailyBean.getAstro();
            Alert warnings = weatherBean.getAlert();
            try {
                mBackgroundSkycon = realtime.getSkycon();
                // Every page uses the same colour resource, so backgrounds differ only by the
                // skycon animation.
                mBackgroundResource = R.color.widget_bg_blue;
                /** 设置数据 */
                setBackgroud();
                emptyView.setVisibility(View.VISIBLE);
                setVisible(R.id.today_tomo_weather_view);
                setVisible(R.id.top_view);
                setVisible(R.id.weather_data_view);
                setCurrentWeatherInfo(realtime, dailyBean.getAir_quality());
                setVicinityInfo(realtime, weatherBean, weatherBean.getMinutely());
                setTodayTomoWeather(dailyBean);

                /** 文字信息 */
                if (mCityViews.get(0) == this) {
                    setTextChainAd();
                }

                /** 逐小时数据 */
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (moduleVisibitys[6]) {
                            setVisible(R.id.hourly_data_view);
                        }
                        Astro astro = astros.get(0);
                        addHourlyView(mHoursWeatherVg, realtime, hourlyData, astro.getSunrise().getTime(), astro.getSunset().getTime());
                    }
                }, 200L);
                /** 逐日数据 */
                postDelayed(() -> onDailyDataReady(dailyBean), 400L);
                /** 小时温度范围 */
                postDelayed(() -> onHourlyDataReady(hourlyData), 600L);

                /** 生活服务 */
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (moduleVisibitys[2]) {
                                setVisible(R.id.banner_ad_container);
                            }
                            if (moduleVisibitys[1]) {
                                setVisible(R.id.life_services_view2);
                            }
                            if (lifeServicesViewLayout == null) {
                                lifeServicesViewLayout = findViewById(R.id.life_service_layout);
                                lifeServicesViewLayout.setNoSlidingViewPager(mViewBinding.weatherViewpager);
                            }
                            lifeServicesViewLayout.setData(lifeindex, dailyBean, true);
                            // The typhoon entry shows while the alert has typhoon text.
                            if (!TextUtils.isEmpty(warnings.getTyphoon_text())) {
                                typhoonView.setVisibility(View.VISIBLE);
                                typhoonView.setOnClickListener(v -> WebActivity.start(getContext(), warnings.getTyphoon_url(), "台风路径"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 800L);

                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setWarningInfo(warnings);
                    }
                }, 1000L);

                postDelayed(() -> onAstroDataReady(response, astros), 1200L);

                if (saveToDatabase) {
                    saveToDB(dailyBean, realtime, response.getCoordinate());
                    // The check is on the pager's current item, not on this page: any page's save
                    // while item 0 is shown pushes page 0's data to the notification and to both
                    // widget kinds.
                    if (mViewBinding.weatherViewpager.getCurrentItem() == 0) {
                        WeatherView weatherView = (WeatherView) mCityViews.get(0);
                        WeatherCaiYunDataEvent weatherCaiYunDataEvent = new WeatherCaiYunDataEvent(weatherView.mDataBean, weatherView.province, weatherView.city, weatherView.street, weatherView.cityCode);
                        WeatherFragment.this.mPresenter.updateNotification(weatherCaiYunDataEvent);
                        LogUtils.fungLog("app updateWidget");
                        int[] appWidgetIds = AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeatherWidgetProvider.class));
                        for (Integer i : appWidgetIds) {
                            WidgetUpdateHelper.drawWidget(getContext(), i, 0, 0, weatherView.mDataBean, weatherView.city);
                        }

                        int[] appWidgetIds2 = AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), WeatherWidgetProvider2.class));
                        for (Integer i : appWidgetIds2) {
                            WidgetUpdateHelper2.drawWidget(getContext(), i, 0, 0, weatherView.mDataBean, weatherView.city);
                        }
                    }
                }

                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            showAdChannel();
                            // Only the current page posts its data as the sticky event.
                            if (isCurrentItem){
                                WeatherCaiYunDataEvent weatherCaiYunDataEvent = new WeatherCaiYunDataEvent(mDataBean, province, city, street, cityCode);
                                EventBus.getDefault().postSticky(weatherCaiYunDataEvent);
                            }
                            if (moduleVisibitys[3]) {
                                setVisible(R.id.forty_five_data_view);
                            }
                            // calculateAverage returns two parts joined by "#": the temperature
                            // trend text and the rainy-day text.
                            String weather45days = WeatherUtil.calculateAverage(days);
                            temperatureTendTv.setText(weather45days.split("#")[0]);
                            rainDaysTv.setText(weather45days.split("#")[1]);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }, 1200L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void showBannerAd() {
        }

        public void showCardVideo() {
        }

        /**
         * Loads a native ad into this page's ad container and shows the divider line once an ad
         * arrives; nothing happens without an activity.
         */
        public void showNativeAd() {
            if (getActivity() != null) {
                new GroMoreNativeAd("GROMORE_NATIVE_AD_ID").loadAndShow(getActivity(), adContainer, new GroMoreNativeAd.GMNativeAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull List<? extends TTFeedAd> list) {
                        adLine.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdLoadedFail(@Nullable String msg) {
                    }
                });
            }
        }

        /**
         * Scans the hourly temperatures for the lowest and highest whole parts. Decimals are cut,
         * so "23.6" counts as 23 and "-0.4" as 0. An empty list or a bad value stops the scan in
         * the catch.
         */
        private void findMinAndMaxTemperatureCaiYun(List<Hourly.Temperature> numbers) {
            try {
                mMinTemperature = mMaxTemperature = Integer.parseInt(numbers.get(0).getValue().split("\\.")[0]);
                for (int i = 0; i < numbers.size(); i++) {
                    int current = Integer.parseInt(numbers.get(i).getValue().split("\\.")[0]);
                    if (current > mMaxTemperature) mMaxTemperature = current;
                    if (current < mMinTemperature) mMinTemperature = current;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Rebuilds the alert row from scratch: one item per alert content, with 8 dp between items
         * after the first. A missing alert object or an empty list hides the row.
         */
        private void setWarningInfo(Alert warnings) {
            try {
                List<Alert.Content> content = null;
                boolean hasWarns = false;
                //有预警天气信息
                if (warnings != null){
                    content = warnings.getContent();
                    if (content.size()>0){
                        hasWarns=true;
                    }

                }
                if (hasWarns) {
                    warningLinearLayout.setVisibility(View.VISIBLE);
                    warningLinearLayout.removeAllViews();
                    for (int i = 0; i < content.size(); i++) {
                        View warning = createWarnView(content.get(i));
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        if (i != 0) {
                                layoutParams.topMargin = DisplayUtil.dip2px(8);
                        }
                        warningLinearLayout.addView(warning, layoutParams);
                    }
                } else {
                    warningLinearLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Inflates one alert chip whose colour and text come from the alert code. The text width
         * is fixed to that of a five-character sample, so every chip has the same size.
         */
        private View createWarnView(Alert.Content keyInf) {
            View warning = LayoutInflater.from(getContext()).inflate(R.layout.view_warning, null);
            warning.setVisibility(View.VISIBLE);
            TextView warningTv = warning.findViewById(R.id.warning_tv);
            View warningBg = warning.findViewById(R.id.warning_bg);
            String warnLevel = WeatherUtil.getWarningLevel(keyInf.getCode());
            String warnType = WeatherUtil.getWarningType(keyInf.getCode());

            warningBg.setBackground(WeatherUtil.getWarningCircle(warnLevel, false));
            warningTv.setText(warnType + warnLevel + "预警");
            float textWidth = warningTv.getPaint().measureText("大风蓝色预");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) warningTv.getLayoutParams();
            layoutParams.width = (int) textWidth;
            warningTv.setLayoutParams(layoutParams);
            warning.setOnClickListener(v -> onWarnClick(keyInf, v));
            return warning;
        }

        /**
         * Applies an address produced outside this screen to a located page. The coordinate is
         * always replaced; the rest changes only when province and city are present and differ
         * from the page's. It updates the fragment's located fields, the first adapter title and
         * the screen title, but starts no fetch.
         */
        public void updateLocatedAddress(final String province, String tempCity, String strEept, String code, String longitude, String latitude) {
            mCoordinate = longitude + "," + latitude;
            if (TextUtils.isEmpty(province) || TextUtils.isEmpty(tempCity)) {
                return;
            }
            if (code.equals(cityCode) && province.equals(this.province) && (tempCity + " " + strEept).equals(this.city)) return;
            this.province = mLocatedProvince = province;
            mLocatedCity = tempCity;
            this.city = tempCity + " " + strEept;
            mLocatedStreet = strEept;
            LogUtils.e("kkk", "province city street333 ==" + this.province + this.city + this.street);
            mLocatedCode = code;
            this.cityCode = code;
            List<String> titles = mCityWeatherAdapter.getTitles();
            if (titles.size() > 0) {
                titles.set(0, city);
            }
            WeatherFragment.this.setTitle(city);
        }

        /**
         * Swipe on the error view: a located page relocates, other pages refetch.
         */
        @Override
        public void onRefresh() {
            if (cityCode.endsWith("located")) {
                WeatherFragment.this.initLocation();
            } else {
                getDataFromNetwork();
            }
        }

        @Override
        public void onResult(CaiYWeatherBean.Data data) {

        }

        /**
         * A failed callback collapses the strip with the error text.
         */
        @Override
        public void onError() {
            hideLoading(false);
        }


        /**
         * Main path for a new position on the located page. A non-zero longitude and latitude
         * replace mCoordinate. The place counts as changed when province and city are present and
         * the code, the province or "city street" differs; city "CityA" with street "StreetB"
         * equals a stored "CityA StreetB" and changes nothing. A change updates the located fields
         * and titles, then fetches, forced when data already exists. Without a change, it
         * refetches only if the strip is hidden and more than an hour has passed.
         */
        public void onLocationChanged(String province, String city, String street, String code, double longitude, double latitude) {
            LogUtils.fungLog("weatherview.....onLocationChanged, .p =" + province + ", c=" + city + ", s= " + street
                    + ", code = " + code + ",  city==" + this.city);

            if (longitude != 0 && latitude != 0) {
                mCoordinate = longitude + "," + latitude;
            }

            boolean changed = false;
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)
                    && (!code.equals(cityCode) || !province.equals(this.province) || !(city + " " + street).equals(this.city))) {
                this.province = mLocatedProvince = province;
                mLocatedCity = city;
                this.city = city + " " + street;
                mLocatedStreet = street;
                LogUtils.e("kkk", "province city street 222==" + this.province + this.city + this.street);
                locationChanged = true;
                mLocatedCode = code;
                this.cityCode = code;
                List<String> titles = mCityWeatherAdapter.getTitles();
                if (titles.size() > 0) {
                    titles.set(0, this.city);
                }
                LogUtils.fungLog("weatherview.....onLocationChanged,title== " + this.city);
                WeatherFragment.this.setTitle(this.city);
                getDataFromNetwork(mDataBean != null);
                changed = true;
            } else {
                View refreshView = mViewBinding.refreshView;
                if (refreshView != null && refreshView.getVisibility() != View.VISIBLE) {
                    LogUtils.fungLog("weatherview.....onLocationChanged,no update title, juset getdata");
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastAutoGetDataTime > 60 * 60 * 1000L) {
                        getDataFromNetwork();
                    }
                }
            }
            if (changed) {
                mCityWeatherAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Builds the street part from the place name, or from street plus street number when there
         * is no name, and always uses code "10000located".
         */
        public void onLocationChanged(TencentLocation tencentLocation) {
            String strProvince = tencentLocation.getProvince();
            String strCity = tencentLocation.getCity();
            String strEept = tencentLocation.getName();
            onLocationChanged(strProvince, strCity, TextUtils.isEmpty(strEept) ? (tencentLocation.getStreet() + tencentLocation.getStreetNo()) : strEept, "10000located", tencentLocation.getLongitude(), tencentLocation.getLatitude());
        }

        /**
         * The code argument is not used; the located code is fixed. An empty street part is
         * replaced by name, and any other is kept as it is.
         */
        public void onLocationChanged(String strProvince, String strCity, String strEept, String name, String code, double longitude, double latitude) {
            onLocationChanged(strProvince, strCity, TextUtils.isEmpty(strEept) ? strEept + name : strEept, "10000located", longitude, latitude);
        }

        /**
         * Requests data for the page. Non-forced calls return while a fetch runs or when the page
         * is not current, and they open the refresh strip; forced calls skip all three.
         * Non-located pages send the first six characters of their code as the adcode, located
         * pages their coordinate. With neither, the throttle is reset and a new fix is requested:
         * by SDK when permission is granted, else by IP.
         */
        public void getDataFromNetwork(boolean force) {
            LogUtils.fungLog("getDataFromNetwork~~~~~~~~~~~~~~~~~~force ===" + force);
            if (!force) {
                if (isGettingData) {
                    return;
                }
                if (!isCurrentItem) {
                    return;
                }

                isGettingData = true;
            }

            lastAutoGetDataTime = System.currentTimeMillis();
            String adCode = "";
            String coordinate = "";

            if (cityCode.endsWith("located")) {
                coordinate = mCoordinate;
            } else {
                try {
                    // A code shorter than six characters throws here and leaves adCode empty,
                    // which leads to the relocation branch.
                    adCode = cityCode.substring(0, 6);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //非定位城市用adCode, 定位城市用坐标; 都没有则重新定位
            if (TextUtils.isEmpty(adCode) && TextUtils.isEmpty(coordinate)) {
                // Reset so the next autoRefreshData or onLocationChanged check passes.
                lastAutoGetDataTime = 0;
                if (ContextCompat.checkSelfPermission(WeatherFragment.this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    WeatherFragment.this.initLocation();
                } else {
                    //ip定位
                    AMapLocationUtils.getLocationByIp(new AMapLocationUtils.LocationCallback() {
                        @Override
                        public void onError() {
                        }

                        @Override
                        public void result(String lat, String lon, String province, String city) {
                            // The IP result goes through the seven-argument onLocationChanged,
                            // which fixes the code as located.
                            onLocationChanged(province, city, "", "", "10000", Double.parseDouble(lon), Double.parseDouble(lat));
                        }
                    });
                }
                isGettingData = false;
                return;
            }

            if (!force) {
                showLoading();
            }

            final String requestCoordinate = coordinate;
            WeatherFragment.this.mPresenter.caiyun(adCode, coordinate,
                    new WeatherContract.GetCaiYunWeatherDataCallback() {
                        @Override
                        public void onError() {
                            // On failure, the strip shows the error text, a waiting city add is
                            // still reported, and a toast is shown.
                            isGettingData = false;
                            hideLoading(false);
                            announceAddedCity();
                            ToastUitl.showShort("当前网络不可用，请检查网络设置");
                            // The error view appears only when the page has no data yet.
                            if (mDataBean == null) {
                                networkErrorView.setVisibility(VISIBLE);
                            }
                        }

                        @Override
                        public void onResult(CaiYWeatherBean.Data weatherData) {
                            // An empty answer only ends the fetch and reports failure.
                            if (weatherData == null) {
                                isGettingData = false;
                                hideLoading(false);
                                return;
                            }
                            // Posted before showCaiYunData, so the sticky event still carries the
                            // page's previous data, or nothing when there was none.
                            postData(WeatherView.this);
                            // A located page's answer keeps the page's coordinate, so the stored
                            // city (its detail) and the cache can be fetched again.
                            if (!TextUtils.isEmpty(requestCoordinate)) {
                                weatherData.setCoordinate(mCoordinate);
                            }

                            // Rendering with true also saves the row to the database.
                            showCaiYunData(weatherData, true);
                            announceAddedCity();
                            // Cached as Gson JSON under the page's code; init shows it first next time.
                            WeatherUtil.writeWeatherToFile(getContext(), cityCode, new Gson().toJson(weatherData));
                            // The first page's city is the push tag; a located one is the located tag.
                            if (mCityViews.get(0) == WeatherView.this) {
                                mPresenter.setPushTag(province, city, cityCode.endsWith("located"));
                            }
                            checkArticleTime();
                            // The full-screen loader is hidden only when the answer's coordinate
                            // is still the requested one. For adcode requests the requested
                            // coordinate is empty.
                            if (requestCoordinate.equals(weatherData.getCoordinate())) {
                                mViewBinding.loadingView.hide();
                            }
                            isGettingData = false;
                            hideLoading(true);
                        }
                    });
            showTopRightIcon();
        }

        /**
         * The city a caller is waiting to add (province + city + code) has had its answer: tells the caller. A located
         * page without a place name holds its city as "city " (onLocationChanged), so the city is trimmed.
         */
        private void announceAddedCity() {
            if (!TextUtils.isEmpty(waittingAddCity) && waittingAddCity.equals(province + city.trim() + cityCode)) {
                EventBus.getDefault().post(new AddedNewCityEvent(true, needNotifyFinish));
                waittingAddCity = "";
            }
        }

        /**
         * Collapses the shared strip only while the spinner shows and either the open animation
         * has ended or this page is current. The error view's swipe indicator always stops.
         */
        final void hideLoading(boolean success) {
            if (WeatherFragment.this.startAnimator == null || this.isCurrentItem) {
                if (mViewBinding.refreshIv.getVisibility() == View.VISIBLE) {
                    WeatherFragment.this.hideRefreshView(success);
                }
            }
            this.networkErrorRefreshLayout.setRefreshing(false);
        }

        public void getDataFromNetwork() {
            getDataFromNetwork(false);
        }

        /**
         * Native ads load only on the current page.
         */
        public void refreshAd() {
            if (isCurrentItem) {
                showNativeAd();
            }
        }

        /**
         * Auto play is enabled only while the ad background is shown.
         */
        public void setADUserVisibleHint() {
            if (mViewBinding.adBg.getVisibility() == View.VISIBLE) {
                setNeedAutoPlay(true);
            }
        }

        public void refreshChannelAd() {
        }
    }


    /**
     * Stores an SDK fix as the located place, with code "10000located" and coordinate
     * longitude,latitude. When the pager is empty and the flag is true, it adds a located page
     * titled with the city plus the place name, or plus street and street number when there is no
     * name. Otherwise a located page 0 takes the fix, and a non-located page 0 ignores it.
     */
    private void handleLocation(TencentLocation tencentLocation, boolean ignored) {
        mLocatedCode = "10000located";
        String cityStr = tencentLocation.getCity();
        String streetStr = tencentLocation.getName();
        String provinceStr = tencentLocation.getProvince();
        mLocatedCity = cityStr;
        mLocatedStreet = streetStr;
        mLocatedProvince = provinceStr;
        mCoordinate = tencentLocation.getLongitude() + "," + tencentLocation.getLatitude();

        // The street is passed empty, so addCity's title is exactly the city-plus-place text built
        // here.
        if (mCityWeatherAdapter.getCount() <= 0 && ignored) {
            String title = cityStr + " " + (TextUtils.isEmpty(streetStr) ? tencentLocation.getStreet() + " " + tencentLocation.getStreetNo() : streetStr);
            addCity(tencentLocation.getProvince(), title, "", mLocatedCode, true);
            LogUtils.fungLog("handleLocation  addCity --city ="+title);
        } else {
            if (mCityViews.size() > 0) {
                WeatherView weatherView = (WeatherView) mCityViews.get(0);
                if (weatherView != null && weatherView.cityCode.endsWith("located")) {
                    weatherView.onLocationChanged(tencentLocation);
                }
            }
        }
    }

    /**
     * Stores a place from the IP lookup or from a caller as the located place. When the pager is
     * empty and addIfNone is true, a located page is added; otherwise a located page 0 receives
     * the place.
     */
    private void handleLocation(String province, String city, String street, String name, String code,
                                double longitude, double latitude, boolean addIfNone) {
        LogUtils.fungLog("wifi handleLocation~~~" + city);
        // firstLocateCityIP limits this to the first call, even when nothing was saved because the
        // channel differs or the city is empty.
        if (!firstLocateCityIP && TextUtils.isEmpty(firstLocateCityStr)) {
            if ("1001".equals(Common_Utils.getAppChannel(Constants.KEY_CHANNEL)) && !TextUtils.isEmpty(city)) {
                LogUtils.fungLog("wifi onLocationChanged saveFirstLocateCity===" + city);
                firstLocateCityStr = city;
                if (!TextUtils.isEmpty(city)) {
                    SharedPreferencesUtils.getInstance().putString("first_locate_city", city);
                }
            }
            firstLocateCityIP = true;
        }
        mLocatedCode = "10000located";
        mLocatedCity = city;
        mLocatedStreet = street;
        mLocatedProvince = province;
        mCoordinate = longitude + "," + latitude;

        if (mCityWeatherAdapter.getCount() <= 0 && addIfNone) {
            // With an empty name, the title is city, space, street, space: city "CityA" with an
            // empty street gives "CityA  ". setTitle's split drops the trailing empty words, so
            // "CityA" shows.
            addCity(province, city + " " + (TextUtils.isEmpty(name) ? street + " " + name : name), "", mLocatedCode, true);
            return;
        }
        if (mCityViews.size() > 0) {
            WeatherView weatherView = (WeatherView) mCityViews.get(0);
            if (weatherView != null && weatherView.cityCode.endsWith("located")) {
                weatherView.onLocationChanged(province, city, street, name, code, longitude, latitude);
            }
        }
    }
}
