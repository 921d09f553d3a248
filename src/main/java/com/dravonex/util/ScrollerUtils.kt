/*
 * Estimates fling distance and duration from a velocity, and the velocity needed to cover a given
 * distance, using a logarithmic deceleration curve. All three public results scale with
 * mFlingFriction times mPhysicalCoeff. init must run first, because it is the only place that sets
 * the screen-density coefficient. getVelocityByDistance inverts getSplineFlingDistance.
 */
package com.dravonex.util

import android.content.Context
import android.view.ViewConfiguration

import kotlin.math.abs
import kotlin.math.exp

object ScrollerUtils {
    private val INFLEXION = 0.35f
    private val DECELERATION_RATE: Float = (Math.log(0.78) / Math.log(0.9)).toFloat()
    private val mFlingFriction = ViewConfiguration.getScrollFriction()

    /**
     * Stays 0 until init runs. Before that, getSplineDeceleration divides by zero and the results
     * become infinite or NaN.
     */
    private var mPhysicalCoeff = 0f

    fun init(context: Context) {
        // For example, density 3 gives 480 pixels per inch.
        val ppi = context.resources.displayMetrics.density * 160.0f
        mPhysicalCoeff = ppi * 386.0878f * 0.84f
    }

    private fun getSplineDeceleration(velocity: Int): Double {
        // A velocity of 0 gives log(0) = -Infinity, which the callers turn into a distance of 0
        // and a duration of 0. The sign of the velocity is dropped.
        return Math.log((INFLEXION * abs(velocity) / (mFlingFriction * mPhysicalCoeff)).toDouble())
    }

    private fun getSplineDecelerationByDistance(distance: Double): Double {
        val decelMinusOne = DECELERATION_RATE - 1.0
        return decelMinusOne * Math.log(distance / (mFlingFriction * mPhysicalCoeff)) / DECELERATION_RATE
    }

    fun getSplineFlingDistance(velocity: Int): Double {
        val l = getSplineDeceleration(velocity)
        val decelMinusOne = DECELERATION_RATE - 1.0
        return mFlingFriction * mPhysicalCoeff * exp(DECELERATION_RATE / decelMinusOne * l)
    }

    fun getSplineFlingDuration(velocity: Int): Int {
        val l = getSplineDeceleration(velocity)
        val decelMinusOne = DECELERATION_RATE - 1.0
        // Returns milliseconds.
        return (1000.0 * exp(l / decelMinusOne)).toInt()
    }

    fun getVelocityByDistance(distance: Double): Int {
        val l = getSplineDecelerationByDistance(distance)
        // Solving distance = c * exp(rate / (rate - 1) * l) for l and then velocity = exp(l) * c /
        // INFLEXION gives back the original speed. The result is never negative, so callers must
        // apply the direction themselves.
        return abs((exp(l) * mFlingFriction * mPhysicalCoeff / INFLEXION).toInt())
    }
}
