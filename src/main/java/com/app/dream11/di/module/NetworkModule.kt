/*
 * Builds the networking objects the app is wired with: a NetworkClient from the infrastructure
 * factory, and from it the OkHttpClient, the Retrofit instance and the HttpInterface, plus a
 * GraphQL client and service, an Apollo WebSocket subscription client, Gson and converter
 * factories. provideHeaderConfig gives the factory lambdas for header properties, cache handling,
 * response-time tracking and experiment-token capture, together with NetworkCallbackHandler, which
 * answers token, session and error callbacks. Error bodies go through parseError, which picks
 * GraphQL or REST parsing from the JSON shape before ErrorHandler acts on the result. The
 * dagger.Lazy parameters put off building the client and Retrofit until a provider calls get().
 */
package com.app.dream11.di.module

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.app.dream11.core.service.CommonGetProperties
import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector
import com.app.dream11.core.service.HttpInterface
import com.app.dream11.core.service.cache.CacheController
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.model.NewEvents
import com.google.gson.Gson

import dagger.Lazy

import retrofit2.Retrofit as ApiSettings
import fonts.ApiSettingsHolder
import fonts.ApiUrls
import common.HttpClient as AppHttpClient
import fonts.BackoffPolicy
import fonts.ConditionalInterceptor
import fonts.CustomTypeAdapterEntry
import fonts.DateTypeAdapter
import fonts.DecodeState
import common.DeviceInfo as Device
import fonts.DeviceInfoFactory as DeviceProvider
import fonts.ErrorHandler
import fonts.ExponentialWithJitterBackoffPolicy
import fonts.FeatureFactory
import o.GraphQlClient
import fonts.GraphQlClientProvider
import fonts.GraphQlService
import fonts.GraphQlServiceImpl
import fonts.Infrastructure as InfrastructureLayer
import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory
import fonts.LoggingInterceptor
import fonts.NetworkClient
import fonts.NetworkEvents
import fonts.NetworkInterceptor
import fonts.NetworkRequestInterceptor
import fonts.OptionalInterceptor
import fonts.SessionHeaders
import common.SessionManager
import fonts.StorageReader
import com.apollographql.apollo.ApolloClient as SubscriptionClient
import fonts.SubscriptionManager
import fonts.SubscriptionManagerImpl
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport as WebSocketTransport

import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.json.JSONObject

import java.util.concurrent.TimeUnit

/**
 * Passed with CACHE_NAME to the client factory as the cache size in bytes: 5 * 1024 * 1024 =
 * 5,242,880.
 */
private const val CACHE_SIZE: Long =  5 * 1024 * 1024 // 5 MB

/**
 * Handed to common.create in provideHeaderConfig as the timeout value.
 */
private const val TIMEOUT_IN_SECONDS = 60

class NetworkModule(private val context: Context, val eventDataProvider: IEventDataProvider) {
  /**
   * Built on the first cacheController() call, which is when the factory's cache lambda first
   * runs, and then reused for every later URL path; kotlin's default lazy mode initializes it once
   * even across threads.
   */
  private val cacheControllerLazy: kotlin.Lazy<CacheController> = lazy { CacheController()
  }

  fun provideEventDataProvider(): IEventDataProvider {
    return eventDataProvider
  }

  fun provideContext(): Context {
    // Returning the application context keeps objects built from it from holding the constructor's
    // context, which may live for a shorter time.
    return context.applicationContext
  }

  fun provideDevice(context: Context): Device {
    return DeviceProvider.from(context)
  }

  private fun cacheController() = cacheControllerLazy.value

