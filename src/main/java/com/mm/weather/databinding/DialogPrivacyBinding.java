/*
 * Gives typed, null-checked access to the views of the dialog_privacy layout: the RelativeLayout
 * root, the agreeTv and notAgreeTv TextViews, the bottomView LinearLayout, errorTv, a ProgressBar
 * and a WebView. Both inflate overloads end in bind, and bind also accepts a root inflated
 * elsewhere. bind resolves each child id once, so the fields are fixed references for the
 * binding's lifetime.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView notAgreeTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  private DialogPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull TextView agreeTv,
      @NonNull LinearLayout bottomView, @NonNull TextView errorTv, @NonNull TextView notAgreeTv,
      @NonNull ProgressBar progressBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.bottomView = bottomView;
    this.errorTv = errorTv;
    this.notAgreeTv = notAgreeTv;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs. parent
    // is still passed so its layout params apply to the root. Attaching is then done by hand, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id at the first view not found. For
    // example, if agree_tv is found but bottom_view is not, the message names bottom_view and the
    // later ids are never tried.
    missingId: {
      id = R.id.agree_tv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.not_agree_tv;
      TextView notAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (notAgreeTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout.
      return new DialogPrivacyBinding((RelativeLayout) rootView, agreeTv, bottomView, errorTv,
          notAgreeTv, progressBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
