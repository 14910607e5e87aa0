/*
 * Keeps a feed channel's cached message list in step with notification read status and with
 * channel refreshes. Construction subscribes an internal feed handler under a per-instance id.
 * Status and last-read events for this channel's URL then update cachedMessages and notify the
 * handler stored through notificationCollectionHandler, and unregisterEventHandler removes that
 * subscription with the same id. Foreground, network-connected and refresh commands call
 * checkChanges only when the command says the web socket is not in use. refreshChannelByApi
 * reloads the channel from the feed channel endpoint.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.channel.BaseInternalChannelHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalFeedChannelHandler
import com.sendbird.android.internal.command.EnterForegroundCommand
import com.sendbird.android.internal.command.NetworkConnectedCommand
import com.sendbird.android.internal.command.RefreshNotificationCollectionCommand
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.PollVoteEvent

class NotificationCollection(
    context: SendbirdContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    withEventDispatcher: (block: (EventDispatcher) -> Unit) -> Unit,
    userId: String,
    channel: FeedChannel,
    params: MessageListParams,
    startingPoint: Long,
    reverse: Boolean,
    statCollector: StatCollector
) : BaseMessageCollection<FeedChannel>(
    context,
    channelManager,
    messageManager,
    withEventDispatcher,
    userId,
    channel,
    params,
    startingPoint,
    reverse,
    statCollector
) {
    /**
     * The id embeds this object's identity hash, so the subscribe call in registerEventHandler and
     * the unsubscribe call in unregisterEventHandler use the same key for this instance.
     */
    internal val notificationCollectionGroupChannelHandlerId =
        "NOTIFICATION_COLLECTION_GROUP_CHANNEL_HANDLER_ID_${System.identityHashCode(this)}"

    val feedChannel: FeedChannel
        get() = _channel

    var notificationCollectionHandler: NotificationCollectionHandler?
        get() = _baseChannelMessageCollectionHandler as? NotificationCollectionHandler
        set(value) {
            // Only a non-null handler is refused after disposal; clearing the handler with null
            // still goes through.
            if (value != null && isDisposed) {
                Logger.w("MessageCollectionHandler is not set because collection has been disposed")
                return
            }
            _baseChannelMessageCollectionHandler = value
        }

    init {
        registerEventHandler()
    }

    override fun registerEventHandler() {
        super.registerEventHandler()
        // Internal callbacks not handled by the feed handler are delegated to this object.
        val internalHandler = object : BaseInternalChannelHandler {
            override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {
                handleMessageOffsetTimestampChanged(channel)
            }

            override fun onFeedbackUpdated(message: BaseMessage) {
            }

            override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {
            }

            override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {
            }

            override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
            }

            override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {
            }
        }
        channelManager.subscribeInternal(notificationCollectionGroupChannelHandlerId,
            object : InternalFeedChannelHandler(internalHandler) {
                override fun onNotificationMessageStatusUpdated(channel: BaseChannel, messages: List<BaseMessage>) {
                    // Events for any other channel URL are ignored.
                    if (isCurrentChannel(channel.url)) updateAllNotificationMessageStatus(messages)
                }

                override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {

                }

                override fun onMyLastReadUpdated(channel: BaseChannel, timestamp: Long) {
                    // A new last-read timestamp marks every older cached notification as READ.
                    if (isCurrentChannel(channel.url)) updateAllNotificationMessageStatusBefore(timestamp)
                }
            })
    }

    override fun unregisterEventHandler() {
        super.unregisterEventHandler()
        Logger.dev("unregister")
        channelManager.unsubscribe(true, notificationCollectionGroupChannelHandlerId)
    }

    private fun updateAllNotificationMessageStatusBefore(timestamp: Long) {
        Logger.d(">> updateAllNotificationMessageStatusBefore(ts=$timestamp)")
        // takeWhile stops at the first message whose createdAt is not below the timestamp, so only
        // the leading run counts. For example, with messages at 100, 200 and 300 and a timestamp
        // of 250, only 100 and 200 are checked; if 200 is already READ, only 100 changes.
        val changes =
            cachedMessages.takeWhile { it.createdAt < timestamp }
                .mapNotNull {
                    if (it.notificationMessageStatus != NotificationMessageStatus.READ) {
                        // The change is made on a clone rather than on the cached instance, and a
                        // null clone is skipped by mapNotNull.
                        BaseMessage.clone(it)?.apply {
                            notificationMessageStatus = NotificationMessageStatus.READ
                        }
                    } else {
                        null
                    }
                }
        // Listeners are notified only when at least one message actually changed status.
        if (changes.isNotEmpty()) {
            cachedMessages.updateAllIfExist(changes)
            notifyMessagesUpdated(
                eventSource = CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED,
                messages = changes
            )
        }
    }

    private fun updateAllNotificationMessageStatus(messages: List<BaseMessage>) {
        Logger.d(">> updateAllNotificationMessageStatus()")
        // The filter keeps only messages for which updateIfExist returns true, so messages absent
        // from the cache are neither stored nor reported.
        val changes = messages.filter { cachedMessages.updateIfExist(it) }
        if (changes.isNotEmpty()) {
            notifyMessagesUpdated(
                eventSource = CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED,
                messages = changes
            )
        }
    }

    @Throws(SendbirdException::class)
    override fun refreshChannelByApi(): FeedChannel {
        val manager = channelManager
        val type = ChannelType.FEED
        val url = feedChannel.url
        // An empty URL fails fast with an invalid-arguments exception before any request is
        // queued.
        if (url.isEmpty()) {
            val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
            Logger.w(e.message)
            throw e
        }
        manager.channelCacheManager.getChannelFromCache(url)
        // type is fixed to FEED, so the feed request branch is the one taken; the when stays
        // exhaustive over ChannelType.
        val request: GetRequest = when (type) {
            ChannelType.OPEN -> GetOpenChannelRequest(url, true)
            ChannelType.GROUP -> GetGroupChannelRequest(url, true)
            ChannelType.FEED -> GetFeedChannelRequest(url, true)
        }
        Logger.dev("fetching channel from api: $url")
        // get() blocks the calling thread until the queued request completes; a failure rethrows
        // the exception carried in the response.
        return when (val response = manager.requestQueue.send(request).get()) {
            is Response.Success -> {
                Logger.dev("return from remote")
                // The channel built from the response by the cache manager is cast to FeedChannel
                // and returned.
                manager.channelCacheManager.createChannel(type, response.value, false, true) as FeedChannel
            }

            is Response.Failure -> throw response.e
        }
    }

    override fun handleCommand(command: Command) {
        // Base handling runs first, then the same local refresh applies to each of the three
        // command types.
        super.handleCommand(command)
        when (command) {
            is EnterForegroundCommand -> {
                // When the web socket is in use, these commands do not trigger a refresh here.
                if (!command.isUsingWebSocket) refresh()
            }

            is NetworkConnectedCommand -> {
                if (!command.isUsingWebSocket) refresh()
            }

            is RefreshNotificationCollectionCommand -> {
                if (!command.isUsingWebSocket) refresh()
            }
        }
    }

    /**
     * refresh simply runs checkChanges from the base collection.
     */
    internal fun refresh() {
        checkChanges()
    }
}
