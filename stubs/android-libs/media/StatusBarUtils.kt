/*
 * Replacement for the content SDK wrapper's status bar helper (not served): the height of the
 * system status bar.
 */
package media

import android.content.Context

object StatusBarUtils {
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
