/*
 * Gives typed, final references to the two views of the dialog_location_tip layout, agree_tv and
 * bottom_view, under a LinearLayout root. inflate inflates the layout and calls bind, which finds
 * both views by id or throws naming the missing one.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class DialogLocationTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final LinearLayout bottomView;

  private DialogLocationTipBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTv,
      @NonNull LinearLayout bottomView) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The view is attached below when asked, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_location_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // agree_tv is checked first, so if both views are missing the exception names agree_tv.
      id = R.id.agree_tv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other class makes the cast throw
      // ClassCastException.
      return new DialogLocationTipBinding((LinearLayout) rootView, agreeTv, bottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource's full name, whose entry part is the missing view's id,
    // such as bottom_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
