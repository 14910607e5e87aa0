/*
 * Builds and starts an experiment service when constructed, and exposes that service and its event
 * stream. Kotlin runs initializers in declaration order, so the settings provider is registered
 * before the service is created and started.
 */
package o

import com.app.dream11.dream11.DreamApplication
import common.HttpClient as ApiClient
import fonts.BuildFlags
import io.reactivex.Observable

class ThemedContext(
    device: DeviceInfo,
    httpClient: ApiClient,
) {

    init {
        SettingsHolder.setProvider { DreamApplication.getInstance().getSettings() }
    }

    /**
     * Automator and perf builds get the automation service, and every other build gets the default
     * one.
     */
    private var service: BaseExperimentService? =
        if (BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild) {
            AutomationExperimentService(device, httpClient)
        } else {
            DefaultExperimentService(device, httpClient)
        }

    init {
        start()
    }

    fun start() {
        if (service != null) {
            service!!.initialize()
        }
    }

    fun getService(): BaseExperimentService {
        return service as BaseExperimentService
    }

    /**
     * Reads the stream from the service on each access instead of caching it.
     */
    val events:
        Observable<String?>?
        get() = (service as BaseExperimentService).events
}
