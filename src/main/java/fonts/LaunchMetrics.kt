package fonts

import java.util.concurrent.ConcurrentHashMap

/**
 * Launch-time metrics of this process by name, e.g. APP_LAUNCH_START or LOADTIME_BUNDLE_END, as
 * millisecond timestamps.
 */
object LaunchMetrics {
    private val metrics = ConcurrentHashMap<String, String>()

    fun put(name: String, value: String) {
        metrics[name] = value
    }

    fun get(name: String): String? = metrics[name]
}
