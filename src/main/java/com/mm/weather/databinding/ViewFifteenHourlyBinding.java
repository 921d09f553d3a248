/*
 * Binds the view_fifteen_hourly layout to typed fields for its hourly chart view and its title
 * text, with a ShadowLinearLayout as the root. inflate produces the root and hands it to bind,
 * which finds hourly_view and then title_tv and throws with the first missing one's resource name.
 * The root is stored in two fields holding the same object: the private one behind getRoot and the
 * public rootView.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.ShadowLinearLayout;
import com.mm.weather.views.WeatherLineChartHourlyView;

public final class ViewFifteenHourlyBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayout rootView_;

  @NonNull
  public final WeatherLineChartHourlyView hourlyView;

  @NonNull
  public final ShadowLinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  private ViewFifteenHourlyBinding(@NonNull ShadowLinearLayout rootView_,
      @NonNull WeatherLineChartHourlyView hourlyView, @NonNull ShadowLinearLayout rootView,
      @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.hourlyView = hourlyView;
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewFifteenHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFifteenHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fifteen_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFifteenHourlyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.hourly_view;
      WeatherLineChartHourlyView hourlyView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyView == null) {
        break missingId;
      }

      // This cast runs after hourly_view is found but before title_tv is looked up. A missing
      // hourly_view is therefore reported even for a root of the wrong type, while a wrong root
      // with hourly_view present throws ClassCastException here.
      ShadowLinearLayout rootView_ = (ShadowLinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView_ and the freshly cast rootView are the same object; this cast repeats the one
      // above and cannot fail once that one has passed.
      return new ViewFifteenHourlyBinding(rootView_, hourlyView, (ShadowLinearLayout) rootView,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
