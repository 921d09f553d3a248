/*
 * Binds the view_dress_tip layout, a LinearLayout root holding two text views, to typed fields.
 * Both inflate overloads inflate the layout and pass the root to bind, which looks up compare_tv
 * and then dress_tip_tv, throwing with the first absent one's resource name, so an instance never
 * has a null field.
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

public final class ViewDressTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compareTv;

  @NonNull
  public final TextView dressTipTv;

  private ViewDressTipBinding(@NonNull LinearLayout rootView, @NonNull TextView compareTv,
      @NonNull TextView dressTipTv) {
    this.rootView = rootView;
    this.compareTv = compareTv;
    this.dressTipTv = dressTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDressTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDressTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dress_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDressTipBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // If compare_tv is missing, id still holds R.id.compare_tv when the break jumps to the throw,
    // so dress_tip_tv is never looked up.
    missingId: {
      id = R.id.compare_tv;
      TextView compareTv = ViewBindings.findChildViewById(rootView, id);
      if (compareTv == null) {
        break missingId;
      }

      id = R.id.dress_tip_tv;
      TextView dressTipTv = ViewBindings.findChildViewById(rootView, id);
      if (dressTipTv == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ViewDressTipBinding((LinearLayout) rootView, compareTv, dressTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
