/*
 * Binds the fragment_second_layout11 layout, whose root is a ConstraintLayout, to typed fields for
 * the root and its six ImageView and TextView children. inflate creates the tree and passes it to
 * bind. bind casts the root, looks up each child by id, and constructs the binding only if all are
 * present; otherwise it throws a NullPointerException naming the absent id.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class FragmentSecondLayout11Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final TextView lunar;

  @NonNull
  public final TextView lunarYear;

  @NonNull
  public final ImageView nextLeft;

  @NonNull
  public final ImageView nextRight;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ImageView zejiBt;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private FragmentSecondLayout11Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout1, @NonNull TextView lunar, @NonNull TextView lunarYear,
      @NonNull ImageView nextLeft, @NonNull ImageView nextRight, @NonNull ImageView topBg,
      @NonNull ImageView zejiBt) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.lunar = lunar;
    this.lunarYear = lunarYear;
    this.nextLeft = nextLeft;
    this.nextRight = nextRight;
    this.topBg = topBg;
    this.zejiBt = zejiBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondLayout11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondLayout11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand and only when attachToParent is true, which then needs a
    // non-null parent; bind receives the inflated root in both cases.
    View root = inflater.inflate(R.layout.fragment_second_layout11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondLayout11Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even when all children exist.
      ConstraintLayout layout1 = (ConstraintLayout) rootView;

      // id tracks the current lookup. With lunar and lunarYear present but next_left absent, the
      // third check breaks with id at R.id.next_left for the message below.
      id = R.id.lunar;
      TextView lunar = ViewBindings.findChildViewById(rootView, id);
      if (lunar == null) {
        break missingId;
      }

      id = R.id.lunarYear;
      TextView lunarYear = ViewBindings.findChildViewById(rootView, id);
      if (lunarYear == null) {
        break missingId;
      }

      id = R.id.next_left;
      ImageView nextLeft = ViewBindings.findChildViewById(rootView, id);
      if (nextLeft == null) {
        break missingId;
      }

      id = R.id.next_right;
      ImageView nextRight = ViewBindings.findChildViewById(rootView, id);
      if (nextRight == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.zeji_bt;
      ImageView zejiBt = ViewBindings.findChildViewById(rootView, id);
      if (zejiBt == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the root is passed twice, as rootView
      // and as layout1.
      return new FragmentSecondLayout11Binding((ConstraintLayout) rootView, layout1, lunar,
          lunarYear, nextLeft, nextRight, topBg, zejiBt);
    }
    // Reached only through a break, with id naming the first child not found in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
