/*
 * Adapts the update-check response envelope to ApiResult. Its error field serves as the code,
 * success means error equals 0, and message and data are returned unchanged.
 */
package com.mm.weather.bean

import com.xuexiang.xhttp2.callback.SimpleCallBack
import com.xuexiang.xhttp2.model.ApiResult

class CheckUpdateBean<T> : ApiResult<T>() {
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

    class DataBean(param: SimpleCallBack<DataBean>) {
        var result: ResultData? = null
    }

    class ResultData {
        var channel: String? = null
        var version: String? = null
        var down_url: String? = null
        var versioncode: String? = null
        var content:String? = ""
        var apk_md5:String? = ""
        /**
         * When the response omits this field, mustupdate stays 2. Content and apk_md5 likewise
         * default to empty strings.
         */
        var mustupdate:Int? = 2


    }
}
