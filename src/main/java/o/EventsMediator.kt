/*
 * Collects analytics events, sends those meant for the in-house destination in batches through the
 * repository, and stores pending events in the repository so they survive the app going to the
 * background. The add methods give each event an id. They then pass it straight to addEvent when
 * client config is off, hold it in waitQueue until the overrides are enabled, or run it through
 * routeEvent. addEvent fills the entries buffer, which a size threshold or the batch timer sends
 * through sendEventBatch. Failed batches go to failQueue and rejoin the buffer after a later
 * successful send. The three queues and the callback map are shared across timer, coroutine and
 * caller threads, guarded by their own locks and by one coroutine mutex.
 */
package o

import android.app.Application
import com.dream.sports.events.EventBody
import com.dream.sports.events.IEventCallback
import com.dream.sports.events.filters.EventDestinations
import com.dream.sports.pluggermodule.PluggerLog
import com.google.gson.Gson
import java.lang.ref.SoftReference
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * moduleProvider is only read once, to obtain the module config below.
 */
class EventsMediator @Inject constructor(
    private val eventsRepository: EventsRepository,
    private val globalPropsManager: GlobalPropsManager,
    moduleProvider: ModuleProvider
) {

    /**
     * The cast throws ClassCastException during construction if the provider returns anything
     * other than an EventConfig.
     */
    private var module: EventConfig = moduleProvider.provideModule() as EventConfig
    private val gson: Gson = GsonProvider()
    /**
     * Buffer of in-house events waiting for a batch send; the set keeps insertion order and
     * ignores an element equal to one already held. The synchronized wrapper locks single calls
     * only, so iteration or take-then-clear must hold synchronized(entries).
     */
    private val entries: MutableCollection<EventBody> = Collections.synchronizedCollection(LinkedHashSet())
    /**
     * Events of batches whose send failed; they are moved back into entries after the next send
     * whose response is "Success".
     */
    private val failQueue: MutableCollection<EventBody> = Collections.synchronizedCollection(LinkedHashSet())
    /**
     * Events received before the overrides are enabled; persisted as UNFILTERED rows and drained
     * by flushWaitQueue or processUnfilteredEventsFromDb.
     */
    private val waitQueue: MutableCollection<Event> = Collections.synchronizedCollection(LinkedHashSet())
    /**
     * Callbacks of waiting events, keyed by eventId. Once a referent has been collected, get()
     * returns null and that event's callback is silently skipped.
     */
    private var eventCallbacks: HashMap<String, SoftReference<IEventCallback>> = HashMap()
    private var persistenceTimer: Timer? = null
    private var batchTimer: Timer? = null
    /**
     * Read from timer, coroutine and lifecycle threads, hence volatile; only the start and stop
     * methods write them.
     */
    @Volatile private var isPersistenceTimerRunning: Boolean = false
    @Volatile private var isBatchTimerRunning: Boolean = false
    /**
     * Serialises routing, persisting, reloading from the repository and deletion of sent rows, so
     * their queue snapshots and repository writes do not interleave.
     */
    private var mutex: Mutex = Mutex()
    /**
     * Assigned by initPersistenceTimerTask right before every schedule, so it is never read
     * uninitialised.
     */
    private lateinit var persistenceTimerTask: TimerTask

    /**
     * Params key that receives a fresh UUID on every add call, even when the event already carries
     * an eventId.
     */
    private val pluggerEventIdKey: String = "_pluggerEventId"
    /**
     * Read and written through the lifecycle callback object's getCount and setCount.
     */
    private var eventCounter: Int = 0

    // Context for all launched work: background dispatcher plus a handler for uncaught errors.
    private val scope: CoroutineContext = Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
        PluggerLog.debug("EventsMediator", throwable.toString())
    }

    /**
     * Order matters: callbacks are registered before anything else, the config fetch is launched
     * asynchronously, and the repository is initialised before stored rows are reloaded. Reloading
     * and both timers start only when persistence is enabled.
     */
    init {
        registerLifecycle()
        if (module.isClientConfigEnabled) {
            requestClientConfig()
        }
        eventsRepository.initialize()
        if (module.isPersistenceEnabled) {
            processFilteredEventsFromDb()
            processUnfilteredEventsFromDb()
            startPersistenceTimer()
            startBatchTimer()
        }
    }

    fun setEventCounter(count: Int) {
        this.eventCounter = count
    }

    fun getEventCounter(): Int {
        return this.eventCounter
    }

    /**
     * The event's own eventId is kept when non-empty, so the params id and eventId can differ.
     * Example: with config enabled but no config response yet, the event waits in waitQueue; once
     * the overrides are enabled it is routed directly.
     */
    fun addWithEventId(event: Event) {
        val eventId = UUID.randomUUID().toString()
        val eventStringA = event.params as MutableMap<String, String>

        eventStringA[this.pluggerEventIdKey] = eventId

        if (event.eventId.isEmpty()) {
            event.eventId = eventId
        }

        if (!module.isClientConfigEnabled) {
            this.dispatchWithoutConfig(event)
        } else if (!FeatureOverrides.isOverridesEnabled()) {
            this.waitQueue.add(event)
        } else {
            this.routeEvent(event)
        }
    }

    /**
     * The callback is stored together with the queued event under waitQueue's lock, so
     * flushWaitQueue, which takes the same lock, sees both or neither.
     */
    fun addWithCallback(event: Event, iEventCallback: IEventCallback) {
        val eventId = UUID.randomUUID().toString()
        val eventStringA = event.params as MutableMap<String, String>

        eventStringA[this.pluggerEventIdKey] = eventId

        if (event.eventId.isEmpty()) {
            event.eventId = eventId
        }

        if (!module.isClientConfigEnabled) {
            this.dispatchWithoutConfig(event, SoftReference(iEventCallback))
        } else if (!FeatureOverrides.isOverridesEnabled()) {
            synchronized(waitQueue) {
                this.eventCallbacks[event.eventId] = SoftReference(iEventCallback)
                this.waitQueue.add(event)
            }
        } else {
            this.routeEvent(event, SoftReference(iEventCallback))
        }
    }

    /**
     * When global props are disabled, the map is dropped.
     */
    fun updateGlobalProps(map: HashMap<String, Any>) {
        if (module.isGlobalPropsEnabled) {
            globalPropsManager.update(map)
        }
    }

    /**
     * Stamps the current time on the body. System events, or any event while batching is off, are
     * sent alone at once. Example: with batchSize 10 and 9 buffered, the 10th add sends all 10 and
     * stops the timer, and the next add restarts it because isBatchTimerRunning is then false.
     */
    private suspend fun addEvent(
        eventName: String,
        eventProps: Map<String, Any>,
        isSystemEvent: Boolean,
        eventId: String = UUID.randomUUID().toString()
    ) {
        val eventBasic = EventBody(eventName, eventProps, System.currentTimeMillis(), eventId)

        if (!isSystemEvent && module.isBatchingEnabled) {
            try {
                entries.add(eventBasic)
            } catch (e: Exception) {
                PluggerLog.exception(
                    "EventsMediator",
                    e
                )
            }

            if (entries.size >= module.batchConfig.batchSize) {
                // Taken and cleared under the buffer's lock: an event added meanwhile is not lost.
                val events = synchronized(entries) { getEventBatch().also { entries.clear() } }
                stopBatchTimer()
                sendEventBatch(events)
            } else if (!isBatchTimerRunning) {
                this.startBatchTimer()
            }
        } else {
            // A one-element batch, sent without touching the buffer.
            sendEventBatch(EventsBody(ArrayList<EventBody>().apply { add(eventBasic) }))
        }
    }

    /**
     * Schedules with the interval as both the first delay and the fixed-delay period, so the first
     * flush comes one interval after start.
     */
    private fun startBatchTimer() {
        if (!module.isBatchingEnabled) {
            return
        }

        // A fresh Timer each start, because a cancelled Timer cannot schedule again; one still
        // running is cancelled first.
        stopBatchTimer()
        this.batchTimer = Timer()
        val task = this.createBatchTimerTask()

        try {
            this.batchTimer?.schedule(
                task, module.batchConfig.interval, module.batchConfig.interval
            )
        } catch (e: Exception) {
            PluggerLog.error(
                "EventsMediator::TimerFailed",
                "Error in timer task scheduling ${e.message}"
            )
        }
        isBatchTimerRunning = true
    }

    /**
     * Does nothing when the repository config has no context; otherwise the context must be an
     * Application or the cast throws.
     */
    private fun registerLifecycle() {
        val context = eventsRepository.config.context
        if (context != null) {
            (context as Application).registerActivityLifecycleCallbacks(object : AppLifecycleCallbacks() {
                override fun getCount(): Int {
                    return getEventCounter()
                }

                override fun setCount(count: Int) {
                    setEventCounter(count)
                }

                override fun onAppForeground() {
                    PluggerLog.debug(
                        "EventsMediator",
                        "onApplicationInForeground"
                    )
                    // Coming to the foreground reloads stored rows into the queues, then restarts
                    // both timers.
                    this@EventsMediator.processFilteredEventsFromDb()
                    this@EventsMediator.processUnfilteredEventsFromDb()
                    this@EventsMediator.startBatchTimer()
                    this@EventsMediator.startPersistenceTimer()
                }

                override fun onAppBackground() {
                    PluggerLog.debug(
                        "EventsMediator",
                        "onApplicationInBackground"
                    )
                    // The buffer is sent but not cleared here, so the persist below still writes
                    // the same events as FILTERED rows. A successful send deletes those rows by
                    // event id and drops the events from the buffer.
                    CoroutineScope(scope).launch {
                        if (entries.isNotEmpty()) {
                            sendEventBatch(getEventBatch())
                        }
                    }
                    this@EventsMediator.persistMainQueue()
                    this@EventsMediator.persistWaitQueue()
                    // Both timers stop while the app is in the background; onAppForeground starts
                    // them again.
                    this@EventsMediator.stopBatchTimer()
                    this@EventsMediator.stopPersistenceTimer()
                }
            })
        }
    }

    /**
     * Unlike startBatchTimer there is no config check here, so the foreground callback starts this
     * timer even when persistence is disabled.
     */
    private fun startPersistenceTimer() {
        stopPersistenceTimer()
        this.persistenceTimer = Timer()
        // A new task is needed for each schedule, because a TimerTask that was scheduled once
        // cannot be scheduled again.
        this.initPersistenceTimerTask()
        persistenceTimer?.schedule(
            persistenceTimerTask, module.persistenceConfig.interval, module.persistenceConfig.interval
        )
        isPersistenceTimerRunning = true
    }

    private fun stopPersistenceTimer() {
        // cancel drops every scheduled run. The cancelled Timer stays referenced but cannot
        // schedule, which is why the start methods create a new one. The flag is cleared only when
        // a timer exists.
        persistenceTimer?.let {
            it.cancel()
            it.purge()
            isPersistenceTimerRunning = false
        }
    }

    private fun stopBatchTimer() {
        batchTimer?.let {
            it.cancel()
            it.purge()
            isBatchTimerRunning = false
        }
    }

    private fun addToFailQueue(events: EventsBody) {
        // The set wrapper ignores events already queued.
        failQueue.addAll(events.events)
    }

    /**
     * Each tick takes the buffer and clears it under one lock before sending; an empty buffer
     * sends nothing.
     */
    private fun createBatchTimerTask(): TimerTask = object : TimerTask() {
        override fun run() {
            CoroutineScope(scope).launch {
                if (entries.isNotEmpty()) {
                    val eventBatch = synchronized(entries) { getEventBatch().also { entries.clear() } }
                    sendEventBatch(eventBatch)
                }
            }
        }
    }

    private fun initPersistenceTimerTask() {
        persistenceTimerTask = object : TimerTask() {
            override fun run() {
                CoroutineScope(scope).launch {
                    persistMainQueue()
                    persistWaitQueue()
                }
            }
        }
    }

    // Sends the event to every destination it passes; the non in-house ones are reported to the callback.
    private fun routeEvent(event: Event, callback: SoftReference<IEventCallback>? = null) {
        CoroutineScope(scope).launch {
            mutex.withLock {
                val map = HashMap<String, Event>()
                // Each destination row carries its own event, and global props are merged into it
                // before it is used.
                for (entry in FeatureOverrides.buildRows(event.destinations, event.copy()).entries) {
                    addGlobalProps(entry.value.event)
                    // Only the IN_HOUSE row enters the batching path; every other row is collected
                    // by destination name for the callback.
                    if (entry.key == EventDestinations.IN_HOUSE) {
                        sendToInHouse(entry.value)
                    }
                    if (entry.key != EventDestinations.IN_HOUSE) {
                        map[entry.key.toString()] = entry.value.event
                    }
                }
                // Runs on the main thread as a child coroutine. The mutex is released without
                // waiting for it, and the callback receives the map even when it is empty.
                launch(Dispatchers.Main) {
                    callback?.get()?.sendEventToDestinations(map)
                }
            }
        }
    }

    /**
     * No filtering: global props are merged, the event is buffered under its own eventId, and the
     * callback gets an empty map on the IO thread rather than the main thread.
     */
    private fun dispatchWithoutConfig(event: Event, callback: SoftReference<IEventCallback>? = null) {
        CoroutineScope(scope).launch {
            addGlobalProps(event)
            addEvent(event.eventName, event.params, event.isSystemEvent, event.eventId)
            callback?.get()?.sendEventToDestinations(HashMap<String, Event>())
        }
    }

    private fun persistMainQueue() {
        // The monitor covers only the launch; the snapshot and insert run later in the coroutine,
        // under the mutex.
        synchronized(this) {
            CoroutineScope(scope).launch {
                mutex.withLock {
                    // Unlike persistWaitQueue this runs even with an empty buffer, inserting an
                    // empty list. Rows are JSON of each EventBody with its own timestamp and
                    // status FILTERED. Events stay in the buffer after the insert.
                    val eventEntities = ArrayList<PluggerEvent>()
                    synchronized(entries) {
                        for (body in entries) {
                            eventEntities.add(
                                PluggerEvent(gson.toJson(body), body.timeStampToAdd, "FILTERED", body.eventId, 1)
                            )
                        }
                    }
                    eventsRepository.insertEvents(this, eventEntities)
                    PluggerLog.debug(
                        "EventsMediator",
                        "persisted main queue events: ${eventEntities.map { it.id }}"
                    )
                }
            }
        }
    }

    private fun persistWaitQueue() {
        synchronized(this) {
            // Empty queue: nothing is launched.
            if (!waitQueue.isEmpty()) {
                CoroutineScope(scope).launch {
                    mutex.withLock {
                        val eventEntities = ArrayList<PluggerEvent>()
                        // Copied under the queue's lock. Rows get the current time rather than the
                        // event's time, and the events stay in waitQueue.
                        synchronized(waitQueue) { waitQueue.toList() }.map { event ->
                            eventEntities.add(
                                PluggerEvent(
                                    gson.toJson(event),
                                    System.currentTimeMillis(),
                                    "UNFILTERED",
                                    event.eventId,
                                    1
                                )
                            )
                        }
                        eventsRepository.insertEvents(this, eventEntities)
                        PluggerLog.debug(
                            "EventsMediator",
                            "persisted wait queue events: ${eventEntities.map { it.id }}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Copies the buffer without clearing it; callers that also clear do both inside
     * synchronized(entries).
     */
    private fun getEventBatch(): EventsBody {
        val list = ArrayList<EventBody>()
        entries.map { list.add(it) }
        return EventsBody(list)
    }

    private fun requestClientConfig() {
        CoroutineScope(scope).launch {
            // Every branch ends with the overrides enabled and flushWaitQueue run, directly or
            // through applySavedClientConfig; a failed fetch falls back to the saved config.
            when (val result = eventsRepository.fetchClientConfig(FeatureOverrides.newStringMap())) {
                is ApiResult.Success -> {
                    PluggerLog.info("EventsMediator", "getClientConfigData: network success")
                    // The JSON round trip converts whatever type result.data has into a
                    // ClientConfigResponse.
                    val res = gson.fromJson(gson.toJson(result.data), ClientConfigResponse::class.java)
                    // Stays null unless both destinations and filters came with the response.
                    val saved = res.data?.eventsConfig?.destinations?.let { destinations ->
                        FeatureOverrides.putDefaults(destinations)
                        res.data?.eventsConfig?.filters?.let { filters ->
                            FeatureOverrides.setBarrierMap(filters)
                            eventsRepository.saveClientConfig(gson.toJson(res))
                        }
                    }
                    // If either destinations or filters is missing, destinations are replaced by
                    // the code flags of DestinationCodes, even when they were set just above.
                    if (saved == null) {
                        FeatureOverrides.putDefaults(DestinationCodes.getCodeFlags())
                    }
                    // Enabling comes before the flush because flushWaitQueue routes only when the
                    // overrides are enabled; from here on, the add methods call routeEvent
                    // directly.
                    FeatureOverrides.setOverridesEnabled(true)
                    flushWaitQueue()
                }
                is ApiResult.NetworkError -> {
                    PluggerLog.debug("EventsMediator", "getClientConfigData: network error")
                    applySavedClientConfig()
                }
                is ApiResult.ApiError -> applySavedClientConfig()
            }
        }
    }

    /**
     * When no config is saved, the default flags become the destinations. When the saved config
     * lacks destinations or filters, that part is left as it was.
     */
    private suspend fun applySavedClientConfig() {
        val clientConfig = eventsRepository.getSavedClientConfig()
        if (clientConfig.isNotEmpty()) {
            val res = gson.fromJson(clientConfig, ClientConfigResponse::class.java)
            res.data?.eventsConfig?.destinations?.let { FeatureOverrides.putDefaults(it) }
            res.data?.eventsConfig?.filters?.let { FeatureOverrides.setBarrierMap(it) }
        } else {
            PluggerLog.info(
                "PlugEvents",
                "Could not find ClientConfig data, Adding DH by default to destinations"
            )
            FeatureOverrides.putDefaults(DestinationCodes.getDefaultFlags())
        }
        FeatureOverrides.setOverridesEnabled(true)
        flushWaitQueue()
    }

    private suspend fun flushWaitQueue() {
        if (FeatureOverrides.isOverridesEnabled()) {
            // Each routeEvent launches a coroutine that waits for this mutex, so routing starts
            // only after the flush releases it. Adds arriving meanwhile block on waitQueue's lock
            // until both collections are cleared.
            mutex.withLock {
                if (waitQueue.isNotEmpty()) {
                    synchronized(waitQueue) {
                        for (event in waitQueue) {
                            eventCallbacks.map { }
                            routeEvent(event, eventCallbacks[event.eventId])
                        }
                        waitQueue.clear()
                        eventCallbacks.clear()
                    }
                }
            }
        } else {
            // In this branch waiting callbacks receive an error and are cleared, but the events
            // stay in waitQueue.
            mutex.withLock {
                if (waitQueue.isNotEmpty()) {
                    for (event in waitQueue) {
                        eventCallbacks[event.eventId]?.get()?.error(Throwable("ERROR_IN_CLIENT_CONFIG"))
                    }
                    eventCallbacks.clear()
                }
            }
        }
    }

    private suspend fun sendToInHouse(destinationEvent: EventRoute) {
        if (destinationEvent.event.eventId.isNotEmpty()) {
            addEvent(
                destinationEvent.event.eventName,
                destinationEvent.event.params,
                destinationEvent.event.isSystemEvent,
                destinationEvent.event.eventId
            )
        } else {
            // An empty eventId lets addEvent use its default, a fresh UUID.
            addEvent(
                destinationEvent.event.eventName,
                destinationEvent.event.params,
                destinationEvent.event.isSystemEvent
            )
        }
    }

    private fun addGlobalProps(event: Event) {
        if (module.isGlobalPropsEnabled) {
            // The event's params win on key clashes. Example: global {a=1, b=2} plus params {b=3}
            // gives {a=1, b=3}. The result is a new map assigned to the event.
            event.params = (globalPropsManager.globalProps + event.params) as HashMap<String, Any>
        }
    }

    private suspend fun sendEventBatch(eventBatch: EventsBody) {
        // The send runs in its own coroutine, so callers return before the response arrives. On
        // failure the batch goes to failQueue, and any FILTERED rows of it stay stored. Example: a
        // batch with ids x and y answered "Success" deletes the rows for x and y.
        CoroutineScope(scope).launch {
            when (val result = eventsRepository.sendEvents(eventBatch)) {
                is ApiResult.Success -> {
                    val response = result.data as String
                    val eventIds = ArrayList<String>()
                    if (response == "Success") {
                        PluggerLog.info(
                            "EventsMediator::BatchSent",
                            "Batch Sent Successfully, batch ids: ${eventBatch.events.map { it.eventId }}"
                        )
                        eventBatch.events.map { eventIds.add(it.eventId) }
                    }
                    if (response == "Success") {
                        if (failQueue.isNotEmpty()) {
                            PluggerLog.debug(
                                "EventsMediator",
                                "Batch Sent Successfully, and saving to failQueue${failQueue.map { it.eventId }}"
                            )
                            // After a successful send, earlier failed events go back into the
                            // buffer and the timer is started to flush them.
                            // Under the queue's lock: a refusal handled meanwhile is not lost.
                            synchronized(failQueue) {
                                entries.addAll(failQueue)
                                failQueue.clear()
                            }
                            if (!isBatchTimerRunning) {
                                startBatchTimer()
                            }
                        }
                        // Events of this batch still held in the buffer are dropped, so they are
                        // not sent again.
                        entries.removeAll(eventBatch.events)
                    }
                    // Deletion runs on every Success result, but eventIds stays empty unless the
                    // body is exactly "Success", so any other body deletes nothing. Under the mutex:
                    // a persist that read these events before they were sent writes its rows first.
                    mutex.withLock { eventsRepository.deleteEvents(this, eventIds, "FILTERED") }
                }
                is ApiResult.NetworkError -> {
                    PluggerLog.info("EventsMediator::BatchFailed", "Batch failed, NETWORK ERROR")
                    addToFailQueue(eventBatch)
                }
                is ApiResult.ApiError -> {
                    PluggerLog.info("EventsMediator::BatchFailed", "Batch failed, API EXCEPTION $result")
                    addToFailQueue(eventBatch)
                }
            }
        }
    }

    /**
     * Passes the ids already in waitQueue to the fetch. Parsed rows join waitQueue without
     * callbacks and are updated with status UNFILTERED and 1. The queue is routed and cleared only
     * when FeatureOverrides has boolean flags. Each routing coroutine waits for this mutex.
     */
    private fun processUnfilteredEventsFromDb() {
        CoroutineScope(scope).launch {
            mutex.withLock {
                val listOfDBEvents = ArrayList<Event>()
                val waitQueueIds = ArrayList<String>()
                waitQueue.map { waitQueueIds.add(it.eventId) }
                val unfilteredEvents = eventsRepository.fetchUnfilteredEvents(this, waitQueueIds)
                PluggerLog.debug(
                    "EventsMediator",
                    "retrieved unfiltered events: ${unfilteredEvents.map { it.id }}"
                )
                unfilteredEvents.map { listOfDBEvents.add(gson.fromJson(it.payload, Event::class.java)) }
                if (listOfDBEvents.isNotEmpty()) {
                    val eventIds = ArrayList<String>()
                    listOfDBEvents.map { eventIds.add(it.eventId) }
                    waitQueue.addAll(listOfDBEvents)
                    eventsRepository.updateEvents(this, eventIds, "UNFILTERED", 1)
                    PluggerLog.debug("EventsMediator", "listOfDBEvents.isNotEmpty case: $listOfDBEvents")
                }
                if (waitQueue.isNotEmpty()) {
                    if (FeatureOverrides.getBooleanFlags().isNotEmpty()) {
                        for (event in waitQueue) {
                            routeEvent(event)
                        }
                        waitQueue.clear()
                    }
                }
            }
        }
    }

    /**
     * Stored FILTERED rows re-enter through addEvent as non-system events. They keep their eventId
     * but get a new timestamp, and they may trigger a batch send if the buffer reaches batchSize.
     */
    private fun processFilteredEventsFromDb() {
        CoroutineScope(scope).launch {
            mutex.withLock {
                val listOfDBEvents = ArrayList<EventBody>()
                val entryIds = ArrayList<String>()
                entries.map { entryIds.add(it.eventId) }
                val filteredEvents = eventsRepository.fetchFilteredEvents(this, entryIds)
                PluggerLog.debug(
                    "EventsMediator",
                    "retrieved filtered events: ${filteredEvents.map { it.id }}"
                )
                filteredEvents.map { listOfDBEvents.add(gson.fromJson(it.payload, EventBody::class.java)) }
                if (listOfDBEvents.isNotEmpty()) {
                    val eventIds = ArrayList<String>()
                    listOfDBEvents.map { body ->
                        eventIds.add(body.eventId)
                        addEvent(body.eventName, body.params, false, body.eventId)
                    }
                    // Stored rows are updated with status FILTERED and 1 only after every body has
                    // been added.
                    eventsRepository.updateEvents(this, eventIds, "FILTERED", 1)
                    PluggerLog.debug(
                        "EventsMediator",
                        "fetchFilteredEventsFromDB.listOfDBEvents.isNotEmpty case: $listOfDBEvents"
                    )
                }
            }
        }
    }
}
