package common

import com.instabug.crash.CrashReporting
import com.instabug.crash.models.IBGNonFatalException
import com.instabug.library.Instabug

/**
 * The second place CrashReporter.recordException sends a failure to: the bug reporter (Instabug,
 * started by BugReporterSetup) as a non-fatal, while it is running.
 */
object SecondaryErrorReporter {
    @JvmStatic
    fun isEnabled(): Boolean = Instabug.isEnabled()

    @JvmStatic
    fun report(throwable: Throwable) {
        CrashReporting.report(IBGNonFatalException.Builder(throwable).build())
    }
}
