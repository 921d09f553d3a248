/*
 * Gives typed access to the four required child views of the activity_widget_setting layout, whose
 * root must be a LinearLayout. inflate inflates the layout without attaching it, optionally adds
 * the root to a parent by hand, and hands it to bind. bind looks up btn_use, btn_use2, img_view
 * and img_view2 in that order and throws a NullPointerException naming the first one it cannot
 * find; otherwise it builds the binding from the four views and the root.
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

/**
 * Created only through bind or an inflate overload, because the constructor is private; all fields
 * are final once built.
 */
public final class ActivityWidgetSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final TextView btnUse2;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView imgView2;

  private ActivityWidgetSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUse,
      @NonNull TextView btnUse2, @NonNull ImageView imgView, @NonNull ImageView imgView2) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.btnUse2 = btnUse2;
    this.imgView = imgView;
    this.imgView2 = imgView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so that bind receives the layout's root;
    // attachToParent set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_widget_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves the block with id set to the lookup that failed. For example, if only
    // img_view is absent, the first two lookups succeed, id is R.id.img_view at the break, and the
    // message names it.
    missingId: {
      id = R.id.btn_use;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.btn_use2;
      TextView btnUse2 = ViewBindings.findChildViewById(rootView, id);
      if (btnUse2 == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.img_view2;
      ImageView imgView2 = ViewBindings.findChildViewById(rootView, id);
      if (imgView2 == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException here
      // rather than the missing-view exception.
      return new ActivityWidgetSettingBinding((LinearLayout) rootView, btnUse, btnUse2, imgView,
          imgView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
