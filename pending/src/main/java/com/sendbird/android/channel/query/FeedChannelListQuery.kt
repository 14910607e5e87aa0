/*
 * Pages through feed channels from the server. next checks the loading and end flags under the
 * object's lock, then runs nextBlocking on a new thread and reports the outcome through the
 * handler. nextBlocking sends a request built from the current token, limit and includeEmpty. It
 * stores the returned "next" token for the following page and turns the returned JSON into cached
 * FeedChannel objects. toJson and copy carry token and hasNext, so a saved or duplicated query
 * resumes from the same page, and belongsTo applies the includeEmpty filter to one channel.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.FeedChannelsCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.network.commands.api.query.channel.GetFeedChannelListRequest
import com.sendbird.android.params.FeedChannelListQueryParams
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject

import kotlin.concurrent.thread

public class FeedChannelListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    internal val params: FeedChannelListQueryParams
) {
    /** Indicates whether there is a next query. */
    public var hasNext: Boolean = true
        internal set

    /** Indicates whether the query is loading. */
    @get:JvmName("isLoading")
    public var isLoading: Boolean = false
        /**
         * The getter reads under the same lock that next holds while it checks and sets this flag;
         * the private setter itself is not synchronized.
         */
        @Synchronized get
        private set

    /**
     * The maximum number of channels to be returned in a query result.
     */
    @get:JvmName("getLimit")
    public val limit: Int = params.limit

    /**
     * `true` if empty channels should be included in the query result, or `false` otherwise.
     */
    @get:JvmName("getIncludeEmpty")
    public val includeEmpty: Boolean = params.includeEmpty

    /**
     * Empty before the first page; each successful nextBlocking call replaces it with the server's
     * "next" value, which the following request sends.
     */
    internal var token: String = ""

    internal fun toJson(): JsonElement = JsonObject().apply {
        addProperty("token", token)
        addProperty("has_next", hasNext)
        add("params", params.toJson())
    }

    /**
     * The params are copied, and the new query takes over the token and hasNext, so its first next
     * call fetches the page this query would fetch next.
     */
    internal fun copy(params: FeedChannelListQueryParams = this.params): FeedChannelListQuery {
        return FeedChannelListQuery(context, channelManager, params.copy()).also {
            it.token = token
            it.hasNext = hasNext
        }
    }

    /** Retrieves the next batch of channels in a query. */
    public fun next(handler: FeedChannelsCallbackHandler) {
        // The lock makes checking and setting isLoading one step, so two concurrent calls cannot
        // both start a request; the second gets SendbirdQueryInProgressException.
        synchronized(this) {
            if (isLoading) {
                handler.runOnThreadOption {
                    val e = SendbirdQueryInProgressException()
                    Logger.w(e.message)
                    it.onResult(null, e)
                }
                return
            }

            // Once the server has returned no next token, later calls deliver an empty list
            // without sending a request.
            if (!hasNext) {
                handler.runOnThreadOption { it.onResult(emptyList(), null) }
                return
            }

            isLoading = true
            thread {
                // isLoading is cleared before the handler runs on both paths, so a handler may
                // call next again from its callback.
                val channels = try {
                    nextBlocking().also { isLoading = false }
                } catch (e: SendbirdException) {
                    isLoading = false
                    handler.runOnThreadOption { it.onResult(null, e) }
                    return@thread
                }
                handler.runOnThreadOption { it.onResult(channels, null) }
            }
        }
    }

    internal fun nextBlocking(): List<FeedChannel> {
        Logger.dev(">> FeedChannelListQuery::nextBlocking()")

        return when (val result = context.requestQueue.send(
            GetFeedChannelListRequest(
                token,
                limit,
                includeEmpty,
                context.currentUser
            )
        ).get()) {
            is Response.Success -> {
                val json = result.value
                val nextToken = json.getStringOrDefault("next", "")
                // If "next" is missing or "", hasNext becomes false and the token becomes "", so
                // toJson and copy keep that empty token.
                if (nextToken.isEmpty()) hasNext = false
                token = nextToken

                // The response-level timestamp, when present, is written into each channel object
                // before the channels are created.
                val ts = json.getLongOrNull("ts")
                val channels = json.getAsJsonObjectList("channels", listOf()).onEach {
                    it.addIfNonNull("ts", ts)
                }

                channelManager.channelCacheManager.createChannels(
                    ChannelType.FEED,
                    channels,
                    false,
                    true
                ).filterIsInstance<FeedChannel>()
            }

            is Response.Failure -> {
                // next catches a SendbirdException thrown here and passes it to the handler as the
                // error.
                throw result.e
            }
        }
    }

    public fun belongsTo(channel: FeedChannel): Boolean {
        // With includeEmpty false, a channel whose lastMessage is null does not match; with
        // includeEmpty true, every channel matches.
        if (!includeEmpty && channel.lastMessage == null) {
            Logger.dev("++ Channel's empty state doesn't match")
            return false
        }
        return true
    }
}
