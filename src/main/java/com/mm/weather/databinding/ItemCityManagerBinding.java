/*
 * Binds the item_city_manager layout to fourteen typed child views plus its RelativeLayout root.
 * inflate loads the layout and passes the root to bind. bind looks up each child by id in a fixed
 * order and calls the private constructor only when all are present; the first absent child aborts
 * with an exception naming it. The layout includes a SwipeMenuLayout from an external swipe-menu
 * library and a ShadowRelativeLayout from the app's views package, and both are resolved like
 * ordinary children.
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mm.weather.R;
import com.mm.weather.views.ShadowRelativeLayout;

public final class ItemCityManagerBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. It is distinct from the public rootView
   * field, which is a child found by id.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView deleteTv2;

  @NonNull
  public final RelativeLayout itemClickView;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final TextView notifyCityTv;

  @NonNull
  public final LinearLayout rl;

  /**
   * A ShadowRelativeLayout located inside the root via R.id.root_view, not the root itself. Use
   * getRoot when the outermost view is needed.
   */
  @NonNull
  public final ShadowRelativeLayout rootView;

  @NonNull
  public final TextView setNofityCityTv;

  @NonNull
  public final TextView setNofityCityTv2;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView weatherIconIv;

  /**
   * bind passes views in the same order as the fields are declared. Adding a child therefore means
   * updating the field list, this signature and the lookup chain together.
   */
  private ItemCityManagerBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView cityTv,
      @NonNull TextView deleteTv, @NonNull TextView deleteTv2,
      @NonNull RelativeLayout itemClickView, @NonNull ImageView locationIv,
      @NonNull TextView notifyCityTv, @NonNull LinearLayout rl,
      @NonNull ShadowRelativeLayout rootView, @NonNull TextView setNofityCityTv,
      @NonNull TextView setNofityCityTv2, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView temperatureTv, @NonNull TextView tv, @NonNull ImageView weatherIconIv) {
    this.rootLayout = rootLayout;
    this.cityTv = cityTv;
    this.deleteTv = deleteTv;
    this.deleteTv2 = deleteTv2;
    this.itemClickView = itemClickView;
    this.locationIv = locationIv;
    this.notifyCityTv = notifyCityTv;
    this.rl = rl;
    this.rootView = rootView;
    this.setNofityCityTv = setNofityCityTv;
    this.setNofityCityTv2 = setNofityCityTv2;
    this.swipeMenuLayout = swipeMenuLayout;
    this.temperatureTv = temperatureTv;
    this.tv = tv;
    this.weatherIconIv = weatherIconIv;
  }

  /**
   * Returns rootLayout, not the rootView field, so this is the view to add to a list or container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root. The view is attached only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_city_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The fourteen lookups run in declaration order. A break from any of them skips the
    // constructor and falls through to the error path, with id holding the failed lookup's id.
    missingId: {
      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.delete_tv2;
      TextView deleteTv2 = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv2 == null) {
        break missingId;
      }

      id = R.id.item_click_view;
      RelativeLayout itemClickView = ViewBindings.findChildViewById(rootView, id);
      if (itemClickView == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.notify_city_tv;
      TextView notifyCityTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyCityTv == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view, so this finds a descendant tagged
      // root_view. The local is named rootView_ to avoid clashing with the method parameter.
      id = R.id.root_view;
      ShadowRelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.set_nofity_city_tv;
      TextView setNofityCityTv = ViewBindings.findChildViewById(rootView, id);
      if (setNofityCityTv == null) {
        break missingId;
      }

      id = R.id.set_nofity_city_tv2;
      TextView setNofityCityTv2 = ViewBindings.findChildViewById(rootView, id);
      if (setNofityCityTv2 == null) {
        break missingId;
      }

      id = R.id.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.temperature_tv;
      TextView temperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.weather_icon_iv;
      ImageView weatherIconIv = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconIv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. An inflated root of another type would raise
      // ClassCastException here instead of the missing-view error.
      return new ItemCityManagerBinding((RelativeLayout) rootView, cityTv, deleteTv, deleteTv2,
          itemClickView, locationIv, notifyCityTv, rl, rootView_, setNofityCityTv, setNofityCityTv2,
          swipeMenuLayout, temperatureTv, tv, weatherIconIv);
    }
    // Example: if the layout lacks temperature_tv, the eleven earlier lookups succeed, id is
    // R.id.temperature_tv at the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
