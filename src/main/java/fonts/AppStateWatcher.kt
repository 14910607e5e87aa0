package fonts

import common.SessionManager
import io.reactivex.disposables.Disposable

/**
 * Watches the app state over the app config, the session store and the event dispatcher; once
 * listening it keeps the last status of the app config's fetches.
 */
class AppStateWatcher(
    private val appConfig: AppConfig,
    private val sessionStore: SessionManager,
    private val dispatcher: EventPublisher
) {
    private var listening: Disposable? = null

    @Volatile
    var lastConfigStatus: String? = null
        private set

    fun startListening() {
        if (listening == null) {
            listening = ConfigFetchEvents.getStatusUpdates().subscribe { lastConfigStatus = it }
        }
    }
}
