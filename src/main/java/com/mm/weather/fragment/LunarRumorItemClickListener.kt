/*
 * Opens the url of the tapped rumor item in WebActivity, finding the item by its adapter position
 * in the items list.
 */
package com.mm.weather.fragment

import android.content.Context
import com.mm.weather.activity.WebActivity
import com.mm.weather.adapter.HealthRumorItemAdapter
import com.mm.weather.bean.LunarNewsBean

class LunarRumorItemClickListener(
    private val context: Context,
    private val items: ArrayList<LunarNewsBean.DataDTO.ListsDTO>,
) : HealthRumorItemAdapter.OnItemClick {
    override fun onClick(position: Int) {
        WebActivity.start(context,items[position].url,null)
    }
}
