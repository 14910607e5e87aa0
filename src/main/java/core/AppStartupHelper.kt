/*
 * Gathers the app's startup work behind static entry points that Java can call: SDK setup with a
 * one-time install-referrer fetch, background service preloading, launch and session handling,
 * analytics events for install, open and init time, test-automation extras read from the launch
 * intent, and device report syncing. Storage, controller, launch tracker and device info are
 * created lazily on first access and are reached through their getters. Each analytics method
 * reads attribution metadata and device fields, wraps them in event objects and hands them to the
 * controller's analytics tracker. A private decode routine, guarded by a shared lock, builds the
 * platform value for the install event.
 */
package core

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.Build
import android.text.TextUtils
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.ReactApplicationContext
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import com.facebook.FacebookSdk as SdkInitializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.AppController
import common.BackgroundExecutor
import common.DeviceInfo
import common.ErrorLogger
import common.KeyValueStorage
import fonts.BuildFlags
import app.MetaInstallReferrerEvent as AppInfoEvent
import app.ActualTimestamp as IdProperty
import app.InstallReferrer as ScopeProperty
import app.IsCt as ViewState
import o.AppVersion as AppVersionProperty
import o.AttributionMetadata as AttributionMetadataProperty
import o.Device as DeviceProperty
import o.ConnectionType as ConnectionTypeProperty
import o.DeviceFingerprint as DeviceIdProperty
import o.FirstInstall as FirstInstallProperty
import o.ServiceProvider as OperatorNameProperty
import o.AppLaunchedEvent as LaunchEvent
import o.AppCreatedEvent as InitTimeEvent
import o.AppInitTime as AppInitTimeProperty

object AppStartupHelper {
    /**
     * These three key fields are XORed into every character that decode produces, so they must be
     * set before decode first runs.
     */
    private var decodeKeyInt: Int = 0
    private var decodeKeyLong: Long = 0L
    private var decodeKeyChar: Char = '\u0000'

    /**
     * Object initializers run in textual order, so this block runs after the three key fields get
     * their default values and then overwrites them.
     */
    init {
        initDecodeKeys()
    }

    /**
     * Lazy properties are resolved on first use, not when the object is loaded, so the application
     * instance is only read when the storage is first needed.
     */
    private val keyValueStorage: KeyValueStorage by lazy { DreamApplication.getInstance().settings }
    private val controller: AppController by lazy { AppController() }
    private val launchTracker: LaunchTracker by lazy { LaunchTracker() }
    private val device: DeviceInfo by lazy {
        DreamApplication.getInstance().getDeviceInfo()
    }

    @JvmStatic
    fun getStorage(): KeyValueStorage = keyValueStorage

    @JvmStatic
    fun getAppController(): AppController = controller

    @JvmStatic
    fun getTracker(): LaunchTracker = launchTracker

    @JvmStatic
    fun getDeviceInfo(): DeviceInfo = device

    // Returns the stored flag and clears it, so it is true at most once.
    @JvmStatic
    fun isAnimationEnabled(): Boolean {
        val enabled = getStorage().getBoolean("animation", true)
        getStorage().putBoolean("animation", false)
        return enabled
    }

    @JvmStatic
    fun runStartup(dreamApplication: DreamApplication) {
        try {
            // The SDK is initialized only when it isn't already, which makes repeated startup
            // calls harmless for this step.
            if (!SdkInitializer.isInitialized()) {
                SdkInitializer.sdkInitialize(dreamApplication)
            }
        } catch (e: Throwable) {
            ErrorLogger.logException(e)
            // If SDK setup fails, the install-referrer fetch below is skipped entirely.
            return
        }

        try {
            // isAnimationEnabled clears its flag, so the referrer fetch runs on the first startup
            // only, while the stored flag is still unset or true.
            if (isAnimationEnabled()) {
                // R.string.app_id
                val appId = getDeviceInfo().getContext().getString(2131886218)
                val context = getDeviceInfo().getContext()

                // The fetch result is turned into a single analytics event: the timestamp as a
                // string, the referrer, and a boolean that is true for any non-zero isCt value.
                MetaInstallReferrerFetcher.fetchInstallReferrer(appId, context)
                    .doOnNext { result ->
                        getAppController().getAnalyticsTracker().trackEvent(
                            AppInfoEvent(
                                IdProperty(result.getActualTimestamp().toString()),
                                ScopeProperty(result.getInstallReferrer()),
                                ViewState(result.getIsCt() != 0)
                            )
                        )
                    }
                    .doOnError { ErrorLogger.logException(it) }
                    .subscribe()
            }
        } catch (e: Throwable) {
            ErrorLogger.logException(e)
        }
    }

