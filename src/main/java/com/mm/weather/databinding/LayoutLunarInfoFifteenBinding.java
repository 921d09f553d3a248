/*
 * Binds the layout_lunar_info_fifteen layout, whose root is a ShadowRelativeLayout containing a
 * LinearLayout and four TextViews: ji, yi, a lunar date and a lunar description. inflate produces
 * the tree and bind maps it onto fields. bind checks each child by id in order and constructs the
 * binding only when all five are present. The root is exposed both through getRoot and as
 * lunarLayout.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.ShadowRelativeLayout;

public final class LayoutLunarInfoFifteenBinding implements ViewBinding {
  /**
   * Typed as ShadowRelativeLayout, so bind needs a root of that class or a subclass.
   */
  @NonNull
  private final ShadowRelativeLayout rootView;

  @NonNull
  public final TextView jiTv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView lunarDateTv;

  @NonNull
  public final TextView lunarDescTv;

  /**
   * Holds the same instance as rootView.
   */
  @NonNull
  public final ShadowRelativeLayout lunarLayout;

  @NonNull
  public final TextView yiTv;

  private LayoutLunarInfoFifteenBinding(@NonNull ShadowRelativeLayout rootView,
      @NonNull TextView jiTv, @NonNull LinearLayout ll, @NonNull TextView lunarDateTv,
      @NonNull TextView lunarDescTv, @NonNull ShadowRelativeLayout lunarLayout,
      @NonNull TextView yiTv) {
    this.rootView = rootView;
    this.jiTv = jiTv;
    this.ll = ll;
    this.lunarDateTv = lunarDateTv;
    this.lunarDescTv = lunarDescTv;
    this.lunarLayout = lunarLayout;
    this.yiTv = yiTv;
  }

  @Override
  @NonNull
  public ShadowRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLunarInfoFifteenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLunarInfoFifteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent only lending layout params. attachToParent true then
    // adds the root via addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_lunar_info_fifteen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLunarInfoFifteenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ji_tv, ll, lunar_date_tv, lunar_desc_tv, yi_tv, with id updated before each one.
    // For example, if ji_tv, ll and lunar_date_tv resolve but lunar_desc_tv does not, the break
    // skips the rest and the message names lunar_desc_tv.
    missingId: {
      id = R.id.ji_tv;
      TextView jiTv = ViewBindings.findChildViewById(rootView, id);
      if (jiTv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.lunar_date_tv;
      TextView lunarDateTv = ViewBindings.findChildViewById(rootView, id);
      if (lunarDateTv == null) {
        break missingId;
      }

      id = R.id.lunar_desc_tv;
      TextView lunarDescTv = ViewBindings.findChildViewById(rootView, id);
      if (lunarDescTv == null) {
        break missingId;
      }

      // Uses the root itself rather than a lookup and leaves id unchanged, so this step never
      // triggers the missing-id path.
      ShadowRelativeLayout lunarLayout = (ShadowRelativeLayout) rootView;

      id = R.id.yi_tv;
      TextView yiTv = ViewBindings.findChildViewById(rootView, id);
      if (yiTv == null) {
        break missingId;
      }

      return new LayoutLunarInfoFifteenBinding((ShadowRelativeLayout) rootView, jiTv, ll,
          lunarDateTv, lunarDescTv, lunarLayout, yiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
