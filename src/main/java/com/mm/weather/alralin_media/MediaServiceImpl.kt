/*
 * Singleton facade over MediaInitHelper, which the media fragments poll for SDK readiness; it also
 * hands out the draw feed fragment and launches the full-screen activity.
 */
package com.mm.weather.alralin_media

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.alralin.business.media.init.MediaInitHelper

@Keep
class MediaServiceImpl {

    companion object {
        /**
         * Created eagerly when the class loads; every getInstance call returns this one object.
         */
        private val instance: MediaServiceImpl = MediaServiceImpl()

        fun getInstance(): MediaServiceImpl {
            return instance
        }
    }

    fun getDrawFragment(): Fragment? {
        // Returns a new DrawFragment on each call, never null despite the nullable return type.
        return DrawFragment.newInstance()
    }

    /**
     * 是否使用穿山甲SDK
     */
    fun hasDpSDK(): Boolean {
        return true
    }

    /**
     * 初始化SDK
     * @param application
     */
    fun init(application: Application) {
        MediaInitHelper.init(application)
    }

    fun isDPInited(): Boolean {
        // Polled by both fragments' createWidget every 100 ms until it becomes true.
        return MediaInitHelper.isDPInited
    }

    /**
     * 沉浸模式
     */
    fun openMediaDrawFullScreenActivity(context: Context) {
        context.startActivity(Intent(context, DrawVideoFullScreenActivity::class.java))
    }

    fun openMediaAllInOneActivity(context: Context) {
    }

    fun openNewsActivity(context: Context) {
    }

}
