/*
 * Lists the days that suit one activity type, shown in the title after "宜", between a start and an
 * end date, with a switch to show only weekend days. initView reads the start date, type and info
 * from the intent, sets the end date from CalendarUtil.getNextCountDay with a count of 30, and
 * labels both dates in solar and lunar form. setEndTime then asks the presenter for that range.
 * Results arrive in showData, which stores the full list, derives its weekend subset and renders
 * whichever one the checkbox selects. Tapping either date opens a PickViewDialog; its callback
 * updates that date, revalidates the range and fetches again.
 */
package com.mm.weather.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.LunarUtil;
import com.mm.common.utils.ToastUitl;
import com.mm.weather.R;
import com.mm.weather.adapter.ZeJiFragmentAdapter;
import com.mm.weather.bean.ZeJiFragmentBean;
import com.mm.weather.contract.ZeJiFragmentContract;
import com.mm.weather.databinding.ActivityZejiNew2Binding;
import com.mm.weather.model.ZeJiFragmentModel;
import com.mm.weather.presenter.ZeJiFragmentPresenter;
import com.mm.weather.utils.CommonUtils;
import com.mm.weather.utils.DateUtil;
import com.mm.weather.views.ChineseCalendar;
import com.mm.weather.views.GregorianLunarCalendarView;
import com.mm.weather.views.PickViewDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ZeJiNew2Activity extends com.mm.weather.views.BaseActivity<ZeJiFragmentPresenter, ZeJiFragmentModel> implements ZeJiFragmentContract.View,View.OnClickListener {

    /**
     * Start date with a 1-based month; it is converted to and from java.util.Calendar's 0-based
     * month only where the picker is involved.
     */
    private int year;
    private int month;
    private int day;
    /**
     * End date, first derived from the start date in initView and afterwards changed only by the
     * end picker.
     */
    private int endYear;
    private int endMonth;
    private int endDay;
    private ZeJiFragmentAdapter homeAdapter;
    private int id;
    private String mTyep;
    private String mInfo;
    /**
     * Full result of the latest showData; listWeek below holds its weekend subset and is rebuilt
     * each time.
     */
    private List<ZeJiFragmentBean.DataBean> list = new ArrayList<>();
    private List<ZeJiFragmentBean.DataBean> listWeek = new ArrayList<>();
    private ActivityZejiNew2Binding mViewBinding;

    /**
     * year, month and day give the start date with a 1-based month, so March is 3. type appears in
     * the title and is sent with each request; info is shown as given.
     */
    public static void start(Context context, int year, int month, int day, int id, String type,String info) {
        Intent intent=new Intent(context, ZeJiNew2Activity.class);
        intent.putExtra("year",year);
        intent.putExtra("month",month);
        intent.putExtra("day",day);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        intent.putExtra("info",info);

        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public View getLayoutId() {
        mViewBinding=ActivityZejiNew2Binding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Missing extras default to 0, so an absent date yields year 0, month 0, day 0.
        id = getIntent().getIntExtra("id",0);
        year = getIntent().getIntExtra("year",0);
        month = getIntent().getIntExtra("month",0);
        day = getIntent().getIntExtra("day",0);
        mTyep = getIntent().getStringExtra("type");
        mInfo = getIntent().getStringExtra("info");
        TextView textView= findViewById(R.id.title);
        textView.setCompoundDrawables(null,null,null,null);
        textView.setText("宜" +mTyep);
        mViewBinding.infoTv.setText(mInfo);
        com.haibin.calendarview.Calendar calendar=null;
        try {
            setStartTime();
            // If anything in this block throws, the trace is printed and the end date may stay at
            // 0 with no request sent.
            calendar = CalendarUtil.getNextCountDay(year,month,day,30);
            endYear=calendar.getYear();
            endMonth=calendar.getMonth();
            endDay=calendar.getDay();
            setEndTime();
        }catch (Exception e){
            e.printStackTrace();
        }

        homeAdapter = new ZeJiFragmentAdapter(this);
        mViewBinding.lvHome.setAdapter(homeAdapter);
        // Toggling re-renders from the stored lists without making a new request.
        mViewBinding.checkbox.setOnCheckedChangeListener(this::handleCheckChanged);
        mViewBinding.back.setOnClickListener(this);
        mViewBinding.startTimeLayout.setOnClickListener(this);
        mViewBinding.endTimeLayout.setOnClickListener(this);
    }

    private void handleCheckChanged(CompoundButton buttonView, boolean isChecked) {
        setData(isChecked);
    }

    /**
     * Shows listWeek when checked and list otherwise, writing the count in red through
     * Html.fromHtml; for example, 12 days with 4 on weekends shows 4 when checked and 12 when not.
     */
    private void setData(boolean isChecked){
        int size;
        if (isChecked) {
            homeAdapter.setData(listWeek);
            size = listWeek.size();
        } else {
            homeAdapter.setData(list);
            size = list.size();
        }
        String s="宜"+ mTyep+"的日子共<font color=\"#E04E4B\">"+size+"</font>天";
        mViewBinding.dayCount.setText(Html.fromHtml(s));
    }

    @Override
    public void onClick(View v) {
        Calendar calendar=null;
        switch (v.getId()){
            case R.id.back:
                //返回
                finish();
                break;
            case R.id.start_time_layout:
                //开始日期
                calendar = Calendar.getInstance();
                // The picker is preset from the stored 1-based month, hence month-1: month 3 sets
                // Calendar.MONTH to 2.
                calendar.set(Calendar.DAY_OF_MONTH,day);
                calendar.set(Calendar.MONTH,month-1);
                calendar.set(Calendar.YEAR,year);
                // Clearing the dialog makes showPickViewDialog build a new one with this button's
                // callback; a reused dialog would keep the callback it was created with.
                mDialog=null;
                showPickViewDialog(calendar,-1,-1,this::handleStartDatePicked);
                break;
            case R.id.end_time_layout:
                //结束日期
                calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH,endDay);
                calendar.set(Calendar.MONTH,endMonth-1);
                calendar.set(Calendar.YEAR,endYear);
                mDialog=null;
                showPickViewDialog(calendar,-1,-1,this::handleEndDatePicked);
                break;
        }
    }
    @SuppressLint("SetTextI18n")
    void handleStartDatePicked(boolean isSelect, Calendar calendar, GregorianLunarCalendarView.CalendarData calendarData, Dialog dialog) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        setStartTime();
        setEndTime();
    }
    /**
     * A new end date only needs setEndTime, which validates the range and fetches.
     */
    void handleEndDatePicked(boolean isSelect, Calendar calendar, GregorianLunarCalendarView.CalendarData calendarData, Dialog dialog) {
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH) + 1;
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        setEndTime();
    }

    @SuppressLint("SetTextI18n")
    private void setEndTime(){
        String dateStr1 = year + "-" + month + "-" + day;
        String dateStr2 = endYear + "-" + endMonth + "-" + endDay;
        if(DateUtil.getTimeLong(dateStr1,"yyyy-MM-dd")>=DateUtil.getTimeLong(dateStr2,"yyyy-MM-dd")){
            ToastUitl.showShort("结束时间必须大于开始时间哦");
            return;
        }
        int[] lunar = LunarUtil.solarToLunar(endYear, endMonth, endDay);
        // lunar[0], lunar[1] and lunar[2] go to ChineseCalendar as year, month and day, with the
        // month negated when lunar[3] is 1.
        ChineseCalendar chineseCalendar = new ChineseCalendar(true, lunar[0], lunar[3] == 1 ? -lunar[1] : lunar[1], lunar[2]);
        String s = endYear+"." + CommonUtils.reap(endMonth)+"." + CommonUtils.reap(endDay) +" "+ chineseCalendar.getChinese(ChineseCalendar.CHINESE_MONTH) + chineseCalendar.getChinese(ChineseCalendar.CHINESE_DATE);
        mViewBinding.endTime.setText(s);
        mPresenter.getDataRequest(year + "-" + month + "-" + day, endYear + "-" + endMonth + "-" + endDay, mTyep);
    }

    @SuppressLint("SetTextI18n")
    private void setStartTime(){
        int[] lunar = LunarUtil.solarToLunar(year, month, day);
        ChineseCalendar chineseCalendar = new ChineseCalendar(true, lunar[0], lunar[3] == 1 ? -lunar[1] : lunar[1], lunar[2]);
        String s = year+"." + CommonUtils.reap(month)+"." + CommonUtils.reap(day) +" "+ chineseCalendar.getChinese(ChineseCalendar.CHINESE_MONTH) + chineseCalendar.getChinese(ChineseCalendar.CHINESE_DATE);
        mViewBinding.startTime.setText(s);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }


    /**
     * 显示数据
     */
    @Override
    public void showData(List<ZeJiFragmentBean.DataBean> list) {
        this.list = list;
        listWeek.clear();
        for (int i=0;i<list.size();i++){
            ZeJiFragmentBean.DataBean dataBean = list.get(i);
            if(CalendarUtil.isWeekend(dataBean.getGregorian_year(), dataBean.getGregorian_month(), dataBean.getGregorian_day())){
                listWeek.add(dataBean);
            }
        }
        setData(mViewBinding.checkbox.isChecked());
    }

    /**
     * 显示错误提示
     */
    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * 设置等待加载界面
     */
    @Override
    public void showLoading(String msg) {

    }

    /**
     * 停止等待加载界面
     */
    @Override
    public void stopLoading() {

    }

    protected PickViewDialog mDialog;
    /**
     * Creates a dialog only when none is held; if one is already showing, this call closes it
     * instead. initCalendar runs after show, and this activity always passes -1 for both theme
     * values.
     */
    public void showPickViewDialog(Calendar defCalendar,int theme, int themeDark, PickViewDialog.OnTimeSelectListener callback) {
        if (mDialog == null) {
            mDialog = new PickViewDialog(this,callback);
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            mDialog.initCalendar(defCalendar,theme,themeDark);
        }
    }
}
