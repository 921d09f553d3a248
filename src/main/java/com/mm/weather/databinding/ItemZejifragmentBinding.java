/*
 * Binds the views of the item_zejifragment layout: a LinearLayout root holding eight TextViews and
 * two nested LinearLayouts, each exposed as a public final field. Callers either inflate the
 * layout through one of the two inflate overloads or hand an already-inflated view to bind. Both
 * routes end in bind, which looks up every child by id and calls the private constructor only when
 * all ten are found. The binding object holds view references and no other state.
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

public final class ItemZejifragmentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayCount;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView lunar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView xingxiu;

  @NonNull
  public final TextView ymd;

  @NonNull
  public final TextView zhishen;

  private ItemZejifragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView dayCount, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull TextView lunar, @NonNull TextView time, @NonNull TextView week,
      @NonNull TextView xingxiu, @NonNull TextView ymd, @NonNull TextView zhishen) {
    this.rootView = rootView;
    this.day = day;
    this.dayCount = dayCount;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.lunar = lunar;
    this.time = time;
    this.week = week;
    this.xingxiu = xingxiu;
    this.ymd = ymd;
    this.zhishen = zhishen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZejifragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZejifragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the addView below is the only way
    // the root gets attached. A parent, if given, still supplies layout params. Passing
    // attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_zejifragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZejifragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. When any lookup returns null, the break
    // leaves id naming the view that was missing. Lookups run in field order, so the first missing
    // view is the one reported. For example, if day and dayCount are found but layout1 is not,
    // control jumps past the return with id equal to R.id.layout1.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_count;
      TextView dayCount = ViewBindings.findChildViewById(rootView, id);
      if (dayCount == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.lunar;
      TextView lunar = ViewBindings.findChildViewById(rootView, id);
      if (lunar == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.xingxiu;
      TextView xingxiu = ViewBindings.findChildViewById(rootView, id);
      if (xingxiu == null) {
        break missingId;
      }

      id = R.id.ymd;
      TextView ymd = ViewBindings.findChildViewById(rootView, id);
      if (ymd == null) {
        break missingId;
      }

      id = R.id.zhishen;
      TextView zhishen = ViewBindings.findChildViewById(rootView, id);
      if (zhishen == null) {
        break missingId;
      }

      return new ItemZejifragmentBinding((LinearLayout) rootView, day, dayCount, layout1, layout2,
          lunar, time, week, xingxiu, ymd, zhishen);
    }
    // getResourceName turns the int id back into its full resource name for the message, for
    // example one ending in id/layout1 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
