package app

import com.google.gson.JsonObject
import fonts.Device
import io.reactivex.Observable
import java.util.HashMap

/**
 * The app's experiments config over the experiments engine (ExperimentsConfig's base): the device it was made for,
 * each experiment's local defaults by name (none are given in any file), and the reads, listeners and data source
 * a config provides.
 */
internal abstract class BaseExperimentsConfig(protected val device: Device) {
    protected val experimentDefaultsMap = HashMap<String, JsonObject>()

    abstract fun setExperimentListener()
    abstract fun setExperimentUpdateListener()
    abstract fun isEnabled(experimentName: String): Boolean
    abstract fun isEnabled(experimentName: String, isDebug: Boolean): Boolean
    abstract fun getBoolean(experimentName: String, variableName: String, isDebug: Boolean = false): Boolean
    abstract fun getString(experimentName: String, variableName: String, isDebug: Boolean): String
    abstract fun getDouble(experimentName: String, variableName: String, isDebug: Boolean): Double
    abstract fun getMap(experimentName: String): Map<String, Any>
    abstract fun getLong(experimentName: String, variableName: String, isDebug: Boolean): Long
    abstract fun getMap(experimentName: String, variableName: String): Map<String, Any>
    abstract fun initDataSource()
    abstract fun getExperiment(experimentName: String, isDebug: Boolean, isSession: Boolean): JsonObject?
    abstract fun getAdapter(): Observable<String>
    abstract fun registerExperiments(map: HashMap<String, JsonObject>)
}
