/*
 * Records an app start on top of BasicBean. The init block stores the open way and sets isreturn
 * to "2" when a device identifier exists, otherwise "1".
 */
package com.mm.weather.statistics.bean

import android.content.Context
import android.text.TextUtils
import com.mm.weather.AppContext

class StartBean(context: Context, openwayStr: String) : BasicBean() {
    private var openway = ""
    private var wakeway = ""
    private var isreturn = ""
    private var pushstat = ""

    init {
        initStartData(context, openwayStr)
    }

    fun initStartData(context: Context, openwayStr: String) {
        val isReturn = !TextUtils.isEmpty(AppContext.getDeviceIdentifier())
        this.openway = openwayStr
        this.wakeway = ""
        this.isreturn = if (isReturn) 2.toString() else 1.toString()
        this.pushstat = 1.toString()
    }
}
