/*
 * Base class that locks its subclasses to portrait and sets the status bar to the title bar color,
 * both after the superclass onCreate has run.
 */
package com.mm.weather.activity

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.mm.weather.R
import com.mm.weather.utils.StatusBarUtil

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        //set statusbar color
        StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.title_bar_color))
    }
}
