// Stand-in for the unserved Sendbird Chat SDK: channel and message collections over the in-memory server; their
// results and change events reach the handlers asynchronously.
package com.sendbird.android.collection

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelsHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.internal.StubServer
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.user.MemberState

enum class CollectionEventSource {
    CHANNEL_CHANGELOG, CHANNEL_REFRESH, EVENT_CHANNEL_CHANGED, EVENT_CHANNEL_DELETED, EVENT_MESSAGE_RECEIVED,
    EVENT_MESSAGE_SENT, EVENT_MESSAGE_UPDATED, EVENT_MESSAGE_DELETED, EVENT_REACTION_UPDATED, EVENT_TYPING_STATUS_UPDATED,
    EVENT_READ_RECEIPT_UPDATED, EVENT_USER_JOINED, EVENT_USER_LEFT, EVENT_USER_RECEIVED_INVITATION, LOCAL_MESSAGE_PENDING_CREATED,
    LOCAL_MESSAGE_FAILED, LOCAL_MESSAGE_RESEND_STARTED, MESSAGE_CHANGELOG, MESSAGE_FILL
}

enum class MessageCollectionInitPolicy { CACHE_AND_REPLACE_BY_API, API_ONLY }

enum class MessageSendingStatus { NONE, PENDING, FAILED, SUCCEEDED }

class GroupChannelContext internal constructor(val collectionEventSource: CollectionEventSource)

class MessageContext internal constructor(val collectionEventSource: CollectionEventSource, val messagesSendingStatus: SendingStatus)

class GroupChannelCollection internal constructor(private val params: GroupChannelCollectionCreateParams) {
    private var loaded = 0
    private var disposed = false
    private var more = true
    private var handler: GroupChannelCollectionHandler? = params.groupChannelCollectionHandler

    /**
     * Sorts by the time of the last message, or the creation time for an empty channel, whatever
     * the query's order is set to; the SDK sorts by the order the query asks for.
     */
    private fun matching(): List<GroupChannel> {
        val q = params.query.params
        val me = SendbirdChat.getCurrentUser()?.userId ?: return emptyList()
        return StubServer.channels.values.filter { ch ->
            val state = ch.getMember(me)?.memberState ?: MemberState.NONE
            state != MemberState.NONE &&
                (q.customTypesFilter.isNullOrEmpty() || q.customTypesFilter!!.contains(ch.customType)) &&
                (q.isIncludeEmpty || ch.lastMessage != null) &&
                when (q.myMemberStateFilter) {
                    MyMemberStateFilter.ALL -> true
                    MyMemberStateFilter.JOINED -> state == MemberState.JOINED
                    else -> state == MemberState.INVITED
                }
        }.sortedByDescending { it.lastMessage?.createdAt ?: it.createdAt }
    }

    /** Whether the last page left channels to load (kept from that load, as the SDK does). */
    val hasMore: Boolean get() = !disposed && more

    val channelList: List<GroupChannel> get() = matching().take(loaded)

    fun setGroupChannelCollectionHandler(handler: GroupChannelCollectionHandler?) { this.handler = handler }

    fun loadMore(handler: GroupChannelsHandler) {
        if (disposed) { StubServer.post { handler.onResult(emptyList(), null) }; return }
        val all = matching()
        val page = all.drop(loaded).take(params.query.params.limit)
        loaded += page.size
        more = loaded < all.size
        StubServer.post { handler.onResult(page, null) }
    }

    /**
     * This collection only ever calls onChannelsUpdated: a channel that starts or stops matching
     * is not reported through onChannelsAdded or onChannelsDeleted, as the SDK reports it.
     */
    internal fun notifyChanged(channel: GroupChannel, source: CollectionEventSource) {
        val h = handler ?: return
        if (disposed || !matching().contains(channel)) return
        StubServer.post { h.onChannelsUpdated(GroupChannelContext(source), listOf(channel)) }
    }

    fun dispose() { disposed = true; handler = null; StubServer.channelCollections.remove(this) }

    init { StubServer.channelCollections.add(this) }
}

class MessageCollection internal constructor(private val params: MessageCollectionCreateParams) {
    val channel: GroupChannel = params.channel
    private var oldest = params.startingPoint
    private var newest = params.startingPoint
    private var handler: MessageCollectionHandler? = null
    private var disposed = false
    /** Set once the first result is delivered: a page asked for before then is not loaded. */
    private var initialized = false

