package fonts

import android.os.Process
import android.os.SystemClock
import java.util.LinkedHashMap

/**
 * Marks of the app start: each step name with the time it was reached, kept in order. Steps marked
 * before start() count from process start; record() stores a value the caller measured.
 */
object StartupTrace {
    private val steps = LinkedHashMap<String, String>()
    private var startedAt = 0L

    @Synchronized
    fun markStep(step: String) {
        val base = if (startedAt != 0L) startedAt else Process.getStartElapsedRealtime()
        steps[step] = (SystemClock.elapsedRealtime() - base).toString()
    }

    @Synchronized
    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun record(step: String, value: String) {
        steps[step] = value
    }

    @Synchronized
    fun getSteps(): Map<String, String> = LinkedHashMap(steps)
}
