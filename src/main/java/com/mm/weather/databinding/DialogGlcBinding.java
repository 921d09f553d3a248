/*
 * Gives typed, final references to the views of the dialog_glc layout, including a
 * GregorianLunarCalendarView. inflate inflates the layout and calls bind. bind finds four child
 * views by id and reuses the root as dialogRoot. It then builds the binding, or throws naming the
 * first missing id.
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
import com.mm.weather.views.GregorianLunarCalendarView;

public final class DialogGlcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GregorianLunarCalendarView calendarView;

  @NonNull
  public final TextView cancel;

  /**
   * Refers to the same LinearLayout as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final TextView gongli;

  @NonNull
  public final TextView nongli;

  @NonNull
  public final TextView tvFinish;

  private DialogGlcBinding(@NonNull LinearLayout rootView,
      @NonNull GregorianLunarCalendarView calendarView, @NonNull TextView cancel,
      @NonNull LinearLayout dialogRoot, @NonNull TextView gongli, @NonNull TextView nongli,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cancel = cancel;
    this.dialogRoot = dialogRoot;
    this.gongli = gongli;
    this.nongli = nongli;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_glc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout's own root, not parent, because the inflater was told not to attach.
    return bind(root);
  }

  @NonNull
  public static DialogGlcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_view;
      // The lookup casts straight to GregorianLunarCalendarView, so a view of another class under
      // calendar_view fails with ClassCastException.
      GregorianLunarCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // dialogRoot is the root itself rather than a lookup, so id is not updated. This step can
      // fail only through the cast, if the root is not a LinearLayout.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.gongli;
      TextView gongli = ViewBindings.findChildViewById(rootView, id);
      if (gongli == null) {
        break missingId;
      }

      id = R.id.nongli;
      TextView nongli = ViewBindings.findChildViewById(rootView, id);
      if (nongli == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new DialogGlcBinding((LinearLayout) rootView, calendarView, cancel, dialogRoot, gongli,
          nongli, tvFinish);
    }
    // id names the first of calendar_view, cancel, gongli, nongli or tv_finish that was not found;
    // dialogRoot can never appear here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
