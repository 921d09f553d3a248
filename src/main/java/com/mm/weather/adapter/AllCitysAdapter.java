/*
 * Shows a list of CityBean names as rows and reports row clicks to an optional listener with the
 * row's current layout position. Names ending in a one-character suffix are shortened for display
 * only; the list entries themselves are left untouched.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.weather.R;
import com.mm.weather.bean.CityBean;

import java.util.List;

public class AllCitysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<CityBean> mDatas;

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private TextView cityTv;

        private AppViewHolder(View view) {
            super(view);
            this.cityTv = (TextView) view.findViewById(R.id.item_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public AllCitysAdapter(Context context, List<CityBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hot_city, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        String name = this.mDatas.get(viewHolder.getLayoutPosition()).getName();
        // Names ending in this suffix are shown without it; all others are shown unchanged.
        if (name.endsWith("省")) {
            // Removes exactly one trailing character, e.g. a name of length 3 shows its first 2
            // characters; a name that is only the suffix shows as empty.
            name = name.substring(0, name.length() - 1);
        }
        appViewHolder.cityTv.setText(name);
        // A new click listener is set on each bind, replacing the one left on a recycled holder.
        // It captures the holder rather than the position, so the position is read when the click
        // happens.
        appViewHolder.itemView.setOnClickListener(view -> onItemViewClick(viewHolder, view));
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
