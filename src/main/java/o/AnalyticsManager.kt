/*
 * Routes analytics calls to one lazily created TrackerService per EventTracker and holds back
 * event delivery until a client config has been loaded by init(). Each service is created on first
 * use or by initializeServices. It is initialized and stored in trackerServices, and then any
 * events queued for its tracker are flushed. While eventsMap is null, handleEvent parks events in
 * per-tracker queues in pendingEvents. Once fetchClientConfig sets eventsMap, from the network,
 * the stored copy or ClientConfigLoader, flushInitializedTrackers drains the queue of every
 * existing service through EventResolver.
 */
package o

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import com.app.dream11.core.service.HttpInterface
import com.app.dream11.dream11.AppConstants
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.ClientConfigResponse
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.Events
import com.app.dream11.model.NewEvents
import com.google.gson.Gson
import common.AppService
import common.DeviceInfo as Device
import common.HttpClient
import common.IxtelinTracker
import common.UiListener
import core.CleverTapTracker
import io.reactivex.Observable
import io.reactivex.functions.Predicate as AccessibilityManagerCompat
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class AnalyticsManager(
    private val application: Application,
    private val uiListener: UiListener,
    private val getDevice: () -> Device,
    private val appService: AppService,
    private val httpClient: HttpClient
) : AnalyticsService {

    /**
     * Null until fetchClientConfig loads a config; while it is null, handleEvent queues every
     * event instead of sending it.
     */
    private var eventsMap: ConcurrentHashMap<String, Events>? = null
    private val trackerServices = ConcurrentHashMap<EventTracker, TrackerService>()
    /**
     * One FIFO queue per tracker, created by queueEvent on the first event that has to wait.
     */
    private val pendingEvents = ConcurrentHashMap<EventTracker, ConcurrentLinkedQueue<NewEvents>>()
    private var activeIdentity: UserIdentity? = null
    /**
     * Replaced wholesale by each config load and passed to EventResolver with every event.
     */
    private var unSupportedIntegrations: List<String>? = Collections.synchronizedList(ArrayList())
    private val gson = Gson()

    override val appsFlyerId: String?
        get() = (trackerServices[EventTracker.APPSFLYER] as AppsFlyerService?)?.getAppsFlyerId()

    /**
     * Creates the service if needed and reads its ID value; returns "" if creation, lookup or the
     * String cast throws.
     */
    override fun getServiceId(tracker: EventTracker): String? = try {
        resolveTrackerService(tracker)
            .getValue(AppConstants.EventKeys.ID) as String?
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    private fun saveConfig(response: ClientConfigResponse) {
        getDevice().database.storage
            .saveClientConfig(gson.toJson(response))
    }

    private fun parseConfig(): ClientConfigResponse? = try {
        val json = getDevice().database.storage.getClientConfig()
        if (json.isNullOrEmpty()) null
        else gson.fromJson(json, ClientConfigResponse::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    override fun getChannelName(tracker: EventTracker): String? = try {
        resolveTrackerService(tracker)
            .getValue(AppConstants.EventKeys.CHANNEL_NAME) as String?
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    fun getDeviceValue(): () -> Device = getDevice

    override fun trackScreen(eventType: EventTracker, screenName: String?) {
        AsyncUtils.execute {
            resolveTrackerService(eventType)
                .trackScreen(screenName)
        }
    }

    override fun trackEvent(eventType: EventTracker, events: NewEvents) {
        AsyncUtils.execute {
            handleEvent(events, eventType)
        }
    }

    /**
     * Reuses the stored service or creates and initializes one; the result is cast unchecked to
     * the caller's T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> subscribeEvents(tracker: EventTracker): Observable<T> =
        (trackerServices[tracker]?.subscribeEvents<T>()
            ?: createTrackerService(tracker).subscribeEvents<T>()) as Observable<T>

    override fun onAuthResponse(response: AuthResponse?) {
        EventTracker.values().forEach { _ ->
            trackerServices.values.forEach { it.onAuthResponse(response) }
        }
    }

    /**
     * Later calls recreate services and run initialize again; pendingEvents and eventsMap are
     * kept.
     */
    override fun clearServices() {
        trackerServices.clear()
    }

    override fun getIdentity(): UserIdentity? = activeIdentity

    /**
     * Only services already in trackerServices receive the identity; createTrackerService does not
     * pass activeIdentity to services made later.
     */
    override fun setIdentity(identity: UserIdentity?) {
        activeIdentity = identity
        trackerServices.values.forEach { it.setIdentity(identity) }
    }

    /**
     * Creates only trackers that have no service yet, so repeated calls do not re-initialize
     * existing ones.
     */
    override fun initializeServices() {
        AsyncUtils.execute {
            EventTracker.values()
                .filter { !trackerServices.containsKey(it) }
                .forEach { createTrackerService(it) }
        }
    }

    /**
     * If the APPSFLYER service is not an AppsFlyerService, subscribers get an ErrorModel through
     * onError instead of a value.
     */
    override fun createSignupObservable(s: String?): Observable<String> =
        when (val svc = resolveTrackerService(EventTracker.APPSFLYER)) {
            is AppsFlyerService -> svc.getSignupObservable(s)
            else -> Observable.error(Callable { getSignupData() })
        }

    private fun getSignupData(): Throwable = ErrorModel()

    private fun resolveTrackerService(tracker: EventTracker): TrackerService =
        trackerServices[tracker] ?: createTrackerService(tracker)

    /**
     * The order matters: initialize runs before the service is published in the map, and only then
     * are its queued events flushed.
     */
    private fun createTrackerService(tracker: EventTracker): TrackerService {
        val deviceProvider = getDevice
        val svc: TrackerService = when (tracker) {
            EventTracker.APPSFLYER            -> AppsFlyerService(application, uiListener, deviceProvider())
            EventTracker.FIREBASE_CRASHLYTICS -> CrashlyticsService(application, uiListener, deviceProvider())
            EventTracker.CLEVERTAP            -> CleverTapTracker(application, uiListener, deviceProvider())
            EventTracker.FIREBASE             -> FirebaseService(application, uiListener, deviceProvider())
            EventTracker.PLOTLINE             -> PlotlineService(application, uiListener, deviceProvider(), appService)
            EventTracker.IXTELIN                -> IxtelinTracker(application, uiListener, deviceProvider())
            EventTracker.INSTABUG             -> InstabugService(application, uiListener, deviceProvider())
            EventTracker.IN_HOUSE             -> AnalyticsEventTracker(application, uiListener, appService, deviceProvider())
        }
        svc.initialize()
        trackerServices[tracker] = svc
        initTrackerOnMain(tracker)
        return svc
    }

    /**
     * Does nothing before a config exists. Each polled event goes back through handleEvent, which
     * now finds both the map and the service, so it is sent or dropped rather than queued again.
     */
    private fun flushPending(tracker: EventTracker) {
        if (eventsMap == null) return
        val queue = pendingEvents[tracker] ?: return
        while (queue.peek() != null) handleEvent(queue.poll(), tracker)
    }

    /**
     * On the main looper the flush is handed to AsyncUtils.execute; on any other thread it runs
     * inline.
     */
    private fun initTrackerOnMain(tracker: EventTracker) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AsyncUtils.execute { flushPending(tracker) }
        } else {
            flushPending(tracker)
        }
    }

    private fun flushInitializedTrackers() {
        EventTracker.values()
            .filter { trackerServices[it] != null }
            .forEach { initTrackerOnMain(it) }
    }

    /**
     * Takes events from trackEvent and flushPending, and also from itself when an event has to
     * wait. A null event is ignored when it cannot be sent yet.
     */
    private fun handleEvent(events: NewEvents?, tracker: EventTracker) {
        val map = eventsMap
        if (map != null && trackerServices[tracker] != null) {
            val config = EventResolver.resolve(events, map, tracker, unSupportedIntegrations)
            if (config.isEnabled) {
                trackerServices[tracker]?.trackEvents(config.newEvents)
            } else {
                // A disabled event is dropped, and any equal entry still waiting in this tracker's
                // queue is removed as well.
                pendingEvents[tracker]?.remove(events)
            }
        } else if (events != null) {
            queueEvent(tracker, events)
        }
    }

    private fun queueEvent(tracker: EventTracker, events: NewEvents) {
        val queue = pendingEvents[tracker]
        if (queue != null) {
            queue.add(events)
        } else {
            pendingEvents[tracker] = ConcurrentLinkedQueue(listOf(events))
        }
    }

    /**
     * Asks only for the two config nodes this class reads, tagged with the app's version name.
     */
    private fun requestClientConfig(): Observable<ClientConfigResponse> {
        val api: HttpInterface = httpClient.getApi()
        val params = HashMap<String, Any>().apply {
            put("clientType", decode(Color.alpha(0), charArrayOf()).intern())
            put("clientVersion", getDevice().appVersionName)
            put("nodePath", "all.dh_wrapper,all.unSupportedIntegrations")
        }
        return AsyncUtils.wrap(api.getClientConfigData(params))
    }

    /**
     * Set only on a successful fetch; the filter below then discards any later response.
     */
    private var initialized = AtomicBoolean(false)

    private fun fetchClientConfig() {
        val request = requestClientConfig()
            .subscribeOn(MainThreadScheduler.mainThread())
            .observeOn(MainThreadScheduler.mainThread())
            .filter(AccessibilityManagerCompat<ClientConfigResponse> { !initialized.get() })
        // With maxRetries 1 and delay 0, the first error resubscribes at once and a second error
        // reaches the error handler.
        retryWhen(request, 1, 0)
            .doFinally { uppercaseUnsupportedIntegrations() }
            .subscribe({ response: ClientConfigResponse ->
                initialized.set(true)
                // Stores the raw response so a later failed fetch can fall back to it through
                // parseConfig.
                saveConfig(response)
                val configData = response.configData
                unSupportedIntegrations = configData?.unSupportedIntegrations?.unSupportedIntegrations
                val evtList = configData?.eventsData?.eventObj?.eventList
                eventsMap = ClientConfigLoader.copyEvents(evtList)
                // Services created before the config arrived have their queued events sent now.
                flushInitializedTrackers()
            }, { _: Throwable ->
                // Fall back to the stored config, then to the bundled defaults
                val parsed = parseConfig()
                if (parsed != null) {
                    val configData = parsed.configData
                    unSupportedIntegrations = configData?.unSupportedIntegrations?.unSupportedIntegrations
                    val evtList = configData?.eventsData?.eventObj?.eventList
                    eventsMap = ClientConfigLoader.copyEvents(evtList)
                }
                if (parsed == null) {
                    val pair = ClientConfigLoader.loadConfig(getDevice().context)
                    unSupportedIntegrations = pair.first
                    eventsMap = pair.second
                }
                flushInitializedTrackers()
            })
    }

    private fun uppercaseUnsupportedIntegrations() {
        unSupportedIntegrations?.map { it.uppercase(Locale.getDefault()) }
    }

    /**
     * Stored segments move as follows: 1.0 to 7.0 on team_create; 2.0 to 3.0 on paid_league; 7.0
     * to 3.0 on paid_league and to 2.0 on anything else. For example, a stored 2.0 with s =
     * "PAID_LEAGUE" gives 3.0, since the match ignores case. A stored 1.0 with s = paid_league
     * keeps 1.0.
     */
    override fun setSegment(s: String?) {
        val currentSegment = getSegment(-1)
        val newSegment = when {
            AppConstants.EVENT_TRIGGER.team_create.toString().equals(s, ignoreCase = true) && currentSegment == 1.0 -> 7.0
            currentSegment != 7.0 ->
                if (AppConstants.EVENT_TRIGGER.paid_league.toString().equals(s, ignoreCase = true) && currentSegment == 2.0) 3.0
                else currentSegment
            AppConstants.EVENT_TRIGGER.paid_league.toString().equals(s, ignoreCase = true) -> 3.0
            else -> 2.0
        }
        // Writes only on a change and never stores the -1.0 that getSegment(-1) returns when
        // reading fails.
        if (newSegment != currentSegment && newSegment != -1.0) getDevice()
            .database.storage
            .putInt("segment", newSegment.toInt())
    }

    override fun invalidateCleverTap() {
        AsyncUtils.execute {
            (resolveTrackerService(EventTracker.CLEVERTAP) as CleverTapTracker).registerPushToken()
        }
    }

    /**
     * Returns 0 when the service has no start time or when the lookup or the Long cast throws.
     */
    override fun getStartTime(tracker: EventTracker): Long = try {
        (resolveTrackerService(tracker).getValue(AppConstants.EventKeys.START_TIME) as Long?) ?: 0L
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }

    override fun pushProfile(value: String?) {
        AsyncUtils.execute {
            resolveTrackerService(EventTracker.CLEVERTAP)
                .setValue(AppConstants.EventKeys.CT_PUSH_PROFILE, value)
        }
    }

    /**
     * Must run before queued events can be delivered, because nothing else sets eventsMap.
     */
    override fun init() = fetchClientConfig()

    override fun flushFirebase() {
        // Unlike most calls here, this does not create the FIREBASE service; it does nothing if
        // none exists yet.
        trackerServices[EventTracker.FIREBASE]?.flush()
    }

    /**
     * Reads the current activity's intent and returns "" when the CleverTap service reports no
     * deep link or its lookup throws.
     */
    override val deepLink: String
        get() {
            val intent: Intent = uiListener.currentActivity.intent
            val svc = resolveTrackerService(EventTracker.CLEVERTAP) as IDeepLinkProviderService
            return try {
                if (svc.hasDeepLink(intent)) svc.getDeepLinking(intent) else ""
            } catch (e: Exception) {
                ""
            }
        }

    override fun initCleverTap() {
        // Calling resolveTrackerService for its side effect creates and initializes the CleverTap
        // service if needed.
        resolveTrackerService(EventTracker.CLEVERTAP)
    }

    /**
     * True only while an identity is set; refreshInit(false) clears it.
     */
    override val isInitialized: Boolean
        get() = getIdentity() != null

    /**
     * Any storage or read error yields defaultValue as a Double, for example -1 becomes -1.0.
     */
    override fun getSegment(defaultValue: Int): Double = try {
        getDevice().database.storage
            .readDouble("segment")
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue.toDouble()
    }

    override fun refreshInit(z: Boolean) {
        if (!z) setIdentity(null)
    }

    /** The tracker of the app's events (o.ExperimentConfig's failures): the app's state manager. */
    fun getTracker(): AppStateManager = common.AppStateManagerProvider.getInstance().getAppStateManager()

    companion object {
        /** The app's analytics: the event services manager that ServiceModule makes. */
        @JvmStatic
        fun getInstance(): AnalyticsManager =
            com.app.dream11.core.factory.ServiceFactory.getInstance().eventServicesManager.get() as AnalyticsManager

        // Mixed into every character that decode transforms, scaled by that character's offset.
        private val xorKey: Long = -4475388780178767196L

        // Decodes an obfuscated string constant
        private fun decode(seed: Int, chars: CharArray): String {
            // The StringCipher fields are shared mutable state, so the whole decode runs under its
            // lock.
            synchronized(StringCipher.lock) {
                val decoded = StringCipher.expand(xorKey, chars, seed)
                StringCipher.position = 4
                // Each character from index 4 on is XORed with one of the first four characters
                // (position % 4) and with offset times xorKey.
                while (StringCipher.position < decoded.size) {
                    StringCipher.offset = StringCipher.position - 4
                    decoded[StringCipher.position] = (decoded[StringCipher.position].code.toLong()
                        xor decoded[StringCipher.position % 4].code.toLong()
                        xor StringCipher.offset * xorKey).toInt().toChar()
                    StringCipher.position++
                }
                // The first four characters are used only for mixing and are left out of the
                // result.
                return String(decoded, 4, decoded.size - 4)
            }
        }

        // Resubscribes up to maxRetries times after an error, waiting retryDelayMillis between attempts
        private fun <T> retryWhen(
            source: Observable<T>,
            maxRetries: Int,
            retryDelayMillis: Int
        ): Observable<T> {
            // This counter is captured once per returned Observable and is not reset between
            // failures.
            var retryCount = 0
            return source.retryWhen { thObservable: Observable<Throwable> ->
                thObservable.flatMap { error: Throwable ->
                    if (retryCount++ < maxRetries) {
                        Observable.timer(retryDelayMillis.toLong(), TimeUnit.MILLISECONDS)
                    } else {
                        Observable.error<Long>(Callable { error })
                    }
                }
            }
        }
    }
}
