/*
 * Binds the item_forecast_weather layout, a LinearLayout root holding seven TextViews and one
 * ImageView, to typed public fields. Both inflate overloads end in bind, which resolves the eight
 * children by id in a fixed order. The binding is built only once all are present; otherwise a
 * NullPointerException carries the missing view's resource name. Fields are final and set once by
 * the private constructor.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ItemForecastWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airQualityTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView weatherDescribeTv;

  @NonNull
  public final ImageView weatherIconIv;

  @NonNull
  public final TextView weekTv;

  @NonNull
  public final TextView windDirectionTv;

  /**
   * Argument order must match bind's return statement. Seven parameters share the TextView type,
   * so a swap would compile but wire the wrong views.
   */
  private ItemForecastWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airQualityTv, @NonNull TextView dateTv, @NonNull TextView temperatureTv,
      @NonNull TextView tv, @NonNull TextView weatherDescribeTv, @NonNull ImageView weatherIconIv,
      @NonNull TextView weekTv, @NonNull TextView windDirectionTv) {
    this.rootView = rootView;
    this.airQualityTv = airQualityTv;
    this.dateTv = dateTv;
    this.temperatureTv = temperatureTv;
    this.tv = tv;
    this.weatherDescribeTv = weatherDescribeTv;
    this.weatherIconIv = weatherIconIv;
    this.weekTv = weekTv;
    this.windDirectionTv = windDirectionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params; the view joins parent solely through
    // addView below.
    View root = inflater.inflate(R.layout.item_forecast_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastWeatherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each of the eight lookups assigns id before searching, so a failed one leaves its own id for
    // the error message.
    missingId: {
      id = R.id.air_quality_tv;
      TextView airQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (airQualityTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.temperature_tv;
      TextView temperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.weather_describe_tv;
      TextView weatherDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescribeTv == null) {
        break missingId;
      }

      id = R.id.weather_icon_iv;
      ImageView weatherIconIv = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconIv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // Last lookup: if wind_direction_tv is missing, the seven earlier views were found and then
      // dropped, and the exception names wind_direction_tv.
      id = R.id.wind_direction_tv;
      TextView windDirectionTv = ViewBindings.findChildViewById(rootView, id);
      if (windDirectionTv == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type raises ClassCastException here.
      return new ItemForecastWeatherBinding((LinearLayout) rootView, airQualityTv, dateTv,
          temperatureTv, tv, weatherDescribeTv, weatherIconIv, weekTv, windDirectionTv);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message
    // identifies the view by its layout name. When week_tv is absent, for example, the name ends
    // in id/week_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
