/*
 * Binds the three-column weather layout, exposing the root LinearLayout as todayTomoWeatherView
 * plus three description TextViews and three temperature TextViews numbered 1 to 3. The inflate
 * overloads inflate the layout without attaching it through the inflater, optionally add it to the
 * parent, then hand it to bind. bind casts the root first and then resolves the six children in
 * order. Any missing child ends the lookup with a NullPointerException naming that id.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ViewYiyanTodayTomoWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the layout root itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout todayTomoWeatherView;

  @NonNull
  public final TextView weatherDesTv1;

  @NonNull
  public final TextView weatherDesTv2;

  @NonNull
  public final TextView weatherDesTv3;

  @NonNull
  public final TextView weatherTempTv1;

  @NonNull
  public final TextView weatherTempTv2;

  @NonNull
  public final TextView weatherTempTv3;

  private ViewYiyanTodayTomoWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout todayTomoWeatherView, @NonNull TextView weatherDesTv1,
      @NonNull TextView weatherDesTv2, @NonNull TextView weatherDesTv3,
      @NonNull TextView weatherTempTv1, @NonNull TextView weatherTempTv2,
      @NonNull TextView weatherTempTv3) {
    this.rootView = rootView;
    this.todayTomoWeatherView = todayTomoWeatherView;
    this.weatherDesTv1 = weatherDesTv1;
    this.weatherDesTv2 = weatherDesTv2;
    this.weatherDesTv3 = weatherDesTv3;
    this.weatherTempTv1 = weatherTempTv1;
    this.weatherTempTv2 = weatherTempTv2;
    this.weatherTempTv3 = weatherTempTv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYiyanTodayTomoWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYiyanTodayTomoWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the new root rather than parent.
    // Attaching is then done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_yiyan_today_tomo_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYiyanTodayTomoWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-id check.
      LinearLayout todayTomoWeatherView = (LinearLayout) rootView;

      // Each lookup assigns id first so that, on break, the error path knows which child was
      // absent. For example, if weather_des_tv3 is missing, the message names it and the three
      // temperature views are never searched.
      id = R.id.weather_des_tv1;
      TextView weatherDesTv1 = ViewBindings.findChildViewById(rootView, id);
      if (weatherDesTv1 == null) {
        break missingId;
      }

      id = R.id.weather_des_tv2;
      TextView weatherDesTv2 = ViewBindings.findChildViewById(rootView, id);
      if (weatherDesTv2 == null) {
        break missingId;
      }

      id = R.id.weather_des_tv3;
      TextView weatherDesTv3 = ViewBindings.findChildViewById(rootView, id);
      if (weatherDesTv3 == null) {
        break missingId;
      }

      id = R.id.weather_temp_tv1;
      TextView weatherTempTv1 = ViewBindings.findChildViewById(rootView, id);
      if (weatherTempTv1 == null) {
        break missingId;
      }

      id = R.id.weather_temp_tv2;
      TextView weatherTempTv2 = ViewBindings.findChildViewById(rootView, id);
      if (weatherTempTv2 == null) {
        break missingId;
      }

      id = R.id.weather_temp_tv3;
      TextView weatherTempTv3 = ViewBindings.findChildViewById(rootView, id);
      if (weatherTempTv3 == null) {
        break missingId;
      }

      return new ViewYiyanTodayTomoWeatherBinding((LinearLayout) rootView, todayTomoWeatherView,
          weatherDesTv1, weatherDesTv2, weatherDesTv3, weatherTempTv1, weatherTempTv2,
          weatherTempTv3);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
