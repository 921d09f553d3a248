/*
 * Checks two rules that city picking depends on. The first loads citys.json through
 * AddCityPresenter.getCitys and parses it with Gson into a province, city and district tree. It
 * then checks the tree's size, that no level is empty, the shape of every district code, and the
 * first entry. The second builds the hot-city and search adapters with sets of names and codes
 * already added and shows each in a laid-out list. Taps on added cities must raise a toast and
 * never reach the item listener, while the others do.
 */
package com.mm.weather.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.weather.AppTestRunner;
import com.mm.weather.R;
import com.mm.weather.adapter.HotCityAdapter;
import com.mm.weather.adapter.SearchCityAdapter;
import com.mm.weather.bean.CityBean;
import com.mm.weather.bean.HotCity;
import com.mm.weather.presenter.AddCityPresenter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules city picking rests on: the division table in assets, and no city added twice. */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.Config(application = com.mm.base.base.BaseApplication.class)
public class CityRulesTest {

    @Test
    public void citysJsonHoldsEveryProvincialDivisionWithRealCodes() {
        String json = new AddCityPresenter().getCitys(RuntimeEnvironment.getApplication(), "citys.json");
        // The anonymous TypeToken subclass keeps the generic List<CityBean> type at runtime, which
        // Gson needs in order to build CityBean elements rather than maps.
        List<CityBean> provinces = new Gson().fromJson(json, new TypeToken<List<CityBean>>() {}.getType());
        // Exactly 34 entries at the top level; any change to the number of provinces in the table
        // fails here.
        assertEquals(34, provinces.size());
        for (CityBean province : provinces) {
            assertFalse(province.getName(), province.getChildren().isEmpty());
            for (CityBean.Children city : province.getChildren()) {
                assertFalse(city.getName(), city.getChildren().isEmpty());
                for (CityBean.SubChildren district : city.getChildren()) {
                    // 12 digits: the 6-digit adcode the weather call sends, then six zeros
                    assertTrue(district.getName(), String.valueOf(district.getCode()).matches("[1-8]\\d{5}0{6}"));
                }
            }
        }
        // Index 0 is used at every level, so this also pins the table's order: Beijing, then its
        // first city group, then Dongcheng.
        CityBean.SubChildren dongcheng = provinces.get(0).getChildren().get(0).getChildren().get(0);
        assertEquals("北京市/市辖区/东城区", provinces.get(0).getName() + "/" + provinces.get(0).getChildren().get(0).getName() + "/" + dongcheng.getName());
        // The code is a long: 110101 followed by six zeros, which fits the 12-digit pattern
        // checked above.
        assertEquals(110101000000L, dongcheng.getCode());
    }

    @Test
    public void aCityAlreadyAddedIsRefusedInHotCitiesAndSearchResults() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<HotCity> picked = new ArrayList<>();
        // The third argument is a set of added names, the fourth a set of added codes. A hot city
        // is refused if either matches, so 北京 is caught by its name and 广州 by its code
        // 440100000000.
        HotCityAdapter hot = new HotCityAdapter(activity, new HashSet<>(Arrays.asList("北京市")), new HashSet<>(Arrays.asList("440100000000")));
        hot.setOnItemClickListener((view, city) -> picked.add(city));
        RecyclerView hotList = show(activity, hot);
        hotList.getChildAt(0).performClick(); // 北京: its name is saved
        hotList.getChildAt(2).performClick(); // 广州: its code is saved
        // Both refused taps show the same toast and leave picked empty.
        assertEquals("不能重复添加城市", ShadowToast.getTextOfLatestToast());
        assertTrue(picked.isEmpty());
        hotList.getChildAt(1).performClick();
        assertEquals("上海", picked.get(0).getName());
        assertEquals("310000000000", picked.get(0).getCode());

        List<HotCity> results = Arrays.asList(new HotCity("市辖区", "北京市", "东城区", "110101000000"),
                new HotCity("广州市", "广东省", "天河区", "440106000000"));
        List<Integer> positions = new ArrayList<>();
        // Only the code set is filled here, so 东城区 is refused by its code 110101000000 alone.
        SearchCityAdapter search = new SearchCityAdapter(activity, results, new HashSet<>(), new HashSet<>(Arrays.asList("110101000000")));
        search.setOnItemClickListener((view, position) -> positions.add(position));
        RecyclerView searchList = show(activity, search);
        // A search row joins city, province and district as province_city_district.
        assertEquals("北京市_市辖区_东城区", ((TextView) searchList.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        // Clearing the toast left by the hot-city taps proves the assertion below sees the search
        // adapter's own toast.
        ShadowToast.reset();
        searchList.getChildAt(0).performClick();
        assertEquals("不能重复添加城市", ShadowToast.getTextOfLatestToast());
        searchList.getChildAt(1).performClick();
        // The listener receives the adapter position, and only the row not yet added, position 1,
        // reaches it.
        assertEquals(Arrays.asList(1), positions);
    }

    /**
     * Gives the adapter a real parent: the list becomes the activity's content and is laid out at
     * 1080 by 1920, so getChildAt returns row views.
     */
    private static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
