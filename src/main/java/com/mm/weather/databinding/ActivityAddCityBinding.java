/*
 * Binds the activity_add_city layout, with seventeen required child views and a LinearLayout root,
 * to final typed fields. The static inflate methods create the tree and pass it to bind. bind
 * fetches the children one at a time, in field order. It either builds the binding with every view
 * present or throws a NullPointerException naming the first id it could not find. Because a
 * half-built binding is never returned, callers may use any field without null checks.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.ShadowLinearLayout;
import com.mm.weather.views.ShadowRelativeLayout;

public final class ActivityAddCityBinding implements ViewBinding {
  /**
   * The view bind was given, kept for getRoot. It is private, so only the typed child fields and
   * getRoot expose the tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allCityRv;

  @NonNull
  public final TextView cityTag;

  @NonNull
  public final ImageView closeSearchIv;

  /**
   * Typed as a LinearLayout. The generic lookup in bind casts to this declared type, so if the
   * layout gave this id to another class, bind would fail with ClassCastException rather than
   * return.
   */
  @NonNull
  public final LinearLayout currentLocationTv;

  @NonNull
  public final RecyclerView hotCityRv;

  @NonNull
  public final TextView locatedCityTv;

  @NonNull
  public final TextView noResultTv;

  @NonNull
  public final LinearLayout openSearchView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * ShadowRelativeLayout and ShadowLinearLayout are project view classes. The layout must declare
   * these classes, or subclasses, for the casts in bind to pass.
   */
  @NonNull
  public final ShadowRelativeLayout searchCityView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RelativeLayout searchListView;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final TextView subTag;

  @NonNull
  public final ShadowLinearLayout subView;

  /**
   * Typed only as View, so any view class under this id is accepted.
   */
  @NonNull
  public final View view1;

  private ActivityAddCityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView allCityRv,
      @NonNull TextView cityTag, @NonNull ImageView closeSearchIv,
      @NonNull LinearLayout currentLocationTv, @NonNull RecyclerView hotCityRv,
      @NonNull TextView locatedCityTv, @NonNull TextView noResultTv,
      @NonNull LinearLayout openSearchView, @NonNull ProgressBar progressBar,
      @NonNull ShadowRelativeLayout searchCityView, @NonNull EditText searchEt,
      @NonNull RelativeLayout searchListView, @NonNull RecyclerView searchRv,
      @NonNull RelativeLayout searchView, @NonNull TextView subTag,
      @NonNull ShadowLinearLayout subView, @NonNull View view1) {
    this.rootView = rootView;
    this.allCityRv = allCityRv;
    this.cityTag = cityTag;
    this.closeSearchIv = closeSearchIv;
    this.currentLocationTv = currentLocationTv;
    this.hotCityRv = hotCityRv;
    this.locatedCityTv = locatedCityTv;
    this.noResultTv = noResultTv;
    this.openSearchView = openSearchView;
    this.progressBar = progressBar;
    this.searchCityView = searchCityView;
    this.searchEt = searchEt;
    this.searchListView = searchListView;
    this.searchRv = searchRv;
    this.searchView = searchView;
    this.subTag = subTag;
    this.subView = subView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root, which bind needs, rather
    // than the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_city, parent, false);
    // Attaching by hand needs a non-null parent. Passing true with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the code below knows which one
    // failed.
    int id;
    missingId: {
      // Lookups run in field order. For example, if search_et were missing, the ten lookups before
      // it succeed, the eleventh breaks out, and the six after it never run.
      id = R.id.all_city_rv;
      RecyclerView allCityRv = ViewBindings.findChildViewById(rootView, id);
      if (allCityRv == null) {
        break missingId;
      }

      id = R.id.city_tag;
      TextView cityTag = ViewBindings.findChildViewById(rootView, id);
      if (cityTag == null) {
        break missingId;
      }

      id = R.id.close_search_iv;
      ImageView closeSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchIv == null) {
        break missingId;
      }

      id = R.id.current_location_tv;
      LinearLayout currentLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationTv == null) {
        break missingId;
      }

      id = R.id.hot_city_rv;
      RecyclerView hotCityRv = ViewBindings.findChildViewById(rootView, id);
      if (hotCityRv == null) {
        break missingId;
      }

      id = R.id.located_city_tv;
      TextView locatedCityTv = ViewBindings.findChildViewById(rootView, id);
      if (locatedCityTv == null) {
        break missingId;
      }

      id = R.id.no_result_tv;
      TextView noResultTv = ViewBindings.findChildViewById(rootView, id);
      if (noResultTv == null) {
        break missingId;
      }

      id = R.id.open_search_view;
      LinearLayout openSearchView = ViewBindings.findChildViewById(rootView, id);
      if (openSearchView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_city_view;
      ShadowRelativeLayout searchCityView = ViewBindings.findChildViewById(rootView, id);
      if (searchCityView == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      RelativeLayout searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.search_view;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sub_tag;
      TextView subTag = ViewBindings.findChildViewById(rootView, id);
      if (subTag == null) {
        break missingId;
      }

      id = R.id.sub_view;
      ShadowLinearLayout subView = ViewBindings.findChildViewById(rootView, id);
      if (subView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAddCityBinding((LinearLayout) rootView, allCityRv, cityTag, closeSearchIv,
          currentLocationTv, hotCityRv, locatedCityTv, noResultTv, openSearchView, progressBar,
          searchCityView, searchEt, searchListView, searchRv, searchView, subTag, subView, view1);
    }
    // Runs only after a break. getResourceName maps the numeric id back to its package:type/entry
    // name so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
