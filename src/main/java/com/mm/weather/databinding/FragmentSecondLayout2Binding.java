/*
 * Binds fragment_second_layout2 to typed fields. Its FrameLayout root holds yi and ji text rows, a
 * fo row with a divider, a shichen row, a separator line and a RecyclerView. bind walks the ten
 * child ids in order, takes the root by cast for the yijiView field, and constructs the binding
 * only after all lookups pass. Otherwise it reports the first missing id in a
 * NullPointerException. inflate loads the layout and ends in the same bind.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class FragmentSecondLayout2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout foLayout;

  /**
   * Typed as plain View, as is line1, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View foLine;

  @NonNull
  public final TextView foName;

  @NonNull
  public final TextView ji;

  @NonNull
  public final LinearLayout jiLayout;

  @NonNull
  public final RecyclerView layout2RecyclerView;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout shichenLayout;

  @NonNull
  public final TextView yi;

  @NonNull
  public final LinearLayout yiLayout;

  /**
   * Same object as rootView and as the view getRoot returns, taken by a cast in bind.
   */
  @NonNull
  public final FrameLayout yijiView;

  /**
   * Private; bind is the only caller and passes each view only after its null check.
   */
  private FragmentSecondLayout2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout foLayout, @NonNull View foLine, @NonNull TextView foName,
      @NonNull TextView ji, @NonNull LinearLayout jiLayout,
      @NonNull RecyclerView layout2RecyclerView, @NonNull View line1,
      @NonNull LinearLayout shichenLayout, @NonNull TextView yi, @NonNull LinearLayout yiLayout,
      @NonNull FrameLayout yijiView) {
    this.rootView = rootView;
    this.foLayout = foLayout;
    this.foLine = foLine;
    this.foName = foName;
    this.ji = ji;
    this.jiLayout = jiLayout;
    this.layout2RecyclerView = layout2RecyclerView;
    this.line1 = line1;
    this.shichenLayout = shichenLayout;
    this.yi = yi;
    this.yiLayout = yiLayout;
    this.yijiView = yijiView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then requires a non-null
    // parent; bind gets the inflated root either way.
    View root = inflater.inflate(R.layout.fragment_second_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondLayout2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the missing one. For example,
      // with fo_layout, fo_line and fo_name found but ji absent, the fourth check breaks with id
      // at R.id.ji.
      id = R.id.fo_layout;
      LinearLayout foLayout = ViewBindings.findChildViewById(rootView, id);
      if (foLayout == null) {
        break missingId;
      }

      id = R.id.fo_line;
      View foLine = ViewBindings.findChildViewById(rootView, id);
      if (foLine == null) {
        break missingId;
      }

      id = R.id.fo_name;
      TextView foName = ViewBindings.findChildViewById(rootView, id);
      if (foName == null) {
        break missingId;
      }

      id = R.id.ji;
      TextView ji = ViewBindings.findChildViewById(rootView, id);
      if (ji == null) {
        break missingId;
      }

      id = R.id.ji_layout;
      LinearLayout jiLayout = ViewBindings.findChildViewById(rootView, id);
      if (jiLayout == null) {
        break missingId;
      }

      id = R.id.layout2_recyclerView;
      RecyclerView layout2RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layout2RecyclerView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.shichen_layout;
      LinearLayout shichenLayout = ViewBindings.findChildViewById(rootView, id);
      if (shichenLayout == null) {
        break missingId;
      }

      id = R.id.yi;
      TextView yi = ViewBindings.findChildViewById(rootView, id);
      if (yi == null) {
        break missingId;
      }

      id = R.id.yi_layout;
      LinearLayout yiLayout = ViewBindings.findChildViewById(rootView, id);
      if (yiLayout == null) {
        break missingId;
      }

      // The cast comes after all ten lookups. With a root that is not a FrameLayout, a missing
      // child is still reported first as a NullPointerException; otherwise this line throws
      // ClassCastException.
      FrameLayout yijiView = (FrameLayout) rootView;

      // Reached only when every child was found; rootView is cast again and is the same object as
      // yijiView.
      return new FragmentSecondLayout2Binding((FrameLayout) rootView, foLayout, foLine, foName, ji,
          jiLayout, layout2RecyclerView, line1, shichenLayout, yi, yiLayout, yijiView);
    }
    // Reached only through a break; getResourceName gives the readable name of the first id not
    // found, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
