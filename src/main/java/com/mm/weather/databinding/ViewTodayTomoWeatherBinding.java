/*
 * Gives typed access to the views of R.layout.view_today_tomo_weather. For each of today and
 * tomorrow it holds a temperature TextView, an ImageView, a MarqueeTextView and a LinearLayout,
 * plus the views with IDs tv and tv2. Either inflate overload builds the tree and passes its root
 * to bind, which resolves ten child IDs in order and stops at the first missing one. The root must
 * be a LinearLayout, and it also serves as todayTomoWeatherView.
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
import com.mm.weather.views.MarqueeTextView;

/**
 * Every public field is final and filled only by bind through the private constructor, so a
 * constructed instance has no null views.
 */
public final class ViewTodayTomoWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView todayTempTv;

  /**
   * The root itself, assigned by a cast in bind, not a child found by ID.
   */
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
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  private ViewTodayTomoWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView todayTempTv, @NonNull LinearLayout todayTomoWeatherView,
      @NonNull ImageView todayWeatherIv, @NonNull MarqueeTextView todayWeatherTv,
      @NonNull LinearLayout todayWeatherView, @NonNull TextView tomoTempTv,
      @NonNull ImageView tomoWeatherIv, @NonNull MarqueeTextView tomoWeatherTv,
      @NonNull LinearLayout tomoWeatherView, @NonNull TextView tv, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.todayTempTv = todayTempTv;
    this.todayTomoWeatherView = todayTomoWeatherView;
    this.todayWeatherIv = todayWeatherIv;
    this.todayWeatherTv = todayWeatherTv;
    this.todayWeatherView = todayWeatherView;
    this.tomoTempTv = tomoTempTv;
    this.tomoWeatherIv = tomoWeatherIv;
    this.tomoWeatherTv = tomoWeatherTv;
    this.tomoWeatherView = tomoWeatherView;
    this.tv = tv;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTodayTomoWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTodayTomoWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only contributes layout parameters; when attachToParent is
    // true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.view_today_tomo_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTodayTomoWeatherBinding bind(@NonNull View rootView) {
    // Each child is looked up in order; the first one missing is reported by its resource name.
    int id;
    // Ten lookups run in a fixed order: if, say, today_weather_iv and tv2 are both missing, the
    // break at today_weather_iv fires first and only that ID is reported.
    missingId: {
      id = R.id.today_temp_tv;
      TextView todayTempTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTempTv == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException after today_temp_tv is found but before any later ID is checked.
      LinearLayout todayTomoWeatherView = (LinearLayout) rootView;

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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the arguments must follow the constructor's
      // parameter order, since many neighbouring parameters share a type and a swap would still
      // compile.
      return new ViewTodayTomoWeatherBinding((LinearLayout) rootView, todayTempTv,
          todayTomoWeatherView, todayWeatherIv, todayWeatherTv, todayWeatherView, tomoTempTv,
          tomoWeatherIv, tomoWeatherTv, tomoWeatherView, tv, tv2);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // package:id/name string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
