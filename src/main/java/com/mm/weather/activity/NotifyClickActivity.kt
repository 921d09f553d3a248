/*
 * Handles a notification tap by showing the splash layout and then opening the app. It opens the
 * running MainActivity at city index 0, or starts SplashActivity when no MainActivity exists. In
 * both cases it finishes itself.
 */
package com.mm.weather.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.mm.weather.R
import com.mm.weather.utils.CommonUtils

class NotifyClickActivity : Activity()
{

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        handleClick()
    }

    private fun handleClick()
    {
        // SINGLE_TOP makes an existing MainActivity at the top of the stack receive the intent
        // through onNewIntent instead of creating a second instance.
        val intent = if (CommonUtils.isExistMainActivity(MainActivity::class.java))
        {
            Intent(this, MainActivity::class.java).apply {
                putExtra("city_index", 0)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
        else
        {
            Intent(
                this,
                SplashActivity::class.java
            )
        }
        startActivity(intent)
        finish()
    }
}
