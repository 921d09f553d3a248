/*
 * Presents ZeJiNewActivity's data as a two-level grouped list: each group gets a title holder and
 * one child holder that shows the group's sub-items. A sub-item click returns through an
 * ActivityCallbackAdapter to dispatchChildClick. That updates a per-day counter in preferences and
 * opens ZeJiNew2Activity for the item with the activity's date.
 */
package com.mm.weather.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mm.weather.R;
import com.mm.weather.adapter.GroupRecyclerAdapter2;
import com.mm.weather.bean.ZeJiListBean;
import com.mm.weather.utils.DateUtil;
import com.mm.weather.utils.PreUtils;
import com.mm.weather.views.MemberViewHolder;
import com.mm.weather.views.TeamViewHolder;

import java.util.List;

class ZeJiGroupAdapter extends GroupRecyclerAdapter2<ZeJiListBean.DataBean, TeamViewHolder, MemberViewHolder> {

    final ZeJiNewActivity activity;

    final LayoutInflater inflater;

    @Override
    public int getChildCount(ZeJiListBean.DataBean dataBean) {
        // Each group has one child row, and that row shows the whole sub list rather than one row
        // per sub-item.
        return 1;
    }

    @Override
    public TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        // Stores each new group holder on the activity, overwriting the previous one, so the
        // activity's finish() releases only the latest holder.
        activity.mTeamViewHolder = new TeamViewHolder(activity,
                inflater.inflate(R.layout.item_team_title, parent, false), null);
        return activity.mTeamViewHolder;
    }

    @Override
    public void onBindGroupViewHolder(TeamViewHolder mHolder, int groupPosition) {
        // 绑定一级Item
        ZeJiListBean.DataBean mBean = getGroup(groupPosition);
        mHolder.update(mBean, groupPosition);
    }

    @Override
    public MemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
        // Child holders take the activity's year, month and day, so the adapter must be built
        // after initView has read them.
        return new MemberViewHolder(activity,
                inflater.inflate(R.layout.item_team_member, parent, false), activity.year, activity.month, activity.day);
    }

    @Override
    public void onBindChildViewHolder(MemberViewHolder mHolder, int groupPosition,
                                      int childPosition) {
        // 绑定二级Item
        ZeJiListBean.DataBean mBean = getGroup(groupPosition);
        mHolder.update(mBean.getSub(), new ActivityCallbackAdapter(this));
    }

    public ZeJiGroupAdapter(ZeJiNewActivity activity, List list, LayoutInflater inflater) {
        super(list);
        this.activity = activity;
        this.inflater = inflater;
    }

    public static final void dispatchChildClick(ZeJiGroupAdapter adapter, ZeJiListBean.DataBean.SubBean bean) {
        adapter.handleChildClick(bean);
    }

    private final void handleChildClick(ZeJiListBean.DataBean.SubBean subBean) {
        String currentTimeStr = DateUtil.getTimeString("yyyy-MM-dd");

        // The counter resets to 0 whenever the stored date differs from today's yyyy-MM-dd string.
        // On the same day it is raised only while it is at most 0, so 0 becomes 1 and a value of 1
        // or more stays as it is.
        if (currentTimeStr.equals(PreUtils.getString("zeji_more_time"))) {
            int count = PreUtils.getInt("zeji_more_count", 0);
            if (count <= 0) {
                count++;
                PreUtils.putInt("zeji_more_count", count);

            }
        } else {
            PreUtils.putString("zeji_more_time", currentTimeStr);
            PreUtils.putInt("zeji_more_count", 0);
        }
        // Opens the detail screen after the counter step, whatever the counter value is.
        ZeJiNew2Activity.start(activity, activity.year, activity.month, activity.day, subBean.getId(), subBean.getWord(), subBean.getInfo());


    }
}
