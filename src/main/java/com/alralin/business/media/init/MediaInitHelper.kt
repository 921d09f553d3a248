/*
 * Initializes two SDKs, DJX and DP, from one settings file and the flags held in this object.
 * Callers set isTeenMode, disableABTest, newUser and aliveSec before init, because initDp reads
 * them when it builds the configs. The privacy controllers keep reading isTeenMode on every query
 * after that. DP's start callback records isDPInited and posts a ContentEvent for listeners.
 */
package com.alralin.business.media.init

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import bus.EventBus
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.ILiveListener
import event.ContentEvent
import event.LiveInitEvent

/**
 * 聚合初始化工具
 */
@Keep
object MediaInitHelper {

    const val TAG = "MediaInitHelper"

    // 已经初始化
    var isDPInited = false

    // 青少年模式
    @JvmField var isTeenMode = false

    // 关闭 AB 测试，false: 不关闭
    var disableABTest = false

    // 新用户 true：只拉去新用户内容，false: 老用户
    var newUser = false

    // 0: 不保活，1: 保活 1s，依次类推
    var aliveSec = 0

    var dramaLockSet = -1

    var dramaFreeSet = -1

    /**
     * Logs the live init result and re-posts it on the event bus as a LiveInitEvent.
     */
    private val liveListener = ILiveListener {
        Log.d(TAG, "live init result=$it")
        EventBus.getInstance().post(LiveInitEvent(it))
    }

    /**
     * Exceptions from either SDK setup are only printed, so a failure leaves isDPInited false and
     * posts no ContentEvent.
     */
    fun init(application: Application) {
        try {
            initDp(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 短剧和内容 SDK 初始化
    fun initDp(application: Application) {
        val ss = application.getSharedPreferences("sp_dpsdk", Context.MODE_PRIVATE)
        // A missing key yields false, which selects FONT_NORMAL.
        val isFontXl = ss?.getBoolean("sp_key_xl_font", false) ?: false

        val builder = DPSdkConfig.Builder()
            // 调试用 debug，查请求、解析结果用
            .debug(false)
            .disableABTest(disableABTest)
            .newUser(newUser)
            .aliveSeconds(aliveSec)
            .fontStyle(if (isFontXl) DPSdkConfig.ArticleDetailListTextStyle.FONT_XL else DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL)
        builder.luckConfig(
            DPSdkConfig.LuckConfig()
                .application(application)
                .enableLuck(false)
        )

        // DJX always gets newUser(true), whatever the newUser field holds; that field only reaches
        // the DP config.
        val config = DJXSdkConfig.Builder().newUser(true).build()
        config.setPrivacyController(DjxPrivacyController())
        DJXSdk.init(application, "SDK_Setting_5220075.json", config)
        DJXSdk.start { success, msg ->
            Log.e(TAG, "start result=$success, msg=$msg")
        }

        val sdkConfig = builder.build()
        sdkConfig.setPrivacyController(DpPrivacyController())
        DPSdk.init(application, "SDK_Setting_5220075.json", sdkConfig)
        // Only DP's result is stored and broadcast; DJX's start result above is only logged.
        DPSdk.start { success, msg ->
            isDPInited = success
            Log.e(TAG, "start result=$success, msg=$msg")
            EventBus.getInstance().post(ContentEvent(success))
        }
    }
}
