/*
 * Keeps one shared map of experiments, seeded from a PropertyCollector's cache in init and
 * refreshed by asynchronous fetches through that collector. A fetch runs from fetchExperiments
 * into the collector's callbacks. handleSuccess then merges the results and emits on both
 * subjects, while handleFailure emits a failure and retries. The typed getters read the in-memory
 * map, and unless track is true they add the name to a pinned set whose entries later fetches
 * leave as they are. Until init supplies a collector, every collector call is skipped.
 */
package fonts

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Type

object ExperimentConfig {
    /**
     * Called with the experiment each time a getter returns a value taken from it.
     */
    private var updateListener: UpdateListener? = null
    /**
     * Set before a fetch and cleared in both handlers, so a second request while one is pending
     * does nothing.
     */
    private var fetching = false
    /**
     * Names read with track false; handleSuccess will not replace these entries, so a value
     * already read stays the same.
     */
    private val overriddenExperiments = HashSet<String>()
    private var experiments: HashMap<String, Experiment> = HashMap()
    /**
     * Emits "fetchFailure" or "fetchSuccess: " plus the map's text; fetchResults hands it out, and
     * subscribers see only later events.
     */
    private val fetchSuccessSubject: PublishSubject<String> = PublishSubject.create<String>()
    /**
     * Carries the same outcomes with plain payloads and is exposed by events().
     */
    private val eventSubject: PublishSubject<String> = PublishSubject.create<String>()
    private val gson = Gson()
    private var exposureListener: ExposureListener? = null
    private var initialized = false
    private var collector: PropertyCollector? = null
    private fun onFetchSuccess(props: Map<String, Experiment>, started: Long) {
        handleSuccess(props, started)
    }

    private fun onFetchFailure(experimentConfig: ExperimentConfig, t: Throwable?, started: Long, retries: Int) {
        handleFailure(t, retries)
    }

    /**
     * Gives the overrides to the collector, then starts a new fetch with the retry count reset to
     * 0.
     */
    fun setOverrides(overrides: List<String>): Unit {
        collector?.setOverrides(overrides)
        fetchExperiments(0)
    }

    // Gives up after three retries; a fetch already in flight is not started again.
    private fun fetchExperiments(retryCount: Int): Unit {
        // Trace: the first call passes 0, and failures call again with 1, 2 and 3. The failure at
        // 3 passes 4, which stops here, so there are at most four attempts.
        if (retryCount > 3) return
        // Captured here and carried through the success callback, so the log reports the full
        // fetch time.
        val started: Long = System.currentTimeMillis()
        if (fetching == false) {
            fetching = true
            collector?.fetch(
                { props -> onFetchSuccess(props, started) },
                { t -> onFetchFailure(this, t, started, retryCount) }
            )
        }
    }

    private fun handleFailure(t: Throwable?, retries: Int): Unit {
        t?.printStackTrace()
        // Cleared before the retry below, since fetchExperiments skips any call while this is
        // true.
        fetching = false
        if (exposureListener != null && t != null) {
            t.message
        }
        fetchSuccessSubject.onNext("fetchFailure")
        eventSubject.onNext("fetchFailure")
        // Retries at once, with no delay.
        fetchExperiments(retries + 1)
    }

    private fun handleSuccess(props: Map<String, Experiment>, started: Long): Unit {
        fetching = false
        for (kv in props) {
            // Every fetched experiment is reported, including pinned ones that are not stored
            // below.
            exposureListener?.onExperimentAccessed(kv.value)
        }

        // The collector gets the full result before pinned names are filtered out.
        collector?.onFetched(props)
        Logger.log("Experiments fetched in %sms", System.currentTimeMillis() - started)
        if (exposureListener != null) {
            ExperimentEvents.onExperimentsUpdated(null)
        }

        // Locally overridden experiments keep their current values.
        for (kv in props) {
            // Example: after getBoolean("a") with track false, a fetch carrying "a" and "b"
            // updates only "b".
            if (kv.key !in overriddenExperiments) {
                experiments.put(kv.key, kv.value)
            }
        }
        fetchSuccessSubject.onNext("fetchSuccess: " + experiments.toString())
        eventSubject.onNext("fetchSuccess")
    }

    fun setExposureListener(listener: ExposureListener?): Unit {
        this.exposureListener = listener
    }

    fun setUpdateListener(listener: UpdateListener?): Unit {
        this.updateListener = listener
    }

