/*
 * Binds the views of the activity_compass layout to thirty typed public fields plus a private
 * RelativeLayout root. inflate turns the layout into a view tree and hands it to bind, or a caller
 * passes an existing root to bind directly. bind resolves each id in a fixed order and stops at
 * the first one it cannot find, reporting that id by name in a NullPointerException. Only a
 * complete set of views reaches the private constructor, which stores every reference once in
 * final fields.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.CircleImageView;
import com.mm.weather.views.CompassView;
import com.mm.weather.views.PlaneView;

public final class ActivityCompassBinding implements ViewBinding {
  /**
   * The hierarchy's top RelativeLayout, returned by getRoot rather than exposed as a field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bgImgIv;

  /**
   * border1 to border6 are six CircleImageView fields, each bound by the id of the same name; bind
   * fails if any one is missing.
   */
  @NonNull
  public final CircleImageView border1;

  @NonNull
  public final CircleImageView border2;

  @NonNull
  public final CircleImageView border3;

  @NonNull
  public final CircleImageView border4;

  @NonNull
  public final CircleImageView border5;

  @NonNull
  public final CircleImageView border6;

  /**
   * c1 to c6 are six FrameLayout fields bound by ids of the same names.
   */
  @NonNull
  public final FrameLayout c1;

  @NonNull
  public final FrameLayout c2;

  @NonNull
  public final FrameLayout c3;

  @NonNull
  public final FrameLayout c4;

  @NonNull
  public final FrameLayout c5;

  @NonNull
  public final FrameLayout c6;

  /**
   * caishen, fushen and xishen are RadioButtons, each paired with an ImageView field whose name
   * adds Up; bind requires all six views.
   */
  @NonNull
  public final RadioButton caishen;

  @NonNull
  public final ImageView caishenUp;

  @NonNull
  public final RelativeLayout commonTitle;

  /**
   * Typed as the project's CompassView, so the view at compass_view must be that class; any other
   * view type there makes the generic lookup in bind throw ClassCastException on assignment rather
   * than return null.
   */
  @NonNull
  public final CompassView compassView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView fangwei;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final RadioButton fushen;

  @NonNull
  public final ImageView fushenUp;

  /**
   * Same rule as compassView: the view at pv_bubble must be a PlaneView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final PlaneView pvBubble;

  /**
   * Bound by the camelCase id radioGroup, unlike the snake_case ids used for most other fields.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView rightBt;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioButton xishen;

  @NonNull
  public final ImageView xishenUp;

  /**
   * Takes the root first, then the thirty views in field order; bind has null-checked every
   * argument before calling it.
   */
  private ActivityCompassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bgImgIv, @NonNull CircleImageView border1, @NonNull CircleImageView border2,
      @NonNull CircleImageView border3, @NonNull CircleImageView border4,
      @NonNull CircleImageView border5, @NonNull CircleImageView border6, @NonNull FrameLayout c1,
      @NonNull FrameLayout c2, @NonNull FrameLayout c3, @NonNull FrameLayout c4,
      @NonNull FrameLayout c5, @NonNull FrameLayout c6, @NonNull RadioButton caishen,
      @NonNull ImageView caishenUp, @NonNull RelativeLayout commonTitle,
      @NonNull CompassView compassView, @NonNull TextView detail, @NonNull TextView fangwei,
      @NonNull FrameLayout flCurrent, @NonNull RadioButton fushen, @NonNull ImageView fushenUp,
      @NonNull PlaneView pvBubble, @NonNull RadioGroup radioGroup, @NonNull TextView rightBt,
      @NonNull ScrollView scrollView, @NonNull TextView title, @NonNull RadioButton xishen,
      @NonNull ImageView xishenUp) {
    this.rootView = rootView;
    this.back = back;
    this.bgImgIv = bgImgIv;
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.border4 = border4;
    this.border5 = border5;
    this.border6 = border6;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
    this.c6 = c6;
    this.caishen = caishen;
    this.caishenUp = caishenUp;
    this.commonTitle = commonTitle;
    this.compassView = compassView;
    this.detail = detail;
    this.fangwei = fangwei;
    this.flCurrent = flCurrent;
    this.fushen = fushen;
    this.fushenUp = fushenUp;
    this.pvBubble = pvBubble;
    this.radioGroup = radioGroup;
    this.rightBt = rightBt;
    this.scrollView = scrollView;
    this.title = title;
    this.xishen = xishen;
    this.xishenUp = xishenUp;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so a given parent only supplies layout params and the
    // addView below performs the attach; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block before the return, leaving id set to the
    // lookup that failed so the code after the block can name it.
    missingId: {
      id = R.id.back;
      // findChildViewById searches below rootView, not rootView itself; if rootView is not a
      // ViewGroup, every lookup returns null and back is the id reported.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_img_iv;
      ImageView bgImgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgImgIv == null) {
        break missingId;
      }

      id = R.id.border1;
      CircleImageView border1 = ViewBindings.findChildViewById(rootView, id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border2;
      CircleImageView border2 = ViewBindings.findChildViewById(rootView, id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.border3;
      CircleImageView border3 = ViewBindings.findChildViewById(rootView, id);
      if (border3 == null) {
        break missingId;
      }

      id = R.id.border4;
      CircleImageView border4 = ViewBindings.findChildViewById(rootView, id);
      if (border4 == null) {
        break missingId;
      }

      id = R.id.border5;
      CircleImageView border5 = ViewBindings.findChildViewById(rootView, id);
      if (border5 == null) {
        break missingId;
      }

      id = R.id.border6;
      CircleImageView border6 = ViewBindings.findChildViewById(rootView, id);
      if (border6 == null) {
        break missingId;
      }

      // The c ids are checked in numeric order, so when several are absent the lowest-numbered one
      // is the one reported.
      id = R.id.c1;
      FrameLayout c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      FrameLayout c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      FrameLayout c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      FrameLayout c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c5;
      FrameLayout c5 = ViewBindings.findChildViewById(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      id = R.id.c6;
      FrameLayout c6 = ViewBindings.findChildViewById(rootView, id);
      if (c6 == null) {
        break missingId;
      }

      id = R.id.caishen;
      RadioButton caishen = ViewBindings.findChildViewById(rootView, id);
      if (caishen == null) {
        break missingId;
      }

      id = R.id.caishen_up;
      ImageView caishenUp = ViewBindings.findChildViewById(rootView, id);
      if (caishenUp == null) {
        break missingId;
      }

      id = R.id.common_title;
      RelativeLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.compass_view;
      CompassView compassView = ViewBindings.findChildViewById(rootView, id);
      if (compassView == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.fangwei;
      TextView fangwei = ViewBindings.findChildViewById(rootView, id);
      if (fangwei == null) {
        break missingId;
      }

      id = R.id.fl_current;
      FrameLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
      if (flCurrent == null) {
        break missingId;
      }

      id = R.id.fushen;
      RadioButton fushen = ViewBindings.findChildViewById(rootView, id);
      if (fushen == null) {
        break missingId;
      }

      id = R.id.fushen_up;
      ImageView fushenUp = ViewBindings.findChildViewById(rootView, id);
      if (fushenUp == null) {
        break missingId;
      }

      id = R.id.pv_bubble;
      PlaneView pvBubble = ViewBindings.findChildViewById(rootView, id);
      if (pvBubble == null) {
        break missingId;
      }

      // Because this id is camelCase, a failure here reports a name ending in id/radioGroup;
      // scrollView below follows the same pattern.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.right_bt;
      TextView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.xishen;
      RadioButton xishen = ViewBindings.findChildViewById(rootView, id);
      if (xishen == null) {
        break missingId;
      }

      id = R.id.xishen_up;
      ImageView xishenUp = ViewBindings.findChildViewById(rootView, id);
      if (xishenUp == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; several neighbours
      // share a type, so a swap would still compile but bind the wrong views. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityCompassBinding((RelativeLayout) rootView, back, bgImgIv, border1, border2,
          border3, border4, border5, border6, c1, c2, c3, c4, c5, c6, caishen, caishenUp,
          commonTitle, compassView, detail, fangwei, flCurrent, fushen, fushenUp, pvBubble,
          radioGroup, rightBt, scrollView, title, xishen, xishenUp);
    }
    // Example: if caishen_up is absent, the fifteen lookups from back through caishen succeed, the
    // sixteenth breaks out with id at R.id.caishen_up, later ids are never tried, and the message
    // ends with a name in the form package:id/caishen_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
