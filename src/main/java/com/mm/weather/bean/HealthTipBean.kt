/*
 * Reads a daily health tip envelope into ApiResult. Error 0 means success, and message and data
 * are returned unchanged. The DataBean holds a date, a list of image paths, and separate fruit and
 * food ids and names.
 */
package com.mm.weather.bean

import com.xuexiang.xhttp2.model.ApiResult

class HealthTipBean<T> : ApiResult<T>() {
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
        var the_date: String? = null
        /**
         * Unlike its other fields, imgpath is a list, so one tip may carry several images or none.
         */
        var imgpath: List<String>? = null
        var exp: String? = null
        var avoid: String? = null
        var fruit_id: String? = null
        var fruit_name: String? = null
        var food_id: String? = null
        var food_name: String? = null
        var appropriate:String? = null
    }
}
