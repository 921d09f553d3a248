/*
 * Gives typed, null-checked access to the views of R.layout.activity_ranking, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and hands the result to bind. bind
 * looks up nine child views by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. Otherwise it builds an instance whose final
 * fields hold the views for the life of the binding.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airQualityValueTv;

  @NonNull
  public final TextView bestCityQualityTv;

  @NonNull
  public final TextView bestCityTv;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final CheckBox rankingCb;

  @NonNull
  public final TextView rankingTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView worstCityQualityTv;

  @NonNull
  public final TextView worstCityTv;

  /**
   * This constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityRankingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airQualityValueTv, @NonNull TextView bestCityQualityTv,
      @NonNull TextView bestCityTv, @NonNull TextView cityTv, @NonNull CheckBox rankingCb,
      @NonNull TextView rankingTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView worstCityQualityTv, @NonNull TextView worstCityTv) {
    this.rootView = rootView;
    this.airQualityValueTv = airQualityValueTv;
    this.bestCityQualityTv = bestCityQualityTv;
    this.bestCityTv = bestCityTv;
    this.cityTv = cityTv;
    this.rankingCb = rankingCb;
    this.rankingTv = rankingTv;
    this.recyclerView = recyclerView;
    this.worstCityQualityTv = worstCityQualityTv;
    this.worstCityTv = worstCityTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. A given parent only supplies layout params, and
    // attaching happens in the next step, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.air_quality_value_tv;
      // findChildViewById searches the descendants of rootView, not the root itself. Its generic
      // result is cast to TextView on assignment, so a view with this id of another class throws a
      // ClassCastException before the null check.
      TextView airQualityValueTv = ViewBindings.findChildViewById(rootView, id);
      if (airQualityValueTv == null) {
        break missingId;
      }

      id = R.id.best_city_quality_tv;
      TextView bestCityQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (bestCityQualityTv == null) {
        break missingId;
      }

      id = R.id.best_city_tv;
      TextView bestCityTv = ViewBindings.findChildViewById(rootView, id);
      if (bestCityTv == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.ranking_cb;
      CheckBox rankingCb = ViewBindings.findChildViewById(rootView, id);
      if (rankingCb == null) {
        break missingId;
      }

      id = R.id.ranking_tv;
      TextView rankingTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.worst_city_quality_tv;
      TextView worstCityQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (worstCityQualityTv == null) {
        break missingId;
      }

      id = R.id.worst_city_tv;
      TextView worstCityTv = ViewBindings.findChildViewById(rootView, id);
      if (worstCityTv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nine lookups succeed; a root of another type
      // fails here with a ClassCastException.
      return new ActivityRankingBinding((LinearLayout) rootView, airQualityValueTv,
          bestCityQualityTv, bestCityTv, cityTv, rankingCb, rankingTv, recyclerView,
          worstCityQualityTv, worstCityTv);
    }
    // This line is reached only through a break, with id still holding the failed lookup. For
    // example, if city_tv is absent after the first three lookups succeed, id equals R.id.city_tv,
    // and getResourceName yields a name of the form package:id/city_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
