/*
 * Captures List<CityBean> as a Gson TypeToken for parsing JSON city arrays.
 */
package com.mm.weather.activity

import com.google.gson.reflect.TypeToken
import com.mm.weather.bean.CityBean

class CityListType : TypeToken<List<CityBean>>()
