/*
 * Lists search results as one-line city labels and colours the ones whose code is already in the
 * caller's set of existing codes. A tap on a new city is forwarded to the OnItemClickListener with
 * the row's current position. A tap on an existing one only shows a toast.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.common.utils.ToastUitl;
import com.mm.weather.R;
import com.mm.weather.bean.City;
import com.mm.weather.bean.HotCity;

import java.util.List;
import java.util.Set;

public class SearchCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HotCity> mDatas;
    private Context mContext;

    public SearchCityAdapter(Context context, List<HotCity> list, Set<String> citys, Set<String> codes) {
        mContext = context;
        // Stored as given, not copied; the list must stay non-null because getItemCount reads its
        // size directly.
        mDatas = list;
        mExistCitys = citys;
        mExistCodes = codes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_city, parent, false);
        viewHolder = new AppViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        // The list holds HotCity but is read as City, so HotCity must be assignable to City.
        City city = mDatas.get(holder.getLayoutPosition());
        String street = city.getStreet();
        String name = city.getName();
        String province = city.getProvince();

        // Builds province_name_street, or province_name when there is no street, or just the
        // province when name is empty as well; e.g. province "P", name "N" and an empty street
        // give "P_N".
        if (!TextUtils.isEmpty(street)) {
            province = province + "_" + name + "_" + street;
        } else {
            if (!TextUtils.isEmpty(name)) {
                province = province + "_" + name;
            }
        }

        appViewHolder.cityTv.setText(province);
        // The match compares the city code as a string against the code set. It is decided at bind
        // time and captured by the click listener below.
        boolean exist = mExistCodes.contains(String.valueOf(city.getCode()));
        if (exist) {
            appViewHolder.cityTv.setTextColor(Color.parseColor("#FF3898FF"));
        } else {
            appViewHolder.cityTv.setTextColor(Color.parseColor("#FF555555"));
        }
        appViewHolder.itemView.setOnClickListener(v -> onCityClick(exist, holder, v));


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private TextView cityTv;

        private AppViewHolder(View itemView) {
            super(itemView);
            cityTv = (TextView) itemView.findViewById(R.id.item_name);
        }
    }

    //item的ClickListener
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Set<String> mExistCitys;
    private Set<String> mExistCodes;

    /**
     * A listener is optional; without one, a tap on a new city does nothing. The position is read
     * at click time, so it is the holder's current layout position rather than the one it was
     * bound with.
     */
    void onCityClick(boolean exist, RecyclerView.ViewHolder holder, View v) {
        if (exist) {
            ToastUitl.show("不能重复添加城市", Toast.LENGTH_SHORT);
        } else {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
            }
        }

    }
}
