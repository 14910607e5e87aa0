package o

import okhttp3.Dns
import okhttp3.Interceptor

/** The network settings o.ApplicationHolder.createNetworkConfig builds once, as given. */
class NetworkConfig(
    val baseUrl: String,
    val defaultTimeout: Int,
    val commonHeaders: (() -> Map<String, Any>)?,
    val queryParams: (() -> Map<String, String>)?,
    val cacheEnabled: Boolean,
    val loggingEnabled: Boolean,
    val authTokenHeaderName: String?,
    val authTokenTTL: Long,
    val authTokenKey: String?,
    val userAgent: String?,
    val additionalHeaders: ((String) -> Unit)?,
    val errorHandler: ((String, Double) -> Unit)?,
    val debounceTime: Long,
    val rxErrorHandler: Boolean,
    val interceptorCallback: Interceptor?,
    val networkInterceptors: List<Interceptor>?,
    val connectionSpec: ((Map<String, String>) -> Unit)?,
    val retryBehavior: RetryPolicy.Behavior?,
    val dns: Dns,
    val trustAllCerts: Boolean
)
