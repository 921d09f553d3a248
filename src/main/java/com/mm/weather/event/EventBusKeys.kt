/*
 * Holds string constants used as event keys, read through the companion object.
 */
package com.mm.weather.event

class EventBusKeys {

    companion object {
        const val APPS_INFO_NOTICE = "apps_info_notice"
    }
}
