/*
 * Binds the activity_city_manager layout, a RelativeLayout root with fourteen required child
 * views, to final typed fields. Either inflate method creates the tree and forwards it to bind,
 * which finds each child by id in field order. The first id not found stops the search and is
 * reported in a NullPointerException. Only when all fourteen exist is the binding built. The
 * object holds references only and adds no behaviour beyond getRoot.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.LoadingView;

public final class ActivityCityManagerBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot. Every other field is a descendant found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCityTv;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout feedbackView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * LoadingView is a project class. bind accepts only a view of that class, or a subclass, under
   * loading_view.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout locateView;

  @NonNull
  public final ImageView locationIv;

  /**
   * Typed as FrameLayout, so the layout must use a FrameLayout or subclass for native_ad, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout settingsView;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView weatherIconIv;

  private ActivityCityManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addCityTv, @NonNull LinearLayout bottomView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout feedbackView,
      @NonNull FrameLayout frameContainer, @NonNull LoadingView loadingView,
      @NonNull RelativeLayout locateView, @NonNull ImageView locationIv,
      @NonNull FrameLayout nativeAd, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout settingsView, @NonNull TextView temperatureTv, @NonNull TextView tv,
      @NonNull ImageView weatherIconIv) {
    this.rootView = rootView;
    this.addCityTv = addCityTv;
    this.bottomView = bottomView;
    this.contentView = contentView;
    this.feedbackView = feedbackView;
    this.frameContainer = frameContainer;
    this.loadingView = loadingView;
    this.locateView = locateView;
    this.locationIv = locationIv;
    this.nativeAd = nativeAd;
    this.recyclerView = recyclerView;
    this.settingsView = settingsView;
    this.temperatureTv = temperatureTv;
    this.tv = tv;
    this.weatherIconIv = weatherIconIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller adds the root to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and can be bound.
    // Attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_city_manager, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityManagerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // Each lookup follows the same pattern: set id, search the root's descendants, and break out
      // of missingId on null. For example, if loading_view were absent, the five lookups before it
      // pass, the sixth breaks, and the remaining eight are skipped.
      id = R.id.add_city_tv;
      TextView addCityTv = ViewBindings.findChildViewById(rootView, id);
      if (addCityTv == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      LinearLayout feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.locate_view;
      RelativeLayout locateView = ViewBindings.findChildViewById(rootView, id);
      if (locateView == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.native_ad;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.settings_view;
      LinearLayout settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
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

      // Reached only after all fourteen lookups succeed. The RelativeLayout cast fails if the
      // layout root is of another type.
      return new ActivityCityManagerBinding((RelativeLayout) rootView, addCityTv, bottomView,
          contentView, feedbackView, frameContainer, loadingView, locateView, locationIv, nativeAd,
          recyclerView, settingsView, temperatureTv, tv, weatherIconIv);
    }
    // Reached only via a break. The numeric id is turned into its resource name so the message
    // identifies the missing view, e.g. one ending in id/native_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
