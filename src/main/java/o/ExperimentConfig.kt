/*
 * Finds an experiments JSON file stored beside a JS bundle and turns its text into one merged JSON
 * object per experiment. The path and parse functions share no state and can be called separately.
 * Each catches any exception and reports it as an in-house analytics event through trackFailure.
 * After a failure, resolveExperimentsPath returns null and parseExperiments returns whatever it
 * had built before the exception.
 */
package o

import com.app.dream11.integration.EventTracker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.File

object ExperimentConfig {

    /**
     * Builds the candidate path by swapping the bundle file name, so "/x/index.android.bundle"
     * becomes "/x/experiments.json". It returns that path only if a file exists there, and null
     * otherwise.
     */
    fun resolveExperimentsPath(jsBundlePath: String): String? {
        try {
            // experiments.json is expected next to the JS bundle
            val experimentsJsonPath =
                jsBundlePath.replace(
                    "index.android.bundle",
                    "experiments.json",
                )
            val experimentsFile = File(experimentsJsonPath)
            return if (experimentsFile.exists())
                experimentsJsonPath
            else null
        } catch (e: Exception) {
            trackFailure(
                FailureEvent(
                    EventName("EXPERIMENT_JSON_PATH_RESOLUTION_FAILED"),
                    e.message?.let {
                        FailureReason(it)
                    } ?: FailureReason("FAILURE_UNKNOWN_REASON"),
                ),
            )
            return null
        }
    }

    /**
     * An experiment with neither a "default" nor an "android" key is left out of the result. A
     * value that cannot be cast to an object throws, which stops the loop and keeps the entries
     * already added.
     */
    fun parseExperiments(jsonString: String): HashMap<String, JsonObject> {
        val experimentsMap: HashMap<String, JsonObject> = hashMapOf()
        try {
            // Parse experiments JSON
            val type = object : TypeToken<HashMap<String, JsonObject>>() {}.type
            val allExperiments = Gson().fromJson<HashMap<String, JsonObject>>(jsonString, type)

            allExperiments.entries.forEach { experimentEntry ->
                val key = experimentEntry.key
                val value = experimentEntry.value

                // Empty objects stand in for a missing variant, so merge always receives two
                // objects.
                var defaultVariant = JsonObject()
                var androidVariant = JsonObject()

                var hasVariants = false
                if (value.has("default")) {
                    defaultVariant = value.get("default") as JsonObject
                    hasVariants = true
                }

                if (value.has("android")) {
                    androidVariant = value.get("android") as JsonObject
                    hasVariants = true
                }

                if (hasVariants) {
                    // The default block is passed first and the android block second. For example,
                    // {"e1": {"android": {...}}} is merged with an empty default.
                    val mergedExperimentValue =
                        JsonMerger.merger.merge(
                            defaultVariant,
                            androidVariant,
                        )

                    experimentsMap[key] = mergedExperimentValue
                }
            }
        } catch (e: Exception) {
            trackFailure(
                FailureEvent(
                    EventName("EXPERIMENT_JSON_PARSING_FAILED"),
                    e.message?.let {
                        FailureReason(it)
                    } ?: FailureReason("FAILURE_UNKNOWN_REASON"),
                ),
            )
        }
        return experimentsMap
    }

    /**
     * Hands the analytics call to TaskRunner.execute rather than making it on the caller's path.
     */
    private fun trackFailure(failReason: AnalyticsEvent) {
        TaskRunner.execute {
            AnalyticsManager
                .getInstance()
                .getTracker()
                .trackEvent(failReason, EventTracker.IN_HOUSE)
        }
    }
}
