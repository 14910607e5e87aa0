/*
 * Exposes native app services to React Native JavaScript under the module name "D11JSIModule". One
 * blocking bridge method installs a native JSI binding. The other public methods are plain Kotlin
 * functions that read feature flags, experiments and key-value storage, send analytics, launch
 * flows and run UI actions. Feature objects come lazily from the service factory and are shared by
 * all calls. A navigation request becomes a FlowState, which is offered to the React navigator
 * first; only when the navigator declines does getIntentForScreen turn it into an Intent started
 * on the current activity. Later results, such as attribution data, back navigation or update
 * errors, return to JavaScript as named events through the React event emitter.
 */
package com.app.dream11.react

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.core.event.EventType
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.localeManager.D11Locale
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.FlowState
import com.app.dream11.model.UPCActionEvent
import com.app.dream11.utils.FlowStates
import com.clevertap.android.sdk.inbox.CTInboxActivity
import com.garmeza.feature.downloader.FileType
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import o.AppInjector as AppComponentProvider
import shared.AppFeatureDelegate
import shared.AppReviewEvent
import shared.AppReviewResult
import shared.AppsFlyerDeepLinkStore
import shared.AppsFlyerHelper
import shared.BuildConfig
import shared.ChatbotLauncher
import common.CrashReporter
import shared.D11LocaleManager
import shared.D11Storage
import o.DeepLinkHandler as DeepLinkingFeature
import shared.DepositFeature
import shared.DownloadRequests
import shared.DownloaderProvider
import shared.FeatureFlagMapping
import shared.FlowStateResolver
import shared.GamePreferenceKeys
import shared.HomeFeature
import com.google.android.play.core.review.ReviewManager as InAppReviewManager
import shared.LeagueListingFeature
import shared.LoginFeature
import shared.NavigationListener
import fonts.PerformanceTracker
import shared.PermissionResultListener
import shared.PluggerConfig
import shared.ReactDataFetchConfig
import common.RNEvent
import o.AnalyticsService
import common.ReactNavigator as ReactFlowRouter
import com.facebook.react.module.annotations.ReactModule
import shared.ReactRouteParams
import shared.ReactScreenManager
import shared.UiSchedulers
import org.greenrobot.eventbus.EventBus as UpcEventBus
import shared.UserLogger
import shared.copyExtrasToIntent
import o.startDownload as downloadApk
import shared.extrasToMap
import shared.getActionScreenFlowState
import shared.isSystemDownloadEnabled
import shared.launchAlneren
import fonts.DebugLog.log as logDebug
import shared.openPlayStore
import shared.requestPermission
import shared.RouteBundles.toBundle as routeParamsToBundle
import shared.runOnBackgroundThread
import shared.runOnMainThread
import shared.saveUserSegmentAndUtmParams
import shared.sendEvent
import common.ReactEventEmitter.emit as sendReactEvent
import fonts.SnackbarUtils.show as showSnackbar
import shared.showWarningSnackbar
import shared.toJsValue
import shared.trackScreenView
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.Serializable
import java.net.URI
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The registered module name must stay equal to the value getName returns, so the two change
 * together.
 */
