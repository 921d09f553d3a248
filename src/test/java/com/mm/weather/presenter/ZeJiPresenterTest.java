/*
 * Chains two presenters the way the 择吉 screens use them. ZeJiPresenter fetches the word groups,
 * and the first word of the first group is taken from the result. ZeJiFragmentPresenter is then
 * asked which days of January 2025 are good for that word. Each view stores its result in an
 * AtomicReference and throws on showErrorTip, and await pumps the main looper until the reference
 * is filled, so the second request starts only after the first has delivered.
 */
package com.mm.weather.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.mm.common.utils.Constants;
import com.mm.weather.ServerRule;
import com.mm.weather.bean.ZeJiFragmentBean;
import com.mm.weather.bean.ZeJiListBean;
import com.mm.weather.contract.ZeJiContract;
import com.mm.weather.contract.ZeJiFragmentContract;
import com.nlf.calendar.Solar;
import com.xuexiang.xhttp2.XHttpSDK;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 择吉 against the stand-in server: the word groups (/api/wnl/yijilist2), then the days good for one (/api/lunar/zeji). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZeJiPresenterTest {
    @ClassRule
    public static final ServerRule server = new ServerRule();

    @BeforeClass
    public static void useTheAppsBaseUrl() {
        XHttpSDK.setBaseUrl(Constants.BASE_URL);
    }

    /**
     * Up to 1000 rounds of idling the main looper and sleeping 10 ms, returning once the reference
     * is filled; on timeout it returns silently and the later get() calls fail.
     */
    static void await(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void daysGoodForAListedWord() throws Exception {
        AtomicReference<List<ZeJiListBean.DataBean>> groups = new AtomicReference<>();
        ZeJiPresenter listPresenter = new ZeJiPresenter();
        listPresenter.setVM(new ZeJiContract.View() {
            public void listData(List<ZeJiListBean.DataBean> data) { groups.set(data); }
            public void showLoading(String title) { }
            public void stopLoading() { }
            public void showErrorTip(String msg) { throw new AssertionError(msg); }
        }, null);
        listPresenter.getListRequest();
        await(groups);
        // The first word of the first group; an empty group list fails here with an index error.
        String word = groups.get().get(0).getSub().get(0).getWord();

        AtomicReference<List<ZeJiFragmentBean.DataBean>> days = new AtomicReference<>();
        ZeJiFragmentPresenter daysPresenter = new ZeJiFragmentPresenter();
        daysPresenter.setVM(new ZeJiFragmentContract.View() {
            public void showData(List<ZeJiFragmentBean.DataBean> data) { days.set(data); }
            public void showLoading(String title) { }
            public void stopLoading() { }
            public void showErrorTip(String msg) { throw new AssertionError(msg); }
        }, null);
        // Unpadded dates covering the whole of January 2025, from 2025-1-1 to 2025-1-31.
        daysPresenter.getDataRequest("2025-1-1", "2025-1-31", word);
        await(days);

        assertFalse(days.get().isEmpty());
        for (ZeJiFragmentBean.DataBean day : days.get()) {
            // Every returned day must fall inside the requested month.
            assertTrue(day.getGregorian_year() == 2025 && day.getGregorian_month() == 1);
            // Cross-checks each day with the lunar library: the chosen word must appear in that
            // day's computed yi list.
            assertTrue(Solar.fromYmd(2025, 1, day.getGregorian_day()).getLunar().getDayYi().contains(word));
        }
    }
}
