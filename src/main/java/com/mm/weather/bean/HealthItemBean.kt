/*
 * Pairs a title with a URL, compared by both values.
 */
package com.mm.weather.bean

data class HealthItemBean(var title:String, var url:String)
