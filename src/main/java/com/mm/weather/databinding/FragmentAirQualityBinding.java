/*
 * Holds typed references to the views of the fragment_air_quality layout, built the same way: the
 * inflate overloads feed bind, and bind looks up each required child in a fixed order before
 * calling the private constructor. Two things differ from a plain lookup. The air_view subtree is
 * wrapped in its own ViewFutureFiveDayWeatherBinding, so callers reach its children through a
 * nested object. The root is stored twice, as the private rootView_ returned by getRoot and as the
 * public rootView field, both holding the same RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.AirQualityDetailsView;
import com.mm.weather.views.DashboardView;
import com.mm.weather.views.MapContainer;
import com.mm.weather.views.ObservableScrollView;
import com.mm.weather.views.ShadowLinearLayout;
import com.mm.weather.views.ShadowRelativeLayout;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public final class FragmentAirQualityBinding implements ViewBinding {
  /**
   * Private copy of the root returned by getRoot. The trailing underscore keeps it apart from the
   * public rootView field, which bind fills with the same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ShadowLinearLayout adContainer;

  @NonNull
  public final View adLine;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final AirQualityDetailsView airQualityDetailsView;

  @NonNull
  public final TextView airQualityValueTv;

  @NonNull
  public final ShadowRelativeLayout airRankingView;

  /**
   * Typed as a nested binding rather than a view, because bind wraps the found air_view subtree
   * with ViewFutureFiveDayWeatherBinding before storing it.
   */
  @NonNull
  public final ViewFutureFiveDayWeatherBinding airView;

  @NonNull
  public final TextView aqiDescTv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView bgView2;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final DashboardView dashBoardView;

  @NonNull
  public final ImageView locateIv;

  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final FrameLayout mapFl;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout modulesLl;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView rankingTv;

  /**
   * Public alias of the root; bind passes the same cast object here and to rootView_, so both
   * fields refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final LinearLayout stationsLevelLl;

  @NonNull
  public final ShadowLinearLayout stationsLevelView;

  @NonNull
  public final LinearLayout stationsLl;

  /**
   * Only bind calls this, after every lookup succeeded. Argument order matters: several parameters
   * share a type, and two RelativeLayout parameters (rootView_ and rootView) sit far apart, so a
   * swapped argument would compile but bind the wrong view.
   */
  private FragmentAirQualityBinding(@NonNull RelativeLayout rootView_,
      @NonNull ShadowLinearLayout adContainer, @NonNull View adLine, @NonNull TextView addressTv,
      @NonNull AirQualityDetailsView airQualityDetailsView, @NonNull TextView airQualityValueTv,
      @NonNull ShadowRelativeLayout airRankingView, @NonNull ViewFutureFiveDayWeatherBinding airView,
      @NonNull TextView aqiDescTv, @NonNull ImageView back, @NonNull ImageView bgView,
      @NonNull ImageView bgView2, @NonNull LinearLayout contentView,
      @NonNull DashboardView dashBoardView, @NonNull ImageView locateIv,
      @NonNull MapContainer mapContainer, @NonNull FrameLayout mapFl, @NonNull MapView mapView,
      @NonNull LinearLayout modulesLl, @NonNull ImageView moreIv, @NonNull TextView rankingTv,
      @NonNull RelativeLayout rootView, @NonNull ObservableScrollView scrollView,
      @NonNull LinearLayout stationsLevelLl, @NonNull ShadowLinearLayout stationsLevelView,
      @NonNull LinearLayout stationsLl) {
    this.rootView_ = rootView_;
    this.adContainer = adContainer;
    this.adLine = adLine;
    this.addressTv = addressTv;
    this.airQualityDetailsView = airQualityDetailsView;
    this.airQualityValueTv = airQualityValueTv;
    this.airRankingView = airRankingView;
    this.airView = airView;
    this.aqiDescTv = aqiDescTv;
    this.back = back;
    this.bgView = bgView;
    this.bgView2 = bgView2;
    this.contentView = contentView;
    this.dashBoardView = dashBoardView;
    this.locateIv = locateIv;
    this.mapContainer = mapContainer;
    this.mapFl = mapFl;
    this.mapView = mapView;
    this.modulesLl = modulesLl;
    this.moreIv = moreIv;
    this.rankingTv = rankingTv;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.stationsLevelLl = stationsLevelLl;
    this.stationsLevelView = stationsLevelView;
    this.stationsLl = stationsLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attachment is done explicitly below, so that
    // bind gets the inflated root rather than the parent that inflating with attachToRoot true
    // would return.
    View root = inflater.inflate(R.layout.fragment_air_quality, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Converts an inflated root into a binding. It throws NullPointerException for the first missing
   * id in lookup order, or ClassCastException if the root or a found view has an unexpected type.
   */
  @NonNull
  public static FragmentAirQualityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break leaves id set to the lookup that failed and skips to the shared throw after the
    // block.
    missingId: {
      id = R.id.ad_container;
      // Each generic result is cast to the declared type on assignment, so a view of the wrong
      // class under this id fails here with ClassCastException rather than later.
      ShadowLinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_line;
      View adLine = ViewBindings.findChildViewById(rootView, id);
      if (adLine == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.air_quality_details_view;
      AirQualityDetailsView airQualityDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (airQualityDetailsView == null) {
        break missingId;
      }

      id = R.id.air_quality_value_tv;
      TextView airQualityValueTv = ViewBindings.findChildViewById(rootView, id);
      if (airQualityValueTv == null) {
        break missingId;
      }

      id = R.id.air_ranking_view;
      ShadowRelativeLayout airRankingView = ViewBindings.findChildViewById(rootView, id);
      if (airRankingView == null) {
        break missingId;
      }

      id = R.id.air_view;
      // The include's root is first found as a plain View and null-checked, so a missing air_view
      // is reported under its own id before any nested binding is attempted.
      View airView = ViewBindings.findChildViewById(rootView, id);
      if (airView == null) {
        break missingId;
      }
      // This method does not check the include's children itself; they are left to the nested bind
      // call, whose result, not the raw view, is what goes to the airView field.
      ViewFutureFiveDayWeatherBinding binding_airView = ViewFutureFiveDayWeatherBinding.bind(airView);

      id = R.id.aqi_desc_tv;
      TextView aqiDescTv = ViewBindings.findChildViewById(rootView, id);
      if (aqiDescTv == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_view;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bg_view2;
      ImageView bgView2 = ViewBindings.findChildViewById(rootView, id);
      if (bgView2 == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dash_board_view;
      DashboardView dashBoardView = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardView == null) {
        break missingId;
      }

      id = R.id.locate_iv;
      ImageView locateIv = ViewBindings.findChildViewById(rootView, id);
      if (locateIv == null) {
        break missingId;
      }

      id = R.id.map_container;
      MapContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_fl;
      FrameLayout mapFl = ViewBindings.findChildViewById(rootView, id);
      if (mapFl == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.modules_ll;
      LinearLayout modulesLl = ViewBindings.findChildViewById(rootView, id);
      if (modulesLl == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.ranking_tv;
      TextView rankingTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingTv == null) {
        break missingId;
      }

      // The root is cast here, between lookups, instead of searched for, since it is the container
      // the search runs inside. If it is not a RelativeLayout, ClassCastException is thrown here,
      // before the remaining lookups, so a missing scroll_view would then go unreported.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stations_level_ll;
      LinearLayout stationsLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (stationsLevelLl == null) {
        break missingId;
      }

      id = R.id.stations_level_view;
      ShadowLinearLayout stationsLevelView = ViewBindings.findChildViewById(rootView, id);
      if (stationsLevelView == null) {
        break missingId;
      }

      id = R.id.stations_ll;
      LinearLayout stationsLl = ViewBindings.findChildViewById(rootView, id);
      if (stationsLl == null) {
        break missingId;
      }

      // The root goes in twice. The inline cast fills the first parameter, which becomes the
      // private rootView_, and the local rootView_ fills the later rootView parameter, which
      // becomes the public field.
      return new FragmentAirQualityBinding((RelativeLayout) rootView, adContainer, adLine, addressTv,
          airQualityDetailsView, airQualityValueTv, airRankingView, binding_airView, aqiDescTv,
          back, bgView, bgView2, contentView, dashBoardView, locateIv, mapContainer, mapFl, mapView,
          modulesLl, moreIv, rankingTv, rootView_, scrollView, stationsLevelLl, stationsLevelView,
          stationsLl);
    }
    // For example, if every view up to ranking_tv exists but stations_level_ll does not, id holds
    // R.id.stations_level_ll here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required id fails here, at bind time, instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
