package o

import com.alralin.analytics.AnalyticsApi
import fonts.ApiUrls
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Makes the payments SDK's analytics API (com.alralin.analytics.AnalyticsApi, its events as JSON) on the host the
 * system property payments.analytics.url names, else the app's backend (the SDK's own host is unknown).
 */
object AnalyticsApiFactory {
    @JvmStatic
    fun getApi(): AnalyticsApi = Retrofit.Builder()
        .baseUrl((System.getProperty("payments.analytics.url") ?: ApiUrls.getBaseUrl()).trimEnd('/') + "/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AnalyticsApi::class.java)
}
