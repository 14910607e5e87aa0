/*
 * Keeps an in-memory, time-sorted window of one channel's succeeded messages, fills it from the
 * local cache and the API, and sends add, update and delete events to the registered collection
 * handler. initialize() must run first: on the worker it loads cached messages around
 * startingPoint and reports onCacheResult, then loads from the API, sets hasPrevious and hasNext,
 * refreshes the channel, requests changelogs and reports onApiResult. loadNext and loadPrevious
 * page outward from the window's newest and oldest message on the same worker, while gap filling
 * runs on three other single-thread executors and widens the range held in oldestSyncedTs and
 * latestSyncedTs. Live events, changelogs and local send-state changes go through
 * upsertMessagesToCache or handleLocalMessageUpserted, which decide whether each message joins,
 * updates or leaves the window. dispose() shuts down every executor and, unless logging out,
 * extends the stored message chunk on a fresh executor.
 */
package com.sendbird.android.collection

import android.util.Log
import com.sendbird.android.SortOrder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.handler.RemoveFailedMessagesHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.MessageUpsertResult.UpsertType
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalGroupChannelHandler
import com.sendbird.android.internal.channel.MutedInfoResult
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.LoadSource
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.message.SortedMessageList
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.stats.LocalCacheEvent
import com.sendbird.android.internal.stats.LocalCacheEventMeasuredOn
import com.sendbird.android.internal.stats.LocalCacheEventStat
import com.sendbird.android.internal.stats.LocalCacheStat
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.TimeoutScheduler
import com.sendbird.android.internal.utils.filterMapToSentMessages
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.params.GapCheckParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.RestrictionInfo
import java.util.Comparator
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/**
 * Generic over the channel type; subclasses supply refreshChannelByApi(). startingPoint is the
 * timestamp the window is built around: Long.MAX_VALUE means the newest end, so the collection
 * starts with hasNext false, and 0L means the oldest end. params decides which messages belong to
 * the window and its reverse flag sets the sort order.
 */
