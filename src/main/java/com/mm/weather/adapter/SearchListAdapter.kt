/*
 * Binds each product to one row of a load-more list. The title gets a logo image as its first
 * character. The price area shows either the coupon price with the original price struck through,
 * or only the plain price. The cover image is loaded asynchronously with rounded corners. The bold
 * typeface is read from assets once per adapter in init and reused on every bind. clearData
 * empties the shared backing list and then redraws everything.
 */
package com.mm.weather.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mm.weather.AppContext
import com.mm.weather.R
import com.mm.weather.bean.CpsGoodBean
import com.mm.weather.utils.DisplayUtil
import com.mm.weather.utils.NumUtil

class SearchListAdapter(data: MutableList<CpsGoodBean.ProductsDTO>) : BaseQuickAdapter<CpsGoodBean.ProductsDTO, BaseViewHolder>(
        R.layout.item_home, data
    ), LoadMoreModule {

    private var mTypeface: Typeface? = null

    init {
        // Loading the font here, rather than in convert, keeps asset file reads off the per-row
        // bind path.
        mTypeface = Typeface.createFromAsset(
            AppContext.getAppContext().assets,
            "Gilmer_Bold.otf"
        )
    }

    fun clearData() {
        // The list is emptied in place, so the adapter keeps the same list object that was passed
        // to the constructor.
        data.clear()
        notifyDataSetChanged()
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun convert(holder: BaseViewHolder, item: CpsGoodBean.ProductsDTO) {
        val tvText = holder.getView<TextView>(R.id.item_title)
        tvText.text = ""
        var content = item.title.trim()
        // Leading space is replaced by the logo image span
        content = (if (content.indexOf("【") == 0) " " else "  ") + content
        // With the title "【A】", the content becomes " 【A】" and the logo replaces the only space.
        // With the title "abc", it becomes "  abc", so one space remains between the logo and the
        // text.
        val string = SpannableString(content)
        val drawable = holder.itemView.resources.getDrawable(R.drawable.icon_douyin_logo)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The span covers only index 0, so the logo is drawn at its intrinsic size in place of the
        // first space.
        string.setSpan(ImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvText.text = string
        val priceTV = holder.getView<TextView>(R.id.original_price)
        // A positive coupon price becomes the current price, and the original price is shown
        // beside it. Otherwise the original line is hidden and the plain price is used.
        if (item.coupon_price.toInt() > 0) {
            priceTV.visibility = View.VISIBLE
            priceTV.text = "原价" + NumUtil.formatMoney(item.price.toInt())
            holder.setText(R.id.now_price, NumUtil.formatMoney(item.coupon_price.toInt()))
        } else {
            priceTV.visibility = View.GONE
            holder.setText(R.id.now_price, NumUtil.formatMoney(item.price.toInt()))
        }
        holder.getView<TextView>(R.id.now_price).typeface = mTypeface
        // OR-ing the strike-through flag gives the same result on every bind, so recycled rows
        // never toggle it off.
        priceTV.paint.flags = priceTV.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // Corners of 6dp are converted to pixels. The placeholder shows until the bitmap arrives.
        val options = RequestOptions()
            .placeholder(R.drawable.place_holder)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dip2px(6f))))
        Glide.with(holder.itemView.context).asBitmap().load(item.cover).apply(options).into(holder.getView<ImageView>(R.id.item_img))
    }
}
