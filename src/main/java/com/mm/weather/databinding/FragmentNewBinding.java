/*
 * Binds the fragment_new layout, which has a RelativeLayout root and one RelativeLayout inside it
 * found by the parent_block id. inflate builds the tree and calls bind, which checks that one view
 * and then builds the instance.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class FragmentNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parentBlock;

  private FragmentNewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout parentBlock) {
    this.rootView = rootView;
    this.parentBlock = parentBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBinding bind(@NonNull View rootView) {
    // With a single required view there is no id tracking. A miss throws at once with the resource
    // name of parent_block.
    RelativeLayout parentBlock = ViewBindings.findChildViewById(rootView, R.id.parent_block);
    if (parentBlock == null) {
      String missingId = rootView.getResources().getResourceName(R.id.parent_block);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
    return new FragmentNewBinding((RelativeLayout) rootView, parentBlock);
  }
}
