/*
 * Reads a text file from the app's assets as UTF-8 and returns its whole content as a single
 * string.
 */
package com.mm.weather.presenter

import android.content.Context
import com.mm.weather.contract.AddCityContract
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class AddCityPresenter : AddCityContract.Presenter() {
    //  读取assets文件
    fun getCitys(context: Context, fileName: String?): String? {
        val builder = StringBuilder()
        //获取assets资源管理器
        val assetManager = context.assets
        //通过管理器打开文件并读取
        try {
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName!!), "utf-8"
                )
            )
            // Lines are appended without their line breaks, so a file holding "[" and "]" on two
            // lines comes back as "[]".
            var line: String?
            while (bf.readLine().also { line = it } != null) builder.append(line)
            bf.close()
        } catch (e: IOException) {
            // An IOException, such as a missing asset, is only logged, and the method returns
            // whatever was read so far, which may be an empty string.
            e.printStackTrace()
        }
        return builder.toString()
    }
}
