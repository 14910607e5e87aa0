/*
 * Fetches group-channel member change logs from the server, starting from either a string or a
 * numeric position. A negative number is rejected locally. Any other value goes out as a
 * GetMemberChangeLogsRequest on the context's request queue. On success, the response is parsed,
 * the member lists of group channels already in the channel cache are updated, and those channels
 * are upserted. The handler then receives the changed users together with the paging values, or
 * the failure's exception. The handler is optional, so without one the request still runs and the
 * cache is still updated.
 */
package com.sendbird.android.internal.user

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.MembersChangeLogsHandler
import com.sendbird.android.internal.caching.ChannelDataSourceImpl
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.user.GetMemberChangeLogsRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getJsonArrayOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toJsonObjectOrNull
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.user.MembersChangeLogsResult
import com.sendbird.android.user.User

internal class UserManager(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
) {
    fun getMembersChangeLogs(tokenOrTimestamp: Either<String, Long>, handler: MembersChangeLogsHandler?) {
        Logger.dev("getMemberChangelogs: $tokenOrTimestamp")
        // Only a negative Right value is rejected here, so zero passes and a Left string is never
        // checked. With a null handler the method returns silently and sends no request.
        if (tokenOrTimestamp is Either.Right && tokenOrTimestamp.value < 0) {
            if (handler != null) {
                SendbirdInvalidArgumentsException("ts[${tokenOrTimestamp.value}] is not a valid value.").let { error ->
                    Logger.w(error.message)
                    handler.onResult(result = null, exception = error)
                }
            }
            return
        }

        val request = GetMemberChangeLogsRequest(tokenOrTimestamp, context.currentUser)
        context.requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> handleMembersChangeLogsResult(response.value).let { result ->
                    handler?.onResult(result = result, exception = null)
                }
                is Response.Failure -> handler?.onResult(result = null, exception = response.e)
            }
        }
    }

    private fun handleMembersChangeLogsResult(json: JsonObject): MembersChangeLogsResult {
        // This needs the data source to be a ChannelDataSourceImpl, because the unchecked `as`
        // cast throws ClassCastException for any other implementation.
        val cacheManagerImpl = channelManager.channelCacheManager.channelDataSource as ChannelDataSourceImpl
        // Missing fields fall back to defaults: nextSyncAt becomes null, hasMore becomes false and
        // the token becomes "".
        val nextRequestMs = json.getLongOrNull("next_request_ms")
        val hasMore = json.getBooleanOrDefault("has_more", false)
        val nextToken = json.getStringOrDefault("next", "")
        // Array elements that are not JSON objects are dropped.
        val changedChannelMembers = json
            .getJsonArrayOrDefault("changed_channel_members", JsonArray())
            .mapNotNull { jsonElement -> jsonElement.toJsonObjectOrNull() }

        val changedUsers = ArrayList<User>()
        val changedMembersChannels = ArrayList<GroupChannel>()
        // Users are collected even when channel_url is missing or the channel is not cached. For
        // example, 3 members for a cached group channel plus 2 members for an uncached URL gives 5
        // users but only 1 channel to upsert.
        changedChannelMembers.forEach { jsonObj ->
            jsonObj.getAsJsonObjectListOrNull("changed_members")
                ?.map { jsonObj -> User(context, jsonObj) }
                ?.let { users ->
                    changedUsers.addAll(users)
                    // Here jsonObj is the outer entry again, because the inner lambda's jsonObj
                    // only shadows it inside map.
                    jsonObj.getStringOrNull("channel_url")?.let { channelUrl ->
                        cacheManagerImpl.channelCache[channelUrl]?.let { channel ->
                            (channel as? GroupChannel)?.apply {
                                // Only cached channels that are GroupChannel instances are
                                // updated, and every other channel type is skipped by the as?
                                // check.
                                updateMembers(users)
                            }?.also {
                                changedMembersChannels.add(it)
                            }
                        }
                    }
                }
        }
        // All changed channels are upserted in one call after the loop, and the call happens even
        // when the list is empty.
        channelManager.channelCacheManager.upsertChannels(changedMembersChannels)

        // toList hands out a read-only copy, so later changes to changedUsers cannot reach the
        // result.
        return MembersChangeLogsResult(
            users = changedUsers.toList(),
            hasMore = hasMore,
            token = nextToken,
            nextSyncAt = nextRequestMs,
        )
    }
}
