/*
 * Wraps one inflated new_native_article_item view tree. inflate creates it, and bind finds a
 * RoundImageView and a TextView by id. The LinearLayout root is kept both as rootView for getRoot
 * and as the public root field, so it is the same object twice. The binding exists only when both
 * lookups succeed.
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
import com.mm.weather.views.RoundImageView;

public final class NewNativeArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView newsIcon;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private NewNativeArticleItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView newsIcon, @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.newsIcon = newsIcon;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewNativeArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewNativeArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, when asked for, happens below and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.new_native_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewNativeArticleItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // news_icon is checked before title, so if both are missing, only news_icon is named in the
    // exception.
    missingId: {
      id = R.id.news_icon;
      RoundImageView newsIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsIcon == null) {
        break missingId;
      }

      // root is the root view itself rather than a lookup result, so it can never be the missing
      // id; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NewNativeArticleItemBinding((LinearLayout) rootView, newsIcon, root, title);
    }
    // id still holds the lookup that returned null, which is turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