    fun init(dataSource: PropertyCollector): Unit {
        // Later calls are ignored, so the first collector passed in stays in use.
        if (initialized) return
        initialized = true
        this.collector = dataSource
        // Replaces the map with the collector's cached copy; the pinned set is not touched.
        experiments = dataSource.cached()
    }

    private fun reset(clearOverrides: Boolean): Unit {
        if (clearOverrides) {
            experiments.clear()
            collector?.clear()
            overriddenExperiments.clear();
        }
        fetchExperiments(0)
    }

    fun fetchResults(): Observable<String> {
        // Clears the map, the collector and the pins, then fetches again; a caller that subscribes
        // after this call sees only events emitted later.
        reset(true)
        return fetchSuccessSubject
    }

    fun events(): PublishSubject<String> {
        return eventSubject
    }

    fun getExperimentVariants(name: String, defaultValue: JsonObject?, track: Boolean, cached: Boolean): JsonObject? {
        // With cached true, reads the collector's cache; it falls back to the live map when cached
        // is false or there is no cache.
        val experimentsToSearch: Map<String, Experiment>? = (if (cached) collector?.cached()
                else null) ?: experiments

        val experiment = experimentsToSearch?.get(name)

        if (experiment != null && experiment.variants != null) {
            // Copies the entry it found into the live map and pins it, so a cached value becomes
            // the one later getters return.
            if (!track) {
                experiments.put(name, experiment)
                overriddenExperiments.add(name)
            }
            updateListener?.onUpdate(experiment)
            return experiment.variants
        }
        return defaultValue
    }

    @JvmOverloads
    fun getBoolean(name: String, variable: String = "value", defaultValue: Boolean, track: Boolean = false): Boolean {
        // Pins the name even when no value is found.
        if (track == false) overriddenExperiments.add(name)
        val experiment = experiments.get(name)
        // A missing experiment, missing variants, missing variable or null conversion all fall
        // through to defaultValue.
        val hasVal: Boolean? = experiment?.variants?.getVariable(variable)?.asBoolean()
        if (experiment != null && hasVal != null) {
            updateListener?.onUpdate(experiment)
            return hasVal
        }
        return defaultValue
    }

    // Whether the experiment's "value" variable is on (off when it has none).
    fun isEnabled(name: String, track: Boolean): Boolean = getBoolean(name, "value", false, track)

    @JvmOverloads
    fun getString(name: String, variable: String, defaultValue: String, track: Boolean): String {
        if (track == false) overriddenExperiments.add(name)
        val experiment = experiments.get(name)
        val hasVal: String? = experiment?.variants?.getVariable(variable)?.asString()
        if (experiment != null && hasVal != null) {
            updateListener?.onUpdate(experiment)
            return hasVal
        }
        return defaultValue
    }

    @JvmOverloads
    fun getDouble(name: String, variable: String, defaultValue: Double, track: Boolean): Double {
        if (track == false) overriddenExperiments.add(name)
        val experiment = experiments.get(name)
        val hasVal: Double? = experiment?.variants?.getVariable(variable)?.asDouble()
        if (experiment != null && hasVal != null) {
            updateListener?.onUpdate(experiment)
            return hasVal
        }
        return defaultValue
    }

    @JvmOverloads
    fun getLong(name: String, variable: String, defaultValue: Long, track: Boolean): Long {
        if (track == false) overriddenExperiments.add(name)
        val experiment: Experiment? = experiments.get(name)
        val hasVal: Long? = experiment?.variants?.getVariable(variable)?.asLong()
        if (experiment != null && hasVal != null) {
            updateListener?.onUpdate(experiment)
            return hasVal
        }
        return defaultValue
    }

    fun getMap(name: String, defaultValue: Map<String, Any>): Map<String, Any> {
        // Pins the name whatever track would say, since there is no track parameter.
        overriddenExperiments.add(name)
        val experiment: Experiment? = experiments.get(name)
        if (experiment != null) {
            try {
                experiment.variants?.let {
                    val type: Type = object : TypeToken<Map<String, Any>>() {}.type
                    // Converts the whole variants object, not one variable, into a map through
                    // Gson.
                    val result: Map<String, Any>? = gson.fromJson(it, type)
                    if (result != null) {
                        updateListener?.onUpdate(experiment)
                        return result
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A parse error yields an empty map rather than defaultValue.
                return HashMap<String, Any>()
            }
        }
        return defaultValue
    }

    interface UpdateListener {
        fun onUpdate(experiment: Experiment?)
    }

    interface ExposureListener {
        /**
         * Receives each experiment from a successful fetch, before the pinned names are filtered
         * out.
         */
        fun onExperimentAccessed(experiment: Experiment?)
    }
}
