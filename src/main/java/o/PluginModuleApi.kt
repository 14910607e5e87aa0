package o

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.dream.sports.pluggermodule.network.RequestType
import java.util.concurrent.ConcurrentHashMap

// A plugin module's own API as the feature-flag plugin's store (o.FeatureFlagStore) calls it through
// o.ModuleProvider: the plugin's stored headers and identity, the app it runs in, its credentials, its
// requests and the user's session ids.

/** A plugin's stores: the headers its requests send and the user's identity values. */
interface PluginStorage {
    fun headers(): PluginValues

    fun identity(): PluginValues
}

/** Named text values a plugin keeps (its headers, its identity). */
class PluginValues(private val values: MutableMap<String, String>) {
    fun headers(): Map<String, String> = values

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun remove(key: String) {
        values.remove(key)
    }
}

/** The feature-flag plugin's storage: when its flags were stored, all of them, whether it is on and whether it is fetching. */
interface FeatureFlagStorage : PluginStorage {
    fun timestamp(): Long

    fun allCache(): Map<String, Any?>

    fun isEnabled(): Boolean

    fun isSyncing(): Boolean
}

/** The feature-flag plugin's store (o.FeatureFlagStore): its fetch, its stored values and its request headers. */
interface SdkStorage {
    suspend fun fetchFeatureFlags(): ApiResult

    fun appInfo(): PluginAppInfo

    fun stringMap(key: String): ConcurrentHashMap<String, String>

    fun objectMap(key: String): ConcurrentHashMap<String, ConfigValue>

    fun <T> putMap(key: String, value: Map<String, T>)

    fun putLong(key: String, value: Long)

    fun getLong(key: String): Long

    fun timestamp(): Long

    fun allCache(): Map<String, Any?>

    fun isEnabled(): Boolean

    fun putHeaders(headers: Map<String, String>)

    fun setSessionHeaders()

    fun isSyncing(): Boolean
}

/** The app a plugin runs in, read from its context and the system (null while the context is not injected). */
class PluginAppInfo(private val context: Context?) {
    val platform: String get() = "Android"
    val appName: String? get() = context?.let { it.applicationInfo.loadLabel(it.packageManager).toString() }
    val osVersion: String get() = Build.VERSION.RELEASE ?: ""
    val appVersion: String? get() = context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }
    val buildNumber: Long? get() = context?.let { PackageInfoCompat.getLongVersionCode(it.packageManager.getPackageInfo(it.packageName, 0)) }
    val device: String get() = Build.DEVICE ?: ""
    val model: String get() = Build.MODEL ?: ""
}

/** A plugin's settings as its module gives them: its credentials. */
class PluginSdkConfig(private val credentials: PluginCredentials) {
    fun credentials(): PluginCredentials = credentials
}

class PluginCredentials(private val apiKey: String) {
    fun apiKey(): String = apiKey
}

/** One request of a plugin through its core client: its type, headers and body (sent as JSON). */
class RequestConfig(
    val requestType: RequestType,
    val headers: Map<String, String>,
    val body: Any?,
    val isJson: Boolean
)

/** The signed-in user's id and the guest's id the plugins send (empty while none is set). */
object SessionIds {
    @JvmStatic
    var userId: String = ""

    @JvmStatic
    var guestId: String = ""
}

/** A stored flag's object value (SdkStorage.objectMap). */
data class ConfigValue(val value: String)
