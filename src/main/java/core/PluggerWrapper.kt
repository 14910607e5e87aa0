/*
 * Wraps a plugin SDK that hosts events, experiments and feature-flag plugins. initPlugger builds
 * the network, retry and plugin setup once, starts SDK logging, sets the user and refreshes
 * experiments. Events sent before the SDK is initialized, or whose send throws, wait in
 * PendingEventStore. They are flushed on a background task after init, or after a later successful
 * send. updateUserProperties rebuilds one shared userProperties map from device, login, app and
 * UTM data and hands it to the events tracker. Internal failures become in-house events through
 * track, and a few header and property values come from decrypt under a shared lock.
 */
package core

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.localeManager.D11Locale
import com.app.dream11.model.NewEvents
import com.dream.sports.pluggermodule.PluggerLog
import com.dream.sports.pluggermodule.config.RetryPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import common.AppUtils
import common.BackgroundTask
import common.CipherState
import common.ClientConfig as PluggerCredentials
import common.DeviceInfo as Device
import common.Plugger as PluggerManager
import common.SiteUtils
import common.TimeoutConfig
import fonts.ApiUrls as BaseUrlProvider
import fonts.DeviceInfoFactory as DeviceProvider
import fonts.Trackable
import o.Event as PluggerEvent
import o.PluggerExperimentRefreshed as ExperimentRefreshedEvent
import o.PluggerInitializedEvent
import o.UserSessionEvent as UserState
import o.UtmHelper as UtmManager
import plugger.DefaultProperties
import plugger.EventConfig as EventsConfig
import plugger.EventsAuthToken
import plugger.EventsPlugin
import plugger.EventsTracker
import plugger.ExperimentValue
import plugger.ExperimentsPlugin
import plugger.FeatureFlagCallback
import plugger.FeatureFlagConfig
import plugger.FeatureFlagPlugin
import plugger.FeatureFlags
import plugger.FlushInterval
import plugger.HttpConfig as NetworkConfig
import plugger.PluginConfigs
import plugger.PluginEntry
import plugger.PluginInitConfig as PluggerConfig
import plugger.PluginManager
import plugger.RetryConfig
import plugger.RetryDelay as BackoffPolicy
import plugger.UploadRetryPolicy
import shared.D11LocaleManager as AppLocaleManager
import shared.LoginFeature
import java.util.Locale
import java.util.UUID

/**
 * A process-wide singleton: its mutable fields are shared by every caller without locking, except
 * the pending-event map and decrypt's cipher state.
 */
object PluggerWrapper {
    /**
     * Assigned in initPlugger after PluginManager is initialized; getEventsTracker checks
     * isInitialized before reading it.
     */
    @JvmStatic
    lateinit var eventsPlugin: EventsPlugin

    /**
     * Assigned in initPlugger before refreshExperiments first runs; refreshExperiments reads it
     * without a check, so it must not be called earlier.
     */
    @JvmStatic
    lateinit var experimentsPlugin: ExperimentsPlugin

    // Key schedule used by decrypt()
    private val keyTable = intArrayOf(
        -1906665155, -587478667, 2070095636, -1757372065, 394843744, 206481572, 227861511,
        -8861650, 1123486735, -1917461757, 1772104511, -984700093, 767283819, -623022705, 1396917400,
        1783126123, -1195931405, 1120226997
    )

    /**
     * Cached height-by-width string, filled on the first getScreenResolution call and reused after
     * that.
     */
    private var screenResolution: String = ""
    /**
     * One map reused across updateUserProperties calls: keys are overwritten but never removed, so
     * a key set once stays until replaced.
     */
    private val userProperties = HashMap<String, Any?>()

    @JvmStatic
    val loginFeature: LoginFeature by lazy { LoginFeature() }

    /**
     * Sent as ActiveScreenName by addAppProperties; empty until setActiveScreenName is called.
     */
    private var activeScreenName = ""
    /**
     * Nothing in this object changes it, so addAppProperties reports 0.
     */
    private var pipRoundId = 0

