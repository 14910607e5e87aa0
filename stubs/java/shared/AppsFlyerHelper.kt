package shared

import android.content.Context

/**
 * The install attribution of the AppsFlyer SDK. The SDK is not in the build: no conversion data ever comes, so the
 * fetch fails and the stored link stays empty.
 */
object AppsFlyerHelper {
    @JvmStatic
    fun fetchConversionData(context: Context): ConversionDataRequest = ConversionDataRequest()

    class ConversionDataRequest {
        fun subscribeWithError(onSuccess: (Map<String, Any?>) -> Unit, onError: (Throwable) -> Unit) {
            onError(IllegalStateException("AppsFlyer is not in the build"))
        }
    }
}

/** The deep link AppsFlyer's conversion data held; none without the SDK. */
object AppsFlyerDeepLinkStore {
    @JvmStatic
    fun getAppsFlyerUri(): String? = null
}
