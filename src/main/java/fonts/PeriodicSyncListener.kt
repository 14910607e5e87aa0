package fonts

import com.app.dream11.dream11.DreamApplication
import io.reactivex.functions.Consumer

/**
 * Runs on each tick of the Application's periodic sync: refreshes the app config.
 */
class PeriodicSyncListener(private val application: DreamApplication) : Consumer<Long> {
    override fun accept(tick: Long) {
        application.refreshAppConfig()
    }
}
