/*
 * Forwards a tap to one of five static HuangliNewsAdapter helpers, selected by kind, and each
 * helper gets the same adapter, list and tapped view.
 */
package com.mm.weather.adapter;

import android.view.View;

import java.util.ArrayList;

public final class HuangliNewsClickListener implements View.OnClickListener {
    // Selects which adapter handler runs on click
    public final int kind;
    public final HuangliNewsAdapter adapter;
    public final ArrayList list;

    public HuangliNewsClickListener(HuangliNewsAdapter huangliNewsAdapter, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.adapter = huangliNewsAdapter;
        this.list = arrayList;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        ArrayList arrayList = this.list;
        HuangliNewsAdapter huangliNewsAdapter = this.adapter;
        // Kinds 0 to 3 each have their own helper. Any other value, negatives included, falls
        // through to dispatchItemClick, so the item click is the catch-all.
        switch (kind) {
            case 0:
                HuangliNewsAdapter.openTypeList(huangliNewsAdapter, arrayList, it);
                return;
            case 1:
                HuangliNewsAdapter.dispatchTypeClick(huangliNewsAdapter, arrayList, it);
                return;
            case 2:
                HuangliNewsAdapter.dispatchMoreClick(huangliNewsAdapter, arrayList, it);
                return;
            case 3:
                HuangliNewsAdapter.dispatchHeaderClick(huangliNewsAdapter, arrayList, it);
                return;
            default:
                HuangliNewsAdapter.dispatchItemClick(huangliNewsAdapter, arrayList, it);
                return;
        }
    }
}
