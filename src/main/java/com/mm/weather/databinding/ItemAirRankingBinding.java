/*
 * Binds the item_air_ranking layout, a LinearLayout root with five TextViews, to typed fields.
 * inflate loads the layout and hands the root to bind. bind looks up the five children in a fixed
 * order and reaches the constructor only once all are found; otherwise it throws with the missing
 * id's name. Fields are final, so a binding keeps the same views for its lifetime.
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

public final class ItemAirRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airQualityTv;

  @NonNull
  public final TextView airQualityValueTv;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final TextView provinceTv;

  @NonNull
  public final TextView rankingTv;

  /**
   * Private, so bind is the only path to an instance and every field is filled by a successful
   * lookup.
   */
  private ItemAirRankingBinding(@NonNull LinearLayout rootView, @NonNull TextView airQualityTv,
      @NonNull TextView airQualityValueTv, @NonNull TextView cityTv, @NonNull TextView provinceTv,
      @NonNull TextView rankingTv) {
    this.rootView = rootView;
    this.airQualityTv = airQualityTv;
    this.airQualityValueTv = airQualityValueTv;
    this.cityTv = cityTv;
    this.provinceTv = provinceTv;
    this.rankingTv = rankingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ItemAirRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. Attaching is done separately by the
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_air_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirRankingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, and reaching
    // the return means all five lookups succeeded. For example, if city_tv is absent, the two
    // quality views are found first and the break leaves id set to R.id.city_tv.
    missingId: {
      id = R.id.air_quality_tv;
      TextView airQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (airQualityTv == null) {
        break missingId;
      }

      id = R.id.air_quality_value_tv;
      TextView airQualityValueTv = ViewBindings.findChildViewById(rootView, id);
      if (airQualityValueTv == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.province_tv;
      TextView provinceTv = ViewBindings.findChildViewById(rootView, id);
      if (provinceTv == null) {
        break missingId;
      }

      id = R.id.ranking_tv;
      TextView rankingTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingTv == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. A different root type would fail
      // here with ClassCastException rather than the missing-view error.
      return new ItemAirRankingBinding((LinearLayout) rootView, airQualityTv, airQualityValueTv,
          cityTv, provinceTv, rankingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
