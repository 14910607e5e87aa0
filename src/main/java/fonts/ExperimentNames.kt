package fonts

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.POST

// The experiments engine's pieces that fonts.Experiment and fonts.ExperimentConfig name, written from their calls.

/** An experiment's variables as the experiments server gives them (variable name to value), as core.ExperimentData. */
typealias ExperimentVariables = JsonObject
typealias ExperimentVariants = JsonObject

/** fonts.ExperimentConfig reads an experiment's variables under this name. */
val Experiment.variants: ExperimentVariants?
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

/** The device as the experiments repository reads it: the session token stream and the Haptik SDK's preferences. */
interface Device {
    fun tokenStream(): Observable<String>
    fun haptikSdk(): HaptikSdk
}

interface HaptikSdk {
    fun preferences(): HaptikPreferences?
}

interface HaptikPreferences {
    fun put(key: String, value: String)
    fun getString(key: String): String?
    fun remove(key: String)
}

/** The experiments repository's HTTP client. */
interface HttpClient {
    fun httpInterface(): ExperimentsApi?
}

/** The experiments call (POST user/experiments, as com.app.dream11.core.service.HttpInterface's), answered as a stream. */
interface ExperimentsApi {
    @POST("user/experiments")
    fun getDRSExperiments(@Body request: ExperimentsRequest): Observable<Experiment.Response>
}

/** The names of the experiments asked for. */
class ExperimentsRequest(val experiments: List<String>)

object RxUtils {
    fun <T> subscribeOnIo(stream: Observable<T>): Observable<T> = stream.subscribeOn(Schedulers.io())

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
