/*
 * Runs one app-wide analytics client: the first initialize builds it with device and app
 * properties, starts a session tracker, and hooks activity lifecycle and uncaught-exception
 * callbacks so the session pauses or resumes with the app. Events go through the companion's
 * static methods to the session tracker. TrackerSetup, handed to that tracker, routes any batch it
 * is given to sendBatch, which posts it through whichever ApiProvider is current.
 */
package o

import android.app.Application
import com.garmeza.analytics.State
import com.garmeza.analytics.network.ApiProvider
import com.garmeza.analytics.network.BatchEventRequest
import com.garmeza.analytics.network.IApi
import common.ErrorHandler
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EventsClient(
    private val applicationContext: Application,
    crashReportImpl: ErrorHandler,
    private var baseUrl: String = defaultBaseUrl(),
) :
    Thread.UncaughtExceptionHandler {

    private var eventSender: ApiProvider

    private val sessionTracker: SessionTracker
    /**
     * Property initializers run before init installs this object as the default handler, so this
     * holds the earlier handler rather than this one, and crashes are passed on instead of
     * looping.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Shared with the lifecycle callbacks below, which read and write it through getActivityCount
     * and setActivityCount.
     */
    var activityCount = 1
    private val properties = hashMapOf<String, String>(
        "app_name" to State.appName(applicationContext),
        "app_version" to State.appVersion(applicationContext),
        "os" to State.os(),
        "mobile" to State.mobile(),
        "model" to State.model(),
        "os_version" to State.osVersion(),
        "screen_resolution" to State.screenResolution(applicationContext),
        "network_provider" to State.networkProvider(applicationContext),
        "device_name" to State.model()

    )
    var useLoadEndpoint = false

    init {
        eventSender = ApiProvider(applicationContext, baseUrl)
        sessionTracker = SessionTracker(applicationContext, crashReportImpl, TrackerSetup)
        // From here on, every uncaught exception first pauses the session and then reaches the
        // earlier handler.
        Thread.setDefaultUncaughtExceptionHandler(this)
        sessionTracker.start()
        if (sessionId.isNotEmpty()) {
            properties["_sn"] = sessionId
        }
        applicationContext.registerActivityLifecycleCallbacks(object : SessionLifecycleCallbacks() {
            override fun getActivityCount(): Int = this@EventsClient.activityCount

            override fun setActivityCount(value: Int) {
                this@EventsClient.activityCount = value
            }

            override fun onStart() {
                sessionTracker.start()
            }

            override fun onResume() {
                if (State.isAppInForeground(applicationContext)) {
                    sessionTracker.resume()
                } else {
                    sessionTracker.pause()
                }
            }
        },
        )
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            sessionTracker.pause()
        } finally {
            defaultHandler?.uncaughtException(t, e)
        }
    }

    companion object {
        private var instance: EventsClient? = null
        private var sessionId: String = ""
        /**
         * Only the first call creates the client; later calls to either overload are ignored,
         * whatever base URL they pass.
         */
        fun initialize(applicationContext: Application, crashReportImpl: ErrorHandler) {
            if (instance == null) {
                instance = EventsClient(applicationContext, crashReportImpl)
            }
        }

        fun initialize(applicationContext: Application, crashReportImpl: ErrorHandler, baseUrl: String) {
            if (instance == null) {
                instance = EventsClient(applicationContext, crashReportImpl, baseUrl = baseUrl)
            }
        }

        fun setPriority(priority: Int) {
            instance?.sessionTracker?.setPriority(priority)
        }

        fun setTimeout(timeout: Long) {
            instance?.sessionTracker?.setTimeout(timeout)
        }

        fun trackEvent(eventName: String, properties: Map<String, Any>, skip: Boolean) {
            // With skip true, the properties go out as given, without the shared device properties
            // or eventTime.
            if (skip) {
                instance?.sessionTracker?.track(eventName, properties)
            } else {
                trackEvent(eventName, properties)
            }
        }

        fun trackEvent(eventName: String, properties: Map<String, Any>) {
            // In Map plus, the right-hand map wins on equal keys, so caller properties override
            // the defaults and eventTime overrides any caller value. If instance is null, the safe
            // call skips the whole expression, so the !! is not reached.
            instance?.sessionTracker?.track(eventName, instance!!.properties + properties + ("eventTime" to System.currentTimeMillis().toString()))
        }

        fun sendBatch(events: Collection<String>) {
            // This throws when the client is not initialised, unlike the tracking methods, which
            // do nothing in that case.
            checkInitialised()
            val tracker = instance ?: return
            val service: IApi = tracker.eventSender.api()
            // Each string must parse as a JSON object; one that does not makes JSONObject throw
            // before any request is sent.
            val eventArray = JSONArray(events.map { JSONObject(it) })
            service.batchEvent(BatchEventRequest(eventArray)).enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (tracker.useLoadEndpoint) {
                        events.size
                    }
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    if (tracker.useLoadEndpoint) {
                        events.size
                    }
                }
            })
        }

        /**
         * Synchronized on the companion, so concurrent calls do not interleave the URL switch and
         * the provider rebuild.
         */
        @Synchronized
        fun setUseLoadEndpoint(value: Boolean) {
            instance?.let {
                it.useLoadEndpoint = value
                // Only the default framework host is switched. A custom base URL is kept, and
                // turning the flag off does not switch back.
                if (value && it.baseUrl == "https://events-framework.example/") {
                    it.baseUrl = "https://events-load.example/"
                }
                // The provider is rebuilt on every call, so later sendBatch calls use the current
                // base URL.
                it.eventSender = ApiProvider(it.applicationContext, it.baseUrl)
            }
        }

        /** Whether initialize has run: events are tracked only then. */
        fun isInitialised(): Boolean = instance != null

        /** The events server when none is given: the app's API host (the setting `events.backend.url` overrides any, see ApiProvider). */
        private fun defaultBaseUrl(): String = fonts.ApiUrls.getBaseUrl() + "/"

        private fun checkInitialised() {
            if (instance == null) {
                throw Exception("Tracker not initialised")
            }
        }
    }
}
