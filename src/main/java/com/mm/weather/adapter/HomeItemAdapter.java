/*
 * Shows the sub-entries of a ZeJiListBean in grid cells, each cell displaying one entry's word and
 * passing taps on the whole cell to the OnItemClick callback given at construction.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mm.weather.R;
import com.mm.weather.bean.ZeJiListBean;

import java.util.List;

public class HomeItemAdapter extends BaseAdapter {
    private Context context;
    private List<ZeJiListBean.DataBean.SubBean> foodDatas;
    private OnItemClick onItemClick;
    public HomeItemAdapter(Context context, List<ZeJiListBean.DataBean.SubBean> foodDatas,
                           OnItemClick onItemClick) {
        this.context = context;
        this.foodDatas = foodDatas;
        this.onItemClick=onItemClick;
    }


    @Override
    public int getCount() {
        if (foodDatas!=null)
            return foodDatas.size();
        else
            return 10;

    }

    @Override
    public Object getItem(int position) {
        return foodDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        final ZeJiListBean.DataBean.SubBean bean=foodDatas.get(position);
        // A new cell is inflated and its TextView is stored in a ViewHold kept as the view's tag;
        // a recycled cell gets that holder back from the tag, so findViewById runs only once per
        // cell.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.zeji_gridview_item, null);
            viewHold = new ViewHold();
            viewHold.tv_name = (TextView) convertView.findViewById(R.id.tv_item);

            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        viewHold.tv_name.setText(bean.getWord() );
        // The listener is replaced on every bind, so a recycled cell reports the bean for its
        // current position rather than the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onClick(bean);
            }
        });
        return convertView;
    }

    /**
     * Holds the cached TextView; the private constructor can still be called from getView because
     * a nested class shares access with the class around it.
     */
    public static class ViewHold {
        private TextView tv_name;

        private ViewHold() {}
    }
    public interface OnItemClick{
        void onClick(ZeJiListBean.DataBean.SubBean bean);
    }
}
