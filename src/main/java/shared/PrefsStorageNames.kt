package shared

import android.content.Context
import android.util.Log
import app.PrefsStore
import app.StoreCallback
import com.google.gson.Gson
import fonts.ChatSessionEvent
import fonts.EventManager
import fonts.EventProperty
import io.reactivex.schedulers.Schedulers

// The pieces that shared.PrefsStorage names, written from its calls.

/** The cipher of the plain store's keys and texts (shared.PrefsStorage decrypts them when it migrates). */
interface Crypter {
    fun decrypt(value: String): String
    fun isEnabled(): Boolean
}

/**
 * The plain settings store: the first commit's app.PrefsStore (the keys and texts enciphered) under the names
 * shared.PrefsStorage calls; entries() is what its file holds, as stored.
 */
class PlainStore(context: Context, val crypt: Crypter) : PrefsStore(context, object : StoreCallback {}) {
    fun putString(key: String, value: String) = setString(key, value)
    fun putInt(key: String, value: Int) = setInt(key, value)
    fun putLong(key: String, value: Long) = setLong(key, value)
    fun putFloat(key: String, value: Float) = setFloat(key, value)
    fun putBoolean(key: String, value: Boolean) = setBoolean(key, value)
    fun entries(): Map<String, *> = all
}

/** shared.PrefsStorage's log. */
class Logger(private val owner: Any) {
    companion object {
        private const val TAG = "PrefsStorage"

        fun log(message: String) {
            Log.d(TAG, message)
        }

        fun log(message: String, e: Throwable) {
            Log.d(TAG, message, e)
        }
    }
}

/** Where shared.PrefsStorage reports what went wrong: the error log. */
object ErrorReporter {
    fun report(message: String) {
        Log.e("PrefsStorage", message)
    }

    fun report(e: Throwable) {
        Log.e("PrefsStorage", e.message, e)
    }
}

/** Runs a task off the caller's thread. */
object TaskRunner {
    fun execute(task: () -> Unit) {
        Schedulers.io().scheduleDirect(task)
    }
}

/** The app's analytics as shared.PrefsStorage reaches them: the app state manager's events. */
class AnalyticsComponent private constructor() {
    fun eventTracker(): EventManager = common.AppStateManagerProvider.getInstance().getAppStateManager()

    companion object {
        private val instance = AnalyticsComponent()

        @JvmStatic
        fun getInstance(): AnalyticsComponent = instance
    }
}

/** The Gson that shared.PrefsStorage stores objects with. */
class PrefsFactory private constructor() {
    private val gson = Gson()

    fun gson(): Gson = gson

    companion object {
        private val instance = PrefsFactory()

        @JvmStatic
        fun instance(): PrefsFactory = instance
    }
}

/** Keys of shared.PrefsStorage's values; only the site id's is in a file (common.SiteUtils), the rest are placeholders. */
object PrefKeys {
    const val KEY_FATAFAT_SHOW_INFO = "fatafat_show_info"
    const val KEY_CLIENT_CONFIG_DATA = "client_config_data"
    const val KEY_SITE_ID = StorageKeys.SITE_ID
    const val KEY_SITE_ID_LEGACY = "site_id_legacy"
    const val KEY_KEPT_ON_RESET = "kept_on_reset"
    const val KEY_ZEROED_ON_RESET = "zeroed_on_reset"
}

class MmkvEntryCount(count: Int) : EventProperty("mmkvEntryCount", count)

class MigrationDuration(duration: String) : EventProperty("migrationDuration", duration)

class MigrationPercentage(percentage: Double) : EventProperty("migrationPercentage", percentage)

class SharedPrefEntryCount(count: Int) : EventProperty("sharedPrefEntryCount", count)

class TotalKeys(keys: String) : EventProperty("totalKeys", keys)

class UnMigratedKeys(keys: String) : EventProperty("unMigratedKeys", keys)

class MigrationErrorMessage(message: String) : EventProperty("errorMessage", message)

/** The settings' move to the encrypted store: counts, duration and keys (event and property names in no file). */
class MmkvMigrationEvent(
    mmkvEntryCount: MmkvEntryCount,
    migrationDuration: MigrationDuration,
    migrationPercentage: MigrationPercentage,
    sharedPrefEntryCount: SharedPrefEntryCount,
    totalKeys: TotalKeys,
    unMigratedKeys: UnMigratedKeys
) : ChatSessionEvent("MmkvMigration", mmkvEntryCount, migrationDuration, migrationPercentage, sharedPrefEntryCount, totalKeys,
    unMigratedKeys)

class MmkvMigrationFailedEvent(errorMessage: MigrationErrorMessage) : ChatSessionEvent("MmkvMigrationFailed", errorMessage)
