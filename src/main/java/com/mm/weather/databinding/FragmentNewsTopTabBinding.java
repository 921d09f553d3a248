/*
 * Holds typed references to the fragment_news_top_tab layout: a LinearLayout root containing a
 * TabLayout and a NoSlidingViewPager. inflate builds the tree and hands it to bind. bind looks up
 * the tab first and the pager second, then passes both to the private constructor. If either view
 * is missing, binding throws a NullPointerException naming the first one not found.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.mm.weather.R;
import com.mm.weather.views.NoSlidingViewPager;

public final class FragmentNewsTopTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout newsBottomTab;

  @NonNull
  public final NoSlidingViewPager newsViewPager;

  private FragmentNewsTopTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout newsBottomTab, @NonNull NoSlidingViewPager newsViewPager) {
    this.rootView = rootView;
    this.newsBottomTab = newsBottomTab;
    this.newsViewPager = newsViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and the root is added by addView only when attachToParent is true.
    // In that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_news_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsTopTabBinding bind(@NonNull View rootView) {
    int id;
    // id records the id being searched, so a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.news_bottom_tab;
      TabLayout newsBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (newsBottomTab == null) {
        break missingId;
      }

      id = R.id.news_view_pager;
      NoSlidingViewPager newsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (newsViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentNewsTopTabBinding((LinearLayout) rootView, newsBottomTab, newsViewPager);
    }
    // Example: if news_bottom_tab is found but news_view_pager is not, id holds
    // R.id.news_view_pager and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
