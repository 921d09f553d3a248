/*
 * RelativeLayout that sets a drawable background only in its two-argument constructor, the one XML
 * inflation calls; the other constructors leave the background untouched.
 */
package com.mm.weather.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.mm.weather.R

class ShadowRelativeLayoutBlack : RelativeLayout {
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
