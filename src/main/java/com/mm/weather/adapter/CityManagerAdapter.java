/*
 * Drives the city management list. Each row shows a city's display name, temperature and weather
 * icon, marks the city that receives notifications, and offers delete and set-notify actions, from
 * a swipe menu or, in edit mode, from inline buttons. The notify city's code is kept both in
 * mNotifyCity and in shared preferences under "notifyCity"; it is read once in the constructor and
 * written by setNofityCity and delete. Deleting removes the entry from the shared list, deletes
 * the city's weather file, posts a RemoveCity event and, for a located city, calls the listener's
 * onDelete(true).
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mm.common.utils.ToastUitl;
import com.mm.weather.R;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.RemoveCity;
import com.mm.weather.utils.CommonUtils;
import com.mm.weather.utils.SharedPreferencesUtils;
import com.mm.weather.utils.WeatherUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only during binding, so after setEditMode the caller must refresh the adapter for
     * visible rows to change.
     */
    private boolean isEditMode;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Code of the city chosen for notifications. An empty value means none is chosen, and the
     * first row is then marked.
     */
    private String mNotifyCity = "";
    private Context mContext;
    private List<CityWeather> mDatas;
    private String mLocatedCode;

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private TextView cityTv;
        private TextView deleteTv;
        private TextView deleteTv2;
        private View itemClickView;
        private ImageView locationIv;
        private TextView notifyTv;
        private TextView setNofityCityTv;
        private TextView setNofityCityTv2;
        private TextView temperatureTv;
        private SwipeMenuLayout swipeMenuLayout;
        private ImageView weatherIconIv;

        private AppViewHolder(View view) {
            super(view);
            this.cityTv = (TextView) view.findViewById(R.id.city_tv);
            this.notifyTv = (TextView) view.findViewById(R.id.notify_city_tv);
            this.weatherIconIv = (ImageView) view.findViewById(R.id.weather_icon_iv);
            this.temperatureTv = (TextView) view.findViewById(R.id.temperature_tv);
            this.deleteTv = (TextView) view.findViewById(R.id.delete_tv);
            this.swipeMenuLayout = (SwipeMenuLayout) view.findViewById(R.id.swipeMenuLayout);
            this.itemClickView = view.findViewById(R.id.item_click_view);
            this.setNofityCityTv = (TextView) view.findViewById(R.id.set_nofity_city_tv);
            this.locationIv = (ImageView) view.findViewById(R.id.location_iv);
            this.deleteTv2 = (TextView) view.findViewById(R.id.delete_tv2);
            this.setNofityCityTv2 = (TextView) view.findViewById(R.id.set_nofity_city_tv2);
        }
    }

    public interface OnItemClickListener {
        void onDelete(boolean hasCity);

        void onItemClick(View view, int position);
    }

    public CityManagerAdapter(Context context, List<CityWeather> list, String locatedCode) {
        this.mContext = context;
        this.mDatas = list;
        this.mLocatedCode = locatedCode;
        // Loaded once here; afterwards only this adapter's own writes update the field.
        this.mNotifyCity = SharedPreferencesUtils.getInstance().getString("notifyCity", "");
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city_manager, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        CityWeather cityWeather = this.mDatas.get(viewHolder.getLayoutPosition());
        String city = cityWeather.getCity();
        appViewHolder.itemClickView.setOnClickListener(view -> onItemViewClick(viewHolder, view));
        // 8 is View.GONE and 0 is View.VISIBLE. The location icon view is always hidden; a located
        // city is marked by a compound drawable on the city text instead.
        appViewHolder.locationIv.setVisibility(8);
        cityWeather.getProvince();
        String street = cityWeather.getStreet();
        String code = cityWeather.getCode();
        // A code ending in "located" marks the located city. Its city string is split on spaces
        // and the second word is shown, e.g. "X Y Z" shows "Y". Other cities show the street when
        // it is non-empty, and the city otherwise.
        if (cityWeather.getCode() != null && cityWeather.getCode().endsWith("located")) {
            String[] split = city.split(" ");
            if (split.length > 1) {
                city = split[1];
            }
        } else if (!TextUtils.isEmpty(street)) {
            city = street;
        }
        // Drawables are cleared in the non-located branch because holders are recycled. The
        // located name gets a trailing space and an end-side location icon.
        if (cityWeather.getCode() == null || !cityWeather.getCode().endsWith("located")) {
            appViewHolder.cityTv.setCompoundDrawables(null, null, null, null);
            appViewHolder.cityTv.setText(city);
        } else {
            appViewHolder.cityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, this.mContext.getResources().getDrawable(R.drawable.ic_location), null);
            TextView textView = appViewHolder.cityTv;
            StringBuilder sb = new StringBuilder();
            sb.append(city);
            sb.append(" ");
            textView.setText(sb.toString());
        }
        appViewHolder.temperatureTv.setText(cityWeather.getTemperature());
        // Resource 0 clears the icon when there is no weather text.
        if (TextUtils.isEmpty(cityWeather.getWeather())) {
            appViewHolder.weatherIconIv.setImageResource(0);
        } else {
            appViewHolder.weatherIconIv.setImageResource(WeatherUtil.getWeatherIconCaiYun(cityWeather.getWeather()));
        }
        // Edit mode disables swiping and swaps the temperature and icon for the inline delete and
        // set-notify buttons. The else branch reverses each setting so that recycled rows stay
        // consistent.
        if (this.isEditMode) {
            appViewHolder.swipeMenuLayout.setSwipeEnable(false);
            appViewHolder.deleteTv2.setVisibility(0);
            appViewHolder.setNofityCityTv2.setVisibility(0);
            appViewHolder.weatherIconIv.setVisibility(8);
            appViewHolder.temperatureTv.setVisibility(8);
        } else {
            appViewHolder.swipeMenuLayout.setSwipeEnable(true);
            appViewHolder.deleteTv2.setVisibility(8);
            appViewHolder.setNofityCityTv2.setVisibility(8);
            appViewHolder.weatherIconIv.setVisibility(0);
            appViewHolder.temperatureTv.setVisibility(0);
        }
        // Both delete paths read the layout position at click time; kind 1 is the inline edit
        // button and kind 0 is the swipe menu.
        appViewHolder.deleteTv2.setOnClickListener(view -> onEditDeleteClick(code, appViewHolder, cityWeather, viewHolder, view));
        appViewHolder.deleteTv.setOnClickListener(view -> onSwipeDeleteClick(code, appViewHolder, cityWeather, viewHolder, view));
        // With no notify city stored, the first row is marked. Otherwise only the row whose code
        // equals the stored code is marked, and a null code never matches.
        if (TextUtils.isEmpty(this.mNotifyCity)) {
            if (viewHolder.getLayoutPosition() == 0) {
                appViewHolder.notifyTv.setVisibility(0);
            } else {
                appViewHolder.notifyTv.setVisibility(8);
            }
        } else if (code == null || !code.equals(this.mNotifyCity)) {
            appViewHolder.notifyTv.setVisibility(8);
        } else {
            appViewHolder.notifyTv.setVisibility(0);
        }
        appViewHolder.setNofityCityTv2.setOnClickListener(view -> onEditSetNotifyClick(appViewHolder, cityWeather, view));
        appViewHolder.setNofityCityTv.setOnClickListener(view -> onSwipeSetNotifyClick(appViewHolder, cityWeather, view));
    }

    private void onItemViewClick(RecyclerView.ViewHolder viewHolder, View view) {
        if (this.mOnItemClickListener != null) {
            this.mOnItemClickListener.onItemClick(view, viewHolder.getLayoutPosition());
        }
    }

    void onEditDeleteClick(String code, AppViewHolder appViewHolder, CityWeather cityWeather, RecyclerView.ViewHolder viewHolder, View view) {
        delete(code, appViewHolder.swipeMenuLayout, cityWeather, viewHolder.getLayoutPosition(), 1);
    }

    void onSwipeDeleteClick(String code, AppViewHolder appViewHolder, CityWeather cityWeather, RecyclerView.ViewHolder viewHolder, View view) {
        delete(code, appViewHolder.swipeMenuLayout, cityWeather, viewHolder.getLayoutPosition(), 0);
    }

    void onEditSetNotifyClick(AppViewHolder appViewHolder, CityWeather cityWeather, View view) {
        setNofityCity(appViewHolder.swipeMenuLayout, cityWeather);
    }

    void onSwipeSetNotifyClick(AppViewHolder appViewHolder, CityWeather cityWeather, View view) {
        setNofityCity(appViewHolder.swipeMenuLayout, cityWeather);
    }

    @Override
    public int getItemCount() {
        return this.mDatas.size();
    }

    private void setNofityCity(SwipeMenuLayout swipeMenuLayout, CityWeather cityWeather) {
        // The swipe menu is closed even when the action comes from the edit-mode button.
        swipeMenuLayout.quickClose();
        ToastUitl.showShort("设置成功");
        // Passes the city's province and name to CommonUtils before storing its code in memory and
        // in preferences. The full refresh then moves the notify marker to this row.
        CommonUtils.setSecondTag(cityWeather.getProvince(), cityWeather.getCity());
        CommonUtils.setPushTag();
        this.mNotifyCity = cityWeather.getCode();
        SharedPreferencesUtils.getInstance().putString("notifyCity", cityWeather.getCode());
        notifyDataSetChanged();
    }

    // kind == 0: deleted from the swipe menu, which is closed first
    private void delete(String code, SwipeMenuLayout swipeMenuLayout, CityWeather cityWeather, int position, int kind) {
        // The last remaining city cannot be deleted, so this method never empties the list; only
        // the toast is shown and nothing else changes.
        if (this.mDatas.size() == 1) {
            ToastUitl.show("至少保留一个城市", 0);
            return;
        }
        // Deleting the notify city clears the stored choice, so after the refresh the first
        // remaining row is marked.
        if (!(TextUtils.isEmpty(this.mNotifyCity) || code == null || !code.equals(this.mNotifyCity))) {
            this.mNotifyCity = "";
            SharedPreferencesUtils.getInstance().putString("notifyCity", "");
        }
        if (kind == 0) {
            swipeMenuLayout.quickClose();
        }
        // The city's weather file is deleted before its entry leaves the list.
        WeatherUtil.deleteWeaterFile(this.mContext, cityWeather.getCode());
        // position is the layout position taken when the click happened.
        this.mDatas.remove(position);
        // Only a swipe delete that leaves more than 8 cities uses notifyItemRemoved, e.g. 10
        // cities become 9. Every other case rebinds all rows, e.g. 9 become 8, which also
        // refreshes the position-based notify marker.
        if (kind != 0) {
            notifyDataSetChanged();
        } else if (this.mDatas.size() > 8) {
            notifyItemRemoved(position);
        } else {
            notifyDataSetChanged();
        }
        // RemoveCity subscribers receive the deleted code after the list has already changed.
        EventBus.getDefault().post(new RemoveCity(cityWeather.getCode()));
        if (code != null && code.endsWith("located")) {
            // Only a deleted located city triggers onDelete, and it always passes true.
            this.mOnItemClickListener.onDelete(true);
        }
    }
}
