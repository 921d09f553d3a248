/*
 * Gives typed, final references to the views of the activity_zeji_new2 layout so callers avoid
 * repeated id lookups. Either inflate overload inflates the layout and hands its root to bind.
 * bind finds thirteen child views by id and passes them, with the root, to the private
 * constructor. bind stops at the first missing id and throws an exception naming it, so a returned
 * binding never holds a null field. getRoot returns the same root view that bind received.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ActivityZejiNew2Binding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout commonTitle;

  @NonNull
  public final TextView dayCount;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ListView lvHome;

  @NonNull
  public final TextView rightBt;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView title;

  private ActivityZejiNew2Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout commonTitle, @NonNull TextView dayCount,
      @NonNull TextView endTime, @NonNull LinearLayout endTimeLayout,
      @NonNull FrameLayout flCurrent, @NonNull TextView infoTv, @NonNull ListView lvHome,
      @NonNull TextView rightBt, @NonNull TextView startTime, @NonNull LinearLayout startTimeLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.checkbox = checkbox;
    this.commonTitle = commonTitle;
    this.dayCount = dayCount;
    this.endTime = endTime;
    this.endTimeLayout = endTimeLayout;
    this.flCurrent = flCurrent;
    this.infoTv = infoTv;
    this.lvHome = lvHome;
    this.rightBt = rightBt;
    this.startTime = startTime;
    this.startTimeLayout = startTimeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZejiNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so layout_
    // attributes on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZejiNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent;
    // parent only supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_zeji_new2, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZejiNew2Binding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when the block is left the code after it can name
    // the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only that view is
    // reported even if later ones are also absent.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when nothing below rootView has this id. It is generic, so
      // a view of another class with this id fails with ClassCastException at this assignment.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.common_title;
      RelativeLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.day_count;
      TextView dayCount = ViewBindings.findChildViewById(rootView, id);
      if (dayCount == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.fl_current;
      FrameLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
      if (flCurrent == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.lv_home;
      ListView lvHome = ViewBindings.findChildViewById(rootView, id);
      if (lvHome == null) {
        break missingId;
      }

      id = R.id.right_bt;
      TextView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if bind
      // was given a root that is not a LinearLayout.
      return new ActivityZejiNew2Binding((LinearLayout) rootView, back, checkbox, commonTitle,
          dayCount, endTime, endTimeLayout, flCurrent, infoTv, lvHome, rightBt, startTime,
          startTimeLayout, title);
    }
    // getResourceName turns the int id into its full resource name, so a missing back view is
    // reported by a name ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
