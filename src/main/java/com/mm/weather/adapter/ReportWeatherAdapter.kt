/*
 * Lists weather labels, each drawn with its text, an icon chosen by exact label match, and a
 * highlighted background when the label equals curSelect. Changing curSelect only affects rows
 * bound after the change, so callers must refresh the list for the highlight to move.
 */
package com.mm.weather.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mm.weather.R

class ReportWeatherAdapter : BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Compared by string equality with each item, so it must hold one of the exact label strings
     * to highlight anything.
     */
    var curSelect = "晴天"
    constructor(data: MutableList<String>) : super(R.layout.item_report_weather, data)

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tx_view ,item)
        .setBackgroundResource(R.id.root_view,if (item==curSelect) R.drawable.bg_8dp_33ffffff_select else R.drawable.bg_8dp_33ffffff)

        // A label not listed here leaves the image untouched, so a reused row keeps the icon from
        // the label it showed before.
        when(item){
            "雨" -> holder.setImageResource(R.id.img_view,R.drawable.ic_moderate_rain);
            "雪" -> holder.setImageResource(R.id.img_view,R.drawable.ic_heavy_snow);
            "雾" -> holder.setImageResource(R.id.img_view,R.drawable.ic_foggy);
            "霾" -> holder.setImageResource(R.id.img_view,R.drawable.ic_smog);
            "冰雹" -> holder.setImageResource(R.id.img_view,R.drawable.ic_ice_rain);
            "多云" -> holder.setImageResource(R.id.img_view,R.drawable.ic_mostly_cloudy_day);
            "扬沙" -> holder.setImageResource(R.id.img_view,R.drawable.ic_sand_storm);
            "晴天" -> holder.setImageResource(R.id.img_view,R.drawable.ic_sunny);
            "暴雨" -> holder.setImageResource(R.id.img_view,R.drawable.ic_rainstorm);
            "阴天" -> holder.setImageResource(R.id.img_view,R.drawable.ic_overcast);
            "雨夹雪" -> holder.setImageResource(R.id.img_view,R.drawable.ic_sleet);
            "雷阵雨" -> holder.setImageResource(R.id.img_view,R.drawable.ic_thundershower);
        }

    }
}
