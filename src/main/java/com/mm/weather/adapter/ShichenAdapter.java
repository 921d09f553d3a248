/*
 * Renders each hour period as a label with its 吉 or 凶 marker and highlights the period that
 * contains the current time. Highlight detection parses the item's shike range. For the current
 * row, it passes a formatted description to the ShichenListener, once each time that row is bound.
 */
package com.mm.weather.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.weather.R;
import com.mm.weather.bean.YellowBean3;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShichenAdapter extends BaseQuickAdapter<YellowBean3.DataBean.ListBean.HoursBean, BaseViewHolder> {

    private ShichenListener currentShichen;
    private Context mContext;

    public ShichenAdapter(Context mContext, List<YellowBean3.DataBean.ListBean.HoursBean> mList, ShichenListener currentShichen) {
        super(R.layout.item_shichen, mList);
        this.currentShichen = currentShichen;
        this.mContext = mContext;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull YellowBean3.DataBean.ListBean.HoursBean item) {
        TextView regularTv = helper.getView(R.id.name);
        // A null jixiong is shown with 凶 rather than throwing.
        if (item.getJixiong() != null && item.getJixiong().contains("吉")) {
            regularTv.setText(item.getShichen() + "吉");
        } else {
            regularTv.setText(item.getShichen() + "凶");
        }
        // A malformed range, such as one without a '-', throws from split indexing or parsing; the
        // catch leaves the text colour as it was.
        try {
            if (isEffectiveDate(item.getShike().split("-"))) {
                regularTv.setTextColor(getContext().getResources().getColor(R.color.color_e25745));
                String result = "当前时辰：" + item.getShichen() + "时" + "（" + item.getShike() + "）";
                currentShichen.getCurrentShichen(result);
            } else {
                regularTv.setTextColor(getContext().getResources().getColor(R.color.color_282828));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface ShichenListener {
        void getCurrentShichen(String str);
    }

    @SuppressLint("SimpleDateFormat")
    public static boolean isEffectiveDate(String[] split) throws Exception {
        Date nowTime = new SimpleDateFormat("HH:mm").parse(new SimpleDateFormat("HH:mm").format(new Date()));
        Date startTime = new SimpleDateFormat("HH:mm").parse(split[0]);
        Date endTime = new SimpleDateFormat("HH:mm").parse(split[1]);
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

}
