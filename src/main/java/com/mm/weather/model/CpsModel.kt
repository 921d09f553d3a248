/*
 * Empty model implementing CpsContract.Model; it adds no members of its own.
 */
package com.mm.weather.model

import com.mm.weather.contract.CpsContract

class CpsModel : CpsContract.Model {

}
