/*
 * Schedules a redraw for the next animation frame, and silently ignores a null view.
 */
package com.dravonex.util

import android.view.View

object CompatibleHelper {
    fun postInvalidateOnAnimation(view: View?) {
        view?.postInvalidateOnAnimation()
    }
}
