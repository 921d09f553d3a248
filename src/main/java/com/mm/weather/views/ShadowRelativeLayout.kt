package com.mm.weather.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Card container of the white pages: a plain RelativeLayout that layouts name as the card.
 */
open class ShadowRelativeLayout : RelativeLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
