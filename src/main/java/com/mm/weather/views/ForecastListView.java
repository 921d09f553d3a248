/*
 * Renders a daily-forecast list from a Daily bean whose parallel lists are read by the same index.
 * updateData builds one row per temperature entry with a label, merged sky text, an icon, a
 * min~max temperature and a date. The first seven rows go straight into this view; the rest go
 * into lastTenLinearLayout, which is added last and starts hidden. switchLastTenDataVisible
 * toggles that nested list. handleItemClick passes a row position to openFifteenWeather, which
 * starts FifteenWeatherActivity only when a parent fragment has been set.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.weather.R;
import com.mm.weather.activity.FifteenWeatherActivity;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Skycon;
import com.mm.weather.bean.Weather.Skycon_08h_20h;
import com.mm.weather.bean.Weather.Skycon_20h_32h;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.bean.Weather.Wind;
import com.mm.weather.utils.DateUtil;
import com.mm.weather.utils.WeatherUtil;

import java.util.List;

public class ForecastListView extends LinearLayout {

  /**
   * Holds rows from index 7 onward; every constructor creates it vertical, so it exists before
   * updateData runs.
   */
  private LinearLayout lastTenLinearLayout;
  private Fragment parentFragment;

  /**
   * Static entry that routes a row position to this list's openFifteenWeather.
   */
  public static void handleItemClick(ForecastListView parent, int position, View view) {
    parent.openFifteenWeather(position, view);
  }

  private void openFifteenWeather(int position, View view) {
    //onclick事件
    if (parentFragment != null) {
      FifteenWeatherActivity.start(parentFragment, position);
    }
  }

  public void setParentFragment(Fragment parentFragment) {
    this.parentFragment = parentFragment;
  }

  public ForecastListView(Context context) {
    super(context);
    lastTenLinearLayout = new LinearLayout(context);
    lastTenLinearLayout.setOrientation(LinearLayout.VERTICAL);
  }

  public ForecastListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    lastTenLinearLayout = new LinearLayout(context);
    lastTenLinearLayout.setOrientation(LinearLayout.VERTICAL);
  }

  public ForecastListView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    lastTenLinearLayout = new LinearLayout(context);
    lastTenLinearLayout.setOrientation(LinearLayout.VERTICAL);
  }

  /**
   * Returns the visibility before the toggle: true means the extra rows were shown and are now
   * hidden.
   */
  public boolean switchLastTenDataVisible() {
    boolean isVisible = lastTenLinearLayout.getVisibility() == VISIBLE;
    lastTenLinearLayout.setVisibility(isVisible ? GONE : VISIBLE);
    return isVisible;
  }

  /**
   * The temperature list sets the row count, so every other list needs at least as many entries. A
   * shorter list, a null Daily or any other failure is caught and printed, leaving only the rows
   * built so far.
   */
  public void updateData(Daily daily) {
    try {
      // Removing this view's children also detaches lastTenLinearLayout, so re-adding it at the
      // end cannot duplicate it.
      this.removeAllViews();
      lastTenLinearLayout.removeAllViews();

      List<Temperature> temperatureList = daily.getTemperature();
      List<Skycon> skyconList = daily.getSkycon();
      List<Skycon_08h_20h> skycon_08h_20hList = daily.getSkycon_08h_20h();
      List<Skycon_20h_32h> skycon_20h_32hList = daily.getSkycon_20h_32h();

      List<Wind> windList = daily.getWind();
      int size = temperatureList.size();
      for (int i = 0; i < size; i++) {

        Temperature temperature = temperatureList.get(i);
        Wind wind = windList.get(i);

        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_forecast_weather, null);
        itemView.setOnClickListener(new WidgetClickListener(this, i, 0));
        TextView weekTv = itemView.findViewById(R.id.week_tv);
        String dayOfWeek = DateUtil.getDayOfWeek(temperatureList.get(i).getDateYMD());
        boolean isYesterday = dayOfWeek.equals("昨天");
        // Alpha B3 is about 70 percent opaque white, used for yesterday's text.
        int alphaTestColor = Color.parseColor("#B3ffffff");
        int whiteColor = Color.parseColor("#ffffff");
        weekTv.setTextColor(dayOfWeek.equals("昨天") ? alphaTestColor : whiteColor);
        TextView weatherDescribeTv = itemView.findViewById(R.id.weather_describe_tv);
        weekTv.setText(dayOfWeek);


        String tempSkycon0 = skycon_08h_20hList.get(i).getValue();
        String skycon0Chinese = WeatherUtil.skyconToChinese(tempSkycon0);
        String tempSkycon1 = skycon_20h_32hList.get(i).getValue();
        String skycon1Chinese = WeatherUtil.skyconToChinese(tempSkycon1);

        // Text merges the 08h_20h and 20h_32h sky values, while the icon uses the separate skycon
        // list.
        String mergerSkycon = WeatherUtil.mergerSkycon(skycon0Chinese, skycon1Chinese);
        weatherDescribeTv.setText(mergerSkycon);

        ImageView weatherIconIv = itemView.findViewById(R.id.weather_icon_iv);
        String tempSkycon = skyconList.get(i).getValue();
        int iconId = WeatherUtil.getWeatherIconCaiYun(tempSkycon);
        weatherIconIv.setImageResource(iconId);


        TextView temperatureTv = itemView.findViewById(R.id.temperature_tv);
        // For example, min 12 and max 20 give 12°~20°.
        String temperatureText = temperature.getMin() + "°~" + temperature.getMax() + "°";
        temperatureTv.setText(temperatureText);

        TextView dateTv = itemView.findViewById(R.id.date_tv);
        String date = temperature.getDate();
        dateTv.setText(date);

        //暗化昨天的数据
        if (isYesterday) {
          // ImageView's int setAlpha takes 0 to 255, so 80 leaves the icon at roughly a third of
          // full opacity.
          weatherIconIv.setAlpha(80);
          weekTv.setTextColor(alphaTestColor);
          weatherDescribeTv.setTextColor(alphaTestColor);
          dateTv.setTextColor(alphaTestColor);
          temperatureTv.setTextColor(alphaTestColor);
        }

        //只显示前7天数据
        if (i > 6) {
          lastTenLinearLayout.addView(itemView);
        } else {
          addView(itemView);
        }
      }

      // Hidden after every rebuild, so the extra rows collapse again even if they were open.
      lastTenLinearLayout.setVisibility(GONE);
      addView(lastTenLinearLayout);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
