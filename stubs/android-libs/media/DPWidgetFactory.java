/*
 * Stand-in for the content SDK wrapper's widget factory:
 * every widget holds a plain empty fragment, as the content SDK is a stand-in too.
 */
package media;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;

public final class DPWidgetFactory {
    private static final DPWidgetFactory INSTANCE = new DPWidgetFactory();

    private DPWidgetFactory() {
    }

    public static DPWidgetFactory getInstance() {
        return INSTANCE;
    }

    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return emptyWidget();
    }

    public IDPWidget createNewsWidget(DPWidgetNewsParams params) {
        return emptyWidget();
    }

    private static IDPWidget emptyWidget() {
        Fragment fragment = new Fragment();
        return new IDPWidget() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }

            // Nothing inside an empty widget to go back through: the host handles back.
            @Override
            public boolean canBackPress() {
                return true;
            }
        };
    }
}
