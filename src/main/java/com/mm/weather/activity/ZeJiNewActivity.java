/*
 * Shows a grouped list for the date passed in its start Intent. start() packs year, month and day
 * as extras. initView reads them, wires the back button and asks the presenter for the list, then
 * listData builds a ZeJiGroupAdapter over the returned groups. The date fields and mTeamViewHolder
 * have package access so the adapter can read the date and store its group holder here.
 */
package com.mm.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.common.utils.ToastUitl;
import com.mm.weather.R;
import com.mm.weather.bean.ZeJiListBean;
import com.mm.weather.contract.ZeJiContract;
import com.mm.weather.model.ZeJiModel;
import com.mm.weather.presenter.ZeJiPresenter;
import com.mm.weather.views.BaseActivity;
import com.mm.weather.views.TeamViewHolder;

import java.util.List;

public class ZeJiNewActivity extends BaseActivity<ZeJiPresenter, ZeJiModel> implements ZeJiContract.View, View.OnClickListener {

    /**
     * Set by ZeJiGroupAdapter to the most recently created group holder and released in finish().
     */
    TeamViewHolder mTeamViewHolder;
    /**
     * Date taken from the start Intent, 0 when an extra is missing. It is passed to child rows and
     * on to ZeJiNew2Activity.
     */
    int year;
    int month;
    int day;


    private final String ZEJI_MORE_TIME = "zeji_more_time";
    private final String ZEJI_MORE_COUNT = "zeji_more_count";


    private ZeJiListBean.DataBean.SubBean selectBean;

    public static void start(Context context, int year, int month, int day) {
        Intent intent = new Intent(context, ZeJiNewActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("day", day);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // The holder is released after super.finish(). The null check covers finishing before any
        // group row was created.
        if (mTeamViewHolder != null) {
            mTeamViewHolder.onDestroy();
        }
    }

    @Override
    public View getLayoutId() {
        return getLayoutInflater().inflate(R.layout.activity_zeji_new, null);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The date is read before getListRequest so the fields are already set when listData
        // builds the adapter.
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        day = getIntent().getIntExtra("day", 0);

        findViewById(R.id.back).setOnClickListener(this);

        TextView rightBt = findViewById(R.id.right_bt);
        // Clears the right button's text and the title's drawables so only the fixed title text
        // shows.
        rightBt.setText("");
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setCompoundDrawables(null, null, null, null);
        tvTitle.setText("择吉日");

        mPresenter.getListRequest();
    }

    @Override
    public void listData(List<ZeJiListBean.DataBean> newBeans) {
        LayoutInflater inflater = LayoutInflater.from(ZeJiNewActivity.this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Each call installs a new layout manager and a new adapter, replacing the previous list
        // rather than appending to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ZeJiGroupAdapter(this, newBeans, inflater));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.show(msg, 0);

    }

    @Override
    public void stopLoading() {

    }


}
