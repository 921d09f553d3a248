/*
 * Binds product entries to item_home rows in a list that also supports load-more paging. Each row
 * gets a title led by a logo image, a price pair chosen by whether a coupon price is above zero, a
 * custom bold font on the current price, and a cover image with rounded corners loaded through
 * Glide. The font is read from assets once per adapter and shared by every row it binds.
 */
package com.mm.weather.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mm.weather.AppContext
import com.mm.weather.R
import com.mm.weather.bean.CpsGoodBean.ProductsDTO
import com.mm.weather.utils.DisplayUtil
import com.mm.weather.utils.NumUtil

class ClassfyListAdapter constructor(data: MutableList<ProductsDTO>) : BaseQuickAdapter<ProductsDTO, BaseViewHolder>(
    R.layout.item_home, data),LoadMoreModule {
    /**
     * Loaded once when the adapter is built, so binding a row never reads the asset file again.
     */
    private var mTypeface: Typeface? = Typeface.createFromAsset(
        AppContext.getAppContext().getAssets(),
        "Gilmer_Bold.otf"
    )

    override fun convert(holder: BaseViewHolder, item: ProductsDTO) {
        val titleItem = holder.getView<TextView>(R.id.item_title)
        titleItem.text=""
        // The span below replaces only character 0, so the logo takes the place of the first
        // space. A title starting with 【 gets one space, so the logo sits right against the
        // bracket: "【新品】x" becomes " 【新品】x". Any other title gets two spaces, leaving one visible
        // space after the logo.
        val sb = SpannableString(((if (item.title.trim().indexOf("【") == 0) " " else "  ") + item.title.trim()))
        val drawable = holder.itemView.resources.getDrawable(R.drawable.icon_douyin_logo)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        sb.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleItem.text = sb

        val originalPrice = holder.getView<TextView>(R.id.original_price)
        // A coupon price above zero shows the struck-through original price and uses the coupon
        // price as the current price. Zero or less hides the original price and shows the plain
        // price.
        if (item.coupon_price.toInt() > 0){
            originalPrice.visibility = View.VISIBLE
            originalPrice.text = "原价${NumUtil.formatMoney(item.price.toInt())}"
            holder.setText(R.id.now_price, NumUtil.formatMoney(item.coupon_price.toInt()))
        }else{
            originalPrice.visibility = View.GONE
            holder.setText(R.id.now_price, NumUtil.formatMoney(item.price.toInt()))
        }
        holder.getView<TextView>(R.id.now_price).typeface = (mTypeface)
        // OR-ing in the flag only sets one bit, so repeating it each time a row is reused changes
        // nothing.
        originalPrice.paint.flags = originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // The 6dp corner radius is converted to pixels for the current screen, and both the source
        // and the transformed bitmaps are cached on disk.
        Glide.with(holder.itemView.context).asBitmap().load(item.cover).apply(RequestOptions()
            .placeholder(R.drawable.place_holder)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        DisplayUtil.dip2px(
                            6f
                        )
                    )
                )
            )).into(holder.getView<ImageView>(R.id.item_img))
    }

}
