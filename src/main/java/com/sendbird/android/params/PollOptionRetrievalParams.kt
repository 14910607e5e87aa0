package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType

/**
 * Represent the parameters used to retrieve a poll option.
 *
 * @property pollId The unique identifier of the poll to which the poll option belongs.
 * @property pollOptionId The unique identifier of the poll option to retrieve
 * @property channelType The type of the channel which the poll belongs to
 * @property channelUrl The URL of the channel which the poll belongs to
 */
public data class PollOptionRetrievalParams(
    public val pollId: Long,
    public val pollOptionId: Long,
    public val channelType: ChannelType,
    public val channelUrl: String,
)
