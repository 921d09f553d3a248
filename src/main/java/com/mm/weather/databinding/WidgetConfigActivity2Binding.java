/*
 * Gives typed access to every child view of the widget_config_activity2 layout, so callers avoid
 * repeated lookups by ID. Control runs from either inflate overload into bind. bind finds each
 * required child under the root and hands them, with the root cast to LinearLayout, to the private
 * constructor. The resulting object holds only final references and no mutable state. If any
 * expected ID is absent, bind throws NullPointerException naming that resource, so a layout edit
 * that drops or renames a view fails at bind time rather than at first use of the field.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class WidgetConfigActivity2Binding implements ViewBinding {
  /**
   * Layout root exposed through getRoot. It is the same View given to bind, cast to LinearLayout,
   * so the layout's top element must be a LinearLayout or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgBlack;

  @NonNull
  public final ImageView bgBlue;

  @NonNull
  public final ImageView bgGreen;

  @NonNull
  public final ImageView bgRed;

  @NonNull
  public final LinearLayout blackSelect;

  @NonNull
  public final LinearLayout blueSelect;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout btnRefresh;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView dayDay3;

  @NonNull
  public final TextView dayDay4;

  @NonNull
  public final TextView dayDay5;

  @NonNull
  public final TextView dayDay6;

  @NonNull
  public final TextView dayTomorrow;

  @NonNull
  public final LinearLayout fontBlackSelect;

  @NonNull
  public final LinearLayout fontWhiteSelect;

  @NonNull
  public final ImageView fontsBlack;

  @NonNull
  public final ImageView fontsWhite;

  @NonNull
  public final LinearLayout greenSelect;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgDay3;

  @NonNull
  public final ImageView imgDay4;

  @NonNull
  public final ImageView imgDay5;

  @NonNull
  public final ImageView imgDay6;

  @NonNull
  public final ImageView imgTomorrow;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView loadingView;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final LinearLayout redSelect;

  @NonNull
  public final ImageView refreshImg;

  /**
   * Held as SeekBar, so the view under R.id.seekBar must be a SeekBar or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tmpDay3;

  @NonNull
  public final TextView tmpDay4;

  @NonNull
  public final TextView tmpDay5;

  @NonNull
  public final TextView tmpDay6;

  @NonNull
  public final TextView tmpTomorrow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureZoom;

  /**
   * Typed as TextClock, not plain TextView, so the view under R.id.tv_time must be a TextClock for
   * bind to succeed.
   */
  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final LinearLayout voiceContainer;

  @NonNull
  public final ImageView voiceImg;

  /**
   * Reached only from bind. Many parameters share a type (dozens of TextView, ImageView and
   * LinearLayout), so the argument order at the call in bind must match this list exactly.
   * Swapping two same-typed arguments still compiles but silently wires a view to the wrong field.
   */
  private WidgetConfigActivity2Binding(@NonNull LinearLayout rootView, @NonNull ImageView bgBlack,
      @NonNull ImageView bgBlue, @NonNull ImageView bgGreen, @NonNull ImageView bgRed,
      @NonNull LinearLayout blackSelect, @NonNull LinearLayout blueSelect,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull LinearLayout btnRefresh,
      @NonNull FrameLayout container, @NonNull TextView dayDay3, @NonNull TextView dayDay4,
      @NonNull TextView dayDay5, @NonNull TextView dayDay6, @NonNull TextView dayTomorrow,
      @NonNull LinearLayout fontBlackSelect, @NonNull LinearLayout fontWhiteSelect,
      @NonNull ImageView fontsBlack, @NonNull ImageView fontsWhite,
      @NonNull LinearLayout greenSelect, @NonNull ImageView imgBg, @NonNull ImageView imgDay3,
      @NonNull ImageView imgDay4, @NonNull ImageView imgDay5, @NonNull ImageView imgDay6,
      @NonNull ImageView imgTomorrow, @NonNull ImageView imgView,
      @NonNull LinearLayout llContainer, @NonNull TextView loadingView,
      @NonNull ImageView locationImg, @NonNull TextView progressTxt,
      @NonNull LinearLayout redSelect, @NonNull ImageView refreshImg, @NonNull SeekBar seekBar,
      @NonNull TextView tmpDay3, @NonNull TextView tmpDay4, @NonNull TextView tmpDay5,
      @NonNull TextView tmpDay6, @NonNull TextView tmpTomorrow, @NonNull TextView tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureZoom, @NonNull TextClock tvTime, @NonNull TextView tvWeather,
      @NonNull LinearLayout voiceContainer, @NonNull ImageView voiceImg) {
    // Assignments do no null checks of their own. Non-null values rely entirely on bind having
    // rejected any missing view first.
    this.rootView = rootView;
    this.bgBlack = bgBlack;
    this.bgBlue = bgBlue;
    this.bgGreen = bgGreen;
    this.bgRed = bgRed;
    this.blackSelect = blackSelect;
    this.blueSelect = blueSelect;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnRefresh = btnRefresh;
    this.container = container;
    this.dayDay3 = dayDay3;
    this.dayDay4 = dayDay4;
    this.dayDay5 = dayDay5;
    this.dayDay6 = dayDay6;
    this.dayTomorrow = dayTomorrow;
    this.fontBlackSelect = fontBlackSelect;
    this.fontWhiteSelect = fontWhiteSelect;
    this.fontsBlack = fontsBlack;
    this.fontsWhite = fontsWhite;
    this.greenSelect = greenSelect;
    this.imgBg = imgBg;
    this.imgDay3 = imgDay3;
    this.imgDay4 = imgDay4;
    this.imgDay5 = imgDay5;
    this.imgDay6 = imgDay6;
    this.imgTomorrow = imgTomorrow;
    this.imgView = imgView;
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.locationImg = locationImg;
    this.progressTxt = progressTxt;
    this.redSelect = redSelect;
    this.refreshImg = refreshImg;
    this.seekBar = seekBar;
    this.tmpDay3 = tmpDay3;
    this.tmpDay4 = tmpDay4;
    this.tmpDay5 = tmpDay5;
    this.tmpDay6 = tmpDay6;
    this.tmpTomorrow = tmpTomorrow;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureZoom = tvTemperatureZoom;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.voiceContainer = voiceContainer;
    this.voiceImg = voiceImg;
  }

  /**
   * Returns the inflated or bound root, the view to hand to whatever hosts this layout. It is
   * never the parent passed to inflate, even when the root was attached to one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot
   * resolve the root element's layout_ attributes against a container, so they are ignored.
   */
  @NonNull
  public static WidgetConfigActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies the layout params for the root even if attachToParent is
   * false. attachToParent set to true with a null parent reaches parent.addView and throws
   * NullPointerException.
   */
  @NonNull
  public static WidgetConfigActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then attaches manually below. When LayoutInflater
    // attaches itself, it returns the parent rather than the layout root, and bind needs the
    // layout root to search and cast.
    View root = inflater.inflate(R.layout.widget_config_activity2, parent, false);
    // Manual attach keeps the returned root as the layout's own top view while still adding it to
    // the parent on request. The root is added at the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an inflated layout lacking a required view fails here
    // with the same error as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, for example by a host that inflated the layout itself.
   * rootView must be the LinearLayout root of this layout, not an arbitrary ancestor, because it
   * is cast and stored as the root.
   */
  @NonNull
  public static WidgetConfigActivity2Binding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one ends the lookup with an error.
    int id;
    // Labelled block used as a single exit for failures. Each failed lookup breaks out past the
    // return to the error code after the block, and id still holds the ID that was just tried.
    // Example: if bg_black is found but bg_blue is absent, id is R.id.bg_blue at the break, and
    // that name appears in the exception.
    missingId: {
      // id is reassigned before each lookup so it always names the most recent attempt. That lets
      // the error code report the missing view without tracking which step failed.
      id = R.id.bg_black;
      // findChildViewById searches rootView's descendants. Its generic result is cast to the local
      // variable's type on assignment, so a view with the right ID but the wrong class throws
      // ClassCastException here instead of breaking to the missing-ID error.
      ImageView bgBlack = ViewBindings.findChildViewById(rootView, id);
      // Only absence counts as a missing view. The first null in this sequence ends the search, so
      // when several IDs are missing, only the earliest in this order is reported.
      if (bgBlack == null) {
        break missingId;
      }

      id = R.id.bg_blue;
      ImageView bgBlue = ViewBindings.findChildViewById(rootView, id);
      if (bgBlue == null) {
        break missingId;
      }

      id = R.id.bg_green;
      ImageView bgGreen = ViewBindings.findChildViewById(rootView, id);
      if (bgGreen == null) {
        break missingId;
      }

      id = R.id.bg_red;
      ImageView bgRed = ViewBindings.findChildViewById(rootView, id);
      if (bgRed == null) {
        break missingId;
      }

      id = R.id.black_select;
      LinearLayout blackSelect = ViewBindings.findChildViewById(rootView, id);
      if (blackSelect == null) {
        break missingId;
      }

      id = R.id.blue_select;
      LinearLayout blueSelect = ViewBindings.findChildViewById(rootView, id);
      if (blueSelect == null) {
        break missingId;
      }

      // Cancel and OK are looked up as TextView, so any TextView subclass in the layout satisfies
      // them. A non-TextView element under these IDs fails the cast.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      LinearLayout btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // The lookup sequence follows the order of the field names. That order decides which ID is
      // reported when more than one view is absent.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.day_day3;
      TextView dayDay3 = ViewBindings.findChildViewById(rootView, id);
      if (dayDay3 == null) {
        break missingId;
      }

      id = R.id.day_day4;
      TextView dayDay4 = ViewBindings.findChildViewById(rootView, id);
      if (dayDay4 == null) {
        break missingId;
      }

      id = R.id.day_day5;
      TextView dayDay5 = ViewBindings.findChildViewById(rootView, id);
      if (dayDay5 == null) {
        break missingId;
      }

      id = R.id.day_day6;
      TextView dayDay6 = ViewBindings.findChildViewById(rootView, id);
      if (dayDay6 == null) {
        break missingId;
      }

      id = R.id.day_tomorrow;
      TextView dayTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (dayTomorrow == null) {
        break missingId;
      }

      id = R.id.font_black_select;
      LinearLayout fontBlackSelect = ViewBindings.findChildViewById(rootView, id);
      if (fontBlackSelect == null) {
        break missingId;
      }

      id = R.id.font_white_select;
      LinearLayout fontWhiteSelect = ViewBindings.findChildViewById(rootView, id);
      if (fontWhiteSelect == null) {
        break missingId;
      }

      id = R.id.fonts_black;
      ImageView fontsBlack = ViewBindings.findChildViewById(rootView, id);
      if (fontsBlack == null) {
        break missingId;
      }

      id = R.id.fonts_white;
      ImageView fontsWhite = ViewBindings.findChildViewById(rootView, id);
      if (fontsWhite == null) {
        break missingId;
      }

      id = R.id.green_select;
      LinearLayout greenSelect = ViewBindings.findChildViewById(rootView, id);
      if (greenSelect == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_day3;
      ImageView imgDay3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay3 == null) {
        break missingId;
      }

      id = R.id.img_day4;
      ImageView imgDay4 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay4 == null) {
        break missingId;
      }

      id = R.id.img_day5;
      ImageView imgDay5 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay5 == null) {
        break missingId;
      }

      id = R.id.img_day6;
      ImageView imgDay6 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay6 == null) {
        break missingId;
      }

      id = R.id.img_tomorrow;
      ImageView imgTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTomorrow == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // Several containers are LinearLayout while container is a FrameLayout. Changing a
      // container's element type in the layout needs the matching field, parameter and local type
      // changed together.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      TextView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.red_select;
      LinearLayout redSelect = ViewBindings.findChildViewById(rootView, id);
      if (redSelect == null) {
        break missingId;
      }

      id = R.id.refresh_img;
      ImageView refreshImg = ViewBindings.findChildViewById(rootView, id);
      if (refreshImg == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tmp_day3;
      TextView tmpDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tmpDay3 == null) {
        break missingId;
      }

      id = R.id.tmp_day4;
      TextView tmpDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tmpDay4 == null) {
        break missingId;
      }

      id = R.id.tmp_day5;
      TextView tmpDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tmpDay5 == null) {
        break missingId;
      }

      id = R.id.tmp_day6;
      TextView tmpDay6 = ViewBindings.findChildViewById(rootView, id);
      if (tmpDay6 == null) {
        break missingId;
      }

      id = R.id.tmp_tomorrow;
      TextView tmpTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tmpTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_zoom;
      TextView tvTemperatureZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureZoom == null) {
        break missingId;
      }

      // Unlike the TextView lookups around it, this one fails if tv_time is an ordinary TextView,
      // because a TextClock is required.
      id = R.id.tv_time;
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.voice_container;
      LinearLayout voiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceContainer == null) {
        break missingId;
      }

      id = R.id.voice_img;
      ImageView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      // Reached only if all forty-seven lookups succeeded. The root cast is the last check and
      // throws ClassCastException if the root is not a LinearLayout.
      return new WidgetConfigActivity2Binding((LinearLayout) rootView, bgBlack, bgBlue, bgGreen,
          bgRed, blackSelect, blueSelect, btnCancel, btnOk, btnRefresh, container, dayDay3,
          dayDay4, dayDay5, dayDay6, dayTomorrow, fontBlackSelect, fontWhiteSelect, fontsBlack,
          fontsWhite, greenSelect, imgBg, imgDay3, imgDay4, imgDay5, imgDay6, imgTomorrow, imgView,
          llContainer, loadingView, locationImg, progressTxt, redSelect, refreshImg, seekBar,
          tmpDay3, tmpDay4, tmpDay5, tmpDay6, tmpTomorrow, tvDate, tvLocation, tvTemperature,
          tvTemperatureZoom, tvTime, tvWeather, voiceContainer, voiceImg);
    }
    // Resolves the failed ID to its full resource name in package:type/entry form for a readable
    // message. getResourceName throws Resources.NotFoundException if the ID cannot be resolved
    // from rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never receive a partly
    // bound object. The message carries the resource name found just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
