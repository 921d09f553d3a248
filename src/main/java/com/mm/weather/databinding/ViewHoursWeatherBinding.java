/*
 * Gives typed access to the views of the hourly weather layout, including the horizontal scroller
 * and the sunrise and sunset texts. Either inflate overload builds R.layout.view_hours_weather and
 * passes the root to bind. bind resolves each child ID in turn and constructs the object only
 * after all of them are found. The root must be a ShadowLinearLayoutBlack; getRoot returns it, and
 * it is also stored as hourlyDataView.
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
import com.mm.weather.views.InterceptHorizontalScrollView;
import com.mm.weather.views.ShadowLinearLayoutBlack;

/**
 * The fields are final and set once by the private constructor, which only bind calls.
 */
public final class ViewHoursWeatherBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayoutBlack rootView;

  @NonNull
  public final InterceptHorizontalScrollView horizontalView;

  /**
   * Same object as the root; bind casts rootView rather than searching for it.
   */
  @NonNull
  public final ShadowLinearLayoutBlack hourlyDataView;

  @NonNull
  public final LinearLayout hoursWeatherViewgroup;

  @NonNull
  public final TextView sunriseTv;

  @NonNull
  public final TextView sunsetTv;

  @NonNull
  public final LinearLayout sunsetView;

  private ViewHoursWeatherBinding(@NonNull ShadowLinearLayoutBlack rootView,
      @NonNull InterceptHorizontalScrollView horizontalView,
      @NonNull ShadowLinearLayoutBlack hourlyDataView,
      @NonNull LinearLayout hoursWeatherViewgroup, @NonNull TextView sunriseTv,
      @NonNull TextView sunsetTv, @NonNull LinearLayout sunsetView) {
    this.rootView = rootView;
    this.horizontalView = horizontalView;
    this.hourlyDataView = hourlyDataView;
    this.hoursWeatherViewgroup = hoursWeatherViewgroup;
    this.sunriseTv = sunriseTv;
    this.sunsetTv = sunsetTv;
    this.sunsetView = sunsetView;
  }

  @Override
  @NonNull
  public ShadowLinearLayoutBlack getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHoursWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHoursWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching, while parent still supplies layout
    // parameters; the attach step that follows needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_hours_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHoursWeatherBinding bind(@NonNull View rootView) {
    // Each child is looked up in order; the first one missing is reported by its resource name.
    int id;
    // A null result jumps past the return with id naming the missing view; each id assignment must
    // stay before its lookup, or the error would name the wrong view.
    missingId: {
      id = R.id.horizontalView;
      InterceptHorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      // A root that is not a ShadowLinearLayoutBlack fails here with ClassCastException, after
      // horizontalView has already been found.
      ShadowLinearLayoutBlack hourlyDataView = (ShadowLinearLayoutBlack) rootView;

      id = R.id.hours_weather_viewgroup;
      LinearLayout hoursWeatherViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (hoursWeatherViewgroup == null) {
        break missingId;
      }

      id = R.id.sunrise_tv;
      TextView sunriseTv = ViewBindings.findChildViewById(rootView, id);
      if (sunriseTv == null) {
        break missingId;
      }

      id = R.id.sunset_tv;
      TextView sunsetTv = ViewBindings.findChildViewById(rootView, id);
      if (sunsetTv == null) {
        break missingId;
      }

      id = R.id.sunset_view;
      LinearLayout sunsetView = ViewBindings.findChildViewById(rootView, id);
      if (sunsetView == null) {
        break missingId;
      }

      return new ViewHoursWeatherBinding((ShadowLinearLayoutBlack) rootView, horizontalView,
          hourlyDataView, hoursWeatherViewgroup, sunriseTv, sunsetTv, sunsetView);
    }
    // Reached only through a break; if, say, R.id.sunrise_tv is missing, the message ends with the
    // qualified resource name for sunrise_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
