/*
 * Holds typed references to the views of the activity_fifteen_weather layout so callers can use
 * them without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and constructs the holder only
 * when every lookup succeeds; otherwise it throws an exception naming the first ID it could not
 * find. All references are final and set once in the private constructor, so a binding always
 * reflects the single view tree it was built from.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mm.weather.R;
import com.mm.weather.views.FifteenDayView;

public final class ActivityFifteenWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final View backView;

  @NonNull
  public final FifteenDayView fifteenDayView;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final FrameLayout otherFragmentContainer;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which guarantees that every argument was found
   * and is non-null.
   */
  private ActivityFifteenWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTv, @NonNull ImageView backIv, @NonNull View backView,
      @NonNull FifteenDayView fifteenDayView, @NonNull HorizontalScrollView horizontalView,
      @NonNull FrameLayout otherFragmentContainer, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout titleBar, @NonNull View view1, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.backIv = backIv;
    this.backView = backView;
    this.fifteenDayView = fifteenDayView;
    this.horizontalView = horizontalView;
    this.otherFragmentContainer = otherFragmentContainer;
    this.rlRoot = rlRoot;
    this.titleBar = titleBar;
    this.view1 = view1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFifteenWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFifteenWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent while still
    // returning the layout's own root, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_fifteen_weather, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent whenever attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFifteenWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after the block can report it; full success returns from inside the
    // block instead.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_view;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.fifteen_day_view;
      FifteenDayView fifteenDayView = ViewBindings.findChildViewById(rootView, id);
      if (fifteenDayView == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.other_fragment_container;
      FrameLayout otherFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherFragmentContainer == null) {
        break missingId;
      }

      // rlRoot is the root view itself rather than a found child, so it needs no null check; the
      // cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so getRoot() and rlRoot return the
      // same object.
      return new ActivityFifteenWeatherBinding((RelativeLayout) rootView, addressTv, backIv,
          backView, fifteenDayView, horizontalView, otherFragmentContainer, rlRoot, titleBar, view1,
          viewPager);
    }
    // getResourceName turns the numeric ID into its readable "package:id/name" form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
