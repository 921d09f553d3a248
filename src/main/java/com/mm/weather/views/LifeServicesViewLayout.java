/*
 * Builds a vertical block of daily life indices for one forecast day: a dressing tip at the top
 * with a day-over-day comparison of high temperatures, then rows of four icon tiles, one per
 * index. Callers pass a LifeIndex and Daily to setData, which clears the layout, has setDressTip
 * add the tip, builds LifeService records and hands each to addItem, which inflates a tile and
 * wires a tap to open a LifeServiceDialog. The showAll flag chooses between eight tiles plus a
 * 'more' view that opens FifteenWeatherActivity, or sixteen tiles plus a blank spacer. A
 * NoSlidingViewPager set from outside can have its paging turned back on through
 * onActionUpOrCancel.
 */
package com.mm.weather.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.weather.R;
import com.mm.weather.activity.FifteenWeatherActivity;
import com.mm.weather.bean.LifeIndex;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class LifeServicesViewLayout extends LinearLayout {
    /**
     * Holds the last dialog opened from a tile, so a second tap while that dialog is still showing
     * is ignored.
     */
    private LifeServiceDialog mLifeServiceDialog;

    private TextView mPopupViewContentTv;
    private ImageView mTriangleIv;
    private PopupWindow mPopupWindow;
    private View mInterceptTouchView;
    /**
     * Set by setNoSlidingViewPager; onActionUpOrCancel turns its scrolling back on.
     */
    private NoSlidingViewPager mNoSlidingViewPager;

    public LifeServicesViewLayout(@NonNull Context context) {
        // Only the two-argument constructor makes the view clickable and builds the popup, so
        // views created through this one keep the popup fields null.
        super(context);
    }

    public LifeServicesViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);

        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.weather_tip, null);
        mPopupViewContentTv = popupView.findViewById(R.id.tv_tip_content);
        mTriangleIv = popupView.findViewById(R.id.iv_triangle);

        // Measuring with zero specs, which is unspecified mode, gives the popup content a measured
        // size before the popup is ever shown.
        popupView.measure(0, 0);

        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * Inflates one tile showing the icon, text1 (the index's short description) and text2 (its
     * name); text3 only travels inside the LifeService to the dialog. The index argument is not
     * read.
     */
    private void addItem(LinearLayout linearLayout, LifeService lifeService, int index) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_life_service, null);

        ImageView iv = itemView.findViewById(R.id.iv);
        TextView tv1 = itemView.findViewById(R.id.tv1);
        TextView tv2 = itemView.findViewById(R.id.tv2);

        iv.setImageResource(lifeService.imageId);
        tv1.setText(lifeService.text1);
        tv2.setText(lifeService.text2);

        // A row takes at most five tiles; setData closes each row after four.
        if(linearLayout.getChildCount() < 5) {
            linearLayout.addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }

        // A tap while the stored dialog is still showing does nothing; otherwise a new dialog is
        // built for this tile and replaces the stored reference.
        itemView.setOnClickListener(v -> {
            if(mLifeServiceDialog != null) {
                if(mLifeServiceDialog.isShowing()) {
                    return;
                }
            }

            mLifeServiceDialog = new LifeServiceDialog(getContext(), lifeService);
            mLifeServiceDialog.show();
        });
    }

    /**
     * Always shows forecast day 0 and logs any exception, such as an index list shorter than
     * expected, instead of throwing; views already cleared before the failure stay cleared.
     */
    public void setData(LifeIndex lifeIndex, Daily daily, boolean showAll) {
        try {
            setData(lifeIndex, daily, 0, showAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the forecast index plus one, so the chosen day is compared with the day before it
     * in the temperature list.
     */
    private void setDressTip(LifeIndex lifeIndex, Daily daily, int day) {
        String compareTip = "";
        try {
            List<Temperature> temperatureList = daily.getTemperature();

            // With day 1, entries 1 and 0 are compared under the prefix 今天, and any later day uses
            // 当天; for example, highs "27" then "30" give 今天最高温度较昨天上升3°C, while equal highs give
            // the 气温变化平稳 message.
            if(day > 0) {
                String max1 = temperatureList.get(day).getMax();
                String max0 = temperatureList.get(day-1).getMax();

                int m1max = Integer.parseInt(max1);
                int m0max = Integer.parseInt(max0);
                int absMax = Math.abs(m1max - m0max);

                String tipDay = "今天";
                if(day != 1) {
                    tipDay = "当天";
                }

                if(m1max == m0max) {
                    compareTip = tipDay + "气温变化平稳";
                } else {
                    compareTip = tipDay + "最高温度较昨天" + (m1max > m0max ? "上升" : "下降") + absMax + "°C";
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        // Clears the layout again, so the tip view is always the first child and anything added
        // before this call is dropped.
        removeAllViews();
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_dress_tip, null);
        TextView tipTextView = itemView.findViewById(R.id.dress_tip_tv);

        // The tip text always comes from the first dressing entry, whichever day was chosen.
        String tipTextString = lifeIndex.getDressingIndex().get(0).getDetail();
        tipTextView.setText(tipTextString);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 10);
        layoutParams.rightMargin = DisplayUtil.dip2px(getContext(), 10);
        addView(itemView, layoutParams);

        TextView compareTipTv = itemView.findViewById(R.id.compare_tv);

        // An empty compareTip, from day 0 or from a parse failure, removes the comparison line
        // from the layout instead of leaving a blank line.
        if(TextUtils.isEmpty(compareTip)) {
            compareTipTv.setVisibility(GONE);
        } else {
            compareTipTv.setText(compareTip);
            compareTipTv.setVisibility(VISIBLE);
        }

        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#4DFFFFFF"));
    }

    public void setData(LifeIndex lifeIndex, Daily daily, int day, boolean showAll) {
        // A negative day leaves the current views untouched.
        if(day < 0) {
            return;
        }
        removeAllViews();
        // Vertical orientation stacks the tip, each tile row and the closing view one under
        // another.
        setOrientation(VERTICAL);

        //设置tip
        setDressTip(lifeIndex, daily, day+1);

        // Order matters: the first eight entries always appear and fill the first two rows; the
        // eight further entries are added only when showAll is false.
        List<LifeService> lifeServices = new ArrayList<LifeService>();

        // Each get(day) throws if that index list has fewer than day+1 entries; only the
        // three-argument setData catches it.
        LifeIndex.RainGearIndex rainGear = lifeIndex.getRainGearIndex().get(day);
        lifeServices.add(new LifeService(R.drawable.ic_umbrella, rainGear.getDesc(), "带伞指数", rainGear.getDetail()));

        LifeIndex.UltravioletIndex ultraviolet = lifeIndex.getUltravioletIndex().get(day);
        lifeServices.add(new LifeService(R.drawable.ic_ziwaixian, ultraviolet.getDesc(), "紫外线指数", ultraviolet.getDetail()));

        LifeIndex.AnglingIndex angling = lifeIndex.getAnglingIndex().get(day);
        lifeServices.add(new LifeService(R.drawable.ic_fish, angling.getDesc(), "钓鱼指数", angling.getDetail()));

        LifeIndex.CarWashingIndex carWashing = lifeIndex.getCarWashingIndex().get(day);
        lifeServices.add(new LifeService(R.drawable.ic_xiche, carWashing.getDesc(), "洗车", carWashing.getDetail()));

        LifeIndex.AllergyIndex allergy = lifeIndex.getAllergyIndex().get(day);
        lifeServices.add(new LifeService(R.drawable.ic_guomin, allergy.getDesc(), "过敏指数", allergy.getDetail()));

        LifeIndex.DryingIndex drying = lifeIndex.getDryingIndex().get(day);
        lifeServices.add(new LifeService(R.drawable.ic_liangshai, drying.getDesc(), "晾晒指数", drying.getDetail()));

        LifeIndex.ColdRiskIndex coldRisk = lifeIndex.getColdRiskIndex().get(day);
        lifeServices.add(new LifeService(R.drawable.ic_ganmao, coldRisk.getDesc(), "感冒指数", coldRisk.getDetail()));

        LifeIndex.SportIndex sport = lifeIndex.getSportIndex().get(day);
        lifeServices.add(new LifeService(R.drawable.ic_sport, sport.getDesc(), "运动指数", sport.getDetail()));

        if(!showAll) {
            LifeIndex.MorningExerciseIndex morningExercise = lifeIndex.getMorningExerciseIndex().get(day);
            lifeServices.add(new LifeService(R.drawable.ic_exercise, morningExercise.getDesc(), "晨练指数", morningExercise.getDetail()));

            LifeIndex.ComfortIndex comfort = lifeIndex.getComfortIndex().get(day);
            lifeServices.add(new LifeService(R.drawable.ic_shushidu, comfort.getDesc(), "舒适度指数", comfort.getDetail()));

            LifeIndex.TravelIndex travel = lifeIndex.getTravelIndex().get(day);
            lifeServices.add(new LifeService(R.drawable.ic_lvyou, travel.getDesc(), "旅游指数", travel.getDetail()));

            LifeIndex.DatingIndex dating = lifeIndex.getDatingIndex().get(day);
            lifeServices.add(new LifeService(R.drawable.ic_yuehui, dating.getDesc(), "约会指数", dating.getDetail()));

            LifeIndex.TrafficIndex traffic = lifeIndex.getTrafficIndex().get(day);
            lifeServices.add(new LifeService(R.drawable.ic_jiaotong, traffic.getDesc(), "交通指数", traffic.getDetail()));

            LifeIndex.MakeUpIndex makeUp = lifeIndex.getMakeUpIndex().get(day);
            lifeServices.add(new LifeService(R.drawable.ic_huazhuangjing, makeUp.getDesc(), "化妆指数", makeUp.getDetail()));

            LifeIndex.AirConditionerIndex airConditioner = lifeIndex.getAirConditionerIndex().get(day);
            lifeServices.add(new LifeService(R.drawable.ic_kongtiaodianji, airConditioner.getDesc(), "空调指数", airConditioner.getDetail()));

            LifeIndex.AQIIndex aqiIndex = lifeIndex.getAQIIndex().get(day);
            lifeServices.add(new LifeService(R.drawable.ic_kongqizhiliang, aqiIndex.getDesc(), "空气污染指数", aqiIndex.getDetail()));
        }

        LinearLayout linearLayout = new LinearLayout(getContext());
        // Rows close after indices 3, 7, 11 and 15, giving rows of four: eight entries yield two
        // rows and sixteen yield four. A new row is started only when more entries follow, so no
        // empty row is created after the last one.
        for (int i = 0; i < lifeServices.size(); i++) {
            LifeService lifeService = lifeServices.get(i);

            addItem(linearLayout, lifeService, i);

            if(i == 3 || i == 7 || i == 11 || i == 15) {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // The 20dp top margin spaces each row from the tip or from the row above.
                layoutParams.topMargin = DisplayUtil.dip2px(getContext(), 20);
                addView(linearLayout, layoutParams);

                if(i != lifeServices.size() -1) {
                    linearLayout = new LinearLayout(getContext());
                }
            }
        }

        // The compact eight-tile version ends in a 'more' view that opens FifteenWeatherActivity
        // with arguments 1 and true; the full version ends in an empty view whose 22dp top margin
        // pads the bottom.
        if(showAll) {
            View moreView = LayoutInflater.from(getContext()).inflate(R.layout.view_more, null);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayUtil.dip2px(getContext(), 12);

            moreView.setOnClickListener((v -> {
                FifteenWeatherActivity.start(getContext(), 1, true);
            }));
            addView(moreView, layoutParams);
        } else {
            View moreView = new View(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayUtil.dip2px(getContext(), 22);
            addView(moreView, layoutParams);
        }
    }

    /**
     * Re-enables paging on the pager given through setNoSlidingViewPager; nothing happens if none
     * was set.
     */
    public void onActionUpOrCancel() {
        if(mNoSlidingViewPager != null) {
            mNoSlidingViewPager.setNoScroll(false);
        }
    }

    public void setInterceptTouchView(View interceptTouchView) {
        mInterceptTouchView = interceptTouchView;
    }

    public void setNoSlidingViewPager(NoSlidingViewPager noSlidingViewPager) {
        mNoSlidingViewPager = noSlidingViewPager;
    }

    private OnClickMoreListener onClickMoreListener;

    public void setOnClickMoreListener(OnClickMoreListener onClickMoreListener) {
        this.onClickMoreListener = onClickMoreListener;
    }

    public interface OnClickMoreListener {
        void onClick();
    }

    /**
     * Holder for one tile: drawable id, short description, index name and detail text, in the
     * order setData passes them.
     */
    public static class LifeService {
        public int imageId;
        public String text1;
        public String text2;
        public String text3;

        public LifeService(int imageId, String text1, String text2, String text3) {
            this.imageId = imageId;
            this.text1 = text1;
            this.text2 = text2;
            this.text3 = text3;
        }
    }
}
