/*
 * Resolves experiment flags and variables by combining local overrides, locally defined defaults
 * and the experiment manager imported as ExperimentManager. The typed getters look up the
 * experiment in experimentDefaultsMap and read the named variable as a default, using "value" when
 * the name is empty. They then pass that default to ExperimentManager, which produces the returned
 * value. The flag and boolean lookups consult ExperimentOverrides first and fall back only when no
 * override exists. initDataSource builds an Experiment.Repository from the HTTP client and device
 * and hands it to ExperimentManager.init.
 */
package app

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import core.ExperimentOverrides
import fonts.Device
import fonts.Experiment
import fonts.ExperimentConfig as ExperimentManager
import fonts.HttpClient
import io.reactivex.Observable
import java.lang.reflect.Type
import java.util.HashMap

internal open class ExperimentsConfig(
    device: Device,
    httpClient: HttpClient
) : BaseExperimentsConfig(device) {
    /**
     * Assigned only in initDataSource; as a lateinit property, it throws if read before that call.
     */
    private lateinit var iDRSDataSource: Experiment.Repository
    private val httpClientConfig = httpClient
    private val gson = Gson()


    /**
     * Open, so a subclass can supply a different client, which initDataSource then uses to build
     * the repository.
     */
    open fun getHttpClient(): HttpClient {
        return httpClientConfig
    }

    override fun setExperimentListener() {
        ExperimentManager.setExposureListener(
            object : ExperimentManager.ExposureListener {
                override fun onExperimentAccessed(experiment: Experiment?) {
                }
            }
        )
    }

    override fun setExperimentUpdateListener() {
        ExperimentManager.setUpdateListener(
            object :  ExperimentManager.UpdateListener {
                override fun onUpdate(experiment: Experiment?) {
                }
            }
        )
    }

    override fun isEnabled(experimentName: String): Boolean {
        // An override for the "value" variable wins. Otherwise the answer comes from the
        // two-argument getBoolean overload.
        var value = ExperimentOverrides.getOverride(experimentName, "value")
        if (value == null) {
            value = this.getBoolean(experimentName, "value")
        }
        return value

    }

    override fun isEnabled(experimentName: String, isDebug: Boolean): Boolean {
        // Unlike the single-argument form, this fallback asks ExperimentManager.isEnabled directly
        // and skips the local defaults.
        var value = ExperimentOverrides.getOverride(experimentName, "value")
        if (value == null) {
            value = ExperimentManager.isEnabled(experimentName, isDebug)
        }
        return value

    }

    override fun getBoolean(experimentName: String, variableName: String, isDebug: Boolean): Boolean {
        // The default stays false if the experiment has no defaults, if the attribute is absent
        // (the null cast throws and the exception is swallowed), or if the attribute cannot be
        // read as a boolean.
        var value = false
        try {
            if (experimentDefaultsMap.containsKey(experimentName)) {
                val component = experimentDefaultsMap[experimentName]
                // An empty variable name selects the "value" attribute; for example,
                // getBoolean("x", "", d) reads defaults["x"]["value"].
                val key = variableName.ifEmpty { "value" }
                val getXyzAttribute = component?.get(key)
                value = getXyzAttribute?.asBoolean as Boolean
            }
        } catch (e: Exception) { }
        // The override is looked up under the variable name as given and takes precedence over
        // both the local default and the manager's answer.
        var vlue = ExperimentOverrides.getOverride(experimentName, variableName)
        if (vlue == null) {
            vlue = ExperimentManager.getBoolean(experimentName, variableName, value, isDebug)

        }
        return vlue
    }

    override fun getString(experimentName: String, variableName: String, isDebug: Boolean): String {
        var value: String
        try {
            // There is no override lookup here. A missing experiment, a missing attribute or an
            // unreadable value all leave the default empty before the manager is asked.
            value = if (experimentDefaultsMap.containsKey(experimentName)) {
                val component = experimentDefaultsMap[experimentName]
                val key = variableName.ifEmpty { "value" }
                val getXyzAttribute = component?.get(key)
                getXyzAttribute?.asString as String
            } else {
                ""
            }
        } catch (e: Exception) {
            value = ""
        }

        return ExperimentManager.getString(experimentName, variableName, value, isDebug)
    }

    override fun getDouble(experimentName: String, variableName: String, isDebug: Boolean): Double {
        // The default 0.0 is kept whenever the lookup fails; the final value always comes from
        // ExperimentManager.getDouble.
        var value = 0.toDouble()
        try {
            if (experimentDefaultsMap.containsKey(experimentName)) {
                val component = experimentDefaultsMap[experimentName]
                val key = variableName.ifEmpty { "value" }
                val getXyzAttribute = component?.get(key)
                value = getXyzAttribute?.asDouble as Double
            }
        } catch (e: Exception) { }

        return ExperimentManager.getDouble(experimentName, variableName, value, isDebug)
    }

    override fun getMap(experimentName: String): Map<String, Any> {
        var value: Map<String, Any> = emptyMap()
        try {
            if (experimentDefaultsMap.containsKey(experimentName)) {
                val component = experimentDefaultsMap[experimentName]
                // TypeToken keeps the generic Map<String, Any> type at runtime, so Gson converts
                // the whole experiment object into a map.
                val type: Type = object : TypeToken<Map<String, Any>>() {}.getType()

                value = gson.fromJson(component, type)
            }
        } catch (e: Exception) {
            value = emptyMap()
        }

        return ExperimentManager.getMap(experimentName, value)
    }

    override fun getLong(experimentName: String, variableName: String, isDebug: Boolean): Long {
        // Longs get no local default; 0 is always passed to the manager.
        val value: Long = 0L

        return ExperimentManager.getLong(experimentName, variableName, value, isDebug)
    }

    override fun getMap(experimentName: String, variableName: String): Map<String, Any> {
        var value: Map<String, Any> =  emptyMap()
        try {
            if (experimentDefaultsMap.containsKey(experimentName)) {
                val component = experimentDefaultsMap[experimentName]
                // With a variable name, only that nested attribute is converted. With an empty
                // name, the whole experiment object is converted.
                if (variableName.isNotEmpty()){
                    val getXyzAttribute = component?.get(variableName)
                    val type: Type = object : TypeToken<Map<String, Any>>() {}.getType()
                    value = gson.fromJson(getXyzAttribute, type)

                } else {
                    val type: Type = object : TypeToken<Map<String, Any>>() {}.getType()

                    value = gson.fromJson(component, type)
                }
            }
        } catch (e: Exception) {
            // Any failure, including a nested attribute that is not a JSON object, falls back to
            // an empty map.
            value = emptyMap()
        }
        // Only the experiment name and the resolved default map reach the manager; the variable
        // name is not passed on.
        return ExperimentManager.getMap(experimentName, value)
    }

    override fun initDataSource() {
        // device comes from the base class; the repository is created with an empty list as its
        // third argument.
        iDRSDataSource = Experiment.Repository(getHttpClient(), device, emptyList())
        ExperimentManager.init(iDRSDataSource)
    }

    fun getExperimentNames(): List<String> {
        // The names come only from the local defaults map, not from the manager.
        return experimentDefaultsMap.keys.toList()
    }

    override fun getExperiment(
        experimentName: String,
        isDebug: Boolean,
        isSession: Boolean
    ): JsonObject? {
        return ExperimentManager.getExperimentVariants(experimentName, null, isDebug, isSession)
    }

    override fun getAdapter():  Observable<String> {
        return ExperimentManager.events()
    }

    override fun registerExperiments(map: HashMap<String, JsonObject>) {
        // Only the keys are forwarded; the JsonObject values in the map are not used here.
        val experiments = map.keys.toList()
        ExperimentManager.setOverrides(experiments)
    }
}
