/*
 * Replacement for the content SDK wrapper's logger (not served): a debug line in logcat.
 */
package w6

import android.util.Log

object LogUtils {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
