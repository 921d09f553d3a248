/*
 * Binds the life-services layout, whose ShadowRelativeLayoutBlack root holds one
 * LifeServicesViewLayout. inflate builds R.layout.view_life_services2 and delegates to bind, which
 * requires that single child and casts the root. getRoot returns the root, and it is also exposed
 * as lifeServicesView2.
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
import com.mm.weather.views.LifeServicesViewLayout;
import com.mm.weather.views.ShadowRelativeLayoutBlack;

public final class ViewLifeServices2Binding implements ViewBinding {
  @NonNull
  private final ShadowRelativeLayoutBlack rootView;

  @NonNull
  public final LifeServicesViewLayout lifeServiceLayout;

  /**
   * Holds the root itself, not a separate child.
   */
  @NonNull
  public final ShadowRelativeLayoutBlack lifeServicesView2;

  private ViewLifeServices2Binding(@NonNull ShadowRelativeLayoutBlack rootView,
      @NonNull LifeServicesViewLayout lifeServiceLayout,
      @NonNull ShadowRelativeLayoutBlack lifeServicesView2) {
    this.rootView = rootView;
    this.lifeServiceLayout = lifeServiceLayout;
    this.lifeServicesView2 = lifeServicesView2;
  }

  @Override
  @NonNull
  public ShadowRelativeLayoutBlack getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLifeServices2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeServices2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; when attachToParent is true the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_life_services2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeServices2Binding bind(@NonNull View rootView) {
    // Each child is looked up in order; the first one missing is reported by its resource name.
    int id;
    // This block has only one lookup, so the only ID it can leave behind on failure is
    // R.id.life_service_layout.
    missingId: {
      id = R.id.life_service_layout;
      LifeServicesViewLayout lifeServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (lifeServiceLayout == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another type throws ClassCastException rather than the
      // missing-view error.
      ShadowRelativeLayoutBlack lifeServicesView2 = (ShadowRelativeLayoutBlack) rootView;

      return new ViewLifeServices2Binding((ShadowRelativeLayoutBlack) rootView, lifeServiceLayout,
          lifeServicesView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
