/*
 * Renders the category tabs. The selected item shows its indicator view, darker text and bold 16sp
 * type, while the others hide the indicator and use normal 14sp type. Only the last segment of a
 * slash-separated name is shown, and the horizontal padding changes at the two ends of the list.
 */
package com.mm.weather.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.FrameLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mm.common.utils.DisplayUtils
import com.mm.weather.R
import com.mm.weather.bean.CpsCategoryBean.CategoryListDTO

class ClassfyTitleAdapter constructor(data: MutableList<CategoryListDTO>) :
    BaseQuickAdapter<CategoryListDTO, BaseViewHolder>(R.layout.item_classfy_title, data), LoadMoreModule {
    private val defaultPadding = DisplayUtils.dp2px(12f)
    override fun convert(holder: BaseViewHolder, item: CategoryListDTO) {
        var title = item.name
        // "a/b/c" is shown as "c". A name that ends in "/" gives an empty title.
        if (title.contains("/")){
            val item1s = title.split("/")
            title = item1s.last()
        }
        holder.setGone(R.id.item_view,!item.select)
            .setText(R.id.item_title,title)
            .setTextColor(R.id.item_title,Color.parseColor(if (item.select)"#282832" else "#505058"));
        holder.getView<TextView>(R.id.item_title).textSize = (if (item.select)16f else 14f)
        holder.getView<TextView>(R.id.item_title)?.typeface =(if (item.select)
            Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL))

        val rootView = holder.getView<FrameLayout>(R.id.rootView)
        rootView?.apply {
            // The first item gets only right padding and the last only left, so the ends have no
            // outer gap and neighbours end up 24dp apart. With a single item, the first branch
            // wins.
            if (holder.absoluteAdapterPosition <=0){
                this.setPadding(0,0,defaultPadding,0)
            }else if (holder.absoluteAdapterPosition+1 >= itemCount){
                this.setPadding(defaultPadding,0,0,0)
            }else{
                this.setPadding(defaultPadding,0,defaultPadding,0)
            }
        }
    }
}
