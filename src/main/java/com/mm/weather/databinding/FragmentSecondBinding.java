/*
 * Holds typed references to the views of the fragment_second layout, so callers reach them without
 * repeated id lookups. inflate builds the view tree from that layout and hands it to bind. bind
 * finds each required child by id, wraps the top_view subtree in a FragmentSecondLayout1Binding,
 * and only then calls the private constructor. Every public field is final and set once, so a
 * binding always reflects the tree it was built from. A missing child ends bind with a
 * NullPointerException naming its resource id; a root that is not a SwipeOpenLayout fails a cast
 * with a ClassCastException.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.CustomRecyclerView;
import com.mm.weather.views.SwipeOpenLayout;

public final class FragmentSecondBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind requires it to be a SwipeOpenLayout.
   */
  @NonNull
  private final SwipeOpenLayout rootView;

  @NonNull
  public final TextView backToToday;

  @NonNull
  public final ImageView bgImgIv;

  @NonNull
  public final RelativeLayout headBar;

  @NonNull
  public final ImageView lightClose;

  @NonNull
  public final FrameLayout lightFlow;

  @NonNull
  public final TextView lunar;

  @NonNull
  public final TextView lunarYear;

  /**
   * Same object as rootView: bind takes it by casting the root instead of looking up a child,
   * because the root itself carries this id.
   */
  @NonNull
  public final SwipeOpenLayout moreHeadLayout;

  @NonNull
  public final RelativeLayout navigationBar;

  @NonNull
  public final RelativeLayout newsTitleLayout;

  @NonNull
  public final ImageView nextLeft;

  @NonNull
  public final ImageView nextRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomRecyclerView recycleviewImage;

  @NonNull
  public final LinearLayout scrollerLl;

  @NonNull
  public final NestedScrollView scrollerYellow;

  @NonNull
  public final TextView selectedDateTv;

  /**
   * A binding for the sub-layout under top_view, not a view; use its getRoot to reach the view
   * itself.
   */
  @NonNull
  public final FragmentSecondLayout1Binding topView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView zejiBt;

  /**
   * Private, so instances come only from bind, after every required view has been found; it stores
   * the references without checking them again.
   */
  private FragmentSecondBinding(@NonNull SwipeOpenLayout rootView, @NonNull TextView backToToday,
      @NonNull ImageView bgImgIv, @NonNull RelativeLayout headBar, @NonNull ImageView lightClose,
      @NonNull FrameLayout lightFlow, @NonNull TextView lunar, @NonNull TextView lunarYear,
      @NonNull SwipeOpenLayout moreHeadLayout, @NonNull RelativeLayout navigationBar,
      @NonNull RelativeLayout newsTitleLayout, @NonNull ImageView nextLeft,
      @NonNull ImageView nextRight, @NonNull RecyclerView recyclerView,
      @NonNull CustomRecyclerView recycleviewImage, @NonNull LinearLayout scrollerLl,
      @NonNull NestedScrollView scrollerYellow, @NonNull TextView selectedDateTv,
      @NonNull FragmentSecondLayout1Binding topView, @NonNull TextView tv,
      @NonNull ImageView zejiBt) {
    this.rootView = rootView;
    this.backToToday = backToToday;
    this.bgImgIv = bgImgIv;
    this.headBar = headBar;
    this.lightClose = lightClose;
    this.lightFlow = lightFlow;
    this.lunar = lunar;
    this.lunarYear = lunarYear;
    this.moreHeadLayout = moreHeadLayout;
    this.navigationBar = navigationBar;
    this.newsTitleLayout = newsTitleLayout;
    this.nextLeft = nextLeft;
    this.nextRight = nextRight;
    this.recyclerView = recyclerView;
    this.recycleviewImage = recycleviewImage;
    this.scrollerLl = scrollerLl;
    this.scrollerYellow = scrollerYellow;
    this.selectedDateTv = selectedDateTv;
    this.topView = topView;
    this.tv = tv;
    this.zejiBt = zejiBt;
  }

  @Override
  @NonNull
  public SwipeOpenLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and stays
   * detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. Passing parent
    // still lets the inflater build layout params for the root, and the call returns the root
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. The lookups run in the order below, so when
   * several views are missing, the first one in this order is the one reported.
   */
  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break id still holds the view that was
      // not found. For example, if head_bar is absent, the third check breaks with id equal to
      // R.id.head_bar.
      id = R.id.back_to_today;
      TextView backToToday = ViewBindings.findChildViewById(rootView, id);
      if (backToToday == null) {
        break missingId;
      }

      id = R.id.bg_img_iv;
      ImageView bgImgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgImgIv == null) {
        break missingId;
      }

      id = R.id.head_bar;
      RelativeLayout headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.light_close;
      ImageView lightClose = ViewBindings.findChildViewById(rootView, id);
      if (lightClose == null) {
        break missingId;
      }

      id = R.id.light_flow;
      FrameLayout lightFlow = ViewBindings.findChildViewById(rootView, id);
      if (lightFlow == null) {
        break missingId;
      }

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

      // The root is cast here rather than looked up. A root of another type throws
      // ClassCastException at this point, and only after the seven lookups above have succeeded.
      SwipeOpenLayout moreHeadLayout = (SwipeOpenLayout) rootView;

      id = R.id.navigationBar;
      RelativeLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.news_title_layout;
      RelativeLayout newsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleLayout == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycleview_image;
      CustomRecyclerView recycleviewImage = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewImage == null) {
        break missingId;
      }

      id = R.id.scrollerLl;
      LinearLayout scrollerLl = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLl == null) {
        break missingId;
      }

      id = R.id.scrollerYellow;
      NestedScrollView scrollerYellow = ViewBindings.findChildViewById(rootView, id);
      if (scrollerYellow == null) {
        break missingId;
      }

      id = R.id.selected_date_tv;
      TextView selectedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Looked up as a plain View because it is wrapped in its own binding below.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The nested bind checks the sub-layout's own children and can throw for an id inside it, so
      // the error may name a view absent from this method's list. That bind also casts top_view to
      // ConstraintLayout.
      FragmentSecondLayout1Binding binding_topView = FragmentSecondLayout1Binding.bind(topView);

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.zeji_bt;
      ImageView zejiBt = ViewBindings.findChildViewById(rootView, id);
      if (zejiBt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field and is
      // the same object as moreHeadLayout.
      return new FragmentSecondBinding((SwipeOpenLayout) rootView, backToToday, bgImgIv, headBar,
          lightClose, lightFlow, lunar, lunarYear, moreHeadLayout, navigationBar, newsTitleLayout,
          nextLeft, nextRight, recyclerView, recycleviewImage, scrollerLl, scrollerYellow,
          selectedDateTv, binding_topView, tv, zejiBt);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
