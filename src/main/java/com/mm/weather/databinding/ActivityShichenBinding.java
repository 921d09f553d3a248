/*
 * Gives typed access to R.layout.activity_shichen under a LinearLayout root. inflate builds the
 * view tree and hands it to bind. bind looks up six required children by id and throws a
 * NullPointerException naming the first one absent. Otherwise it returns an instance whose final
 * fields hold the views, and getRoot returns the root itself.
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

public final class ActivityShichenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Each field is looked up separately from rootView. bind therefore does not check whether back,
   * title or rightBt sit inside commonTitle.
   */
  @NonNull
  public final RelativeLayout commonTitle;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final TextView rightBt;

  @NonNull
  public final RecyclerView shichenRv;

  @NonNull
  public final TextView title;

  private ActivityShichenBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout commonTitle, @NonNull FrameLayout flCurrent,
      @NonNull TextView rightBt, @NonNull RecyclerView shichenRv, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.commonTitle = commonTitle;
    this.flCurrent = flCurrent;
    this.rightBt = rightBt;
    this.shichenRv = shichenRv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShichenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShichenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. addView below then attaches
    // the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shichen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShichenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      // Lookups run in declaration order, so when several ids are missing the exception names only
      // the earliest of them, starting with this one.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.common_title;
      RelativeLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.fl_current;
      FrameLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
      if (flCurrent == null) {
        break missingId;
      }

      id = R.id.right_bt;
      TextView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.shichen_rv;
      RecyclerView shichenRv = ViewBindings.findChildViewById(rootView, id);
      if (shichenRv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityShichenBinding((LinearLayout) rootView, back, commonTitle, flCurrent,
          rightBt, shichenRv, title);
    }
    // For example, with back and common_title present but fl_current absent, the third lookup
    // breaks out and id stays R.id.fl_current. getResourceName then turns it into a
    // package:id/fl_current name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
