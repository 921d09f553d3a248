/*
 * Binds the layout_life_service layout: a LinearLayout root with an XQJustifyTextView for content
 * plus ok and title TextViews. inflate creates the root without attaching it and adds it to the
 * parent only on request. It then passes the root to bind, which resolves content_tv, ok_tv and
 * title_tv in that order and fails on the first one absent.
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
import com.text.alginlib.XQJustifyTextView;

public final class LayoutLifeServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XQJustifyTextView contentTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView titleTv;

  private LayoutLifeServiceBinding(@NonNull LinearLayout rootView,
      @NonNull XQJustifyTextView contentTv, @NonNull TextView okTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLifeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLifeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still inflating unattached gives the root layout params derived from
    // the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_life_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLifeServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to id before its lookup, so the failure path after the block knows which
    // view was absent. If content_tv resolves but ok_tv does not, the message names ok_tv and
    // title_tv is never searched.
    missingId: {
      id = R.id.content_tv;
      XQJustifyTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutLifeServiceBinding((LinearLayout) rootView, contentTv, okTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than the raw int, so the log shows which
    // entry the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
