package com.mm.weather.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.mm.weather.R

/**
 * The LinearLayout form of ShadowRelativeLayoutBlack: the card of the home page's modules, with
 * the same background when inflated from XML.
 */
class ShadowLinearLayoutBlack : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(R.drawable.bg_10dp_33ff0000)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
