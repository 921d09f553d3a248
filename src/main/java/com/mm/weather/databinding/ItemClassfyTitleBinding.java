/*
 * Binds the item_classfy_title layout, a FrameLayout root with a title TextView and a plain View
 * child. inflate delegates to bind, which looks up the two children by id and throws naming the
 * first one absent. The root is exposed twice, through getRoot and through the public rootView
 * field, and both refer to the same FrameLayout.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ItemClassfyTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View itemView;

  /**
   * Same object as rootLayout, since bind assigns both from the one root view passed in.
   */
  @NonNull
  public final FrameLayout rootView;

  private ItemClassfyTitleBinding(@NonNull FrameLayout rootLayout, @NonNull TextView itemTitle,
      @NonNull View itemView, @NonNull FrameLayout rootView) {
    this.rootLayout = rootLayout;
    this.itemTitle = itemTitle;
    this.itemView = itemView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemClassfyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassfyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.item_classfy_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassfyTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_view;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // This field is filled from the root directly, not by an id lookup, because
      // findChildViewById searches only the root's descendants. A root that is not a FrameLayout
      // fails here with ClassCastException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new ItemClassfyTitleBinding((FrameLayout) rootView, itemTitle, itemView, rootView_);
    }
    // For instance, if item_view is missing, item_title has already been found, id is
    // R.id.item_view, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
