/*
 * Shows a fifteen-day forecast as a horizontal day strip (FifteenDayView) above a ViewPager
 * holding one FifteenWeatherFragment per day. Data arrives through a sticky WeatherCaiYunDataEvent
 * on EventBus, which is registered in initView and unregistered in onDestroy. The first event
 * builds the pages and sets the address label. Swiping a page selects the matching strip item. A
 * date change in the strip moves the pager when the user made it, shows that page's ad after 200
 * ms and scrolls the strip. The clickedIndex and scrollToEnd extras pick the initial day and
 * whether its page scrolls to the bottom.
 */
package com.mm.weather.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.mm.common.utils.ScreenUtils;
import com.mm.weather.R;
import com.mm.weather.adapter.FragmentAdapter;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.Weather.Weather;
import com.mm.weather.contract.FifteenWeatherContract;
import com.mm.weather.databinding.ActivityFifteenWeatherBinding;
import com.mm.weather.event.HomeJumpEvent;
import com.mm.weather.event.WeatherCaiYunDataEvent;
import com.mm.weather.fragment.FifteenWeatherFragment;
import com.mm.weather.model.FifteenWeatherModel;
import com.mm.weather.modulectrl.ModuleCtrlConfig;
import com.mm.weather.presenter.FifteenWeatherPresenter;
import com.mm.weather.utils.DisplayUtil;
import com.mm.weather.utils.MediaPlayerUtil;
import com.mm.weather.utils.StatusBarUtil;
import com.mm.weather.views.FifteenDayView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class FifteenWeatherActivity extends com.mm.weather.views.BaseActivity<FifteenWeatherPresenter, FifteenWeatherModel> implements FifteenWeatherContract.View {


    /**
     * Latest weather payload from the sticky event; initViewPager reads it, so pages are built
     * only after an event arrives.
     */
    private CaiYWeatherBean.Data mData;
    private String mCity = "", mStreet = "", mCityCode = "";
    private List<FifteenWeatherFragment> mFragments = new ArrayList<>();

    private ActivityFifteenWeatherBinding mViewBinding;
    private FifteenDayView mFifteenDayView;
    /**
     * Read from the scrollToEnd extra in initView; when true, scrollToClicked also scrolls the
     * chosen day's page to its end.
     */
    private boolean mNeedScrollToEnd;

    /**
     * Static bridge used by the strip's calendar callback to reach the private handler.
     */
    public static void onCalendarDateChanged(FifteenWeatherActivity activity, LocalDate localDate, int index, boolean fromUser) {
        activity.handleCalendarDateChanged(localDate, index, fromUser);
    }

    public static void onBackClicked(FifteenWeatherActivity activity, View view) {
        activity.closeActivity(view);
    }

    /**
     * Passed to every page as showYiji; initView sets it from the module config before any event
     * can build the pages.
     */
    private boolean mShowYiji = true;

    /**
     * Builds the pages only once, so a repeated sticky event does not add another fifteen
     * fragments.
     */
    private void initViewPager() {
        if (mFragments.size() > 0) {
            return;
        }
        Weather weather = mData.getWeather();
        for (int i = 0; i < 15; i++) {
            // Page i is dated i - 1 days from today: page 0 is yesterday, page 1 is today and page
            // 14 is thirteen days ahead.
            LocalDate date = new LocalDate().plusDays(i - 1);
            FifteenWeatherFragment fragment = new FifteenWeatherFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("localDate", date);
            bundle.putSerializable("daily", weather.getDaily());
            bundle.putSerializable("hourly", weather.getHourly());
            bundle.putSerializable("lifeIndex", mData.getLifeindex());
            bundle.putInt("index", i);
            bundle.putString("city", mCity);
            bundle.putString("street", mStreet);
            bundle.putString("code", mCityCode);
            bundle.putBoolean("showYiji", mShowYiji);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        // Keeps three pages on each side of the current one alive.
        mViewBinding.viewPager.setOffscreenPageLimit(3);
        mViewBinding.viewPager.setAdapter(adapter);
        mViewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MediaPlayerUtil.onCompletion();
                // Keeps the strip in step with swipes; false marks this selection as not coming
                // from the user, so handleCalendarDateChanged will not set the pager again.
                mFifteenDayView.selecteItem(mFifteenDayView.getChildAt(position), false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static void scrollToClickedIndex(FifteenWeatherActivity activity, int clickedIndex) {
        activity.scrollToClicked(clickedIndex);
    }

    /**
     * Scrolls the strip to the day and, when requested, also scrolls that day's page down to its
     * end.
     */
    private void scrollToClicked(int clickedIndex) {
        scrollTo(clickedIndex);
        if (mNeedScrollToEnd) {
            FifteenWeatherFragment fragment = mFragments.get(clickedIndex);
            fragment.scrollToEnd();
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private void handleCalendarDateChanged(LocalDate localDate, final int index, final boolean fromUser) {
        if (mViewBinding.viewPager != null && fromUser) {
            mViewBinding.viewPager.setCurrentItem(index);
        }
        // Pages may not exist yet if no weather event has arrived, so the ad call is only
        // scheduled for an index that has a fragment.
        if (index < mFragments.size()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFragments.get(index).showAd();
                }
            }, 200);
        }
        scrollTo(index);
    }

    private void closeActivity(View view) {
        finish();
    }

    /**
     * Scrolls the strip so the selected day sits about two items in from the right edge. Example
     * at 1 px per dp on a 360 px screen: paddingValue 336, width 65, so pos is 5 and mod is 11;
     * position 6 gives dx 3, scrolling to child 3's left minus 11, while position 2 gives dx -1
     * and scrolls back to 0. Any exception, such as a missing child view, is printed and the
     * scroll is skipped.
     */
    private void scrollTo(int position) {
        try {
            int screenWidth = ScreenUtils.getScreenWidth(this);
            int paddingValue = screenWidth - DisplayUtil.dip2px(this, 24);
            int width = DisplayUtil.dip2px(this, 65);
            int mod = paddingValue % width;
            int pos = paddingValue / width;
            int dx = position - (pos - 2);
            if (dx > 0) {
                View child = mFifteenDayView.getChildAt(dx);
                int left = child.getLeft();
                int scrollTo = left - mod;
                mViewBinding.horizontalView.scrollTo(scrollTo, 0);
            } else {
                mViewBinding.horizontalView.scrollTo(0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Fragment fragment, boolean scrollToEnd) {
        Intent intent = new Intent(fragment.getContext(), FifteenWeatherActivity.class);
        intent.putExtra("scrollToEnd", scrollToEnd);
        fragment.startActivity(intent);
    }

    /**
     * Sticky, so an event posted before this screen registered is still delivered right after
     * register in initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(WeatherCaiYunDataEvent event) {
        mData = event.getWeather();
        mCity = event.getCity();
        mStreet = event.getStreet();
        mCityCode = event.getCode();
        initViewPager();
        String text;
        // For a located city the label uses the second space-separated word when there is one (for
        // example "A B" shows "B"); otherwise it uses the street, falling back to the city when
        // the street is empty.
        if (mCityCode.endsWith("located")) {
            text = mCity;
            String[] split = text.split(" ");
            if (split.length > 1) {
                text = split[1];
            }
        } else {
            text = mStreet;
            if (TextUtils.isEmpty(text)) {
                text = mCity;
            }
        }
        mViewBinding.addressTv.setText(text);
        // -1 means no day was requested; the strip is checked at once, and after 200 ms it scrolls
        // to that day (and the day's page to its end when asked).
        final int index = getIntent().getIntExtra("clickedIndex", -1);
        if (index != -1) {
            mFifteenDayView.checkChildByIndex(index);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToClicked(index);
                }
            }, 200);
        }
    }


    public static void start(Fragment fragment, int clickedIndex) {
        start(fragment.getContext(), clickedIndex);
    }

    public static void start(Context context, int clickedIndex) {
        Intent intent = new Intent(context, FifteenWeatherActivity.class);
        intent.putExtra("clickedIndex", clickedIndex);
        context.startActivity(intent);
    }

    public static void start(Context context, int clickedIndex, boolean scrollToEnd) {
        Intent intent = new Intent(context, FifteenWeatherActivity.class);
        intent.putExtra("clickedIndex", clickedIndex);
        intent.putExtra("scrollToEnd", scrollToEnd);
        context.startActivity(intent);
    }

    /**
     * After finishing, calls MediaPlayerUtil.onCompletion, which the page-change listener also
     * calls on each swipe.
     */
    @Override
    public void finish() {
        super.finish();
        MediaPlayerUtil.onCompletion();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Colours the status bar and clears the navigation bar colour as a side effect, before handing
     * back the binding's root.
     */
    @Override
    public View getLayoutId() {
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#FF3898FF"));
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        return mViewBinding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * mFifteenDayView is looked up before EventBus registration, because registering can deliver
     * the sticky event at once and its handler uses the strip.
     */
    @Override
    public void initView() {
        mShowYiji = !ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTabComprehensive.SubMid.Companion.getSubMap(), ModuleCtrlConfig.MidTabComprehensive.SubMid.fifteenYiJi);
        mNeedScrollToEnd = getIntent().getBooleanExtra("scrollToEnd", false);

        mFifteenDayView = findViewById(R.id.fifteen_day_view);
        mFifteenDayView.setOnCalendarChangedListener(new ActivityCallbackAdapter(this));

        EventBus.getDefault().register(this);

        findViewById(R.id.back_view).setOnClickListener(new MultiActivityClickListener(this, 3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back first hides the other-fragment container when it is showing, and only leaves the screen
     * when it is not.
     */
    @Override
    public void onBackPressed() {
        if (mViewBinding.otherFragmentContainer.getVisibility() == View.VISIBLE) {
            mViewBinding.otherFragmentContainer.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before the superclass onCreate because getLayoutId returns its
        // root and initView reads its views.
        mViewBinding = ActivityFifteenWeatherBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Saves nothing and skips the superclass call, so no fragment or view state is written into
     * the bundle.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * A HomeJumpEvent opens the city air screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLocate(HomeJumpEvent event) {
        showAirFragment();
    }

    public void showAirFragment() {
        CityAirActivity.start(this);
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
}
