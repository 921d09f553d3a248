/*
 * Binds the item_home layout, a LinearLayout root with one ImageView and five TextViews, into
 * typed public fields. inflate builds the view tree and passes its root to bind, and bind can also
 * be called on a view inflated elsewhere. Every child is found and null-checked in bind before the
 * private constructor runs, so each field is set exactly once and is non-null for the binding's
 * lifetime.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final TextView nowPrice;

  @NonNull
  public final TextView originalPrice;

  /**
   * Private; the only caller is bind, after all six children have been found.
   */
  private ItemHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg,
      @NonNull TextView itemPrice, @NonNull TextView itemTitle, @NonNull TextView markTv,
      @NonNull TextView nowPrice, @NonNull TextView originalPrice) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
    this.markTv = markTv;
    this.nowPrice = nowPrice;
    this.originalPrice = originalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and attachment, when
    // requested, happens through addView below so the returned root is the item view itself.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    // With attachToParent true, parent must not be null, because addView dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order item_img, item_price, item_title, mark_tv, now_price,
    // original_price; a layout missing now_price breaks with id equal to R.id.now_price even
    // though the first four were found, and original_price is never searched.
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.mark_tv;
      TextView markTv = ViewBindings.findChildViewById(rootView, id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.now_price;
      TextView nowPrice = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout throw ClassCastException instead of
      // returning a binding.
      return new ItemHomeBinding((LinearLayout) rootView, itemImg, itemPrice, itemTitle, markTv,
          nowPrice, originalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
