package com.alralin.business.media.init

import com.bytedance.sdk.djx.IDJXPrivacyController

/**
 * 短剧新媒体接口权限控制器
 */
class DjxPrivacyController : IDJXPrivacyController() {

    /**
     * isTeenMode is read on every call, as in the DP controller.
     */
    override fun isTeenagerMode(): Boolean {
        return MediaInitHelper.isTeenMode
    }
}
