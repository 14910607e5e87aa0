package fonts

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Observable
import com.app.dream11.core.service.HttpInterface
import io.reactivex.schedulers.Schedulers
import o.AsyncUtils
import retrofit2.Call

// The experiments engine's pieces that fonts.Experiment and fonts.ExperimentConfig name, written from their calls.

/** fonts.ExperimentConfig reads an experiment's variables under this name. */
val Experiment.variants: JsonObject?
    get() = variables

fun JsonObject.getVariable(name: String): JsonElement? = get(name)

fun JsonElement.asBoolean(): Boolean = getAsBoolean()

fun JsonElement.asString(): String = getAsString()

fun JsonElement.asDouble(): Double = getAsDouble()

fun JsonElement.asLong(): Long = getAsLong()

/** Where the experiments come from and are kept: fonts.ExperimentConfig's data source (fonts.Experiment.Repository). */
interface PropertyCollector {
    fun fetchExperiments(success: (Map<String, Experiment>) -> Unit, error: (Throwable) -> Unit)
    fun saveExperiments(experimentsMap: Map<String, Experiment>)
    fun loadExperiments(): HashMap<String, Experiment>
    fun clearExperiments()
    fun setExperiments(experimentList: List<String>)
}

// fonts.ExperimentConfig names the data source's calls so.
fun PropertyCollector.setOverrides(experimentList: List<String>) = setExperiments(experimentList)

fun PropertyCollector.fetch(success: (Map<String, Experiment>) -> Unit, error: (Throwable) -> Unit) =
    fetchExperiments(success, error)

fun PropertyCollector.cached(): HashMap<String, Experiment> = loadExperiments()

fun PropertyCollector.onFetched(experimentsMap: Map<String, Experiment>) = saveExperiments(experimentsMap)

fun PropertyCollector.clear() = clearExperiments()

/** The device as the experiments repository reads it: the app's device. */
typealias Device = common.DeviceInfo

/** What the repository fetches on: the device's id, now and after each change. */
fun Device.tokenStream(): Observable<String> = observeDeviceId()

/** Where the repository keeps the experiments fetched, for the next launch: the device's storage and its preferences. */
fun Device.haptikSdk(): common.DeviceInfo.Storage = storage

fun common.DeviceInfo.Storage.preferences(): PreferenceStore? = getPreferences()

fun PreferenceStore.put(key: String, value: String) = putString(key, value)

fun PreferenceStore.getString(key: String): String? = getString(key, null)

/** The experiments repository's HTTP client: the app's REST client, whose HttpInterface makes the experiments call. */
typealias HttpClient = common.HttpClient

fun HttpClient.httpInterface(): HttpInterface? = getApi()

/** The names of the experiments asked for (the body of POST user/experiments). */
typealias ExperimentsRequest = common.ExperimentsRequest

object RxUtils {
    /** A REST call as a stream of its answer's body, run on the io scheduler. */
    fun <T : Any> subscribeOnIo(call: Call<T>): Observable<T> = AsyncUtils.wrap(call).subscribeOn(Schedulers.io())

    fun schedule(task: () -> Unit) {
        Schedulers.io().scheduleDirect(task)
    }
}

/** Told when fonts.ExperimentConfig's experiments change (after a fetch, while an exposure listener is set). */
object ExperimentEvents {
    var listener: ((Experiment?) -> Unit)? = null

    fun onExperimentsUpdated(experiment: Experiment?) {
        listener?.invoke(experiment)
    }
}

/** The app-wide services that fonts.Experiment.Repository reaches: the analytics, the app's event manager. */
class BuildConfig private constructor() {
    fun analytics(): EventManager = common.AppStateManagerProvider.getInstance().getAppStateManager()

    companion object {
        private val instance = BuildConfig()

        @JvmStatic
        fun getInstance(): BuildConfig = instance
    }
}

class BooleanProperty(flag: Boolean) : EventProperty("flag", flag)

class EventNameProperty(eventName: String) : EventProperty("eventName", eventName)

/** An API call of the experiments repository (its event and property names are in no file). */
class ApiCallEvent(count: common.CountProperty, eventName: EventNameProperty, flag: BooleanProperty) :
    Analytics.Trackable("ApiCall", count, eventName, flag)
