/*
 * Throttles repeated clicks on views, formats doubles to a fixed number of decimals, and converts
 * dp to pixels. Both singleClick overloads store the last accepted click time in the same view
 * tag, so they share one throttle state per view.
 */
package com.mm.weather.utils

import android.content.res.Resources
import android.view.View
import android.widget.Checkable
import java.text.DecimalFormat

/**
 * A click runs the listener only if more than time ms have passed since the last accepted click.
 * With 800, clicks at 1000 and 1500 ms run it only once. A rejected click does not update the
 * stored time, and Checkable views always pass.
 */
fun <T : View> T.singleClick(onClickListener: View.OnClickListener?, time: Long = 800) {
    setOnClickListener {
        val nowTime = System.currentTimeMillis()
        val lastClickTime = this.getLastClickTime()
        if (nowTime - lastClickTime > time || this is Checkable) {
            this.setLastClickTime(nowTime)
            onClickListener?.onClick(this)
        }
    }
}

inline fun <T : View> T.singleClick(time: Long = 800, crossinline block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val nowTime = System.currentTimeMillis()
            val lastClickTime = this@singleClick.getLastClickTime()
            if (nowTime - lastClickTime > time || this@singleClick is Checkable) {
                this@singleClick.setLastClickTime(nowTime)
                block(this@singleClick)
            }
        }
    })
}

// Time of the last accepted click, stored as a view tag
fun <T : View> T.getLastClickTime(): Long = getTag(1766613352) as? Long ?: 0L

fun <T : View> T.setLastClickTime(value: Long) = setTag(1766613352, value)


/**
 * Builds the pattern "0." plus scale zeros. For example, scale 2 gives "0.00", so 3.14159 becomes
 * "3.14". Scale 0 uses "0", and a negative scale throws IllegalArgumentException.
 */
fun roundByScale(v: Double, scale: Int): String {
    require(scale >= 0) {
        ("The   scale   must   be   a   positive   integer   or   zero")
    }
    if (scale == 0) {
        return DecimalFormat("0").format(v);
    }
    var formatStr = "0."
    for (i in 0 until scale) {
        formatStr = formatStr + "0"
    }
    return DecimalFormat(formatStr).format(v)
}


fun emptyIntConsumer(funParam: (Int) -> String): (Int) -> Unit = {}
fun emptyString(n: Int): String = ""

/**
 * Scales by the system density and adds 0.5 so that a later truncation rounds. For example, 10f at
 * density 2 gives 20.5.
 */
fun Float.dp2px(): Float = this * Resources.getSystem().displayMetrics.density + 0.5F

fun View.dp2px(): Float = (4) * Resources.getSystem().displayMetrics.density + 0.5F
