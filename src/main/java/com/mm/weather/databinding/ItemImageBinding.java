/*
 * Wraps the view tree of the item_image layout so callers reach its child views through typed
 * final fields instead of repeated lookups. Callers get an instance from inflate, which inflates
 * R.layout.item_image and passes the root to bind, or by calling bind directly on a tree already
 * inflated from that layout. bind resolves every required id under the root in a fixed order, and
 * calls the private constructor only when all of them are found, so a built object never holds a
 * null view. A missing id ends in a NullPointerException that names it, and a root that is not a
 * FrameLayout fails on the cast.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ItemImageBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed only through getRoot; it is a FrameLayout because bind casts
   * the root to that class before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child view bind found for the matching R.id, such as bottomView
   * for R.id.bottom_view and healthTipTv for R.id.health_tip_tv; all are final and set once in the
   * constructor, so they keep pointing at the same view objects for the life of the binding.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout bt1;

  @NonNull
  public final LinearLayout bt2;

  @NonNull
  public final LinearLayout bt3;

  @NonNull
  public final LinearLayout bt4;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView healthTipTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView jiIcon;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ImageView layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final ImageView layout5;

  @NonNull
  public final RelativeLayout layout6;

  @NonNull
  public final RelativeLayout layout7;

  @NonNull
  public final LinearLayout layoutSetbar;

  @NonNull
  public final LinearLayout noPermissionLayout;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvDate0;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvDate4;

  @NonNull
  public final TextView tvDate5;

  @NonNull
  public final TextView tvDate6;

  @NonNull
  public final TextView tvDate7;

  @NonNull
  public final TextView tvDate8;

  @NonNull
  public final ImageView yearLogo;

  @NonNull
  public final ImageView yiIcon;

  @NonNull
  public final ProgressBar yiyanPb;

  @NonNull
  public final ImageView zuoshang;

  @NonNull
  public final ImageView zuoxiaIv;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view for null
   * first; the parameter order must match the argument order in bind's return statement, because
   * many neighbouring parameters share a type and swapping, say, tv1 and tv2 would still compile.
   */
  private ItemImageBinding(@NonNull FrameLayout rootView, @NonNull View bottomView,
      @NonNull LinearLayout bt1, @NonNull LinearLayout bt2, @NonNull LinearLayout bt3,
      @NonNull LinearLayout bt4, @NonNull LinearLayout centerView, @NonNull LinearLayout dateView,
      @NonNull RelativeLayout headLayout, @NonNull TextView healthTipTv, @NonNull ImageView iv,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView jiIcon, @NonNull RelativeLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ImageView layout3,
      @NonNull RelativeLayout layout4, @NonNull ImageView layout5, @NonNull RelativeLayout layout6,
      @NonNull RelativeLayout layout7, @NonNull LinearLayout layoutSetbar,
      @NonNull LinearLayout noPermissionLayout, @NonNull TextView shareView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvDate0, @NonNull TextView tvDate1, @NonNull TextView tvDate3,
      @NonNull TextView tvDate4, @NonNull TextView tvDate5, @NonNull TextView tvDate6,
      @NonNull TextView tvDate7, @NonNull TextView tvDate8, @NonNull ImageView yearLogo,
      @NonNull ImageView yiIcon, @NonNull ProgressBar yiyanPb, @NonNull ImageView zuoshang,
      @NonNull ImageView zuoxiaIv) {
    // Plain assignments with no checks; the non-null guarantee on these fields rests on bind.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.centerView = centerView;
    this.dateView = dateView;
    this.headLayout = headLayout;
    this.healthTipTv = healthTipTv;
    this.iv = iv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.jiIcon = jiIcon;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layoutSetbar = layoutSetbar;
    this.noPermissionLayout = noPermissionLayout;
    this.shareView = shareView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDate0 = tvDate0;
    this.tvDate1 = tvDate1;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
    this.tvDate5 = tvDate5;
    this.tvDate6 = tvDate6;
    this.tvDate7 = tvDate7;
    this.tvDate8 = tvDate8;
    this.yearLogo = yearLogo;
    this.yiIcon = yiIcon;
    this.yiyanPb = yiyanPb;
    this.zuoshang = zuoshang;
    this.zuoxiaIv = zuoxiaIv;
  }

  /**
   * Satisfies ViewBinding by returning the FrameLayout root, the view a caller places in its
   * hierarchy when inflate did not attach it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, the root gets no layout parameters from a parent
   * and stays detached until the caller adds it.
   */
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so it returns the
    // layout's own root rather than parent; parent only supplies layout parameters here, attaching
    // happens below with addView, and bind runs on the right root.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is added as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the returned binding wraps the same root whether or
    // not it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    // The normal path returns from inside this block, so the statements after its closing brace
    // run only when a lookup has broken out for a missing view.
    missingId: {
      // Lookups run in a fixed order from bottom_view to zuoxia_iv, and only the first missing id
      // is reported: if both bt1 and tv1 are absent, bottom_view is found, bt1 returns null and
      // the exception names bt1 without tv1 ever being checked.
      id = R.id.bottom_view;
      // bottom_view is bound as a plain View, so a view of any class with this id is accepted.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bt1;
      // findChildViewById searches below rootView and its result takes the type of the variable it
      // is assigned to, so a view with this id but of another class fails with ClassCastException
      // here rather than with the missing-view error.
      LinearLayout bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      LinearLayout bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      LinearLayout bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      LinearLayout bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.center_view;
      LinearLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.date_view;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.head_layout;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.health_tip_tv;
      TextView healthTipTv = ViewBindings.findChildViewById(rootView, id);
      if (healthTipTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ji_icon;
      ImageView jiIcon = ViewBindings.findChildViewById(rootView, id);
      if (jiIcon == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ImageView layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      RelativeLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      ImageView layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      RelativeLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout7;
      RelativeLayout layout7 = ViewBindings.findChildViewById(rootView, id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.layout_setbar;
      LinearLayout layoutSetbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetbar == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      LinearLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      // This id is spelled shareView in camelCase, unlike the snake_case ids around it, so the
      // field name matches the id exactly.
      id = R.id.shareView;
      TextView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_date0;
      TextView tvDate0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate0 == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date3;
      TextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tv_date4;
      TextView tvDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate4 == null) {
        break missingId;
      }

      id = R.id.tv_date5;
      TextView tvDate5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate5 == null) {
        break missingId;
      }

      id = R.id.tv_date6;
      TextView tvDate6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate6 == null) {
        break missingId;
      }

      id = R.id.tv_date7;
      TextView tvDate7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate7 == null) {
        break missingId;
      }

      id = R.id.tv_date8;
      TextView tvDate8 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate8 == null) {
        break missingId;
      }

      id = R.id.year_logo;
      ImageView yearLogo = ViewBindings.findChildViewById(rootView, id);
      if (yearLogo == null) {
        break missingId;
      }

      id = R.id.yi_icon;
      ImageView yiIcon = ViewBindings.findChildViewById(rootView, id);
      if (yiIcon == null) {
        break missingId;
      }

      id = R.id.yiyan_pb;
      ProgressBar yiyanPb = ViewBindings.findChildViewById(rootView, id);
      if (yiyanPb == null) {
        break missingId;
      }

      id = R.id.zuoshang;
      ImageView zuoshang = ViewBindings.findChildViewById(rootView, id);
      if (zuoshang == null) {
        break missingId;
      }

      // The last lookup; once zuoxia_iv is found every required view is in hand and control
      // reaches the constructor call.
      id = R.id.zuoxia_iv;
      ImageView zuoxiaIv = ViewBindings.findChildViewById(rootView, id);
      if (zuoxiaIv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast throws ClassCastException
      // if bind was given a root of another class, such as a tree not inflated from item_image.
      return new ItemImageBinding((FrameLayout) rootView, bottomView, bt1, bt2, bt3, bt4,
          centerView, dateView, headLayout, healthTipTv, iv, iv1, iv2, iv3, iv4, jiIcon, layout1,
          layout2, layout3, layout4, layout5, layout6, layout7, layoutSetbar, noPermissionLayout,
          shareView, tv1, tv2, tv3, tv4, tvDate0, tvDate1, tvDate3, tvDate4, tvDate5, tvDate6,
          tvDate7, tvDate8, yearLogo, yiIcon, yiyanPb, zuoshang, zuoxiaIv);
    }
    // Turns the failing integer id into its full resource name in the form package:id/entry, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is constructed, so callers never receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
