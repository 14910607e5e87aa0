package com.app.dream11.dream11

import com.app.dream11.utils.NameValuePair
import o.AppsFlyerData
import org.json.JSONObject

/** The campaign (utm_*) parameters the app was opened with. */
class UTMParams(val namedValuePair: List<NameValuePair>) {

    /**
     * The campaign parameters of a deep link: the link's utm_* values, then the attribution's utm_* values the link
     * lacks, then the stored referrer reference (utm_ref) when the link has none.
     */
    constructor(deeplink: String?, deeplinkData: JSONObject?, utmReference: String?, appsFlyerData: AppsFlyerData?) :
        this(campaignPairs(deeplinkData, utmReference, appsFlyerData))

    /** The value of the named parameter, null when it has none. */
    fun getValueForName(name: String): String? = namedValuePair.firstOrNull { it.name == name }?.value

    private companion object {
        fun campaignPairs(data: JSONObject?, utmReference: String?, appsFlyerData: AppsFlyerData?): List<NameValuePair> {
            val values = LinkedHashMap<String, String?>()
            data?.keys()?.forEach { if (it.startsWith("utm_")) values[it] = data.optString(it) }
            appsFlyerData?.metaData?.forEach { (key, value) -> if (key.startsWith("utm_") && key !in values) values[key] = value }
            if (!utmReference.isNullOrEmpty() && "utm_ref" !in values) values["utm_ref"] = utmReference
            return values.map { NameValuePair(it.key, it.value) }
        }
    }
}
