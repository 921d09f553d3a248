/*
 * Shows the AQI screen. onCreate inflates the view binding, sets the status bar color, sets the
 * content view and then calls init, which makes the back button finish the activity and sets the
 * title text. The companion start launches the screen and does nothing when the context is null.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.mm.weather.R
import com.mm.weather.databinding.ActivityAqiBinding
import com.mm.weather.utils.StatusBarUtil

class AqiActivity : BaseActivity() {
    private lateinit var mViewBinding: ActivityAqiBinding
    private fun init() {
        mViewBinding.root.findViewById<View>(R.id.back_iv).setOnClickListener { finish() }
        mViewBinding.root.findViewById<TextView>(R.id.title_tv).text = "AQI指数"
    }

    companion object {
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            context.startActivity(Intent(context, AqiActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityAqiBinding.inflate(layoutInflater)
        //set statusbar color
        StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.title_bar_color))

        setContentView(mViewBinding.root)
        // init must follow setContentView because it reads mViewBinding, a lateinit field that is
        // assigned just before.
        init()
    }
}