    @JvmStatic
    fun preloadServices() {
        BackgroundExecutor.get().execute {
            ServiceFactory.getInstance().getServiceProvider().getStartupService().preload()
        }
    }

    @JvmStatic
    fun getAppsFlyerConversionData(
        reactApplicationContext: ReactApplicationContext
    ): Observable<Map<String, String>> {
        // The AppsFlyer data is given five seconds; on timeout or any other error the stream emits
        // an empty map instead of failing.
        return getAppController().getAppsFlyerData()
            .timeout(5L, TimeUnit.SECONDS)
            .onErrorReturn { emptyMap() }
            .doOnError { trackAppsFlyerTimeoutEvent(it) }
    }

    @JvmStatic
    fun onAppLaunch() {
        // The registry initializer runs on every launch, before the tracker is initialized or the
        // session is refreshed.
        StartupRegistry.getInstance().getInitializer().run()
        // The first launch only initializes the tracker; later launches notify the controller and
        // may refresh the session when storage allows it.
        if (!getTracker().isInitialized()) {
            getTracker().initialize()
        } else {
            getAppController().onAppStart()
            if (getStorage().isSessionRefreshEnabled()) {
                getTracker().getSession().refresh()
            }
        }
    }

    @JvmStatic
    fun cleanUpGroupsIfNeeded() {
        val appController = getAppController()
        // Cleanup runs only when it is not yet recorded as done and the controller reports it as
        // needed.
        if (!appController.isGroupCleanupDone() && getAppController().isGroupCleanupNeeded()) {
            // The task group is cleared in four steps (cache, state, listeners) and listeners are
            // notified last.
            val group = GroupManager.getInstance().getTaskGroup()
            group.clearCache()
            group.clearState()
            group.clearListeners()
            group.notifyCleared()
        }
    }

    @JvmStatic
    fun handleIntentExtras(intent: Intent) {
        // Release builds ignore these intent extras completely.
        if (AppEnvironment.isRelease) return

        if (!intent.hasExtra("deviceId")) return

        // A missing or empty deviceId stops processing here, so testCaseId and jenkinsJobId are
        // never read on their own.
        if (intent.getStringExtra("deviceId").isNullOrEmpty()) return

        val deviceId = intent.getStringExtra("deviceId")
        val testCaseId = intent.getStringExtra("testCaseId")
        val jenkinsJobId = intent.getStringExtra("jenkinsJobId")
        // The device id is applied for every non-release build, even when the build-flag check
        // below returns early.
        getDeviceInfo().setDeviceId(deviceId)

        // Only automator or perf builds go on to store the ids and tag crash reports.
        if (!BuildFlags.isAutomatorBuild && !BuildFlags.isPerfBuild) return

        if (deviceId != null) {
            getStorage().putString("deviceId", deviceId)
            AutomationSession.setDeviceId(deviceId)
        }

        if (testCaseId != null) {
            getStorage().putString("testCaseId", testCaseId)
        }

        if (jenkinsJobId != null) {
            getStorage().putString("jenkinsJobId", jenkinsJobId)
        }

        configureCrashlytics(testCaseId, jenkinsJobId)
    }

    private fun configureCrashlytics(testCaseId: String?, jenkinsJobId: String?) {
        val instance = FirebaseCrashlytics.getInstance()
        // Each custom key is set only when its value is non-null, so crash reports from a run
        // without a test case carry no test_case_id.
        instance.let { c ->
            if (testCaseId != null) c.setCustomKey("test_case_id", testCaseId)
            if (jenkinsJobId != null) c.setCustomKey("jenkins_job_id", jenkinsJobId)
        }
    }

    fun trackFirstLaunch() {
        if (getAppController().getLaunchCount() == 0) {
            // The launch count is written before the install-event check, so it is stored as 1
            // even when the install event is skipped.
            getStorage().putInt(StorageKeys.LAUNCH_COUNT, 1)
            // A non-zero install event count means the install was already reported, so
            // processEvent is not called again.
            if (getAppController().getInstallEventCount() != 0) {
                return
            }
            processEvent()
        }
    }

