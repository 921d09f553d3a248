/*
 * Reports teen mode to the DP SDK by reading MediaInitHelper.isTeenMode.
 */
package com.alralin.business.media.init

import com.bytedance.sdk.dp.IDPPrivacyController

/**
 * 新媒体接口权限控制器
 */
class DpPrivacyController : IDPPrivacyController() {

    override fun isTeenagerMode(): Boolean {
        return MediaInitHelper.isTeenMode
    }
}
