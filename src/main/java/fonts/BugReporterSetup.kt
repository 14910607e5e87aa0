package fonts

import android.app.Application
import com.instabug.apm.APM
import com.instabug.bug.BugReporting
import com.instabug.crash.CrashReporting
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent

/**
 * Starts the bug reporter (Instabug) at app start with the flags DreamApplication read from its
 * stored preferences. Nothing starts unless native reporting is on.
 */
object BugReporterSetup {

    fun init(
        application: Application,
        token: String,
        invocationEvent: InstabugInvocationEvent,
        customAttributes: Map<String, String>,
        codePushLabel: String?,
        eventEnabled: Boolean,
        networkInterceptorEnabled: Boolean,
        nonFatalEnabled: Boolean,
        nativeEnabled: Boolean,
        bugReportingEnabled: Boolean
    ) {
        if (!nativeEnabled) return
        val builder = Instabug.Builder(application, token, invocationEvent)
            .setUserEventsState(state(eventEnabled))
        if (codePushLabel != null) builder.setCodePushVersion(codePushLabel)
        builder.build()
        customAttributes.forEach { (key, value) -> Instabug.setUserAttribute(key, value) }
        BugReporting.setState(state(bugReportingEnabled))
        CrashReporting.setState(state(nonFatalEnabled))
        APM.setEnabled(networkInterceptorEnabled)
    }

    private fun state(enabled: Boolean): Feature.State =
        if (enabled) Feature.State.ENABLED else Feature.State.DISABLED
}
