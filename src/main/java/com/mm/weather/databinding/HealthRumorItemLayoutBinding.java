/*
 * Binds the health_rumor_item_layout view tree to typed fields for one image view and two text
 * views, with the root exposed as a LinearLayout. inflate inflates the layout without attaching
 * it, adds the root to the parent only when asked, and then calls bind. bind checks item_iv1,
 * item_sub_title1 and item_title1 in that order and throws a NullPointerException naming the first
 * one it cannot find, so an instance always has all three fields set.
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

public final class HealthRumorItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView itemIv1;

  @NonNull
  public final TextView itemSubTitle1;

  @NonNull
  public final TextView itemTitle1;

  private HealthRumorItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView itemIv1, @NonNull TextView itemSubTitle1, @NonNull TextView itemTitle1) {
    this.rootView = rootView;
    this.itemIv1 = itemIv1;
    this.itemSubTitle1 = itemSubTitle1;
    this.itemTitle1 = itemTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthRumorItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthRumorItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.health_rumor_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthRumorItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // If item_iv1 and item_sub_title1 are found but item_title1 is not, id holds R.id.item_title1
    // at the break, and that name ends up in the exception message.
    missingId: {
      id = R.id.item_iv1;
      // Assigning the result to RoundImageView casts it, so a view with this id but of another
      // class throws ClassCastException instead of the missing-view error.
      RoundImageView itemIv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemIv1 == null) {
        break missingId;
      }

      id = R.id.item_sub_title1;
      TextView itemSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle1 == null) {
        break missingId;
      }

      id = R.id.item_title1;
      TextView itemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle1 == null) {
        break missingId;
      }

      return new HealthRumorItemLayoutBinding((LinearLayout) rootView, itemIv1, itemSubTitle1,
          itemTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
