/*
 * Inflates its view binding, commits a new DrawFragment into the frame at once, and keeps a
 * reference so that back presses reach that fragment before the activity's own handling.
 */
package com.mm.weather.alralin_media

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mm.weather.databinding.MediaActivityDrawVideoFullScreenBinding

/**
 * Full-screen video draw page opened by MediaServiceImpl.openMediaDrawFullScreenActivity: hosts a
 * DrawFragment in draw_style1_frame and lets it handle the back key first.
 */
class DrawVideoFullScreenActivity : AppCompatActivity() {
    private lateinit var binding: MediaActivityDrawVideoFullScreenBinding
    private var drawFragment: DrawFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MediaActivityDrawVideoFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The Kotlin as cast throws ClassCastException if newInstance returns any other fragment
        // type.
        val fragment = DrawFragment.newInstance() as DrawFragment
        drawFragment = fragment
        // commitNow runs the replace before onCreate returns, and allowing state loss keeps it
        // from throwing after state was saved.
        supportFragmentManager.beginTransaction()
            .replace(binding.drawStyle1Frame.id, fragment)
            .commitNowAllowingStateLoss()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Only a true result consumes the key; false or a null fragment falls through to the
        // default back action.
        if (drawFragment?.handleBackPress() == true) return
        super.onBackPressed()
    }
}
