/*
 * Serves experiment flags and variables by wrapping a lazily obtained experiment client, and
 * checks local overrides first for boolean lookups. Map lookups parse the client's JSON data with
 * Gson and fall back to empty results on any exception. Fetches and updates both report
 * "fetchSuccess" or "fetchFailure" through one shared PublishSubject. On success they copy a
 * gating flag into app storage, which refresh also does.
 */
package core

import com.app.dream11.dream11.DreamApplication
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.HashMap

open class ExperimentManager protected constructor(
) : BaseExperimentManager(null) {

    /**
     * Never assigned, so getBoolean looks up overrides with a null namespace.
     */
    private val namespace: String? = null

    private val gson: Gson = Gson()

    /**
     * Resolved from the SDK singleton on first use rather than at construction.
     */
    private val experiments: ExperimentClient by lazy {
        ExperimentSdk.getInstance().getClient()
    }

    /**
     * Also lazy, so the first call to updateFetchFlag triggers the application lookup.
     */
    val storage: AppStorage by lazy {
        DreamApplication.getInstance().getAppStorage()
    }

    override fun onReset() {
    }

    override fun onRefresh() {
        updateFetchFlag()
    }

    override fun onClear() {
    }

    // A local override takes precedence over the experiment client's value.
    override fun getBoolean(experimentName: String): Boolean {
        val value = ExperimentOverrides.getOverride(experimentName, namespace)
        if (value != null) {
            return value
        }
        return experiments.isEnabled(experimentName)
    }

    /**
     * Resolves the same way as the one-argument overload: a non-null override first, then the
     * client's enabled state.
     */
    override fun getBoolean(experimentName: String, overridable: Boolean): Boolean {
        val value = ExperimentOverrides.getOverride(experimentName, namespace)
        if (value != null) {
            return value
        }
        return experiments.isEnabled(experimentName)
    }

    override fun getBooleanVariable(
        experimentName: String,
        variableName: String,
        overridable: Boolean
    ): Boolean {
        // Here the override is keyed by experiment name and variable name instead of by namespace.
        val value = ExperimentOverrides.getOverride(experimentName, variableName)
        if (value != null) {
            return value
        }
        return experiments.getBooleanValue(experimentName, variableName, overridable)
    }

    override fun getString(
        experimentName: String,
        variableName: String,
        overridable: Boolean
    ): String {
        // String, double and long lookups go straight to the client and never check local
        // overrides.
        return experiments.getStringValue(experimentName, variableName, overridable)
    }

    override fun getDouble(
        experimentName: String,
        variableName: String,
        overridable: Boolean
    ): Double {
        return experiments.getDoubleValue(experimentName, variableName, overridable)
    }

    override fun getMap(experimentName: String): Map<String, Any> {
        try {
            // The TypeToken subclass keeps the generic map type at runtime, so Gson builds a
            // Map<String, Any> in which nested objects become maps and numbers become Double.
            val type = MapTypeToken().getType()
            return gson.fromJson(experiments.getExperimentData(experimentName), type)
        } catch (ex: Exception) {
            // Any client or parse exception yields an empty map, so missing data and malformed
            // data look the same to callers.
            return emptyMap()
        }

    }

    override fun getLong(
        experimentName: String,
        variableName: String,
        overridable: Boolean
    ): Long {
        return experiments.getLongValue(experimentName, variableName, overridable)
    }

    override fun getVariableMap(
        experimentName: String,
        variableName: String
    ): Map<String, Any> {
        try {
            val type = VariableMapTypeToken().getType()
            val experimentsMap = gson.fromJson<Map<String, Any>>(experiments.getExperimentData(experimentName), type)
            // Example: data {"b":{"x":1}} with variableName "b" gives {x=1.0}. A missing key casts
            // null, and a non-object value fails the cast; both throw and end in the catch.
            return experimentsMap[variableName] as Map<String, Any>
        } catch (ex: Exception) {
            return emptyMap()
        }

    }

    override fun getExperiment(experimentName: String, exposure: Boolean, overridable: Boolean): JsonObject? {
        return try {
            experiments.getExperimentData(experimentName)
        } catch (ex: Exception) {
            // Failure gives an empty JsonObject rather than null.
            JsonObject()
        }

    }

    /**
     * Subclassed so the type argument survives erasure for Gson's deserialization.
     */
    class MapTypeToken : TypeToken<Map<String, Any>>()

    class VariableMapTypeToken : TypeToken<Map<String, Any>>()

    override fun updateExperiments(
        map: HashMap<String, JsonObject>
    ) {

        /**
         * Uses the same callbacks as fetchExperiments, so its results reach subscribers of the
         * subject that method returns.
         */
        experiments.update(map, object : FetchCallback {
            override fun onSuccess() {
                updateFetchFlag()
                fetchSubject.onNext("fetchSuccess")
            }

            override fun onFailure(throwable: Throwable) {
                fetchSubject.onNext("fetchFailure")
            }

        })
    }

    // Stores whether experiments should be fetched from the backend.
    private fun updateFetchFlag() {
        // Reads the enabled state of a gating experiment and saves it in app storage; runs on
        // refresh and after every successful fetch or update.
        storage.putBoolean(
            "should_fetch_experiments_from_plugger",
            experiments.isEnabled("should_fetch_experiments_plugger"
        ))
    }

    override fun fetchExperiments(): Observable<String> {
        // The fetch starts before the subject is returned; as a PublishSubject, it delivers a
        // result only to observers already subscribed when the callback fires.
        experiments.fetch(object : FetchCallback {
            override fun onSuccess() {
                updateFetchFlag()
                fetchSubject.onNext("fetchSuccess")
            }

            override fun onFailure(throwable: Throwable) {
                fetchSubject.onNext("fetchFailure")
            }

        })

        return fetchSubject
    }

    /**
     * Shared by fetchExperiments and updateExperiments, and created during construction, so it
     * exists before either method can run.
     */
    private val fetchSubject: PublishSubject<String> = PublishSubject.create()
}
