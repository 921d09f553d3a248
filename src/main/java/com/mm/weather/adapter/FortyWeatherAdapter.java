/*
 * Binds a list of forty-day forecast entries to RecyclerView rows, each showing date, weekday,
 * temperature range, sky condition text and icon, plus at most one festival label.
 * onCreateViewHolder inflates the row layout into an AppViewHolder that caches its child views,
 * and onBindViewHolder fills them from the entry at the holder's layout position. The festival
 * label is chosen in a fixed order: solar holiday, then lunar holiday, then solar term, and it is
 * hidden when none of them applies.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.weather.R;
import com.mm.weather.bean.Weather.D40;
import com.mm.weather.utils.DateUtil;
import com.mm.weather.utils.WeatherUtil;
import com.necer.entity.Lunar;
import com.necer.utils.HolidayUtil;
import com.necer.utils.LunarUtil;
import com.necer.utils.SolarTermUtil;

import java.util.List;

import org.joda.time.LocalDate;

public class FortyWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<D40.Day> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public FortyWeatherAdapter(Context context, List<D40.Day> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forty_weather, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AppViewHolder appViewHolder = (AppViewHolder) holder;
        // 设置数据item
        int pos = holder.getLayoutPosition();
        D40.Day weather = mDatas.get(pos);
        appViewHolder.dateTv.setText(weather.getDateSlash());
        appViewHolder.temperatureTv.setText(weather.getCy_TMINFormat() + "°" + "~" + weather.getCy_TMAXFormat() + "°");
        String weekName = DateUtil.getDayOfWeek(weather.getDateYMD());
        //周末显示高亮色，其余显示灰色
        int weekColor = 0xFF3898FF;
        if (!weekName.equals("周六") && !weekName.equals("周日")) {
            int dayOfWeek = DateUtil.getRealDayOfWeek(weather.getDateYMD());
            if (dayOfWeek != 1 && dayOfWeek != 7) {
                weekColor = 0xFF8E96A1;
            }
        }
        appViewHolder.weekTv.setTextColor(weekColor);

        appViewHolder.weekTv.setText(weekName);
        appViewHolder.weatherTv.setText(weather.getCy_SKYCONWORD());
        appViewHolder.weatherIv.setImageResource(WeatherUtil.getWeatherIconCaiYun(weather.getCy_SKYCON()));


        // Splits the year-month-day string on hyphens, and parseInt drops leading zeros, so a
        // value ending in -03-05 gives month 3 and day 5.
        String y = weather.getDateYMD().split("-")[0];
        String m = weather.getDateYMD().split("-")[1];
        String d = weather.getDateYMD().split("-")[2];
        int year = Integer.parseInt(y);
        int month = Integer.parseInt(m);
        int day = Integer.parseInt(d);
        String solar = HolidayUtil.getSolarHoliday(year, month, day);


        LocalDate oldLocalDate = new LocalDate(weather.getDateYMD());
        //当天的农历
        Lunar oldLunar = LunarUtil.getLunar(year, month, day);
        //第二天的农历
        LocalDate localDate = oldLocalDate.plusDays(1);
        // plusDays handles month and year rollovers, so the following day's lunar date is valid
        // even on the last day of a month; getLunarHoliday receives both lunar dates.
        Lunar newLunar = LunarUtil.getLunar(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());

        String lunarHoliday = HolidayUtil.getLunarHoliday(oldLunar, newLunar);
        // The key zero-pads the month but not the day, so month 3 day 5 gives "035" and month 11
        // day 20 gives "1120".
        String solarTerm = SolarTermUtil.getSolatName(year, (month < 10 ? "0" + month : month + "") + day);

        //第一优先级，阳历节假日
        if (!TextUtils.isEmpty(solar)) {
            // Each branch sets background, visibility, text and colour together, because a
            // recycled holder may still carry the previous row's label.
            appViewHolder.festivalTv.setBackgroundResource(R.drawable.shape_solar_holiday_bg);
            appViewHolder.festivalTv.setVisibility(View.VISIBLE);
            appViewHolder.festivalTv.setText(solar);
            appViewHolder.festivalTv.setTextColor(Color.parseColor("#FFF2953B"));
        }
        //第二优先级，农历节假日
        else if (!TextUtils.isEmpty(lunarHoliday)) {
            appViewHolder.festivalTv.setBackgroundResource(R.drawable.shape_lunar_holiday_bg);
            appViewHolder.festivalTv.setVisibility(View.VISIBLE);
            appViewHolder.festivalTv.setText(lunarHoliday);
            appViewHolder.festivalTv.setTextColor(Color.parseColor("#FF44A0FC"));
        }
        //第三优先级，节气
        else if (!TextUtils.isEmpty(solarTerm)) {
            appViewHolder.festivalTv.setBackgroundResource(R.drawable.shape_lunar_holiday_bg);
            appViewHolder.festivalTv.setVisibility(View.VISIBLE);
            appViewHolder.festivalTv.setText(solarTerm);
            appViewHolder.festivalTv.setTextColor(Color.parseColor("#FF44A0FC"));
        } else {
            // Hiding is needed here so that a recycled row which showed a label earlier does not
            // keep it.
            appViewHolder.festivalTv.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 设置item点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 创建ViewHolder
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        private final TextView temperatureTv;
        private final TextView weatherTv;
        private final TextView weekTv;
        private final ImageView weatherIv;
        private final TextView dateTv;
        private final TextView festivalTv;

        private AppViewHolder(View itemView) {
            super(itemView);
            // These ids are looked up once in the item_forty_weather layout inflated by
            // onCreateViewHolder, so binding does not search the view tree again.
            weekTv = itemView.findViewById(R.id.week_tv);
            temperatureTv = itemView.findViewById(R.id.temperature_tv);
            weatherTv = itemView.findViewById(R.id.weather_describe_tv);
            weatherIv = itemView.findViewById(R.id.weather_icon_iv);
            dateTv = itemView.findViewById(R.id.date_tv);
            festivalTv = itemView.findViewById(R.id.festival_tv);
        }
    }

    /**
     * 自定义点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
