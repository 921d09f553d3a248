/*
 * Wraps the root of health_space_layout, which must be a LinearLayout, in a binding with no child
 * fields. inflate inflates the layout, optionally adds it to the parent, and hands it to bind.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mm.weather.R;

public final class HealthSpaceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HealthSpaceLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.health_space_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthSpaceLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the LinearLayout cast are the only
    // validation. A null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HealthSpaceLayoutBinding((LinearLayout) rootView);
  }
}
