package com.sendbird.android.channel;

import kotlin.jvm.functions.Function1;

public final class FeedChannelKt {
    /**
     * Runs the block with the group channel itself, or with the group channel behind a feed channel.
     * Returns null for other channel types.
     */
    public static <T> T eitherGroupOrFeed(BaseChannel channel, Function1<? super GroupChannel, ? extends T> block) {
        // Channel types other than GROUP and FEED return null without running the block, so
        // callers must handle a null result.
        switch (channel.getChannelType()) {
            case GROUP:
                return block.invoke((GroupChannel) channel);

            case FEED:
                // A feed channel hands over its backing group channel, not itself.
                return block.invoke(((FeedChannel) channel).getGroupChannel$sendbird_release());

            default:
                return null;
        }
    }
}
