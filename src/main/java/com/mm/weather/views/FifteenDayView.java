/*
 * Builds a strip of fifteen date cells, from yesterday to thirteen days ahead, each showing a
 * relative or weekday label over an MM/DD date. init inflates the cells, tags each root view with
 * its date and index, and highlights today. Taps and checkChildByIndex both go through
 * selecteItem, which restyles every cell and reports the chosen date and index to the
 * OnCalendarChangedListener. mItemViews ties indices to cells, so it is rebuilt together with the
 * child views.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mm.weather.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

public class FifteenDayView extends LinearLayout {

  /**
   * Set after construction, so the two-argument constructor's immediate call to init finds it null
   * and reports nothing for today.
   */
  private OnCalendarChangedListener mOnCalendarChangedListener;
  /**
   * Clickable root views in display order, so list position i matches the index stored in each
   * cell's tag.
   */
  private final List<View> mItemViews = new ArrayList<>();

  public FifteenDayView(Context context) {
    super(context);
  }

  public FifteenDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public FifteenDayView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private int getColor(int resId){
    return getContext().getResources().getColor(resId);
  }

  /**
   * Relative labels win and are checked in order: today, yesterday, tomorrow, then the day after.
   * Any other date gets its short weekday, so a date three days ahead shows its weekday.
   */
  private String getDayOfWeek(LocalDate date) {
    LocalDate now = new LocalDate();

    if (now.equals(date)) {
      return "今天";
    }

    if (now.minusDays(1).equals(date)) {
      return "昨天";
    }

    if (now.plusDays(1).equals(date)) {
      return "明天";
    }

    if (now.plusDays(2).equals(date)) {
      return "后天";
    }

    switch (date.getDayOfWeek()) {
      case DateTimeConstants.MONDAY:
        return "周一";
      case DateTimeConstants.TUESDAY:
        return "周二";
      case DateTimeConstants.WEDNESDAY:
        return "周三";
      case DateTimeConstants.THURSDAY:
        return "周四";
      case DateTimeConstants.FRIDAY:
        return "周五";
      case DateTimeConstants.SATURDAY:
        return "周六";
      case DateTimeConstants.SUNDAY:
        return "周日";
      default:
        return "";
    }
  }

  /**
   * Acts like a tap, so the listener gets callback true. A negative index is ignored. An index
   * past the last cell throws, the exception is caught and printed, and the selection stays as it
   * was.
   */
  public void checkChildByIndex(int index) {
    if (index < 0) {
      return;
    }
    try {
      View itemView = mItemViews.get(index);
      itemView.callOnClick();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void init() {
    // Clearing both the children and mItemViews keeps indices aligned when init runs again.
    removeAllViews();
    OnCalendarClickListener onCalendarClickListener = new OnCalendarClickListener();
    mItemViews.clear();
    //当前时间
    LocalDate now = new LocalDate();
    //生成15条数据，包括前一天
    for (int i = 0; i < 15; i++) {
      // i - 1 puts yesterday at index 0 and today at index 1; i = 14 gives thirteen days ahead.
      LocalDate localDate = new LocalDate().plusDays(i - 1);
      View view = LayoutInflater.from(getContext()).inflate(R.layout.item_fifteen_date, null);

      View rootView = view.findViewById(R.id.item_view);
      View itemBgView = view.findViewById(R.id.bg_view);

      // selecteItem casts element 0 to LocalDate and element 1 to Integer, so this order must
      // stay.
      Object[] data = {localDate, i};
      rootView.setTag(data);
      rootView.setOnClickListener(onCalendarClickListener);

      mItemViews.add(rootView);

      TextView weekTv = view.findViewById(R.id.week_tv);
      TextView dayTv = view.findViewById(R.id.day_tv);

      String week = getDayOfWeek(localDate);
      weekTv.setText(week);

      String month = localDate.getMonthOfYear() + "";
      String day = localDate.getDayOfMonth() + "";
      // Zero-pads to two digits, so 5 March becomes 03/05.
      if (month.length() == 1) {
        month = "0" + month;
      }
      if (day.length() == 1) {
        day = "0" + day;
      }

      String text = month + "/" + day;
      dayTv.setText(text);

      if (localDate.equals(now)) {
        itemBgView.setBackgroundResource(R.drawable.shape_fifteen_date_white);
        weekTv.setSelected(true);
        dayTv.setSelected(true);
        if (mOnCalendarChangedListener != null) {
          mOnCalendarChangedListener.onCalendarChange(localDate, i, true);
        }
      } else {
        itemBgView.setBackgroundResource(R.drawable.shape_fifteen_date_white_alpha);
      }

      addView(view);
    }
  }

  /**
   * Restyles every cell, not just the old and new ones, so only currentView ends highlighted. Its
   * tag supplies the date and index, and needCallback is passed on unchanged. A view not in
   * mItemViews leaves all cells unhighlighted and reports nothing.
   */
  public void selecteItem(View currentView, boolean needCallback) {
    for (View view : mItemViews) {

      View bgView = view.findViewById(R.id.bg_view);
      TextView weekTv = view.findViewById(R.id.week_tv);
      TextView dayTv = view.findViewById(R.id.day_tv);

      if (currentView == view) {
        bgView.setBackgroundResource(R.drawable.shape_fifteen_date_white);
        weekTv.setSelected(true);
        dayTv.setSelected(true);

        Object[] data = (Object[]) currentView.getTag();
        LocalDate localDate = (LocalDate) data[0];
        Integer position = (Integer) data[1];
        if (mOnCalendarChangedListener != null) {
          mOnCalendarChangedListener.onCalendarChange(localDate, position, needCallback);
        }
      } else {
        bgView.setBackgroundResource(R.drawable.shape_fifteen_date_white_alpha);
        weekTv.setSelected(false);
        dayTv.setSelected(false);
      }
    }
  }

  public interface OnCalendarChangedListener {
    /**
     *
     * @param date 改变后的时间
     * @param index 改变后的选项index
     * @param callback 是否需要回调
     */
    void onCalendarChange(LocalDate date, int index, boolean callback);
  }

  public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
    this.mOnCalendarChangedListener = onCalendarChangedListener;
  }

  public class OnCalendarClickListener implements OnClickListener {

    private OnCalendarClickListener() {}

    @Override
    public void onClick(View v) {
      selecteItem(v, true);
    }
  }
}