  fun provideHeaderConfig(
    device: Device,
    infrastructure: InfrastructureLayer
  ): NetworkClient {
    val common = infrastructure.getNetworkClientFactory()
    val subDomain = ApiUrls.getBaseUrl()

    // The DNS selector is set to the IPV4_FIRST mode and passed to the client factory as its Dns.
    val customDns: Dns = D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST)
    val networkInterceptor = NetworkInterceptor()
    val callbacks = NetworkCallbackHandler(device, this)
    // Threshold read from stored settings and handed to the factory next to the trackResponseTime
    // lambda.
    val latencyThreshold = StorageReader.getLong(device.database.storage, "api_response_latency_threshold")
    val interceptors = buildInterceptors(device)
    val isDebugBuild = isDebugBuild()

    // Arguments are positional, so their order must match common.create's parameter list exactly.
    return common.create(
      subDomain,
      TIMEOUT_IN_SECONDS,
      {
        // Keeps a property only if its key is non-empty and its value non-null, e.g. {"a" to "1",
        // "" to "2", "b" to null} leaves just "a".
        CommonGetProperties(device, eventDataProvider).filter {
          !TextUtils.isEmpty(it.key) && it.value != null
        }
      },
      {
        // Session headers drop only null values; unlike the properties above, entries with empty
        // keys are kept.
        SessionHeaders(device).getHeaders().filter {
          it.value != null
        }
      },
      false,
      true,
      CACHE_NAME,
      CACHE_SIZE,
      "Set-Cookie",
      "connect.sid",
      { urlPath: String -> cacheController().handle(urlPath) },
      { url: String, responseTime: Double -> trackResponseTime(url, responseTime) },
      latencyThreshold,
      true,
      networkInterceptor,
      interceptors,
      { headers: Map<String, String> -> addExperimentHeaders(headers, device) },
      callbacks,
      customDns,
      isDebugBuild
    )
  }

  private fun addExperimentHeaders(headers: Map<String, String>, device: Device) {
    // Only a non-null, non-empty experiment-token header is stored, so a response without it
    // leaves the saved token as it was.
    if(headers["experiment-token"].isNullOrEmpty().not()){
    headers["experiment-token"]?.let { device.database.storage.setExperimentToken(it) }
  }
  }

  fun provideOkHttpClient(networkClient: NetworkClient): OkHttpClient {
    return networkClient.getOkHttpClient()
  }

  fun provideApiSettings(networkClient: Lazy<NetworkClient>): ApiSettings {
    // get() forces the lazy NetworkClient; the Retrofit instance is also stored in
    // ApiSettingsHolder so code outside injection can read the one this provider returned.
    val apiSettings = networkClient.get().getApiSettings()
    ApiSettingsHolder.apiSettings = apiSettings
    return apiSettings
  }

  fun provideHttpInterface(retrofit: Lazy<ApiSettings>): HttpInterface {
    // Retrofit returns a proxy implementing HttpInterface; the Lazy wrapper means Retrofit is
    // built only when this provider runs.
    return retrofit.get().create(HttpInterface::class.java)
  }


  fun provideGraphQlService(graphQLClient: GraphQlClient, device: Device) : GraphQlService {
    return GraphQlServiceImpl(graphQLClient, device)
  }

  fun createGraphQlClient(
    provider: GraphQlClientProvider,
    networkClient: NetworkClient,
    device: Device
  ): GraphQlClient {
    // The demo flag is read once here, so changing it later does not affect a client already
    // built.
    val demoAdRequestFlag = DreamApplication.getInstance().isDemoAdRequest()
    val graphqlUrl = ApiUrls.getGraphqlBaseUrl()

    val addDateCustomTypeAdapter =
      listOf(CustomTypeAdapterEntry(CustomType.DATE, DateTypeAdapter()))

    // The factory gets the shared NetworkClient, the GraphQL base URL, a string rebuilt by decode
    // and interned, the DATE custom-type adapter, and the demo flag, in that order.
    return provider.create(
      networkClient, graphqlUrl,
      decode(true, intArrayOf(0, 11, 147, 0), byteArrayOf(1, 0, 1, 1, 0, 1, 0, 1, 0, 0, 1)).intern(),
      addDateCustomTypeAdapter,
      demoAdRequestFlag)
  }

  fun clientProvider(infrastructure: InfrastructureLayer): GraphQlClientProvider {
    return infrastructure.clientFactory()
  }

  fun provideSubscriptionManager(
    subscriptionClient: SubscriptionClient,
    exponentialWithJitterBackoffPolicy: ExponentialWithJitterBackoffPolicy
  ): SubscriptionManager {
    // Uses the constructor's context as given, not the application context returned by
    // provideContext.
    return SubscriptionManagerImpl(
      subscriptionClient,
      context,
      exponentialWithJitterBackoffPolicy
    )
  }

  fun provideBackoffPolicy(exponentialWithJitterBackoffPolicy: ExponentialWithJitterBackoffPolicy): BackoffPolicy {
    // Exposes the same policy instance under the BackoffPolicy interface.
    return exponentialWithJitterBackoffPolicy
  }

  fun webSocketClient(context: Context): SubscriptionClient {
    val subscriptionUrl = ApiUrls.getSubscriptionUrl()
    val graphqlUrl = ApiUrls.getGraphqlBaseUrl()

    // A separate OkHttpClient, so the interceptors, headers and cache set up in
    // provideHeaderConfig do not apply here; OkHttp sends a WebSocket ping every 25 seconds and
    // fails the connection if no pong comes back.
    val client =
      OkHttpClient.Builder().pingInterval(25L, TimeUnit.SECONDS).build()

    // Queries and mutations go to graphqlUrl, while subscriptions travel over the WebSocket
    // transport opened on subscriptionUrl.
    return SubscriptionClient.builder().serverUrl(graphqlUrl).subscriptionTransportFactory(
      WebSocketTransport.Factory(subscriptionUrl, client)
    ).okHttpClient(client).build()
  }

  fun provideGson(): Gson {
    // Each call returns a new Gson with default settings.
    return Gson()
  }

  fun provideConverterFactory(gson: Gson): JsonConverterFactory {
    return JsonConverterFactory.create(gson)
  }

  /**
   * Binds the Default implementation to the AppHttpClient type.
   */
  fun provideHttpClient(defaultHttpClient: AppHttpClient.Default): AppHttpClient {
    return defaultHttpClient
  }

  fun provideWindowTitle(models: o.NetworkDependency, parameter: o.NetworkParameter): o.WindowTitle = o.WindowTitle(models, parameter)

  fun provideLocalOnlyConfig(localOnlyManager: common.LocalOnlyManager): common.LocalOnlyConfig = common.LocalOnlyConfig(localOnlyManager)

  /**
   * Answers the network layer's callbacks: it reads token pairs from SessionHeaders, session
   * settings from FeatureFactory, and sends parsed errors to ErrorHandler.
   */
  class NetworkCallbackHandler(
    private val device: Device,
    private val networkModule: NetworkModule
  ) : NetworkEvents.Callback {

    override fun getTokenValue(): String? {
      return SessionHeaders(device).getTokenPair().second
    }

    override fun getSessionId(): String {
      return FeatureFactory.getInstance().getConfig().getSessionId()
    }

    // Returns false when the body yields no error model; otherwise ErrorHandler decides, given the
    // error and whether it came from a GraphQL body.
    override fun handleError(code: Int, response: String?, url: String): Boolean {
      val errorHandler: ErrorHandler = ErrorHandler.getInstance()
      val pair = parseError(code, response, url)

      val first = pair.first
      return if (first != null) errorHandler.handleError(first.getError(), pair.second) else false
    }

    override fun getTokenPair(): Pair<String, String> {
      return SessionHeaders(device).getTokenPair()
    }

    // The session is cleared only for non-chat requests while a non-blank token is stored, so an
    // unauthorized reply after logout does nothing; posting to the main looper runs the clear on
    // the main thread whichever thread reports it.
    override fun onUnauthorized(isChatType: Boolean) {
      val dbManager = device.database
      val sessionToken = dbManager.storage.getStoredToken()

      if (!isChatType && !sessionToken.isNullOrBlank()) {
        Handler(Looper.getMainLooper()).post(object : Runnable {
          override fun run() {
            clearSessionOnMain()
          }
        })
      }
    }

    private fun clearSessionOnMain() { SessionManager.getInstance().clearSession() }

    // For GraphQL errors the endpoint passed on is the first element of the error's path, set in
    // parseGraphQlError.
    override fun handleEndPointError(errorCode: Int, errorBody: String?, url: String): Boolean {
      val pair = parseError(errorCode, errorBody, url)
      val errorHandler = ErrorHandler.getInstance()

      val first = pair.first
      return if (first != null) errorHandler.handleEndPointError(pair.second, first.getError().getApiEndPoint()) else false
    }

    // Unlike onUnauthorized, expiry is always posted, with no check of the stored token.
    override fun onSessionExpired() {
      Handler(Looper.getMainLooper()).post(object : Runnable {
        override fun run() {
          expireSessionOnMain()
        }
      })
    }

    private fun expireSessionOnMain() {
      SessionManager.getInstance().expireSession()
    }

    override fun getTokenReqCoolOffPeriodInMillis(): Long {
      return FeatureFactory.getInstance().getConfig()
        .getTokenReqCoolOffPeriodInMillis()
    }
  }
  companion object {
    /**
     * Cache name handed to the client factory with CACHE_SIZE.
     */
    private const val CACHE_NAME = "d11cache"
    /**
     * Source characters read only by decode; each call copies the slice that params[0] and
     * params[1] select.
     */
    private val encodedChars =
      charArrayOf(
        '\u007f', '\u00ff', '\u0103', '\u0100', '\u00f8', '\u00f9', '\u00ff', '\u0103',
        '\u00fe', '\u00fc', '\u00fa'
      )

    /**
     * The request interceptor always comes first, then logging only when the stored flag is true,
     * the conditional one only when enabled and non-null, and the optional one last if present;
     * with logging off and nothing else present the list is just [NetworkRequestInterceptor].
     */
    private fun buildInterceptors(device: Device): List<Interceptor> {
      val interceptors = mutableListOf<Interceptor>()
      val networkRequestInterceptor = NetworkRequestInterceptor()
      interceptors.add(networkRequestInterceptor)
      if (device.database.storage
          .getBoolean("is_user_logging_enabled_db", false)) {
        interceptors.add(LoggingInterceptor.create("Native"))
      }
      if (ConditionalInterceptor.isEnabled()) {
        ConditionalInterceptor.getInterceptor()?.let {
          interceptors.add(it)
        }
      }

      OptionalInterceptor.getInterceptor()?.let { interceptors.add(it) }
      return interceptors
    }

    private fun trackResponseTime(url: String, responseTime: Double) {
      val events = NewEvents("NetworkResponseTime", EventCategory.`$UNKNOWN`)
      events.addProperty("EndPoint", url)
      events.addProperty("ResponseTime", responseTime)
      // When no signup data exists the event is dropped, not queued.
      if (DreamApplication.getInstance().getSignupData() != null) {
        DreamApplication.getInstance().getSignupData().getEventManager().trackEvent(events, EventTracker.IN_HOUSE)
      }
    }

    @JvmStatic
    fun parseError(errorCode: Int, errorBody: String?, url: String): Pair<ErrorModel?, Boolean> {
      try {
        if (errorBody == null) {
          return Pair(null, false)
        }

        val jsonObject = JSONObject(errorBody)
        if (jsonObject.has("errors") && !jsonObject.has("error")) {
          return Pair(parseGraphQlError(errorBody), true)
        }
        if (jsonObject.has("error")) {
          return Pair(parseErrorModel(url, errorCode, errorBody), false)
        }
      } catch (e: Exception) {
        // an unparsable body yields no error model
      }
      return Pair(null, false)
    }

    @JvmStatic
    fun parseErrorModel(url: String, errorCode: Int, body: String): ErrorModel {
      try {
        var e = Gson().fromJson(body, ErrorModel::class.java)

        if(e == null || e.getError() == null){
          e = ErrorModel()
        }else{
          e.getError().setHttpCode(errorCode)
          e.getError().setCode(e.getError().getMsgCode())
        }

        val errorModel = SessionManager.getInstance().resolveError(url, e)
        if (errorModel.getError().getMsgText() == null) {
          errorModel.getError().setMsgText(DreamApplication.getAppContext().getString(2131886569))
        }
        return errorModel
      } catch (exception: Exception) {
        return ErrorModel()
      }
    }

    @JvmStatic
    fun parseGraphQlError(body: String): ErrorModel{

      val data = JSONObject(body)
      val path = data.getJSONArray("errors")
        .getJSONObject(0)
        .getJSONArray("path")
      val error =  data.getJSONArray("errors")
        .getJSONObject(0)
        .getJSONObject("error")
      val code =  data.getJSONArray("errors")
        .getJSONObject(0)
        .getInt("status")

      val errorModel = ErrorModel(error.getString("MsgCode") , error.getString("MsgTitle") , error.getString(
        "MsgText"
      ))
      errorModel.getError().setHttpCode(code)
      errorModel.getError().setApiEndPoint(if (path.length() > 0) path.getString(0) else "")
      return errorModel
    }

    // Rebuilds a string from encodedChars: offset, length, shift and rotation come from params,
    // bits drives the pairwise char decoding and reverse flips the result.
    private fun decode(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
      // The lock serializes calls because the loop counter is the shared DecodeState.index, not a
      // local variable.
      synchronized(DecodeState.lock) {
        val offset = params[0]
        val inputLen = params[1]
        val shift = params[2]
        val rotation = params[3]
        var charArray = CharArray(inputLen)
        // Offset plus length must fit inside encodedChars, or arraycopy throws.
        System.arraycopy(encodedChars, offset, charArray, 0, inputLen)
        if (bits != null) {
          val charArray2 = CharArray(inputLen)
          DecodeState.index = 0
          var previous = '\u0000'
          while (DecodeState.index < inputLen) {
            // Each output char is twice the input code plus the bit minus the previous output
            // char, so every char depends on the one decoded before it.
            if (bits[DecodeState.index].toInt() == 1) {
              charArray2[DecodeState.index] =
                ((charArray[DecodeState.index].code shl 1) + 1 - previous.code).toChar()
            } else {
              charArray2[DecodeState.index] =
                ((charArray[DecodeState.index].code shl 1) - previous.code).toChar()
            }
            previous = charArray2[DecodeState.index]
            DecodeState.index++
          }
          charArray = charArray2
        }
        // Rotates left by rotation places: with "abcde" and rotation 2 the result is "cdeab".
        if (rotation > 0) {
          val charArray3 = CharArray(inputLen)
          System.arraycopy(charArray, 0, charArray3, 0, inputLen)
          val length = inputLen - rotation
          System.arraycopy(charArray3, 0, charArray, length, rotation)
          System.arraycopy(charArray3, rotation, charArray, 0, length)
        }
        if (reverse) {
          val charArray4 = CharArray(inputLen)
          DecodeState.index = 0
          while (DecodeState.index < inputLen) {
            charArray4[DecodeState.index] = charArray[inputLen - DecodeState.index - 1]
            DecodeState.index++
          }
          charArray = charArray4
        }
        // Subtracts the shift from every char code; params[2] below is the same value as shift.
        if (shift > 0) {
          DecodeState.index = 0
          while (DecodeState.index < inputLen) {
            charArray[DecodeState.index] = (charArray[DecodeState.index].code - params[2]).toChar()
            DecodeState.index++
          }
        }
        return String(charArray)
      }
    }

    private fun isDebugBuild(): Boolean {
      // The result is passed to common.create as its last argument.
      return DreamApplication.getInstance().isDebugBuild()
    }
  }
}
