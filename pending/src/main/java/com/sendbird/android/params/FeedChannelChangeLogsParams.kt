package com.sendbird.android.params

import com.sendbird.android.channel.query.FeedChannelListQuery

/**
 * Represents the parameters used to query changes of the feed channel list.
 *
 * @property includeEmpty By default, this is set to `true`. Set this to `false` to exclude channels without any messages.
 */
public data class FeedChannelChangeLogsParams(
    public var includeEmpty: Boolean = true,
) {
    public fun clone(): FeedChannelChangeLogsParams {
        return copy()
    }

    public companion object {
        @JvmStatic
        public fun from(query: FeedChannelListQuery): FeedChannelChangeLogsParams {
            return FeedChannelChangeLogsParams(
                includeEmpty = query.includeEmpty,
            )
        }
    }
}
