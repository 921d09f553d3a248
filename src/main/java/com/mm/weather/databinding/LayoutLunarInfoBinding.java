/*
 * Binds the layout_lunar_info layout, whose RelativeLayout root holds two TextViews, ji_tv and
 * yi_tv. The root is exposed twice, through getRoot and through the lunarLayout field, and bind
 * fills both from the view it is given. Both inflate overloads end in bind.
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

public final class LayoutLunarInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView jiTv;

  /**
   * The same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout lunarLayout;

  @NonNull
  public final TextView yiTv;

  private LayoutLunarInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView jiTv,
      @NonNull RelativeLayout lunarLayout, @NonNull TextView yiTv) {
    this.rootView = rootView;
    this.jiTv = jiTv;
    this.lunarLayout = lunarLayout;
    this.yiTv = yiTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLunarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLunarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lunar_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLunarInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ji_tv;
      TextView jiTv = ViewBindings.findChildViewById(rootView, id);
      if (jiTv == null) {
        break missingId;
      }

      // No lookup and no id update happen here; the root view itself is used. This step cannot
      // send control to the missing-id path. It can only fail with ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout lunarLayout = (RelativeLayout) rootView;

      id = R.id.yi_tv;
      TextView yiTv = ViewBindings.findChildViewById(rootView, id);
      if (yiTv == null) {
        break missingId;
      }

      return new LayoutLunarInfoBinding((RelativeLayout) rootView, jiTv, lunarLayout, yiTv);
    }
    // id is either R.id.ji_tv or R.id.yi_tv here, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
