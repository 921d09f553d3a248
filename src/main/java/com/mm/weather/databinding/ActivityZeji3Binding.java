/*
 * Gives typed access to the views of the activity_zeji3 layout, whose root must be a
 * RelativeLayout. Both inflate overloads end in bind, which looks up six child ids in order and
 * throws a NullPointerException naming the first one it cannot find. The background field is not
 * looked up; it is taken from the root itself. On success, all references go to the private
 * constructor and stay fixed.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.mm.weather.R;

public final class ActivityZeji3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The same object as the root that getRoot returns, because bind assigns the cast root view to
   * it.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final RelativeLayout commonTitle;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final TextView rightBt;

  /**
   * A view type from the consecutivescroller library; bind finds it by id the same way as the
   * platform widgets.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TextView title;

  private ActivityZeji3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout background, @NonNull RelativeLayout commonTitle,
      @NonNull FrameLayout flCurrent, @NonNull TextView rightBt,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.commonTitle = commonTitle;
    this.flCurrent = flCurrent;
    this.rightBt = rightBt;
    this.scrollerLayout = scrollerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZeji3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes have no container to be resolved against,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZeji3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root; attaching is done below, and a
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zeji3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZeji3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root is cast here, after back is found but before common_title is looked up, so a root
      // of the wrong type throws ClassCastException even if later ids would be missing; this step
      // leaves id unchanged.
      RelativeLayout background = (RelativeLayout) rootView;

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

      id = R.id.right_bt;
      TextView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, which gives the same object as
      // background.
      return new ActivityZeji3Binding((RelativeLayout) rootView, back, background, commonTitle,
          flCurrent, rightBt, scrollerLayout, title);
    }
    // For example, if right_bt is the first absent view, id was last set to R.id.right_bt, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
