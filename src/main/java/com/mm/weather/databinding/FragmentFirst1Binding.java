/*
 * Holds typed references to the fragment_first1 layout: a LinearLayout root plus texts, icons and
 * sub-layouts that include a CarouselTextView. inflate builds the tree and passes it to bind. bind
 * resolves each view by id in a fixed order and gives them to the private constructor. The public
 * root field is not found by id. It is the root view itself, so root, rootView and getRoot all
 * refer to one object. A missing view stops binding with a NullPointerException that names its id.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.CarouselTextView;

public final class FragmentFirst1Binding implements ViewBinding {
  /**
   * The top-level view, returned by getRoot and also stored in root. bind casts it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView doubleClickHoliday;

  @NonNull
  public final CarouselTextView holidayTipTv;

  @NonNull
  public final TextView ji;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final ImageView nonnliIcon;

  /**
   * The same object as rootView. bind fills it by casting the root, not by searching for an id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView today;

  @NonNull
  public final TextView todayLunar;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView yi;

  @NonNull
  public final RelativeLayout yiJiLayout;

  /**
   * Private, so an instance exists only after bind has checked every looked-up view for null.
   */
  private FragmentFirst1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView doubleClickHoliday, @NonNull CarouselTextView holidayTipTv,
      @NonNull TextView ji, @NonNull LinearLayout layout1, @NonNull LinearLayout layout5,
      @NonNull ImageView nonnliIcon, @NonNull LinearLayout root, @NonNull ImageView tipIcon,
      @NonNull LinearLayout tipLayout, @NonNull TextView tipTv, @NonNull TextView today,
      @NonNull TextView todayLunar, @NonNull TextView week, @NonNull TextView yi,
      @NonNull RelativeLayout yiJiLayout) {
    this.rootView = rootView;
    this.doubleClickHoliday = doubleClickHoliday;
    this.holidayTipTv = holidayTipTv;
    this.ji = ji;
    this.layout1 = layout1;
    this.layout5 = layout5;
    this.nonnliIcon = nonnliIcon;
    this.root = root;
    this.tipIcon = tipIcon;
    this.tipLayout = tipLayout;
    this.tipTv = tipTv;
    this.today = today;
    this.todayLunar = todayLunar;
    this.week = week;
    this.yi = yi;
    this.yiJiLayout = yiJiLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirst1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirst1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root is added by addView only when asked. That requires
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_first1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirst1Binding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error after a break names the first view that
    // was not found.
    int id;
    // Falling out of this block means some lookup returned null. Success returns from inside it.
    missingId: {
      id = R.id.doubleClickHoliday;
      ImageView doubleClickHoliday = ViewBindings.findChildViewById(rootView, id);
      if (doubleClickHoliday == null) {
        break missingId;
      }

      id = R.id.holiday_tip_tv;
      CarouselTextView holidayTipTv = ViewBindings.findChildViewById(rootView, id);
      if (holidayTipTv == null) {
        break missingId;
      }

      id = R.id.ji;
      TextView ji = ViewBindings.findChildViewById(rootView, id);
      if (ji == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.nonnli_icon;
      ImageView nonnliIcon = ViewBindings.findChildViewById(rootView, id);
      if (nonnliIcon == null) {
        break missingId;
      }

      // Taken from the root without a search, so no missing-id check applies. The cast still
      // throws ClassCastException if the root is not a LinearLayout, before the remaining lookups
      // run.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tip_icon;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.today_lunar;
      TextView todayLunar = ViewBindings.findChildViewById(rootView, id);
      if (todayLunar == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.yi;
      TextView yi = ViewBindings.findChildViewById(rootView, id);
      if (yi == null) {
        break missingId;
      }

      id = R.id.yi_ji_layout;
      RelativeLayout yiJiLayout = ViewBindings.findChildViewById(rootView, id);
      if (yiJiLayout == null) {
        break missingId;
      }

      // rootView is cast again and passed twice: once as the binding's root and once as the public
      // root field.
      return new FragmentFirst1Binding((LinearLayout) rootView, doubleClickHoliday, holidayTipTv,
          ji, layout1, layout5, nonnliIcon, root, tipIcon, tipLayout, tipTv, today, todayLunar,
          week, yi, yiJiLayout);
    }
    // Example: if every view through today_lunar is found but week is missing, id holds R.id.week
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
