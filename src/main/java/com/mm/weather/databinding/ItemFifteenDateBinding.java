/*
 * Binds the item_fifteen_date layout, a RelativeLayout root holding a LinearLayout and two
 * TextViews. inflate loads the layout and passes the root to bind. bind resolves bg_view, day_tv
 * and week_tv by id in that order and throws naming the first one absent. The root is stored
 * twice, as rootView for getRoot and as the public itemView field.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ItemFifteenDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final TextView dayTv;

  /**
   * The root RelativeLayout itself, identical to what getRoot returns; it is never searched for by
   * id.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final TextView weekTv;

  private ItemFifteenDateBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bgView,
      @NonNull TextView dayTv, @NonNull RelativeLayout itemView, @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.dayTv = dayTv;
    this.itemView = itemView;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFifteenDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFifteenDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, supplies layout params; the root is attached only by the addView below.
    View root = inflater.inflate(R.layout.item_fifteen_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFifteenDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bg_view;
      LinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      // Cast rather than looked up because findChildViewById only searches the root's descendants.
      // This step cannot trigger the missing-view break, so id stays R.id.day_tv until the next
      // assignment.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // The first argument and itemView are the same root object. A root that is not a
      // RelativeLayout would already have failed the earlier cast with ClassCastException.
      return new ItemFifteenDateBinding((RelativeLayout) rootView, bgView, dayTv, itemView, weekTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
