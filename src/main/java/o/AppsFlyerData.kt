package o

/**
 * The attribution data last received: the conversion data as it came ([metaData]), the attribution id and the
 * channel name.
 */
class AppsFlyerData(val metaData: Map<String, String>, val appsFlyerId: String?, val channelName: String?)
