/*
 * Holds typed references to the views of the half-month forecast layout, so callers reach them
 * without repeated lookups. Both inflate overloads build R.layout.view_half_month_weather_forecast
 * and pass its root to bind. bind finds each child by ID and hands them all to the private
 * constructor. bind also accepts a tree that already exists, and it fails on the first missing ID
 * rather than returning a partial object. The root must be a ShadowRelativeLayoutBlack, and that
 * same object is exposed both through getRoot and as halfMonthDataView.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.ForecastListView;
import com.mm.weather.views.InterceptHorizontalScrollView;
import com.mm.weather.views.ShadowRelativeLayoutBlack;
import com.mm.weather.views.WeatherLineChartView;

/**
 * Instances come only from bind, so every public field refers to a view found in the same tree as
 * the root.
 */
public final class ViewHalfMonthWeatherForecastBinding implements ViewBinding {
  @NonNull
  private final ShadowRelativeLayoutBlack rootView;

  @NonNull
  public final TextView checkAllTv;

  @NonNull
  public final TextView fifteenDetailsTv;

  @NonNull
  public final ForecastListView forecastListViewgroup;

  /**
   * Not looked up by ID: bind stores the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ShadowRelativeLayoutBlack halfMonthDataView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView switchChartTv;

  @NonNull
  public final WeatherLineChartView weatherChartView;

  @NonNull
  public final InterceptHorizontalScrollView weatherChartViewHsv;

  @NonNull
  public final RelativeLayout weatherChartViewRl;

  private ViewHalfMonthWeatherForecastBinding(@NonNull ShadowRelativeLayoutBlack rootView,
      @NonNull TextView checkAllTv, @NonNull TextView fifteenDetailsTv,
      @NonNull ForecastListView forecastListViewgroup,
      @NonNull ShadowRelativeLayoutBlack halfMonthDataView, @NonNull View line,
      @NonNull TextView switchChartTv, @NonNull WeatherLineChartView weatherChartView,
      @NonNull InterceptHorizontalScrollView weatherChartViewHsv,
      @NonNull RelativeLayout weatherChartViewRl) {
    this.rootView = rootView;
    this.checkAllTv = checkAllTv;
    this.fifteenDetailsTv = fifteenDetailsTv;
    this.forecastListViewgroup = forecastListViewgroup;
    this.halfMonthDataView = halfMonthDataView;
    this.line = line;
    this.switchChartTv = switchChartTv;
    this.weatherChartView = weatherChartView;
    this.weatherChartViewHsv = weatherChartViewHsv;
    this.weatherChartViewRl = weatherChartViewRl;
  }

  @Override
  @NonNull
  public ShadowRelativeLayoutBlack getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHalfMonthWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHalfMonthWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent's layout parameters apply to the root
    // without attaching it; attaching happens below, and with attachToParent true the parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_half_month_weather_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHalfMonthWeatherForecastBinding bind(@NonNull View rootView) {
    // Each child is looked up in order; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still naming the view that was not found;
    // the block returns only if every lookup succeeds.
    missingId: {
      id = R.id.check_all_tv;
      TextView checkAllTv = ViewBindings.findChildViewById(rootView, id);
      if (checkAllTv == null) {
        break missingId;
      }

      id = R.id.fifteen_details_tv;
      TextView fifteenDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (fifteenDetailsTv == null) {
        break missingId;
      }

      id = R.id.forecast_list_viewgroup;
      ForecastListView forecastListViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (forecastListViewgroup == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root of any other type throws ClassCastException here
      // instead of reaching the missing-ID report.
      ShadowRelativeLayoutBlack halfMonthDataView = (ShadowRelativeLayoutBlack) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.switch_chart_tv;
      TextView switchChartTv = ViewBindings.findChildViewById(rootView, id);
      if (switchChartTv == null) {
        break missingId;
      }

      id = R.id.weather_chart_view;
      WeatherLineChartView weatherChartView = ViewBindings.findChildViewById(rootView, id);
      if (weatherChartView == null) {
        break missingId;
      }

      id = R.id.weather_chart_view_hsv;
      InterceptHorizontalScrollView weatherChartViewHsv = ViewBindings.findChildViewById(rootView, id);
      if (weatherChartViewHsv == null) {
        break missingId;
      }

      id = R.id.weather_chart_view_rl;
      RelativeLayout weatherChartViewRl = ViewBindings.findChildViewById(rootView, id);
      if (weatherChartViewRl == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view, so every argument passed to the
      // constructor is non-null.
      return new ViewHalfMonthWeatherForecastBinding((ShadowRelativeLayoutBlack) rootView, checkAllTv,
          fifteenDetailsTv, forecastListViewgroup, halfMonthDataView, line, switchChartTv,
          weatherChartView, weatherChartViewHsv, weatherChartViewRl);
    }
    // For example, if R.id.line is absent, the first three lookups succeed, id holds R.id.line,
    // and getResourceName turns it into a qualified name of the form package:id/line for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
