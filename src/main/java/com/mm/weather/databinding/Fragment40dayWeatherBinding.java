/*
 * Holds typed references to the views of the fragment_40day_weather layout, so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already-inflated root to bind directly. bind
 * looks up each required child by id in a fixed order, stops at the first one that is absent and
 * throws, and otherwise hands every found view to the private constructor. After that, the object
 * only stores these final references and exposes the root through getRoot.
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
import com.mm.weather.views.CustomCalendar;
import com.mm.weather.views.DayWeatherView;
import com.mm.weather.views.ObservableScrollView;
import com.mm.weather.views.ShadowLinearLayout;

public final class Fragment40dayWeatherBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLinearLayout adContainer;

  @NonNull
  public final View adLine;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView bgView2;

  @NonNull
  public final RelativeLayout closeView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CustomCalendar customCalendar;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final DayWeatherView dayWeatherView;

  @NonNull
  public final ShadowLinearLayout fortyDetailView;

  @NonNull
  public final LinearLayout jumpToFortyDetail;

  @NonNull
  public final TextView lunarDateTv;

  @NonNull
  public final TextView lunarDescTv;

  @NonNull
  public final LinearLayout modulesLl;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView weatherDescTv;

  @NonNull
  public final TextView weatherDescribeTv;

  @NonNull
  public final ImageView weatherIconIv;

  @NonNull
  public final ShadowLinearLayout weatherInfoVg;

  /**
   * Private, and bind is the only caller, reaching it only after all 25 lookups returned non-null,
   * which is why every field is non-null. Many parameters share a type (TextView, ImageView,
   * LinearLayout), so swapping two arguments would still compile but would bind the wrong view.
   */
  private Fragment40dayWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLinearLayout adContainer, @NonNull View adLine, @NonNull TextView addressTv,
      @NonNull ImageView back, @NonNull ImageView backIv, @NonNull ImageView bgView,
      @NonNull ImageView bgView2, @NonNull RelativeLayout closeView,
      @NonNull LinearLayout contentView, @NonNull CustomCalendar customCalendar,
      @NonNull TextView dateTv, @NonNull DayWeatherView dayWeatherView,
      @NonNull ShadowLinearLayout fortyDetailView, @NonNull LinearLayout jumpToFortyDetail,
      @NonNull TextView lunarDateTv, @NonNull TextView lunarDescTv,
      @NonNull LinearLayout modulesLl, @NonNull ImageView moreIv, @NonNull ImageView nextIv,
      @NonNull ObservableScrollView scrollView, @NonNull TextView temperatureTv,
      @NonNull TextView weatherDescTv, @NonNull TextView weatherDescribeTv,
      @NonNull ImageView weatherIconIv, @NonNull ShadowLinearLayout weatherInfoVg) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLine = adLine;
    this.addressTv = addressTv;
    this.back = back;
    this.backIv = backIv;
    this.bgView = bgView;
    this.bgView2 = bgView2;
    this.closeView = closeView;
    this.contentView = contentView;
    this.customCalendar = customCalendar;
    this.dateTv = dateTv;
    this.dayWeatherView = dayWeatherView;
    this.fortyDetailView = fortyDetailView;
    this.jumpToFortyDetail = jumpToFortyDetail;
    this.lunarDateTv = lunarDateTv;
    this.lunarDescTv = lunarDescTv;
    this.modulesLl = modulesLl;
    this.moreIv = moreIv;
    this.nextIv = nextIv;
    this.scrollView = scrollView;
    this.temperatureTv = temperatureTv;
    this.weatherDescTv = weatherDescTv;
    this.weatherDescribeTv = weatherDescribeTv;
    this.weatherIconIv = weatherIconIv;
    this.weatherInfoVg = weatherInfoVg;
  }

  /**
   * Returns the RelativeLayout given to bind; when attachToParent was false, this is the view a
   * caller must add to the hierarchy itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so no container is
   * available to turn the root's layout attributes into layout parameters.
   */
  @NonNull
  public static Fragment40dayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment40dayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it.
    // attachToRoot stays false because inflating with true would return the parent instead of the
    // layout root, and bind must receive the root.
    View root = inflater.inflate(R.layout.fragment_40day_weather, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an already-inflated root into a binding. It throws NullPointerException naming the first
   * missing id, or ClassCastException at the final cast if the root is not a RelativeLayout.
   */
  @NonNull
  public static Fragment40dayWeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any break jumps past the return straight to the error path, with id still holding the id
    // that failed, so one throw site serves every lookup.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // The generic result is cast on assignment, so a view of another type under this id throws
      // ClassCastException here.
      ShadowLinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first gap is reported. For example, if
      // ad_container is found but ad_line is not, the break leaves id equal to R.id.ad_line, and
      // that is the name in the message even if later views are missing too.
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

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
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

      id = R.id.close_view;
      RelativeLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.custom_calendar;
      CustomCalendar customCalendar = ViewBindings.findChildViewById(rootView, id);
      if (customCalendar == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.day_weather_view;
      DayWeatherView dayWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (dayWeatherView == null) {
        break missingId;
      }

      id = R.id.forty_detail_view;
      ShadowLinearLayout fortyDetailView = ViewBindings.findChildViewById(rootView, id);
      if (fortyDetailView == null) {
        break missingId;
      }

      id = R.id.jump_to_forty_detail;
      LinearLayout jumpToFortyDetail = ViewBindings.findChildViewById(rootView, id);
      if (jumpToFortyDetail == null) {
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

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.temperature_tv;
      TextView temperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTv == null) {
        break missingId;
      }

      id = R.id.weather_desc_tv;
      TextView weatherDescTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescTv == null) {
        break missingId;
      }

      id = R.id.weather_describe_tv;
      TextView weatherDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescribeTv == null) {
        break missingId;
      }

      id = R.id.weather_icon_iv;
      ImageView weatherIconIv = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconIv == null) {
        break missingId;
      }

      id = R.id.weather_info_vg;
      ShadowLinearLayout weatherInfoVg = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoVg == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The root is cast rather than looked up because
      // it is the container being searched, not one of its descendants.
      return new Fragment40dayWeatherBinding((RelativeLayout) rootView, adContainer, adLine,
          addressTv, back, backIv, bgView, bgView2, closeView, contentView, customCalendar, dateTv,
          dayWeatherView, fortyDetailView, jumpToFortyDetail, lunarDateTv, lunarDescTv, modulesLl,
          moreIv, nextIv, scrollView, temperatureTv, weatherDescTv, weatherDescribeTv,
          weatherIconIv, weatherInfoVg);
    }
    // getResourceName turns the numeric id into its full resource name, a string ending in
    // id/ad_line in the example above, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of these ids therefore fails at bind time, rather than later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
