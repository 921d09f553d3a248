/*
 * Shows one day of a multi-day forecast: the temperature range, sky, wind, humidity, visibility,
 * pressure, cloud cover, UV, an AQI gauge, a 24-hour chart, a lunar almanac panel, life services,
 * a native ad and a spoken broadcast. After the view is created, setlazyData takes its inputs from
 * fields or from the arguments Bundle and passes them to setData. setData sets the title and posts
 * updateData to the main-thread handler. updateData reads each per-day list at index and fills the
 * views, then queues the AQI, life-services and lunar work on the same handler. The fields carry
 * data between these steps, and the voice text and animation are built in updateData and used
 * later on click.
 */
package com.mm.weather.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.mm.base.base.BaseApplication;
import com.mm.common.utils.LogUtils;
import com.mm.weather.R;
import com.mm.weather.activity.WebActivity;
import com.mm.weather.bean.LifeIndex;
import com.mm.weather.bean.Weather.Aqi;
import com.mm.weather.bean.Weather.Cloudrate;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Hourly;
import com.mm.weather.bean.Weather.Humidity;
import com.mm.weather.bean.Weather.Pressure;
import com.mm.weather.bean.Weather.Skycon_08h_20h;
import com.mm.weather.bean.Weather.Skycon_20h_32h;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.bean.Weather.Ultraviolet;
import com.mm.weather.bean.Weather.Visibility;
import com.mm.weather.bean.Weather.Wind;
import com.mm.weather.databinding.LayoutLunarInfoFifteenBinding;
import com.mm.weather.databinding.ViewFifteenHourlyBinding;
import com.mm.weather.databinding.ViewFifteenWeatherBinding;
import com.mm.weather.databinding.ViewLifeServices2Binding;
import com.mm.weather.event.HomeJumpEvent;
import com.mm.weather.presenter.WeatherPresenter;
import com.mm.weather.utils.GroMoreBannerAd;
import com.mm.weather.utils.GroMoreNativeAd;
import com.mm.weather.utils.MediaPlayerUtil;
import com.mm.weather.utils.OnMultiClickListener;
import com.mm.weather.utils.WeatherUtil;
import com.mm.weather.views.LifeServicesViewLayout2;
import com.mm.weather.views.WeatherLineChartHourlyView;
import com.necer.entity.Lunar;
import com.necer.utils.LunarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;

public class FifteenWeatherFragment extends Fragment {

