/*
 * Feeds module-tree JSON, parsed by Gson into a list of ModuleTreeBean.Data, to
 * ModuleCtrlConfig.convertModuleConfig. It then checks the static config that each tab's companion
 * holds: which tabs and sub-modules isHide reports as hidden, and the key order of the
 * comprehensive tab's sub-module map. That config is static and shared across tests, so each test
 * resets the entries it depends on or has set.
 */
package com.mm.weather.modulectrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.weather.AppTestRunner;
import com.mm.weather.bean.ModuleTreeBean;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The module config that decides the bottom tabs and the order and visibility of the home modules. */
@RunWith(AppTestRunner.class)
public class ModuleCtrlConfigTest {

    private static List<ModuleTreeBean.Data> parse(String json) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds
        // ModuleTreeBean.Data objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<ModuleTreeBean.Data>>() {}.getType());
    }

    @Test
    public void hiddenOnlyWhenDispIsOneAndTheChannelMatches() {
        // The app's channel is "" here: an empty channel rule hides on every channel.
        List<ModuleTreeBean.Data> tabs = parse("["
                + "{'mid':'11','disp':'0','vcode':'','channel':'','sub_types':["
                + "  {'mid':'11004','disp':'1','vcode':'','channel':''},"
                + "  {'mid':'11005','disp':'1','vcode':'','channel':'1001_1111'}]},"
                + "{'mid':'12','disp':'1','vcode':'','channel':'','sub_types':[]},"
                + "{'mid':'13','disp':'1','vcode':'5043','channel':'1002','sub_types':[]}]");
        ModuleCtrlConfig.convertModuleConfig(tabs);

        // Tab 11 has disp 0 and is shown; tab 12 has disp 1 with an empty channel and is hidden;
        // tab 13 has disp 1 but channel 1002, which does not match the app's channel, and is
        // shown.
        assertFalse(ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTabComprehensive.Companion.getConfigData(), "11"));
        assertTrue(ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTab40Weather.Companion.getConfigData(), "12"));
        assertFalse(ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTabAirQuality.Companion.getConfigData(), "13"));
        assertTrue(ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTabComprehensive.SubMid.Companion.getSubMap(), "11004"));
        // Sub-module 11005 has disp 1, but its channel rule 1001_1111 does not match the app's
        // channel, so it stays shown.
        assertFalse(ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTabComprehensive.SubMid.Companion.getSubMap(), "11005"));
        // Unknown entries and a missing config are shown.
        assertFalse(ModuleCtrlConfig.isHide(ModuleCtrlConfig.MidTabComprehensive.SubMid.Companion.getSubMap(), "11099"));
        assertFalse(ModuleCtrlConfig.isHide((ModuleTreeBean.Data) null, "15"));
        // Clears the two tab configs this test set, so later tests do not inherit them.
        ModuleCtrlConfig.MidTab40Weather.Companion.setConfigData(null);
        ModuleCtrlConfig.MidTabAirQuality.Companion.setConfigData(null);
    }

    @Test
    public void homeModulesComeInReverseServerOrderAndUnknownTabsAreIgnored() {
        List<ModuleTreeBean.Data> tabs = parse("["
                + "{'mid':'11','disp':'0','vcode':'','channel':'','sub_types':["
                + "  {'mid':'11012','disp':'0','vcode':'','channel':''},"
                + "  {'mid':'11007','disp':'0','vcode':'','channel':''},"
                + "  {'mid':'11005','disp':'0','vcode':'','channel':''}]},"
                + "{'mid':'99','disp':'1','vcode':'','channel':'','sub_types':[]}]");
        // Clears the sub-module map first, so its key order comes from this conversion alone.
        ModuleCtrlConfig.MidTabComprehensive.SubMid.Companion.setSubMap(null);
        ModuleCtrlConfig.convertModuleConfig(tabs);

        // The server lists 11012, 11007, 11005, and the map keys come out reversed as 11005,
        // 11007, 11012; tab 99 matches no tab class and adds nothing.
        assertEquals(List.of("11005", "11007", "11012"),
                new ArrayList<>(ModuleCtrlConfig.MidTabComprehensive.SubMid.Companion.getSubMap().keySet()));
        // The whole list given, tab 99 included, is kept as the raw config.
        assertEquals(tabs, ModuleCtrlConfig.Companion.getSConfigData());
    }
}
