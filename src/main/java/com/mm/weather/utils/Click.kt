/*
 * Throttles a view's click handler: clickWithTrigger stores the delay in a view tag, and each
 * click compares the current time with the previous click time, also kept in a tag, running the
 * block only when at least the delay has passed.
 */
package com.mm.weather.utils

import android.view.View
import com.mm.weather.R

private fun <T : View> T.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    val lastTime = this.triggerLastTime
    val diff = currentTime - lastTime
    var isClickEnable = false
    if (diff >= this.triggerDelay) {
        isClickEnable = true
    }
    // 每次点击都刷新时间，连续点击会一直被节流
    this.triggerLastTime = currentTime
    return isClickEnable
}

private var <T : View> T.triggerDelay: Long
    get() = if (getTag(R.id.triggerDelayKey) != null) getTag(R.id.triggerDelayKey) as Long else -1
    set(value) {
        setTag(R.id.triggerDelayKey, value)
    }

private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(R.id.triggerLastTimeKey) != null) getTag(R.id.triggerLastTimeKey) as Long else 0
    set(value) {
        setTag(R.id.triggerLastTimeKey, value)
    }

/**
 * With the 500 ms default, clicks at t, t+300 and t+900 run, skip, then run, since 600 ms separate
 * the last two.
 */
fun <T : View> T.clickWithTrigger(time: Long = 500, block: (T) -> Unit) {
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()) {
            block(this)
        }
    }
}
