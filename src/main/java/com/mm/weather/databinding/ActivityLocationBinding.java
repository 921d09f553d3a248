/*
 * Binds the activity_location layout, whose FrameLayout root holds a map view, a list, a search
 * field and several containers, to typed final fields. inflate builds the tree and bind resolves
 * each child by ID in a fixed order. A holder is returned only when all of them are found;
 * otherwise bind throws an exception naming the first missing ID. The container field is not a
 * separate child: it is the root view itself, so container and getRoot() return the same object.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.MapRecyclerView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout collapseView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout downRl;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final MapRecyclerView listview;

  @NonNull
  public final ImageView locate;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RelativeLayout searchRl;

  private ActivityLocationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout collapseView, @NonNull FrameLayout container,
      @NonNull RelativeLayout downRl, @NonNull RelativeLayout listContainer,
      @NonNull MapRecyclerView listview, @NonNull ImageView locate,
      @NonNull RelativeLayout mapLayout, @NonNull MapView mapview,
      @NonNull ProgressBar progressBar, @NonNull EditText searchEt,
      @NonNull RelativeLayout searchRl) {
    this.rootView = rootView;
    this.collapseView = collapseView;
    this.container = container;
    this.downRl = downRl;
    this.listContainer = listContainer;
    this.listview = listview;
    this.locate = locate;
    this.mapLayout = mapLayout;
    this.mapview = mapview;
    this.progressBar = progressBar;
    this.searchEt = searchEt;
    this.searchRl = searchRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container supplies layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the result stays the layout's own root, which
    // bind needs for its casts and lookups.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields; a null result breaks out with id holding the failed
    // ID. For example, with down_rl present but list_container absent, the exception names
    // list_container.
    missingId: {
      id = R.id.collapse_view;
      LinearLayout collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      // container comes from casting the root rather than from a lookup, so it has no null check
      // and does not touch id; a non-FrameLayout root throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.down_rl;
      RelativeLayout downRl = ViewBindings.findChildViewById(rootView, id);
      if (downRl == null) {
        break missingId;
      }

      id = R.id.list_container;
      RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.listview;
      MapRecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.locate;
      ImageView locate = ViewBindings.findChildViewById(rootView, id);
      if (locate == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_rl;
      RelativeLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      // The root is cast again for rootView, so both it and container refer to one FrameLayout
      // instance.
      return new ActivityLocationBinding((FrameLayout) rootView, collapseView, container, downRl,
          listContainer, listview, locate, mapLayout, mapview, progressBar, searchEt, searchRl);
    }
    // getResourceName converts the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
