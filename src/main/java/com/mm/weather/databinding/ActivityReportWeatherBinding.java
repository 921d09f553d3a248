/*
 * Gives typed access to the views of R.layout.activity_report_weather under its LinearLayout root.
 * inflate produces the view tree and delegates to bind. bind resolves each required child by id,
 * stops at the first one that is missing and throws with its resource name. Only when every lookup
 * succeeds does it cast the root and call the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ActivityReportWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvCity;

  private ActivityReportWeatherBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView btnCommit, @NonNull RecyclerView gridView, @NonNull TextView titleTv,
      @NonNull LinearLayout topView, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.btnCommit = btnCommit;
    this.gridView = gridView;
    this.titleTv = titleTv;
    this.topView = topView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to parent by hand, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_report_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportWeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.grid_view;
      // grid_view must belong to a RecyclerView or a subclass, because the generic lookup is cast
      // to the variable's type and any other class throws a ClassCastException.
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      // topView is typed as LinearLayout, so the same rule applies: the top_view id must name a
      // LinearLayout in the layout.
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new ActivityReportWeatherBinding((LinearLayout) rootView, backIv, btnCommit, gridView,
          titleTv, topView, tvCity);
    }
    // id still holds the lookup that failed. For example, it is R.id.grid_view when back_iv and
    // btn_commit were found, so the message names that view and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
