/*
 * Binds the white variant of the life-services layout, whose ShadowRelativeLayout root holds one
 * LifeServicesViewLayout2. It uses the same child ID, life_service_layout, as
 * ViewLifeServices2Binding. It inflates R.layout.view_life_services2_white and expects different
 * root and child types. getRoot returns the root, and it is also held as lifeServicesView2.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.LifeServicesViewLayout2;
import com.mm.weather.views.ShadowRelativeLayout;

public final class ViewLifeServices2WhiteBinding implements ViewBinding {
  @NonNull
  private final ShadowRelativeLayout rootView;

  @NonNull
  public final LifeServicesViewLayout2 lifeServiceLayout;

  /**
   * Same object as the root; bind assigns it by casting rootView.
   */
  @NonNull
  public final ShadowRelativeLayout lifeServicesView2;

  private ViewLifeServices2WhiteBinding(@NonNull ShadowRelativeLayout rootView,
      @NonNull LifeServicesViewLayout2 lifeServiceLayout,
      @NonNull ShadowRelativeLayout lifeServicesView2) {
    this.rootView = rootView;
    this.lifeServiceLayout = lifeServiceLayout;
    this.lifeServicesView2 = lifeServicesView2;
  }

  @Override
  @NonNull
  public ShadowRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLifeServices2WhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeServices2WhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout parameters; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_life_services2_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeServices2WhiteBinding bind(@NonNull View rootView) {
    // Each child is looked up in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.life_service_layout;
      // The child must be a LifeServicesViewLayout2; findChildViewById is generic, so a view of
      // another type under this ID fails with ClassCastException at this assignment.
      LifeServicesViewLayout2 lifeServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (lifeServiceLayout == null) {
        break missingId;
      }

      ShadowRelativeLayout lifeServicesView2 = (ShadowRelativeLayout) rootView;

      return new ViewLifeServices2WhiteBinding((ShadowRelativeLayout) rootView, lifeServiceLayout,
          lifeServicesView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
