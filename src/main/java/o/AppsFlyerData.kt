package o

/**
 * The attribution data last received: the conversion data as it came ([metaData]), the attribution id and the
 * channel name.
 */
class AppsFlyerData(val metaData: Map<String, String>, val appsFlyerId: String?, val channelName: String?) {
    /** Attributed to a campaign (conversion data "af_status" = "Non-organic"). */
    fun isTrackingEnabled(): Boolean = metaData["af_status"] == "Non-organic"

    fun getCampaign(): String? = metaData["campaign"]

    fun getContent(): String? = metaData["af_ad"]

    fun getMediaSource(): String? = metaData["media_source"]

    fun getMedium(): String? = metaData["af_channel"]

    fun getKeyword(): String? = metaData["af_keywords"]

    // The members o.AppsFlyerTracker reads.
    val media: String?
        get() = getMediaSource()

    val adSet: String?
        get() = metaData["af_adset"]

    val ad: String?
        get() = getContent()

    val installTime: String?
        get() = metaData["install_time"]

    fun hasMedia(): Boolean = media != null

    /** Conversion data has come. */
    fun isReady(): Boolean = metaData.isNotEmpty()
}
