/*
 * Gives typed, final references to the views of the activity_zeji_new layout. inflate inflates the
 * layout and passes the root to bind, which finds five child views by id and hands them, with the
 * root, to the private constructor. bind throws on the first view it cannot find. The background
 * field is not looked up: bind uses the root view itself, so background and getRoot refer to the
 * same LinearLayout.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ActivityZejiNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final RelativeLayout commonTitle;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightBt;

  @NonNull
  public final TextView title;

  /**
   * rootView and background are the same object when called from bind, so changes made through
   * either field affect one view.
   */
  private ActivityZejiNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout background, @NonNull RelativeLayout commonTitle,
      @NonNull FrameLayout flCurrent, @NonNull RecyclerView recyclerView,
      @NonNull TextView rightBt, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.commonTitle = commonTitle;
    this.flCurrent = flCurrent;
    this.recyclerView = recyclerView;
    this.rightBt = rightBt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZejiNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZejiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zeji_new, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the view is added only after inflation, so bind still
      // receives the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZejiNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // No lookup and no change to id. The root is taken as background, so it can never be
      // reported missing. The cast throws ClassCastException before the remaining lookups run if
      // the root is not a LinearLayout.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.common_title;
      RelativeLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.fl_current;
      FrameLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
      if (flCurrent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic lookup casts to RecyclerView, so a view of another class under recycler_view
      // fails here with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_bt;
      TextView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityZejiNewBinding((LinearLayout) rootView, back, background, commonTitle,
          flCurrent, recyclerView, rightBt, title);
    }
    // Reached only by a break; id then holds the first of back, common_title, fl_current,
    // recycler_view, right_bt or title, in that order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
