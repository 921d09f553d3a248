/*
 * Gives typed access to the three required children of luckycat_fragment_wrapper. inflate builds
 * the tree, and bind looks up fl_container, prize_tip_container and prize_tv in that order. It
 * throws a NullPointerException naming the first one not found. The root is kept as a FrameLayout
 * behind getRoot.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.AutoScrollTextView;

public final class LuckycatFragmentWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout prizeTipContainer;

  /**
   * bind's assignment throws ClassCastException unless the view under prize_tv is an
   * AutoScrollTextView.
   */
  @NonNull
  public final AutoScrollTextView prizeTv;

  private LuckycatFragmentWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout prizeTipContainer,
      @NonNull AutoScrollTextView prizeTv) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.prizeTipContainer = prizeTipContainer;
    this.prizeTv = prizeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckycatFragmentWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckycatFragmentWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added to parent by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.luckycat_fragment_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckycatFragmentWrapperBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks out with id still naming that view.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.prize_tip_container;
      LinearLayout prizeTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeTipContainer == null) {
        break missingId;
      }

      id = R.id.prize_tv;
      AutoScrollTextView prizeTv = ViewBindings.findChildViewById(rootView, id);
      if (prizeTv == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed; a non-FrameLayout root then
      // throws ClassCastException.
      return new LuckycatFragmentWrapperBinding((FrameLayout) rootView, flContainer,
          prizeTipContainer, prizeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
