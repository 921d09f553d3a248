/*
 * Binds the activity_about layout to seven typed fields, each a required child view, plus the
 * LinearLayout root. inflate builds the tree and hands it to bind. bind looks up each id in field
 * order and builds the object only when all are found. Otherwise it throws a NullPointerException
 * naming the first id that was missing.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contactUsTv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RelativeLayout privacyPolicyTv;

  @NonNull
  public final ImageView updateTipIv;

  @NonNull
  public final RelativeLayout updateView;

  @NonNull
  public final RelativeLayout userAgreementTv;

  @NonNull
  public final TextView versionTv;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contactUsTv, @NonNull ImageView iv1,
      @NonNull RelativeLayout privacyPolicyTv, @NonNull ImageView updateTipIv,
      @NonNull RelativeLayout updateView, @NonNull RelativeLayout userAgreementTv,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.contactUsTv = contactUsTv;
    this.iv1 = iv1;
    this.privacyPolicyTv = privacyPolicyTv;
    this.updateTipIv = updateTipIv;
    this.updateView = updateView;
    this.userAgreementTv = userAgreementTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone tree: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent. Attaching, if asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the failure path after it can still read the id
    // of the lookup that just failed.
    int id;
    missingId: {
      // Each lookup assigns id before searching. A null result breaks out of missingId, which
      // skips every later lookup and the constructor.
      id = R.id.contact_us_tv;
      RelativeLayout contactUsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      RelativeLayout privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.update_tip_iv;
      ImageView updateTipIv = ViewBindings.findChildViewById(rootView, id);
      if (updateTipIv == null) {
        break missingId;
      }

      id = R.id.update_view;
      RelativeLayout updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      RelativeLayout userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityAboutBinding((LinearLayout) rootView, contactUsTv, iv1, privacyPolicyTv,
          updateTipIv, updateView, userAgreementTv, versionTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. one ending in
    // id/version_tv if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
