/*
 * Holds typed references to the children of the item_forty_weather layout: a LinearLayout root
 * with six TextViews and one ImageView, each exposed as a public final field. Callers get an
 * instance from inflate, which builds the view tree and hands its root to bind, or from bind on a
 * view already inflated elsewhere. bind resolves every child by ID before the private constructor
 * runs, so a returned binding never holds a null field, and a missing child throws instead of
 * yielding a partial binding.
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

public final class ItemFortyWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateInvisibleTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView festivalTv;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView weatherDescribeTv;

  @NonNull
  public final ImageView weatherIconIv;

  @NonNull
  public final TextView weekTv;

  /**
   * Private, so instances come only from bind, which has already found each argument and checked
   * it for null.
   */
  private ItemFortyWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateInvisibleTv, @NonNull TextView dateTv, @NonNull TextView festivalTv,
      @NonNull TextView temperatureTv, @NonNull TextView weatherDescribeTv,
      @NonNull ImageView weatherIconIv, @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.dateInvisibleTv = dateInvisibleTv;
    this.dateTv = dateTv;
    this.festivalTv = festivalTv;
    this.temperatureTv = temperatureTv;
    this.weatherDescribeTv = weatherDescribeTv;
    this.weatherIconIv = weatherIconIv;
    this.weekTv = weekTv;
  }

  /**
   * Returns the same view object that was passed to bind, typed as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFortyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFortyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, so the returned binding wraps the
    // item root rather than the parent; a non-null parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_forty_weather, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFortyWeatherBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each null result leaves the block with id still holding the failed ID, while a full match
    // returns from inside it; for example, if date_invisible_tv is found but date_tv is not, id
    // equals R.id.date_tv at the break and the five later lookups never run.
    missingId: {
      id = R.id.date_invisible_tv;
      TextView dateInvisibleTv = ViewBindings.findChildViewById(rootView, id);
      if (dateInvisibleTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.festival_tv;
      TextView festivalTv = ViewBindings.findChildViewById(rootView, id);
      if (festivalTv == null) {
        break missingId;
      }

      id = R.id.temperature_tv;
      TextView temperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTv == null) {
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

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemFortyWeatherBinding((LinearLayout) rootView, dateInvisibleTv, dateTv,
          festivalTv, temperatureTv, weatherDescribeTv, weatherIconIv, weekTv);
    }
    // Converts the numeric ID into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
