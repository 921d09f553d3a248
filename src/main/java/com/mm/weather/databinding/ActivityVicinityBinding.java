/*
 * Caches typed references to the views of the vicinity layout: a map, address and add-city cards,
 * a precipitation view, and today and tomorrow weather rows. inflate creates the layout from
 * R.layout.activity_vicinity and passes the root to bind. bind looks up each required child by id
 * in the order the fields are declared, casts the root for the container field, and either builds
 * the binding or throws naming the first id it could not find. The constructor is private, so
 * instances come only from these static methods.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.MarqueeTextView;
import com.mm.weather.views.PrecipitationView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public final class ActivityVicinityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets this and container to the same LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addCityView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final CardView addressView;

  /**
   * This is not looked up by id: it is the root view itself, so a change to container affects the
   * whole layout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView locate;

  @NonNull
  public final RelativeLayout mapLayout;

  /**
   * This comes from the map SDK and is found like the other children, so a layout without
   * R.id.mapview makes bind throw.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final MarqueeTextView marqueeTitleTv;

  @NonNull
  public final PrecipitationView precipitationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView todayTempTv;

  @NonNull
  public final LinearLayout todayTomoWeatherView;

  @NonNull
  public final ImageView todayWeatherIv;

  @NonNull
  public final MarqueeTextView todayWeatherTv;

  @NonNull
  public final LinearLayout todayWeatherView;

  @NonNull
  public final TextView tomoTempTv;

  @NonNull
  public final ImageView tomoWeatherIv;

  @NonNull
  public final MarqueeTextView tomoWeatherTv;

  @NonNull
  public final LinearLayout tomoWeatherView;

  @NonNull
  public final CardView weatherView;

  /**
   * bind is the only caller, and it reaches this only after every reference has been checked
   * non-null.
   */
  private ActivityVicinityBinding(@NonNull LinearLayout rootView, @NonNull CardView addCityView,
      @NonNull TextView addressTv, @NonNull CardView addressView, @NonNull LinearLayout container,
      @NonNull ImageView iv, @NonNull ImageView locate, @NonNull RelativeLayout mapLayout,
      @NonNull MapView mapview, @NonNull MarqueeTextView marqueeTitleTv,
      @NonNull PrecipitationView precipitationView, @NonNull ProgressBar progressBar,
      @NonNull TextView todayTempTv, @NonNull LinearLayout todayTomoWeatherView,
      @NonNull ImageView todayWeatherIv, @NonNull MarqueeTextView todayWeatherTv,
      @NonNull LinearLayout todayWeatherView, @NonNull TextView tomoTempTv,
      @NonNull ImageView tomoWeatherIv, @NonNull MarqueeTextView tomoWeatherTv,
      @NonNull LinearLayout tomoWeatherView, @NonNull CardView weatherView) {
    this.rootView = rootView;
    this.addCityView = addCityView;
    this.addressTv = addressTv;
    this.addressView = addressView;
    this.container = container;
    this.iv = iv;
    this.locate = locate;
    this.mapLayout = mapLayout;
    this.mapview = mapview;
    this.marqueeTitleTv = marqueeTitleTv;
    this.precipitationView = precipitationView;
    this.progressBar = progressBar;
    this.todayTempTv = todayTempTv;
    this.todayTomoWeatherView = todayTomoWeatherView;
    this.todayWeatherIv = todayWeatherIv;
    this.todayWeatherTv = todayWeatherTv;
    this.todayWeatherView = todayWeatherView;
    this.tomoTempTv = tomoTempTv;
    this.tomoWeatherIv = tomoWeatherIv;
    this.tomoWeatherTv = tomoWeatherTv;
    this.tomoWeatherView = tomoWeatherView;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVicinityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is attached nowhere; the caller
    // must set it as content or add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVicinityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by hand,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_vicinity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any already inflated view of this layout, not only one from inflate. rootView
   * must be a LinearLayout or the container cast fails.
   */
  @NonNull
  public static ActivityVicinityBinding bind(@NonNull View rootView) {
    // This is reassigned before each lookup, so when a lookup returns null it holds the id that
    // failed.
    int id;
    // A break from inside this block skips the constructor and falls through to the exception
    // below. The label shares its name with the String local there, which Java allows because
    // labels have their own namespace.
    missingId: {
      id = R.id.add_city_view;
      CardView addCityView = ViewBindings.findChildViewById(rootView, id);
      if (addCityView == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.address_view;
      CardView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for. The cast is unchecked, so a root of
      // another type throws ClassCastException here, after the first three lookups and before the
      // rest.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.locate;
      ImageView locate = ViewBindings.findChildViewById(rootView, id);
      if (locate == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.marquee_title_tv;
      MarqueeTextView marqueeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTitleTv == null) {
        break missingId;
      }

      id = R.id.precipitation_view;
      PrecipitationView precipitationView = ViewBindings.findChildViewById(rootView, id);
      if (precipitationView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.today_temp_tv;
      TextView todayTempTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTempTv == null) {
        break missingId;
      }

      id = R.id.today_tomo_weather_view;
      LinearLayout todayTomoWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (todayTomoWeatherView == null) {
        break missingId;
      }

      id = R.id.today_weather_iv;
      ImageView todayWeatherIv = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherIv == null) {
        break missingId;
      }

      id = R.id.today_weather_tv;
      MarqueeTextView todayWeatherTv = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherTv == null) {
        break missingId;
      }

      id = R.id.today_weather_view;
      LinearLayout todayWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherView == null) {
        break missingId;
      }

      id = R.id.tomo_temp_tv;
      TextView tomoTempTv = ViewBindings.findChildViewById(rootView, id);
      if (tomoTempTv == null) {
        break missingId;
      }

      id = R.id.tomo_weather_iv;
      ImageView tomoWeatherIv = ViewBindings.findChildViewById(rootView, id);
      if (tomoWeatherIv == null) {
        break missingId;
      }

      id = R.id.tomo_weather_tv;
      MarqueeTextView tomoWeatherTv = ViewBindings.findChildViewById(rootView, id);
      if (tomoWeatherTv == null) {
        break missingId;
      }

      id = R.id.tomo_weather_view;
      LinearLayout tomoWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (tomoWeatherView == null) {
        break missingId;
      }

      id = R.id.weather_view;
      CardView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The root is cast again for the rootView
      // field, the same object as container.
      return new ActivityVicinityBinding((LinearLayout) rootView, addCityView, addressTv,
          addressView, container, iv, locate, mapLayout, mapview, marqueeTitleTv,
          precipitationView, progressBar, todayTempTv, todayTomoWeatherView, todayWeatherIv,
          todayWeatherTv, todayWeatherView, tomoTempTv, tomoWeatherIv, tomoWeatherTv,
          tomoWeatherView, weatherView);
    }
    // The numeric id is turned into its resource name for the message. For example, a layout
    // lacking the today temperature text reports the name of R.id.today_temp_tv, and the lookups
    // after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
