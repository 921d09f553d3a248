/*
 * Gives typed access to R.layout.activity_settings: a LinearLayout root with eleven required
 * children, namely four check boxes, three relative layouts and four text views. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves the children by id in a
 * fixed order. It either throws for the first missing one or returns an instance holding them all
 * in final fields; the binding keeps no other state.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutView;

  @NonNull
  public final RelativeLayout feedbackView;

  /**
   * The check box fields expose the widgets directly; the binding itself never reads or stores a
   * checked value.
   */
  @NonNull
  public final CheckBox noDisturbCb;

  @NonNull
  public final CheckBox notificationCb;

  @NonNull
  public final CheckBox notificationDetailCb;

  @NonNull
  public final CheckBox notificationRecommendCb;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvDetailWeather;

  @NonNull
  public final TextView tvPersonalRecommend;

  @NonNull
  public final RelativeLayout widgetSetView;

  /**
   * This constructor is private, so instances come only from bind, which passes a non-null view
   * for every parameter.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutView, @NonNull RelativeLayout feedbackView,
      @NonNull CheckBox noDisturbCb, @NonNull CheckBox notificationCb,
      @NonNull CheckBox notificationDetailCb, @NonNull CheckBox notificationRecommendCb,
      @NonNull TextView tv1, @NonNull TextView tv3, @NonNull TextView tvDetailWeather,
      @NonNull TextView tvPersonalRecommend, @NonNull RelativeLayout widgetSetView) {
    this.rootView = rootView;
    this.aboutView = aboutView;
    this.feedbackView = feedbackView;
    this.noDisturbCb = noDisturbCb;
    this.notificationCb = notificationCb;
    this.notificationDetailCb = notificationDetailCb;
    this.notificationRecommendCb = notificationRecommendCb;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvDetailWeather = tvDetailWeather;
    this.tvPersonalRecommend = tvPersonalRecommend;
    this.widgetSetView = widgetSetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as passed to bind, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. When attachToParent is true, the root is added to
    // parent afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.about_view;
      RelativeLayout aboutView = ViewBindings.findChildViewById(rootView, id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      RelativeLayout feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.no_disturb_cb;
      // The generic result is cast to CheckBox on assignment. A view with this id of another type
      // throws a ClassCastException, not the missing-view NullPointerException.
      CheckBox noDisturbCb = ViewBindings.findChildViewById(rootView, id);
      if (noDisturbCb == null) {
        break missingId;
      }

      id = R.id.notification_cb;
      CheckBox notificationCb = ViewBindings.findChildViewById(rootView, id);
      if (notificationCb == null) {
        break missingId;
      }

      id = R.id.notification_detail_cb;
      CheckBox notificationDetailCb = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetailCb == null) {
        break missingId;
      }

      id = R.id.notification_recommend_cb;
      CheckBox notificationRecommendCb = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecommendCb == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_detail_weather;
      TextView tvDetailWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailWeather == null) {
        break missingId;
      }

      id = R.id.tv_personal_recommend;
      TextView tvPersonalRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalRecommend == null) {
        break missingId;
      }

      id = R.id.widget_set_view;
      RelativeLayout widgetSetView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSetView == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned non-null; the LinearLayout cast of
      // the root is the last step that can fail.
      return new ActivitySettingsBinding((LinearLayout) rootView, aboutView, feedbackView,
          noDisturbCb, notificationCb, notificationDetailCb, notificationRecommendCb, tv1, tv3,
          tvDetailWeather, tvPersonalRecommend, widgetSetView);
    }
    // id names the lookup that broke out. For example, if only widget_set_view is absent, ten
    // lookups pass, id equals R.id.widget_set_view, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
