/*
 * Holds typed references to the view_forty_day layout, whose root is a ShadowLinearLayoutBlack,
 * and to its two TextViews. inflate creates the layout and hands the root to bind. bind looks up
 * the two text views by id and throws a NullPointerException naming the first one missing.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.ShadowLinearLayoutBlack;

public final class ViewFortyDayBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayoutBlack rootView;

  /**
   * This is the same object as rootView. bind casts the root itself rather than searching by id,
   * because findChildViewById only searches below the root.
   */
  @NonNull
  public final ShadowLinearLayoutBlack fortyFiveDataView;

  @NonNull
  public final TextView rainDaysTv;

  @NonNull
  public final TextView temperatureTendTv;

  private ViewFortyDayBinding(@NonNull ShadowLinearLayoutBlack rootView,
      @NonNull ShadowLinearLayoutBlack fortyFiveDataView, @NonNull TextView rainDaysTv,
      @NonNull TextView temperatureTendTv) {
    this.rootView = rootView;
    this.fortyFiveDataView = fortyFiveDataView;
    this.rainDaysTv = rainDaysTv;
    this.temperatureTendTv = temperatureTendTv;
  }

  @Override
  @NonNull
  public ShadowLinearLayoutBlack getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFortyDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it when it is
   * true.
   */
  @NonNull
  public static ViewFortyDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_forty_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFortyDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // even when both text views exist.
      ShadowLinearLayoutBlack fortyFiveDataView = (ShadowLinearLayoutBlack) rootView;

      id = R.id.rain_days_tv;
      TextView rainDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (rainDaysTv == null) {
        break missingId;
      }

      id = R.id.temperature_tend_tv;
      TextView temperatureTendTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTendTv == null) {
        break missingId;
      }

      return new ViewFortyDayBinding((ShadowLinearLayoutBlack) rootView, fortyFiveDataView,
          rainDaysTv, temperatureTendTv);
    }
    // id holds either rain_days_tv or temperature_tend_tv, whichever was tried last, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
