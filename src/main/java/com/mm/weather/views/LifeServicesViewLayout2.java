/*
 * Builds a vertical panel of weather life indexes for one forecast day. setData clears the panel,
 * adds a dressing-tip header through setDressTip, then wraps one LifeService entry per index for
 * the chosen day and lays the entries out in horizontal rows. With needAllItem true only the first
 * eight indexes are used, followed by a "more" view that opens FifteenWeatherActivity; otherwise
 * seven more indexes are appended and a spacer ends the panel. Tapping an entry opens a
 * LifeServiceDialog, and the shared mLifeServiceDialog field keeps a second one from opening while
 * one is showing.
 */
package com.mm.weather.views;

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

public class LifeServicesViewLayout2 extends LinearLayout {

    /**
     * Holds the most recently opened dialog so showLifeServiceDialog can ignore taps while it is
     * still showing.
     */
    private LifeServiceDialog mLifeServiceDialog;
    private PopupWindow mPopupWindow;
    private TextView mPopupViewContentTv;
    private ImageView mTriangleIv;

    /**
     * Pager linked through setNoSlidingViewPager; onActionUpOrCancel turns its swiping back on.
     */
    private NoSlidingViewPager mNoSlidingViewPager;
    private View mInterceptTouchView;

    /**
     * Re-enables paging on the linked pager when a gesture ends; does nothing if no pager has been
     * linked.
     */
    public void onActionUpOrCancel() {
        if (mNoSlidingViewPager != null) {
            mNoSlidingViewPager.setNoScroll(false);
        }
    }

    /**
     * This code-only constructor skips setClickable and the popup setup, so the popup fields stay
     * null for views built this way.
     */
    public LifeServicesViewLayout2(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflation constructor: makes the panel clickable and prepares an outside-touchable popup
     * from the weather_tip layout.
     */
    public LifeServicesViewLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);

