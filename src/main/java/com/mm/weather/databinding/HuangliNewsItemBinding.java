/*
 * Binds the huangli_news_item view tree to twelve typed fields, including two parallel sets of
 * image, title and subtitle views numbered 1 and 2. inflate builds the tree without attaching it,
 * adds it to the parent only when attachToParent is set, and passes the root to bind. bind looks
 * up each id in a fixed order. It either constructs the binding with all of the views, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.RoundImageView;

public final class HuangliNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btMore;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  /**
   * content3 and content4 are LinearLayouts, while content1 and content2 are TextViews, so code
   * that treats the four alike must handle both types.
   */
  @NonNull
  public final LinearLayout content3;

  @NonNull
  public final LinearLayout content4;

  @NonNull
  public final RoundImageView itemIv1;

  @NonNull
  public final RoundImageView itemIv2;

  @NonNull
  public final TextView itemSubTitle1;

  @NonNull
  public final TextView itemSubTitle2;

  @NonNull
  public final TextView itemTitle1;

  @NonNull
  public final TextView itemTitle2;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only source of instances. Parameters of the same type, such as the
   * TextViews, could be swapped without a compile error, so their order must match the call in
   * bind.
   */
  private HuangliNewsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btMore,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull LinearLayout content3,
      @NonNull LinearLayout content4, @NonNull RoundImageView itemIv1,
      @NonNull RoundImageView itemIv2, @NonNull TextView itemSubTitle1,
      @NonNull TextView itemSubTitle2, @NonNull TextView itemTitle1, @NonNull TextView itemTitle2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.itemIv1 = itemIv1;
    this.itemIv2 = itemIv2;
    this.itemSubTitle1 = itemSubTitle1;
    this.itemSubTitle2 = itemSubTitle2;
    this.itemTitle1 = itemTitle1;
    this.itemTitle2 = itemTitle2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuangliNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuangliNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than the
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.huangli_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuangliNewsItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // id is reassigned before each lookup. If only title were missing, every earlier field would
    // be found, and id would equal R.id.title at the break.
    missingId: {
      id = R.id.bt_more;
      TextView btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      LinearLayout content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content4;
      LinearLayout content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.item_iv1;
      // Both image views use RoundImageView. The assignment casts the result, so a view of a
      // different class under these ids fails with ClassCastException.
      RoundImageView itemIv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemIv1 == null) {
        break missingId;
      }

      id = R.id.item_iv2;
      RoundImageView itemIv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemIv2 == null) {
        break missingId;
      }

      id = R.id.item_sub_title1;
      TextView itemSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle1 == null) {
        break missingId;
      }

      id = R.id.item_sub_title2;
      TextView itemSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle2 == null) {
        break missingId;
      }

      id = R.id.item_title1;
      TextView itemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle1 == null) {
        break missingId;
      }

      id = R.id.item_title2;
      TextView itemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The LinearLayout cast of rootView is the
      // only check on the root's type.
      return new HuangliNewsItemBinding((LinearLayout) rootView, btMore, content1, content2,
          content3, content4, itemIv1, itemIv2, itemSubTitle1, itemSubTitle2, itemTitle1,
          itemTitle2, title);
    }
    // getResourceName gives the package:type/entry name of the id, so a missing title produces a
    // message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
