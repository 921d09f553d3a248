/*
 * Replacement for the CalendarView library's CalendarView (com.haibin.calendarview, a modified fork;
 * not served): a month calendar that pages month by month (1901-2099). Each page is drawn by the
 * MonthView subclass named by the layout attribute app:month_view. Tapping a day or paging selects a
 * day and tells the listeners.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    /**
     * The year range is fixed at 1901-2099 in this stub, while the library takes it from the
     * min_year and max_year layout attributes.
     */
    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;

    final int mItemHeight;
    private String mMonthViewClass;
    private final ViewPager mPager;
    private Calendar mSelected;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) mMonthViewClass = attrs.getAttributeValue(i);
        }
        // The cell height is fixed at 56dp in this stub, while the library reads it from the
        // calendar_height layout attribute.
        mItemHeight = (int) (56 * context.getResources().getDisplayMetrics().density + 0.5f);
        mSelected = today();
        mPager = new ViewPager(context);
        mPager.setAdapter(new MonthAdapter());
        mPager.setCurrentItem(position(mSelected), false);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = MIN_YEAR + position / 12;
                int month = position % 12 + 1;
                // Paging to another month selects today there, else its first day.
                if (position(mSelected) != position) {
                    Calendar today = today();
                    select(position(today) == position ? today : new Calendar(year, month, 1), false);
                }
            }
        });
        // Only the month pager is added in this stub; the library's CalendarView also lays out a
        // week bar, a week pager and a year pager.
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * 6, MeasureSpec.EXACTLY));
    }

    private static Calendar today() {
        Solar today = Solar.fromDate(new java.util.Date());
        return new Calendar(today.getYear(), today.getMonth(), today.getDay());
    }

    private static int position(Calendar calendar) {
        return (calendar.getYear() - MIN_YEAR) * 12 + calendar.getMonth() - 1;
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        mPager.setCurrentItem(position(calendar), isClick);
        for (int i = 0; i < mPager.getChildCount(); i++) mPager.getChildAt(i).invalidate();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(calendar, isClick);
    }

    void onDayClick(Calendar calendar) {
        select(calendar, true);
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(new Calendar(year, month, day), false);
    }

    public void scrollToCurrent() {
        select(today(), false);
    }

    /** Marks (e.g. 休/班) by day: keys are {@link Calendar#toString()}, values carry the scheme. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes;
        mPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * This stub's listener declares only onCalendarSelect, while the library's interface also
     * declares onCalendarOutOfRange.
     */
    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return (MAX_YEAR - MIN_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int month = position % 12 + 1;
            Solar first = Solar.fromYmd(MIN_YEAR + position / 12, month, 1);
            Solar start = first.next(-first.getWeek());
            List<Calendar> items = new ArrayList<>(42);
            for (int i = 0; i < 42; i++) {
                Solar solar = start.next(i);
                Calendar calendar = new Calendar(solar.getYear(), solar.getMonth(), solar.getDay());
                calendar.setCurrentMonth(solar.getMonth() == month);
                Calendar scheme = mSchemes.get(calendar.toString());
                if (scheme != null) calendar.setScheme(scheme.getScheme());
                items.add(calendar);
            }
            MonthView view;
            try {
                view = (MonthView) Class.forName(mMonthViewClass).getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("app:month_view " + mMonthViewClass, e);
            }
            view.setup(items, CalendarView.this);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Rebuilt on notifyDataSetChanged, so new schemes show.
            return POSITION_NONE;
        }
    }
}
