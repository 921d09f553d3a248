/*
 * Asks the server whether a newer build of this app should be installed and reports the outcome
 * through CheckResultListener. checkUpdate requests update info by package name. canUpgrade then
 * compares the returned version code with the installed one from getVersionCode. When the response
 * names channels, it also requires this app's channel to be among them. A request error or a
 * refused upgrade reports false with every detail null. getSignMap is a separate helper that adds
 * a timestamp and an MD5 sign to a parameter map.
 */
package com.mm.weather.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.mm.common.utils.Common_Utils
import com.mm.common.utils.Constants
import com.mm.common.utils.LogUtils
import com.mm.common.utils.MD5Util
import com.mm.weather.bean.CheckUpdateBean
import com.mm.weather.net.IApi
import com.xuexiang.xhttp2.XHttpProxy
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Arrays

class CheckUpdateUtil {
    companion object {

        private const val key = "<SIGN_KEY>"


        /**
         * Reads the installed version code: longVersionCode cut to Int from Android P on, and
         * versionCode before that. It returns 0 if the package lookup fails or yields null, so any
         * positive server code then counts as newer.
         */
        private fun getVersionCode(ctx: Context): Int {
            var versionCode = 0
            try {
                val packageInfo: PackageInfo? = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
                versionCode = packageInfo?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode.toInt()
                    else packageInfo.versionCode
                } ?: 0
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionCode
        }

        /**
         * Channels arrive as one string joined by "_", so "a_b" becomes [a, b]. An upgrade needs a
         * non-empty server versioncode larger than the installed one. For example, server "12"
         * against installed 10 passes when channel is empty, or when the list contains the app's
         * own channel from Common_Utils.getAppChannel.
         */
        fun canUpgrade(result: CheckUpdateBean.ResultData, context: Context): Boolean {
            val channel = result.channel
            val chList = mutableListOf<String>()
            if (!channel.isNullOrEmpty()) {
                if (channel.contains("_")) {
                    chList.addAll(channel.split("_"))
                } else {
                    chList.add(channel)
                }
            }
            if (result.versioncode.isNullOrEmpty()) {
                return false
            } else {
                if (result.versioncode!!.toInt() > getVersionCode(context) && result.channel.isNullOrEmpty()) {
                    return true
                } else if (result.versioncode!!.toInt() > getVersionCode(context) && !result.channel.isNullOrEmpty() && chList.contains(
                        Common_Utils.getAppChannel(Constants.KEY_CHANNEL)
                    )
                ) {
                    return true

                }
            }
            return false
        }

        fun checkUpdate(context: Context, listener: CheckResultListener) {
            XHttpProxy.proxy(IApi::class.java)
                .checkUpdate(context.packageName)
                .subscribeWith(object : Observer<CheckUpdateBean<CheckUpdateBean.DataBean>> {

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        listener.onResult(false, null, null, null, null, null, false)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: CheckUpdateBean<CheckUpdateBean.DataBean>) {

                        val data = response.data
                        val result = data?.result
                        LogUtils.fungLog("checkUpdate   version code== ${result?.versioncode}")
                        LogUtils.fungLog("checkUpdate   url== ${result?.down_url}")

                        // A missing result counts as no update. mustupdate equal to 1 marks the
                        // update as forced, and any other value makes it optional.
                        if (result != null && canUpgrade(result, context)) {
                            listener.onResult(
                                true, result.down_url!!, result.versioncode!!,
                                result.version!!, result.content, result.apk_md5,
                                result.mustupdate == 1
                            )
                        } else {
                            listener.onResult(false, null, null, null, null, null, false)
                        }
                    }
                })
        }


        /**
         * Adds a seconds timestamp, then joins every entry as "k=v&" in sorted key order and
         * appends "key=" plus the constant. The MD5 of that string is stored as "sign", so sign
         * itself is never part of the hash. For example, {b=2, a=1} hashes
         * "a=1&b=2&timestamp=…&key=…". The map passed in is modified and then returned.
         */
        fun getSignMap(hashmap: LinkedHashMap<String, Any>): LinkedHashMap<String, Any>? {
            hashmap["timestamp"] = System.currentTimeMillis() / 1000
            val sb = java.lang.StringBuilder()
            val keys = hashmap.keys.toTypedArray()
            Arrays.sort(keys)
            for (key in keys) {
                sb.append("$key=" + hashmap[key] + "&")
            }
            sb.append("key=$key")
            val sign = MD5Util.encode(sb.toString())
            hashmap["sign"] = sign
            return hashmap
        }
    }

    /**
     * Receives one call per check. All strings are null and both flags false unless needUpdate is
     * true, in which case the URL, version code and version name are set and the log and MD5 may
     * still be null.
     */
    interface CheckResultListener {
        fun onResult(
            needUpdate: Boolean,
            apkUrl: String?,
            versionCode: String?,
            versionName: String?,
            updateLog: String?,
            md5: String?,
            mustUpdate: Boolean
        )
    }
}
