/*
 * Binds the views of the activity_clean_ad layout to typed fields so callers can reach them
 * without repeated lookups. Callers either go through an inflate overload, which ends in bind, or
 * pass an already inflated root straight to bind. bind looks up nine ids in a fixed order and
 * builds an instance only when every one is found; otherwise it throws, naming the first id that
 * was absent. All fields are final and set once in the private constructor.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

import org.libpag.PAGView;

public final class ActivityCleanAdBinding implements ViewBinding {
  /**
   * The top of the hierarchy, kept private and exposed only through getRoot, while the child views
   * are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout cleanContainer;

  @NonNull
  public final LinearLayout cleanFinish;

  @NonNull
  public final TextView cleanNum;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView ignoreBtn;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final LinearLayout scanText;

  @NonNull
  public final ScrollView scrollView;

  private ActivityCleanAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull LinearLayout cleanContainer,
      @NonNull LinearLayout cleanFinish, @NonNull TextView cleanNum, @NonNull TextView closeBtn,
      @NonNull TextView ignoreBtn, @NonNull PAGView pagView, @NonNull LinearLayout scanText,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cleanContainer = cleanContainer;
    this.cleanFinish = cleanFinish;
    this.cleanNum = cleanNum;
    this.closeBtn = closeBtn;
    this.ignoreBtn = ignoreBtn;
    this.pagView = pagView;
    this.scanText = scanText;
    this.scrollView = scrollView;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params and the
    // addView below does any attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_clean_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanAdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return; id then still
    // holds the failing id for the code after the block.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches only the views beneath rootView, so the root itself is never
      // matched; a rootView that is not a ViewGroup yields null, and ad_container is reported
      // missing.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.clean_container;
      LinearLayout cleanContainer = ViewBindings.findChildViewById(rootView, id);
      if (cleanContainer == null) {
        break missingId;
      }

      id = R.id.clean_finish;
      LinearLayout cleanFinish = ViewBindings.findChildViewById(rootView, id);
      if (cleanFinish == null) {
        break missingId;
      }

      id = R.id.clean_num;
      TextView cleanNum = ViewBindings.findChildViewById(rootView, id);
      if (cleanNum == null) {
        break missingId;
      }

      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ignore_btn;
      TextView ignoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (ignoreBtn == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.scan_text;
      LinearLayout scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even after all nine ids were found.
      return new ActivityCleanAdBinding((LinearLayout) rootView, adContainer, cleanContainer,
          cleanFinish, cleanNum, closeBtn, ignoreBtn, pagView, scanText, scrollView);
    }
    // Example: if clean_num is absent, the first three lookups succeed, id is left at
    // R.id.clean_num, and the message ends with the full resource name in the form
    // package:id/clean_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
