/*
 * Carries one ad statistics record. BasicBean supplies the shared app and device fields, and the
 * init block passes the eighteen constructor strings to initAdData, which copies each one into its
 * own private field. The inherited base fields stay empty until initBaseData is called on the
 * instance.
 */
package com.mm.weather.statistics.bean

/**
 * All parameters are non-null String, so an absent value has to be passed as an empty string; note
 * that networkPlacementIdStr comes before networkFirmId.
 */
class AdBean constructor(advplatformStr: String, advtypeStr: String, appidStr: String, tagidStr: String, typeStr: String, errorcodeStr: String, materialidStr: String,
                         networkPlacementIdStr: String, networkFirmId: String, adsourcePrice: String,
                         precision: String, showId: String, publisherRevenue: String, adunitId: String,
                         adunitFormat: String, networkType: String, subChannel: String, channel: String) : BasicBean() {
    private var advplatform = ""
    private var advtype = ""
    private var appid = ""
    private var tagid = ""
    private var type = ""
    private var errorcode = ""
    private var materialid = ""
    private var network_firm_id = ""
    private var network_placement_id = ""
    private var adsource_price = ""
    private var precision = ""
    private var show_id = ""
    private var publisher_revenue = ""
    private var adunit_id = ""
    private var adunit_format = ""
    private var network_type = ""
    private var sub_channel = ""
    private var channel = ""

    /**
     * Property initializers and init blocks run in declaration order, so the empty defaults above
     * are set first and then replaced here.
     */
    init {
        initAdData(advplatformStr, advtypeStr, appidStr, tagidStr, typeStr, errorcodeStr, materialidStr, networkPlacementIdStr, networkFirmId, adsourcePrice, precision, showId, publisherRevenue, adunitId, adunitFormat, networkType, subChannel, channel)
    }

    private fun initAdData(advplatformStr: String, advtypeStr: String, appidStr: String, tagidStr: String, typeStr: String, errorcodeStr: String, materialidStr: String,
                           networkPlacementIdStr: String, networkFirmId: String, adsourcePrice: String,
                           precision: String, showId: String, publisherRevenue: String, adunitId: String,
                           adunitFormat: String, networkType: String, subChannel: String, channel: String) {
        this.advplatform = advplatformStr
        this.advtype = advtypeStr
        this.appid = appidStr
        this.tagid = tagidStr
        this.type = typeStr
        this.errorcode = errorcodeStr
        this.materialid = materialidStr
        // Placement id and firm id are matched by name here, not by the order in which the fields
        // are declared.
        this.network_placement_id = networkPlacementIdStr
        this.network_firm_id = networkFirmId
        this.adsource_price = adsourcePrice
        this.precision = precision
        this.show_id = showId
        this.publisher_revenue = publisherRevenue
        this.adunit_id = adunitId
        this.adunit_format = adunitFormat
        this.network_type = networkType
        this.sub_channel = subChannel
        this.channel = channel
    }
}
