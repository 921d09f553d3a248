/*
 * Binds a list of city air-quality entries to ranked RecyclerView rows. Each row shows the city,
 * its 1-based rank, the numeric AQI, and a level label whose background is tinted by the AQI
 * value. The row at one chosen index gets a light highlight. The list is held by reference, so
 * changes made to it appear only after the caller notifies the adapter.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.weather.R;
import com.mm.weather.bean.Weather.Cyairtop;
import com.mm.weather.utils.WeatherUtil;

import java.util.List;

public class AirRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<Cyairtop.AqiCity> mDatas;
    /**
     * Zero-based index of the row to highlight; a value outside the list's range highlights no
     * row.
     */
    private int mRank;

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private TextView airQualityTv;
        private TextView airQualityValueTv;
        private TextView cityTv;
        private TextView provinceTv;
        private TextView rankingTv;

        private AppViewHolder(View view) {
            super(view);
            this.cityTv = (TextView) view.findViewById(R.id.city_tv);
            this.provinceTv = (TextView) view.findViewById(R.id.province_tv);
            this.rankingTv = (TextView) view.findViewById(R.id.ranking_tv);
            this.airQualityValueTv = (TextView) view.findViewById(R.id.air_quality_value_tv);
            this.airQualityTv = (TextView) view.findViewById(R.id.air_quality_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AirRankingAdapter(Context context, List<Cyairtop.AqiCity> list, int rank) {
        this.mContext = context;
        this.mDatas = list;
        this.mRank = rank;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_air_ranking, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates AppViewHolder instances.
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        // Reads by layout position rather than the bound position, so rank and highlight follow
        // the holder's current position.
        Cyairtop.AqiCity aqiCity = this.mDatas.get(viewHolder.getLayoutPosition());
        appViewHolder.cityTv.setText(aqiCity.getArea());
        TextView textView = appViewHolder.rankingTv;
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // The rank is the layout position plus one, e.g. position 0 is shown as 1.
        sb.append(viewHolder.getLayoutPosition() + 1);
        textView.setText(sb.toString());
        appViewHolder.airQualityValueTv.setText(aqiCity.getAqi());
        String aqi = aqiCity.getAqi();
        // The same AQI string feeds the label text and the tint. Float.parseFloat throws
        // NumberFormatException on a non-numeric value such as an empty string. The label's
        // background must be a GradientDrawable, or the cast throws ClassCastException.
        appViewHolder.airQualityTv.setText(WeatherUtil.getAQILevelText2(aqi));
        ((GradientDrawable) appViewHolder.airQualityTv.getBackground()).setColor(this.mContext.getResources().getColor(WeatherUtil.getAirQualityColor(Float.parseFloat(aqi))));
        // The background is set in both branches because holders are recycled; without the else
        // branch, a reused holder would keep the highlight. -1 is opaque white as an ARGB int.
        if (viewHolder.getLayoutPosition() == this.mRank) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFF0F6FF"));
        } else {
            viewHolder.itemView.setBackgroundColor(-1);
        }
    }

    @Override
    public int getItemCount() {
        return this.mDatas.size();
    }
}
