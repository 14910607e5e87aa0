package o

import com.app.dream11.core.factory.ServiceFactory
import common.HttpClient
import io.reactivex.Observable

/**
 * The experiments service that o.ThemedContext builds and starts, for the device and over the app's HTTP client:
 * initialize() fetches the experiments through the app's experiment manager (core.ExperimentManager), and events
 * is the stream of that fetch's outcome ("fetchSuccess" or "fetchFailure"); null until initialized.
 */
abstract class BaseExperimentService(val device: DeviceInfo, val httpClient: HttpClient) {
    var events: Observable<String?>? = null
        private set

    fun initialize() {
        events = ServiceFactory.getInstance().experimentServices.get().getExperimentService().fetchExperiments().map { it }
    }
}

/** The experiments service of the store builds. */
class DefaultExperimentService(device: DeviceInfo, httpClient: HttpClient) : BaseExperimentService(device, httpClient)

/** The experiments service of the automator and perf builds (fonts.BuildFlags); the one experiments client serves both. */
class AutomationExperimentService(device: DeviceInfo, httpClient: HttpClient) : BaseExperimentService(device, httpClient)
