/*
 * Reads an hourly health response envelope into ApiResult, where error 0 counts as success. The
 * payload is a DataBean that wraps a list of ListBean entries.
 */
package com.mm.weather.bean

import com.xuexiang.xhttp2.model.ApiResult

class HealthHoursBean<T> : ApiResult<T>() {
    private var data: T? = null
    private var error = 0
    private var message: String? = null
    override fun getCode(): Int {
        return error
    }

    override fun getMsg(): String? {
        return message
    }

    override fun getData(): T? {
        return data
    }

    override fun isSuccess(): Boolean {
        return error == 0
    }

    class DataBean {
        var list: List<ListBean>? = null
    }

    class ListBean {
        var id: String? = null
        var name: String? = null
        var time: String? = null
        var total: String? = null
        var dyjl: String? = null
        var ystx: String? = null
        /**
         * Each ListBean carries its range as a list of strings, unlike its other fields, which are
         * single strings.
         */
        var range: List<String>? = null
    }
}