    private fun processEvent() {
        val attributionMetadata = getAppController().getAttributionMetadata()
        val deviceInfo = DreamApplication.getInstance().getDevice()
        val trackerObj = getAppController().getAnalyticsTracker()
        val properties = NewEvents("AppInstalled")

        // The offset and mask computed here are the inputs that decode mixes into its first and
        // third table slots.
        val offset = 750953942 - TextUtils.indexOf("", '0')
        val length = PointF.length(0.0f, 0.0f)
        val mask = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
        properties.addProperty(
            "platform",
            decode(charArrayOf(), charArrayOf(), offset, mask, charArrayOf()).intern()
        )

        val brand = deviceInfo.getBrand()
        val model = deviceInfo.getModel()
        properties.addProperty("device", "$brand $model")

        properties.addProperty("appVersion", deviceInfo.getAppVersionName())
        properties.addProperty("", deviceInfo.signupData)
        properties.addProperty("deviceFingerprint", deviceInfo.getDeviceId())
        properties.addProperty("serviceProvider", deviceInfo.getOperatorName())
        properties.addProperty("connectionType", deviceInfo.getConnectionType())
        // Every property is read at call time; none of these values are cached by this object.
        properties.addProperty("isFirstInstall", getAppController().isFirstInstall())
        properties.addProperty("attributionMetadata", attributionMetadata)

        trackerObj.trackEvent(properties)
    }

    @JvmStatic
    fun trackAppOpen() {
        val attributionMetadata = getAppController().getAttributionMetadata()
        val deviceInfo = DreamApplication.getInstance().getDevice()
        val trackerObj = getAppController().getAnalyticsTracker()

        val appVersion = AppVersionProperty(deviceInfo.getAppVersionName())
        val attribution = AttributionMetadataProperty(attributionMetadata)
        val deviceProperty = DeviceProperty("${deviceInfo.getBrand()} ${deviceInfo.getModel()}")
        val connectionType = ConnectionTypeProperty(deviceInfo.getConnectionType())
        val deviceId = DeviceIdProperty(deviceInfo.getDeviceId())
        val firstInstall = FirstInstallProperty(getAppController().isFirstInstall())
        val operatorName = OperatorNameProperty(deviceInfo.getOperatorName())

        trackerObj.trackEvent(
            LaunchEvent(appVersion, attribution, connectionType, deviceProperty, deviceId, firstInstall, operatorName)
        )
    }

