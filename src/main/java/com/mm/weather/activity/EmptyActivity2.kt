package com.mm.weather.activity

import android.app.Activity

/**
 * 空页面（第二个，供应用外页面使用；TrackUtil 不因它回到启动页）
 */
class EmptyActivity2 : Activity()