    /**
     * city, street and code are only combined by WeatherUtil.formatVoiceCity into the place name
     * in the broadcast.
     */
    private String city;
    private String street;
    private String code;
    /**
     * Position into every per-day list of daily; the hourly chart starts at index * 24.
     */
    private int index;
    private Daily daily;
    private Hourly hourly;
    private LifeIndex lifeIndex;
    private LocalDate localDate;
    private AnimationDrawable startVoiceAnim;
    private ViewFifteenWeatherBinding mViewBinding;
    private ViewFifteenHourlyBinding hourlyBinding;
    private LayoutLunarInfoFifteenBinding layoutLunarInfoFifteenBinding;
    private ViewLifeServices2Binding viewLifeServices2Binding;
    private GroMoreNativeAd groMoreNativeAd;
    /**
     * Built by updateData and spoken by doVoiceWeather; it stays empty until updateData reaches
     * its end.
     */
    private String mVoiceText = "";
    /**
     * Read by showLunarInfo to show or hide the almanac layout.
     */
    private boolean mShowYiji;
    /**
     * Taken once when the fragment is built and compared with localDate to choose the 今天 label.
     */
    private LocalDate mTodayLocalDate = new LocalDate();
    private GroMoreBannerAd groMoreBannerAd;
    /**
     * Nothing in this class assigns these flags again after their starting value of true.
     */
    private boolean mShowAqiLayout = true;
    private boolean mShowAd = true;
    private boolean mShowBanner = true;
    private boolean mShowLifeServices = true;
    /**
     * Bound to the main looper so that posted and delayed work can touch views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Falls back to the application context when the fragment is detached, so setData's asset
     * lookup and the lunar click still get a non-null Context.
     */
    @Override
    public Context getContext() {
        Context context = super.getContext();
        if (context != null) {
            return context;
        }
        return BaseApplication.getContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root and the framework adds it
        // to the container.
        mViewBinding = ViewFifteenWeatherBinding.inflate(inflater, container, false);
        LogUtils.e("binding", "FifteenWeatherFragment onCreateView, viewBinding ==" + mViewBinding);
        // These three bindings are inflated without a parent; updateData finds its views by id
        // through mViewBinding's root instead.
        hourlyBinding = ViewFifteenHourlyBinding.inflate(inflater);
        layoutLunarInfoFifteenBinding = LayoutLunarInfoFifteenBinding.inflate(inflater);
        viewLifeServices2Binding = ViewLifeServices2Binding.inflate(inflater);
        sortViews();
        return mViewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner is released only if one was created.
        if (null != groMoreBannerAd) {
            groMoreBannerAd.destroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data is filled only here, because setData and updateData need mViewBinding to exist.
        setlazyData();
    }

    private void sortViews() {
    }

    /**
     * Needs the view to exist; mViewBinding is null before onCreateView.
     */
    public void scrollToEnd() {
        mViewBinding.scrollView.fullScroll(View.FOCUS_DOWN);//滚动到底部
    }

    public void showAd() {
        // The load is delayed by 1500 ms on the main handler.
        if (mShowAd) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doShowAd();
                }
            }, 1500);
        }
    }

    void doShowAd() {
        // A detached fragment has no Activity to host the ad, so the load is skipped.
        if (getActivity() == null) {
            return;
        }
        // Once the field is set, later showAd calls load nothing new.
        if (groMoreNativeAd == null) {
            groMoreNativeAd = new GroMoreNativeAd("YOUR_NATIVE_AD_UNIT_ID");
            groMoreNativeAd.loadAndShow(getActivity(), mViewBinding.adContainer, new GroMoreNativeAd.GMNativeAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull List<? extends TTFeedAd> ads) {
                    // The divider appears only on success; a failed load leaves the layout
                    // unchanged.
                    mViewBinding.adLine.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoadedFail(@Nullable String msg) {

                }
            });
        }
    }

    private void showBannerAd() {
    }

    /**
     * Needs daily's lists to hold an entry at index. Any exception is printed and swallowed, so
     * the views keep whatever was set before the throw.
     */
    public void updateData(LocalDate localDate, Daily daily, Hourly hourly, LifeIndex lifeIndex, String city, String street, String code, int index) {
        try {
            mViewBinding.progressBar.setVisibility(View.GONE);
            mViewBinding.contentView.setVisibility(View.VISIBLE);
            ((WeatherLineChartHourlyView) mViewBinding.getRoot().findViewById(R.id.hourly_view)).setData(hourly, index * 24);
            ((WeatherLineChartHourlyView) mViewBinding.getRoot().findViewById(R.id.hourly_view)).apply();
            Temperature t = daily.getTemperature().get(index);
            Skycon_08h_20h s1 = daily.getSkycon_08h_20h().get(index);
            Skycon_20h_32h s2 = daily.getSkycon_20h_32h().get(index);
            Wind wind = daily.getWind().get(index);
            Aqi aqi = daily.getAir_quality().getAqi().get(index);
            Humidity humidity = daily.getHumidity().get(index);
            // lifeIndex's UV list is one position behind daily (index 1 reads element 0), so day 0
            // uses daily's own life_index instead. A negative index sets no UV text.
            if (index > 0) {
                LifeIndex.UltravioletIndex ultravioletIndex = lifeIndex.getUltravioletIndex().get(index - 1);
                mViewBinding.ultravioletTv.setText(ultravioletIndex.getDesc());
            } else if (index == 0) {
                Ultraviolet ultraviolet = daily.getLife_index().getUltraviolet().get(index);
                mViewBinding.ultravioletTv.setText(ultraviolet.getDesc());
            }

            Visibility visibility = daily.getVisibility().get(index);
            Pressure pressure = daily.getPressure().get(index);
            Cloudrate cloudrate = daily.getCloudrate().get(index);
            // With no date, the method stops after the progress bar, chart and UV are set, and the
            // rest of the panel stays unfilled.
            if (localDate == null) {
                return;
            }
            // Life services show only for index above 0, a second later, and get the same index -
            // 1 offset as the UV list.
            if (index > 0 && mShowLifeServices) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewBinding.getRoot().findViewById(R.id.life_services_view2).setVisibility(View.VISIBLE);
                        ((LifeServicesViewLayout2) mViewBinding.getRoot().findViewById(R.id.life_service_layout)).setData(lifeIndex, daily, index - 1, false);
                    }
                }, 1000);
            } else {
                mViewBinding.getRoot().findViewById(R.id.life_services_view2).setVisibility(View.GONE);
            }
            // The almanac is filled 1000 ms later on the main handler.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLunarInfo(localDate);
                }
            }, 1000);
            String pressureValue = pressure.getAvg() + "pa";
            String visibilityValue = visibility.getAvgFormat() + "km";//能见度
            mViewBinding.visibilityTv.setText(visibilityValue);
            mViewBinding.pressureTv.setText(pressureValue);
            mViewBinding.cloudrateTv.setText(cloudrate.getAvgFormat() + "%");
            String temper_min = t.getMin();
            String temper_max = t.getMax();
            String skyconDay = s1.getChineseValue();
            String skyconNight = s2.getChineseValue();
            String skyconDescValue = skyconDay;
            // For example, 晴 by day and 多云 by night give 晴转多云; equal values show just one word.
            if (!skyconDay.equals(skyconNight)) {
                skyconDescValue = skyconDay + "转" + skyconNight;
            }
            String dateStr;
            if (!localDate.isEqual(mTodayLocalDate)) {
                dateStr = localDate.getMonthOfYear() + "月" + localDate.getDayOfMonth() + "日";
            } else {
                dateStr = "今天";
            }
            // Reads speed_level elements 1 and 0. A list with fewer than two entries throws into
            // the catch, and the text and listener below are then never set.
            String windValue = wind.getAvg().getSpeed_level().get(1) + wind.getAvg().getSpeed_level().get(0) + "级";

            // The background must be an AnimationDrawable. It is kept for doVoiceWeather and
            // doStopVoiceAnim.
            startVoiceAnim = (AnimationDrawable) mViewBinding.weatherVoiceIv.getBackground();
            mViewBinding.temperatureTv.setText(temper_min + "°～" + temper_max + "°");
            mViewBinding.weatherDescTv.setText(skyconDescValue);
            mViewBinding.windDirectionTv.setText(wind.getAvg().getSpeed_direction() + "风");
            mViewBinding.windScaleTv.setText(wind.getAvg().getSpeed_level().get(0) + "级");
            String humidityStr = humidity.getAvgFormat();
            mViewBinding.humidityTv.setText(humidityStr + "%");
            mViewBinding.weatherIconIv.setImageResource(WeatherUtil.getWeatherBigIconCaiYun(s1.getValue()));
            String aqiDesc = "";
            String aqiValueStr = aqi.getAvg().getChn();//空气指数
            // An empty AQI string hides the layout and leaves aqiDesc empty in the broadcast. A
            // non-numeric string throws NumberFormatException into the catch.
            if (!TextUtils.isEmpty(aqiValueStr)) {
                int aqiValue = Integer.parseInt(aqiValueStr);
                aqiDesc = WeatherUtil.getAQILevelText(aqiValue);
                // aqiDesc is assigned twice, so it cannot be captured by the Runnable; this copy
                // is effectively final.
                String aqiLevel = aqiDesc;
                mViewBinding.aqiLayout.setVisibility(mShowAqiLayout ? View.VISIBLE : View.GONE);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        doUpdateAqi(aqiLevel, aqiValue);
                    }
                });
            } else {
                mViewBinding.aqiLayout.setVisibility(View.GONE);
            }
            String voiceCity = WeatherUtil.formatVoiceCity(city, street, code);
            mVoiceText = WeatherUtil.getTimeGreetings() + "...实时天气为您播报..." + voiceCity + "..." + dateStr + "白天到夜间..." + skyconDescValue
                    + "...温度" + temper_min + "到" + temper_max + "摄氏度..." + windValue + "...空气质量" + aqiDesc;
            // Set last, so startVoiceAnim is always assigned before a click can reach
            // doVoiceWeather.
            mViewBinding.voiceWeatherView.setOnClickListener(view -> doVoiceWeather(voiceCity, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the gauge against a maximum of 100 and tints the level label with the colour resource
     * that matches the value.
     */
    void doUpdateAqi(String aqiDesc, int aqiValue) {
        mViewBinding.circleProgressBar.setNoText();
        mViewBinding.circleProgressBar.setCrrentLevel(aqiDesc);             //已有等级
        mViewBinding.circleProgressBar.setMaxCount(100);                  //最大值，按比例来
        mViewBinding.circleProgressBar.setAqi(aqiValue);                   //当前数
        mViewBinding.aqiValueTv.setText(aqiValue + "");
        mViewBinding.aqiLevelTv.setText(aqiDesc);
        // aqiLevelTv's background must be a GradientDrawable, or the cast throws.
        GradientDrawable drawable = (GradientDrawable) mViewBinding.aqiLevelTv.getBackground();
        drawable.setColor(getResources().getColor(WeatherUtil.getAQIColor(aqiValue)));
        mViewBinding.aqiDescTv.setText(WeatherUtil.getAqiDesc(aqiValue));
        mViewBinding.aqiDescTv.setVisibility(View.VISIBLE);
    }

    void doStopVoiceAnim() {
        // Stops the animation and returns it to frame 0, so the icon rests on its first image.
        startVoiceAnim.stop();
        startVoiceAnim.selectDrawable(0);
    }

    /**
     * Works as a toggle. When idle it starts the animation and requests the broadcast with a
     * callback that stops it. While running, it calls MediaPlayerUtil.onCompletion instead.
     */
    void doVoiceWeather(String voiceCity, View v) {
        if (!startVoiceAnim.isRunning()) {
            startVoiceAnim.start();
            WeatherPresenter presenter = new WeatherPresenter();
            // stops the speaker animation once the broadcast is over
            presenter.voiceWeather(voiceCity, mVoiceText, () -> doStopVoiceAnim());
        } else {
            MediaPlayerUtil.onCompletion();
        }
    }

    private void setlazyData() {
        // If daily is already set, the instance has kept its fields while its view was rebuilt, so
        // they are reused rather than read from arguments again.
        if (null != daily) {
            setData(index, city, street, code, localDate, mShowYiji);
            return;
        }
        // Without arguments nothing is filled, so the progress bar stays visible. Missing keys
        // give index 0 and mShowYiji false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            daily = (Daily) bundle.getSerializable("daily");
            hourly = (Hourly) bundle.getSerializable("hourly");
            lifeIndex = (LifeIndex) bundle.getSerializable("lifeIndex");
            localDate = (LocalDate) bundle.getSerializable("localDate");
            city = bundle.getString("city");
            street = bundle.getString("street");
            code = bundle.getString("code");
            index = bundle.getInt("index");
            mShowYiji = bundle.getBoolean("showYiji");
            setData(index, city, street, code, localDate, mShowYiji);
        }
    }

    /**
     * Index 1 gets the today title and index 2 the tomorrow title; other values keep the plain
     * title.
     */
    private void setData(int index, String city, String street, String code, LocalDate localDate, boolean show) {
        String title = "24小时天气";
        if (index == 1) {
            title = "今天24小时天气";
        } else if (index == 2) {
            title = "明天24小时天气";
        }
        ((TextView) mViewBinding.getRoot().findViewById(R.id.title_tv)).setText(title);
        // INVISIBLE instead of GONE keeps the icon's space, so the layout doesn't shift between
        // days.
        mViewBinding.moreIv.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        try {
            // updateData runs only after this method returns, so the typeface and click listener
            // below are set first.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateData(localDate, daily, hourly, lifeIndex, city, street, code, index);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only index 1 makes the AQI block clickable; a click posts HomeJumpEvent(2) on the
        // default EventBus.
        if (index == 1) {
            mViewBinding.aqiLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    EventBus.getDefault().post(new HomeJumpEvent(2));
                }
            });
        }
        ((TextView) mViewBinding.getRoot().findViewById(R.id.lunar_date_tv)).setTypeface(Typeface.createFromAsset(getContext().getAssets(), "jiangxi.ttf"));
    }

    private void showLunarInfo(LocalDate localDate) {
        // Converts the solar date to a lunar one, then builds the nlf Lunar from it. A leap month
        // is passed as a negative month number, which is how fromYmd receives it.
        Lunar lunar1 = LunarUtil.getLunar(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
        com.nlf.calendar.Lunar lunar = com.nlf.calendar.Lunar.fromYmd(lunar1.lunarYear, lunar1.isLeap ? -lunar1.lunarMonth : lunar1.lunarMonth, lunar1.lunarDay);
        ((TextView) mViewBinding.getRoot().findViewById(R.id.lunar_date_tv)).setText(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        ((TextView) mViewBinding.getRoot().findViewById(R.id.lunar_desc_tv)).setText(lunar.getSolar().getYear() + "." + lunar.getSolar().getMonth() + "." + lunar.getSolar().getDay() + " 星期" + lunar.getWeekInChinese());
        mViewBinding.getRoot().findViewById(R.id.lunar_layout).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Opens the almanac detail page for the solar date. The "$id" is literal text,
                // since Java strings do no interpolation.
                WebActivity.start(getContext(), "https://cdn.weather.example/tools/yijixiangqing/index.html?year=" + lunar.getSolar().getYear() + "&month=" + lunar.getSolar().getMonth()
                        + "&day=" + lunar.getSolar().getDay() + "&id=$id", "", "#F5D5AA");
            }
        });
        ((TextView) mViewBinding.getRoot().findViewById(R.id.yi_tv)).setText(lunar.getDayYi().toString().replace("[", "").replace("]", "").replace(",", " "));
        ((TextView) mViewBinding.getRoot().findViewById(R.id.ji_tv)).setText(lunar.getDayJi().toString().replace("[", "").replace("]", "").replace(",", " "));
        // Visibility is set after the content is filled, so a hidden panel still holds current
        // data.
        mViewBinding.getRoot().findViewById(R.id.lunar_layout).setVisibility(mShowYiji ? View.VISIBLE : View.GONE);
    }
}
