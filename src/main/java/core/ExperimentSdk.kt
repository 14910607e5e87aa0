package core

import app.ExperimentsConfig
import com.google.gson.JsonObject
import common.DeviceInfo
import common.HttpClient
import fonts.ExperimentConfig
import java.util.HashMap

/** The experiments client of the process, over the app's experiments config (app.ExperimentsConfig). */
class ExperimentSdk private constructor() {
    private val client = ExperimentClient()

    fun getClient(): ExperimentClient = client

    /** The app's start: makes the app's experiments config for the device and REST client, and starts its engine. */
    fun init(device: DeviceInfo, httpClient: HttpClient) {
        client.config = ExperimentsConfig(device, httpClient).apply { initDataSource() }
    }

    companion object {
        private val instance = ExperimentSdk()

        @JvmStatic
        fun getInstance(): ExperimentSdk = instance
    }
}

/**
 * Hands the lookups, updates and fetches on to the experiments engine (fonts.ExperimentConfig) through the app's
 * config. An overridable lookup is tracked (a later fetch may change its value); the others keep the value read.
 */
class ExperimentClient {
    internal lateinit var config: ExperimentsConfig

    fun isEnabled(experimentName: String): Boolean = config.isEnabled(experimentName)

    fun getBooleanValue(experimentName: String, variableName: String, overridable: Boolean): Boolean =
        config.getBoolean(experimentName, variableName, overridable)

    fun getStringValue(experimentName: String, variableName: String, overridable: Boolean): String =
        config.getString(experimentName, variableName, overridable)

    fun getDoubleValue(experimentName: String, variableName: String, overridable: Boolean): Double =
        config.getDouble(experimentName, variableName, overridable)

    fun getLongValue(experimentName: String, variableName: String, overridable: Boolean): Long =
        config.getLong(experimentName, variableName, overridable)

    fun getExperimentData(experimentName: String): JsonObject? = config.getExperiment(experimentName, false, false)

    /** Registers the experiments by name, which fetches them; the callback hears the engine's next outcome. */
    fun update(map: HashMap<String, JsonObject>, callback: FetchCallback) {
        report(callback)
        config.registerExperiments(map)
    }

    /** Fetches the experiments anew; the callback hears the engine's next outcome. */
    fun fetch(callback: FetchCallback) {
        report(callback)
        ExperimentConfig.fetchResults()
    }

    private fun report(callback: FetchCallback) {
        config.getAdapter().firstElement().subscribe {
            if (it == "fetchSuccess") callback.onSuccess() else callback.onFailure(IllegalStateException(it))
        }
    }
}
