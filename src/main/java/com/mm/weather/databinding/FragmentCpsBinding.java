/*
 * Holds typed references to the root LinearLayout of the fragment_cps layout and to fourteen views
 * inside it, among them a tab bar, a pager, a web view with a progress bar, and sort controls.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each required view
 * by id and hands all of them to the private constructor. Callers that already own the tree can
 * call bind directly. Every reference is set once at bind time, so an instance stays tied to that
 * single tree.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mm.weather.R;
import com.mm.weather.views.WebProgress;

public final class FragmentCpsBinding implements ViewBinding {
  /**
   * The top-level view that getRoot returns. bind casts it to LinearLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final FrameLayout sortBtn;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final TextView sortType;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView test2;

  @NonNull
  public final TextView timeDown;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout webEmptyView;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentCpsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnSearch,
      @NonNull LinearLayout emptyView, @NonNull WebProgress progressBar,
      @NonNull FrameLayout sortBtn, @NonNull ImageView sortImg, @NonNull TextView sortType,
      @NonNull TabLayout tabLayout, @NonNull TextView test, @NonNull TextView test2,
      @NonNull TextView timeDown, @NonNull LinearLayout topView, @NonNull ViewPager viewPager,
      @NonNull LinearLayout webEmptyView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.sortBtn = sortBtn;
    this.sortImg = sortImg;
    this.sortType = sortType;
    this.tabLayout = tabLayout;
    this.test = test;
    this.test2 = test2;
    this.timeDown = timeDown;
    this.topView = topView;
    this.viewPager = viewPager;
    this.webEmptyView = webEmptyView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params from it; attach is always false
    // here. Attaching happens separately through addView, so bind sees the same root either way.
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpsBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names exactly the view that was missing.
    // Lookups stop at the first miss, in the order below.
    int id;
    // Control leaves this labeled block only through a break, which happens when a lookup returns
    // null. When every view is found, the method returns from inside the block.
    missingId: {
      id = R.id.btnSearch;
      FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      WebProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sort_btn;
      FrameLayout sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.sort_img;
      ImageView sortImg = ViewBindings.findChildViewById(rootView, id);
      if (sortImg == null) {
        break missingId;
      }

      id = R.id.sort_type;
      TextView sortType = ViewBindings.findChildViewById(rootView, id);
      if (sortType == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.test2;
      TextView test2 = ViewBindings.findChildViewById(rootView, id);
      if (test2 == null) {
        break missingId;
      }

      id = R.id.time_down;
      TextView timeDown = ViewBindings.findChildViewById(rootView, id);
      if (timeDown == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.web_empty_view;
      LinearLayout webEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (webEmptyView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // child lookups succeeded.
      return new FragmentCpsBinding((LinearLayout) rootView, btnSearch, emptyView, progressBar,
          sortBtn, sortImg, sortType, tabLayout, test, test2, timeDown, topView, viewPager,
          webEmptyView, webView);
    }
    // Example: if btnSearch, empty_view and progressBar are found but sort_btn is not, id still
    // holds R.id.sort_btn. The message then ends with that resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
