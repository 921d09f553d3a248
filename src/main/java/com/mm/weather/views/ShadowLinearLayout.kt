package com.mm.weather.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Card container of the white pages: a plain LinearLayout that layouts name as the card.
 */
open class ShadowLinearLayout : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
