/*
 * Gives typed access to the item_hour_weather layout: a LinearLayout root whose six required
 * children, five TextViews and one ImageView, become public final fields. inflate turns the layout
 * resource into views and passes the root to bind, which can also be used directly on an existing
 * view. bind checks every child before constructing, so a binding either has all six fields set or
 * is never created.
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

public final class ItemHourWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView weatherDescribeTv;

  @NonNull
  public final ImageView weatherIconIv;

  @NonNull
  public final TextView windDirectionTv;

  @NonNull
  public final TextView windScaleTv;

  private ItemHourWeatherBinding(@NonNull LinearLayout rootView, @NonNull TextView temperatureTv,
      @NonNull TextView timeTv, @NonNull TextView weatherDescribeTv,
      @NonNull ImageView weatherIconIv, @NonNull TextView windDirectionTv,
      @NonNull TextView windScaleTv) {
    this.rootView = rootView;
    this.temperatureTv = temperatureTv;
    this.timeTv = timeTv;
    this.weatherDescribeTv = weatherDescribeTv;
    this.weatherIconIv = weatherIconIv;
    this.windDirectionTv = windDirectionTv;
    this.windScaleTv = windScaleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; passing false keeps the returned root as the item
    // view, and attachment happens separately below.
    View root = inflater.inflate(R.layout.item_hour_weather, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourWeatherBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // On the first null lookup, id keeps that child's ID and later lookups are skipped; a layout
    // lacking wind_direction_tv reaches the throw with id equal to R.id.wind_direction_tv, so
    // wind_scale_tv is never searched.
    missingId: {
      id = R.id.temperature_tv;
      TextView temperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemHourWeatherBinding((LinearLayout) rootView, temperatureTv, timeTv,
          weatherDescribeTv, weatherIconIv, windDirectionTv, windScaleTv);
    }
    // getResourceName gives the full package:type/entry name for the message and itself throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
