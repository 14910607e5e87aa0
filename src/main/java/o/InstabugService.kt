package o

import android.app.Application
import com.app.dream11.model.NewEvents
import com.instabug.library.Instabug
import common.DeviceInfo
import common.UiListener

/**
 * The bug reporter as a tracker: the app's events become its user events (the steps a bug report shows), behind the
 * stored flag the Application starts the reporter with; the reporter itself is set up at app start
 * (fonts.BugReporterSetup).
 */
class InstabugService(application: Application, uiListener: UiListener, device: DeviceInfo) :
    TrackerService(application, uiListener, device) {

    override fun initialize() {
    }

    override fun trackEvents(events: NewEvents?): Boolean {
        if (events == null || !Instabug.isBuilt() ||
            !config.storage.preferences.getBoolean("is_instabug_event_enabled", false)) return false
        Instabug.logUserEvent(events.eventName)
        return true
    }
}
