package core

import com.google.gson.JsonObject
import io.reactivex.Observable
import java.util.HashMap

/** The app's key-value storage (the settings of the Application). */
typealias AppStorage = fonts.PreferenceStore

/**
 * The experiments API the app reads through (ExperimentService.getExperimentService()): typed lookups of an
 * experiment's variables, fetch and update. The listener argument is the subclass's; the app's manager passes none.
 */
abstract class BaseExperimentManager(private val listener: Any?) {
    abstract fun onReset()
    abstract fun onRefresh()
    abstract fun onClear()
    abstract fun getBoolean(experimentName: String): Boolean
    abstract fun getBoolean(experimentName: String, overridable: Boolean): Boolean
    abstract fun getBooleanVariable(experimentName: String, variableName: String, overridable: Boolean = true): Boolean
    abstract fun getString(experimentName: String, variableName: String, overridable: Boolean): String
    abstract fun getDouble(experimentName: String, variableName: String, overridable: Boolean): Double
    abstract fun getMap(experimentName: String): Map<String, Any>
    abstract fun getLong(experimentName: String, variableName: String, overridable: Boolean): Long
    abstract fun getVariableMap(experimentName: String, variableName: String): Map<String, Any>
    abstract fun getExperiment(experimentName: String, exposure: Boolean, overridable: Boolean): JsonObject?
    abstract fun updateExperiments(map: HashMap<String, JsonObject>)
    abstract fun fetchExperiments(): Observable<String>
}

/** Told the outcome of an experiments fetch or update. */
interface FetchCallback {
    fun onSuccess()
    fun onFailure(throwable: Throwable)
}

/** Local overrides of experiment values (a debug tool sets them); this build holds none. */
object ExperimentOverrides {
    @JvmStatic
    fun getOverride(experimentName: String, namespace: String?): Boolean? = null
}
