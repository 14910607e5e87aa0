package fonts

import android.app.Application
import com.instabug.bug.BugReporting
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent

/**
 * Starts the Instabug bug reporter when the stored flags allow native reporting, with the user's
 * attributes and the code-push label, and turns bug reporting on or off.
 */
object BugReporterSetup {
    fun init(
        application: Application,
        token: String,
        invocationEvent: InstabugInvocationEvent,
        customAttributes: HashMap<String, String>,
        codePushLabel: String?,
        eventEnabled: Boolean,
        networkInterceptorEnabled: Boolean,
        nonFatalEnabled: Boolean,
        nativeEnabled: Boolean,
        bugReportingEnabled: Boolean
    ) {
        if (!nativeEnabled) {
            return
        }
        Instabug.Builder(application, token).setInvocationEvents(invocationEvent).build()
        customAttributes.forEach { (key, value) -> Instabug.setUserAttribute(key, value) }
        if (codePushLabel != null) {
            Instabug.setCodePushVersion(codePushLabel)
        }
        BugReporting.setState(if (bugReportingEnabled) Feature.State.ENABLED else Feature.State.DISABLED)
    }
}
