/*
 * Pages through one channel's pinned messages using a cursor token. The constructor copies the
 * query settings out of the params, and next() checks its preconditions under the instance lock
 * before sending GetPinnedMessageListRequest with the current token. The response callback stores
 * the returned "next" token, clears hasNext when that token is empty, builds PinnedMessage
 * objects, and delivers them through runOnThreadOption. The loading flag and the token are shared
 * between next() and its callback, so both are guarded by locking on the query instance.
 */
package com.sendbird.android.message.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.PinnedMessagesHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.message.GetPinnedMessageListRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.PinnedMessage
import com.sendbird.android.params.PinnedMessageListQueryParams
import com.sendbird.android.params.common.MessagePayloadParams
import com.sendbird.android.shadow.com.google.gson.JsonObject

public class PinnedMessageListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    params: PinnedMessageListQueryParams,
) {
    public val channelType: ChannelType = params.channelType
    public val channelUrl: String = params.channelUrl
    public val limit: Int? = params.limit
    /**
     * Each read returns the result of copy() on the stored params, not the stored instance itself.
     */
    public val messagePayloadParams: MessagePayloadParams? get() = storedMessagePayloadParams?.copy()
    public val includePollDetails: Boolean? = params.includePollDetails

    @Volatile
    public var hasNext: Boolean = true
        private set
    public val isLoading: Boolean get() = synchronized(this) { loading }

    private val storedMessagePayloadParams: MessagePayloadParams? = params.messagePayloadParams

    private var loading: Boolean = false

    /**
     * Cursor sent with every request and replaced by the response's "next" field after each
     * success.
     */
    private var token: String = ""

    public fun next(handler: PinnedMessagesHandler) {
        synchronized(this) {
            if (channelType == ChannelType.OPEN) {
                runOnThreadOption(handler) { it.onResult(null, SendbirdException("OpenChannel is not supported from PinnedMessageListQuery", 800111)) }
                return
            }

            // A call made while a request is outstanding is rejected with error 800170 rather than
            // queued.
            if (loading) {
                runOnThreadOption(handler) { it.onResult(null, SendbirdException("Query in progress.", 800170)) }
                return
            }

            // Once paging has ended, further calls report success with an empty list instead of an
            // error.
            if (!hasNext) {
                runOnThreadOption(handler) { it.onResult(emptyList(), null) }
                return
            }

            // Set under the lock before sending, so a concurrent caller sees it; both response
            // branches clear it.
            loading = true
            context.requestQueue.send(
                GetPinnedMessageListRequest(channelType, channelUrl, token, limit, messagePayloadParams, includePollDetails)
            ) { response ->
                when (response) {
                    is Response.Success -> {
                        val json = response.value

                        // The callback takes the lock again because it may run after next() has
                        // released it.
                        synchronized(this@PinnedMessageListQuery) {
                            token = json.getStringOrDefault("next", "")
                            if (token.isEmpty()) {
                                hasNext = false
                            }
                        }

                        val pinnedMessages = mutableListOf<PinnedMessage>()
                        // Entries whose message cannot be built are skipped, so a page can hold
                        // fewer items than the server returned.
                        json.getAsJsonObjectList("pinned_messages", emptyList()).forEach { pinnedMessage ->
                            val message = MessageFactory.createMessage(
                                context,
                                channelManager,
                                pinnedMessage.getJsonObjectOrDefault("message", JsonObject()),
                                channelUrl,
                                channelType
                            ) ?: return@forEach
                            pinnedMessages.add(PinnedMessage(message))
                        }

                        // Cleared before the handler runs, so the handler may call next() for the
                        // following page.
                        synchronized(this@PinnedMessageListQuery) { loading = false }
                        runOnThreadOption(handler) { it.onResult(pinnedMessages, null) }
                    }
                    is Response.Failure -> {
                        // On failure the token and hasNext stay unchanged, so a retry requests the
                        // same page.
                        synchronized(this@PinnedMessageListQuery) { loading = false }
                        runOnThreadOption(handler) { it.onResult(null, response.e) }
                    }
                }
            }
        }
    }
}
