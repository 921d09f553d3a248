/*
 * Holds typed references to the view_future_five_day_weather layout, which has a
 * ShadowLinearLayout root. Its views are a DaysAirView, a TravelChart, a HorizontalScrollView, two
 * TextViews and a LinearLayout. inflate produces the root and calls bind, which finds the six
 * views by id in order. If one is missing, bind throws a NullPointerException carrying the
 * resource name of the first absent view. An instance only returns what it stored.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.DaysAirView;
import com.mm.weather.views.ShadowLinearLayout;
import com.mm.weather.views.TravelChart.TravelChart;

public final class ViewFutureFiveDayWeatherBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayout rootView;

  @NonNull
  public final DaysAirView daysAirChartView;

  @NonNull
  public final HorizontalScrollView daysAirView;

  @NonNull
  public final TextView futureAirTitle;

  @NonNull
  public final TravelChart hoursAirChartView;

  /**
   * A plain LinearLayout here, unlike the field of the same name in ViewFifteenWeatherBinding,
   * which holds a nested binding. The same id, hours_view, resolves to a different view type in
   * each layout.
   */
  @NonNull
  public final LinearLayout hoursView;

  @NonNull
  public final TextView switchChartTv;

  private ViewFutureFiveDayWeatherBinding(@NonNull ShadowLinearLayout rootView,
      @NonNull DaysAirView daysAirChartView, @NonNull HorizontalScrollView daysAirView,
      @NonNull TextView futureAirTitle, @NonNull TravelChart hoursAirChartView,
      @NonNull LinearLayout hoursView, @NonNull TextView switchChartTv) {
    this.rootView = rootView;
    this.daysAirChartView = daysAirChartView;
    this.daysAirView = daysAirView;
    this.futureAirTitle = futureAirTitle;
    this.hoursAirChartView = hoursAirChartView;
    this.hoursView = hoursView;
    this.switchChartTv = switchChartTv;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFutureFiveDayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it when it
   * is true.
   */
  @NonNull
  public static ViewFutureFiveDayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater build layout params for
    // that parent; the manual addView below then performs the attachment.
    View root = inflater.inflate(R.layout.view_future_five_day_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFutureFiveDayWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.days_air_chart_view;
      // The generic result is cast to DaysAirView on assignment. A view with this id but another
      // type throws ClassCastException rather than being reported as missing.
      DaysAirView daysAirChartView = ViewBindings.findChildViewById(rootView, id);
      if (daysAirChartView == null) {
        break missingId;
      }

      id = R.id.days_air_view;
      HorizontalScrollView daysAirView = ViewBindings.findChildViewById(rootView, id);
      if (daysAirView == null) {
        break missingId;
      }

      id = R.id.future_air_title;
      TextView futureAirTitle = ViewBindings.findChildViewById(rootView, id);
      if (futureAirTitle == null) {
        break missingId;
      }

      id = R.id.hours_air_chart_view;
      TravelChart hoursAirChartView = ViewBindings.findChildViewById(rootView, id);
      if (hoursAirChartView == null) {
        break missingId;
      }

      // Lookups stop at the first null. For example, if days_air_view is absent, this and the
      // following lookups never run, and the message names days_air_view.
      id = R.id.hours_view;
      LinearLayout hoursView = ViewBindings.findChildViewById(rootView, id);
      if (hoursView == null) {
        break missingId;
      }

      id = R.id.switch_chart_tv;
      TextView switchChartTv = ViewBindings.findChildViewById(rootView, id);
      if (switchChartTv == null) {
        break missingId;
      }

      // The root cast runs last, after all six lookups have succeeded, so a root of the wrong type
      // throws ClassCastException only once every child was found.
      return new ViewFutureFiveDayWeatherBinding((ShadowLinearLayout) rootView, daysAirChartView,
          daysAirView, futureAirTitle, hoursAirChartView, hoursView, switchChartTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
