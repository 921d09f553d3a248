/*
 * Keeps app-wide module display settings received as a list of ModuleTreeBean.Data, and answers
 * whether a tab or sub-module should be hidden for the running build. convertModuleConfig must run
 * first: it sends each Data to the nested tab holder whose mid matches, and indexes that entry's
 * sub types into the holder's subMap. Both isHide overloads then read those holders. An entry
 * hides only when its disp is "1" and isHideByChannel matches the current channel, and sometimes
 * the version, against its "_"-separated lists. All state lives in companion objects, so it is
 * shared and mutable across the app.
 */
package com.mm.weather.modulectrl

import android.text.TextUtils
import com.mm.base.base.BaseApplication
import com.mm.common.utils.Common_Utils
import com.mm.common.utils.Constants
import com.mm.weather.bean.ModuleTreeBean

class ModuleCtrlConfig {
    companion object {

        /**
         * Holds the list last passed to convertModuleConfig, with each entry's sub_types already
         * reversed in place; it is null before the first call.
         */
        var sConfigData: List<ModuleTreeBean.Data>? = null

        @JvmStatic
        fun convertModuleConfig(configData: List<ModuleTreeBean.Data>) {
            sConfigData = configData

            for (data in configData) {
                // Entries whose mid matches none of the five tab codes are skipped. A later entry
                // with the same mid replaces the earlier one as configData.
                when (data.mid) {
                    MidTabComprehensive.mid -> {
                        MidTabComprehensive.configData = data
                        // The reversal happens in place before indexing, so for duplicate sub mids
                        // the earliest received entry wins. For example, [A 11001, B 11002, C
                        // 11001] becomes [C, B, A], which gives {11001=A, 11002=B}.
                        data.sub_types.reverse()
                        data.sub_types?.forEach {
                            // The map is created once and never cleared, so keys from an earlier
                            // call stay unless the same key is sent again.
                            if (null == MidTabComprehensive.SubMid.subMap) {
                                MidTabComprehensive.SubMid.subMap =
                                    LinkedHashMap<String, ModuleTreeBean.Data.SubTypes>()
                            }
                            MidTabComprehensive.SubMid.subMap?.put(it.mid, it)
                        }

                    }
                    MidTab40Weather.mid -> {
                        MidTab40Weather.configData = data
                        data.sub_types.reverse()
                        data.sub_types?.forEach {
                            if (null == MidTab40Weather.SubMid.subMap) {
                                MidTab40Weather.SubMid.subMap =
                                    LinkedHashMap<String, ModuleTreeBean.Data.SubTypes>()
                            }
                            MidTab40Weather.SubMid.subMap?.put(it.mid, it)
                        }
                    }

                    MidTabAirQuality.mid -> {
                        MidTabAirQuality.configData = data
                        data.sub_types.reverse()
                        data.sub_types?.forEach {
                            if (null == MidTabAirQuality.SubMid.subMap) {
                                MidTabAirQuality.SubMid.subMap =
                                    LinkedHashMap<String, ModuleTreeBean.Data.SubTypes>()
                            }
                            MidTabAirQuality.SubMid.subMap?.put(it.mid, it)

                        }
                    }
                    MidTabDiscover.mid -> {
                        MidTabDiscover.configData = data
                        data.sub_types.reverse()
                        data.sub_types?.forEach {
                            // This tab uses a plain HashMap, so its sub types keep no insertion
                            // order.
                            if (null == MidTabDiscover.SubMid.subMap) {
                                MidTabDiscover.SubMid.subMap =
                                    HashMap<String, ModuleTreeBean.Data.SubTypes>()
                            }
                            MidTabDiscover.SubMid.subMap?.put(it.mid, it)
                        }
                    }

                    // Only the Data is recorded here; this tab's sub types are not indexed.
                    MidCleanAd.mid -> {
                        MidCleanAd.configData = data
                    }

                    else -> {

                    }

                }
            }
        }

        /**
         * Returns true only when the map exists, contains subMid, and that entry has disp "1" and
         * passes isHideByChannel; a missing map or key means the sub-module is shown.
         */
        @JvmStatic
        fun isHide(subMap: HashMap<String, ModuleTreeBean.Data.SubTypes>?, subMid: String): Boolean {
            subMap?.apply {
                val subTypes = this[subMid]
                if (null != subTypes) {
                    if (subTypes.disp == "1" && isHideByChannel(subTypes.vcode, subTypes.channel)) {
                        return true
                    }
                }

            }
            return false
        }

        /**
         * Splits vcode and channel on "_" and pairs them by index. An empty channel list hides on
         * every channel, and any exception, such as a failed package lookup, returns false.
         */
        @JvmStatic
        fun isHideByChannel(vcode: String, channel: String): Boolean {

            try {
                if (TextUtils.isEmpty(channel)) {
                    return true
                }

                // The version is compared as text against the vcode entries, so the two formats
                // must match exactly.
                val versonCode = Common_Utils.getAppVersonCode(
                    BaseApplication.getContext().packageManager.getPackageInfo(
                        BaseApplication.getContext().packageName,
                        0
                    )
                )
                val configVcodes = vcode.split("_").toTypedArray()
                val configChannles = channel.split("_").toTypedArray()
                val curChannel = Common_Utils.getAppChannel(Constants.KEY_CHANNEL)

                for (i in configChannles.indices) {
                    //                    未配置版本号时，渠道匹配即隐藏
                    if (TextUtils.isEmpty(vcode)) {
                        if (configChannles[i] == curChannel) {
                            return true
                        }
                    } else {
                        //                        获取不到版本号时，渠道匹配即隐藏
                        if (versonCode == "-1") {
                            if (configChannles[i] == curChannel) {
                                return true
                            }
                        } else {
                            //          版本号匹配（或超出配置的版本号个数）且渠道匹配时隐藏
                            if ((i >= configVcodes.size || versonCode == configVcodes[i]) &&
                                configChannles[i] == curChannel
                            ) {
                                return true
                            }
                        }
                    }

                }
            } catch (e: Exception) {

            }

            return false

        }

        /**
         * Checks a whole tab, given its configData and mid. A null configData hides only the
         * discover tab on channel "1001"; in every other case null means shown.
         */
        @JvmStatic
        fun isHide(configData: ModuleTreeBean.Data?, mid: String): Boolean {
//                渠道1001下未配置发现页(14)时隐藏
            if (mid == MidTabDiscover.mid && configData == null && "1001" == Common_Utils.getAppChannel(
                    Constants.KEY_CHANNEL
                )
            ) {
                return true
            }
            configData?.apply {
                if (this.disp == "1" && isHideByChannel(this.vcode, this.channel)) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Each tab holder pairs its mid with the Data that convertModuleConfig matched to it, which
     * stays null if no entry arrived. SubMid lists the sub codes, prefixed by the tab mid, plus
     * the map built from sub_types.
     */
    class MidTabComprehensive {
        companion object {
            const val mid = "11"

            var configData: ModuleTreeBean.Data? = null
        }

        class SubMid {
            companion object {
                const val topRightIcon = "11001"
                const val fifteenYiJi = "11002"
                const val information = "11003"
                const val insertAdControl = "11004"

                /**
                 * Keyed by SubTypes.mid and null until a matching tab entry is converted; it can
                 * be passed as the first argument of isHide.
                 */
                var subMap: LinkedHashMap<String, ModuleTreeBean.Data.SubTypes>? = null
            }
        }
    }

    class MidTab40Weather {
        companion object {
            const val mid = "12"
            var configData: ModuleTreeBean.Data? = null
        }

        class SubMid {
            companion object {
                const val fortyYiJi = "12001"
                const val ad = "12003"

                var subMap: LinkedHashMap<String, ModuleTreeBean.Data.SubTypes>? = null
            }
        }
    }

    class MidTabAirQuality {
        companion object {
            const val mid = "13"
            var configData: ModuleTreeBean.Data? = null
        }

        class SubMid {
            companion object {
                const val ad = "13004"

                var subMap: LinkedHashMap<String, ModuleTreeBean.Data.SubTypes>? = null
            }
        }
    }

    class MidTabDiscover {
        companion object {
            const val mid = "14"
            var configData: ModuleTreeBean.Data? = null
        }

        class SubMid {
            companion object {
                const val video = "14001"
                const val jiFen = "14002"
                const val playlet = "14003"
                const val kouLin = "14004"

                var subMap: HashMap<String, ModuleTreeBean.Data.SubTypes>? = null
            }
        }
    }

    /**
     * Only configData is filled for this mid; its SubMid declares no codes and no map.
     */
    class MidCleanAd {
        companion object {
            const val mid = "16"
            var configData: ModuleTreeBean.Data? = null
        }

        class SubMid {
            companion object
        }
    }
}
