/*
 * Binds a grid of items inside a RecyclerView row. The constructor finds the MyGridView in the
 * item view and stores the context and the given date parts. Each update builds a new
 * HomeItemAdapter for the given list and click callback and sets it on the grid.
 */
package com.mm.weather.views;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.weather.R;
import com.mm.weather.adapter.HomeItemAdapter;
import com.mm.weather.bean.ZeJiListBean;

import java.util.List;

public class MemberViewHolder extends RecyclerView.ViewHolder{
   private HomeItemAdapter adapter;
    private MyGridView gridView;
    Context context;
    private int year;
    private int month;
    private int day;
    public MemberViewHolder(Context context, View itemView, int p_year, int p_month, int p_day) {
        super(itemView);
        this.context = context;
        this.year = p_year;
        this.month = p_month;
        this.day = p_day;
        gridView = (MyGridView) itemView.findViewById(R.id.gridView);
    }
    public void update(List<ZeJiListBean.DataBean.SubBean> item, HomeItemAdapter.OnItemClick onItemClick) {
        // A new adapter is created on every update, so rebinding a recycled holder replaces the
        // grid's previous contents.
        adapter = new HomeItemAdapter(context,  item,onItemClick);
        gridView.setAdapter(adapter);
    }
}