    @JvmStatic
    fun setActiveScreenName(activeScreenName: String) {
        this.activeScreenName = activeScreenName
    }

    /**
     * Compares the running process name with the base package name plus AppVariant's suffix; an
     * empty name from a failed lookup, or any exception, counts as not the main process.
     */
    fun isMainProcess(): Boolean {
        return try {
            val processName = getCurrentProcessName()
            if (processName.isEmpty()) {
                false
            } else {
                processName == "com.app.dream11Pro" + AppVariant.getApplicationIdSuffix()
            }
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun updateRefreshToken(context: Context) {
        // Reads refresh_token from preferences, with null when absent, and passes it to the SDK
        // session; any exception is swallowed, so callers never see a failure.
        try {
            PluggerManager.userSession()
                .setRefreshToken(DeviceProvider.from(context).database.storage.preferences.getString("refresh_token", null))
        } catch (e: Exception) {
        }
    }

    private fun getScreenResolution(context: Context): String {
        if (AppUtils.isEmptyValue(screenResolution)) {
            val displayMetrics = context.resources.displayMetrics
            // Height comes first, e.g. a display 1080 wide and 2340 tall gives 2340x1080.
            screenResolution = "${displayMetrics.heightPixels}x${displayMetrics.widthPixels}"
        }
        return screenResolution
    }

    private fun isErrorLog(type: PluggerLog.LogType): Boolean {
        // ERROR and EXCEPTION logs always reach Logcat, even when debug logging is off.
        return type == PluggerLog.LogType.ERROR || type == PluggerLog.LogType.EXCEPTION
    }

    fun initPlugger(device: Device) {
        try {
            // Returns at once when the SDK reports it is already initialized, so only a first
            // successful call configures anything.
            if (PluggerManager.isInitialized()) {
                return
            }
            val loggingEnabled = DebugSettings.PluggerLogging.isLoggingEnabled()
            val logLevel = DebugSettings.PluggerLogging.getLogLevel()
            // The callback captures loggingEnabled once, so changing the debug setting later has
            // no effect on this callback.
            PluggerLog.start(callback = { type: PluggerLog.LogType, detail: PluggerLog.LogDetail ->
                if (loggingEnabled || isErrorLog(type)) {
                    Log.d(detail.tag, detail.description)
                }
            })
            // ERROR is the default level; DEBUG or INFO apply only when logging is enabled and the
            // stored level string matches exactly.
            PluggerLog.setLevel(PluggerLog.LogType.ERROR)
            if (loggingEnabled) {
                if (logLevel == "DEBUG") {
                    PluggerLog.setLevel(PluggerLog.LogType.DEBUG)
                } else if (logLevel == "INFO") {
                    PluggerLog.setLevel(PluggerLog.LogType.INFO)
                } else {
                    PluggerLog.setLevel(PluggerLog.LogType.ERROR)
                }
            }
            val storage = device.database.storage
            // 0 is the default when no user is stored and is treated below as having no logged-in
            // user.
            val storedUserId: Int = storage.preferences.getInt("user_id", 0)
            val userId = storedUserId.toString()
            val configStore = ConfigStore(device.context)
            val pluggerConfig = buildPluggerConfig(configStore, device)
            // Registers the plugin entries built by buildPluggerConfig; the getPlugin calls and
            // field assignments below rely on this having run.
            PluginManager.instance.initialize(pluggerConfig, device.context)
            PluggerManager.getPlugin(Plugins.EVENTS)
            PluggerManager.getPlugin(Plugins.FEATURE_FLAG)
            PluggerManager.getPlugin(Plugins.EXPERIMENTS)
            // The init event goes through track, which posts to the app's own event service on a
            // background thread rather than through the SDK.
            track(pluggerInitializedEvent())
            experimentsPlugin = PluggerManager.getPlugin(Plugins.EXPERIMENTS) as ExperimentsPlugin
            eventsPlugin = PluggerManager.getPlugin(Plugins.EVENTS) as EventsPlugin
            // Sends events queued by logEvent before init; the work runs on a background task.
            flushPendingEvents()
            // Only the first login emission is used, and the id is then read again from
            // preferences rather than from the emission; refreshExperiments waits for it.
            if (userId.equals("0", ignoreCase = true)) {
                // No logged-in user yet: wait for the first update before setting the plugger user
                device.loginUpdates().take(1L).subscribe({
                    val loggedInUserId: Int = device.database.storage.preferences.getInt("user_id", 0)
                    PluggerManager.userSession().setUser(loggedInUserId.toString())
                    refreshExperiments("SOURCE_INIT_PLUGGER_USER_ID")
                }, { error: Throwable ->
                    error.printStackTrace()
                })
                return
            }
            PluggerManager.userSession().setUser(userId)
            refreshExperiments("SOURCE_INIT_PLUGGER_USER_ID")
        } catch (e: Exception) {
            // Any setup failure is reported as a failure event, with PLUGGER_FETCH_FAIL as the
            // cause when the exception has no message.
            e.printStackTrace()
            track(failureEvent(e.localizedMessage ?: "PLUGGER_FETCH_FAIL", "SOURCE_INIT_PLUGGER"))
        }
    }

    /**
     * Returns null before init, or when the feature-flag plugin lookup or cast throws; in that
     * case an error event with class name, stack trace and SDK version is tracked.
     */
    @JvmStatic
    fun getOrCreateFeature(): FeatureFlags? {
        if (!PluggerManager.isInitialized()) {
            return null
        }
        return try {
            (PluggerManager.getPlugin(Plugins.FEATURE_FLAG) as FeatureFlagPlugin).featureFlags
        } catch (e: Exception) {
            track(
                PluggerErrorEvent(
                    ExceptionMessage(e.toString()),
                    ErrorDetails.ExceptionClass(e::class.java.name),
                    ErrorKind("Exception"),
                    null,
                    null,
                    null,
                    null,
                    null,
                    ErrorStackTrace(e.stackTrace.joinToString("\n")),
                    null,
                    ErrorOrigin("PluggerWrapper.FeatureFlagPluginInitiator"),
                    SdkVersion(PluggerLog.getSdkVersion())
                )
            )
            null
        }
    }

    /**
     * A random UUID is appended, so two calls with the same id differ, e.g. 42 becomes 42_
     * followed by a fresh UUID.
     */
    @JvmStatic
    fun generateUserId(userId: String): String = "${userId}_${UUID.randomUUID()}"

    private fun getExperimentsApiKey(configStore: ConfigStore): String {
        // Picks the staging or production key name by checking the lower-cased literal for the
        // word staging.
        return if ("proProd".lowercase(Locale.getDefault()).contains("staging")) {
            configStore.getValue("PLUGGER_EXPERIMENTS_API_KEY_STAGING")
        } else {
            configStore.getValue("PLUGGER_EXPERIMENTS_API_KEY")
        }
    }

    private fun buildPluggerConfig(configStore: ConfigStore, device: Device): PluggerConfig {
        // Both retry configs share this set holding only 304 and a count of 3; they differ only in
        // backoff, 2000 ms quadratic versus 5000 ms linear.
        val nonRetryableCodes = HashSet<Int>()
        nonRetryableCodes.add(304)
        val credentials = PluggerCredentials(getExperimentsApiKey(configStore))
        val quadraticRetry = RetryConfig(3, BackoffPolicy(2000L, RetryPolicy.QUADRATIC), nonRetryableCodes)
        val linearRetry = RetryConfig(3, BackoffPolicy(5000L, RetryPolicy.LINEAR), nonRetryableCodes)
        // The 10 s timeout serves API and feature-flag calls; the 60 s one serves event uploads.
        val shortTimeout = TimeoutConfig(10000L, true)
        val longTimeout = TimeoutConfig(60000L, true)
        val headers = getHeaders(device)
        // Falls back to a fixed host when the provider returns null.
        val baseUrl = BaseUrlProvider.getBaseUrl() ?: "https://api.sportsapp.example"
        val apiNetworkConfig = NetworkConfig(headers, baseUrl, true, 1000L, shortTimeout, quadraticRetry)
        // Named arguments leave the remaining fields at their defaults, so event uploads get no
        // headers from getHeaders; they use the long timeout and shouldRetry false.
        val eventsNetworkConfig = NetworkConfig(
            apiBaseUrl = "https://events-framework.sportsapp.example/",
            shouldRetry = false,
            requestDelayMs = 1000L,
            timeoutConfig = longTimeout,
            retryConfig = quadraticRetry
        )
        // Stays empty; getExperimentDefaults returns it unchanged, so experiments start with no
        // default values.
        val experimentDefaults = HashMap<String, ExperimentValue>()
        // Experiments are neither fetched on init nor persisted; initPlugger calls
        // refreshExperiments once a user id is set.
        val experimentsConfig = PluginConfigs.Experiments.Builder(object : ExperimentsPlugin.ExperimentsCallback {
            override fun onFailure(throwable: Throwable) {
                track(failureEvent(throwable.localizedMessage ?: "PLUGGER_FETCH_FAIL", "SOURCE_INIT_PLUGGER"))
            }

            override fun onSuccess() {}
        }).setDefaultValues(getExperimentDefaults(experimentDefaults))
            .setPersistenceEnabled(false)
            .setNetworkConfig(apiNetworkConfig)
            .setFetchOnInit(false)
            .build()
        val eventsConfigBuilder = EventsConfig.Builder(eventsNetworkConfig, EventsAuthToken(""))
        val deviceProperties = HashMap<String, Any?>()
        deviceProperties["advertiserId"] = device.advertiserId
        deviceProperties["device_name"] = device.deviceName
        deviceProperties["app_version"] = device.appVersionName
        // The length passed to decrypt depends on a ViewConfiguration value at run time; the same
        // six ints are decoded for the device header and the platform user property.
        deviceProperties["platform"] = decrypt(
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 11,
            intArrayOf(1892389286, 632935427, 689603591, -1211885021, -2146457807, 1985836210)
        ).intern()
        deviceProperties["deviceId"] = device.deviceId
        // Events are batched, compressed, persisted and flushed every 1000 ms, with an upload
        // retry policy of 3 and 3000 ms.
        val eventsConfig = eventsConfigBuilder
            .setDefaultProperties(
                DefaultProperties(commonProperties = deviceProperties, superProperties = HashMap<String, Any?>())
            )
            .setBatchingEnabled(true)
            .setCompressionEnabled(true)
            .setFlushInterval(FlushInterval(1000L))
            .setLoggingEnabled(false)
            .setPersistenceEnabled(true)
            .setUploadRetryPolicy(UploadRetryPolicy(3, 3000L))
            .build()
        // Each entry pairs a constructor lambda with the plugin's name and its config.
        val eventsEntry = PluginEntry({ EventsPlugin(it) }, Plugins.EVENTS.pluginName, eventsConfig)
        val experimentsEntry = PluginEntry({ ExperimentsPlugin(it) }, Plugins.EXPERIMENTS.pluginName, experimentsConfig)
        // Feature flags use an empty header map, a 1 ms request delay, the short timeout and the
        // linear retry.
        val featureFlagNetworkConfig = NetworkConfig(
            HashMap<String, String>(), "https://api.sportsapp.example", true, 1L, shortTimeout, linearRetry
        )
        // Both callbacks ignore their outcome; flags refresh at an interval of 120 with realtime
        // updates off and defaults from featureFlagDefaults.
        val featureFlagConfig = FeatureFlagConfig.Builder(object : FeatureFlagCallback {
            override fun onFailure(throwable: Throwable) {}

            override fun onSuccess() {}
        }).setRealtimeUpdates(false)
            .setEnvironment(DebugSettings.PluggerLogging.featureFlagEnvironment())
            .setNetworkConfig(featureFlagNetworkConfig)
            .setRefreshInterval(120L)
            .setDefaultValues(featureFlagDefaults())
            .build()
        // Order is experiments, events, feature flag; apiNetworkConfig is also passed as the
        // top-level network config.
        val plugins = arrayListOf(
            experimentsEntry,
            eventsEntry,
            PluginEntry({ FeatureFlagPlugin(it) }, Plugins.FEATURE_FLAG.pluginName, featureFlagConfig)
        )
        return PluggerConfig(apiNetworkConfig, plugins, credentials)
    }

    private fun featureFlagDefaults(): HashMap<String, HashMap<String, Any>> {
        val defaults = HashMap<String, HashMap<String, Any>>()
        // The one entry, keyed transformed_schema, holds the same map object as
        // ConfigDefaults.CONFIG_DEFAULT_VALUES.
        defaults["transformed_schema"] = ConfigDefaults.CONFIG_DEFAULT_VALUES
        return defaults
    }

    @JvmStatic
    fun getHeaders(device: Device): HashMap<String, String> {
        val headers = HashMap<String, String>()
        // Color.blue(0) is 0, so 15 of the 16 characters decoded from these eight ints are kept.
        headers["Host"] = decrypt(
            15 - Color.blue(0),
            intArrayOf(653440470, -663736756, -1470380693, 929183752, 185285457, 2121831452, 38654560, -1420915052)
        ).intern()
        headers["x-os-version"] = device.deviceVersion
        headers["app_version"] = device.appVersionName
        headers["x-os-type"] = device.devicePlatform
        headers["x-manufacturer"] = device.deviceManufacturer
        // ek1, ek2 and a1 carry values passed through device.getEncValue rather than the raw ids.
        headers["ek1"] = device.getEncValue(device.imei)
        headers["locale"] = AppLocaleManager.getInstance().getAppLanguage(D11Locale.ENGLISH).langKey
        headers["deviceid"] = device.deviceId
        headers["ek2"] = device.getEncValue(device.deviceId)
        headers["version"] = device.appVersionCode.toString()
        headers["x-resolution"] = device.deviceResolution
        // Dots are removed, e.g. 5.12.0 becomes 5120.
        headers["x-app-version-name"] = device.appVersionName.replace(".", "")
        // View.resolveSize(0, 0) returns 0, so 11 of the 12 characters decoded from these six ints
        // are kept.
        headers["device"] = decrypt(
            11 - View.resolveSize(0, 0),
            intArrayOf(1892389286, 632935427, 689603591, -1211885021, -2146457807, 1985836210)
        ).intern()
        headers["cache-control"] = "no-cache"
        // Four ids are joined with ### before encoding, e.g. id###imei###hw###sha.
        val deviceIdAndSHA1 = "${device.deviceId}###${device.imei}###${device.hardwareId}###${device.sha1}"
        headers["a1"] = device.getEncValue(deviceIdAndSHA1)
        headers["siteid"] = SiteUtils.getSite(device)
        val userAgent = device.userAgent
        // Line breaks are removed because an HTTP header value cannot contain them.
        headers["user-agent"] = userAgent.replace("\n", "")
        return headers
    }

    /**
     * Null before initPlugger assigns eventsPlugin, or when reading the tracker throws; the latter
     * is also tracked.
     */
    private fun getEventsTracker(): EventsTracker? {
        if (!::eventsPlugin.isInitialized) {
            return null
        }
        return try {
            eventsPlugin.tracker
        } catch (e: Exception) {
            track(failureEvent(e.localizedMessage ?: "PLUGGER_PLUGIN_NULL", "SOURCE_FETCH_PLUGGER"))
            null
        }
    }

    private fun addDeviceProperties() {
        // An exception stops filling midway, leaving keys already set in this call plus older
        // values from earlier calls.
        try {
            val device = ServiceFactory.getInstance().deviceInfo
            userProperties["eventTime"] = System.currentTimeMillis().toString()
            userProperties["advertiserId"] = device.advertiserId
            userProperties["app_name"] = "com.sportsapp.plugger-cloned"
            userProperties["app_version"] = device.appVersionName
            userProperties["mobile"] = device.deviceManufacturer
            userProperties["model"] = device.model
            userProperties["deviceId"] = device.deviceId
            userProperties["device_name"] = device.deviceName
            userProperties["os"] = "Android"
            userProperties["os_version"] = device.osVersion
            userProperties["processor_architecture"] = device.processorArchitecture
            userProperties["network_provider"] = device.networkProvider
            userProperties["isNetworkConnected"] = device.isNetworkConnected
            userProperties["screen_resolution"] = getScreenResolution(device.context)
        } catch (e: Exception) {
        }
    }

    /**
     * Each call resets the user keys to zero or empty defaults, then overwrites the listed keys
     * from the session properties.
     */
    private fun addUserProperties(userState: UserState?) {
        val storage = loginFeature.database.storage
        val userId: Int = storage.preferences.getInt("user_id", 0)
        userProperties["allowSmsNotification"] = 0
        userProperties["isCommEmailVerified"] = 0
        userProperties["isMobileVerified"] = 0
        userProperties["currentCashBonusBalance"] = 0
        userProperties["currentDepositBalance"] = 0
        userProperties["currentAccountBalance"] = 0
        userProperties["currentWinningsBalance"] = 0
        userProperties["registrationSource"] = ""
        userProperties["state"] = ""
        userProperties["teamName"] = ""
        userProperties["userId"] = userId.toString()
        userProperties["utmFullString"] = ""
        if (userState == null) {
            return
        }
        try {
            for ((key, value) in userState.properties.orEmpty()) {
                if (key == null) {
                    continue
                }
                // Numeric keys are parsed as Double, and a null or unparsable value becomes Int 0,
                // e.g. "12.5" gives 12.5 but "abc" gives 0. Text keys are copied as they are, and
                // any other key is ignored.
                when (key) {
                    "isMobileVerified", "isCommEmailVerified", "currentDepositBalance", "currentAccountBalance",
                    "allowSmsNotification", "currentCashBonusBalance", "currentWinningsBalance" ->
                        userProperties[key] = value?.toString()?.toDoubleOrNull() ?: 0
                    "registrationSource", "utmFullString", "state", "userId", "teamName" ->
                        userProperties[key] = value
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun addAppProperties() {
        // onboardingFlag is false when disable_onboarding is on, otherwise the stored value, which
        // defaults to true. It is computed outside the try, so a failure here reaches the caller
        // of updateUserProperties.
        val onboardingFlag = if (ServiceFactory.getInstance().getCoreServices().getFeatureServices().getFeatureFlags().isEnabled("disable_onboarding")) {
            false
        } else {
            loginFeature.database.storage.getBoolean("shouldShowOnboarding", true)
        }
        try {
            val gameConfig = ServiceFactory.getInstance().serviceProvider.gameConfigService.getActiveGameConfig()
            // The length depends on ViewConfiguration.getMaximumFlingVelocity at run time.
            userProperties["platform"] = decrypt(
                11 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                intArrayOf(1892389286, 632935427, 689603591, -1211885021, -2146457807, 1985836210)
            ).intern()
            userProperties["appLanguageSelected"] =
                AppLocaleManager.getInstance().getAppLanguage(D11Locale.UNKNOWN).langKey
            userProperties["userLanguageSelected"] =
                AppLocaleManager.getInstance().getUserLanguage(D11Locale.UNKNOWN).langKey
            userProperties["sportName"] = AppUtils.getSportName(gameConfig)
            userProperties["appsFlyerChannelName"] = loginFeature.appsFlyerChannelName
            userProperties["is_from_rn"] = false
            userProperties["onboardingFlag"] = onboardingFlag
            userProperties["pipRoundId"] = pipRoundId
            userProperties["ActiveScreenName"] = activeScreenName
            // isSourceFcCTA is only ever set to 1 and, since userProperties is never cleared,
            // stays set for later calls.
            if (DreamApplication.isFromFCDeeplink) {
                userProperties["isSourceFcCTA"] = 1
            }
        } catch (e: Exception) {
        }
    }

    private fun addUtmProperties() {
        // All six utm keys are reset to empty, then stored pairs overwrite them, including names
        // outside these six.
        userProperties["utm_campaign"] = ""
        userProperties["utm_content"] = ""
        userProperties["utm_medium"] = ""
        userProperties["utm_ref"] = ""
        userProperties["utm_source"] = ""
        userProperties["utm_term"] = ""
        try {
            val utmParams = UtmManager().getUtmStore().utmParams
            if (utmParams != null) {
                for (pair in utmParams.namedValuePair) {
                    userProperties[pair.name] = pair.value
                }
            }
        } catch (e: Exception) {
        }
    }

    fun updateUserProperties(userState: UserState?) {
        // The steps run in this order, so a UTM pair whose name matches an earlier key replaces
        // it; the map is sent only when a tracker is available.
        addDeviceProperties()
        addUserProperties(userState)
        addAppProperties()
        addUtmProperties()
        getEventsTracker()?.setUserProperties(userProperties)
    }

    private fun pluggerInitializedEvent(): Trackable {
        return PluggerInitializedEvent("PluggerInitialized")
    }

    private fun experimentRefreshedEvent(): Trackable {
        return ExperimentRefreshedEvent("PluggerExperimentRefreshed")
    }

    @JvmStatic
    fun failureEvent(failureCause: String, failureSource: String): Trackable {
        // Wraps the cause and source strings in their event field types.
        return PluggerFailureEvent(FailureCause(failureCause), FailureSource(failureSource))
    }

    private fun refreshExperiments(source: String) {
        // Uses the experimentsPlugin field, so it must run after initPlugger assigns it; success
        // and failure are both reported through track, failure with the given source.
        experimentsPlugin.client.refresh(object : ExperimentsPlugin.ExperimentsCallback {
            override fun onFailure(throwable: Throwable) {
                track(failureEvent(throwable.localizedMessage ?: "PLUGGER_REFRESH_FAIL", source))
            }

            override fun onSuccess() {
                track(experimentRefreshedEvent())
            }
        })
    }

    private fun track(trackable: Trackable) {
        // The active game config is read when the background task runs, not when track is called.
        BackgroundTask.execute {
            ServiceFactory.getInstance().serviceProvider.eventServices.trackEvent(
                trackable,
                ServiceFactory.getInstance().serviceProvider.gameConfigService.getActiveGameConfig(),
                listOf(EventTracker.IN_HOUSE)
            )
        }
    }

    @JvmStatic
    fun isFromRn(event: NewEvents): Boolean {
        // True only when the key exists and its value is Boolean true; a null or non-Boolean value
        // makes the cast throw, which gives false.
        return try {
            if (event.containsKey("is_from_rn")) {
                event.propertiesMap["is_from_rn"] as Boolean
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun sendEvent(event: PluggerEvent) {
        // Before init, or when sending throws, the event is queued; after a successful send, any
        // queued events are flushed as well.
        if (PluggerManager.isInitialized()) {
            try {
                sendToPlugger(event)
                if (PendingEventStore.getPendingEvents().isNotEmpty()) {
                    flushPendingEvents()
                }
            } catch (e: Exception) {
                logEvent(event)
            }
        } else {
            logEvent(event)
        }
    }

    /**
     * Looks up the events plugin on every call instead of using the eventsPlugin field; a missing
     * plugin or a failing send throws to the caller.
     */
    private fun sendToPlugger(event: PluggerEvent) {
        (PluggerManager.getPlugin(Plugins.EVENTS) as EventsPlugin).tracker.sendEvent(event)
    }

    // Keeps the event until plugger is ready; flushed by flushPendingEvents()
    private fun logEvent(ioEvents: PluggerEvent) {
        // The key is the hash of the current time in milliseconds plus the event name. If that key
        // is already taken, the next free key is used, so no queued event is replaced.
        val pendingEvents = PendingEventStore.getPendingEvents()
        synchronized(pendingEvents) {
            var key = "${System.currentTimeMillis()}${ioEvents.eventName}".hashCode()
            // key++ wraps from Int.MAX_VALUE to Int.MIN_VALUE, so probing keeps finding a free
            // key.
            while (pendingEvents.containsKey(key)) {
                key++
            }
            pendingEvents.put(key, ioEvents)
        }
    }

    private fun flushPendingEvents() {
        BackgroundTask.execute {
            val pendingEvents = PendingEventStore.getPendingEvents()
            // Each queued event is removed just before it is sent. If sendToPlugger throws, that
            // event is queued again and the events not yet sent stay in the store.
            val keys = synchronized(pendingEvents) { pendingEvents.keys.toList() }
            // The keys are copied under the lock, so events queued during this flush wait for the
            // next one; rethrowing stops this flush at the failed event.
            for (key in keys) {
                // Null when a concurrent flush already removed this key, so the same queued event
                // is not sent twice.
                val event = synchronized(pendingEvents) { pendingEvents.remove(key) } ?: continue
                try {
                    sendToPlugger(event)
                } catch (e: Exception) {
                    logEvent(event)
                    throw e
                }
            }
        }
    }

    private fun getCurrentProcessName(): String {
        return try {
            // API 28 and newer use Application.getProcessName; older versions call
            // ActivityThread.currentProcessName by reflection, and any failure yields an empty
            // string.
            if (Build.VERSION.SDK_INT >= 28) {
                Application.getProcessName()
            } else {
                Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName")
                    .invoke(null)?.toString() ?: ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    // Decodes an obfuscated string constant with a 16-round Feistel cipher over keyTable
    private fun decrypt(length: Int, data: IntArray): String {
        // CipherState's index, left and right are shared fields, so the whole decode runs under
        // its lock; the working key is a clone, so whatever rotateKey does to it leaves keyTable
        // unchanged.
        synchronized(CipherState.lock) {
            val block = CharArray(4)
            // Each pair of ints yields four chars, so the output holds twice data.size chars, e.g.
            // six ints give 12; data.size must be even because each step reads index and index +
            // 1.
            val output = CharArray(data.size shl 1)
            val key = keyTable.clone()
            CipherState.index = 0
            while (CipherState.index < data.size) {
                // Each int is split into its high and low 16 bits as chars, then rejoined into the
                // 32-bit halves left and right.
                block[0] = (data[CipherState.index] shr 16).toChar()
                block[1] = data[CipherState.index].toChar()
                block[2] = (data[CipherState.index + 1] shr 16).toChar()
                block[3] = data[CipherState.index + 1].toChar()
                CipherState.left = (block[0].code shl 16) + block[1].code
                CipherState.right = (block[2].code shl 16) + block[3].code
                CipherState.rotateKey(key)
                // In each of 16 rounds, left is mixed with one key word and right with
                // roundFunction(left), then the halves swap.
                for (round in 0 until 16) {
                    CipherState.left = CipherState.left xor key[round]
                    CipherState.right = CipherState.roundFunction(CipherState.left) xor CipherState.right
                    val swap = CipherState.left
                    CipherState.left = CipherState.right
                    CipherState.right = swap
                }
                // Undoes the last round's swap, then mixes in key[16] and key[17].
                val swap = CipherState.left
                CipherState.left = CipherState.right
                CipherState.right = swap xor key[16]
                CipherState.left = CipherState.left xor key[17]
                // ushr takes the high 16 bits without sign extension before narrowing to a char.
                block[0] = (CipherState.left ushr 16).toChar()
                block[1] = CipherState.left.toChar()
                block[2] = (CipherState.right ushr 16).toChar()
                block[3] = CipherState.right.toChar()
                CipherState.rotateKey(key)
                output[CipherState.index shl 1] = block[0]
                output[(CipherState.index shl 1) + 1] = block[1]
                output[(CipherState.index shl 1) + 2] = block[2]
                output[(CipherState.index shl 1) + 3] = block[3]
                CipherState.index += 2
            }
            // Only the first length chars are kept, dropping padding from the last block; a length
            // above the output size makes the String constructor throw.
            return String(output, 0, length)
        }
    }

    // Returns the given map unchanged
    private fun getExperimentDefaults(defaults: HashMap<String, ExperimentValue>): HashMap<String, ExperimentValue> {
        return defaults
    }
}
