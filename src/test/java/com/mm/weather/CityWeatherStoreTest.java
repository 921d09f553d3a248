/*
 * Stores two cities through HomeData.store, then checks that the code-suffix and name queries find
 * them, that an edited temperature persists, that the located-first ordering holds and that both
 * deletions empty the table. The steps share one database and must run in order after
 * LitePal.initialize.
 */
package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.mm.weather.bean.CityWeather;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Cities are stored in SQLite and read back by the queries the app uses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CityWeatherStoreTest {

    /**
     * Every city gets the same coordinates text, which comes back as getDetail.
     */
    private static CityWeather city(String province, String name, String street, String code) {
        return HomeData.store(province, name, street, code, "116.40,39.90");
    }

    @Test
    public void savedCitiesAreFoundOrderedAndDeleted() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        city("北京市", "北京市", "东城区", "110101located");
        CityWeather shanghai = city("上海市", "上海市", "黄浦区", "310101");

        // The "%located" pattern matches only codes ending in "located", so just the Beijing row.
        CityWeather located = LitePal.where("code like ?", "%located").findFirst(CityWeather.class);
        assertEquals("东城区", located.getStreet());
        assertEquals("116.40,39.90", located.getDetail());
        CityWeather found = LitePal.where("province like ? and city like ? and street like ?", "上海市", "上海市", "黄浦区")
                .findFirst(CityWeather.class);
        assertEquals("310101", found.getCode());

        found.setTemperature("3°～9°");
        // Saving a found row updates it in place, which is why the next count is 2, not 3.
        assertTrue(found.save());
        List<CityWeather> ordered = LitePal.order("isLocated desc,id desc").find(CityWeather.class);
        assertEquals(2, ordered.size());
        // the located city lists first even when added before the others
        assertEquals("110101located", ordered.get(0).getCode());
        assertEquals("3°～9°", ordered.get(1).getTemperature());

        // deleteAll returns the number of rows removed, so 1 means the code matched exactly one
        // row.
        assertEquals(1, LitePal.deleteAll(CityWeather.class, "code like ?", "110101located"));
        assertEquals(1, shanghai.delete());
        assertTrue(LitePal.findAll(CityWeather.class).isEmpty());
        // On an empty table findFirst returns null.
        assertNull(LitePal.order("isLocated desc,id desc").findFirst(CityWeather.class));
    }
}
