/*
 * Feeds an AdapterView with day entries, each showing the Gregorian date, weekday, how many days
 * away it is, the lunar date and several almanac fields, and opens ZeJi3Activity for a tapped day.
 * The list starts empty, so getCount is 0 until setData supplies data. setData keeps the given
 * list itself and then asks the view to redraw. getView builds or reuses a row, fills it and
 * attaches a click listener that runs through dispatchClick to openDetail.
 */
package com.mm.weather.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.haibin.calendarview.CalendarUtil;
import com.mm.weather.R;
import com.mm.weather.activity.ZeJi3Activity;
import com.mm.weather.bean.ZeJiFragmentBean;
import com.mm.weather.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ZeJiFragmentAdapter extends BaseAdapter {

    private Activity context;
    private List<ZeJiFragmentBean.DataBean> foodDatas = new ArrayList<>();


    public ZeJiFragmentAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return foodDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.get(position);
    }

    /**
     * The id is just the position, so it does not follow an entry across setData calls.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only the entry's Gregorian year, month and day are passed on to the activity.
     */
    private void openDetail(ZeJiFragmentBean.DataBean url, View view) {
        ZeJi3Activity.Companion.start(context, url.getGregorian_year(), url.getGregorian_month(), url.getGregorian_day());
    }

    // Entry point used by the item click listener
    public static void dispatchClick(ZeJiFragmentAdapter adapter, ZeJiFragmentBean.DataBean dataBean, View view) {
        adapter.openDetail(dataBean, view);
    }

    public static class ViewHold {
        private TextView time;
        private TextView day;
        private TextView week;
        private TextView day_count;
        private TextView lunar;
        private TextView ymd;
        private TextView zhishen;
        private TextView xingxiu;

        private ViewHold() {}
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold holder;
        ZeJiFragmentBean.DataBean dataBean = foodDatas.get(position);
        // Views are inflated and looked up only for a fresh row. A recycled row gets its ViewHold
        // back from the tag set here, so that tag must always be a ViewHold.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_zejifragment, null);
            holder = new ViewHold();
            holder.time = convertView.findViewById(R.id.time);
            holder.day = convertView.findViewById(R.id.day);
            holder.week = convertView.findViewById(R.id.week);
            holder.day_count = convertView.findViewById(R.id.day_count);
            holder.lunar = convertView.findViewById(R.id.lunar);
            holder.ymd = convertView.findViewById(R.id.ymd);
            holder.zhishen = convertView.findViewById(R.id.zhishen);
            holder.xingxiu = convertView.findViewById(R.id.xingxiu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }

        holder.time.setText(dataBean.getGregorian_year() + "." + CommonUtils.reap(dataBean.getGregorian_month()));
        holder.day.setText(CommonUtils.reap(dataBean.getGregorian_day()));
        holder.lunar.setText(dataBean.getLunar_month() + dataBean.getLunar_day());
        String week = CalendarUtil.getWeekFormYMD(dataBean.getGregorian_year(), dataBean.getGregorian_month(), dataBean.getGregorian_day());
        holder.week.setText(week);
        // Zero days shows the fixed today label. Otherwise the count is followed by the tianhou
        // string, so 3 becomes "3" plus that string.
        holder.day_count.setText(dataBean.getDays() == 0 ? "今天" : dataBean.getDays() + context.getString(R.string.tianhou));
        holder.ymd.setText(dataBean.getGzy() + " " + dataBean.getGzm() + " " + dataBean.getGzd() + " [属" + dataBean.getShengxiao() + "]");
        holder.zhishen.setText("值神: " + dataBean.getZhishen() + "  十二神: " + dataBean.getShiershen());
        holder.xingxiu.setText("星宿: " + dataBean.getXinxiu());

        // Matches the Saturday and Sunday names that CalendarUtil returns. Weekend rows get the
        // primary color on the date and weekday, other rows the dark color, and both branches are
        // needed so a recycled weekend row does not keep its color.
        if ("星期六".equals(week) || "星期日".equals(week)) {
            holder.time.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.day.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.week.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.time.setTextColor(context.getResources().getColor(R.color.color_282828));
            holder.day.setTextColor(context.getResources().getColor(R.color.color_282828));
            holder.week.setTextColor(context.getResources().getColor(R.color.color_282828));
        }
        // The listener is replaced on every bind because a reused view may still hold the listener
        // for the entry it showed before.
        convertView.setOnClickListener(view -> dispatchClick(this, dataBean, view));

        return convertView;
    }

    public void setData(List<ZeJiFragmentBean.DataBean> datas) {
        foodDatas = datas;
        notifyDataSetChanged();
    }

}
