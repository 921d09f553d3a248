/*
 * Wraps one inflated media_fragment_wrapper view tree whose root is a FrameLayout. inflate creates
 * the views, and bind fetches the single fl_container child, keeping it and the root in final
 * fields for callers.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class MediaFragmentWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private MediaFragmentWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaFragmentWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaFragmentWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.media_fragment_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaFragmentWrapperBinding bind(@NonNull View rootView) {
    // With only one required child, the check is made directly rather than tracking the id in a
    // labeled block; a missing fl_container throws with its resource name.
    FrameLayout flContainer = ViewBindings.findChildViewById(rootView, R.id.fl_container);
    if (flContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fl_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root, so a root that is not a FrameLayout throws ClassCastException.
    return new MediaFragmentWrapperBinding((FrameLayout) rootView, flContainer);
  }
}
