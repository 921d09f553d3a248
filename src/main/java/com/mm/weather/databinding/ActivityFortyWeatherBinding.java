/*
 * Binds the activity_forty_weather layout, whose root is a LinearLayout, to typed fields for its
 * date_tv text view and recycler_view list. inflate builds the view tree and bind checks both IDs
 * in order, throwing on the first one that is missing.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ActivityFortyWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFortyWeatherBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFortyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that neither gives the root a parent nor attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFortyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching happens in the next step when
    // requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forty_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFortyWeatherBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id set to that ID. For example, if date_tv is found but
    // recycler_view is not, the message names recycler_view.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFortyWeatherBinding((LinearLayout) rootView, dateTv, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
