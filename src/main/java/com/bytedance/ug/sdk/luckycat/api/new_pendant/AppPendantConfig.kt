/*
 * Data holder that pairs a Context with a task key under PendantConfig.
 */
package com.bytedance.ug.sdk.luckycat.api.new_pendant

import android.content.Context

data class AppPendantConfig(override val context: Context, val taskKey: String): PendantConfig(context){

}
