/*
 * Binds the fragment_classfy_list layout, whose root is a MaterialSmoothRefreshLayout containing a
 * RecyclerView. Only the RecyclerView is found by id; the root is cast and stored both as the
 * private rootView for getRoot and as the public mRefreshLayout.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public final class FragmentClassfyListBinding implements ViewBinding {
  @NonNull
  private final MaterialSmoothRefreshLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MaterialSmoothRefreshLayout mRefreshLayout;

  private FragmentClassfyListBinding(@NonNull MaterialSmoothRefreshLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull MaterialSmoothRefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public MaterialSmoothRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassfyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassfyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is explicit below so that bind
    // receives the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_classfy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassfyListBinding bind(@NonNull View rootView) {
    // With a single lookup, a missing view is reported by an immediate throw instead of a labeled
    // block.
    RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
    if (mRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.mRecyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself is cast rather than searched for, because findChildViewById only looks among
    // descendants. A root of another type throws ClassCastException here.
    MaterialSmoothRefreshLayout mRefreshLayout = (MaterialSmoothRefreshLayout) rootView;

    return new FragmentClassfyListBinding((MaterialSmoothRefreshLayout) rootView, mRecyclerView,
        mRefreshLayout);
  }
}
