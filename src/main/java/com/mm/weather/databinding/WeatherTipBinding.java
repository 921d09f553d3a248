/*
 * Binds the tip layout, a LinearLayout holding a triangle image and a content text. The root is
 * kept twice: privately as rootView_ for getRoot and publicly as rootView, so callers can reach it
 * by that name. bind finds the two children by id and throws, naming the first one missing.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class WeatherTipBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field, which holds the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTipContent;

  private WeatherTipBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivTriangle,
      @NonNull LinearLayout rootView, @NonNull TextView tvTipContent) {
    this.rootView_ = rootView_;
    this.ivTriangle = ivTriangle;
    this.rootView = rootView;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static WeatherTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a LinearLayout but has
      // iv_triangle fails here with ClassCastException before tv_tip_content is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      return new WeatherTipBinding((LinearLayout) rootView, ivTriangle, rootLayout, tvTipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
