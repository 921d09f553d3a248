/*
 * Callback interface with one method that receives a Float as upX.
 */
package com.mm.weather.utils

interface TouchEventCallback {
   fun upX(upX: Float)
}