sealed class BaseMessageCollection<T : BaseChannel>(
    context: SendbirdContext,
    manager: ChannelManager,
    private val messageManager: MessageManager,
    withEventDispatcher: ((EventDispatcher) -> Unit) -> Unit,
    channelCacheTableName: String,
    channel: T,
    internal val params: MessageListParams,
    val startingPoint: Long,
    val prefetchMessagesOnReconnect: Boolean,
    private val statCollector: StatCollector,
) : BaseCollection(context, manager, withEventDispatcher, channelCacheTableName) {
    /**
     * Receives every event this class emits; cleanUp sets it to null, after which
     * notifyCacheUpsertResults returns at once and the other notify methods hand runOnThreadOption
     * a null handler.
     */
    internal var _baseChannelMessageCollectionHandler: BaseMessageCollectionHandler<T, *, *>? = null

    /**
     * Set when hasPrevious is false but may not be trustworthy: an API failure during initialize,
     * or a loadPrevious result from a non-continuous source that ended paging. While true,
     * loadPrevious still runs and first calls confirmHasPrevious, which asks for one older
     * message.
     */
    private var isDirtyHasPrevious = false

    /**
     * Changelog token; requestChangeLogs stores the token from each successful result and the
     * token source clears it through invalidateToken, after which the default timestamp is used
     * instead.
     */
    internal var lastSyncedToken: String? = null

    /**
     * Set once in initialize() and only read when building cache stats, so stats recorded before
     * initialize (such as a back sync started from the constructor) carry null.
     */
    @Volatile
    private var messageCollectionInitPolicy: MessageCollectionInitPolicy? = null

    /**
     * At most one mute-expiry timer; createTimeoutScheduler replaces it, stopTimeoutScheduler and
     * the timer's own firing clear it.
     */
    internal var timeoutScheduler: TimeoutScheduler? = null
        private set

    /**
     * Replaced by refreshChannel() with the channel returned by the API; notify methods read it
     * when posting events.
     */
    internal var _channel: T = channel

    /**
     * Random per instance, attached to every LocalCacheEventStat so stats from one collection can
     * be grouped.
     */
    private val collectionId: String = UUID.randomUUID().toString()

    private val className: String by lazy { this::class.java.simpleName }

    /**
     * Built once from the constructor's channel, params and managers; performs every load (cache,
     * API, changelogs, gap check) used below and is disposed in cleanUp.
     */
    internal val repository: MessageRepository = MessageRepository(
        context,
        _channel,
        params,
        manager,
        messageManager,
    )

    /**
     * The window itself: only succeeded messages, ordered DESC when params.reverse is set and ASC
     * otherwise. Paging, gap checks and shouldAddMessageToView all read its oldestMessage and
     * latestMessage, and insertAllIfNotExist returns only the messages it actually added.
     */
    internal val cachedMessages = SortedMessageList(
        if (params.reverse) SortOrder.DESC else SortOrder.ASC
    )

    /**
     * Serial queue for initialize, loadNext, loadPrevious, removal of failed messages, mute
     * checks, checkChanges and parent lookup, so these never overlap with each other.
     */
    internal val worker = CancelableExecutorService.newSingleThreadExecutor("mc-w")

    /**
     * Runs fillNextGap loops; fillPreviousGap and huge-gap detection have their own executors
     * below, so a long fill loop does not queue behind paging on worker or behind each other.
     */
    private val fillNextGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-ngap")

    private val fillPreviousGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-pgap")

    private val hugeGapDetectWorker = CancelableExecutorService.newSingleThreadExecutor("mc-hgap")

    @Volatile
    private var _hasNext = startingPoint != Long.MAX_VALUE

    /**
     * Starts true and is lowered by initialize, paging and gap filling once fewer messages than a
     * page come back.
     */
    @Volatile
    private var _hasPrevious = true

    /**
     * Lower bound of the timestamp range known to match the server; it only moves down through
     * setIfSmaller except when initialize sets it outright. With startingPoint 1000 both bounds
     * start at 1000; with 0 or Long.MAX_VALUE the range starts empty (oldest Long.MAX_VALUE,
     * latest 0), so the first load sets it.
     */
    private val oldestSyncedTs = AtomicLongEx(Long.MAX_VALUE).apply {
        set(
            when (startingPoint) {
                0L -> Long.MAX_VALUE
                else -> startingPoint
            }
        )
    }
    /**
     * Upper bound of the synced range; only moves up through setIfBigger outside initialize.
     * Paired with oldestSyncedTs, it lets internalCheckHugeGapAndFillGap and the paging hasNoGap
     * tests tell whether the window lies inside a range already confirmed against the server.
     */
    private val latestSyncedTs = AtomicLongEx(0).apply {
        set(
            when (startingPoint) {
                Long.MAX_VALUE -> 0L
                else -> startingPoint
            }
        )
    }

    /**
     * Applies reaction and thread-info events to the matching message already in the window and
     * sends the changed message through onMessagesUpdated, so it takes the same upsert path as
     * other updates; received messages are ignored here.
     */
    internal val internalGroupChannelHandler = object : InternalGroupChannelHandler() {
        override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
            if (!isLive()) return
            if (!isCurrentChannel(channel.url)) return

            // Events for messages outside the window are dropped.
            val message = cachedMessages.get(reactionEvent.messageId) ?: return
            // Only a true result from applyReactionEvent produces an update event.
            if (message.applyReactionEvent(reactionEvent)) {
                this@BaseMessageCollection.onMessagesUpdated(CollectionEventSource.EVENT_REACTION_UPDATED, channel, listOf(message))
            }
        }

        override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {
            if (!isLive()) return
            if (!isCurrentChannel(channel.url)) return

            // Events whose target message is not in the window are dropped.
            val message = cachedMessages.get(threadInfoUpdateEvent.targetMessageId) ?: return
            // Only a true result from applyThreadInfoUpdateEvent produces an update event.
            if (message.applyThreadInfoUpdateEvent(threadInfoUpdateEvent)) {
                this@BaseMessageCollection.onMessagesUpdated(CollectionEventSource.EVENT_THREAD_INFO_UPDATED, channel, listOf(message))
            }
        }

        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}
    }

    /**
     * Orders by createdAt and flips the sign when params.reverse is set, so pending and failed
     * lists come out in the same order as cachedMessages. Example: createdAt 100 vs 200 compares
     * to -1; with reverse it becomes 1 and the 200 message comes first.
     */
    val comparator: Comparator<BaseMessage> = Comparator { message1: BaseMessage, message2: BaseMessage ->
        val comparedValue = message1.createdAt.compareTo(message2.createdAt)
        if (params.reverse) {
            -comparedValue
        } else {
            comparedValue
        }
    }

    /**
     * The lifecycle starts as CREATED so the getters report not initialized. The worker task then,
     * with local cache on, reads the channel's stored message chunk and starts a back sync from
     * startingPoint when there is no chunk or startingPoint lies after its latestTs, and records
     * the collection's last access time for the channel.
     */
    init {
        collectionLifecycle = CollectionLifecycle.CREATED
        worker.submitIfEnabled {
            if (context.useLocalCache) {
                val messageChunk = channelFromCache<BaseChannel>()?.eitherGroupOrFeed { it.messageChunk }
                Logger.d("startingPoint: $startingPoint, messageChunk: $messageChunk")
                // Example: chunk latestTs 5000 and startingPoint Long.MAX_VALUE gives a back sync;
                // startingPoint 3000 inside the chunk does not.
                if (messageChunk == null || startingPoint > messageChunk.latestTs) {
                    runBackSync(MessageSyncLoopParams(_channel, MessageSyncTrigger.CONSTRUCTOR, startingPoint))
                }
            }

            manager.channelCacheManager.updateMessageCollectionLastAccessedAt(_channel.url)
        }
    }

    /**
     * Reports false with a warning until the cached load in initialize has finished, whatever
     * _hasNext holds.
     */
    val hasNext: Boolean
        get() {
            return if (!collectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                false
            } else {
                _hasNext
            }
        }

    /**
     * Same rule as hasNext: false until the cache phase of initialize has run.
     */
    val hasPrevious: Boolean
        get() {
            return if (!collectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                false
            } else {
                _hasPrevious
            }
        }

    /**
     * Reacts to a local send-state change reported by the cache layer. The upserted message is
     * cloned and returns early if the clone is null, then must belong to this channel, have a real
     * change and match params. The first when picks the handler event for each transition, the
     * second calls the pending and failed refresh hooks.
     */
    internal fun handleLocalMessageUpserted(upsertResult: MessageUpsertResult) {
        Logger.d("onLocalMessageUpserted($upsertResult)")

        val upsertMessage = BaseMessage.clone(upsertResult.upsertedMessage) ?: return

        if (!isCurrentChannel(upsertMessage.channelUrl)) {
            val message =
                "doesn't belong to current channel. current: ${_channel.url}, upserted channel: ${upsertMessage.channelUrl}"
            Logger.d(message)
            return
        }

        // NOTHING means the cache did not change, so no event is sent.
        if (upsertResult.type == UpsertType.NOTHING) {
            Logger.dev("result type NOTHING")
            return
        }

        if (!params.belongsTo(upsertMessage)) {
            Logger.d("message(${upsertMessage.summarizedToString()}) doesn't belong to param")
            return
        }

        when (upsertResult.type) {
            // A reply waits on the worker until its parent message is found and applied; a
            // top-level message is reported right away.
            UpsertType.PENDING_CREATED -> {
                if (upsertMessage.parentMessageId > 0) {
                    applyParentMessageAndNotify(upsertMessage)
                } else {
                    notifyMessagesAdded(CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED, listOf(upsertMessage))
                }
            }

            // The failed event is only sent when the upsert result carries a deleted message.
            UpsertType.PENDING_TO_FAILED -> {
                upsertResult.deletedMessage?.let {
                    notifyMessagesUpdated(CollectionEventSource.LOCAL_MESSAGE_FAILED, listOf(upsertMessage))
                }
            }

            UpsertType.FAILED_TO_PENDING -> {
                notifyMessagesUpdated(CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED, listOf(upsertMessage))
            }

            // A message that reached succeeded joins the window only when the window reaches the
            // newest end (!_hasNext) and is reported as an update. When there are newer messages
            // not yet loaded, the result's deletedMessage is reported as deleted instead, so it
            // leaves the view until paging brings the sent message in.
            UpsertType.PENDING_TO_SUCCEEDED, UpsertType.FAILED_TO_SUCCEEDED -> {
                if (!_hasNext) {
                    val addedMessages = cachedMessages.insertAllIfNotExist(listOf(upsertMessage))
                    if (addedMessages.isNotEmpty()) {
                        notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, addedMessages)
                    }
                } else {
                    upsertResult.deletedMessage?.let {
                        notifyMessagesDeleted(CollectionEventSource.EVENT_MESSAGE_SENT, listOf(it))
                    }
                }
            }

            // A translation only updates a message already in the window; nothing is added.
            UpsertType.TRANSLATED -> {
                if (cachedMessages.updateIfExist(upsertMessage)) {
                    notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_UPDATED, listOf(upsertMessage))
                }
            }

            else -> Unit
        }

        when (upsertResult.type) {
            UpsertType.PENDING_CREATED,
            UpsertType.PENDING_TO_SUCCEEDED -> refreshPendingLiveData()

            UpsertType.PENDING_TO_FAILED, UpsertType.FAILED_TO_PENDING -> {
                refreshPendingLiveData()
                refreshFailedLiveData()
            }

            UpsertType.FAILED_TO_SUCCEEDED -> refreshFailedLiveData()
            else -> Unit
        }
    }

    /**
     * Reported as an update with a local source, so the handler gets it even while initialize is
     * still running.
     */
    protected fun handleLocalMessageCancelled(canceledMessage: BaseMessage) {
        if (!isCurrentChannel(canceledMessage.channelUrl)) return

        notifyMessagesUpdated(CollectionEventSource.LOCAL_MESSAGE_CANCELED, listOf(canceledMessage))
        refreshPendingLiveData()
    }

    /**
     * The acknowledged message goes through onMessagesUpdated, so upsertMessagesToCache decides
     * whether it is added, updated or removed.
     */
    protected fun handleMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
        if (!isCurrentChannel(channel.url)) return

        onMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_UPDATED, channel, listOf(message))
    }

    /**
     * For group and feed channels, every window message created before the channel's
     * messageOffsetTimestamp is removed and reported deleted; an empty removal produces no event.
     */
    protected fun handleMessageOffsetTimestampChanged(channel: BaseChannel) {
        if (!isCurrentChannel(channel.url)) return

        channel.eitherGroupOrFeed { groupChannel ->
            Logger.d("onMessageOffsetTimestampChanged. offset: ${groupChannel.messageOffsetTimestamp}")
            val removedMessages: List<BaseMessage> = cachedMessages.removeAllBefore(groupChannel.messageOffsetTimestamp)
            notifyMessagesDeleted(CollectionEventSource.EVENT_CHANNEL_CHANGED, removedMessages)
        }
    }

    override fun onAuthenticating(isFromReconnect: Boolean) {
        Logger.i(">> BaseMessageCollection::onAuthenticating(), fromReconnect$isFromReconnect")
    }

    /**
     * Without prefetchMessagesOnReconnect, hasNext is forced true so the window is treated as not
     * reaching the newest end after a reconnect and new messages arrive through loadNext.
     * checkChanges then requests changelogs and a gap check.
     */
    override fun onAuthenticated() {
        Logger.i(">> BaseMessageCollection::onAuthenticated()")
        Logger.d("prefetchMessagesOnReconnect: $prefetchMessagesOnReconnect, hasNext: $_hasNext")

        if (!prefetchMessagesOnReconnect) _hasNext = true
        checkChanges()
    }

    override fun onDisconnected(loggingOut: Boolean) {
        Logger.i(">> BaseMessageCollection::onDisconnected(), logout: $loggingOut")
        // A mute timer cannot be trusted across a disconnect, so it is stopped; refreshChannel or
        // onCurrentUserMuteChanged start a new one.
        stopTimeoutScheduler()
    }

    // Returns the current channel from the cache if it's usable, otherwise fetches it from the API.
    // Falls back to a dirty cached channel when the request fails.
    private inline fun <reified T : Any> channelFromCache(): T? {
        // Blocking: the request queue result is awaited with get(), so every caller runs this on
        // an executor thread, never the caller's thread.
        return try {
            val manager = channelManager
            val channelType = _channel.channelType
            val channelUrl = _channel.url

            // An empty url throws before any lookup.
            if (channelUrl.isEmpty()) SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.").run {
                Logger.w(this.message)
                throw this
            }

            val chachedChannel = manager.channelCacheManager.getChannelFromCache(channelUrl)

            // The cached channel is returned only when it has the requested type and is not dirty;
            // otherwise the API is asked.
            if (chachedChannel is T && !chachedChannel.isDirty) {
                Logger.dev("fetching channel from cache: ${chachedChannel.url}")
                return chachedChannel
            }

            // One request type per channel type; the when covers all three types.
            val request: GetRequest = when (channelType) {
                ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, true)
                ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, true)
                ChannelType.FEED -> GetFeedChannelRequest(channelUrl, true)
            }

            Logger.dev("fetching channel from api: $channelUrl")

            when (val response = manager.requestQueue.send(request).get()) {
                is Response.Success -> {
                    Logger.dev("return from remote")

                    // The API response becomes a channel through the cache manager and is cast to
                    // the requested type.
                    manager.channelCacheManager.createChannel(
                        channelType,
                        response.value,
                        false,
                        true,
                    ) as T
                }

                is Response.Failure -> {
                    // With no cached channel of the requested type, the failure is thrown and
                    // caught below, so the method returns null; otherwise the dirty cached copy is
                    // returned.
                    if (chachedChannel !is T) throw response.e

                    Logger.dev("remote failed. return dirty cache ${chachedChannel.url}")
                    chachedChannel
                }
            }
        } catch (e: SendbirdException) {
            Logger.dev("get channel failed: $e")
            null
        }
    }

    /**
     * Throws 800600 when disposed and 800100 while still CREATED; every state after initialize()
     * has been called passes.
     */
    private fun throwIfNotInitializeStarted() {
        when (collectionLifecycle) {
            CollectionLifecycle.DISPOSED -> throw SendbirdException(
                "Collection has been disposed.",
                800600,
            )

            CollectionLifecycle.CREATED -> throw SendbirdException(
                "Collection has not been initialized.",
                800100,
            )

            else -> Unit
        }
    }

    /**
     * On the worker, looks for the parent first in the window and, with local cache on, in the
     * stored messages. If found it is applied to the child before the child is reported; if not,
     * the child is reported without it.
     */
    private fun applyParentMessageAndNotify(childMessage: BaseMessage) {
        Logger.dev("messageId: ${childMessage.messageId}, parentMessageId: ${childMessage.parentMessageId}")
        worker.submitIfEnabled {
            var parentMessage: BaseMessage? = cachedMessages.get(childMessage.parentMessageId)
            Logger.dev("parent from mem: ${parentMessage?.message}")

            if (parentMessage == null) {
                if (context.useLocalCache) {
                    parentMessage = channelManager.channelCacheManager
                        .loadMessage(
                            childMessage.channelUrl,
                            childMessage.parentMessageId,
                        )
                    Logger.dev("parent from db: ${parentMessage?.message}")
                }
            }
            parentMessage?.let {
                childMessage.applyParentMessage(it)
            }

            runOnThreadOption {
                notifyMessagesAdded(CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED, listOf(childMessage))
            }
        }
    }

    private fun refreshPendingLiveData() {}
    private fun refreshFailedLiveData() {}

    /**
     * dispose() is cleanUp(false): same teardown as logout, plus the post-dispose cache jobs.
     */
    override fun dispose() {
        Logger.i(">> $className::dispose()")
        cleanUp(false)
    }

    /**
     * Under lifecycleLock so it cannot interleave with another lifecycle change. Whether the cache
     * phase finished is read before super.cleanUp runs and is passed to runPostDisposeJobs. All
     * four executors are stopped with shutdownNow, the handler is dropped and both paging flags
     * become false.
     */
    override fun cleanUp(isLogout: Boolean) {
        synchronized(lifecycleLock) {
            val hasBeenInitialized = collectionLifecycle.initializeDone()
            Logger.dev(">> $className::cleanUp($isLogout). hasBeenInitialized: $hasBeenInitialized")
            super.cleanUp(isLogout)
            stopTimeoutScheduler()
            _baseChannelMessageCollectionHandler = null
            worker.shutdownNow()
            fillNextGapWorker.shutdownNow()
            fillPreviousGapWorker.shutdownNow()
            hugeGapDetectWorker.shutdownNow()
            repository.dispose()
            _hasNext = false
            _hasPrevious = false
            // Not on logout: a fresh single-thread executor runs the chunk extension and the
            // last-access update, since the collection's own executors are already stopped;
            // shutdown() lets that one submitted task finish and then ends the thread.
            if (!isLogout) {
                val executor = Executors.newSingleThreadExecutor()
                executor.submitIfEnabled {
                    runPostDisposeJobs(hasBeenInitialized)
                    channelManager.channelCacheManager.updateMessageCollectionLastAccessedAt(_channel.url)
                }
                executor.shutdown()
            }
        }
    }

    /**
     * Extends the stored message chunk to cover what the window showed, only with local cache and
     * only if the cache phase of initialize finished. It needs the window's newest message and the
     * channel; without either it returns. No chunk yet starts a sync loop from the newest
     * timestamp; a newest timestamp past the chunk's end syncs up to it; otherwise nothing runs.
     */
    private fun runPostDisposeJobs(hasBeenInitialized: Boolean) {
        Logger.d(">> $className::runPostDisposeJobs($hasBeenInitialized)")

        // Return if not have local cache
        if (!context.useLocalCache) return
        if (!hasBeenInitialized) return

        Logger.d(
            "Message count: ${cachedMessages.size()}, Oldest message: ${cachedMessages.oldestMessage?.summarizedToString()}, latest message: ${cachedMessages.latestMessage?.summarizedToString()}"
        )

        val latestTs = cachedMessages.latestMessage?.createdAt ?: return
        val channel = channelFromCache<BaseChannel>() ?: return

        val chunk = channel.eitherGroupOrFeed { it.messageChunk }

        Logger.d("Previous chunk: $chunk. latest messages ts : $latestTs")

        when {
            chunk == null -> {
                Logger.d("Didn't have chunk. create new chunk from $latestTs")
                MessageSyncLoopParams(channel, MessageSyncTrigger.DISPOSE, latestTs)
            }

            // Example: chunk latestTs 3000 and newest window message at 4000 gives a target sync
            // to 4000; a newest message at 2500 gives no sync.
            latestTs > chunk.latestTs -> {
                Logger.d("Extend chunk to $latestTs")
                MessageSyncTargetTsParams(channel, MessageSyncTrigger.DISPOSE, -1, latestTs)
            }

            else -> null
        }?.let(::runBackSync)
    }

    /**
     * Hands the sync params to the channel cache's message sync manager with a callback that
     * records a BACK_SYNC cache-fetch stat.
     */
    private fun runBackSync(params: MessageSyncParams) {
        Logger.d("runBackSync: $params")
        with(channelManager.channelCacheManager.messageSyncManager) {
            run(params) { appendLocalCacheEventStat(LocalCacheEventMeasuredOn.BACK_SYNC, LocalCacheEvent.CACHE_FETCH) }
        }
    }

    /**
     * Returns a copy, so later window changes do not show in the list; empty with a warning before
     * the cache phase finished.
     */
    fun getSucceededMessages(): List<BaseMessage> {
        return if (!collectionLifecycle.initializeCache()) {
            Logger.w("Collection is not initialized.")
            emptyList()
        } else {
            cachedMessages.copyToList()
        }
    }

    protected fun isCurrentChannel(channelUrl: String): Boolean {
        return channelUrl == _channel.url
    }

    /**
     * Runs only while live. On the worker it fetches the channel (possibly over the API) and,
     * through eitherGroupOrFeed, requests changelogs and runs the huge-gap check; nothing runs
     * when the channel cannot be obtained.
     */
    protected fun checkChanges() {
        if (!isLive()) return

        worker.submitIfEnabled {
            channelFromCache<BaseChannel>()?.eitherGroupOrFeed {
                requestChangeLogs()
                internalCheckHugeGapAndFillGap()
            }
        }
    }

    /**
     * Fetches changes since the last token. Without a token the default timestamp is the window's
     * oldest message, or context.changelogBaseTs when the window is empty. On a Left result it
     * keeps the new token, upserts the updated messages into the window, removes the deleted ids
     * and sends one combined set of events.
     */
    open fun requestChangeLogs() {
        Logger.d(">> $className::requestChangeLogs()")

        if (!isLive()) return

        repository.requestMessageChangeLogs(object : TokenDataSource {
            override fun getToken(): String? = lastSyncedToken
            override fun getDefaultTimestamp(): Long? = cachedMessages.oldestMessage?.let {
                Logger.dev("oldestMessage=${it.messageId}, ts=${it.createdAt}")
                it.createdAt
            } ?: run {
                Logger.dev("changelogBaseTs=${context.changelogBaseTs}")
                context.changelogBaseTs
            }

            override fun invalidateToken() {
                lastSyncedToken = null
            }
        }) { result ->
            if (result is Either.Left) {
                val messageChangeLogsResult = result.value
                lastSyncedToken = messageChangeLogsResult.token

                val cacheUpsertResults = upsertMessagesToCache(
                    CollectionEventSource.MESSAGE_CHANGELOG,
                    messageChangeLogsResult.updatedMessages,
                )
                cacheUpsertResults.addDeletedMessages(
                    cachedMessages.removeAllByMessageId(messageChangeLogsResult.deletedMessageIds)
                )

                notifyCacheUpsertResults(cacheUpsertResults)
            }
        }
    }

    /**
     * Loads newer messages from oldestTs toward targetTs in pages, adding each page to the window.
     * A prefetch while hasNext is true does one page of params.nextResultSize; otherwise pages of
     * 100 repeat until shouldFillMore says enough. A non-continuous load stops the loop so the
     * window keeps no hole.
     */
    internal fun fillNextGap(
        isPrefetch: Boolean, // Get more messages
        oldestTs: Long, // Where to start filling more messages
        targetTs: Long // Where to end filling more messages
    ) {
        Logger.d(">> $className::fillNextGap(). isPrefetch: $isPrefetch, oldestTs=$oldestTs, targetTs=$targetTs, hasNext: $_hasNext")
        // After cleanUp the executor is disabled and the call does nothing.
        if (!fillNextGapWorker.isEnabled) return

        // baseTs: Fill more starting from this ts (usually latestMessage's)
        // targetTs: Fill more until current ts == targetTs.

        val shouldOverrideHasNextValue = isPrefetch && _hasNext
        fillNextGapWorker.submitIfEnabled {
            try {
                var baseTs = oldestTs
                var shouldLoadMore: Boolean

                do {
                    val messages = mutableListOf<BaseMessage>()
                    val upsertResults = mutableListOf<MessageUpsertResult>()
                    val messagesLoadSize = if (shouldOverrideHasNextValue) params.nextResultSize else 100

                    // Synchronously load the messages in this loop.
                    val result = repository.loadNext(baseTs, messagesLoadSize, _hasNext)
                    val messagesResult = result.messagesResult

                    Logger.d(">> $className::fillNextGap(). fillNextGap source: ${result.source}, continuous: ${result.source.isContinuous()}, size: ${result.messagesResult}")

                    // If nextMessages were loaded but isn't continuous with cachedMessages, do not perform fillNextGap().
                    if (!result.source.isContinuous()) {
                        Logger.d(">> $className::fillNextGap() not continuous. stopping.")
                        return@submitIfEnabled
                    }

                    if (result.source is LoadSource.Api) {
                        appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)
                    }

                    // Messages that were local sends turning succeeded are kept out of the added
                    // list; they are reported as sent updates below instead.
                    messages.addAll(
                        excludeLocalUpdatedMessages(messagesResult.messages, result.upsertResults)
                    )

                    upsertResults.addAll(result.upsertResults)

                    // A server-provided hasNext wins. Otherwise, while hasNext is still true, it
                    // stays true only when countExceptSameTsMessages relative to baseTs reaches
                    // the page size: with a page size of 100, a count of 99 sets it false.
                    if (result.messagesResult.hasNext != null) {
                        _hasNext = result.messagesResult.hasNext!!
                    } else if (_hasNext) {
                        Logger.d("manual hasNext in fillNextGap")
                        _hasNext = params.countExceptSameTsMessages(messagesResult.messages, baseTs) >= messagesLoadSize
                    }

                    // Update base ts and check if should fill more
                    baseTs = messages.getLatestTsIfSorted()
                    latestSyncedTs.setIfBigger(baseTs)
                    // Prefetch always stops after one page; otherwise shouldFillMore decides from
                    // the page size and targetTs.
                    shouldLoadMore = !shouldOverrideHasNextValue && messages.shouldFillMore(messagesLoadSize, targetTs)
                    Logger.d("fillNextGap. prefetchOnce: $shouldOverrideHasNextValue baseTs: $baseTs, targetTs: $targetTs, shouldLoadMore: $shouldLoadMore")

                    // Add messages to cache
                    val addedMessages = excludeLocalUpdatedMessages(
                        cachedMessages.insertAllIfNotExist(messages),
                        upsertResults,
                    )
                    if (addedMessages.isNotEmpty()) {
                        runOnThreadOption {
                            notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, addedMessages)
                        }
                    }

                    // Local sends that reached succeeded in this page are reported as
                    // EVENT_MESSAGE_SENT updates rather than additions.
                    val successfullySentMessages = upsertResults.filterMapToSentMessages()
                    if (successfullySentMessages.isNotEmpty()) {
                        runOnThreadOption {
                            notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, successfullySentMessages)
                        }
                    }
                } while (shouldLoadMore)
            } catch (e: Exception) {
                Logger.dev(e)
            }
        }
    }

    /**
     * Loads older messages in pages of 100, walking from latestTs back toward oldestTs. Equal
     * bounds mean nothing to fill. Each page goes into the window, lowers oldestSyncedTs and is
     * reported like in fillNextGap.
     */
    private fun fillPreviousGap(oldestTs: Long, latestTs: Long) {
        Logger.d(">> $className::fillPreviousGap(). oldestTs=$oldestTs, latestTs=$latestTs")
        if (!fillPreviousGapWorker.isEnabled) return

        if (oldestTs == latestTs) {
            Logger.d(">> $className::fillPreviousGap(). oldestTs is same as latestTs. stopping.")
            return
        }

        fillPreviousGapWorker.submitIfEnabled {
            try {
                var baseTs = latestTs
                var shouldLoadMore: Boolean

                do {
                    val messages = mutableListOf<BaseMessage>()
                    val upsertResults = mutableListOf<MessageUpsertResult>()

                    // Synchronously load messages in this loop
                    val result = repository.loadPrevious(baseTs, 100)
                    val messagesResult = result.messagesResult

                    Logger.d(">> $className::fillPreviousGap(). fillPreviousGap source: ${result.source}, continuous: ${result.source.isContinuous()}, size: ${result.messagesResult}")

                    if (!result.source.isContinuous()) {
                        Logger.d(">> $className::fillPreviousGap() not continuous. stopping.")
                        return@submitIfEnabled
                    }

                    if (result.source is LoadSource.Api) {
                        appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)
                    }

                    messages.addAll(messagesResult.messages)
                    upsertResults.addAll(result.upsertResults)

                    // hasPrevious is decided only on the last page and only lowered here: a last
                    // page of 37 messages sets it false, a full page of 100 keeps it true.
                    shouldLoadMore = messages.shouldFillMore(100, oldestTs)
                    if (!shouldLoadMore && _hasPrevious) {
                        _hasPrevious = messages.size >= 100
                        Logger.d("hasPrevious: $_hasPrevious, prevSize: ${messages.size}, param size: ${params.previousResultSize}")
                    }

                    // Update base ts to the oldest message loaded to worker
                    if (messages.isNotEmpty()) {
                        // The next page starts at the oldest loaded timestamp, and the synced
                        // lower bound can only shrink.
                        baseTs = messages.getOldestTsIfSorted()
                        oldestSyncedTs.setIfSmaller(baseTs)
                    }

                    val addedMessages = excludeLocalUpdatedMessages(
                        cachedMessages.insertAllIfNotExist(messages),
                        upsertResults,
                    )
                    if (addedMessages.isNotEmpty()) {
                        runOnThreadOption {
                            notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, addedMessages)
                        }
                    }

                    val successfullySentMessages = upsertResults.filterMapToSentMessages()
                    if (successfullySentMessages.isNotEmpty()) {
                        runOnThreadOption {
                            notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, successfullySentMessages)
                        }
                    }
                } while (shouldLoadMore)
            } catch (e: Exception) {
                Logger.dev(e)
            }
        }
    }

    /**
     * Used when the window is empty: loads around baseTs from the API, bypassing the cache, on the
     * huge-gap executor. It tries up to three times; a result, even an empty one, ends the loop,
     * and three exceptions in a row give up with flags unchanged.
     */
    private fun fillPreviousAndNextBlocking(baseTs: Long) {
        Logger.d("fillPreviousAndNextBlocking(). baseTs: $baseTs")

        var retryCount = 0
        var fetchedMessages: List<BaseMessage>? = null
        do {
            try {
                val result = repository.loadPreviousAndNextWithoutCache(baseTs, _hasNext)
                appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)
                Logger.d("fillPreviousAndNextBlocking(). messages result: ${result.messagesResult}")

                // An empty result means nothing exists on either side, so both flags become false
                // below.
                val messages: List<BaseMessage> = result.messagesResult.messages
                fetchedMessages = messages

                if (messages.isNotEmpty()) {
                    val oldestTs = messages.getOldestTsIfSorted()
                    val latestTs = messages.getLatestTsIfSorted()
                    Logger.dev("fillPreviousAndNextBlocking(). oldestTS: $oldestTs, latestTs: $latestTs")
                    oldestSyncedTs.setIfSmaller(oldestTs)
                    latestSyncedTs.setIfBigger(latestTs)

                    val addedMessages = excludeLocalUpdatedMessages(
                        cachedMessages.insertAllIfNotExist(messages),
                        result.upsertResults
                    )
                    // hasPrevious holds when the window has at least previousResultSize messages
                    // before baseTs: with size 20, 20 gives true and 19 gives false.
                    _hasPrevious = cachedMessages.getCountBefore(baseTs, false) >= params.previousResultSize
                    // With prefetch on, hasNext is not taken from this result; when already at the
                    // newest end a one-page prefetch continues from the newest window message.
                    // Without prefetch, the server's hasNext wins, else the count after baseTs is
                    // compared with nextResultSize.
                    if (prefetchMessagesOnReconnect) {
                        if (!_hasNext) {
                            cachedMessages.latestMessage?.let {
                                fillNextGap(isPrefetch = true, oldestTs = it.createdAt, targetTs = Long.MAX_VALUE)
                            }
                        }
                    } else {
                        if (result.messagesResult.hasNext != null) {
                            _hasNext = result.messagesResult.hasNext!!
                        } else if (_hasNext) {
                            Logger.d("manual hasNext")
                            val messageCountAfter = cachedMessages.getCountAfter(baseTs, false)
                            _hasNext = messageCountAfter >= params.nextResultSize
                        }
                    }

                    if (addedMessages.isNotEmpty()) {
                        runOnThreadOption {
                            notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, addedMessages)
                        }
                    }

                    result.upsertResults.filterMapToSentMessages()
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            runOnThreadOption { _ ->
                                notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, it)
                            }
                        }
                } else {
                    _hasPrevious = false
                    _hasNext = false
                }
                // Reached only after a load that did not throw, so a confirmed result clears the
                // dirty hasPrevious mark.
                isDirtyHasPrevious = false
            } catch (e: Exception) {
                Logger.dev(e)
                retryCount++
            }
            Logger.dev("++ results size=${fetchedMessages?.size ?: -1}, retry count=$retryCount")
        } while (fetchedMessages == null && retryCount < 3)
    }

    /**
     * Checks whether the window still matches the server after a reconnect or changelog pass and
     * fills what is missing. An empty window gets a blocking load around startingPoint. When the
     * synced range already covers the window, only a prefetch may run. Otherwise the repository's
     * huge-gap check either reports a gap too large to fill, which goes to the handler, or returns
     * messages on both sides plus whether more remain.
     */
    internal fun internalCheckHugeGapAndFillGap() {
        Logger.d("internalCheckHugeGapAndFillGap(). cachedMessages size=${cachedMessages.size()}, hasNext: $_hasNext, prefetchMessagesOnReconnect: $prefetchMessagesOnReconnect")
        if (!hugeGapDetectWorker.isEnabled) return
        if (!isLive()) return

        hugeGapDetectWorker.submitIfEnabled {
            try {
                throwIfNotLive()
            } catch (e: SendbirdException) {
                return@submitIfEnabled
            }

            if (cachedMessages.size() <= 0) {
                fillPreviousAndNextBlocking(startingPoint)
                return@submitIfEnabled
            }

            val oldestMessageBaseTs = oldestSyncedTs.get()
            val latestMessageBaseTs = latestSyncedTs.get()
            // The window is known to be non-empty here, so both ends exist. At the newest end the
            // upper target is Long.MAX_VALUE, so next filling runs to the newest message.
            val oldestMessageTs = cachedMessages.oldestMessage!!.createdAt
            val latestMessageTs = if (_hasNext) cachedMessages.latestMessage!!.createdAt else Long.MAX_VALUE

            // Example: hasNext true, oldestSyncedTs 1000 vs oldest message 1200 and latestSyncedTs
            // 5000 vs newest message 4800 means the whole window is synced. With hasNext false
            // this test never passes and the gap check always runs.
            if (_hasNext && oldestMessageBaseTs <= oldestMessageTs && latestMessageBaseTs >= latestMessageTs) {
                Logger.d("internalCheckHugeGapAndFillGap(). messages synced. prefetching")
                // Since the cache has no huge gap, call fillNextGap
                if (prefetchMessagesOnReconnect) {
                    fillNextGap(
                        isPrefetch = true,
                        oldestTs = latestMessageBaseTs,
                        targetTs = latestMessageTs,
                    )
                }
                return@submitIfEnabled
            }

            try {
                // Tells the repository the window ends, the synced bounds and how many window
                // messages lie outside the synced range on each side.
                val gapCheckParams = GapCheckParams(
                    _channel.url,
                    _channel.channelType,
                    oldestMessageTs,
                    oldestMessageBaseTs,
                    cachedMessages.getCountBefore(oldestMessageBaseTs, true),
                    latestMessageBaseTs,
                    latestMessageTs,
                    cachedMessages.getCountAfter(latestMessageBaseTs, true),
                )

                val (hugeGap, result) = repository.checkHugeGap(gapCheckParams)
                Logger.dev("internalCheckHugeGapAndFillGap(). hugeGap: $hugeGap, hasMore: [${result?.prevHasMore}, ${result?.nextHasMore}]")
                Logger.dev("size: [${result?.prevMessages?.size}, ${result?.nextMessages?.size}]")
                appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)

                // A huge gap loads nothing; the handler decides, typically by rebuilding the
                // collection.
                if (hugeGap) {
                    runOnThreadOption { notifyHugeGapDetected() }
                    return@submitIfEnabled
                }
                if (result == null) return@submitIfEnabled

                if (result.prevMessages.isNotEmpty()) {
                    oldestSyncedTs.setIfSmaller(result.prevMessages.getOldestTsIfSorted())
                }
                if (result.nextMessages.isNotEmpty()) {
                    latestSyncedTs.setIfBigger(result.nextMessages.getLatestTsIfSorted())
                }

                val messages = mutableListOf<BaseMessage>().apply {
                    addAll(result.nextMessages)
                    addAll(result.prevMessages)
                }
                if (messages.isNotEmpty()) {
                    // insertAllIfNotExist() only inserts messages that don't exist
                    val addedMessages = excludeLocalUpdatedMessages(
                        cachedMessages.insertAllIfNotExist(messages),
                        result.upsertResults,
                    )
                    if (addedMessages.isNotEmpty()) {
                        runOnThreadOption {
                            notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, addedMessages)
                        }
                    }

                    result.upsertResults.filterMapToSentMessages()
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            runOnThreadOption { _ ->
                                notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, it)
                            }
                        }
                }

                // Next filling runs when the server has more, or as a one-page prefetch when it
                // has none but prefetchMessagesOnReconnect is set. Both fills start from the
                // synced bounds just widened above.
                if (result.nextHasMore || prefetchMessagesOnReconnect) {
                    fillNextGap(
                        isPrefetch = !result.nextHasMore,
                        // Continue to fill more messages
                        oldestTs = latestSyncedTs.get(),
                        targetTs = latestMessageTs,
                    )
                }
                if (result.prevHasMore) {
                    fillPreviousGap(
                        // Continue to fill more messages
                        oldestTs = oldestMessageTs,
                        latestTs = oldestSyncedTs.get(),
                    )
                }
            } catch (e1: SendbirdException) {
                Logger.dev("hugegap exception: ${Log.getStackTraceString(e1)}")
                Logger.dev("Manually filling gap.")
                if (prefetchMessagesOnReconnect) {
                    fillNextGap(isPrefetch = true, oldestTs = latestSyncedTs.get(), targetTs = latestMessageTs)
                }
                fillPreviousGap(oldestTs = oldestMessageTs, latestTs = oldestSyncedTs.get())
                return@submitIfEnabled
            }
        }
    }

    /**
     * Sorts incoming messages by the action calculateUpdateAction picks, applies the adds, updates
     * and deletes to the window, and returns them grouped with the source for
     * notifyCacheUpsertResults. When replies are shown with parent info, each incoming parent is
     * also copied into its window children, and changed children join the updates.
     */
    private fun upsertMessagesToCache(
        collectionEventSource: CollectionEventSource,
        messages: List<BaseMessage>,
    ): MessageCacheUpsertResults {
        Logger.dev("source: $collectionEventSource, messages: ${messages.size}")

        val messagesPerUpdateAction: MutableMap<UpdateAction, MutableList<BaseMessage>> = mutableMapOf()
        for (message in messages) {
            val updateAction = calculateUpdateAction(message)
            messagesPerUpdateAction.getOrPut(updateAction) { mutableListOf() }.add(message)
        }

        val messagesToAdd = messagesPerUpdateAction[UpdateAction.ADD] ?: emptyList()
        val messagesToUpdate: MutableList<BaseMessage> = messagesPerUpdateAction[UpdateAction.UPDATE]?.toMutableList() ?: mutableListOf()
        val messagesToDelete = messagesPerUpdateAction[UpdateAction.DELETE] ?: emptyList()

        params.takeIf {
            it.replyType != ReplyType.NONE && it.messagePayloadFilter.includeParentMessageInfo
        }?.let {
            messages.filter { it.hasChildMessages() } // Keep parent messages only
                .flatMap { updateParentMessageInChildMessages(it) } // Get child messages that have updated the parent message
                .let(messagesToUpdate::addAll)
        }

        cachedMessages.insertAllIfNotExist(messagesToAdd)
        cachedMessages.updateAllIfExist(messagesToUpdate)
        cachedMessages.removeAllIfExist(messagesToDelete)

        return MessageCacheUpsertResults(
            collectionEventSource,
            messagesToAdd,
            messagesToUpdate,
            messagesToDelete,
        )
    }

    /**
     * Returns window messages whose parentMessageId matches and for which applyParentMessage
     * reported a change.
     */
    private fun updateParentMessageInChildMessages(parentMessage: BaseMessage): List<BaseMessage> {
        Logger.dev("$className::updateParentMessageInChildMessages(). parentMessage: ${parentMessage.messageId}")
        return cachedMessages
            .filter { parentMessage.messageId == it.parentMessageId }
            .filter { it.applyParentMessage(parentMessage) }
    }

    /**
     * An empty window accepts any message that matches params. Otherwise a matching message inside
     * the visible range is updated if present or added if not. A message that no longer matches
     * params or falls outside the range is deleted if present, otherwise ignored. Example: a
     * message edited so params no longer match it is removed from the window.
     */
    private fun calculateUpdateAction(message: BaseMessage): UpdateAction {
        val belongsTo = params.belongsTo(message)

        if (cachedMessages.isEmpty()) {
            return when (belongsTo) {
                true -> UpdateAction.ADD
                false -> UpdateAction.NONE
            }
        }

        val contains = cachedMessages.contains(message)
        Logger.dev("++ contains = $contains, belongsTo = $belongsTo")
        if (belongsTo && shouldAddMessageToView(message)) {
            return when (contains) {
                true -> UpdateAction.UPDATE
                false -> UpdateAction.ADD
            }
        }

        return when (contains) {
            true -> UpdateAction.DELETE
            false -> UpdateAction.NONE
        }
    }

    /**
     * Messages inside the window's time range are always shown. Outside it, an older message is
     * shown only when nothing exists before the window, a newer one only when the window reaches
     * the newest end. An empty window uses the synced bounds. Example: window 1000 to 5000, a
     * message at 6000 is added only if hasNext is false.
     */
    private fun shouldAddMessageToView(message: BaseMessage): Boolean {
        val messageTs = message.createdAt
        val oldestTs = cachedMessages.oldestMessage?.createdAt ?: oldestSyncedTs.get()
        val latestTs = cachedMessages.latestMessage?.createdAt ?: latestSyncedTs.get()

        var shouldAdd = true
        if (!(oldestTs <= messageTs && messageTs <= latestTs)) {
            shouldAdd = messageTs <= oldestTs && !_hasPrevious
            shouldAdd = shouldAdd || messageTs >= latestTs && !_hasNext
        }

        Logger.dev("shouldAddMessageToView(). message: ${message.summarizedToString()}, oldestMessage: ${cachedMessages.oldestMessage?.summarizedToString()}, oldest/latestTs: [$oldestTs/$latestTs], shouldAdd: $shouldAdd")
        return shouldAdd
    }

    /**
     * Strips fields the params' payload filter excludes; run on added and updated messages just
     * before delivery.
     */
    private fun filterMessagePayload(messages: List<BaseMessage>) {
        messages.forEach { message ->
            message.filterMessagePayload(params.messagePayloadFilter)
        }
    }

    /**
     * Sends the three groups from an upsert, each without its own data-set-changed call, then one
     * combined call if anything changed. Before the collection is live, only local-source results
     * are delivered, and only after initialize has started.
     */
    private fun notifyCacheUpsertResults(cacheUpsertResults: MessageCacheUpsertResults) {
        Logger.i(">> $className::notifyCacheUpsertResults(). live: ${isLive()}")

        if (_baseChannelMessageCollectionHandler == null) return

        if (!isLive()) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!cacheUpsertResults.collectionEventSource.isLocalSource()) return
            Logger.dev("init started. local source: ${cacheUpsertResults.collectionEventSource}")
        }

        Logger.dev(
            ">> $className::notifyCacheUpsertResults(). context: ${cacheUpsertResults.collectionEventSource}, added: ${cacheUpsertResults.addedMessages.size}, updated: ${cacheUpsertResults.updatedMessages.size}, deleted: ${cacheUpsertResults.deletedMessages.size}"
        )
        cacheUpsertResults.addedMessages.let {
            if (it.isNotEmpty()) notifyMessagesAdded(cacheUpsertResults.collectionEventSource, it, false)
        }
        cacheUpsertResults.updatedMessages.let {
            if (it.isNotEmpty()) notifyMessagesUpdated(cacheUpsertResults.collectionEventSource, it, false)
        }
        cacheUpsertResults.deletedMessages.let {
            if (it.isNotEmpty()) notifyMessagesDeleted(cacheUpsertResults.collectionEventSource, it, false)
        }

        if (cacheUpsertResults.hasChanges()) {
            runOnThreadOption {
                notifyDataSetChangedExceptLocalSource(cacheUpsertResults.collectionEventSource)
            }
        }
    }

    /**
     * Returns a copy of messages without the second component of each PENDING_TO_SUCCEEDED or
     * FAILED_TO_SUCCEEDED result, since those are reported as sent updates rather than as new
     * messages.
     */
    private fun excludeLocalUpdatedMessages(
        messages: List<BaseMessage>,
        upsertResults: List<MessageUpsertResult>,
    ): MutableList<BaseMessage> {
        return messages.toMutableList().apply {
            upsertResults.forEach { (_, updatedMessage, upsertType) ->
                if (setOf(UpsertType.PENDING_TO_SUCCEEDED, UpsertType.FAILED_TO_SUCCEEDED).contains(upsertType)) {
                    remove(updatedMessage)
                }
            }
        }
    }

    /**
     * Subclasses fetch the channel from the API; a thrown exception is handled by refreshChannel.
     */
    @Throws(SendbirdException::class)
    protected abstract fun refreshChannelByApi(): T

    /**
     * Error codes 400108 and 400201 are treated as the channel being gone and reported as deleted;
     * other errors leave everything as is. On success _channel is replaced; for group and feed
     * channels a member state of NONE is reported as deleted, otherwise as updated, and a muted
     * user gets a mute check that can start the unmute timer.
     */
    private fun refreshChannel(source: CollectionEventSource) {
        Logger.d("refreshChannel. $source")
        val refreshedChannel: BaseChannel = try {
            refreshChannelByApi()
        } catch (e: SendbirdException) {
            Logger.dev(">> $className::refreshChannel(). e: ${e.code}")
            when (e.code) {
                400108,
                400201 -> {
                    notifyChannelDeleted(source, _channel.url)
                }
            }

            return
        }

        @Suppress("UNCHECKED_CAST")
        _channel = refreshedChannel as T
        refreshedChannel.eitherGroupOrFeed {
            if (it.myMemberState == MemberState.NONE) {
                notifyChannelDeleted(source, it.url)
            } else {
                notifyChannelUpdated(source)
                if (it.myMutedState == MutedState.MUTED) {
                    checkMutedInfo(MutedState.MUTED)
                }
            }
        }
    }

    /**
     * A new message only enters the window when the window reaches the newest end; otherwise it is
     * left for loadNext to page in.
     */
    override fun onMessageAdded(source: CollectionEventSource, channel: BaseChannel, message: BaseMessage) {
        Logger.i(
            ">> $className::onMessageAdded($source, ${channel.url}, ${message.summarizedToString()}). currentChannel: ${_channel.url}, hasNext: $_hasNext"
        )
        if (isCurrentChannel(channel.url) && !_hasNext) {
            notifyCacheUpsertResults(upsertMessagesToCache(source, listOf(message)))
        }
    }

    override fun onMessagesUpdated(source: CollectionEventSource, channel: BaseChannel, messages: List<BaseMessage>) {
        Logger.d(">> $className::onMessageUpdated($source, ${channel.url}, ${messages.map { it.summarizedToString() }}). currentChannel: ${_channel.url}")
        if (!isCurrentChannel(channel.url)) return

        notifyCacheUpsertResults(upsertMessagesToCache(source, messages))
    }

    /**
     * Only a message present in the window produces a delete event.
     */
    override fun onMessageDeleted(source: CollectionEventSource, channel: BaseChannel, msgId: Long) {
        Logger.d(">> $className::onMessageDeleted($source, ${channel.url}, $msgId). currentChannel: ${_channel.url}")
        if (!isCurrentChannel(channel.url)) return

        cachedMessages.removeByMessageId(msgId)?.let {
            notifyMessagesDeleted(source, listOf(it))
        }
    }

    override fun onChannelUpdated(source: CollectionEventSource, channel: BaseChannel) {
        Logger.d(">> $className::onChannelUpdated() source=$source")
        if (!isCurrentChannel(channel.url)) return
        notifyChannelUpdated(source)
    }

    override fun onChannelsUpdated(source: CollectionEventSource, channels: List<BaseChannel>) {
        Logger.d(">> $className::onChannelsUpdated() source=$source")
        // firstOrNull sends at most one update even if the list holds this channel more than once.
        channels.firstOrNull { isCurrentChannel(it.url) }?.let {
            notifyChannelUpdated(source)
        }
    }

    override fun onChannelDeleted(source: CollectionEventSource, channel: BaseChannel) {
        onChannelDeleted(source, channel.url, channel.channelType)
    }

    override fun onChannelDeleted(source: CollectionEventSource, channelUrl: String, channelType: ChannelType) {
        Logger.d(">> $className::onChannelDeleted() source=$source")
        if (!isCurrentChannel(channelUrl)) return
        // The mute timer belongs to this channel, so it is stopped before the deletion is
        // reported.
        stopTimeoutScheduler()

        notifyChannelDeleted(source, channelUrl)
    }

    private fun notifyDataSetChanged() {
        notifyDataSetChanged(false)
    }

    private fun notifyDataSetChanged(onlyCache: Boolean) {
        // Empty implementation on BaseMessageCollection
    }

    /**
     * Local send-state sources do not trigger a full data-set change.
     */
    private fun notifyDataSetChangedExceptLocalSource(source: CollectionEventSource) {
        if (source.isLocalSource()) return
        notifyDataSetChanged()
    }

    /**
     * The four local send-state sources; these are the only ones delivered while initialize is
     * still running.
     */
    private fun CollectionEventSource.isLocalSource(): Boolean = this in setOf(
        CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
        CollectionEventSource.LOCAL_MESSAGE_FAILED,
        CollectionEventSource.LOCAL_MESSAGE_CANCELED,
        CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED,
    )

    /**
     * Empty lists send nothing. Before live, only local sources after initialize started pass.
     * _channel is read before posting, so the handler receives the channel as it was at notify
     * time.
     */
    protected fun notifyMessagesUpdated(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true,
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")
        if (messages.isEmpty()) return

        if (!isLive()) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!source.isLocalSource()) return
            Logger.dev("init started. local source: $source")
        }

        filterMessagePayload(messages)
        val channel = _channel
        _baseChannelMessageCollectionHandler.runOnThreadOption {
            it.onMessagesUpdated(channel, source, messages)
        }
        if (notifyDataSetChanged) notifyDataSetChangedExceptLocalSource(source)
    }

    /**
     * Same gating as notifyMessagesUpdated; deleted messages are not payload-filtered.
     */
    private fun notifyMessagesDeleted(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true,
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")
        if (messages.isEmpty()) return

        if (!isLive()) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!source.isLocalSource()) return
            Logger.dev("init started. local source: $source")
        }

        val channel = _channel
        _baseChannelMessageCollectionHandler.runOnThreadOption {
            it.onMessagesDeleted(channel, source, messages)
        }
        if (notifyDataSetChanged) notifyDataSetChangedExceptLocalSource(source)
    }

    /**
     * Same gating as notifyMessagesUpdated; messages are payload-filtered before delivery.
     */
    private fun notifyMessagesAdded(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true,
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")
        if (messages.isEmpty()) return

        if (!isLive()) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!source.isLocalSource()) return
            Logger.dev("init started. local source: $source")
        }

        filterMessagePayload(messages)
        val channel = _channel
        _baseChannelMessageCollectionHandler.runOnThreadOption {
            it.onMessagesAdded(channel, source, messages)
        }
        if (notifyDataSetChanged) notifyDataSetChangedExceptLocalSource(source)
    }

    /**
     * Sent only while live; no local-source exception applies.
     */
    protected fun notifyChannelUpdated(source: CollectionEventSource) {
        Logger.dev("source: $source")
        if (!isLive()) return

        val channel = _channel
        _baseChannelMessageCollectionHandler.runOnThreadOption {
            it.onChannelUpdated(channel, source)
        }
    }

    /**
     * The channel is removed from the local cache even when not live; only the handler call needs
     * a live collection. Non group or feed channels count as not public.
     */
    protected fun notifyChannelDeleted(source: CollectionEventSource, channelUrl: String) {
        Logger.dev("source: $source")

        val isPublic = _channel.eitherGroupOrFeed { it.isPublic } ?: false
        channelManager.channelCacheManager.deleteChannel(_channel.url, isPublic)

        if (!isLive()) return

        _baseChannelMessageCollectionHandler.runOnThreadOption {
            it.onChannelDeleted(source, channelUrl)
        }
    }

    /**
     * Sent only while live.
     */
    private fun notifyHugeGapDetected() {
        if (!isLive()) return

        _baseChannelMessageCollectionHandler.runOnThreadOption {
            it.onHugeGapDetected()
        }
    }

    /**
     * Must be called once. A disposed or already-started collection reports error 800600 or 800100
     * through both callbacks. Otherwise it records the policy, moves to INITIALIZE_STARTED and, on
     * the worker, runs the cache phase then the API phase, each ending with its callback.
     */
    fun initialize(
        initPolicy: MessageCollectionInitPolicy,
        handler: MessageCollectionInitHandler?,
    ) {
        synchronized(this) {
            Logger.d(">> $className::init(), startingPoint=$startingPoint")

            if (isDisposed()) {
                handler.runOnThreadOption {
                    it.onCacheResult(null, SendbirdException("Collection has been disposed.", 800600))
                    it.onApiResult(null, SendbirdException("Collection has been disposed.", 800600))
                }
                return
            }

            if (collectionLifecycle.initializeStarted()) {
                handler.runOnThreadOption {
                    it.onCacheResult(null, SendbirdException("$className is already initialized.", 800100))
                    it.onApiResult(null, SendbirdException("$className is already initialized.", 800100))
                }
                return
            }

            messageCollectionInitPolicy = initPolicy
            collectionLifecycle = CollectionLifecycle.INITIALIZE_STARTED

            statCollector.append(
                LocalCacheStat(
                    context.useLocalCache,
                    LocalCacheStat.CollectionInterfaceStat(
                        isInitializeCalled = true,
                        initPolicy = initPolicy,
                    ),
                )
            )

            worker.submitIfEnabled {
                // If the cache phase already ran by the time this task starts, the handler gets
                // 800100 on both callbacks.
                if (collectionLifecycle.initializeCache()) {
                    handler.runOnThreadOption {
                        val exception = SendbirdException("$className is already initialized.", 800100)
                        it.onCacheResult(null, exception)
                        it.onApiResult(null, exception)
                    }
                    return@submitIfEnabled
                }

                val baseTs = startingPoint

                // Resets the flags as the constructor sets them and empties the window before
                // loading.
                _hasPrevious = true
                _hasNext = baseTs != Long.MAX_VALUE
                cachedMessages.clear()

                val cacheException = AtomicReference<SendbirdException>()
                var mergedMessages: List<BaseMessage> = emptyList()
                try {
                    if (isDisposed()) throw SendbirdException("Collection has been disposed.", 800600)

                    mergedMessages = repository.loadPreviousAndNextFromCache(baseTs, false).messages
                    Logger.dev("initialize::cachedList size: ${mergedMessages.size}")
                    cachedMessages.addAll(mergedMessages)
                } catch (e: Exception) {
                    Logger.w(e)
                    cacheException.set(SendbirdException(e))
                } finally {
                    // Cache has been initialized.
                    collectionLifecycle = CollectionLifecycle.INITIALIZED_CACHE
                    // onCacheResult gets a copy of the window, or null with the exception when the
                    // cache load failed.
                    runOnThreadOption {
                        val exception = cacheException.get()
                        handler?.onCacheResult(if (exception == null) cachedMessages.copyToList() else null, exception)
                    }
                }

                val apiResult = AtomicReference<LoadResult>()
                val apiException = AtomicReference<SendbirdException>()
                try {
                    if (isDisposed()) throw SendbirdException("Collection has been disposed.", 800600)

                    val result = repository.loadPreviousAndNextWithoutCache(baseTs, _hasNext)
                    val messagesResult = result.messagesResult
                    Logger.d("initialize::api result: ${messagesResult.messages}, policy: $initPolicy")

                    // Compares message id sets, ignoring order: cache ids {1,2,3} and API ids
                    // {3,2,1} count as a hit, {1,2} vs {1,2,3} as a miss.
                    val isCacheHit = mergedMessages.map { it.messageId }.toSet() == messagesResult.messages.map { it.messageId }.toSet()
                    appendLocalCacheEventStat(
                        LocalCacheEventMeasuredOn.INITIAL_LOAD,
                        if (isCacheHit) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS
                    )
                    // CACHE_AND_REPLACE_BY_API drops the cached messages, so every API message is
                    // reported as added; with the other policy only API messages missing from the
                    // cache are reported.
                    if (initPolicy == MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API) {
                        cachedMessages.clear()
                        appendLocalCacheEventStat(LocalCacheEventMeasuredOn.INITIAL_LOAD, LocalCacheEvent.CACHE_FETCH)
                    }

                    val addedMessages = excludeLocalUpdatedMessages(
                        cachedMessages.insertAllIfNotExist(messagesResult.messages),
                        result.upsertResults,
                    )

                    apiResult.set(
                        LoadResult(
                            addedMessages,
                            result.upsertResults.filterMapToSentMessages(),
                        )
                    )

                    Logger.dev("params size: [${params.previousResultSize},${params.nextResultSize}]")
                    Logger.d("count before/after: [${cachedMessages.getCountBefore(baseTs, false)} / ${cachedMessages.getCountAfter(baseTs, false)}]")

                    // Example: previousResultSize 20 and 20 window messages before baseTs keeps
                    // hasPrevious true; 19 sets it false. A server-provided hasNext wins over the
                    // count after baseTs.
                    _hasPrevious = cachedMessages.getCountBefore(baseTs, false) >= params.previousResultSize
                    val countAfter = cachedMessages.getCountAfter(baseTs, false)
                    @Suppress("FoldInitializerAndIfToElvis")
                    _hasNext = if (messagesResult.hasNext != null) {
                        messagesResult.hasNext!!
                    } else {
                        Logger.d("manual hasNext")
                        countAfter >= params.nextResultSize
                    }
                    Logger.d("++ hasPrevious=$_hasPrevious, hasNext=$_hasNext")

                    // At the newest end, newer messages still in the local cache are appended to
                    // the window and to the list onApiResult receives.
                    if (!_hasNext) {
                        val latestTs = cachedMessages.latestMessage?.createdAt ?: 0L
                        val nextMessages = repository.loadNextFromCacheUntilEnd(latestTs)
                        val insertedMessages = cachedMessages.insertAllIfNotExist(nextMessages)
                        if (insertedMessages.isNotEmpty()) {
                            apiResult.get().messages.addAll(insertedMessages)
                        }
                        Logger.d("-- list size = ${insertedMessages.size}")
                    }

                    // On success the synced range becomes exactly the window's span.
                    if (cachedMessages.size() != 0) {
                        cachedMessages.oldestMessage?.let { oldestSyncedTs.set(it.createdAt) }
                        cachedMessages.latestMessage?.let { latestSyncedTs.set(it.createdAt) }
                    }
                } catch (e: Exception) {
                    Logger.d("Failed from api: ${e.message}")

                    if (cachedMessages.size() > 0) {
                        val sorted = cachedMessages.copyToList()
                        val chunk = channelFromCache<BaseChannel>()?.eitherGroupOrFeed { it.messageChunk }

                        if (chunk != null && chunk.contains(sorted)) {
                            Logger.dev("expanding syncedTs")
                            // The cached chunk's range covers the current state of the local cache
                            // so we can expand the synced range
                            cachedMessages.oldestMessage?.let { oldestSyncedTs.set(it.createdAt) }
                            cachedMessages.latestMessage?.let { latestSyncedTs.set(it.createdAt) }
                        } else {
                            when (startingPoint) {
                                Long.MAX_VALUE -> {
                                    Logger.dev("setting syncedTs to latest message[${cachedMessages.latestMessage?.createdAt}]. (sp=Long.MAX_VALUE)")
                                    cachedMessages.latestMessage?.let {
                                        latestSyncedTs.set(it.createdAt)
                                        oldestSyncedTs.set(it.createdAt)
                                    }
                                }

                                0L -> {
                                    Logger.dev("setting syncedTs to oldest message[${cachedMessages.oldestMessage?.createdAt}]. (sp=0)")
                                    cachedMessages.oldestMessage?.let {
                                        latestSyncedTs.set(it.createdAt)
                                        oldestSyncedTs.set(it.createdAt)
                                    }
                                }

                                else -> Unit
                            }

                            if (!_hasPrevious) isDirtyHasPrevious = true
                        }
                    }
                    apiException.set(SendbirdException(e))
                } finally {
                    // Live from here on, so the following refresh and changelog request can send
                    // events; onApiResult is posted after both are called.
                    collectionLifecycle = CollectionLifecycle.INITIALIZED
                    refreshChannel(CollectionEventSource.CHANNEL_REFRESH)
                    requestChangeLogs()

                    runOnThreadOption {
                        handler?.onApiResult(apiResult.get()?.messages, apiException.get())
                    }
                }
            }
        }
    }

    /**
     * Read from the local cache, not the window, filtered by params and sorted like the window;
     * allowed once initialize() has been called.
     */
    fun getPendingMessages(): List<BaseMessage> {
        if (!collectionLifecycle.initializeStarted()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }

        val cacheManager = channelManager.channelCacheManager
        return cacheManager.loadPendingMessages(_channel).filter {
            params.belongsTo(it)
        }.sortedWith(comparator)
    }

    fun getFailedMessages(): List<BaseMessage> {
        if (!collectionLifecycle.initializeStarted()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }

        val cacheManager = channelManager.channelCacheManager
        return cacheManager.loadFailedMessages(_channel).filter {
            params.belongsTo(it)
        }.sortedWith(comparator)
    }

    /**
     * Before the worker: while hasNext is false (which includes every state before the cache
     * phase) or the collection is not live, the handler gets 800100 before initialization, 800600
     * after dispose, or an empty list once initialized. On the worker it loads the page after the
     * newest window message, inserts it, updates hasNext and the synced upper bound, and reports
     * added messages.
     */
    fun loadNext(handler: BaseMessagesHandler?) {
        Logger.d(">> $className::loadNext(). hasNext: $_hasNext, isLive: ${isLive()}")
        if (!hasNext || !isLive()) {
            handler.runOnThreadOption {
                when (collectionLifecycle) {
                    CollectionLifecycle.CREATED, CollectionLifecycle.INITIALIZE_STARTED, CollectionLifecycle.INITIALIZED_CACHE -> {
                        it.onResult(null, SendbirdException("Collection has not been initialized.", 800100))
                    }

                    CollectionLifecycle.DISPOSED -> it.onResult(null, SendbirdException("Collection has been disposed.", 800600))
                    else -> it.onResult(emptyList(), null)
                }
            }
            return
        }

        worker.submitIfEnabled {
            val exception = AtomicReference<SendbirdException>()
            val result = AtomicReference<LoadResult>()
            try {
                throwIfNotLive()

                if (!hasNext) {
                    result.set(LoadResult())
                    return@submitIfEnabled
                }

                val latestMessage = cachedMessages.latestMessage
                // hasNoGap is true when the newest window message is not past latestSyncedTs:
                // newest 4000 with synced 5000 gives true, 6000 gives false; an empty window uses
                // Long.MIN_VALUE and gives true.
                val hasNoGap = (latestMessage?.createdAt ?: Long.MIN_VALUE) <= latestSyncedTs.get()
                val baseTs = latestMessage?.createdAt ?: latestSyncedTs.get()
                Logger.d(">> $className::loadNext(). latestMessage: ${latestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $baseTs")

                val loadResult = repository.loadNext(baseTs, hasNext = _hasNext)

                appendLocalCacheEventStat(
                    LocalCacheEventMeasuredOn.LOAD_NEXT,
                    if (loadResult.isCacheHit()) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS
                )
                if (loadResult.isCacheHit().not() && loadResult.isChunkExtended()) {
                    appendLocalCacheEventStat(LocalCacheEventMeasuredOn.LOAD_NEXT, LocalCacheEvent.CACHE_FETCH)
                }

                val messagesResult = loadResult.messagesResult
                val filteredMessages = excludeLocalUpdatedMessages(
                    cachedMessages.insertAllIfNotExist(messagesResult.messages),
                    loadResult.upsertResults,
                )
                result.set(
                    LoadResult(
                        filteredMessages,
                        loadResult.upsertResults.filterMapToSentMessages(),
                    )
                )

                val source = loadResult.source
                // Use raw messages
                val messageCount = params.countExceptSameTsMessages(messagesResult.messages, baseTs)

                Logger.dev(">> $className::loadNext() result: $messagesResult. params size: ${params.nextResultSize}, count : $messageCount")

                val prevHasNext = _hasNext
                @Suppress("FoldInitializerAndIfToElvis")
                _hasNext = if (messagesResult.hasNext != null) {
                    messagesResult.hasNext!!
                } else {
                    Logger.d("manual hasNext")
                    messageCount >= params.nextResultSize
                }
                Logger.d(">> $className::loadNext(). source: $source, messages: $messagesResult, messageCount: $messageCount, prevHasNext: $prevHasNext, hasNext: $_hasNext")

                // When this page ends paging, newer messages still in the local cache are appended
                // to the window and to the returned list.
                if (prevHasNext && !_hasNext) {
                    cachedMessages.latestMessage?.createdAt?.also { ts ->
                        val insertedMessages = cachedMessages.insertAllIfNotExist(repository.loadNextFromCacheUntilEnd(ts))
                        if (insertedMessages.isNotEmpty()) {
                            result.get().messages.addAll(insertedMessages)
                        }
                        Logger.d("-- list size = ${insertedMessages.size}")
                    }
                }

                Logger.d("source=$source, hasNoGap=$hasNoGap")
                // The synced upper bound grows only when the page is continuous with the window
                // and the window had no gap before loading.
                if (source.isContinuous() && hasNoGap) {
                    cachedMessages.latestMessage?.let {
                        latestSyncedTs.setIfBigger(it.createdAt)
                    }
                }

                val cachedLatestMessage = cachedMessages.latestMessage
                Logger.d("cached latest=${cachedLatestMessage?.createdAt}, syncedLatest=${latestSyncedTs.get()}")
            } catch (e: Exception) {
                exception.set(SendbirdException(e))
            } finally {
                runOnThreadOption {
                    handler?.onResult(result.get()?.messages, exception.get())
                }
            }
        }
    }

    /**
     * Like loadNext, but a false hasPrevious marked dirty still lets the call through so it can be
     * confirmed on the worker. The page before the oldest window message is inserted and
     * hasPrevious becomes whether countExceptSameTsMessages reaches previousResultSize.
     */
    fun loadPrevious(handler: BaseMessagesHandler?) {
        Logger.d(">> $className::loadPrevious(). hasPrevious: $_hasPrevious, unsafe: $isDirtyHasPrevious, isLive: ${isLive()}")
        if ((!hasPrevious && !isDirtyHasPrevious) || !isLive()) {
            handler.runOnThreadOption {
                when (collectionLifecycle) {
                    CollectionLifecycle.CREATED, CollectionLifecycle.INITIALIZE_STARTED, CollectionLifecycle.INITIALIZED_CACHE -> {
                        it.onResult(null, SendbirdException("Collection has not been initialized.", 800100))
                    }

                    CollectionLifecycle.DISPOSED -> it.onResult(null, SendbirdException("Collection has been disposed.", 800600))
                    else -> it.onResult(emptyList(), null)
                }
            }
            return
        }

        worker.submitIfEnabled {
            val exception: AtomicReference<SendbirdException> = AtomicReference()
            val result: AtomicReference<LoadResult> = AtomicReference()
            try {
                throwIfNotLive()

                if (!hasPrevious) {
                    if (isDirtyHasPrevious) confirmHasPrevious()

                    if (!hasPrevious) {
                        result.set(LoadResult())
                        return@submitIfEnabled
                    }
                }

                val earliestMessage = cachedMessages.oldestMessage
                // hasNoGap is true when the oldest window message is not before oldestSyncedTs; an
                // empty window uses Long.MAX_VALUE and gives true.
                val hasNoGap = (earliestMessage?.createdAt ?: Long.MAX_VALUE) >= oldestSyncedTs.get()
                val baseTs = earliestMessage?.createdAt ?: oldestSyncedTs.get()
                Logger.d(">> $className::loadPrevious(). oldestMessage: ${earliestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $baseTs")

                val loadResult = repository.loadPrevious(baseTs)
                val messagesResult = loadResult.messagesResult
                val source = loadResult.source

                val messageCount = params.countExceptSameTsMessages(messagesResult.messages, baseTs)

                Logger.dev(">> $className::loadPrevious(). params size: ${params.previousResultSize}, count : $messageCount")
                val prevHasPrevious = _hasPrevious
                _hasPrevious = messageCount >= params.previousResultSize
                Logger.d(">> $className::loadPrevious(). source: $source, messages: ${messagesResult.messages.size}, messageCount: $messageCount, hasPrevious: ${_hasPrevious}")

                val filteredMessages = excludeLocalUpdatedMessages(
                    cachedMessages.insertAllIfNotExist(messagesResult.messages),
                    loadResult.upsertResults,
                )
                result.set(
                    LoadResult(
                        filteredMessages,
                        loadResult.upsertResults.filterMapToSentMessages(),
                    )
                )

                appendLocalCacheEventStat(
                    LocalCacheEventMeasuredOn.LOAD_PREV,
                    if (loadResult.isCacheHit()) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS
                )
                if (loadResult.isCacheHit().not() && loadResult.isChunkExtended()) {
                    appendLocalCacheEventStat(LocalCacheEventMeasuredOn.LOAD_PREV, LocalCacheEvent.CACHE_FETCH)
                }

                // If paging just ended on a non-continuous source, the result may not reach the
                // real beginning, so hasPrevious is marked dirty for the next call to confirm.
                if (prevHasPrevious && !_hasPrevious && !source.isContinuous()) {
                    isDirtyHasPrevious = true
                }

                Logger.d("source=$source, hasNoGap=$hasNoGap")
                // The synced lower bound shrinks only when the page is continuous and the window
                // had no gap before loading.
                if (source.isContinuous() && hasNoGap) {
                    cachedMessages.oldestMessage?.let {
                        oldestSyncedTs.setIfSmaller(it.createdAt)
                    }
                }
            } catch (e: Exception) {
                exception.set(SendbirdException(e))
            } finally {
                runOnThreadOption {
                    handler?.onResult(result.get()?.messages, exception.get())
                }
            }
        }
    }

    /**
     * Resolves a dirty false hasPrevious by asking the server for one message strictly older than
     * the oldest window message: any result means true. Any failure returns from this method
     * through the inline onFailure, leaving both flags as they were so a later call retries.
     */
    private fun confirmHasPrevious() {
        Logger.dev("confirmHasPrevious(). hasPrevious: $_hasPrevious, isUnsafe: $isDirtyHasPrevious, cachedMessages.oldestMessage=${cachedMessages.oldestMessage?.summarizedToString()}")
        if (_hasPrevious || !isDirtyHasPrevious) return

        val oldestMessage = cachedMessages.oldestMessage ?: return
        val channel = channelFromCache<BaseChannel>() ?: return

        val hasPrevious = runCatching {
            messageManager.getMessagesBlocking(
                channel,
                Either.Right(oldestMessage.createdAt),
                params.clone().apply {
                    previousResultSize = 1
                    nextResultSize = 0
                    inclusive = false
                },
            ).messages.firstOrNull() != null
        }.onFailure {
            when (it) {
                is SendbirdException -> {
                    Logger.dev("confirmHasPrevious() api exception. $it")
                    return
                }

                else -> {
                    Logger.dev("confirmHasPrevious() exception. $it")
                    return
                }
            }
        }.getOrThrow()

        _hasPrevious = hasPrevious
        isDirtyHasPrevious = false
        Logger.dev("confirmHasPrevious() done. hasPrevious=$_hasPrevious")
    }

    /**
     * Removes failed messages in current channel, but it runs serially with [worker].
     *
     * @param failedMessages Messages in which message sends have failed.
     * @param handler        Callback interface with [SendbirdException].
     */
    fun removeFailedMessages(failedMessages: List<BaseMessage>, handler: RemoveFailedMessagesHandler?) {
        Logger.d(">> $className::removeFailedMessages(). size: ${failedMessages.size}. lifecycle: $collectionLifecycle")

        // Checked before queueing so a disposed or uninitialized collection answers at once, and
        // checked again on the worker since dispose can run in between.
        try {
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            handler.runOnThreadOption {
                it.onResult(null, e)
            }
            return
        }

        worker.submitIfEnabled {
            try {
                throwIfNotInitializeStarted()

                // Deletes from the local cache; the handler receives the messages the cache
                // manager reports as deleted.
                val deletedMessages = channelManager.channelCacheManager
                    .deleteFailedMessages(_channel, failedMessages)

                Logger.dev(">> $className::removeFailedMessages(). deleted: ${deletedMessages.size}")
                handler.runOnThreadOption {
                    it.onResult(deletedMessages, null)
                }
            } catch (e: Exception) {
                handler.runOnThreadOption {
                    it.onResult(null, SendbirdException(e))
                }
            }
        }
    }

    fun removeAllFailedMessages(handler: CompletionHandler?) {
        Logger.d(">> $className::removeAllFailedMessages(). lifecycle: $collectionLifecycle")

        // Same two-step lifecycle check as removeFailedMessages.
        try {
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            handler.runOnThreadOption {
                it.onResult(e)
            }
            return
        }

        worker.submitIfEnabled {
            try {
                throwIfNotInitializeStarted()

                channelManager.channelCacheManager
                    .deleteAllFailedMessages(_channel)

                handler.runOnThreadOption {
                    it.onResult(null)
                }
            } catch (e: Exception) {
                handler.runOnThreadOption {
                    it.onResult(SendbirdException(e))
                }
            }
        }
    }

    /**
     * A positive remaining mute duration schedules an unmute check when it should expire; null
     * info or zero duration stops any running timer.
     */
    override fun onCurrentUserMuteChanged(restrictionInfo: RestrictionInfo?) {
        Logger.d("onCurrentUserMuteChanged. restrictionInfo: $restrictionInfo")

        when {
            restrictionInfo != null && restrictionInfo.remainingDuration > 0L -> {
                createTimeoutScheduler(restrictionInfo.remainingDuration) {
                    checkMutedInfo(MutedState.UNMUTED)
                }
            }

            else -> stopTimeoutScheduler()
        }
    }

    /**
     * Group channels only. On the worker it fetches the channel and the user's mute info; a failed
     * lookup leaves the result null. Expecting MUTED while still muted with time left restarts the
     * timer. Expecting UNMUTED with any result other than muted, including a failed lookup, marks
     * the user unmuted on _channel, stores the fetched channel and, when the app is active,
     * reports a channel update.
     */
    private fun checkMutedInfo(expectedMutedState: MutedState) {
        Logger.d("checkMuted. expectedMutedState: $expectedMutedState")

        val channel: BaseChannel = _channel
        if (channel !is GroupChannel) return

        worker.submitIfEnabled {
            channelFromCache<GroupChannel>()?.let { fetchedChannel ->
                var mutedResult: MutedInfoResult? = null
                try {
                    mutedResult = fetchedChannel.getMyMutedInfoBlocking()
                } catch (e: SendbirdException) {
                    Logger.dev(e)
                }
                Logger.dev("mutedResult: $mutedResult, isActive: ${context.isActive}")

                if (expectedMutedState == MutedState.MUTED) {
                    if (mutedResult?.isMuted == true) {
                        // Currently muted. Set scheduler again.
                        if (mutedResult.remainingDuration > 0L) {
                            createTimeoutScheduler(mutedResult.remainingDuration) {
                                checkMutedInfo(MutedState.UNMUTED)
                            }
                        }
                    }
                } else if (mutedResult?.isMuted != true) {
                    // User has been unmuted
                    context.currentUser?.let { currentUser ->
                        channel.updateMutedState(currentUser, false)
                    }
                    channelManager.channelCacheManager.upsertChannel(fetchedChannel, true)

                    if (context.isActive) {
                        notifyChannelUpdated(CollectionEventSource.EVENT_USER_UNMUTED)
                    }
                }
            }
        }
    }

    /**
     * Replaces any running timer with a one-shot one that fires 1000 ms after timeoutMs: a
     * remaining duration of 30000 fires after 31000 ms. The field is cleared before the handler
     * runs, so the handler can start a new timer.
     */
    internal fun createTimeoutScheduler(timeoutMs: Long, handler: TimeoutScheduler.TimeoutEventHandler) {
        Logger.d("createTimeoutScheduler. timeout: $timeoutMs, previous: $timeoutScheduler")

        timeoutScheduler?.stop(true)

        val scheduler = TimeoutScheduler("bmc-auh", timeoutMs + 1_000L) {
            Logger.dev("timeout handler timed out")
            timeoutScheduler = null
            handler.onTimeout(null)
        }
        scheduler.once()
        timeoutScheduler = scheduler
    }

    /**
     * Stops the timer if one is running; calling it with none is harmless.
     */
    internal fun stopTimeoutScheduler() {
        Logger.d("stopTimeoutScheduler. $timeoutScheduler")
        timeoutScheduler?.stop(true)
        timeoutScheduler = null
    }

    /**
     * Each stat carries the channel url, startingPoint, the measuring point and event, the
     * configured max cache size, the init policy (null before initialize), whether local cache is
     * on, and this collection's id.
     */
    private fun appendLocalCacheEventStat(
        measuredOn: LocalCacheEventMeasuredOn,
        event: LocalCacheEvent,
    ) {
        Logger.dev("appendLocalCacheEventStat(measuredOn: $measuredOn, event: $event)")
        statCollector.append(
            LocalCacheEventStat(
                _channel.url,
                startingPoint,
                measuredOn,
                event,
                context.initParams.localCacheConfig.maxSize,
                messageCollectionInitPolicy,
                context.useLocalCache,
                collectionId,
            )
        )
    }
}
