/*
 * Keeps one process-wide Application reference, a debug flag and one lazily built NetworkConfig.
 * initialize must run before createNetworkConfig, because building the config reads
 * application.applicationContext and application is lateinit. The first createNetworkConfig call
 * builds the config from its arguments and caches it. Each later call returns that cached instance
 * and ignores its own arguments.
 */
package o

import android.app.Application
import okhttp3.Dns
import okhttp3.Interceptor

object ApplicationHolder {

    lateinit var application: Application

    private var debugEnabled = false

    private var cachedConfig: NetworkConfig? = null

    init {
        ApplicationHolder::class.simpleName
    }

    /**
     * Must be called before createNetworkConfig. Until it is, any read of application throws
     * UninitializedPropertyAccessException.
     */
    fun initialize(application: Application) {
        this.application = application
    }

    fun setDebugEnabled(debugEnabled: Boolean) {
        this.debugEnabled = debugEnabled
    }

    fun createNetworkConfig(
            baseUrl: String,
            defaultTimeout: Int,
            commonHeaders: (() -> Map<String, Any>)?,
            queryParams: (() -> Map<String, String>)?,
            cacheEnabled: Boolean,
            loggingEnabled: Boolean,
            authTokenHeaderName: String?,
            authTokenTTL: Long,
            authTokenKey: String?,
            userAgent: String?,
            additionalHeaders: ((String) -> Unit)?,
            errorHandler: ((String, Double) -> Unit)?,
            debounceTime: Long,
            rxErrorHandler: Boolean,
            interceptorCallback: Interceptor?,
            networkInterceptors: List<Interceptor>?,
            connectionSpec: ((Map<String, String>) -> Unit)?,
            retryBehavior: RetryPolicy.Behavior?,
            corePlaneOkHttpDNSSelector: Dns,
            trustAllCerts: Boolean
    ): NetworkConfig {
        // Only the first call builds a config. For example, a later call with a different baseUrl
        // still gets the first baseUrl back, so settings cannot change once cached.
        if (cachedConfig == null) {
            synchronized(this) {
                // Reading applicationContext here makes this call fail fast when initialize has
                // not run yet.
                application.applicationContext
                cachedConfig = NetworkConfig(
                        baseUrl,
                        defaultTimeout,
                        commonHeaders,
                        queryParams,
                        cacheEnabled,
                        loggingEnabled,
                        authTokenHeaderName,
                        authTokenTTL,
                        authTokenKey,
                        userAgent,
                        additionalHeaders,
                        errorHandler,
                        debounceTime,
                        rxErrorHandler,
                        interceptorCallback,
                        networkInterceptors,
                        connectionSpec,
                        retryBehavior,
                        corePlaneOkHttpDNSSelector,
                        trustAllCerts
                )
            }
        }
        // Not null here, because the branch above assigns the field whenever it was null.
        return cachedConfig!!
    }
}
