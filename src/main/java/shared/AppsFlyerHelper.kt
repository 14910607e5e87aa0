package shared

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

/** The install attribution that AppsFlyer's SDK gives (its conversion data). */
object AppsFlyerHelper {
    @JvmStatic
    fun fetchConversionData(context: Context): ConversionDataRequest = ConversionDataRequest(context.applicationContext)

    class ConversionDataRequest(private val context: Context) {
        /** Hands over the next conversion data (keeping its deep link), or the SDK's failure. */
        fun subscribeWithError(onSuccess: (Map<String, Any?>) -> Unit, onError: (Throwable) -> Unit) {
            AppsFlyerLib.getInstance().registerConversionListener(context, object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(data: MutableMap<String, Any?>) {
                    AppsFlyerDeepLinkStore.uri = (data["af_dp"] ?: data["link"])?.toString()
                    onSuccess(data)
                }

                override fun onConversionDataFail(message: String?) = onError(IllegalStateException(message))

                override fun onAppOpenAttribution(data: MutableMap<String, String>?) {}

                override fun onAttributionFailure(message: String?) {}
            })
        }
    }
}

/** The deep link of the install's AppsFlyer conversion data, once it came. */
object AppsFlyerDeepLinkStore {
    internal var uri: String? = null

    @JvmStatic
    fun getAppsFlyerUri(): String? = uri
}
