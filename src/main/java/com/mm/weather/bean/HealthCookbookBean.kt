/*
 * Reads a cookbook response envelope into ApiResult. Success means error is 0, and data is
 * returned as parsed. Each DataBean holds one recipe entry's title, image, detail and id.
 */
package com.mm.weather.bean

import com.xuexiang.xhttp2.model.ApiResult

class HealthCookbookBean<T> : ApiResult<T>() {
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
        var title: String? = null
        var img: String? = null
        var detail: String? = null
        var id: String? = null
    }
}
