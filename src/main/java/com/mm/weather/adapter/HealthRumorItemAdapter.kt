/*
 * Shows rumor and news entries in a RecyclerView. onCreateViewHolder inflates a row and wraps it
 * in ViewHold, which looks up its three views once. onBindViewHolder then fills in the title, a
 * fixed subtitle and an image loaded with Glide, and reports clicks by position with an 800 ms
 * guard against repeats.
 */
package com.mm.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mm.weather.R
import com.mm.weather.bean.LunarNewsBean
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class HealthRumorItemAdapter constructor(
    var context: Context,
    var data: List<LunarNewsBean.DataDTO.ListsDTO>,
    var onItemClickListener: OnItemClick,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The lookups run once per inflated row. The casts throw if the layout lacks these ids or they
     * hold other view types.
     */
    class ViewHold(itemView: ViewGroup) :
        RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById<View>(R.id.item_title1) as TextView
        var subTitle: TextView = itemView.findViewById<View>(R.id.item_sub_title1) as TextView
        var img: ImageView = itemView.findViewById<View>(R.id.item_iv1) as ImageView
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = data[position]
        // Only one view type exists, so every holder comes from onCreateViewHolder and this cast
        // holds.
        val holderP = holder as ViewHold
        holderP.title.text = dto.title
        holderP.subTitle.text = "科普中国"
        Glide.with(context).load(dto.image).into(holderP.img)
        // The position passed on is the one from this bind. Clicks within 800 ms of the last
        // accepted one on this view are dropped unless the view is Checkable.
        holderP.itemView.setOnClickListener {
            val l = System.currentTimeMillis()
            if (l - it.getLastClickTime() > 800|| it is Checkable) {
                it.setLastClickTime(l)
                onItemClickListener.onClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with attach set to false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.health_rumor_item_layout, parent, false) as ViewGroup
        return ViewHold(view)
    }

    interface OnItemClick {
        fun onClick(postions: Int)
    }
}
