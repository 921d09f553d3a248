/*
 * Blends two packed ARGB colors by interpolating each channel on its own and packing the result
 * again. The private helper does the per-channel arithmetic, and getColorGradient calls it once
 * for each of the four channels.
 */
package com.dravonex.util

import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange

object ColorUtils {
    /**
     * Linear interpolation with truncation toward zero: start 0, end 255 and percent 0.5 give
     * 127.5, which becomes 127.
     */
    private fun getColorOfDegradateCalculation(colorStart: Int, colorEnd: Int, percent: Float): Int {
        return (colorStart * (1 - percent) + colorEnd * percent).toInt()
    }

    /**
     * 颜色渐变
     *
     * @param colorStart 起始颜色
     * @param colorEnd   终止颜色
     * @param percent    百分比, 0..1, 0:起始颜色, 1:终止颜色
     * @return 混合出来的颜色
     */
    @ColorInt
    fun getColorGradient(
        @ColorInt colorStart: Int,
        @ColorInt colorEnd: Int,
        @FloatRange(from = 0.0, to = 1.0) percent: Float,
    ): Int {
        val alpha: Int
        val red: Int
        val green: Int
        val blue: Int
        // Alpha blends like the color channels, so opaque red to transparent blue at 0.5 gives
        // alpha 127, red 127 and blue 127.
        alpha = getColorOfDegradateCalculation(
            Color.alpha(colorStart), Color.alpha(
                colorEnd
            ), percent
        )
        red = getColorOfDegradateCalculation(
            Color.red(colorStart), Color.red(
                colorEnd
            ), percent
        )
        green = getColorOfDegradateCalculation(
            Color.green(colorStart), Color.green(
                colorEnd
            ), percent
        )
        blue =
            getColorOfDegradateCalculation(Color.blue(colorStart), Color.blue(colorEnd), percent)
        // When percent stays within 0..1, each channel stays within its two inputs and so within
        // 0..255.
        return Color.argb(alpha, red, green, blue)
    }
}
