/*
 * Wraps the view tree of the widget_config_activity layout in one object whose final fields point
 * at its required child views, so callers reach them without repeated id lookups. Either inflate
 * method builds the tree from that layout and passes its root to bind. bind looks up every child
 * by id in a fixed order and calls the private constructor only when all of them are found. The
 * constructor stores them together with the root. A missing id ends the lookup early with a
 * NullPointerException that names it.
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

/**
 * Every field is final and set once, so a binding stays tied to the single view tree it was made
 * from.
 */
public final class WidgetConfigActivityBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, narrowed to LinearLayout; getRoot is the only way out.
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
  public final ImageView imgView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final LinearLayout redSelect;

  @NonNull
  public final ImageView refreshImg;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextClock tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureZoom;

  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final LinearLayout voiceContainer;

  @NonNull
  public final ImageView voiceImg;

  /**
   * This constructor is private and is reached only from bind after every lookup has succeeded, so
   * each field really is non-null. Its parameter order must match the argument list in bind. Many
   * parameters share a type, so swapping two of them, such as bgBlack and bgBlue, would still
   * compile but would wire the wrong view.
   */
  private WidgetConfigActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgBlack,
      @NonNull ImageView bgBlue, @NonNull ImageView bgGreen, @NonNull ImageView bgRed,
      @NonNull LinearLayout blackSelect, @NonNull LinearLayout blueSelect,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull LinearLayout btnRefresh,
      @NonNull FrameLayout container, @NonNull LinearLayout fontBlackSelect,
      @NonNull LinearLayout fontWhiteSelect, @NonNull ImageView fontsBlack,
      @NonNull ImageView fontsWhite, @NonNull LinearLayout greenSelect, @NonNull ImageView imgBg,
      @NonNull ImageView imgView, @NonNull LinearLayout llContainer, @NonNull ImageView locationImg,
      @NonNull TextView progressTxt, @NonNull LinearLayout redSelect, @NonNull ImageView refreshImg,
      @NonNull SeekBar seekBar, @NonNull TextClock tvDate, @NonNull TextView tvLocation,
      @NonNull TextView tvTemperature, @NonNull TextView tvTemperatureZoom,
      @NonNull TextClock tvTime, @NonNull TextView tvWeather,
      @NonNull LinearLayout voiceContainer, @NonNull ImageView voiceImg) {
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
    this.fontBlackSelect = fontBlackSelect;
    this.fontWhiteSelect = fontWhiteSelect;
    this.fontsBlack = fontsBlack;
    this.fontsWhite = fontsWhite;
    this.greenSelect = greenSelect;
    this.imgBg = imgBg;
    this.imgView = imgView;
    this.llContainer = llContainer;
    this.locationImg = locationImg;
    this.progressTxt = progressTxt;
    this.redSelect = redSelect;
    this.refreshImg = refreshImg;
    this.seekBar = seekBar;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureZoom = tvTemperatureZoom;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.voiceContainer = voiceContainer;
    this.voiceImg = voiceImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from a container and is returned detached;
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false. A given parent only supplies the
    // root's LayoutParams. With attach set to true, LayoutInflater would return the parent instead
    // of the layout root, and bind needs that root.
    View root = inflater.inflate(R.layout.widget_config_activity, parent, false);
    // Passing true with a null parent makes parent.addView throw a NullPointerException, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on any missing view, so this method never returns a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static WidgetConfigActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed lookup breaks out past the return and falls through to the throw. A full set of
    // lookups returns from inside the block, so the throw runs only on failure.
    missingId: {
      // The lookups run in this fixed order, so when several ids are missing only the first is
      // reported. For example, if bg_black is found but bg_blue and bg_red are both absent, id
      // holds R.id.bg_blue and only bg_blue appears in the message.
      id = R.id.bg_black;
      // findChildViewById searches the descendants of rootView for the id. The declared type on
      // the left casts the result, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ImageView bgBlack = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      id = R.id.tv_date;
      // TextClock is a TextView subclass, so a plain TextView placed under tv_date or tv_time
      // would fail this cast.
      TextClock tvDate = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the root of the passed view tree to be a LinearLayout. If it is another
      // class, this line throws ClassCastException even when every child was found.
      return new WidgetConfigActivityBinding((LinearLayout) rootView, bgBlack, bgBlue, bgGreen,
          bgRed, blackSelect, blueSelect, btnCancel, btnOk, btnRefresh, container,
          fontBlackSelect, fontWhiteSelect, fontsBlack, fontsWhite, greenSelect, imgBg, imgView,
          llContainer, locationImg, progressTxt, redSelect, refreshImg, seekBar, tvDate,
          tvLocation, tvTemperature, tvTemperatureZoom, tvTime, tvWeather, voiceContainer, voiceImg);
    }
    // getResourceName turns the int id into its package:id/name form. A missing bg_blue therefore
    // produces a message ending in id/bg_blue rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
