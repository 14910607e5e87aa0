package core

import com.app.dream11.dream11.DreamApplication
import fonts.DeviceInfoFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import shared.ExperimentMocksResponse
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/** The experiments client of the process. */
class ExperimentSdk private constructor() {
    private val client = ExperimentClient()

    fun getClient(): ExperimentClient = client

    companion object {
        private val instance = ExperimentSdk()

        @JvmStatic
        fun getInstance(): ExperimentSdk = instance
    }
}

/**
 * Holds the experiments of this device (name to variables), fetched from the mock server by device id. A fetched
 * or updated experiment replaces the held one; a failed fetch leaves what is held. Missing experiments and
 * variables read as false, "", 0.
 */
class ExperimentClient {
    private val experiments = ConcurrentHashMap<String, ExperimentData>()

    /** An experiment is on when its "value" variable is true. */
    fun isEnabled(experimentName: String): Boolean = getBooleanValue(experimentName, "value", true)

    fun getBooleanValue(experimentName: String, variableName: String, overridable: Boolean): Boolean =
        experiments[experimentName]?.get(variableName)?.asBoolean ?: false

    fun getStringValue(experimentName: String, variableName: String, overridable: Boolean): String =
        experiments[experimentName]?.get(variableName)?.asString ?: ""

    fun getDoubleValue(experimentName: String, variableName: String, overridable: Boolean): Double =
        experiments[experimentName]?.get(variableName)?.asDouble ?: 0.0

    fun getLongValue(experimentName: String, variableName: String, overridable: Boolean): Long =
        experiments[experimentName]?.get(variableName)?.asLong ?: 0L

    fun getExperimentData(experimentName: String): ExperimentData? = experiments[experimentName]

    fun update(map: HashMap<String, ExperimentData>, callback: FetchCallback) {
        experiments.putAll(map)
        callback.onSuccess()
    }

    fun fetch(callback: FetchCallback) {
        val deviceId = DeviceInfoFactory.from(DreamApplication.getInstance().applicationContext).deviceId
        MobitoMockService().getDrsExperimentMocks(deviceId).enqueue(object : Callback<ExperimentMocksResponse> {
            override fun onResponse(call: Call<ExperimentMocksResponse>, response: Response<ExperimentMocksResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    experiments.putAll(body)
                    callback.onSuccess()
                } else {
                    callback.onFailure(IllegalStateException("experiments fetch answered " + response.code()))
                }
            }

            override fun onFailure(call: Call<ExperimentMocksResponse>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }
}
