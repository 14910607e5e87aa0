package core

import android.os.Build
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import common.AppController
import common.AppStateManagerProvider
import common.DeviceInfo
import common.KeyValueStorage
import common.ServiceProvider
import fonts.AppComponent
import fonts.AppConfig
import fonts.StartupTrace
import io.reactivex.Observable
import o.AppStateManager
import o.DeviceInfoProvider
import o.NetworkUtil
import o.UserLog
import shared.BuildConfig
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

// What core.AppStartupHelper reads and runs, written from its calls: its flags and counts are kept in the app's
// preference store (fonts.PreferenceStore) under the keys below.

/** The keys of the values the app start keeps; their texts are in no file, so each holds its own name. */
object StorageKeys {
    const val LAUNCH_COUNT = "LAUNCH_COUNT"
    const val INSTALL_EVENT_COUNT = "INSTALL_EVENT_COUNT"
    const val FIRST_INSTALL = "FIRST_INSTALL"
    const val SESSION_REFRESH_ENABLED = "SESSION_REFRESH_ENABLED"
    const val GROUP_CLEANUP_DONE = "GROUP_CLEANUP_DONE"
    const val GROUP_CLEANUP_NEEDED = "GROUP_CLEANUP_NEEDED"
    const val DEVICE_REPORTING_ENABLED = "DEVICE_REPORTING_ENABLED"
    const val DEVICE_REPORTING_ALLOWED = "DEVICE_REPORTING_ALLOWED"
}

private fun settings(): KeyValueStorage = DreamApplication.getInstance().getSettings()

fun KeyValueStorage.isSessionRefreshEnabled(): Boolean = getBoolean(StorageKeys.SESSION_REFRESH_ENABLED, false)

/** The app's analytics: its state manager, which tracks events and analytics events. */
fun AppController.getAnalyticsTracker(): AppStateManager = AppStateManagerProvider.getInstance().getAppStateManager()

/** The attribution data received (o.AppsFlyerData's conversion data); empty while none has been received. */
fun AppController.getAppsFlyerData(): Observable<Map<String, String>> =
    Observable.fromCallable { getAttributionMetadata().mapValues { it.value.toString() } }

fun AppController.getAttributionMetadata(): HashMap<String, Any> =
    HashMap(DataHolderFactory.getInstance().provider.eventData.appsFlyerData?.metaData ?: emptyMap())

/** A later launch starts the startup trace anew. */
fun AppController.onAppStart() = StartupTrace.start()

fun AppController.getLaunchCount(): Int = settings().getInt(StorageKeys.LAUNCH_COUNT, 0)

fun AppController.getInstallEventCount(): Int = settings().getInt(StorageKeys.INSTALL_EVENT_COUNT, 0)

fun AppController.isFirstInstall(): Boolean = settings().getBoolean(StorageKeys.FIRST_INSTALL, false)

fun AppController.isGroupCleanupDone(): Boolean = settings().getBoolean(StorageKeys.GROUP_CLEANUP_DONE, false)

fun AppController.isGroupCleanupNeeded(): Boolean = settings().getBoolean(StorageKeys.GROUP_CLEANUP_NEEDED, false)

fun AppStateManager.isDeviceReportingEnabled(): Boolean = settings().getBoolean(StorageKeys.DEVICE_REPORTING_ENABLED, false)

fun AppStateManager.isDeviceReportingAllowed(): Boolean = settings().getBoolean(StorageKeys.DEVICE_REPORTING_ALLOWED, false)

/** The service that loads at start what the app needs first: the app config. */
fun ServiceProvider.getStartupService(): AppConfig = AppComponent.getInstance().getAppConfig()

/** The device's details (o.DeviceInfoProvider's) for the install and launch events. */
fun DreamApplication.getDevice(): DeviceInfoProvider.DeviceDetails = DeviceInfoProvider.getDeviceInfo(this)

fun DeviceInfoProvider.DeviceDetails.getBrand(): String = Build.BRAND

fun DeviceInfoProvider.DeviceDetails.getDeviceId(): String = DreamApplication.getInstance().getDeviceInfo().getDeviceId()

/** Ethernet, WiFi, the cellular network type or OTHER (o.NetworkUtil's). */
fun DeviceInfoProvider.DeviceDetails.getConnectionType(): String = NetworkUtil.getNetworkType()

fun DeviceInfo.getReporter(): DeviceReporter = DeviceReporter

/** Writes the device's details to the user log (o.UserLog) when reporting is enabled. */
object DeviceReporter {
    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun prepare(): Report = Report()

    class Report {
        fun send() {
            if (enabled) UserLog.storeUserLogs()
        }
    }
}

/** A store build (shared.BuildConfig's): neither the automation build nor the performance build. */
object AppEnvironment {
    @JvmField
    val isRelease = !BuildConfig.IS_AUTOMATION && !BuildConfig.IS_PERF
}

/** The device id an automation run gave the app. */
object AutomationSession {
    @Volatile
    private var deviceId: String? = null

    @JvmStatic
    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }
}

/** The tasks that run at each launch: what is added runs, in order, when the initializer runs. */
class StartupRegistry private constructor() {
    private val tasks = CopyOnWriteArrayList<Runnable>()

    fun add(task: Runnable) {
        tasks.add(task)
    }

    fun getInitializer(): Runnable = Runnable { tasks.forEach { it.run() } }

    companion object {
        private val instance = StartupRegistry()

        @JvmStatic
        fun getInstance(): StartupRegistry = instance
    }
}

/** The launch's tracker: initialized once; its session is the app's (common.SessionManager's). */
class LaunchTracker {
    @Volatile
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    fun initialize() {
        initialized = true
    }

    fun getSession() = ServiceFactory.getInstance().getSessionServices().getSessionManager().getSession()
}

/** Holds the task group that the group clean-up clears. */
class GroupManager private constructor() {
    private val taskGroup = TaskGroup()

    fun getTaskGroup(): TaskGroup = taskGroup

    companion object {
        private val instance = GroupManager()

        @JvmStatic
        fun getInstance(): GroupManager = instance
    }
}

/** A group's cached values, its state and the listeners told when it is cleared. */
class TaskGroup {
    private val cache = ConcurrentHashMap<String, Any>()
    private val state = ConcurrentHashMap<String, Any>()
    private val listeners = CopyOnWriteArrayList<Runnable>()

    fun clearCache() = cache.clear()

    fun clearState() = state.clear()

    fun clearListeners() = listeners.clear()

    fun notifyCleared() = listeners.forEach { it.run() }
}