    /**
     * Ignores messageListParams.customTypes, which the SDK uses to keep only messages of those
     * custom types.
     */
    private fun visible(): List<BaseMessage> = channel.messageList.filter {
        it.sendingStatus == SendingStatus.SUCCEEDED && when (params.messageListParams.messageTypeFilter) {
            MessageTypeFilter.ALL -> true
            MessageTypeFilter.USER -> it is UserMessage
            MessageTypeFilter.FILE -> it is FileMessage
            MessageTypeFilter.ADMIN -> it is AdminMessage
        }
    }

    private fun order(list: List<BaseMessage>) = if (params.messageListParams.isReverse) list.sortedByDescending { it.createdAt } else list.sortedBy { it.createdAt }

    val hasPrevious: Boolean get() = !disposed && visible().any { it.createdAt < oldest }
    val hasNext: Boolean get() = !disposed && visible().any { it.createdAt > newest }
    val succeededMessages: List<BaseMessage> get() = visible().filter { it.createdAt in oldest..newest }

    fun initialize(policy: MessageCollectionInitPolicy, handler: MessageCollectionInitHandler?) {
        if (SendbirdChat.getCurrentUser() == null) {
            StubServer.post { handler?.onApiResult(null, SendbirdException("Connection required", SendbirdException.ERR_CONNECTION_REQUIRED)) }
            return
        }
        val lp = params.messageListParams
        val all = visible()
        // A collection's first page holds the messages sent at its starting point too, whatever isInclusive says.
        val before = all.filter { it.createdAt <= params.startingPoint }
            .takeLast(lp.previousResultSize)
        val after = all.filter { it.createdAt > params.startingPoint }.take(lp.nextResultSize)
        val result = before + after
        result.minOfOrNull { it.createdAt }?.let { oldest = minOf(oldest, it) }
        result.maxOfOrNull { it.createdAt }?.let { newest = if (params.startingPoint == Long.MAX_VALUE) it else maxOf(newest, it) }
        if (params.startingPoint == Long.MAX_VALUE) newest = all.maxOfOrNull { it.createdAt } ?: Long.MAX_VALUE
        StubServer.post {
            initialized = true
            // The cache step always gets an empty list here, whereas the SDK passes on what its
            // local cache holds when caching is enabled.
            if (policy == MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API) handler?.onCacheResult(emptyList(), null)
            handler?.onApiResult(order(result), null)
        }
    }

    fun setMessageCollectionHandler(handler: MessageCollectionHandler?) { this.handler = handler }

    fun loadPrevious(handler: BaseMessagesHandler) {
        if (!initialized) return
        val page = visible().filter { it.createdAt < oldest }.takeLast(params.messageListParams.previousResultSize)
        page.minOfOrNull { it.createdAt }?.let { oldest = it }
        StubServer.post { handler.onResult(order(page), null) }
    }

    fun loadNext(handler: BaseMessagesHandler) {
        if (!initialized) return
        val page = visible().filter { it.createdAt > newest }.take(params.messageListParams.nextResultSize)
        page.maxOfOrNull { it.createdAt }?.let { newest = it }
        StubServer.post { handler.onResult(order(page), null) }
    }

    /**
     * This collection calls only onMessagesAdded and onMessagesUpdated; the SDK also reports
     * deletions, channel changes and huge gaps through the handler's other methods.
     */
    internal fun notifyAdded(message: BaseMessage, source: CollectionEventSource) {
        val h = handler ?: return
        // A collection that hasn't reached the channel's newest end takes the message when it pages there.
        if (disposed || visible().any { it.createdAt > newest && it !== message }) return
        if (message.createdAt > newest || newest == Long.MAX_VALUE) newest = message.createdAt
        StubServer.post { h.onMessagesAdded(MessageContext(source, message.sendingStatus), channel, listOf(message)) }
    }

    internal fun notifyUpdated(message: BaseMessage, source: CollectionEventSource) {
        val h = handler ?: return
        if (!disposed) StubServer.post { h.onMessagesUpdated(MessageContext(source, message.sendingStatus), channel, listOf(message)) }
    }

    fun dispose() { disposed = true; handler = null; StubServer.messageCollections.remove(this) }

    init { StubServer.messageCollections.add(this) }
}
