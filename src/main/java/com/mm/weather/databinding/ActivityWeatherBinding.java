/*
 * Gives typed, non-null access to the views of the activity_weather layout, either by inflating
 * that layout and handing its root to bind, or by calling bind on a view tree that already exists.
 * bind looks up each required child id in a fixed order. At the first id it cannot find, it stops
 * and throws a NullPointerException naming that id; otherwise it passes every found view to the
 * private constructor. The root must be a RelativeLayout, because bind casts it without checking.
 * Once built, the binding only holds references and never looks views up again.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.ADFrameLayout;
import com.mm.weather.views.BezierBannerDot;
import com.mm.weather.views.LoadingView;
import com.mm.weather.views.NoSlidingViewPager;

import org.libpag.PAGView;

/**
 * Instances come only from bind, called directly or through either inflate overload, because the
 * constructor is private. Every public field is final and is set once from those lookups.
 */
public final class ActivityWeatherBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same RelativeLayout as the public rootView field, because bind
   * passes the cast root for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout adBg;

  @NonNull
  public final ImageView adImg;

  @NonNull
  public final ImageView adLocationIv;

  @NonNull
  public final TextView adLocationTv;

  @NonNull
  public final RelativeLayout adRefreshView;

  @NonNull
  public final TextView adTemperatureTv;

  @NonNull
  public final RelativeLayout adTitleBar;

  @NonNull
  public final ImageView adWeatherIv;

  @NonNull
  public final ImageView addCityIv;

  @NonNull
  public final RelativeLayout addCityView;

  @NonNull
  public final TextView backToWeather;

  @NonNull
  public final BezierBannerDot bd;

  @NonNull
  public final LinearLayout bxmAdView;

  @NonNull
  public final ADFrameLayout channelAdContainer;

  @NonNull
  public final RelativeLayout channelAdRl;

  @NonNull
  public final TextView chooseCityBtn;

  @NonNull
  public final LinearLayout chooseCityView;

  @NonNull
  public final ImageView editLocationTv;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final ProgressBar refreshIv;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final LinearLayout refreshView;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it refers to the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout titleBarView;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * Declared as plain View, so callers that need a specific widget type must cast it themselves.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView weatherAnimBg;

  @NonNull
  public final ImageView weatherBg;

  @NonNull
  public final NoSlidingViewPager weatherViewpager;

  /**
   * Only stores the references it is given; every check for an absent view happens in bind before
   * this is reached.
   */
  private ActivityWeatherBinding(@NonNull RelativeLayout rootView_, @NonNull LinearLayout adBg,
      @NonNull ImageView adImg, @NonNull ImageView adLocationIv, @NonNull TextView adLocationTv,
      @NonNull RelativeLayout adRefreshView, @NonNull TextView adTemperatureTv,
      @NonNull RelativeLayout adTitleBar, @NonNull ImageView adWeatherIv,
      @NonNull ImageView addCityIv, @NonNull RelativeLayout addCityView,
      @NonNull TextView backToWeather, @NonNull BezierBannerDot bd, @NonNull LinearLayout bxmAdView,
      @NonNull ADFrameLayout channelAdContainer, @NonNull RelativeLayout channelAdRl,
      @NonNull TextView chooseCityBtn, @NonNull LinearLayout chooseCityView,
      @NonNull ImageView editLocationTv, @NonNull LoadingView loadingView,
      @NonNull TextView locationTv, @NonNull PAGView pagView, @NonNull ProgressBar refreshIv,
      @NonNull TextView refreshTv, @NonNull LinearLayout refreshView,
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout titleBarView,
      @NonNull RelativeLayout titleView, @NonNull View view, @NonNull ImageView weatherAnimBg,
      @NonNull ImageView weatherBg, @NonNull NoSlidingViewPager weatherViewpager) {
    this.rootView_ = rootView_;
    this.adBg = adBg;
    this.adImg = adImg;
    this.adLocationIv = adLocationIv;
    this.adLocationTv = adLocationTv;
    this.adRefreshView = adRefreshView;
    this.adTemperatureTv = adTemperatureTv;
    this.adTitleBar = adTitleBar;
    this.adWeatherIv = adWeatherIv;
    this.addCityIv = addCityIv;
    this.addCityView = addCityView;
    this.backToWeather = backToWeather;
    this.bd = bd;
    this.bxmAdView = bxmAdView;
    this.channelAdContainer = channelAdContainer;
    this.channelAdRl = channelAdRl;
    this.chooseCityBtn = chooseCityBtn;
    this.chooseCityView = chooseCityView;
    this.editLocationTv = editLocationTv;
    this.loadingView = loadingView;
    this.locationTv = locationTv;
    this.pagView = pagView;
    this.refreshIv = refreshIv;
    this.refreshTv = refreshTv;
    this.refreshView = refreshView;
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.titleView = titleView;
    this.view = view;
    this.weatherAnimBg = weatherAnimBg;
    this.weatherBg = weatherBg;
    this.weatherViewpager = weatherViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was inflated or bound, as the ViewBinding contract requires, so
    // callers can place the whole layout at once.
    return rootView_;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML have no container to
    // be resolved against and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the parent only supplies layout parameters for the
    // root and inflate returns the layout's own root rather than the parent; attaching is done by
    // hand below so that bind receives that root.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException, so
    // callers asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if bind throws for a missing view, the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so when a view is absent the variable still holds
   * that view's id for the error message. Lookups run in the listed order, so only the first
   * missing id is reported, even if several are absent.
   */
  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: any break skips the successful return and goes straight to the error path
    // after the block.
    missingId: {
      id = R.id.ad_bg;
      LinearLayout adBg = ViewBindings.findChildViewById(rootView, id);
      if (adBg == null) {
        break missingId;
      }

      id = R.id.ad_img;
      ImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.ad_location_iv;
      ImageView adLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (adLocationIv == null) {
        break missingId;
      }

      id = R.id.ad_location_tv;
      TextView adLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (adLocationTv == null) {
        break missingId;
      }

      id = R.id.ad_refresh_view;
      RelativeLayout adRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (adRefreshView == null) {
        break missingId;
      }

      id = R.id.ad_temperature_tv;
      TextView adTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (adTemperatureTv == null) {
        break missingId;
      }

      id = R.id.ad_title_bar;
      RelativeLayout adTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (adTitleBar == null) {
        break missingId;
      }

      id = R.id.ad_weather_iv;
      ImageView adWeatherIv = ViewBindings.findChildViewById(rootView, id);
      if (adWeatherIv == null) {
        break missingId;
      }

      id = R.id.add_city_iv;
      ImageView addCityIv = ViewBindings.findChildViewById(rootView, id);
      if (addCityIv == null) {
        break missingId;
      }

      id = R.id.add_city_view;
      RelativeLayout addCityView = ViewBindings.findChildViewById(rootView, id);
      if (addCityView == null) {
        break missingId;
      }

      id = R.id.back_to_weather;
      TextView backToWeather = ViewBindings.findChildViewById(rootView, id);
      if (backToWeather == null) {
        break missingId;
      }

      id = R.id.bd;
      BezierBannerDot bd = ViewBindings.findChildViewById(rootView, id);
      if (bd == null) {
        break missingId;
      }

      id = R.id.bxm_ad_view;
      LinearLayout bxmAdView = ViewBindings.findChildViewById(rootView, id);
      if (bxmAdView == null) {
        break missingId;
      }

      id = R.id.channel_ad_container;
      ADFrameLayout channelAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelAdContainer == null) {
        break missingId;
      }

      id = R.id.channel_ad_rl;
      RelativeLayout channelAdRl = ViewBindings.findChildViewById(rootView, id);
      if (channelAdRl == null) {
        break missingId;
      }

      id = R.id.choose_city_btn;
      TextView chooseCityBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseCityBtn == null) {
        break missingId;
      }

      id = R.id.choose_city_view;
      LinearLayout chooseCityView = ViewBindings.findChildViewById(rootView, id);
      if (chooseCityView == null) {
        break missingId;
      }

      id = R.id.edit_location_tv;
      ImageView editLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (editLocationTv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ProgressBar refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.refresh_tv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      LinearLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // The root is cast here rather than found by id, so a root that is not a RelativeLayout
      // throws ClassCastException at this point instead of the missing-view NullPointerException;
      // this step leaves id unchanged.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.title_bar_view;
      RelativeLayout titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Requested as plain View, so any widget type carrying this id is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.weather_anim_bg;
      ImageView weatherAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (weatherAnimBg == null) {
        break missingId;
      }

      id = R.id.weather_bg;
      ImageView weatherBg = ViewBindings.findChildViewById(rootView, id);
      if (weatherBg == null) {
        break missingId;
      }

      id = R.id.weather_viewpager;
      NoSlidingViewPager weatherViewpager = ViewBindings.findChildViewById(rootView, id);
      if (weatherViewpager == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; both casts yield the same object,
      // which ends up in both rootView_ and rootView.
      return new ActivityWeatherBinding((RelativeLayout) rootView, adBg, adImg, adLocationIv,
          adLocationTv, adRefreshView, adTemperatureTv, adTitleBar, adWeatherIv, addCityIv,
          addCityView, backToWeather, bd, bxmAdView, channelAdContainer, channelAdRl, chooseCityBtn,
          chooseCityView, editLocationTv, loadingView, locationTv, pagView, refreshIv, refreshTv,
          refreshView, rootView_, titleBarView, titleView, view, weatherAnimBg, weatherBg,
          weatherViewpager);
    }
    // getResourceName gives a full name of the form package:id/entry; for example, when the ad_img
    // lookup fails, the name ends in id/ad_img, so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to honour the @NonNull fields: a binding is never returned
    // with any field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