    @JvmStatic
    fun getPackageInfoWithPermissions(activity: Activity): PackageInfo {
        val pkg = activity.getPackageName()
        val pm = activity.getPackageManager()
        // On API 33 and later, getPackageInfo takes a PackageInfoFlags object instead of an int
        // flag.
        return if (Build.VERSION.SDK_INT >= 33) {
            // The hex round trip gives back the same value; for example, GET_PERMISSIONS 4096
            // becomes "1000" and parses back to 4096.
            val hexPermission = Integer.toHexString(PackageManager.GET_PERMISSIONS)
            val permissionFlag = Integer.parseInt(hexPermission, 16)
            pm.getPackageInfo(pkg, PackageManager.PackageInfoFlags.of(permissionFlag.toLong()))
        } else {
            pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS)
        }
    }

    // Splits the requested permissions into granted and not granted ones.
    private fun sortRequestedPermissions(activity: Activity) {
        val info = getPackageInfoWithPermissions(activity)
        val requestedPermissions = info.requestedPermissions
        if (requestedPermissions != null) {
            val granted = ArrayList<String>()
            val notGranted = ArrayList<String>()
            // requestedPermissionsFlags runs in parallel with requestedPermissions, so the same
            // index gives a permission's grant bits; the !! throws if that array is null.
            for (i in requestedPermissions.indices) {
                // A permission counts as granted only when its REQUESTED_PERMISSION_GRANTED bit is
                // set in its flags.
                if ((info.requestedPermissionsFlags!![i] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                    granted.add(requestedPermissions[i])
                } else {
                    notGranted.add(requestedPermissions[i])
                }
            }
        }
    }

    @JvmStatic
    fun trackAppInit(appInitTimeString: String) {
        val attributionMetadata = getAppController().getAttributionMetadata()
        val deviceInfo = DreamApplication.getInstance().getDevice()
        val trackerObj = getAppController().getAnalyticsTracker()

        val appVersion = AppVersionProperty(deviceInfo.getAppVersionName())
        val attribution = AttributionMetadataProperty(attributionMetadata)
        val deviceProperty = DeviceProperty("${deviceInfo.getBrand()} ${deviceInfo.getModel()}")
        val connectionType = ConnectionTypeProperty(deviceInfo.getConnectionType())
        val deviceId = DeviceIdProperty(deviceInfo.getDeviceId())
        val firstInstall = FirstInstallProperty(getAppController().isFirstInstall())
        val operatorName = OperatorNameProperty(deviceInfo.getOperatorName())
        // toLong throws NumberFormatException on a non-numeric string, and that exception reaches
        // the caller before any event is sent.
        val initTime = AppInitTimeProperty(appInitTimeString.toLong())

        trackerObj.trackEvent(
            InitTimeEvent(
                initTime,
                appVersion,
                attribution,
                connectionType,
                deviceProperty,
                deviceId,
                firstInstall,
                operatorName
            )
        )
    }

    private fun trackAppsFlyerTimeoutEvent(e: Throwable) {
        // The exception message is sent as errorMessage and may be null.
        getAppController().trackEvent(
            NewEvents("AppsFlyerDeeplinkExceptionOnStart")
                .addProperty("errorMessage", e.message)
        )
    }

    @JvmStatic
    fun syncDeviceReport() {
        try {
            // Both switches must be true: reporting enabled and reporting allowed.
            if (!getAppController().getAnalyticsTracker().isDeviceReportingEnabled()) return
            if (!getAppController().getAnalyticsTracker().isDeviceReportingAllowed()) return
            // The report is prepared and sent on a background thread, so exceptions thrown there
            // are not caught by this try block.
            BackgroundExecutor.get().execute {
                getDeviceInfo().getReporter().prepare().send()
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    @JvmStatic
    fun updateDeviceReporting() {
        // Passes the tracker's enabled flag to the reporter; the allowed check used in
        // syncDeviceReport is not applied here.
        getDeviceInfo().getReporter().setEnabled(getAppController().getAnalyticsTracker().isDeviceReportingEnabled())
    }

    // Decodes an obfuscated string constant; its four-char tables, where empty (as here), are taken as zeros.
    private fun decode(seed: CharArray, state: CharArray, offset: Int, mask: Char, data: CharArray): String {
        val result: String
        // DecodeState's index and current are shared fields, so the lock keeps two concurrent
        // calls from corrupting each other's loop state.
        synchronized(DecodeState.lock) {
            val seedCopy = seed.copyOf(4)
            val stateCopy = state.copyOf(4)
            // The mask is XORed into seed slot 0 and the offset is added into state slot 2 before
            // the loop uses them.
            seedCopy[0] = (mask.code xor seedCopy[0].code).toChar()
            stateCopy[2] = (stateCopy[2].code + offset.toChar().code).toChar()
            val length = data.size
            val decoded = CharArray(length)
            DecodeState.index = 0
            while (DecodeState.index < length) {
                // Slots rotate with the index: index 0 uses next 2 and last 3, and index 1 uses
                // next 3 and last 0.
                val next = (DecodeState.index + 2) % 4
                val last = (DecodeState.index + 3) % 4
                DecodeState.current =
                    ((seedCopy[DecodeState.index % 4].code * 32718 + stateCopy[next].code) % 65535).toChar()
                stateCopy[last] = ((seedCopy[last].code * 32718 + stateCopy[next].code) / 65535).toChar()
                seedCopy[last] = DecodeState.current
                val position = DecodeState.index
                val encoded = data[DecodeState.index]
                // Each output character is the updated seed slot XORed with the input character
                // and all three key fields, truncated to a Char.
                decoded[position] = (seedCopy[last].code.toLong() xor encoded.code.toLong() xor decodeKeyLong xor
                    decodeKeyInt.toLong() xor decodeKeyChar.code.toLong()).toInt().toChar()
                DecodeState.index++
            }
            result = String(decoded)
        }
        return result
    }

    /**
     * Called only from the object's init block, before any decode call can happen.
     */
    private fun initDecodeKeys() {
        decodeKeyInt = 0
        decodeKeyLong = 0L
        decodeKeyChar = '\u6cce'
    }
}
