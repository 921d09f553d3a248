/*
 * Binds the f2_nativead layout: a FrameLayout root holding a MyGridView gridView, the TextViews
 * heightLine and layout3Title, and a LinearLayout title. Inflation leads to bind, which resolves
 * the four ids in the order gridView, height_line, layout3_title, title and throws on the first
 * one missing. The returned binding keeps those references unchanged.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.MyGridView;

public final class F2NativeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final TextView heightLine;

  @NonNull
  public final TextView layout3Title;

  /**
   * title is typed as a LinearLayout, not a TextView, so TextView setters are not available on it
   * directly.
   */
  @NonNull
  public final LinearLayout title;

  private F2NativeadBinding(@NonNull FrameLayout rootView, @NonNull MyGridView gridView,
      @NonNull TextView heightLine, @NonNull TextView layout3Title, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.heightLine = heightLine;
    this.layout3Title = layout3Title;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static F2NativeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static F2NativeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f2_nativead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static F2NativeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridView;
      // findChildViewById is generic, so its result is typed as MyGridView at this assignment. A
      // view with this id of another type would fail here with ClassCastException.
      MyGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.height_line;
      TextView heightLine = ViewBindings.findChildViewById(rootView, id);
      if (heightLine == null) {
        break missingId;
      }

      id = R.id.layout3_title;
      TextView layout3Title = ViewBindings.findChildViewById(rootView, id);
      if (layout3Title == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new F2NativeadBinding((FrameLayout) rootView, gridView, heightLine, layout3Title,
          title);
    }
    // id holds the last id tried, which is the missing one. getResourceName turns it into its full
    // resource name for the message; for example, a missing layout3_title is reported by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
