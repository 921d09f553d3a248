/*
 * Hosts the 40-day weather screen. start launches it from any context. onCreate lays the window
 * out edge to edge under a transparent status bar and inflates the binding, then init puts a
 * Weather40DayFragment into the flContainer view.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.mm.weather.databinding.Activity40WeatherBinding
import com.mm.weather.fragment.Weather40DayFragment

class Weather40Activity : AppCompatActivity() {

    private lateinit var mViewBinding: Activity40WeatherBinding

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context is silently ignored, so the caller gets neither a launch nor an
            // error.
            if (context == null) return
            val intent = Intent(context, Weather40Activity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags, together with the transparent colour below, let the content draw underneath
        // the status bar; they are set before super.onCreate and setContentView.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        mViewBinding = Activity40WeatherBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        init()
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }

    private fun init() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragment = Weather40DayFragment()
        // replace removes any fragment already held by flContainer, and commit schedules the
        // transaction to run later rather than immediately.
        transaction.replace(mViewBinding.flContainer.id, fragment)
        transaction.commit()
    }

}
