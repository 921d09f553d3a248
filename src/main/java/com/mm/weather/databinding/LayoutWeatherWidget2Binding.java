/*
 * Gives typed access to every view of layout_weather_widget2 through final fields. The two inflate
 * overloads build the tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order. It calls the private constructor only when every lookup succeeds, and otherwise
 * throws an exception naming the first missing id. The root must be a FrameLayout and is held
 * twice: privately behind getRoot and publicly as container. No field changes after construction.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class's fields.
 */
public final class LayoutWeatherWidget2Binding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the supplied root to that class; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnRefresh;

  /**
   * Refers to the same object as rootView, since bind fills it by casting the root rather than by
   * a child lookup, so changes made through container apply to the root itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView dayDay3;

  @NonNull
  public final TextView dayDay4;

  @NonNull
  public final TextView dayDay5;

  @NonNull
  public final TextView dayDay6;

  @NonNull
  public final TextView dayTomorrow;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgDay3;

  @NonNull
  public final ImageView imgDay4;

  @NonNull
  public final ImageView imgDay5;

  @NonNull
  public final ImageView imgDay6;

  @NonNull
  public final ImageView imgTomorrow;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView loadingView;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final ImageView refreshImg;

  @NonNull
  public final TextView tmpDay3;

  @NonNull
  public final TextView tmpDay4;

  @NonNull
  public final TextView tmpDay5;

  @NonNull
  public final TextView tmpDay6;

  @NonNull
  public final TextView tmpTomorrow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureZoom;

  /**
   * A TextClock rather than a TextView: bind's assignment throws ClassCastException if the view
   * registered under tv_time is of another class.
   */
  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final LinearLayout voiceContainer;

  @NonNull
  public final ImageView voiceImg;

  /**
   * Called only from bind, after every lookup has returned non-null, so each stored reference is
   * present; the constructor only copies them.
   */
  private LayoutWeatherWidget2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnRefresh, @NonNull FrameLayout container, @NonNull TextView dayDay3,
      @NonNull TextView dayDay4, @NonNull TextView dayDay5, @NonNull TextView dayDay6,
      @NonNull TextView dayTomorrow, @NonNull ImageView imgBg, @NonNull ImageView imgDay3,
      @NonNull ImageView imgDay4, @NonNull ImageView imgDay5, @NonNull ImageView imgDay6,
      @NonNull ImageView imgTomorrow, @NonNull ImageView imgView, @NonNull LinearLayout llContainer,
      @NonNull TextView loadingView, @NonNull ImageView locationImg, @NonNull ImageView refreshImg,
      @NonNull TextView tmpDay3, @NonNull TextView tmpDay4, @NonNull TextView tmpDay5,
      @NonNull TextView tmpDay6, @NonNull TextView tmpTomorrow, @NonNull TextView tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureZoom, @NonNull TextClock tvTime, @NonNull TextView tvWeather,
      @NonNull LinearLayout voiceContainer, @NonNull ImageView voiceImg) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.container = container;
    this.dayDay3 = dayDay3;
    this.dayDay4 = dayDay4;
    this.dayDay5 = dayDay5;
    this.dayDay6 = dayDay6;
    this.dayTomorrow = dayTomorrow;
    this.imgBg = imgBg;
    this.imgDay3 = imgDay3;
    this.imgDay4 = imgDay4;
    this.imgDay5 = imgDay5;
    this.imgDay6 = imgDay6;
    this.imgTomorrow = imgTomorrow;
    this.imgView = imgView;
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.locationImg = locationImg;
    this.refreshImg = refreshImg;
    this.tmpDay3 = tmpDay3;
    this.tmpDay4 = tmpDay4;
    this.tmpDay5 = tmpDay5;
    this.tmpDay6 = tmpDay6;
    this.tmpTomorrow = tmpTomorrow;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureZoom = tvTemperatureZoom;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.voiceContainer = voiceContainer;
    this.voiceImg = voiceImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance as the public container field.
    return rootView;
  }

  /**
   * With no parent there is nothing to build layout parameters from, so the root comes back
   * detached and without parent-derived layout params.
   */
  @NonNull
  public static LayoutWeatherWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent only supplies layout parameters. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_weather_widget2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the root is already inside parent whether bind
    // returns or throws.
    return bind(root);
  }

  /**
   * Accepts any already inflated root, for example one taken from an enclosing layout. Once
   * btn_refresh is found, a root that is not a FrameLayout makes the cast below throw
   * ClassCastException.
   */
  @NonNull
  public static LayoutWeatherWidget2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, leaving id set to the
    // view that was absent. Because lookups run in declaration order, if both tv_date and
    // voice_img are missing, only tv_date is reported.
    missingId: {
      id = R.id.btn_refresh;
      LinearLayout btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself becomes container, so this entry can never be
      // the missing one.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.day_day3;
      TextView dayDay3 = ViewBindings.findChildViewById(rootView, id);
      if (dayDay3 == null) {
        break missingId;
      }

      id = R.id.day_day4;
      TextView dayDay4 = ViewBindings.findChildViewById(rootView, id);
      if (dayDay4 == null) {
        break missingId;
      }

      id = R.id.day_day5;
      TextView dayDay5 = ViewBindings.findChildViewById(rootView, id);
      if (dayDay5 == null) {
        break missingId;
      }

      id = R.id.day_day6;
      TextView dayDay6 = ViewBindings.findChildViewById(rootView, id);
      if (dayDay6 == null) {
        break missingId;
      }

      id = R.id.day_tomorrow;
      TextView dayTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (dayTomorrow == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_day3;
      ImageView imgDay3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay3 == null) {
        break missingId;
      }

      id = R.id.img_day4;
      ImageView imgDay4 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay4 == null) {
        break missingId;
      }

      id = R.id.img_day5;
      ImageView imgDay5 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay5 == null) {
        break missingId;
      }

      id = R.id.img_day6;
      ImageView imgDay6 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay6 == null) {
        break missingId;
      }

      id = R.id.img_tomorrow;
      ImageView imgTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTomorrow == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      TextView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.refresh_img;
      ImageView refreshImg = ViewBindings.findChildViewById(rootView, id);
      if (refreshImg == null) {
        break missingId;
      }

      id = R.id.tmp_day3;
      TextView tmpDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tmpDay3 == null) {
        break missingId;
      }

      id = R.id.tmp_day4;
      TextView tmpDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tmpDay4 == null) {
        break missingId;
      }

      id = R.id.tmp_day5;
      TextView tmpDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tmpDay5 == null) {
        break missingId;
      }

      id = R.id.tmp_day6;
      TextView tmpDay6 = ViewBindings.findChildViewById(rootView, id);
      if (tmpDay6 == null) {
        break missingId;
      }

      id = R.id.tmp_tomorrow;
      TextView tmpTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tmpTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_zoom;
      TextView tvTemperatureZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureZoom == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.voice_container;
      LinearLayout voiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceContainer == null) {
        break missingId;
      }

      id = R.id.voice_img;
      ImageView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the private root
      // field.
      return new LayoutWeatherWidget2Binding((FrameLayout) rootView, btnRefresh, container, dayDay3,
          dayDay4, dayDay5, dayDay6, dayTomorrow, imgBg, imgDay3, imgDay4, imgDay5, imgDay6,
          imgTomorrow, imgView, llContainer, loadingView, locationImg, refreshImg, tmpDay3, tmpDay4,
          tmpDay5, tmpDay6, tmpTomorrow, tvDate, tvLocation, tvTemperature, tvTemperatureZoom,
          tvTime, tvWeather, voiceContainer, voiceImg);
    }
    // id still holds the id whose lookup came back null; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException, so code that wants to handle a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
