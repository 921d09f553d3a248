/*
 * Gives typed access to R.layout.activity_search, whose LinearLayout root contains eleven required
 * child views, two of them from third-party widget libraries. inflate builds the tree and calls
 * bind. bind checks the children by id in a fixed order and throws a NullPointerException naming
 * the first one that is absent. Otherwise it stores every view in a final field of the returned
 * instance.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actTitleMainLeft;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final FrameLayout btnClear;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TagFlowLayout flowHot;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MaterialSmoothRefreshLayout mRefreshLayout;

  @NonNull
  public final LinearLayout searchHistory;

  /**
   * This field is typed as plain View, so the layout may give top_view any view class without
   * breaking the lookup.
   */
  @NonNull
  public final View topView;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actTitleMainLeft, @NonNull TextView btnCancel,
      @NonNull FrameLayout btnClear, @NonNull ImageView deleteBtn, @NonNull EditText etSearch,
      @NonNull TagFlowLayout flowHot, @NonNull NestedScrollView mNestedScrollView,
      @NonNull RecyclerView mRecyclerView, @NonNull MaterialSmoothRefreshLayout mRefreshLayout,
      @NonNull LinearLayout searchHistory, @NonNull View topView) {
    this.rootView = rootView;
    this.actTitleMainLeft = actTitleMainLeft;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.deleteBtn = deleteBtn;
    this.etSearch = etSearch;
    this.flowHot = flowHot;
    this.mNestedScrollView = mNestedScrollView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.searchHistory = searchHistory;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The next step attaches manually, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.act_title_main_left;
      ImageView actTitleMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (actTitleMainLeft == null) {
        break missingId;
      }

      // The camelCase ids here and below must match the layout's ids exactly; renaming one in the
      // layout leaves this R.id reference unresolved and the class no longer compiles.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      FrameLayout btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flowHot;
      // The generic lookup is cast to TagFlowLayout on assignment. A view with this id of any
      // other class throws a ClassCastException instead of reaching the null check.
      TagFlowLayout flowHot = ViewBindings.findChildViewById(rootView, id);
      if (flowHot == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      // The same rule applies to the library refresh layout: mRefreshLayout must be a
      // MaterialSmoothRefreshLayout or a subclass of it.
      MaterialSmoothRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.search_history;
      LinearLayout searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // All eleven children are non-null at this point. Only the root cast can still fail, if the
      // layout's root is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, actTitleMainLeft, btnCancel,
          btnClear, deleteBtn, etSearch, flowHot, mNestedScrollView, mRecyclerView, mRefreshLayout,
          searchHistory, topView);
    }
    // id is the last value assigned before the break. For example, if etSearch is missing, the
    // four earlier lookups passed and the message names etSearch in the form package:id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
