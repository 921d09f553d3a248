/*
 * Gives typed access to the views of layout_weather_widget through final fields. Either inflate
 * overload inflates the layout and hands the root to bind. bind finds each required child by id in
 * declaration order, builds the binding only if all are present, and otherwise throws an exception
 * naming the first missing id. The FrameLayout root is stored both privately for getRoot and as
 * the public container field.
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

public final class LayoutWeatherWidgetBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that class; callers reach it through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnRefresh;

  /**
   * Same object as the root, since bind assigns it by casting rootView instead of searching for a
   * child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBg;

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

  /**
   * Both tvDate and tvTime are TextClock here, so the views under tv_date and tv_time must be that
   * class or bind's assignments throw ClassCastException.
   */
  @NonNull
  public final TextClock tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureZoom;

  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final LinearLayout voiceContainer;

  @NonNull
  public final ImageView voiceImg;

  /**
   * Only bind calls this, after all lookups succeeded, so every stored reference is present.
   */
  private LayoutWeatherWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnRefresh, @NonNull FrameLayout container, @NonNull ImageView imgBg,
      @NonNull ImageView imgView, @NonNull LinearLayout llContainer, @NonNull TextView loadingView,
      @NonNull ImageView locationImg, @NonNull ImageView refreshImg, @NonNull TextClock tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureZoom, @NonNull TextClock tvTime, @NonNull TextView tvWeather,
      @NonNull LinearLayout voiceContainer, @NonNull ImageView voiceImg) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.container = container;
    this.imgBg = imgBg;
    this.imgView = imgView;
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.locationImg = locationImg;
    this.refreshImg = refreshImg;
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
    return rootView;
  }

  @NonNull
  public static LayoutWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added by hand below, so a true
    // attachToParent requires a non-null parent; parent otherwise only provides layout parameters.
    View root = inflater.inflate(R.layout.layout_weather_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a FrameLayout root: once btn_refresh is found, another root class makes the cast below
   * throw ClassCastException.
   */
  @NonNull
  public static LayoutWeatherWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id left at that view's id, so when img_bg and voice_img are
    // both missing the message names img_bg, the earlier of the two.
    missingId: {
      id = R.id.btn_refresh;
      LinearLayout btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no missing-view check applies to container.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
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

      id = R.id.tv_date;
      TextClock tvDate = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only if every lookup returned non-null.
      return new LayoutWeatherWidgetBinding((FrameLayout) rootView, btnRefresh, container, imgBg,
          imgView, llContainer, loadingView, locationImg, refreshImg, tvDate, tvLocation,
          tvTemperature, tvTemperatureZoom, tvTime, tvWeather, voiceContainer, voiceImg);
    }
    // Turns the failing id into a package:type/name string so the NullPointerException names the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
