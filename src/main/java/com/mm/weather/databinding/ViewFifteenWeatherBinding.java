/*
 * Holds typed references to the views of the view_fifteen_weather layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each view by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. The hours_view child is wrapped in its own
 * ViewFifteenHourlyBinding. A built instance only returns the references it stored and keeps no
 * other state.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.ProgressView;
import com.mm.weather.views.ShadowLinearLayout;
import com.mm.weather.views.ShadowRelativeLayout;

/**
 * All fields are final and set once in the private constructor. The only way to get an instance is
 * through inflate or bind, and only after every lookup has succeeded.
 */
public final class ViewFifteenWeatherBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. It is the same object that was passed to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLinearLayout adContainer;

  @NonNull
  public final View adLine;

  @NonNull
  public final TextView aqiDescTv;

  @NonNull
  public final ShadowRelativeLayout aqiLayout;

  @NonNull
  public final TextView aqiLevelTv;

  @NonNull
  public final TextView aqiValueTv;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ProgressView circleProgressBar;

  @NonNull
  public final RelativeLayout circleProgressBarRl;

  @NonNull
  public final TextView cloudrateTv;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Stores the binding for the included hourly layout rather than the raw view, so callers reach
   * its inner views through this object.
   */
  @NonNull
  public final ViewFifteenHourlyBinding hoursView;

  @NonNull
  public final TextView humidityTv;

  @NonNull
  public final LinearLayout modulesLl;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView pressureTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView ultravioletTv;

  @NonNull
  public final TextView visibilityTv;

  @NonNull
  public final FrameLayout voiceWeatherView;

  @NonNull
  public final TextView weatherDescTv;

  @NonNull
  public final ImageView weatherIconIv;

  @NonNull
  public final ImageView weatherVoiceIv;

  @NonNull
  public final TextView windDirectionTv;

  @NonNull
  public final TextView windScaleTv;

  private ViewFifteenWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLinearLayout adContainer, @NonNull View adLine,
      @NonNull TextView aqiDescTv, @NonNull ShadowRelativeLayout aqiLayout,
      @NonNull TextView aqiLevelTv, @NonNull TextView aqiValueTv,
      @NonNull FrameLayout bannerContainer, @NonNull ProgressView circleProgressBar,
      @NonNull RelativeLayout circleProgressBarRl, @NonNull TextView cloudrateTv,
      @NonNull LinearLayout contentView, @NonNull ViewFifteenHourlyBinding hoursView,
      @NonNull TextView humidityTv, @NonNull LinearLayout modulesLl, @NonNull ImageView moreIv,
      @NonNull TextView pressureTv, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull TextView temperatureTv,
      @NonNull TextView ultravioletTv, @NonNull TextView visibilityTv,
      @NonNull FrameLayout voiceWeatherView, @NonNull TextView weatherDescTv,
      @NonNull ImageView weatherIconIv, @NonNull ImageView weatherVoiceIv,
      @NonNull TextView windDirectionTv, @NonNull TextView windScaleTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLine = adLine;
    this.aqiDescTv = aqiDescTv;
    this.aqiLayout = aqiLayout;
    this.aqiLevelTv = aqiLevelTv;
    this.aqiValueTv = aqiValueTv;
    this.bannerContainer = bannerContainer;
    this.circleProgressBar = circleProgressBar;
    this.circleProgressBarRl = circleProgressBarRl;
    this.cloudrateTv = cloudrateTv;
    this.contentView = contentView;
    this.hoursView = hoursView;
    this.humidityTv = humidityTv;
    this.modulesLl = modulesLl;
    this.moreIv = moreIv;
    this.pressureTv = pressureTv;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.temperatureTv = temperatureTv;
    this.ultravioletTv = ultravioletTv;
    this.visibilityTv = visibilityTv;
    this.voiceWeatherView = voiceWeatherView;
    this.weatherDescTv = weatherDescTv;
    this.weatherIconIv = weatherIconIv;
    this.weatherVoiceIv = weatherVoiceIv;
    this.windDirectionTv = windDirectionTv;
    this.windScaleTv = windScaleTv;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root gets no layout params from a container and is
   * left unattached for the caller to add.
   */
  @NonNull
  public static ViewFifteenWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true addView is called on
   * it directly.
   */
  @NonNull
  public static ViewFifteenWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params suited
    // to that parent while attachment is left to the next step. bind runs on the new root either
    // way.
    View root = inflater.inflate(R.layout.view_fifteen_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFifteenWeatherBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below. Only the path on
    // which all lookups succeed reaches the return.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches below the root, not the root itself. Its generic result is cast
      // on assignment, so a view with this id but another type throws ClassCastException instead
      // of counting as missing.
      ShadowLinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Lookups run in declaration order. If both ad_container and ad_line were absent, only
      // ad_container would be reported, because the first break ends the block.
      id = R.id.ad_line;
      View adLine = ViewBindings.findChildViewById(rootView, id);
      if (adLine == null) {
        break missingId;
      }

      id = R.id.aqi_desc_tv;
      TextView aqiDescTv = ViewBindings.findChildViewById(rootView, id);
      if (aqiDescTv == null) {
        break missingId;
      }

      id = R.id.aqi_layout;
      ShadowRelativeLayout aqiLayout = ViewBindings.findChildViewById(rootView, id);
      if (aqiLayout == null) {
        break missingId;
      }

      id = R.id.aqi_level_tv;
      TextView aqiLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (aqiLevelTv == null) {
        break missingId;
      }

      id = R.id.aqi_value_tv;
      TextView aqiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (aqiValueTv == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.circleProgressBar;
      ProgressView circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.circleProgressBar_rl;
      RelativeLayout circleProgressBarRl = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBarRl == null) {
        break missingId;
      }

      id = R.id.cloudrate_tv;
      TextView cloudrateTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudrateTv == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.hours_view;
      View hoursView = ViewBindings.findChildViewById(rootView, id);
      if (hoursView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view.
      // Its lookups happen here, before the remaining ids below are checked.
      ViewFifteenHourlyBinding binding_hoursView = ViewFifteenHourlyBinding.bind(hoursView);

      id = R.id.humidity_tv;
      TextView humidityTv = ViewBindings.findChildViewById(rootView, id);
      if (humidityTv == null) {
        break missingId;
      }

      id = R.id.modules_ll;
      LinearLayout modulesLl = ViewBindings.findChildViewById(rootView, id);
      if (modulesLl == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.pressure_tv;
      TextView pressureTv = ViewBindings.findChildViewById(rootView, id);
      if (pressureTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.temperature_tv;
      TextView temperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTv == null) {
        break missingId;
      }

      id = R.id.ultraviolet_tv;
      TextView ultravioletTv = ViewBindings.findChildViewById(rootView, id);
      if (ultravioletTv == null) {
        break missingId;
      }

      id = R.id.visibility_tv;
      TextView visibilityTv = ViewBindings.findChildViewById(rootView, id);
      if (visibilityTv == null) {
        break missingId;
      }

      id = R.id.voice_weather_view;
      FrameLayout voiceWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWeatherView == null) {
        break missingId;
      }

      id = R.id.weather_desc_tv;
      TextView weatherDescTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescTv == null) {
        break missingId;
      }

      id = R.id.weather_icon_iv;
      ImageView weatherIconIv = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconIv == null) {
        break missingId;
      }

      id = R.id.weather_voice_iv;
      ImageView weatherVoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (weatherVoiceIv == null) {
        break missingId;
      }

      id = R.id.wind_direction_tv;
      TextView windDirectionTv = ViewBindings.findChildViewById(rootView, id);
      if (windDirectionTv == null) {
        break missingId;
      }

      id = R.id.wind_scale_tv;
      TextView windScaleTv = ViewBindings.findChildViewById(rootView, id);
      if (windScaleTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children were found. A wrong root
      // type therefore surfaces as ClassCastException, not as the missing-id error.
      return new ViewFifteenWeatherBinding((RelativeLayout) rootView, adContainer, adLine,
          aqiDescTv, aqiLayout, aqiLevelTv, aqiValueTv, bannerContainer, circleProgressBar,
          circleProgressBarRl, cloudrateTv, contentView, binding_hoursView, humidityTv, modulesLl,
          moreIv, pressureTv, progressBar, scrollView, temperatureTv, ultravioletTv, visibilityTv,
          voiceWeatherView, weatherDescTv, weatherIconIv, weatherVoiceIv, windDirectionTv,
          windScaleTv);
    }
    // getResourceName turns the int id back into its full name, of the form package:id/entry, so
    // the message shows a readable name such as ad_line's instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent required view ends in this same exception type, and callers that catch it find
    // the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
