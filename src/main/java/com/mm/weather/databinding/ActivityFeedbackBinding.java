/*
 * Binds the views of the activity_feedback layout, two EditTexts, five ImageViewSquare views, a
 * ProgressBar and a TextView, to final public fields under a FrameLayout root. inflate builds the
 * view tree and passes it to bind, which looks up each id in order and either constructs the
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.ImageViewSquare;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The FrameLayout at the top of the hierarchy, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText contactEt;

  @NonNull
  public final EditText feedbackContent;

  /**
   * image1 to image5 are five ImageViewSquare fields, each bound by the id of the same name.
   */
  @NonNull
  public final ImageViewSquare image1;

  @NonNull
  public final ImageViewSquare image2;

  @NonNull
  public final ImageViewSquare image3;

  @NonNull
  public final ImageViewSquare image4;

  @NonNull
  public final ImageViewSquare image5;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView submit;

  /**
   * Reached only from bind, once all nine views have been found.
   */
  private ActivityFeedbackBinding(@NonNull FrameLayout rootView, @NonNull EditText contactEt,
      @NonNull EditText feedbackContent, @NonNull ImageViewSquare image1,
      @NonNull ImageViewSquare image2, @NonNull ImageViewSquare image3,
      @NonNull ImageViewSquare image4, @NonNull ImageViewSquare image5,
      @NonNull ProgressBar progressBar, @NonNull TextView submit) {
    this.rootView = rootView;
    this.contactEt = contactEt;
    this.feedbackContent = feedbackContent;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.progressBar = progressBar;
    this.submit = submit;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a parent only supplies layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block past the return, with id still set to the id
    // that failed.
    missingId: {
      id = R.id.contact_et;
      // Only descendants of rootView are searched; a rootView that is not a ViewGroup makes this
      // return null and contact_et is reported.
      EditText contactEt = ViewBindings.findChildViewById(rootView, id);
      if (contactEt == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageViewSquare image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageViewSquare image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageViewSquare image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageViewSquare image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageViewSquare image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      // A view at progress_bar that is not a ProgressBar throws ClassCastException on assignment
      // instead of being reported as missing.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityFeedbackBinding((FrameLayout) rootView, contactEt, feedbackContent, image1,
          image2, image3, image4, image5, progressBar, submit);
    }
    // Example: if image3 is absent, contact_et through image2 are found, id stays at R.id.image3,
    // and the message ends with a name in the form package:id/image3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
