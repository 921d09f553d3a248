/*
 * Wraps one inflated notification_weather_xiaomi view tree. inflate builds it from the layout
 * resource, and bind resolves thirteen child views by id: seven TextViews, three ImageViews, two
 * LinearLayouts and one FrameLayout. These are kept with the LinearLayout root in final fields.
 * Because the constructor is private and only bind calls it, every binding holds non-null views
 * from a single tree. The first id that cannot be found ends bind with a NullPointerException
 * carrying its resource name.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

/**
 * Only bind creates instances, and getRoot returns the same LinearLayout that bind received.
 */
public final class NotificationWeatherXiaomiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView air;

  @NonNull
  public final ImageView appImg;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView currentTemp;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout voiceContainer;

  @NonNull
  public final FrameLayout voiceWeatherView;

  @NonNull
  public final TextView weatherTip;

  @NonNull
  public final ImageView weatherType;

  @NonNull
  public final TextView weatherTypeText;

  @NonNull
  public final ImageView weatherVoiceIv;

  /**
   * Stores views that were already checked; bind guarantees none is null before calling this.
   */
  private NotificationWeatherXiaomiBinding(@NonNull LinearLayout rootView, @NonNull TextView air,
      @NonNull ImageView appImg, @NonNull TextView arrow, @NonNull TextView city,
      @NonNull TextView currentTemp, @NonNull TextView temperatureTv,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout voiceContainer,
      @NonNull FrameLayout voiceWeatherView, @NonNull TextView weatherTip,
      @NonNull ImageView weatherType, @NonNull TextView weatherTypeText,
      @NonNull ImageView weatherVoiceIv) {
    this.rootView = rootView;
    this.air = air;
    this.appImg = appImg;
    this.arrow = arrow;
    this.city = city;
    this.currentTemp = currentTemp;
    this.temperatureTv = temperatureTv;
    this.topLayout = topLayout;
    this.voiceContainer = voiceContainer;
    this.voiceWeatherView = voiceWeatherView;
    this.weatherTip = weatherTip;
    this.weatherType = weatherType;
    this.weatherTypeText = weatherTypeText;
    this.weatherVoiceIv = weatherVoiceIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWeatherXiaomiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWeatherXiaomiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, and addView below does it once, so attachToParent true must come
    // with a non-null parent.
    View root = inflater.inflate(R.layout.notification_weather_xiaomi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWeatherXiaomiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each lookup and read only after a break, so the exception always
    // reports the lookup that failed; views after it are never searched.
    missingId: {
      id = R.id.air;
      TextView air = ViewBindings.findChildViewById(rootView, id);
      if (air == null) {
        break missingId;
      }

      id = R.id.app_img;
      ImageView appImg = ViewBindings.findChildViewById(rootView, id);
      if (appImg == null) {
        break missingId;
      }

      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.current_temp;
      TextView currentTemp = ViewBindings.findChildViewById(rootView, id);
      if (currentTemp == null) {
        break missingId;
      }

      id = R.id.temperature_tv;
      TextView temperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTv == null) {
        break missingId;
      }

      // Lookups run in field order, so with both top_layout and weather_tip absent, the message
      // names only top_layout.
      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.voice_container;
      LinearLayout voiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceContainer == null) {
        break missingId;
      }

      id = R.id.voice_weather_view;
      FrameLayout voiceWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWeatherView == null) {
        break missingId;
      }

      id = R.id.weather_tip;
      TextView weatherTip = ViewBindings.findChildViewById(rootView, id);
      if (weatherTip == null) {
        break missingId;
      }

      id = R.id.weather_type;
      ImageView weatherType = ViewBindings.findChildViewById(rootView, id);
      if (weatherType == null) {
        break missingId;
      }

      id = R.id.weather_type_text;
      TextView weatherTypeText = ViewBindings.findChildViewById(rootView, id);
      if (weatherTypeText == null) {
        break missingId;
      }

      id = R.id.weather_voice_iv;
      ImageView weatherVoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (weatherVoiceIv == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a LinearLayout throws ClassCastException
      // here, after every lookup has passed.
      return new NotificationWeatherXiaomiBinding((LinearLayout) rootView, air, appImg, arrow, city,
          currentTemp, temperatureTv, topLayout, voiceContainer, voiceWeatherView, weatherTip,
          weatherType, weatherTypeText, weatherVoiceIv);
    }
    // getResourceName gives the full package:type/entry name of the failed id, for example one
    // ending in id/city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
