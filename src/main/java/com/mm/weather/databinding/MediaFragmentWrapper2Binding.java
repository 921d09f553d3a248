/*
 * Wraps one inflated media_fragment_wrapper_2 view tree. inflate builds it from the layout
 * resource, and bind looks up one FrameLayout and two TextView children by id, keeping them with
 * the FrameLayout root in final fields. The binding is constructed only after all three lookups
 * succeed, so every public field is non-null once a caller holds one.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class MediaFragmentWrapper2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView txPlaylet;

  @NonNull
  public final TextView txVideo;

  private MediaFragmentWrapper2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TextView txPlaylet, @NonNull TextView txVideo) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.txPlaylet = txPlaylet;
    this.txVideo = txVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaFragmentWrapper2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaFragmentWrapper2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the view is added to parent at most once, through addView
    // below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.media_fragment_wrapper_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaFragmentWrapper2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order fl_container, tx_playlet, tx_video. id keeps the last one tried, so
    // when several views are absent, only the first in that order is reported.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tx_playlet;
      TextView txPlaylet = ViewBindings.findChildViewById(rootView, id);
      if (txPlaylet == null) {
        break missingId;
      }

      id = R.id.tx_video;
      TextView txVideo = ViewBindings.findChildViewById(rootView, id);
      if (txVideo == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new MediaFragmentWrapper2Binding((FrameLayout) rootView, flContainer, txPlaylet,
          txVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
