/*
 * Binds the layout described above: the LinearLayout root, also exposed as loadErrorLayout, and
 * the TextView tryBt. With a single required child, bind checks it directly instead of through a
 * labeled block. When try_bt is absent, bind throws a NullPointerException naming it.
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

/**
 * 网络异常展示布局
 */
public final class WebErrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadErrorLayout;

  @NonNull
  public final TextView tryBt;

  private WebErrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadErrorLayout,
      @NonNull TextView tryBt) {
    this.rootView = rootView;
    this.loadErrorLayout = loadErrorLayout;
    this.tryBt = tryBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebErrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.web_err, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebErrBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even if try_bt exists.
    LinearLayout loadErrorLayout = (LinearLayout) rootView;

    TextView tryBt = ViewBindings.findChildViewById(rootView, R.id.try_bt);
    if (tryBt == null) {
      String missingId = rootView.getResources().getResourceName(R.id.try_bt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WebErrBinding((LinearLayout) rootView, loadErrorLayout, tryBt);
  }
}
