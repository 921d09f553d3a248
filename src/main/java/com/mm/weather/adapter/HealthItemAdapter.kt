/*
 * Feeds health item titles to a ListView. Rows are reused through a ViewHold stored in each view's
 * tag, and clicks are passed on by position to OnItemClick, with repeat clicks within 800 ms
 * ignored.
 */
package com.mm.weather.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Checkable
import android.widget.TextView

import com.mm.weather.R
import com.mm.weather.bean.HealthItemBean
import com.mm.weather.utils.getLastClickTime
import com.mm.weather.utils.setLastClickTime

class HealthItemAdapter constructor(
    var context: Context,
    var data: MutableList<HealthItemBean>,
    onItemClick: OnItemClick,
) : BaseAdapter() {
    private val onItemClick: OnItemClick? = onItemClick

    class ViewHold {
        var title: TextView? = null
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val dto = data[position]
        val hold: ViewHold

        // A new row is inflated and its holder is stored in the tag. A reused row reads its holder
        // back, which relies on every row having been made by this branch.
        val view = if (convertView == null) {
            val view = View.inflate(context, R.layout.health_item_layout, null)
            hold = ViewHold()
            hold.title = view.findViewById<TextView>(R.id.title)
            view.tag = hold
            view
        } else {
            hold = convertView.tag as ViewHold
            convertView
        }
        hold.title?.text = dto.title
        // The listener is set again on every bind, so it captures the row's current position. A
        // click passes if more than 800 ms have gone by since the last accepted click on this
        // view, or if the view is Checkable. For example, clicks at 1000 ms and 1500 ms give a gap
        // of 500, so the second click is dropped.
        view.setOnClickListener {
            val l = System.currentTimeMillis()
            if (l - it.getLastClickTime() > 800|| it is Checkable) {
                view.setLastClickTime(l)
                onItemClick?.onClick(position)
            }
        }
        return view
    }

    interface OnItemClick {
        fun onClick(postions: Int)
    }
}
