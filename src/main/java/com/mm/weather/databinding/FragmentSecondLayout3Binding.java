/*
 * Binds the views of the fragment_second_layout3 layout to typed public fields, so callers can
 * reach them without their own findViewById calls. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each required child by resource id in a fixed order and
 * passes all of them, with the root cast to LinearLayout, to the private constructor. If a lookup
 * fails, bind stops at that child and throws a NullPointerException naming its resource, so a
 * binding is only ever built with every field set. Once built, the object holds no other state,
 * and its final fields never change.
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
import com.mm.weather.views.CompassView;

public final class FragmentSecondLayout3Binding implements ViewBinding {
  /**
   * Holds the view passed to bind and is returned by getRoot. It is typed LinearLayout because
   * bind casts the root to that type, so a root of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baiji;

  @NonNull
  public final LinearLayout baijiLayout;

  @NonNull
  public final TextView caishen;

  @NonNull
  public final LinearLayout caishenLayout;

  @NonNull
  public final TextView chongsha;

  /**
   * The one field typed with a view class from com.mm.weather.views. bind assigns the lookup
   * result to this type, so a view with this id but of another class throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final CompassView compassView;

  @NonNull
  public final FrameLayout contextLayout;

  @NonNull
  public final TextView fushen;

  @NonNull
  public final LinearLayout fushenLayout;

  @NonNull
  public final TextView hdjr;

  @NonNull
  public final TextView jianchu;

  @NonNull
  public final TextView jishen;

  /**
   * line1 to line3 are typed as plain View, so a view of any class carrying these ids satisfies
   * bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout panLayout;

  @NonNull
  public final LinearLayout shen2Layout;

  @NonNull
  public final LinearLayout shenLayout;

  @NonNull
  public final TextView taishen;

  @NonNull
  public final ImageView topRightAd;

  @NonNull
  public final LinearLayout topRightAdLayout;

  @NonNull
  public final TextView wuxing;

  @NonNull
  public final TextView xiandaiwen;

  @NonNull
  public final TextView xingxiu;

  @NonNull
  public final TextView xiongshen;

  @NonNull
  public final TextView xishen;

  @NonNull
  public final LinearLayout xishenLayout;

  @NonNull
  public final LinearLayout yellowBt2;

  @NonNull
  public final LinearLayout yellowBt5;

  @NonNull
  public final LinearLayout yellowBt6;

  @NonNull
  public final LinearLayout yellowBt7;

  @NonNull
  public final LinearLayout yellowBt8;

  /**
   * Private, so only bind creates instances. The parameters must stay in the same order as bind's
   * call: swapping two parameters of the same type, such as two TextViews, would still compile but
   * would wire the wrong views to the fields.
   */
  private FragmentSecondLayout3Binding(@NonNull LinearLayout rootView, @NonNull TextView baiji,
      @NonNull LinearLayout baijiLayout, @NonNull TextView caishen,
      @NonNull LinearLayout caishenLayout, @NonNull TextView chongsha,
      @NonNull CompassView compassView, @NonNull FrameLayout contextLayout,
      @NonNull TextView fushen, @NonNull LinearLayout fushenLayout, @NonNull TextView hdjr,
      @NonNull TextView jianchu, @NonNull TextView jishen, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull LinearLayout panLayout, @NonNull LinearLayout shen2Layout,
      @NonNull LinearLayout shenLayout, @NonNull TextView taishen, @NonNull ImageView topRightAd,
      @NonNull LinearLayout topRightAdLayout, @NonNull TextView wuxing,
      @NonNull TextView xiandaiwen, @NonNull TextView xingxiu, @NonNull TextView xiongshen,
      @NonNull TextView xishen, @NonNull LinearLayout xishenLayout,
      @NonNull LinearLayout yellowBt2, @NonNull LinearLayout yellowBt5,
      @NonNull LinearLayout yellowBt6, @NonNull LinearLayout yellowBt7,
      @NonNull LinearLayout yellowBt8) {
    this.rootView = rootView;
    this.baiji = baiji;
    this.baijiLayout = baijiLayout;
    this.caishen = caishen;
    this.caishenLayout = caishenLayout;
    this.chongsha = chongsha;
    this.compassView = compassView;
    this.contextLayout = contextLayout;
    this.fushen = fushen;
    this.fushenLayout = fushenLayout;
    this.hdjr = hdjr;
    this.jianchu = jianchu;
    this.jishen = jishen;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.panLayout = panLayout;
    this.shen2Layout = shen2Layout;
    this.shenLayout = shenLayout;
    this.taishen = taishen;
    this.topRightAd = topRightAd;
    this.topRightAdLayout = topRightAdLayout;
    this.wuxing = wuxing;
    this.xiandaiwen = xiandaiwen;
    this.xingxiu = xingxiu;
    this.xiongshen = xiongshen;
    this.xishen = xishen;
    this.xishenLayout = xishenLayout;
    this.yellowBt2 = yellowBt2;
    this.yellowBt5 = yellowBt5;
    this.yellowBt6 = yellowBt6;
    this.yellowBt7 = yellowBt7;
    this.yellowBt8 = yellowBt8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from, and the
    // root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. The parent is still passed so it can supply layout params for that root.
    // Adding the view by hand afterwards keeps that return value while still honouring
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_second_layout3, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable without inflate, on a view tree built elsewhere, as long as that tree contains
   * every id checked below and its root is a LinearLayout.
   */
  @NonNull
  public static FragmentSecondLayout3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // For example, if baiji and baiji_layout are found but caishen is not, the block exits with id
    // equal to R.id.caishen, and none of the lookups after it run.
    missingId: {
      id = R.id.baiji;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none of them has the id.
      TextView baiji = ViewBindings.findChildViewById(rootView, id);
      if (baiji == null) {
        break missingId;
      }

      id = R.id.baiji_layout;
      LinearLayout baijiLayout = ViewBindings.findChildViewById(rootView, id);
      if (baijiLayout == null) {
        break missingId;
      }

      id = R.id.caishen;
      TextView caishen = ViewBindings.findChildViewById(rootView, id);
      if (caishen == null) {
        break missingId;
      }

      id = R.id.caishen_layout;
      LinearLayout caishenLayout = ViewBindings.findChildViewById(rootView, id);
      if (caishenLayout == null) {
        break missingId;
      }

      id = R.id.chongsha;
      TextView chongsha = ViewBindings.findChildViewById(rootView, id);
      if (chongsha == null) {
        break missingId;
      }

      id = R.id.compass_view;
      CompassView compassView = ViewBindings.findChildViewById(rootView, id);
      if (compassView == null) {
        break missingId;
      }

      id = R.id.context_layout;
      FrameLayout contextLayout = ViewBindings.findChildViewById(rootView, id);
      if (contextLayout == null) {
        break missingId;
      }

      id = R.id.fushen;
      TextView fushen = ViewBindings.findChildViewById(rootView, id);
      if (fushen == null) {
        break missingId;
      }

      id = R.id.fushen_layout;
      LinearLayout fushenLayout = ViewBindings.findChildViewById(rootView, id);
      if (fushenLayout == null) {
        break missingId;
      }

      id = R.id.hdjr;
      TextView hdjr = ViewBindings.findChildViewById(rootView, id);
      if (hdjr == null) {
        break missingId;
      }

      id = R.id.jianchu;
      TextView jianchu = ViewBindings.findChildViewById(rootView, id);
      if (jianchu == null) {
        break missingId;
      }

      id = R.id.jishen;
      TextView jishen = ViewBindings.findChildViewById(rootView, id);
      if (jishen == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.pan_layout;
      LinearLayout panLayout = ViewBindings.findChildViewById(rootView, id);
      if (panLayout == null) {
        break missingId;
      }

      id = R.id.shen2_layout;
      LinearLayout shen2Layout = ViewBindings.findChildViewById(rootView, id);
      if (shen2Layout == null) {
        break missingId;
      }

      id = R.id.shen_layout;
      LinearLayout shenLayout = ViewBindings.findChildViewById(rootView, id);
      if (shenLayout == null) {
        break missingId;
      }

      id = R.id.taishen;
      TextView taishen = ViewBindings.findChildViewById(rootView, id);
      if (taishen == null) {
        break missingId;
      }

      id = R.id.top_right_ad;
      ImageView topRightAd = ViewBindings.findChildViewById(rootView, id);
      if (topRightAd == null) {
        break missingId;
      }

      id = R.id.top_right_ad_layout;
      LinearLayout topRightAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRightAdLayout == null) {
        break missingId;
      }

      id = R.id.wuxing;
      TextView wuxing = ViewBindings.findChildViewById(rootView, id);
      if (wuxing == null) {
        break missingId;
      }

      id = R.id.xiandaiwen;
      TextView xiandaiwen = ViewBindings.findChildViewById(rootView, id);
      if (xiandaiwen == null) {
        break missingId;
      }

      id = R.id.xingxiu;
      TextView xingxiu = ViewBindings.findChildViewById(rootView, id);
      if (xingxiu == null) {
        break missingId;
      }

      id = R.id.xiongshen;
      TextView xiongshen = ViewBindings.findChildViewById(rootView, id);
      if (xiongshen == null) {
        break missingId;
      }

      id = R.id.xishen;
      TextView xishen = ViewBindings.findChildViewById(rootView, id);
      if (xishen == null) {
        break missingId;
      }

      id = R.id.xishen_layout;
      LinearLayout xishenLayout = ViewBindings.findChildViewById(rootView, id);
      if (xishenLayout == null) {
        break missingId;
      }

      id = R.id.yellow_bt2;
      LinearLayout yellowBt2 = ViewBindings.findChildViewById(rootView, id);
      if (yellowBt2 == null) {
        break missingId;
      }

      id = R.id.yellow_bt5;
      LinearLayout yellowBt5 = ViewBindings.findChildViewById(rootView, id);
      if (yellowBt5 == null) {
        break missingId;
      }

      id = R.id.yellow_bt6;
      LinearLayout yellowBt6 = ViewBindings.findChildViewById(rootView, id);
      if (yellowBt6 == null) {
        break missingId;
      }

      id = R.id.yellow_bt7;
      LinearLayout yellowBt7 = ViewBindings.findChildViewById(rootView, id);
      if (yellowBt7 == null) {
        break missingId;
      }

      id = R.id.yellow_bt8;
      LinearLayout yellowBt8 = ViewBindings.findChildViewById(rootView, id);
      if (yellowBt8 == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The cast of rootView here is the only
      // check on the root's type.
      return new FragmentSecondLayout3Binding((LinearLayout) rootView, baiji, baijiLayout, caishen,
          caishenLayout, chongsha, compassView, contextLayout, fushen, fushenLayout, hdjr, jianchu,
          jishen, line1, line2, line3, panLayout, shen2Layout, shenLayout, taishen, topRightAd,
          topRightAdLayout, wuxing, xiandaiwen, xingxiu, xiongshen, xishen, xishenLayout,
          yellowBt2, yellowBt5, yellowBt6, yellowBt7, yellowBt8);
    }
    // Reached only through a break. The label and this local share a name, which Java allows
    // because labels have their own namespace. getResourceName turns the integer id into its
    // package:type/entry form, so a missing caishen gives a message ending in id/caishen.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps bind's @NonNull result. Only the first missing
    // id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
