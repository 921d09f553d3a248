/*
 * Lists child city entries as selectable chips. Each chip shows the name; checked entries get blue
 * text and a selected background, and unchecked ones get grey text and the normal background.
 * Clicks go to an optional listener with the current layout position. Selection lives in each
 * entry's checked flag, so whoever changes that flag must notify the adapter for the styles to
 * refresh.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.weather.R;
import com.mm.weather.bean.CityBean;

import java.util.List;

public class ChooseCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<CityBean.Children> mDatas;

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private TextView cityTv;
        private View itemRoot;

        private AppViewHolder(View view) {
            super(view);
            this.cityTv = (TextView) view.findViewById(R.id.item_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public ChooseCityAdapter(Context context, List<CityBean.Children> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the same row layout as AllCitysAdapter, which must contain R.id.item_name.
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hot_city, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        CityBean.Children children = this.mDatas.get(viewHolder.getLayoutPosition());
        appViewHolder.cityTv.setText(children.getName());
        appViewHolder.itemView.setOnClickListener(view -> onItemViewClick(viewHolder, view));
        // Both branches set the text colour and the background, so a recycled holder never keeps
        // the previous entry's style.
        if (children.isChecked()) {
            appViewHolder.cityTv.setTextColor(Color.parseColor("#FF3898FF"));
            appViewHolder.cityTv.setBackgroundResource(R.drawable.shape_city_item_selected_bg);
            return;
        }
        appViewHolder.cityTv.setTextColor(Color.parseColor("#FF555555"));
        appViewHolder.cityTv.setBackgroundResource(R.drawable.shape_city_item_bg);
    }

    private void onItemViewClick(RecyclerView.ViewHolder viewHolder, View view) {
        // When no listener has been set, clicks are ignored.
        if (this.mOnItemClickListener != null) {
            this.mOnItemClickListener.onItemClick(view, viewHolder.getLayoutPosition());
        }
    }

    @Override
    public int getItemCount() {
        return this.mDatas.size();
    }
}
