/*
 * Binds the dialog_storage_permission layout, whose LinearLayout root must contain a LinearLayout
 * btLayout and a TextView confirmBt. Both inflate overloads pass the inflated root to bind. bind
 * returns a binding only after both children are found; otherwise it throws, naming the missing
 * one.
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

public final class DialogStoragePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btLayout;

  @NonNull
  public final TextView confirmBt;

  private DialogStoragePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btLayout, @NonNull TextView confirmBt) {
    this.rootView = rootView;
    this.btLayout = btLayout;
    this.confirmBt = confirmBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached. The three-argument overload then never calls
    // parent.addView, because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_storage_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoragePermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_layout;
      LinearLayout btLayout = ViewBindings.findChildViewById(rootView, id);
      if (btLayout == null) {
        break missingId;
      }

      // Reaching this lookup means bt_layout was found. If confirm_bt is absent, id still holds
      // R.id.confirm_bt when the block is left, so the message names confirm_bt.
      id = R.id.confirm_bt;
      TextView confirmBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBt == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogStoragePermissionBinding((LinearLayout) rootView, btLayout, confirmBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
