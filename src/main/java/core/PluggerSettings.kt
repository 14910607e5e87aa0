package core

import android.content.Context
import fonts.BuildFlags
import o.Event
import java.util.concurrent.ConcurrentHashMap

/** The debug settings the plugger start reads: logging only with the debug tools, at level ERROR, production flags. */
object DebugSettings {
    object PluggerLogging {
        @JvmStatic
        fun isLoggingEnabled(): Boolean = BuildFlags.DEBUG_TOOLS_ENABLED

        @JvmStatic
        fun getLogLevel(): String = "ERROR"

        @JvmStatic
        fun featureFlagEnvironment(): String = "prod"
    }
}

/** The app's build-time keys, as string resources of the key's name in lowercase; empty when the app has none. */
class ConfigStore(private val context: Context) {
    fun getValue(key: String): String {
        val id = context.resources.getIdentifier(key.lowercase(), "string", context.packageName)
        return if (id == 0) "" else context.getString(id)
    }
}

/** The build variant: the production flavour's application id has no suffix. */
object AppVariant {
    @JvmStatic
    fun getApplicationIdSuffix(): String = ""
}

/** The feature-flag plugin's default config ("transformed_schema"): the app ships none, so it is empty. */
object ConfigDefaults {
    @JvmField
    val CONFIG_DEFAULT_VALUES = HashMap<String, Any>()
}

/** Events handed to the plugger before it started, until they are sent. */
object PendingEventStore {
    private val pendingEvents = ConcurrentHashMap<Int, Event>()

    @JvmStatic
    fun getPendingEvents(): MutableMap<Int, Event> = pendingEvents
}
