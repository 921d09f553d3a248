/*
 * Shows hour periods as detail rows through GroupRecyclerAdapter and highlights one row chosen by
 * the caller. Each row has a name, a time range, yi and ji texts, an icon chosen from jixiong,
 * clash text and the caixi field. setData wraps the whole list in a single group before handing it
 * to resetGroups, and onBindViewHolder fills each row from its item. isEffectiveDate is a
 * Date-based form of the range test in ShichenAdapter.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.weather.R;
import com.mm.weather.bean.YellowBean3;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class ShichenAdapter2 extends GroupRecyclerAdapter<String, YellowBean3.DataBean.ListBean.HoursBean> {
    /**
     * Compared against the bind position to pick the highlighted row; set by setData.
     */
    private int currentPositon;

    @Override
    public RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_shichen, parent, false);
        return new ShichenBeanViewHolder(view);
    }

    public ShichenAdapter2(Context context) {
        super(context);
    }

    /**
     * All items go under one group key with a matching one-entry group list, so the grouped
     * adapter sees a single section.
     */
    public void setData(List<YellowBean3.DataBean.ListBean.HoursBean> dataList, int currentPositon) {
        this.currentPositon = currentPositon;
        LinkedHashMap<String, List<YellowBean3.DataBean.ListBean.HoursBean>> data2 = new LinkedHashMap<>();
        ArrayList<String> group = new ArrayList<>();
        data2.put("", dataList);
        group.add("");
        resetGroups(data2, group);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, YellowBean3.DataBean.ListBean.HoursBean item, int position) {
        ShichenAdapter2.ShichenBeanViewHolder bean2ViewHolder = (ShichenAdapter2.ShichenBeanViewHolder) holder;
        bean2ViewHolder.name.setText(item.getShichen() + "时");
        bean2ViewHolder.time.setText(item.getShike());
        // Both branches set a background, so a recycled row never keeps an old highlight.
        if (currentPositon == position) {
            bean2ViewHolder.root.setBackgroundResource(R.color.gap_color);
        }else {
            bean2ViewHolder.root.setBackgroundResource(R.color.white);
        }
        // TextUtils.isEmpty covers null as well as empty, so a missing yi or ji shows 无.
        if (TextUtils.isEmpty(item.getYi())) {
            bean2ViewHolder.yi.setText("无");
        } else {
            bean2ViewHolder.yi.setText(item.getYi());
        }
        if (TextUtils.isEmpty(item.getJi())) {
            bean2ViewHolder.ji.setText("无");
        } else {
            bean2ViewHolder.ji.setText(item.getJi());
        }
        // A null jixiong falls through to the xiong drawable.
        if (item.getJixiong() != null && item.getJixiong().contains("吉")) {
            bean2ViewHolder.xiongji.setBackgroundResource(R.drawable.ji);
        } else {
            bean2ViewHolder.xiongji.setBackgroundResource(R.drawable.xiong);
        }
        // Concatenates the raw values, e.g. shengxiao "X" and shafang "Y" give 冲X煞Y; a null value
        // appears as the text null.
        bean2ViewHolder.chongsha.setText("冲" + item.getShengxiao() + "煞" + item.getShafang());
        bean2ViewHolder.fushen.setText(item.getCaixi());
    }

    /**
     * Compares full instants, so all three dates must share one day basis for a time-of-day test.
     * Equal endpoints count as inside. A start after the end is treated as a range wrapping past
     * midnight, where now need only be after the start or before the end. Otherwise now must fall
     * strictly between them.
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        if (nowTime.getTime() == startTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        if (begin.after(end)) {
            return date.after(begin) || date.before(end);
        } else {
            return date.after(begin) && date.before(end);
        }
    }

    public static class ShichenBeanViewHolder extends RecyclerView.ViewHolder {
        private TextView yi;
        private TextView ji;
        private TextView name;
        private TextView time;
        private TextView chongsha;
        private TextView fushen;
        private ImageView xiongji;
        private ViewGroup root;


        /**
         * Looks up every field once at creation; root is the view that takes the highlight
         * background.
         */
        private ShichenBeanViewHolder(View itemView) {
            super(itemView);
            yi = (TextView) itemView.findViewById(R.id.yi);
            ji = (TextView) itemView.findViewById(R.id.ji);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            chongsha = (TextView) itemView.findViewById(R.id.chongsha);
            fushen = (TextView) itemView.findViewById(R.id.fushen);
            xiongji = (ImageView) itemView.findViewById(R.id.xiongji);
            root = itemView.findViewById(R.id.root);
        }
    }
}
