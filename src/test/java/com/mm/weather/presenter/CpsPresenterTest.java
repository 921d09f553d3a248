/*
 * Runs CpsPresenter's three requests under plain Robolectric with a bare Application, against the
 * server that the class rule keeps up for the whole class. An anonymous CpsContract.View records
 * the categories and the share page it receives. The presenter's own getters supply the product
 * link and its kouling. The base URL is set once before any test, so XHttpSDK requests go to
 * Constants.BASE_URL.
 */
package com.mm.weather.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.mm.common.utils.Constants;
import com.mm.weather.ServerRule;
import com.mm.weather.bean.CpsCategoryBean;
import com.mm.weather.contract.CpsContract;
import com.xuexiang.xhttp2.XHttpSDK;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Shopping against the stand-in server (/api/cps): categories, the share page, a product's link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CpsPresenterTest {
    @ClassRule
    public static final ServerRule server = new ServerRule();

    @BeforeClass
    public static void useTheAppsBaseUrl() {
        XHttpSDK.setBaseUrl(Constants.BASE_URL);
    }

    /**
     * Alternates idling the main looper with a 10 ms sleep for up to 1000 rounds, stopping early
     * once done is true; it does not fail on timeout, so the asserts after it report what is
     * missing.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void categoriesSharePageAndProductLink() throws Exception {
        AtomicReference<List<? extends CpsCategoryBean.CategoryListDTO>> categories = new AtomicReference<>();
        AtomicReference<String> page = new AtomicReference<>();
        CpsPresenter presenter = new CpsPresenter();
        presenter.setVM(new CpsContract.View() {
            public void setData(List<? extends CpsCategoryBean.CategoryListDTO> list) { categories.set(list); }
            public void showWeb(String link) { page.set(link); }
            public void showLoading(String title) { }
            public void stopLoading() { }
            public void showErrorTip(String msg) { }
        }, null);

        // All three requests are sent at once and may complete in any order, so the wait checks
        // all three results.
        presenter.fetchProductCategory();
        presenter.fetchUrl();
        presenter.fetchGoodsList();
        // The product link is read from the presenter itself, and an empty link means the goods
        // list has not arrived yet.
        await(() -> categories.get() != null && page.get() != null && !presenter.getLink().isEmpty());

        // The first category has id 20000, and nine categories arrive in all.
        assertEquals(20000, categories.get().get(0).getId());
        assertEquals(9, categories.get().size());
        // Both the share page and the kouling refer to product 20001.
        assertTrue(page.get().endsWith("/20001.html"));
        assertTrue(presenter.getKouLin().contains("#20001"));
        assertTrue(presenter.getLink().startsWith("snssdk1128://"));
    }
}
