/*
 * Binds the dialog_wx_tip layout: a LinearLayout root with agreeTv, the bottomView LinearLayout
 * and the message TextView. Each inflate path ends in bind, which finds the three children in the
 * order agree_tv, bottom_view, message and stops at the first one absent. The finished binding
 * only returns the references it was built with.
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

public final class DialogWxTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView message;

  private DialogWxTipBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTv,
      @NonNull LinearLayout bottomView, @NonNull TextView message) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.bottomView = bottomView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. attachToParent decides whether parent.addView
    // runs, and passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_wx_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxTipBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block by break skips the return, so control reaches the throw only when
    // a lookup failed. id then names that view; for example, it names message when the first two
    // were found.
    missingId: {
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new DialogWxTipBinding((LinearLayout) rootView, agreeTv, bottomView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
