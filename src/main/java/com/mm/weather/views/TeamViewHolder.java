/*
 * A RecyclerView holder that finds a title, an image and a top background in its item view, and on
 * update shows the item's name and hides the top background.
 */
package com.mm.weather.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.weather.R;
import com.mm.weather.bean.NativeNewsTreeBean;
import com.mm.weather.bean.ZeJiListBean;

public class TeamViewHolder extends RecyclerView.ViewHolder {

    private Activity mActivity;

    private TextView mTitleView;


    private ViewGroup ad_banner_lay;

    private View banner_line;

    private ImageView iv;

    private ViewGroup top_bg;

    public TeamViewHolder(Activity activity, View itemView, NativeNewsTreeBean.DataDTO.SubTypesDTO subTypesDTO) {
        super(itemView);
        mTitleView = itemView.findViewById(R.id.title);
        iv = itemView.findViewById(R.id.iv);
        top_bg = itemView.findViewById(R.id.top_bg);
        mActivity = activity;
    }


    public void onDestroy() {

    }

    /**
     * The position argument is not used.
     */
    public void update(ZeJiListBean.DataBean newTabs, int pos) {
        mTitleView.setText(newTabs.getName());
        try {
            // If the item layout lacks the top background, findViewById returns null and the
            // exception is caught and printed.
            top_bg.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
