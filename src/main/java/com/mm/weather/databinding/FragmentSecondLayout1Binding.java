/*
 * Binds fragment_second_layout1, a ConstraintLayout holding a CalendarView, month and festival
 * text views, a header LinearLayout and a yi_ji sub-layout. bind finds each child by id in order,
 * wraps the yi_ji view in FragmentFirst1Binding, and builds the instance from these. A missing
 * child yields a NullPointerException naming its id. FragmentSecondBinding calls this bind for its
 * top_view, so a failure here also stops the binding of that parent layout.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.mm.weather.R;

public final class FragmentSecondLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout headInfoView;

  /**
   * Same object as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final TextView monthEnglishTv;

  @NonNull
  public final TextView monthTitleTv;

  @NonNull
  public final TextView nextFestivalTv;

  @NonNull
  public final TextView selectedMonthTv;

  /**
   * Binding for the sub-layout under yi_ji, reached through its own fields rather than as a single
   * view.
   */
  @NonNull
  public final FragmentFirst1Binding yiJi;

  /**
   * Private; bind is the only caller and passes each view only after its null check.
   */
  private FragmentSecondLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull LinearLayout headInfoView,
      @NonNull ConstraintLayout layout1, @NonNull TextView monthEnglishTv,
      @NonNull TextView monthTitleTv, @NonNull TextView nextFestivalTv,
      @NonNull TextView selectedMonthTv, @NonNull FragmentFirst1Binding yiJi) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.headInfoView = headInfoView;
    this.layout1 = layout1;
    this.monthEnglishTv = monthEnglishTv;
    this.monthTitleTv = monthTitleTv;
    this.nextFestivalTv = nextFestivalTv;
    this.selectedMonthTv = selectedMonthTv;
    this.yiJi = yiJi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent by hand and so needs a non-null parent; bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_second_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondLayout1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was missing. For
      // example, an absent head_info_view breaks at the second check.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.head_info_view;
      LinearLayout headInfoView = ViewBindings.findChildViewById(rootView, id);
      if (headInfoView == null) {
        break missingId;
      }

      // The cast comes after two successful lookups, so a missing calendarView or head_info_view
      // is reported before a wrong root type would throw ClassCastException.
      ConstraintLayout layout1 = (ConstraintLayout) rootView;

      id = R.id.month_english_tv;
      TextView monthEnglishTv = ViewBindings.findChildViewById(rootView, id);
      if (monthEnglishTv == null) {
        break missingId;
      }

      id = R.id.month_title_tv;
      TextView monthTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTitleTv == null) {
        break missingId;
      }

      id = R.id.next_festival_tv;
      TextView nextFestivalTv = ViewBindings.findChildViewById(rootView, id);
      if (nextFestivalTv == null) {
        break missingId;
      }

      id = R.id.selected_month_tv;
      TextView selectedMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthTv == null) {
        break missingId;
      }

      id = R.id.yi_ji;
      // Found as a plain View because only the nested binding below uses it.
      View yiJi = ViewBindings.findChildViewById(rootView, id);
      if (yiJi == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      FragmentFirst1Binding binding_yiJi = FragmentFirst1Binding.bind(yiJi);

      return new FragmentSecondLayout1Binding((ConstraintLayout) rootView, calendarView,
          headInfoView, layout1, monthEnglishTv, monthTitleTv, nextFestivalTv, selectedMonthTv,
          binding_yiJi);
    }
    // getResourceName turns id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
