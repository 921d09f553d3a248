/*
 * Binds the layout_edit_location layout: a LinearLayout root with a cancel TextView, an ok
 * TextView and an XQJustifyTextView for the content. Both inflate overloads inflate without
 * attaching, add the root to the parent only if asked, and then call bind. bind resolves all three
 * children or throws.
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

public final class LayoutEditLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final XQJustifyTextView contentTv;

  @NonNull
  public final TextView okTv;

  private LayoutEditLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull XQJustifyTextView contentTv, @NonNull TextView okTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. attachToParent controls only the explicit addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditLocationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if cancel_tv, content_tv or ok_tv is absent, the code after
    // the block names the first one missing. contentTv must resolve to an XQJustifyTextView; a
    // view of another class under that id fails with ClassCastException.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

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

      return new LayoutEditLocationBinding((LinearLayout) rootView, cancelTv, contentTv, okTv);
    }
    // Reached only through a break, so id here is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
