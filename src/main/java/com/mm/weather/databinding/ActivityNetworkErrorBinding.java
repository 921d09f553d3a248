/*
 * Binds the activity_network_error layout to typed fields for a swipe-to-refresh container, a text
 * view and the root RelativeLayout. inflate creates the tree and bind looks up the two children in
 * order, throwing on the first missing one. networkErrorView is not looked up; it is the root
 * itself, so it and getRoot() always return the same object.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ActivityNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout networkErrorRefreshLayout;

  @NonNull
  public final TextView networkErrorRefreshTv;

  @NonNull
  public final RelativeLayout networkErrorView;

  private ActivityNetworkErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout networkErrorRefreshLayout,
      @NonNull TextView networkErrorRefreshTv, @NonNull RelativeLayout networkErrorView) {
    this.rootView = rootView;
    this.networkErrorRefreshLayout = networkErrorRefreshLayout;
    this.networkErrorRefreshTv = networkErrorRefreshTv;
    this.networkErrorView = networkErrorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the returned view is the layout root, and attaching
    // happens below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding the ID that failed. For example, if the refresh
    // layout is found but network_error_refresh_tv is not, the exception names
    // network_error_refresh_tv.
    missingId: {
      id = R.id.network_error_refreshLayout;
      SwipeRefreshLayout networkErrorRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorRefreshLayout == null) {
        break missingId;
      }

      id = R.id.network_error_refresh_tv;
      TextView networkErrorRefreshTv = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorRefreshTv == null) {
        break missingId;
      }

      // Taken from the root by cast, so there is no null check; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout networkErrorView = (RelativeLayout) rootView;

      return new ActivityNetworkErrorBinding((RelativeLayout) rootView, networkErrorRefreshLayout,
          networkErrorRefreshTv, networkErrorView);
    }
    // Only reached after a break, so id is always the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
