/*
 * Binds the layout_weather_warning layout: a RelativeLayout root containing two nested
 * RelativeLayouts, bg and circle_view, an XQJustifyTextView for content, and ok and title
 * TextViews. Every binding is created through bind, either directly on an existing view or via
 * inflate. bind constructs the binding only after all five children are found and otherwise throws
 * with the name of the first one missing.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.text.alginlib.XQJustifyTextView;

public final class LayoutWeatherWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final RelativeLayout circleView;

  @NonNull
  public final XQJustifyTextView contentTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView titleTv;

  private LayoutWeatherWarningBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg,
      @NonNull RelativeLayout circleView, @NonNull XQJustifyTextView contentTv,
      @NonNull TextView okTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.circleView = circleView;
    this.contentTv = contentTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes layout params during inflation. Attaching happens through
    // addView alone and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_weather_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherWarningBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bg, circle_view, content_tv, ok_tv, title_tv, and id is set before each, so
    // after a break it names the first one not found. For example, with bg present and circle_view
    // absent, the exception names circle_view and content_tv is never searched.
    missingId: {
      id = R.id.bg;
      RelativeLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.circle_view;
      RelativeLayout circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.content_tv;
      XQJustifyTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutWeatherWarningBinding((RelativeLayout) rootView, bg, circleView, contentTv,
          okTv, titleTv);
    }
    // Reached only by a break from the block above, never by falling through, because the block
    // always ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
