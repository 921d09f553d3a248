/*
 * Shows the sub-areas of a city as tappable names, marks those already added, and reports taps on
 * the others to a registered listener. Binding decides for each row whether the area exists,
 * styles it to match, and attaches a CitySelectClickListener of kind 1. That listener's click
 * comes back through dispatchClick into handleItemClick, where an already-added row produces a
 * toast instead of a callback.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.common.utils.ToastUitl;
import com.mm.weather.R;
import com.mm.weather.bean.CityBean;

import java.util.List;
import java.util.Set;

public class SubCitysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CityBean.SubChildren> mDatas;
    /**
     * Both sets are the caller's own objects, held by reference, and the adapter only reads them.
     */
    private Set<String> mExistSteets;
    private Set<String> mExistCodes;
    private OnItemClickListener mOnItemClickListener;


    public SubCitysAdapter(Context context, List<CityBean.SubChildren> areas, Set<String> existNames, Set<String> existCodes) {
        super();
        mContext = context;
        this.mDatas = areas;
        this.mExistSteets = existNames;
        this.mExistCodes = existCodes;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubCitysAdapter.AppViewHolder viewHolder = (SubCitysAdapter.AppViewHolder) holder;
        CityBean.SubChildren areas = mDatas.get(holder.getLayoutPosition());
        viewHolder.cityTv.setText(areas.getName());

        // A row counts as existing when its code, turned into a string, is in mExistCodes, or else
        // when its name is in mExistSteets. For example, code 101 matches the entry "101" even if
        // the name differs.
        boolean exist = false;
        if (mExistCodes.contains(String.valueOf(areas.getCode()))) {
            exist = true;
        } else if (mExistSteets.contains(areas.getName())) {
            exist = true;
        }
        // The exist flag is fixed when the listener is made, so changes to the sets only show up
        // after the row is bound again.
        viewHolder.itemView.setOnClickListener(new CitySelectClickListener(this, exist, holder, 1));
        // Both branches set text color and background because a recycled holder would otherwise
        // keep the previous row's styling.
        if (exist) {
            viewHolder.cityTv.setTextColor(Color.parseColor("#FF3898FF"));
            viewHolder.cityTv.setBackgroundResource(R.drawable.shape_city_item_selected_bg);
        } else {
            viewHolder.cityTv.setTextColor(Color.parseColor("#FF555555"));
            viewHolder.cityTv.setBackgroundResource(R.drawable.shape_city_item_bg);
        }
    }

    /**
     * An existing row only shows a toast. Otherwise the listener, if one is set, receives the
     * holder's layout position at tap time; with no listener the tap is ignored.
     */
    private void handleItemClick(boolean exist, RecyclerView.ViewHolder holder, View v) {
        if (exist) {
            ToastUitl.show("不能重复添加城市", Toast.LENGTH_SHORT);
        } else if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
        }
    }

    // Entry point used by CitySelectClickListener
    public static void dispatchClick(SubCitysAdapter adapter, boolean exist, RecyclerView.ViewHolder viewHolder, View view) {
        adapter.handleItemClick(exist, viewHolder, view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SubCitysAdapter.AppViewHolder holder = new SubCitysAdapter.AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_city, parent, false));
        return holder;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private TextView cityTv;
        private TextView airQualityTv;
        private TextView airQualityValueTv;
        private TextView rankingTv;
        private TextView provinceTv;

        private AppViewHolder(View itemView) {
            super(itemView);
            cityTv = itemView.findViewById(R.id.item_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