@ReactModule(name = "D11JSIModule")
class D11ReactJSIModuleImpl(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    /**
     * Each service is resolved from its singleton or the service factory on first access rather
     * than at construction, and later calls reuse that same instance.
     */
    val d11Storage: D11Storage by lazy { D11Storage.getInstance() }
    val loginFeature: LoginFeature by lazy { ServiceFactory.getInstance().loginFeature }

    val appFeature: AppFeatureDelegate by lazy { ServiceFactory.getInstance().appFeature }
    val homeFeature: HomeFeature by lazy { ServiceFactory.getInstance().homeFeature }
    val depositFeature: DepositFeature by lazy { ServiceFactory.getInstance().depositFeature }
    val deepLinkingFeature: DeepLinkingFeature by lazy { ServiceFactory.getInstance().deepLinkHandler }
    private val featureFlagMapping = FeatureFlagMapping
    val leagueListingFeature: LeagueListingFeature by lazy { ServiceFactory.getInstance().leagueListingFeature }

    /**
     * NAME backs both the annotation's module name and getName. The four scroll strings are the
     * action types that performAction sends to sendScrollEvent instead of the external-intent
     * path.
     */
    companion object {
        const val NAME = "D11JSIModule"
        const val SCROLL_UP = "scrollUp"
        const val SCROLL_DOWN = "scrollDown"
        const val SCROLL_START = "scrollStart"
        const val SCROLL_END = "scrollEnd"

        // Loads the native library that provides nativeInstall
        init {
            // Any Throwable from loading is caught, so class initialisation of the module still
            // succeeds. The external nativeInstall is only linked when this load worked.
            try {
                System.loadLibrary("d11androidcpp")
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Implemented in the native library loaded in the companion init, and given the raw pointer
     * value of the JavaScript runtime held by the context holder.
     */
    private external fun nativeInstall(jsContext: Long)

    override fun getName(): String {
        return NAME
    }

    /**
     * Marked blocking synchronous so JavaScript receives the boolean on the same call. It returns
     * false when there is no context holder or the holder's pointer is 0. Otherwise it installs
     * the native bindings and returns true.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installJSIModule(): Boolean {
        val context = reactApplicationContext.javaScriptContextHolder ?: return false
        return if (context.get() != 0L) {
            nativeInstall(context.get())
            true
        } else {
            false
        }
    }

    /**
     * Picks the typed app-service getter from the JavaScript type string and passes the default
     * through. For "number", the boxed class of the default chooses the getter: an Int 5 reads
     * through getInt and a Double 5.0 through getDouble, while a Float falls through and is
     * returned unchanged. Any exception, including a failed cast when the default does not match
     * the type, returns the default.
     */
    fun getFeatureFlag(name: String, type: String, defaultValue: Any): Any? {
        val appService = ServiceFactory.getInstance().appService.get()
        return try {
            when (type) {
                "boolean" -> appService.getBoolean(name, defaultValue as Boolean)
                "string" -> appService.getString(name, defaultValue as String)
                "number" -> {
                    if (defaultValue is Int) {
                        appService.getInt(name, defaultValue)
                    } else if (defaultValue is Long) {
                        appService.getLong(name, defaultValue)
                    } else if (defaultValue is Double) {
                        appService.getDouble(name, defaultValue)
                    } else {
                        defaultValue
                    }
                }
                "object" -> appService.getObject(name, HashMap::class.java, defaultValue as HashMap<*, *>)
                else ->
                    defaultValue
            }
        } catch (ex: Exception) {
            defaultValue
        }
    }

    fun getAppVersionName(): String {
        return AppComponentProvider.getComponent().signupData.getAppVersionName()
    }

    fun isFeatureSwitchEnabled(): Any? {
        return FeatureFlagMapping.isFeatureSwitchEnabled()
    }

    /**
     * On the main thread, opens the next resolved flow when navigation is pending, otherwise
     * closes the React screen directly. A one-off scheduler then emits "ExitReactNative" with an
     * empty payload one second later. Calling shutdown straight away still lets that
     * already-delayed task run, because a scheduled executor keeps pending delayed tasks after
     * shutdown by default.
     */
    fun handleBackPress() {
        runOnMainThread {
            if (ReactScreenManager.hasPendingNavigation()) {
                openNext(FlowStateResolver())
            } else {
                ReactScreenManager.closeReactScreen()
            }
            val scheduler = Executors.newSingleThreadScheduledExecutor()
            scheduler.schedule(Runnable {
                sendReactEvent(
                    reactApplicationContext,
                    "ExitReactNative",
                    RNEvent.Params.Data(WritableNativeMap()),
                    false
                )
            }, 1, TimeUnit.SECONDS)
            scheduler.shutdown()
        }
    }

    /**
     * Posts a TEAM_SWITCH_SUCCESSFUL feature update through signup data so native listeners learn
     * of the switch.
     */
    fun onTeamSwitchedSuccessfully() {
        AppComponentProvider.getComponent().signupData
            .postFeatureUpdate(FeatureUpdate(EventType.TEAM_SWITCH_SUCCESSFUL))
    }

    /**
     * Resolves a key in a fixed order: language keys first, then the remote-config timestamp key,
     * then the typed lookup in shared storage. A missing key returns the default converted to the
     * requested type; for example, type "number" with default "7" gives the Int 7. When that
     * conversion throws, the number branch retries the stored value as a Long and otherwise
     * returns the raw default string.
     */
    fun getValueFromLocalStorage(key: String, type: String, defaultValue: String): Any? {
        // A non-null result means the key was one of the language keys and is already answered.
        val appLang = handleAppLanguage(key, defaultValue)
        if (appLang != null) return appLang

        // This timestamp lives in a separate preferences file, so it skips the typed lookup below.
        if (key == "plugFeatureFlagLastFetchedTimeStamp") {
            return handelDSPrefsStorage()
        }
        return when (type) {
            "boolean" ->
                try {
                    val storageValue =
                        d11Storage.contains(key)
                    // toBoolean gives true only for "true" in any letter case; any other text
                    // gives false.
                    if (storageValue) d11Storage.getBoolean(key) else defaultValue.toBoolean()
                } catch (ex: Exception) {
                    defaultValue
                }
            "number" ->
                try {
                    val storageValue =
                        d11Storage.contains(key)
                    // If getInt or the default's toInt throws, the catch below reads the key as a
                    // Long and returns it as a string. For example, a stored 3000000000 comes back
                    // as "3000000000".
                    if (storageValue) d11Storage.getInt(key) else defaultValue.toInt()
                } catch (ex: Exception) {
                    try {
                        val storageValue =
                            d11Storage.getLong(key)
                        storageValue.toString()
                    } catch (ex: Exception) {
                        defaultValue
                    }
                }
            "string" ->
                try {
                    // This key is never read from storage. A JSON array describing all game
                    // configs is built on each call.
                    if (key == "game_config_new") {
                        return generateGames()
                    }
                    val storageValue =
                        d11Storage.contains(key)
                    if (storageValue) {
                        // For the selected-game key, the stored value is only checked for
                        // presence. The active game's name from the game config service is what
                        // gets returned.
                        if (key == GamePreferenceKeys.selectedGameKey()) {
                            fetchGameName()
                        } else {
                            d11Storage.getString(key)
                        }
                    } else {
                        defaultValue
                    }
                } catch (ex: Exception) {
                    defaultValue
                }
            else ->
                defaultValue
        }
    }

    /**
     * Maps the JavaScript type to a typed experiment-service getter. "blob" returns the whole
     * experiment map serialised as a JSON object string. Any unlisted type looks up the single
     * variable in that map and converts it with toJsValue.
     */
    fun getExperimentValue(variableKey: String, experimentIdentifier: String, type: String): Any? {
        val experimentService = ServiceFactory.getInstance().experimentServices.get().getExperimentService()
        return when (type) {
            "string" -> {
                experimentService.getString(experimentIdentifier, variableKey, true)
            }
            "number" -> {
                experimentService.getDouble(experimentIdentifier, variableKey, true)
            }
            "boolean" -> {
                experimentService.getBooleanVariable(experimentIdentifier, variableKey)
            }
            "blob" -> {
                JSONObject(experimentService.getMap(experimentIdentifier)).toString()
            }
            else -> {
                toJsValue(experimentService.getMap(experimentIdentifier)[variableKey])
            }
        }
    }

    /**
     * Only the tag and time are recorded. The prod flag is accepted so the signature fits the
     * caller, but it has no effect.
     */
    @Suppress("UNUSED_PARAMETER")
    fun sendPerformanceData(tag: String, time: String, shouldSendEventOnProd: java.lang.Boolean) {
        PerformanceTracker.record(tag, time)
    }

    /**
     * The analytics call runs on a background thread, so the caller does not wait for it.
     */
    fun sendEvent(name: String, properties: HashMap<String, Serializable>) {
        runOnBackgroundThread {
            appFeature.sendEvent(name, properties)
        }
    }

    /**
     * The name must match a FlowStates constant exactly, or valueOf throws
     * IllegalArgumentException on the main thread. The map entries become extras on the state. An
     * Intent is started only when the React navigator returns false.
     */
    fun startFlow(name: String, map: HashMap<String, Serializable>?) {
        UserLogger.log("JSI::startFlow::$name::props::${map?.toString()}")
        runOnMainThread {
            val flowState = FlowState(FlowStates.valueOf(name))
            map?.forEach { (key, value) -> flowState.putExtra(key, value) }
            if (!ReactFlowRouter.navigate(flowState, currentActivity)) {
                reactApplicationContext.currentActivity?.startActivity(getIntentForScreen(flowState))
            }
        }
    }

    fun getEdgeMlConfigValues(): HashMap<String, String> {
        return hashMapOf("neClientId" to "YOUR_NE_CLIENT_ID", "neClientSecret" to "YOUR_NE_CLIENT_SECRET")
    }

    /**
     * The title is not passed to the launcher. Nothing happens when there is no current activity.
     */
    fun openChatbotSdk(
        hpAttributes: HashMap<String, Serializable>?, customData: HashMap<String, String>?,
        title: String, launchMessage: String
    ) {
        runOnMainThread {
            currentActivity?.let {
                ChatbotLauncher.launch(
                    it,
                    launchMessage, hpAttributes, customData
                )
            }
        }
    }

    /**
     * Emits "appsFlyerListener" once the conversion-data fetch finishes. On success the payload
     * holds the stored URI under "appsFlyerUri"; on error it is an empty map. JavaScript gets a
     * reply in either outcome.
     */
    fun getAppsFlyerUri() {
        AppsFlyerHelper.fetchConversionData(reactApplicationContext)
            .subscribeWithError({ _ ->
                val writableMap = WritableNativeMap()
                writableMap.putString("appsFlyerUri", AppsFlyerDeepLinkStore.getAppsFlyerUri())
                sendReactEvent(
                    reactApplicationContext,
                    "appsFlyerListener",
                    RNEvent.Params.Data(writableMap),
                    false
                )
            }, { _ ->
                sendReactEvent(
                    reactApplicationContext,
                    "appsFlyerListener",
                    RNEvent.Params.Data(WritableNativeMap()),
                    false
                )
            })
    }

    /**
     * Casts the event services manager to AnalyticsService to read its deep link. Another
     * implementation would make the cast throw ClassCastException.
     */
    fun getCTUri(): String {
        return (ServiceFactory.getInstance().eventServicesManager.get() as AnalyticsService).deepLink
    }

    /**
     * The booleans arrive boxed as java.lang.Boolean and are unboxed before being passed on. All
     * three deep-link feature calls run in this order on one background task.
     */
    fun setAutomationFlagsOnNative(
        device: String,
        getLatestFlagValues: java.lang.Boolean,
        getMockDRSExperiments: java.lang.Boolean
    ) {
        runOnBackgroundThread {
            deepLinkingFeature.apply {
                storeDeviceId(device)
                applyFlagFetch(getLatestFlagValues.booleanValue())
                applyExperiments(getMockDRSExperiments.booleanValue())
            }
        }
    }

    /**
     * Fetches each named experiment on the main thread with both flags true. Nothing is returned
     * to the caller.
     */
    fun setMatchCentreLoaded(experimentNames: ArrayList<String>) {
        runOnMainThread {
            val experimentService = ServiceFactory.getInstance().experimentServices.get().getExperimentService()
            experimentNames.forEach { experimentService.getExperiment(it, true, true) }
        }
    }

    fun setDeviceIdForAutomation(device: String) {
        deepLinkingFeature.storeDeviceId(device)
    }

    /**
     * "EXT_OUTSIDEAPP" opens the URL with whatever app handles ACTION_VIEW. Every other type, and
     * a null map, goes through deep-link flow resolution.
     */
    internal fun redirectToDeepLink(deeplinkMap: ReadableMap?) {
        val buttonType = deeplinkMap?.getString("type")
        when (buttonType) {
            "EXT_OUTSIDEAPP" -> {
                val deeplink = deeplinkMap?.getString("url")
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(deeplink)
                )
                reactApplicationContext.currentActivity?.let {
                    it.startActivity(intent)
                }
            }
            else -> {
                startDeeplinkFlow(deeplinkMap)
            }
        }
    }

    /**
     * URI.create throws IllegalArgumentException for malformed input. The game id is resolved
     * first because the slug lookup takes it as input.
     */
    fun fetchSlugAndGameIdFromUri(url: String): HashMap<String, Serializable> {
        val uri = URI.create(url)
        return HashMap<String, Serializable>().apply {
            val gameId = deepLinkingFeature.resolveGameId(uri)
            val slug = deepLinkingFeature.getWlsSlug(gameId)
            put("gameId", gameId)
            put("slug", slug)
        }
    }

    /**
     * Pushes the current flag into the locale manager before returning it, so the native locale
     * state matches what JavaScript receives.
     */
    fun fetchAndUpdateLocalisationEnabled(): Boolean? {
        val isLocalisationEnabled = appFeature.isLocalisationEnabled
        D11LocaleManager.getInstance().setLocalisationEnabled(isLocalisationEnabled)
        return isLocalisationEnabled
    }

    fun updateFirebaseAppInstanceId() {
        loginFeature.updateFirebaseAppInstanceId()
    }

    fun pushCTProfile() {
        loginFeature.pushCTProfile()
    }

    /**
     * Resolves the URL to a FlowState asynchronously and handles the result on the main thread.
     * Every entry of the incoming map, including url and type, is copied into the state as an
     * extra. A state with a tourID and a true genericRedirectionUrl goes to the match-info lookup;
     * any other state takes the usual navigator-then-Intent route. A null map or a missing url
     * does nothing.
     */
    private fun startDeeplinkFlow(args: ReadableMap?) {
        val url = args?.getString("url")
        if (args != null && url != null) {
            FlowStateResolver().resolveDeepLink(url)
                .observeOn(UiSchedulers.mainThread())
                .subscribe { state ->
                    if (state != null) {
                        val iterator = args.entryIterator
                        while (iterator.hasNext()) {
                            val element = iterator.next()
                            // Each value is cast to Serializable, and a value that is not
                            // Serializable throws ClassCastException here.
                            state.putExtra(element.key, element.value as Serializable)
                        }
                        // Marks the state with clearTask. getIntentForScreen adds NEW_TASK and
                        // CLEAR_TASK when isTaskToBeCleared is set.
                        if (args.hasKey("clearTask") && args.getBoolean("clearTask")) {
                            state.clearTask()
                        }
                        if (state.containsKey("tourID") && state.getBoolean("genericRedirectionUrl")) {
                            checkForGenericUrlRedirection(state)
                        } else if (!ReactFlowRouter.navigate(state, currentActivity)) {
                            reactApplicationContext.currentActivity?.startActivity(getIntentForScreen(state))
                        }
                    }
                }
        }
    }

    /**
     * Finishes the inbox only when it is the application's top activity and the current activity
     * is not already finishing.
     */
    fun dismissCleverTapAppInbox() {
        val activity = (
            reactApplicationContext.applicationContext as? DreamApplication
            )?.getTopActivity()
        if (activity is CTInboxActivity && currentActivity?.isFinishing == false) {
            activity.finish()
        }
    }

    /**
     * When the repository reports generic redirection as disabled, the state is dropped and no
     * navigation happens.
     */
    private fun checkForGenericUrlRedirection(state: FlowState) {
        if (!enableGenericUrlRedirection()) return
        fetchMatchInfo(getTourId(state), state)
    }

    private fun enableGenericUrlRedirection(): Boolean {
        return AppComponentProvider.getComponent().getMatchInfoRepository()
            .isGenericUrlRedirectionEnabled()
    }

    /**
     * Gives -1 when the state has no tourID.
     */
    private fun getTourId(state: FlowState): Int {
        return state.getInt("tourID", -1)
    }

    /**
     * Navigation waits until the repository returns match info for the tour.
     */
    private fun fetchMatchInfo(tourId: Int, flowState: FlowState) {
        AppComponentProvider.getComponent().getMatchInfoRepository()
            .fetchMatchInfo(tourId)
            .subscribe {
                onSuccessMatchInfo(it, flowState)
            }
    }

    /**
     * Navigates only when the first tour has a next active match, whose id becomes the roundID
     * extra. An empty tours list or no next match leaves the user where they are.
     */
    private fun onSuccessMatchInfo(data: FetchMatchInfoFromTourIdQuery.Data, state: FlowState) {
        if (data.tours.size > 0) {
            if (data.tours[0]?.nextActiveMatchDetails != null) {
                val roundId = data.tours[0]?.nextActiveMatchDetails?.id
                state.putExtra("roundID", roundId as Serializable?)
                if (ReactFlowRouter.navigate(
                        state,
                        currentActivity
                    )
                ) return
                reactApplicationContext.currentActivity?.startActivity(getIntentForScreen(state))
            }
        }
    }

    /**
     * Only "SHARE_EXTERNAL" returns an Intent, which the caller starts. The other known types act
     * here (finish, start, post or launch) and return null, and unknown types also return null.
     */
    internal fun checkAngGetExternalIntent(
        buttonType: String,
        actionMap: ReadableMap?
    ): Intent? {
        return when (buttonType) {
            "SHARE_EXTERNAL" -> {
                val message = actionMap?.getString("msg") ?: ""
                share(message, actionMap?.getString("resourcePath"))
            }
            "DISMISS_FLOW" -> {
                currentActivity?.finish()
                null
            }
            "ALNEREN_SHOP" -> {
                val flowState = getActionScreenFlowState(
                    getAlnerenShopUrl(),
                    homeFeature.getAlnerenShopTitle(),
                    true
                )
                reactApplicationContext.currentActivity?.startActivity(getIntentForScreen(flowState))
                null
            }
            "UPC_SUCCESS_BS" -> {
                // Posted to the default event bus, so any subscriber for UPCActionEvent receives
                // the button type.
                UpcEventBus.getDefault().post(
                    UPCActionEvent(buttonType)
                )
                null
            }
            "ALNEREN" -> {
                ServiceFactory.getInstance().platformService.get().launchAlneren()
                null
            }
            else -> null
        }
    }

    fun getAlnerenShopUrl(): String {
        return try {
            val dreamUrl = homeFeature.getAlnerenShopBaseUrl()
            val dreamUri = URI(dreamUrl)
            val userId = appFeature.userId
            val advertiserId = appFeature.getAdvertisingInfo().getAdvertiserId()
            var query = "userId=$userId&advertiser_id=$advertiserId"
            if (dreamUri.query != null) {
                query = "${dreamUri.query}&$query"
            }
            URI(dreamUri.scheme, dreamUri.authority, dreamUri.path, query, dreamUri.fragment).toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
            homeFeature.getAlnerenShopBaseUrl()
        }
    }

    /**
     * Returns without doing anything when there is no current activity or no "appUrl" string. The
     * system-download flag chooses between the direct downloadApk helper and a download queued
     * through the app's downloader. Both save under the same file name.
     */
    internal fun startAppUpdate(buttonAction: HashMap<String, Serializable>?) {
        val activity = reactApplicationContext.currentActivity ?: return
        val downloadedUrl = buttonAction?.get("appUrl") as String? ?: return
        if (isSystemDownloadEnabled) {
            downloadApk(activity, "SampleApp.apk", downloadedUrl)
        } else {
            // R.string.app_update
            val title = reactApplicationContext.getString(2131886220)
            DownloadRequests.enqueue(
                DownloaderProvider.getDownloader(activity),
                downloadedUrl,
                "APK",
                "SampleApp.apk",
                FileType.INSTALL,
                title
            )
        }
    }

    /**
     * Emits "downloadAppUpdate" with a localised message so JavaScript can report the failure.
     */
    internal fun appUpdateError() {
        val bundle =
            WritableNativeMap()
        bundle
            .putString("message", reactApplicationContext.getString(2131886210))
        sendReactEvent(
            reactApplicationContext, "downloadAppUpdate",
            RNEvent.Params.Data(bundle), false
        )
    }

    /**
     * On Android 11 (API R) and above, the success callback runs at once with no prompt. Below
     * that, WRITE_EXTERNAL_STORAGE is requested and the listener calls success or error depending
     * on the grant.
     */
    internal fun requestWriteToExternal(
        buttonAction: HashMap<String, Serializable>,
        successCallback: (HashMap<String, Serializable>) -> Unit,
        errorCallback: () -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            successCallback(buttonAction)
        else
            requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                PermissionResultListener { granted ->
                    if (granted) successCallback(buttonAction) else errorCallback()
                },
                currentActivity,
                203
            )
    }

    private fun share(message: String, downloadPath: String?): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            if (!downloadPath.isNullOrBlank()) {
                val file = File(reactApplicationContext.cacheDir, File(downloadPath.replace("file:///", "")).name)
                val fileUri = FileProvider.getUriForFile(
                    reactApplicationContext, "${reactApplicationContext.packageName}.provider",
                    file
                )
                // setDataAndType on the next line replaces this type with the MIME type the
                // content resolver reports for the URI.
                type = "image/*"
                setDataAndType(fileUri, reactApplicationContext.contentResolver.getType(fileUri))
                putExtra(Intent.EXTRA_STREAM, fileUri as Parcelable)
                putExtra(Intent.EXTRA_TITLE, message)
            } else type = "text/*"
            putExtra(Intent.EXTRA_TEXT, message)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.run {
            Intent.createChooser(this, message)
        }
    }

    /**
     * Builds a JSON array string with one object per game config. isSelected is true only for the
     * config whose wlsSlug equals the active config's. ArrayList.toString joins each JSONObject's
     * text with ", " between brackets, which yields a valid array such as [{...}, {...}].
     */
    @Throws(JSONException::class)
    private fun generateGames(): String {
        val gameConfigService = ServiceFactory.getInstance().gameConfigService.get()
        val configs = gameConfigService.getGames()
        val selectedConfig = gameConfigService.getActiveGameConfig()
        val arrayList = ArrayList<JSONObject>()

        for (gameConfigModel in configs) {
            val jSONObject = JSONObject()
            jSONObject.put("id", gameConfigModel.getWlsId())
            jSONObject.put("slug", gameConfigModel.wlsSlug)
            jSONObject.put("wlsSlug", gameConfigModel.wlsSlug)
            jSONObject.put("imgUrl", "")
            jSONObject.put("gameName", gameConfigModel.getGameName())
            jSONObject.put("displayName", gameConfigModel.getDisplayName())
            jSONObject.put("iconUrl", gameConfigModel.getIconImage())
            jSONObject.put("selectedIconUrl", gameConfigModel.getIconImage())
            jSONObject.put("isSelected", gameConfigModel.wlsSlug == selectedConfig.wlsSlug)
            jSONObject.put("isDreamTeamEnabled", gameConfigModel.isDreamTeamEnabled())
            arrayList.add(jSONObject)
        }
        return arrayList.toString()
    }

    private fun fetchGameName(): String {
        return ServiceFactory.getInstance().gameConfigService.get().getActiveGameConfig().getGameName() ?: ""
    }

    /**
     * Reads a Long from the DSPrefs file and returns it as text. An absent value gives 0, so "0"
     * is returned.
     */
    private fun handelDSPrefsStorage(): String {
        return DreamApplication.getInstance()
            .getSharedPreferences("DSPrefs", Context.MODE_PRIVATE)
            .getLong("config_fetched_timestamp", 0L).toString()
    }

    /**
     * Returns null for every key except the three language keys, which tells the caller to go on
     * with its own lookup. For the two language keys, the default is parsed into a D11Locale and
     * used as the manager's fallback. If the result is still UNKNOWN, the default string itself is
     * returned.
     */
    private fun handleAppLanguage(key: String, defaultValue: String): Any? {
        val localeManager = D11LocaleManager.getInstance()
        return when (key) {
            "lang_changed" -> localeManager.isLanguageChanged()
            "app_language" -> {
                val d11Locale = localeManager.getAppLanguage(getD11Locale(defaultValue))
                return if (d11Locale != D11Locale.UNKNOWN) d11Locale.langKey else defaultValue
            }
            "user_language" -> {
                val d11Locale = localeManager.getUserLanguage(getD11Locale(defaultValue))
                return if (d11Locale != D11Locale.UNKNOWN) d11Locale.langKey else defaultValue
            }
            else -> null
        }
    }

    /**
     * Only the four listed language keys map to a locale; any other key gives UNKNOWN.
     */
    private fun getD11Locale(langKey: String): D11Locale = when (langKey) {
        D11Locale.ENGLISH.langKey -> {
            D11Locale.ENGLISH
        }
        D11Locale.HINDI.langKey -> {
            D11Locale.HINDI
        }
        D11Locale.KANNADA.langKey -> {
            D11Locale.KANNADA
        }
        D11Locale.MARATHI.langKey -> {
            D11Locale.MARATHI
        }
        else -> {
            D11Locale.UNKNOWN
        }
    }

    /**
     * The React screen is closed after navigating, whether the navigator or an Intent handled the
     * state.
     */
    private fun openNext(detector: FlowStateResolver) {
        detector.resolveNext().observeOn(UiSchedulers.mainThread())
            .subscribe { flowState ->
                if (!ReactFlowRouter.navigate(
                        flowState,
                        currentActivity
                    )
                ) {
                    reactApplicationContext.currentActivity?.startActivity(getIntentForScreen(flowState))
                }
                ReactScreenManager.closeReactScreen()
            }
    }

    /**
     * Targets the state's parent activity. When that activity is HomeActivity and React bottom
     * tabs are enabled, the target becomes RN_HOME's parent activity, and the state's extras are
     * packed into a BottomTabs route bundle. Otherwise the FlowState itself and its extras go on
     * the Intent. Task clearing applies in both branches.
     */
    internal fun getIntentForScreen(state: FlowState): Intent {
        logDebug("Get Intent called for Flow state $state")
        UserLogger.log("Get Intent called for Flow state $state")
        var intent = Intent(reactApplicationContext, state.flowState.parentActivity)
        // The match is on the simple class name, so any activity class named HomeActivity takes
        // this branch.
        if ("HomeActivity" == state.flowState.parentActivity.simpleName && appFeature.isRNBottomTabsEnabled) {
            val rnStackIntent = FlowState(FlowStates.RN_HOME)
            intent = Intent(
                reactApplicationContext, rnStackIntent.flowState.parentActivity
            )
            val reactNavigationMap =
                ReactFlowRouter.getBottomTabsParams()
            // The state's extras are added after the bottom-tabs defaults, so a key present in
            // both takes the state's value.
            reactNavigationMap.putAll(extrasToMap(state.extras) as Map<out String, Serializable>)
            intent.putExtras(
                routeParamsToBundle(
                    ReactRouteParams(ReactRoute.BottomTabs.name, reactNavigationMap)
                )
            )
        } else {
            intent.putExtra("Flow_State", state as Serializable)
            copyExtrasToIntent(state.extras, intent)
        }
        if (state.isTaskToBeCleared) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        return intent
    }

    /**
     * Does nothing unless the current activity is a ReactHomeActivity.
     */
    fun playStoreAppUpdateSideDrawer(type: String) {
        if (reactApplicationContext.currentActivity is ReactHomeActivity) {
            (reactApplicationContext.currentActivity as ReactHomeActivity).startPlayStoreAppUpdate(type)
        }
    }

    /**
     * Converts the map into a native map, adds screenName as the simple name of ChatListFragment,
     * and emits it on the main thread as an event named by key.
     */
    fun triggerFromNative(key: String, map: HashMap<String, Serializable>) {
        val screenName = ChatListFragment::class.simpleName
        runOnMainThread {
            val payload = Arguments.makeNativeMap(map as Map<String, Any>)
            payload.putString("screenName", screenName)
            sendReactEvent(
                reactApplicationContext,
                key,
                RNEvent.Params.Data(payload),
                false
            )
        }
    }

    fun isAutomatorBuild(): Boolean? {
        return BuildConfig.IS_AUTOMATION
    }

    fun isPerfBuild(): Boolean? {
        return BuildConfig.IS_PERF
    }

    /**
     * A null number is saved as 0.0.
     */
    fun updateUserSegmentAndSetUtmParams(userSegment: String?, number: Number?) {
        saveUserSegmentAndUtmParams(
            userSegment,
            number?.toDouble() ?: 0.0
        )
    }

    /**
     * Sends the message to the logs pipeline and records it as a non-fatal exception. The
     * Throwable is created here, so its stack trace points into this method rather than into the
     * JavaScript error.
     */
    fun sendCrashLogs(error: String) {
        runOnBackgroundThread {
            appFeature.pushLogsDataHighway("REACT_NATIVE_CRASH", error)
            CrashReporter.recordException(Throwable(error))
        }
    }

    /**
     * Unlisted types store nothing. Booleans use toBoolean, so only "true" in any letter case
     * stores true.
     */
    fun setValueFromLocalStorage(key: String, type: String, value: String) {
        when (type) {
            "string" -> {
                d11Storage.put(key, value)
            }
            "number" -> {
                // "3000000000" exceeds 2147483647 and is stored as a Long. "42" is stored as an
                // Int. A value that is not a whole number, such as "1.5", is not stored.
                val number = value.toLongOrNull() ?: return
                if (number > Int.MAX_VALUE.toLong() || number < Int.MIN_VALUE.toLong())
                    d11Storage.put(key, number)
                else d11Storage.put(key, number.toInt())
            }
            "boolean" -> d11Storage.put(key, value.toBoolean())
        }
    }

    fun shouldFetchDataOnReact(): Boolean? {
        return ReactDataFetchConfig.shouldFetchDataOnReact()
    }

    /**
     * The four scroll types become native feature updates. Every other type goes through
     * checkAngGetExternalIntent, and only an Intent returned from it is started here.
     */
    fun performAction(actionType: String, map: HashMap<String, Serializable>?) {
        runOnMainThread {
            when (actionType) {
                SCROLL_UP, SCROLL_DOWN, SCROLL_END,
                SCROLL_START -> sendScrollEvent(actionType)
                else -> {
                    val checkAngGetIntent =
                        checkAngGetExternalIntent(actionType, map?.let { Arguments.makeNativeMap(it as Map<String, Any>) })
                    if (checkAngGetIntent != null) {
                        reactApplicationContext.currentActivity?.startActivity(checkAngGetIntent)
                    }
                }
            }
        }
    }

    /**
     * On success, launches the review flow and tracks whether that flow completed successfully;
     * with no activity, nothing is launched. On failure, only a ReviewException is tracked as a
     * false result and followed by opening the store page. Any other failure is ignored.
     */
    internal fun performAppReviewAction(
        task: Task<ReviewInfo>,
        manager: InAppReviewManager,
        activity: Activity?
    ) {
        if (task.isSuccessful) {
            val reviewInfo = task.result

            activity?.let {
                manager.launchReviewFlow(it, reviewInfo)
                    .addOnCompleteListener { reviewTask ->
                        appFeature.trackEvent(
                            AppReviewEvent(AppReviewResult(reviewTask.isSuccessful))
                        )
                    }
            }
        } else {
            val ex = task.exception
            if (ex !is ReviewException)
                return

            appFeature.trackEvent(
                AppReviewEvent(AppReviewResult(false))
            )
            activity?.let { openPlayStore(it) }
        }
    }

    /**
     * FLAG_SECURE blocks screenshots and screen recording of the current window. Automation builds
     * never set it, so captures still work there.
     */
    internal fun toggleScreenShot(isSecure: Boolean) {
        (Dream11ReactBridge.reactContextReference().get() as ReactApplicationContext?)
            ?.currentActivity?.let {
                if (isSecure && !BuildConfig.IS_AUTOMATION) {
                    it.window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                    )
                } else {
                    it.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
    }

    // Send data to create account
    internal fun createWalletAccount(readableMap: ReadableMap?) {
        (Dream11ReactBridge.reactContextReference().get() as ReactApplicationContext?)
            ?.currentActivity?.let { activity ->
                readableMap?.let {
                    // Missing string fields become empty strings. winnings is read only when
                    // isJITEnabled, otherwise it is null, and the same flag chooses the tracked
                    // page name.
                    val dId = it.getString("checkSum") ?: ""
                    val data = it.getString("base64") ?: ""
                    val firstName = it.getString("firstName") ?: ""
                    val lastName = it.getString("lastName") ?: ""
                    val dob = it.getString("dob") ?: ""
                    val pan = it.getString("pan") ?: ""
                    val isJITEnabled = it.getBoolean("isJITEnabled")
                    val winnings = if (isJITEnabled) it.getDouble("winnings") else null
                    val page = if (isJITEnabled) "DP_JIT" else "DP_Withdrawal"
                    appFeature.trackScreenView(page, "withdraw")
                    D11PaymentManager.createWalletAccount(
                        activity, data, dId, firstName, lastName,
                        dob, pan, isJITEnabled, winnings
                    )
                    // The screen view is tracked once now and again each time this navigation
                    // listener fires, always with the page chosen above.
                    ReactScreenManager.addNavigationListener(NavigationListener {
                        appFeature.trackScreenView(page, "withdraw")
                    })
                }
            }
    }

    @Suppress("unused")
    internal fun updateUnannouncedFlags() {
        // Syncs only after settings have been initialised.
        if (appFeature.initSettings)
            appFeature.syncUnannouncedFlags()
    }

    /**
     * Maps each scroll constant to its EventType. Any other string posts nothing.
     */
    private fun sendScrollEvent(buttonType: String) {
        val featureUpdate: EventType? = when (buttonType) {
            SCROLL_UP -> EventType.SCROLLVIEW_SCROLLED_UP
            SCROLL_DOWN -> EventType.SCROLLVIEW_SCROLLED_DOWN
            SCROLL_END -> EventType.SCROLLVIEW_SCROLL_ENDED
            SCROLL_START -> EventType.SCROLLVIEW_SCROLL_STARTED
            else -> null
        }
        if (featureUpdate != null) {
            AppComponentProvider.getComponent().signupData
                .postFeatureUpdate(
                    FeatureUpdate(featureUpdate)
                )
        }
    }

    /**
     * Uses the first child of the content view as the snackbar anchor. With no activity or no such
     * child, nothing is shown. "warning" uses the warning snackbar; "success" passes true to the
     * generic one, and any other type passes false.
     */
    internal fun showToast(title: String, message: String, type: String) {
        val activity = reactApplicationContext.currentActivity
        if (activity != null) {
            val parentView = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
            when {
                parentView == null -> {}
                type == "warning" -> {
                    showWarningSnackbar(activity, parentView, title, message)
                }
                else -> {
                    showSnackbar(
                        activity, parentView, title, message,
                        type == "success"
                    )
                }
            }
        }
    }

    fun writeUserLogs(tag: String, time: String) {
        UserLogger.write("RN::$tag", time)
    }

    fun isNotificationUnsubscribed(): Boolean? {
        return appFeature.isNotificationUnsubscribed
    }

    fun isDreamTeamEnabled(): Boolean? {
        return appFeature.isDreamTeamEnabled
    }

    fun isOnBoarding(): Boolean? {
        return appFeature.isOnBoarding()
    }

    /**
     * Returns an empty string when no game matches the slug.
     */
    fun mapWlsSlugToGameId(sport: String): String {
        return deepLinkingFeature.getGameByWlsSlug(sport)?.getWlsId() ?: ""
    }

    /**
     * Returns an empty string when there is no active game id.
     */
    fun getDefaultGameIdToLandOn(): String {
        return deepLinkingFeature.getActiveWlsId() ?: ""
    }

    /**
     * Returns the logout-pending value only when that provider reports itself available. An
     * unavailable provider or any exception gives false.
     */
    fun isPipConditionEnabled(): Boolean? {
        return try {
            if (AppComponentProvider.getComponent().isLogoutPending().isAvailable()) {
                AppComponentProvider.getComponent().isLogoutPending().invoke()
            } else {
                false
            }
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * The value comes first in this method's parameters, but the key comes first in the call
     * below.
     */
    fun setFirebaseCustomKey(value: String, key: String) {
        runOnBackgroundThread {
            appFeature.setCustomFirebaseKey(key, value)
        }
    }

    /**
     * "GPS_UNAVAILABLE" covers both a device with no GPS provider and any exception, such as a
     * failed cast of the location service.
     */
    fun checkGpsState(): String {
        try {
            val manager = reactApplicationContext
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsAvailable = manager.allProviders.contains(LocationManager.GPS_PROVIDER)
            return if (gpsAvailable)
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) "GPS_ON" else "GPS_OFF"
            else
                "GPS_UNAVAILABLE"
        } catch (ex: Exception) {
            return "GPS_UNAVAILABLE"
        }
    }

    fun isPluggerFeatureFlagEnabled(): Boolean? {
        return PluggerConfig.isFeatureFlagEnabled()
    }

    /**
     * True only on Android 13 and above when notifications are not granted and the system says a
     * rationale should be shown. With no current activity the result is false.
     */
    fun shouldShowNotificationPermission(): Boolean? {
        return reactApplicationContext.currentActivity?.let { activity ->
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
        } ?: false
    }

    fun onNewHomeOnBoardingInteracted(matchData: String) {
    }

    fun playStoreAppUpdate() {
    }
}
