/*
 * Wraps one inflated new_native_article_item2 view tree. inflate creates it, and bind looks up
 * three RoundImageView children and one TextView by id. The LinearLayout root is stored twice, as
 * rootView behind getRoot and as the public root field, so both refer to the same view. No binding
 * is built unless all four lookups succeed.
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

public final class NewNativeArticleItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView newsIcon1;

  @NonNull
  public final RoundImageView newsIcon2;

  @NonNull
  public final RoundImageView newsIcon3;

  /**
   * Same object as rootView; bind takes it from the root view instead of searching for it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private NewNativeArticleItem2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView newsIcon1, @NonNull RoundImageView newsIcon2,
      @NonNull RoundImageView newsIcon3, @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.newsIcon1 = newsIcon1;
    this.newsIcon2 = newsIcon2;
    this.newsIcon3 = newsIcon3;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewNativeArticleItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached result, so the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewNativeArticleItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the view is added there once, after inflation.
    View root = inflater.inflate(R.layout.new_native_article_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewNativeArticleItem2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order news_icon1, news_icon2, news_icon3, title. id holds the one being
    // tried, so if news_icon2 and title are both missing, the exception names only news_icon2.
    missingId: {
      id = R.id.news_icon1;
      RoundImageView newsIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (newsIcon1 == null) {
        break missingId;
      }

      id = R.id.news_icon2;
      RoundImageView newsIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (newsIcon2 == null) {
        break missingId;
      }

      id = R.id.news_icon3;
      RoundImageView newsIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (newsIcon3 == null) {
        break missingId;
      }

      // The root view itself serves as root and is not looked up, so it can never trigger the
      // missing-view exception. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NewNativeArticleItem2Binding((LinearLayout) rootView, newsIcon1, newsIcon2,
          newsIcon3, root, title);
    }
    // The message carries the full resource name of the id that failed, in package:type/entry
    // form, for example one ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
