/*
 * Binds the draw_drama_activity layout, a FrameLayout root containing one required FrameLayout,
 * drawDramaFrame. inflate produces the root, and bind checks for that single child before building
 * the binding.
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

public final class DrawDramaActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout drawDramaFrame;

  private DrawDramaActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout drawDramaFrame) {
    this.rootView = rootView;
    this.drawDramaFrame = drawDramaFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawDramaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawDramaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent's layout params apply to the
    // root without attaching it yet.
    View root = inflater.inflate(R.layout.draw_drama_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawDramaActivityBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the only way out through break is a missing draw_drama_frame,
    // so the exception message always names that id.
    missingId: {
      id = R.id.draw_drama_frame;
      FrameLayout drawDramaFrame = ViewBindings.findChildViewById(rootView, id);
      if (drawDramaFrame == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new DrawDramaActivityBinding((FrameLayout) rootView, drawDramaFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
