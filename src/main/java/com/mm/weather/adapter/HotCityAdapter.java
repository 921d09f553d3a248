/*
 * Shows a fixed list of eleven popular cities in a RecyclerView, marks the ones the user already
 * has, and passes taps on the rest to a listener. The constructor builds the list once from the
 * sets of existing city names and codes, so each item's exist flag is fixed when the adapter is
 * created. Later changes to those sets have no effect unless a new adapter is built. Binding
 * styles each item by its flag, and tapping an existing city shows a toast instead of calling the
 * listener.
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
import com.mm.weather.bean.HotCity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HotCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<HotCity> mDatas = new ArrayList<>();
    /**
     * Both sets must be non-null when the constructor runs, because fillData reads them right
     * away; nothing else reads them afterwards.
     */
    private Set<String> mExistCitys;
    private Set<String> mExistCodes;
    private Context mContext;
    
    private OnItemClickListener mOnItemClickListener;

    public HotCityAdapter(Context context,Set<String> existCitys,Set<String> existCodes) {
        this.mContext = context;
        this.mExistCitys = existCitys;
        this.mExistCodes = existCodes;
        fillData();
    }

    /**
     * An entry's exist flag is true when its code is in the existing codes, or when its name is in
     * the existing names either bare or with 市 appended. For example, a saved name of 上海市 marks
     * the 上海 entry as existing even if its code was never stored.
     */
    private void fillData() {
        mDatas.add(new HotCity("北京", "北京", "110000000000",mExistCodes.contains("110000000000") || mExistCitys.contains("北京") || mExistCitys.contains("北京市")));
        mDatas.add(new HotCity("上海", "上海", "310000000000",mExistCodes.contains("310000000000") || mExistCitys.contains("上海") || mExistCitys.contains("上海市")));
        mDatas.add(new HotCity("广州", "广东", "440100000000",mExistCodes.contains("440100000000") || mExistCitys.contains("广州") || mExistCitys.contains("广州市")));
        mDatas.add(new HotCity("深圳", "广东", "440300000000",mExistCodes.contains("440300000000") || mExistCitys.contains("深圳") || mExistCitys.contains("深圳市")));
        mDatas.add(new HotCity("武汉", "湖北", "420100000000",mExistCodes.contains("420100000000") || mExistCitys.contains("武汉") || mExistCitys.contains("武汉市")));
        mDatas.add(new HotCity("南京", "江苏", "320100000000",mExistCodes.contains("320100000000") || mExistCitys.contains("南京") || mExistCitys.contains("南京市")));
        mDatas.add(new HotCity("杭州", "浙江", "330100000000",mExistCodes.contains("330100000000") || mExistCitys.contains("杭州") || mExistCitys.contains("杭州市")));
        mDatas.add(new HotCity("重庆", "重庆", "500000000000",mExistCodes.contains("500000000000") || mExistCitys.contains("重庆") || mExistCitys.contains("重庆市")));
        mDatas.add(new HotCity("成都", "四川", "510100000000",mExistCodes.contains("510100000000") || mExistCitys.contains("成都") || mExistCitys.contains("成都市")));
        mDatas.add(new HotCity("西安", "陕西", "610100000000",mExistCodes.contains("610100000000") || mExistCitys.contains("西安") || mExistCitys.contains("西安市")));
        mDatas.add(new HotCity("天津", "天津", "120000000000",mExistCodes.contains("120000000000") || mExistCitys.contains("天津") || mExistCitys.contains("天津市")));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AppViewHolder appHolder = (AppViewHolder) holder;
        // The city is captured as a final local, so the click lambda below acts on the item bound
        // here and not on whatever the holder shows later.
        final HotCity city = mDatas.get(holder.getLayoutPosition());
        String name = city.getName();
        appHolder.cityTv.setText(name);
        // Both branches set the text color and the background, so a recycled view never keeps the
        // look of the item it showed before.
        if(city.exist){
            appHolder.cityTv.setTextColor(Color.parseColor("#FF3898FF"));
            appHolder.cityTv.setBackgroundResource(R.drawable.shape_city_item_selected_bg);
        }else{
            appHolder.cityTv.setTextColor(Color.parseColor("#FF555555"));
            appHolder.cityTv.setBackgroundResource(R.drawable.shape_city_item_bg);
        }
        appHolder.itemView.setOnClickListener(view -> {
            // Existing cities never reach the listener, and while no listener has been set, taps
            // on the other cities do nothing.
            if(city.exist){
                ToastUitl.show("不能重复添加城市",Toast.LENGTH_SHORT);
            }else {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(view, city);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the layout params from
        // item_hot_city while leaving RecyclerView in charge of adding the view.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_city,parent,false));
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        private TextView rankingTv,cityTv,provinceTv,airQualityTv,airQualityValueTv;

        private AppViewHolder(View itemView) {
            super(itemView);

            cityTv = itemView.findViewById(R.id.item_name);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, HotCity clickCity);
    }

}
