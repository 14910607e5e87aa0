/*
 * Fetches experiment definitions from a remote endpoint and caches them as JSON in the device
 * preferences. Whenever the device token stream emits, the repository logs an analytics event,
 * requests the configured experiment names, and passes success a map keyed by each experiment's
 * apiPath. The save, load and clear methods share the "drs_experiments" preference key.
 */
package fonts

import com.app.dream11.integration.EventTracker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName as Insets
import o.MainThreadScheduler
import com.google.gson.reflect.TypeToken as PathKt
import com.google.gson.annotations.Expose as setAlphaComponent
import common.CountProperty

class Experiment {
  /**
   * A null apiPath becomes an empty-string map key, so two such experiments collide and the later
   * one overwrites the earlier one.
   */
  @Insets(value = "apiPath")
  @setAlphaComponent
  var apiPath: String? = null
    private set

  @Insets(value = "variantName")
  @setAlphaComponent
  private var variantName: String? = null

  @Insets(value = "experimentId")
  @setAlphaComponent
  private var experimentId: String? = null

  @Insets(value = "variables")
  @setAlphaComponent var variables: JsonObject? = null
    private set

  class Response {
    @Insets(value = "data")
    @setAlphaComponent
    var data: List<Experiment>? = null
      private set
  }

  class Repository(
      private val httpClient: HttpClient,
      private val device: Device,
      private var experiments: List<String>
  ) : PropertyCollector {

    private val gson = Gson()

    override fun fetchExperiments(
        success: (Map<String, Experiment>) -> Unit,
        error: (Throwable) -> Unit
    ) {
      // A fetch runs on every token emission, not once, so success or error may be called more
      // than once.
      device.tokenStream().subscribe { token ->
        val experimentParams = ExperimentsRequest(experiments)
        // The event carries the number of requested names; for example, three names give a count
        // of 3.
        val connectionCount = CountProperty(experiments.size)
        val remoteCall = BooleanProperty(true)
        val eventName = EventNameProperty("FETCH_EXPERIMENTS_REMOTE_CALL")
        trackEvent(ApiCallEvent(connectionCount, eventName, flag = remoteCall))

        // If httpInterface() returns null, the safe calls skip the request and neither callback
        // runs.
        val experimentDTO = httpClient.httpInterface()?.getDRSExperiments(experimentParams)
        experimentDTO
            ?.let { RxUtils.subscribeOnIo(it) }
            ?.observeOn(MainThreadScheduler.mainThread())
            ?.subscribe({ item: Response ->
              val experimentsEnabledMap =
                  item.data?.associate { (it.apiPath ?: "") to it }?.toMutableMap()
                      ?: HashMap()
              success(experimentsEnabledMap)
            }, { throwable -> error(throwable) })
      }
    }

    override fun saveExperiments(experimentsMap: Map<String, Experiment>) {
      try {
        // Write failures are only printed, so the caller gets no signal that the save failed.
        device.haptikSdk().preferences()?.put("drs_experiments", gson.toJson(experimentsMap))
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    override fun loadExperiments(): HashMap<String, Experiment> {
      try {
        // The result is an empty map when preferences are missing, the key is absent, the JSON
        // parses to null, or parsing throws.
        val experimentMap =
            device.haptikSdk().preferences()?.getString("drs_experiments")?.let { json ->
              gson.fromJson<HashMap<String, Experiment>>(
                  json, object : PathKt<HashMap<String, Experiment>>() {}.type)
                  ?: HashMap()
            }
        return experimentMap ?: HashMap()
      } catch (e: Exception) {
        e.printStackTrace()
      }
      return HashMap()
    }

    override fun clearExperiments() {
      device.haptikSdk().preferences()?.remove("drs_experiments")
    }

    override fun setExperiments(experimentList: List<String>) {
      // The list is read inside the token subscription, so the new list only affects fetches whose
      // token arrives after this call.
      experiments = experimentList
    }

    companion object {
      private fun trackEvent(trackable: Analytics.Trackable) {
        RxUtils.schedule {
          BuildConfig.getInstance().analytics().trackEvent(trackable, EventTracker.IN_HOUSE)
        }
      }
    }
  }
}