        // popup
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.weather_tip, null);
        mPopupViewContentTv = popupView.findViewById(R.id.tv_tip_content);
        mTriangleIv = popupView.findViewById(R.id.iv_triangle);
        // Measuring with UNSPECIFIED gives the popup content its natural size before the window is
        // created around it.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * Shows today's indexes (position 0). Any exception, for example a null or too-short index
     * list, is caught and printed, so the panel can be left with only the views added before the
     * failure.
     */
    public void setData(LifeIndex lifeIndex, Daily daily, boolean needAllItem) {
        try {
            setData(lifeIndex, daily, 0, needAllItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param index 0今日， 1 明日， 2 三天
     */
    public void setData(LifeIndex lifeIndex, Daily daily, int index, boolean needAllItem) {
        // A negative day position leaves the current views untouched.
        if (index < 0) {
            return;
        }
        // Clearing first lets repeated calls replace the panel rather than append to it.
        removeAllViews();
        setOrientation(VERTICAL);
        // dress tip
        setDressTip(lifeIndex, daily, index + 1);
        // life service
        List<LifeService> lifeServiceList = new ArrayList<>();
        // Each index list is read at the same day position; a list shorter than index + 1 throws
        // IndexOutOfBoundsException, which only the two-argument overload catches.
        LifeIndex.RainGearIndex rainGearIndex = lifeIndex.getRainGearIndex().get(index);
        lifeServiceList.add(new LifeService(R.drawable.ic_umbrella, rainGearIndex.getDesc(), "带伞指数", rainGearIndex.getDetail()));

        LifeIndex.UltravioletIndex ultravioletIndex = lifeIndex.getUltravioletIndex().get(index);
        lifeServiceList.add(new LifeService(R.drawable.ic_ziwaixian, ultravioletIndex.getDesc(), "紫外线指数", ultravioletIndex.getDetail()));

        LifeIndex.AnglingIndex anglingIndex = lifeIndex.getAnglingIndex().get(index);
        lifeServiceList.add(new LifeService(R.drawable.ic_fish, anglingIndex.getDesc(), "钓鱼指数", anglingIndex.getDetail()));

        LifeIndex.CarWashingIndex carWashingIndex = lifeIndex.getCarWashingIndex().get(index);
        lifeServiceList.add(new LifeService(R.drawable.ic_xiche, carWashingIndex.getDesc(), "洗车", carWashingIndex.getDetail()));

        LifeIndex.AllergyIndex allergyIndex = lifeIndex.getAllergyIndex().get(index);
        lifeServiceList.add(new LifeService(R.drawable.ic_guomin, allergyIndex.getDesc(), "过敏指数", allergyIndex.getDetail()));

        LifeIndex.DryingIndex dryingIndex = lifeIndex.getDryingIndex().get(index);
        lifeServiceList.add(new LifeService(R.drawable.ic_liangshai, dryingIndex.getDesc(), "晾晒指数", dryingIndex.getDetail()));

        LifeIndex.ColdRiskIndex coldRiskIndex = lifeIndex.getColdRiskIndex().get(index);
        lifeServiceList.add(new LifeService(R.drawable.ic_ganmao, coldRiskIndex.getDesc(), "感冒指数", coldRiskIndex.getDetail()));

        LifeIndex.SportIndex sportIndex = lifeIndex.getSportIndex().get(index);
        lifeServiceList.add(new LifeService(R.drawable.ic_sport, sportIndex.getDesc(), "运动指数", sportIndex.getDetail()));

        // The compact panel (needAllItem true) stops at the eight indexes above; the full panel
        // adds these seven.
        if (!needAllItem) {
            LifeIndex.MorningExerciseIndex morningExerciseIndex = lifeIndex.getMorningExerciseIndex().get(index);
            lifeServiceList.add(new LifeService(R.drawable.ic_exercise, morningExerciseIndex.getDesc(), "晨练指数", morningExerciseIndex.getDetail()));

            LifeIndex.ComfortIndex comfortIndex = lifeIndex.getComfortIndex().get(index);
            lifeServiceList.add(new LifeService(R.drawable.ic_shushidu, comfortIndex.getDesc(), "舒适度指数", comfortIndex.getDetail()));

            LifeIndex.TravelIndex travelIndex = lifeIndex.getTravelIndex().get(index);
            lifeServiceList.add(new LifeService(R.drawable.ic_lvyou, travelIndex.getDesc(), "旅游指数", travelIndex.getDetail()));

            LifeIndex.DatingIndex datingIndex = lifeIndex.getDatingIndex().get(index);
            lifeServiceList.add(new LifeService(R.drawable.ic_yuehui, datingIndex.getDesc(), "约会指数", datingIndex.getDetail()));

            LifeIndex.TrafficIndex trafficIndex = lifeIndex.getTrafficIndex().get(index);
            lifeServiceList.add(new LifeService(R.drawable.ic_jiaotong, trafficIndex.getDesc(), "交通指数", trafficIndex.getDetail()));

            LifeIndex.MakeUpIndex makeUpIndex = lifeIndex.getMakeUpIndex().get(index);
            lifeServiceList.add(new LifeService(R.drawable.ic_huazhuangjing, makeUpIndex.getDesc(), "化妆指数", makeUpIndex.getDetail()));

            LifeIndex.AirConditionerIndex airConditionerIndex = lifeIndex.getAirConditionerIndex().get(index);
            lifeServiceList.add(new LifeService(R.drawable.ic_kongtiaodianji, airConditionerIndex.getDesc(), "空调指数", airConditionerIndex.getDetail()));

            LifeIndex.AQIIndex aqiIndex = lifeIndex.getAQIIndex().get(index);
            lifeServiceList.add(new LifeService(R.drawable.ic_kongqizhiliang, aqiIndex.getDesc(), "空气污染指数", aqiIndex.getDetail()));
        }


        // Entries fill one row at a time; a row is attached to the panel, 20dp below the previous
        // one, only after the entry at position 3, 7, 11 or 15 is added to it.
        LinearLayout layout = new LinearLayout(getContext());
        for (int i = 0; i < lifeServiceList.size(); i++) {
            addItem(layout, lifeServiceList.get(i), i);
            // Example with 8 entries: positions 0–3 go into the first row, which is attached at i
            // = 3; positions 4–7 go into a fresh row attached at i = 7.
            if (i == 3 || i == 7 || i == 11 || i == 15) {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = DisplayUtil.dip2px(getContext(), 20);
                addView(layout, layoutParams);
                // No fresh row is created after the last entry, so no empty row is left behind.
                if (i != lifeServiceList.size() - 1) {
                    layout = new LinearLayout(getContext());
                }
            }
        }

        if (needAllItem) {
            // The "more" view sits 12dp below the rows and opens the fifteen-day screen when
            // tapped.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_more, null);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayUtil.dip2px(getContext(), 12);
            view.setOnClickListener(v -> openFifteenWeather(this, v));
            addView(view, layoutParams);
        }
        else {
            // An empty view with a 22dp top margin supplies bottom spacing for the full panel.
            View space = new View(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayUtil.dip2px(getContext(), 22);
            addView(space, layoutParams);
        }
    }

    /**
     * Launches FifteenWeatherActivity from the panel's context with the arguments 1 and true.
     */
    public static void openFifteenWeather(LifeServicesViewLayout2 lifeServicesViewLayout2, View view) {
        FifteenWeatherActivity.start(lifeServicesViewLayout2.getContext(), 1, true);
    }

    /**
     * Inflates one entry, fills its icon, description (text1) and index name (text2), and wires
     * the click that opens the detail dialog.
     */
    private void addItem(LinearLayout layout, LifeService lifeService, int index) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_life_service2, null);
        ImageView imageView = view.findViewById(R.id.iv);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        imageView.setImageResource(lifeService.imageId);
        tv1.setText(lifeService.text1);
        tv2.setText(lifeService.text2);

        // Width 0 with weight 1 splits the row evenly among its entries; a row holds at most five.
        if (layout.getChildCount() < 5) {
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            layout.addView(view, layoutParams);
        }
        view.setOnClickListener(v -> {
            showLifeServiceDialog(this, lifeService, v);
        });
    }

    /**
     * Returns early while a dialog from an earlier tap is still showing, so fast repeated taps
     * open only one dialog.
     */
    public static void showLifeServiceDialog(LifeServicesViewLayout2 lifeServicesViewLayout2, LifeService lifeService, View view) {
        if (lifeServicesViewLayout2.mLifeServiceDialog != null && lifeServicesViewLayout2.mLifeServiceDialog.isShowing()) {
            return;
        }
        lifeServicesViewLayout2.mLifeServiceDialog = new LifeServiceDialog(lifeServicesViewLayout2.getContext(), lifeService);
        lifeServicesViewLayout2.mLifeServiceDialog.show();
    }

    /**
     *
     * @param lifeIndex 生活指数数据
     * @param daily 每日天气预报数据
     * @param Index 温度列表中的位置，1 为今日
     */
    private void setDressTip(LifeIndex lifeIndex, Daily daily, int Index) {
        // Stays empty when there is no earlier day to compare with or a temperature fails to
        // parse, which hides the comparison text below.
        String compareContent = "";
        try {
            List<Temperature> temperatureList = daily.getTemperature();
            // Compares the day's maximum temperature with the previous entry's. Example: Index 1
            // with maxima "28" and "25" gives dif 3 and "今天最高温度较昨天上升3°C"; equal maxima give the
            // "气温变化平稳" text instead.
            if (Index > 0) {
                String todayTemperature = temperatureList.get(Index).getMax();
                String yesterdayTemperature = temperatureList.get(Index - 1).getMax();
                int todayTemperatureValue = Integer.parseInt(todayTemperature);
                int yesterdayTemperatureValue = Integer.parseInt(yesterdayTemperature);
                int dif = Math.abs(todayTemperatureValue - yesterdayTemperatureValue);
                // "今天" is used only for Index 1; later days use "当天".
                String prefix = Index == 1 ? "今天" : "当天";
                compareContent = todayTemperatureValue == yesterdayTemperatureValue ?
                        prefix.concat("气温变化平稳") :
                        prefix + "最高温度较昨天" + (todayTemperatureValue > yesterdayTemperatureValue ? "上升" : "下降") + dif + "°C";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Clears the panel so the dress tip becomes its first child.
        removeAllViews();
        View dressTipView = LayoutInflater.from(getContext()).inflate(R.layout.view_dress_tip, null);
        TextView dressTipContentTv = dressTipView.findViewById(R.id.dress_tip_tv);
        dressTipContentTv.setText(lifeIndex.getDressingIndex().get(0).getDetail());

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 10);
        layoutParams.rightMargin = DisplayUtil.dip2px(getContext(), 10);

        addView(dressTipView, layoutParams);
        TextView compareTv = dressTipView.findViewById(R.id.compare_tv);
        // The comparison line is hidden when there is nothing to compare and shown otherwise, so a
        // reused layout never keeps stale text.
        if (TextUtils.isEmpty(compareContent)) {
            compareTv.setVisibility(View.GONE);
        }
        else {
            compareTv.setText(compareContent);
            compareTv.setVisibility(View.VISIBLE);
        }


        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#4DFFFFFF"));
    }


    public void setNoSlidingViewPager(NoSlidingViewPager noSlidingViewPager) {
        mNoSlidingViewPager = noSlidingViewPager;
    }

    /**
     * Data for one entry: imageId is the icon, text1 the short description, text2 the index name,
     * and text3 the detail text, which the row does not display but which reaches
     * LifeServiceDialog with the rest of the object.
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


    public void setInterceptTouchView(View view) {
        this.mInterceptTouchView = view;
    }


    private OnClickMoreListener onClickMoreListener;

    public void setOnClickMoreListener(OnClickMoreListener onClickMoreListener) {
        this.onClickMoreListener = onClickMoreListener;
    }

    public interface OnClickMoreListener {
        void onClick();
    }
}
