/*
 * Gives typed, final references to the views of the dialog_combo_award layout, whose root is a
 * RelativeLayout. inflate inflates the layout and passes its root to bind. bind finds six child
 * views by id in a fixed order and hands them, with the root, to the private constructor, or
 * throws naming the first id it could not find.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class DialogComboAwardBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so getRoot returns that type and callers
   * need no further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final RelativeLayout bgGold;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView dialogMessageTitle;

  @NonNull
  public final TextView dialogMessageTv;

  private DialogComboAwardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bg,
      @NonNull RelativeLayout bgGold, @NonNull Button cancel, @NonNull Button close,
      @NonNull TextView dialogMessageTitle, @NonNull TextView dialogMessageTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgGold = bgGold;
    this.cancel = cancel;
    this.close = close;
    this.dialogMessageTitle = dialogMessageTitle;
    this.dialogMessageTv = dialogMessageTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComboAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComboAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the layout's own root and
    // bind searches below it.
    View root = inflater.inflate(R.layout.dialog_combo_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComboAwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg_gold;
      RelativeLayout bgGold = ViewBindings.findChildViewById(rootView, id);
      if (bgGold == null) {
        break missingId;
      }

      id = R.id.cancel;
      // cancel and close are both looked up as Button; if either id belongs to a view of another
      // class, the assignment throws ClassCastException instead of the missing-view exception.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_message_title;
      TextView dialogMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageTitle == null) {
        break missingId;
      }

      id = R.id.dialog_message_tv;
      TextView dialogMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageTv == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout; any other root throws ClassCastException even when
      // all six children were found.
      return new DialogComboAwardBinding((RelativeLayout) rootView, bg, bgGold, cancel, close,
          dialogMessageTitle, dialogMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so every field of a returned
    // binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
