/*
 * Full-screen host for CityAirFragment. Before super.onCreate, it lets the content extend behind a
 * transparent status bar. It then inflates the binding and puts a new fragment instance into
 * flContainer. Because it extends AppCompatActivity directly, BaseActivity's portrait lock and
 * status bar color do not apply. The companion start does nothing when the context is null.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.mm.weather.databinding.ActivityCityAirBinding
import com.mm.weather.fragment.CityAirFragment

import kotlin.jvm.JvmStatic

class CityAirActivity : AppCompatActivity() {
    private lateinit var mViewBinding: ActivityCityAirBinding
    companion object {
        @JvmStatic
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            context.startActivity(Intent(context, CityAirActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityCityAirBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        init()
    }

    private fun init() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        val cityAirFragment = CityAirFragment()
        // replace removes any fragment already in the container, such as one restored after
        // recreation, so only the new instance remains.
        beginTransaction.replace(mViewBinding.flContainer.id, cityAirFragment)
        beginTransaction.commit()
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }
}
