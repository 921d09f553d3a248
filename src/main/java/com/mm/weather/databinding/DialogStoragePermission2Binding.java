/*
 * Binds the dialog_storage_permission2 layout: a LinearLayout root holding btLayout and the
 * confirmBt TextView. Inflation through either inflate overload reaches bind, as can a root
 * supplied from elsewhere. bind looks up both children and builds the binding only when both
 * exist.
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

public final class DialogStoragePermission2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btLayout;

  @NonNull
  public final TextView confirmBt;

  private DialogStoragePermission2Binding(@NonNull LinearLayout rootView,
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
  public static DialogStoragePermission2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoragePermission2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, and that
    // root is what bind needs. parent still supplies layout params when it is present.
    View root = inflater.inflate(R.layout.dialog_storage_permission2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoragePermission2Binding bind(@NonNull View rootView) {
    int id;
    // bt_layout is looked up before confirm_bt, so when both are missing the exception names
    // bt_layout. The name comes from getResourceName on the last id tried.
    missingId: {
      id = R.id.bt_layout;
      LinearLayout btLayout = ViewBindings.findChildViewById(rootView, id);
      if (btLayout == null) {
        break missingId;
      }

      id = R.id.confirm_bt;
      TextView confirmBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBt == null) {
        break missingId;
      }

      return new DialogStoragePermission2Binding((LinearLayout) rootView, btLayout, confirmBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
