package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.params.common.MessagePayloadParams

/**
 * Represent the parameters used to list pinned messages
 *
 * @constructor Create the [PinnedMessageListQueryParams] with the [channelType] and [channelUrl]
 *
 * @property channelType The [ChannelType]
 * @property channelUrl The URL of the channel
 * @property limit The number of pinned messages to retrieve in a single query
 * @property messagePayloadParams The [MessagePayloadParams]
 * @property includePollDetails Whether to include poll details in the response
 */
public class PinnedMessageListQueryParams(
    public var channelType: ChannelType,
    public var channelUrl: String,
) {
    /**
     * These stay null unless set, and PinnedMessageListQuery forwards them to the request
     * unchanged.
     */
    public var limit: Int? = null
    public var messagePayloadParams: MessagePayloadParams? = null
    public var includePollDetails: Boolean? = null

    /**
     * Hidden from Java callers.
     */
    @JvmSynthetic
    public fun copy(
        channelType: ChannelType = this.channelType,
        channelUrl: String = this.channelUrl,
        limit: Int? = this.limit,
        messagePayloadParams: MessagePayloadParams? = this.messagePayloadParams,
        includePollDetails: Boolean? = this.includePollDetails,
    ): PinnedMessageListQueryParams {
        return PinnedMessageListQueryParams(channelType, channelUrl).also {
            it.limit = limit
            // copy() is called on the payload params, so the new instance does not share that
            // reference with this one.
            it.messagePayloadParams = messagePayloadParams?.copy()
            it.includePollDetails = includePollDetails
        }
    }
}
