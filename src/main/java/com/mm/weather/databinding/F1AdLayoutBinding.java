/*
 * Binds the f1_ad_layout layout: a LinearLayout root that must contain a FrameLayout adContainer
 * and a ScrollView adContainerScroll. Either inflate overload, or a root supplied from outside,
 * reaches bind. bind resolves those two ids and reuses the root as adContainerScrollLayout.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class F1AdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ScrollView adContainerScroll;

  /**
   * This is not a separate child: bind assigns the root view here, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout adContainerScrollLayout;

  private F1AdLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ScrollView adContainerScroll, @NonNull LinearLayout adContainerScrollLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerScroll = adContainerScroll;
    this.adContainerScrollLayout = adContainerScrollLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static F1AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static F1AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so inflate returns it directly. When attachToParent is true
    // it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.f1_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static F1AdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_container_scroll;
      ScrollView adContainerScroll = ViewBindings.findChildViewById(rootView, id);
      if (adContainerScroll == null) {
        break missingId;
      }

      // No lookup happens for this field, so a layout lacking a view with this name still binds.
      // Only the root's type is checked, by the cast.
      LinearLayout adContainerScrollLayout = (LinearLayout) rootView;

      return new F1AdLayoutBinding((LinearLayout) rootView, adContainer, adContainerScroll,
          adContainerScrollLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
