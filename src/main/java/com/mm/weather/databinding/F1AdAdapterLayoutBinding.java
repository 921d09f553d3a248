/*
 * Binds the f1_ad_adapter_layout layout: a LinearLayout root, an adContainer FrameLayout and an
 * adContainerScroll ScrollView. inflate hands the inflated root to bind, which requires both
 * children and then builds the binding. The adContainerScrollLayout field is filled from the root
 * itself rather than from a lookup.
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

public final class F1AdAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ScrollView adContainerScroll;

  /**
   * Holds the same object as rootView, so getRoot and this field refer to one view.
   */
  @NonNull
  public final LinearLayout adContainerScrollLayout;

  private F1AdAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ScrollView adContainerScroll,
      @NonNull LinearLayout adContainerScrollLayout) {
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
  public static F1AdAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static F1AdAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both inflate overloads lead here. attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.f1_ad_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static F1AdAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // ad_container is checked first, so when both children are missing the message names
      // ad_container.
      id = R.id.ad_container_scroll;
      ScrollView adContainerScroll = ViewBindings.findChildViewById(rootView, id);
      if (adContainerScroll == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so this step cannot fail beyond the cast,
      // which throws ClassCastException if the root is not a LinearLayout.
      LinearLayout adContainerScrollLayout = (LinearLayout) rootView;

      return new F1AdAdapterLayoutBinding((LinearLayout) rootView, adContainer, adContainerScroll,
          adContainerScrollLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
