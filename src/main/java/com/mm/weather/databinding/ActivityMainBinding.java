/*
 * Binds the activity_main layout, a RelativeLayout root with many children, to typed final fields.
 * The children include a search area, two navigation bars, an animation view and several fragment
 * and push containers. inflate builds the tree and hands the root to bind. bind resolves sixteen
 * child IDs in a fixed order and builds the holder only when all of them are present. Unlike some
 * other bindings in this package, no field here aliases the root; every public field is a
 * separately found child.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.ShadowRelativeLayout;
import com.next.easynavigation.view.EasyNavigationBar;

import org.libpag.PAGView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeSearchIv;

  @NonNull
  public final ImageView cloudLeft;

  @NonNull
  public final FrameLayout flPushContainer;

  @NonNull
  public final PAGView moveDownLa;

  /**
   * navigationBar and navigationBarDiscover share the same type but are separate views with
   * distinct IDs, each checked on its own.
   */
  @NonNull
  public final EasyNavigationBar navigationBar;

  @NonNull
  public final EasyNavigationBar navigationBarDiscover;

  @NonNull
  public final TextView noResultTv;

  @NonNull
  public final LinearLayout openSearchView;

  @NonNull
  public final FrameLayout otherFragmentContainer;

  @NonNull
  public final FrameLayout permissionGuid;

  @NonNull
  public final ShadowRelativeLayout searchCityView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RelativeLayout searchListView;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final TextView title;

  /**
   * Private because bind is the only path that guarantees all sixteen children are non-null before
   * they are stored.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeSearchIv,
      @NonNull ImageView cloudLeft, @NonNull FrameLayout flPushContainer,
      @NonNull PAGView moveDownLa, @NonNull EasyNavigationBar navigationBar,
      @NonNull EasyNavigationBar navigationBarDiscover, @NonNull TextView noResultTv,
      @NonNull LinearLayout openSearchView, @NonNull FrameLayout otherFragmentContainer,
      @NonNull FrameLayout permissionGuid, @NonNull ShadowRelativeLayout searchCityView,
      @NonNull EditText searchEt, @NonNull RelativeLayout searchListView,
      @NonNull RecyclerView searchRv, @NonNull RelativeLayout searchView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeSearchIv = closeSearchIv;
    this.cloudLeft = cloudLeft;
    this.flPushContainer = flPushContainer;
    this.moveDownLa = moveDownLa;
    this.navigationBar = navigationBar;
    this.navigationBarDiscover = navigationBarDiscover;
    this.noResultTv = noResultTv;
    this.openSearchView = openSearchView;
    this.otherFragmentContainer = otherFragmentContainer;
    this.permissionGuid = permissionGuid;
    this.searchCityView = searchCityView;
    this.searchEt = searchEt;
    this.searchListView = searchListView;
    this.searchRv = searchRv;
    this.searchView = searchView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent; the root stays detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout params from it but returns the layout root itself;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out with id set to that ID, so only the first missing
    // view is reported. For example, if both search_et and title are missing, the message names
    // search_et, because it is checked first.
    missingId: {
      id = R.id.close_search_iv;
      ImageView closeSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchIv == null) {
        break missingId;
      }

      id = R.id.cloud_left;
      ImageView cloudLeft = ViewBindings.findChildViewById(rootView, id);
      if (cloudLeft == null) {
        break missingId;
      }

      id = R.id.fl_push_container;
      FrameLayout flPushContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPushContainer == null) {
        break missingId;
      }

      id = R.id.move_down_la;
      PAGView moveDownLa = ViewBindings.findChildViewById(rootView, id);
      if (moveDownLa == null) {
        break missingId;
      }

      // The IDs navigationBar and navigationBar_discover mix naming styles; the field names are
      // derived from them as navigationBar and navigationBarDiscover.
      id = R.id.navigationBar;
      EasyNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.navigationBar_discover;
      EasyNavigationBar navigationBarDiscover = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarDiscover == null) {
        break missingId;
      }

      id = R.id.no_result_tv;
      TextView noResultTv = ViewBindings.findChildViewById(rootView, id);
      if (noResultTv == null) {
        break missingId;
      }

      id = R.id.open_search_view;
      LinearLayout openSearchView = ViewBindings.findChildViewById(rootView, id);
      if (openSearchView == null) {
        break missingId;
      }

      id = R.id.other_fragment_container;
      FrameLayout otherFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherFragmentContainer == null) {
        break missingId;
      }

      id = R.id.permission_guid;
      FrameLayout permissionGuid = ViewBindings.findChildViewById(rootView, id);
      if (permissionGuid == null) {
        break missingId;
      }

      id = R.id.search_city_view;
      ShadowRelativeLayout searchCityView = ViewBindings.findChildViewById(rootView, id);
      if (searchCityView == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      RelativeLayout searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.search_view;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // title is the last lookup, so reaching the constructor means all sixteen checks passed.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if activity_main's root is not a
      // RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, closeSearchIv, cloudLeft,
          flPushContainer, moveDownLa, navigationBar, navigationBarDiscover, noResultTv,
          openSearchView, otherFragmentContainer, permissionGuid, searchCityView, searchEt,
          searchListView, searchRv, searchView, title);
    }
    // getResourceName maps the failing numeric ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
