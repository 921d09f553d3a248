package com.mm.weather;

import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.contract.WeatherContract;
import com.mm.weather.event.WeatherCaiYunDataEvent;
import com.mm.weather.presenter.WeatherPresenter;
import java.util.concurrent.atomic.AtomicReference;
import org.greenrobot.eventbus.EventBus;

/** What the home page hands to the detail pages: its cyun answer, posted as the sticky WeatherCaiYunDataEvent. */
public final class HomeData {
    private HomeData() {
    }

    /** The app's one-second click guard (OnMultiClickListener) is static, while each test's clock starts over: let the first click through. */
    public static void resetClickGuard() throws ReflectiveOperationException {
        java.lang.reflect.Field lastClick = com.mm.weather.utils.OnMultiClickListener.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    /** A city stored on an earlier start, as the city manager keeps it (detail: its coordinate, or null). */
    public static CityWeather store(String province, String city, String street, String code, String detail) {
        CityWeather stored = new CityWeather();
        stored.setProvince(province);
        stored.setCity(city);
        stored.setStreet(street);
        stored.setCode(code);
        stored.setDetail(detail);
        if (!stored.save()) throw new AssertionError("city not stored: " + code);
        return stored;
    }

    /** Fetches the home's cyun answer for a saved city (adcode + zeros, or "...located" with a coordinate) and posts it as the home does. */
    public static WeatherCaiYunDataEvent post(String province, String city, String street, String code, String coordinate)
            throws InterruptedException {
        AtomicReference<CaiYWeatherBean.Data> data = new AtomicReference<>();
        boolean located = code.endsWith("located");
        new WeatherPresenter().caiyun(located ? "" : code.substring(0, 6), located ? coordinate : "",
                new WeatherContract.GetCaiYunWeatherDataCallback() {
                    public void onResult(CaiYWeatherBean.Data bean) { data.set(bean); }
                    public void onError() { throw new AssertionError("cyun failed"); }
                });
        Waits.until("the cyun answer", () -> data.get() != null);
        WeatherCaiYunDataEvent event = new WeatherCaiYunDataEvent(data.get(), province, city, street, code);
        EventBus.getDefault().postSticky(event);
        return event;
    }
}
