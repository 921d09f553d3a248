/*
 * Turns a city-weather screen hierarchy into one object that holds a typed reference to each of
 * its named child views. Both inflate overloads inflate the view_city_weather layout and hand its
 * root to bind, and bind is the only caller of the private constructor. bind looks up each view by
 * id in a fixed order and stops at the first one it cannot find, throwing with that id's resource
 * name, so an instance exists only once every field is set. The root is held twice, as the private
 * field behind getRoot and as the public rootView field, and both point at the same
 * RelativeLayout.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.MarqueeTextView;
import com.mm.weather.views.ObservableScrollView;
import com.mm.weather.views.ProgressView;
import com.mm.weather.views.PullRefreshView;
import com.mm.weather.views.ShadowFrameLayout;
import com.mm.weather.views.ShadowLinearLayoutBlack;

public final class ViewCityWeatherBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object it passes for the public rootView
   * field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ShadowFrameLayout adContainer;

  @NonNull
  public final View adLine;

  @NonNull
  public final RelativeLayout airQualityCircleView;

  @NonNull
  public final TextView airQualityTv;

  @NonNull
  public final ShadowLinearLayoutBlack bannerAdContainer;

  @NonNull
  public final RelativeLayout channelAdFrameLayout;

  @NonNull
  public final RelativeLayout channelAdRl;

  @NonNull
  public final ProgressView circleProgressBar;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView feelsTemperatureTv;

  @NonNull
  public final FrameLayout flTextChainContainer;

  @NonNull
  public final TextView humidityTv;

  @NonNull
  public final ShadowLinearLayoutBlack ksSceneLayout;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout modulesLl;

  @NonNull
  public final PullRefreshView pullRefreshView;

  /**
   * Not found by id: bind passes the root itself here, so this field and getRoot() return one
   * object, while the children are reached through the other fields.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView temperatureUnitTv;

  @NonNull
  public final TextView todayWeatherDesTv;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final LinearLayout typhoonInfoView;

  @NonNull
  public final LinearLayout upperView;

  @NonNull
  public final LinearLayout vicinityClickLl;

  @NonNull
  public final LinearLayout vicinityLl;

  @NonNull
  public final MarqueeTextView vicinityTv;

  @NonNull
  public final FrameLayout voiceWeatherView;

  @NonNull
  public final FrameLayout voiceWeatherView2;

  @NonNull
  public final LinearLayout warningVg;

  @NonNull
  public final RelativeLayout weatherDataView;

  @NonNull
  public final TextView weatherDescribeTv;

  @NonNull
  public final ImageView weatherVoiceIv;

  @NonNull
  public final ImageView weatherVoiceIv2;

  @NonNull
  public final TextView windDirectionTv;

  @NonNull
  public final TextView windScaleTv;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * constructor stores the arguments without checking them again.
   */
  private ViewCityWeatherBinding(@NonNull RelativeLayout rootView_,
      @NonNull ShadowFrameLayout adContainer, @NonNull View adLine,
      @NonNull RelativeLayout airQualityCircleView, @NonNull TextView airQualityTv,
      @NonNull ShadowLinearLayoutBlack bannerAdContainer,
      @NonNull RelativeLayout channelAdFrameLayout, @NonNull RelativeLayout channelAdRl,
      @NonNull ProgressView circleProgressBar, @NonNull View emptyView,
      @NonNull TextView feelsTemperatureTv, @NonNull FrameLayout flTextChainContainer,
      @NonNull TextView humidityTv, @NonNull ShadowLinearLayoutBlack ksSceneLayout,
      @NonNull LinearLayout ll, @NonNull LinearLayout modulesLl,
      @NonNull PullRefreshView pullRefreshView, @NonNull RelativeLayout rootView,
      @NonNull ObservableScrollView scrollView, @NonNull TextView temperatureTv,
      @NonNull TextView temperatureUnitTv, @NonNull TextView todayWeatherDesTv,
      @NonNull RelativeLayout topView, @NonNull LinearLayout typhoonInfoView,
      @NonNull LinearLayout upperView, @NonNull LinearLayout vicinityClickLl,
      @NonNull LinearLayout vicinityLl, @NonNull MarqueeTextView vicinityTv,
      @NonNull FrameLayout voiceWeatherView, @NonNull FrameLayout voiceWeatherView2,
      @NonNull LinearLayout warningVg, @NonNull RelativeLayout weatherDataView,
      @NonNull TextView weatherDescribeTv, @NonNull ImageView weatherVoiceIv,
      @NonNull ImageView weatherVoiceIv2, @NonNull TextView windDirectionTv,
      @NonNull TextView windScaleTv) {
    this.rootView_ = rootView_;
    this.adContainer = adContainer;
    this.adLine = adLine;
    this.airQualityCircleView = airQualityCircleView;
    this.airQualityTv = airQualityTv;
    this.bannerAdContainer = bannerAdContainer;
    this.channelAdFrameLayout = channelAdFrameLayout;
    this.channelAdRl = channelAdRl;
    this.circleProgressBar = circleProgressBar;
    this.emptyView = emptyView;
    this.feelsTemperatureTv = feelsTemperatureTv;
    this.flTextChainContainer = flTextChainContainer;
    this.humidityTv = humidityTv;
    this.ksSceneLayout = ksSceneLayout;
    this.ll = ll;
    this.modulesLl = modulesLl;
    this.pullRefreshView = pullRefreshView;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.temperatureTv = temperatureTv;
    this.temperatureUnitTv = temperatureUnitTv;
    this.todayWeatherDesTv = todayWeatherDesTv;
    this.topView = topView;
    this.typhoonInfoView = typhoonInfoView;
    this.upperView = upperView;
    this.vicinityClickLl = vicinityClickLl;
    this.vicinityLl = vicinityLl;
    this.vicinityTv = vicinityTv;
    this.voiceWeatherView = voiceWeatherView;
    this.voiceWeatherView2 = voiceWeatherView2;
    this.warningVg = warningVg;
    this.weatherDataView = weatherDataView;
    this.weatherDescribeTv = weatherDescribeTv;
    this.weatherVoiceIv = weatherVoiceIv;
    this.weatherVoiceIv2 = weatherVoiceIv2;
    this.windDirectionTv = windDirectionTv;
    this.windScaleTv = windScaleTv;
  }

  /**
   * Returns the top of the hierarchy for callers to attach or display; it is the same
   * RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent,
   * and whoever adds it later must supply them.
   */
  @NonNull
  public static ViewCityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the addView call
   * below dereferences it.
   */
  @NonNull
  public static ViewCityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is wanted. A non-null parent still
    // lets the inflater build layout params suited to that parent, and the attaching is done below
    // by hand, so the value bound is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_city_weather, parent, false);
    // Because the inflater already gave the root its params when parent was non-null, addView
    // keeps those params instead of the parent's defaults.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id throws here even though the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id. The root itself must be a
   * RelativeLayout, or the cast further down throws ClassCastException.
   */
  @NonNull
  public static ViewCityWeatherBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out past the return to the throw below, leaving id
    // set to the view that was absent. Only the first missing view is reported, because the
    // lookups stop there.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById returns null when nothing under rootView carries the id. Its generic
      // result is inferred as ShadowFrameLayout, so a view of another class under this id fails
      // with ClassCastException rather than the missing-view error.
      ShadowFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_line;
      View adLine = ViewBindings.findChildViewById(rootView, id);
      // Example: if ad_container exists but ad_line does not, this break leaves id equal to
      // R.id.ad_line, and the message names ad_line.
      if (adLine == null) {
        break missingId;
      }

      id = R.id.air_quality_circle_view;
      RelativeLayout airQualityCircleView = ViewBindings.findChildViewById(rootView, id);
      if (airQualityCircleView == null) {
        break missingId;
      }

      id = R.id.air_quality_tv;
      TextView airQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (airQualityTv == null) {
        break missingId;
      }

      id = R.id.banner_ad_container;
      ShadowLinearLayoutBlack bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.channel_ad_frame_layout;
      RelativeLayout channelAdFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelAdFrameLayout == null) {
        break missingId;
      }

      id = R.id.channel_ad_rl;
      RelativeLayout channelAdRl = ViewBindings.findChildViewById(rootView, id);
      if (channelAdRl == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, which mixes naming styles such
      // as circleProgressBar and ksSceneLayout. This order decides which id is reported when
      // several are missing.
      id = R.id.circleProgressBar;
      ProgressView circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.feels_temperature_tv;
      TextView feelsTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (feelsTemperatureTv == null) {
        break missingId;
      }

      id = R.id.fl_text_chain_container;
      FrameLayout flTextChainContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTextChainContainer == null) {
        break missingId;
      }

      id = R.id.humidity_tv;
      TextView humidityTv = ViewBindings.findChildViewById(rootView, id);
      if (humidityTv == null) {
        break missingId;
      }

      id = R.id.ksSceneLayout;
      ShadowLinearLayoutBlack ksSceneLayout = ViewBindings.findChildViewById(rootView, id);
      if (ksSceneLayout == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.modules_ll;
      LinearLayout modulesLl = ViewBindings.findChildViewById(rootView, id);
      if (modulesLl == null) {
        break missingId;
      }

      id = R.id.pull_refresh_view;
      PullRefreshView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      // The root cast sits between lookups, so it runs only after the first sixteen views are
      // found. A root of the wrong type with one of those sixteen missing reports the missing id
      // rather than a ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // Later lookups keep using the uncast View parameter; the cast result is only stored for the
      // constructor.
      id = R.id.scroll_view;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.temperature_tv;
      TextView temperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTv == null) {
        break missingId;
      }

      id = R.id.temperature_unit_tv;
      TextView temperatureUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitTv == null) {
        break missingId;
      }

      id = R.id.today_weather_des_tv;
      TextView todayWeatherDesTv = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherDesTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.typhoon_info_view;
      LinearLayout typhoonInfoView = ViewBindings.findChildViewById(rootView, id);
      if (typhoonInfoView == null) {
        break missingId;
      }

      id = R.id.upper_view;
      LinearLayout upperView = ViewBindings.findChildViewById(rootView, id);
      if (upperView == null) {
        break missingId;
      }

      id = R.id.vicinity_click_ll;
      LinearLayout vicinityClickLl = ViewBindings.findChildViewById(rootView, id);
      if (vicinityClickLl == null) {
        break missingId;
      }

      id = R.id.vicinity_ll;
      LinearLayout vicinityLl = ViewBindings.findChildViewById(rootView, id);
      if (vicinityLl == null) {
        break missingId;
      }

      id = R.id.vicinity_tv;
      MarqueeTextView vicinityTv = ViewBindings.findChildViewById(rootView, id);
      if (vicinityTv == null) {
        break missingId;
      }

      id = R.id.voice_weather_view;
      FrameLayout voiceWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWeatherView == null) {
        break missingId;
      }

      id = R.id.voice_weather_view2;
      FrameLayout voiceWeatherView2 = ViewBindings.findChildViewById(rootView, id);
      if (voiceWeatherView2 == null) {
        break missingId;
      }

      id = R.id.warning_vg;
      LinearLayout warningVg = ViewBindings.findChildViewById(rootView, id);
      if (warningVg == null) {
        break missingId;
      }

      id = R.id.weather_data_view;
      RelativeLayout weatherDataView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDataView == null) {
        break missingId;
      }

      id = R.id.weather_describe_tv;
      TextView weatherDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescribeTv == null) {
        break missingId;
      }

      id = R.id.weather_voice_iv;
      ImageView weatherVoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (weatherVoiceIv == null) {
        break missingId;
      }

      id = R.id.weather_voice_iv2;
      ImageView weatherVoiceIv2 = ViewBindings.findChildViewById(rootView, id);
      if (weatherVoiceIv2 == null) {
        break missingId;
      }

      id = R.id.wind_direction_tv;
      TextView windDirectionTv = ViewBindings.findChildViewById(rootView, id);
      if (windDirectionTv == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null and the return below is reached.
      id = R.id.wind_scale_tv;
      TextView windScaleTv = ViewBindings.findChildViewById(rootView, id);
      if (windScaleTv == null) {
        break missingId;
      }

      // The root is passed twice, once cast here for getRoot and once as rootView_ for the public
      // rootView field, and both refer to the same object. The arguments must match the
      // constructor's parameter order exactly, because many parameters share a type and a swap
      // would still compile.
      return new ViewCityWeatherBinding((RelativeLayout) rootView, adContainer, adLine,
          airQualityCircleView, airQualityTv, bannerAdContainer, channelAdFrameLayout,
          channelAdRl, circleProgressBar, emptyView, feelsTemperatureTv, flTextChainContainer,
          humidityTv, ksSceneLayout, ll, modulesLl, pullRefreshView, rootView_, scrollView,
          temperatureTv, temperatureUnitTv, todayWeatherDesTv, topView, typhoonInfoView, upperView,
          vicinityClickLl, vicinityLl, vicinityTv, voiceWeatherView, voiceWeatherView2, warningVg,
          weatherDataView, weatherDescribeTv, weatherVoiceIv, weatherVoiceIv2, windDirectionTv,
          windScaleTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name (package, type and entry) so the message names the view, and this relies on id being
    // set before every break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object, which
    // is what the @NonNull on bind promises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
