/*
 * Gives typed, final references to the views of the dialog_exit layout, whose root is a
 * RelativeLayout. inflate inflates the layout and calls bind. bind finds two frame containers, an
 * image, a line view and two text views by id, then builds the binding. The first id it cannot
 * find ends binding with an exception.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final ImageView adImg;

  /**
   * Declared as plain View, so the ad_line element can be held here whatever its class.
   */
  @NonNull
  public final View adLine;

  @NonNull
  public final TextView exitTv;

  @NonNull
  public final TextView notExitTv;

  private DialogExitBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout adContainer2, @NonNull ImageView adImg, @NonNull View adLine,
      @NonNull TextView exitTv, @NonNull TextView notExitTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainer2 = adContainer2;
    this.adImg = adImg;
    this.adLine = adLine;
    this.exitTv = exitTv;
    this.notExitTv = notExitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not apply layout_ attributes on the dialog root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_container2;
      FrameLayout adContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer2 == null) {
        break missingId;
      }

      id = R.id.ad_img;
      ImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.ad_line;
      // Because the target type is View, this lookup can fail only because the id is absent, never
      // because of a class mismatch.
      View adLine = ViewBindings.findChildViewById(rootView, id);
      if (adLine == null) {
        break missingId;
      }

      id = R.id.exit_tv;
      TextView exitTv = ViewBindings.findChildViewById(rootView, id);
      if (exitTv == null) {
        break missingId;
      }

      id = R.id.not_exit_tv;
      TextView notExitTv = ViewBindings.findChildViewById(rootView, id);
      if (notExitTv == null) {
        break missingId;
      }

      // Reached once all six lookups return non-null; the root itself must be a RelativeLayout or
      // the cast throws.
      return new DialogExitBinding((RelativeLayout) rootView, adContainer, adContainer2, adImg,
          adLine, exitTv, notExitTv);
    }
    // id still holds the last id tried, which is the missing one. For example, if ad_container and
    // ad_container2 were found but no ad_img exists, the message names ad_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
