/*
 * Holds typed references to the views of the warning layout, whose root is a LinearLayout that
 * also serves as warningView. Both inflate methods end in bind, and bind can also be called on a
 * view inflated elsewhere. bind looks each child up by id and stops at the first one it cannot
 * find.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.MarqueeTextView;

public final class ViewWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout warningBg;

  @NonNull
  public final MarqueeTextView warningTv;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the root in for both.
   */
  @NonNull
  public final LinearLayout warningView;

  private ViewWarningBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout warningBg,
      @NonNull MarqueeTextView warningTv, @NonNull LinearLayout warningView) {
    this.rootView = rootView;
    this.warningBg = warningBg;
    this.warningTv = warningTv;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, and parent only supplies layout
    // params. When attachToParent is true, parent must not be null or addView below fails.
    View root = inflater.inflate(R.layout.view_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.warning_bg;
      RelativeLayout warningBg = ViewBindings.findChildViewById(rootView, id);
      if (warningBg == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      MarqueeTextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      LinearLayout warningView = (LinearLayout) rootView;

      return new ViewWarningBinding((LinearLayout) rootView, warningBg, warningTv, warningView);
    }
    // id still holds the last id tried, so the message names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
