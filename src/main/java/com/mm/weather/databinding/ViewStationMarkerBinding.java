/*
 * Binds R.layout.view_station_marker, a RelativeLayout root with a marker image and a number text.
 * inflate builds the tree and passes it to bind, which finds marker_iv and then num_tv before
 * constructing the object.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ViewStationMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView markerIv;

  @NonNull
  public final TextView numTv;

  private ViewStationMarkerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView markerIv,
      @NonNull TextView numTv) {
    this.rootView = rootView;
    this.markerIv = markerIv;
    this.numTv = numTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStationMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStationMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout parameters; the addView step
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_station_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStationMarkerBinding bind(@NonNull View rootView) {
    // Each child is looked up in order; the first one missing is reported by its resource name.
    int id;
    // The lookup order decides which ID is reported when several are absent: if both are missing,
    // marker_iv is named because its break comes first.
    missingId: {
      id = R.id.marker_iv;
      ImageView markerIv = ViewBindings.findChildViewById(rootView, id);
      if (markerIv == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      // Both children were found, so the fields are non-null; the root is cast to RelativeLayout,
      // and a root of another type throws ClassCastException here.
      return new ViewStationMarkerBinding((RelativeLayout) rootView, markerIv, numTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
