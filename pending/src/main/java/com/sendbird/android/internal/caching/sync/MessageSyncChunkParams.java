/*
 * Carries the message chunks already fetched for a channel, alongside the channel and trigger held
 * by MessageSyncParams.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.message.MessageChunk;

import java.util.List;

public final class MessageSyncChunkParams extends MessageSyncParams {
    /**
     * The given list reference is stored without a copy, so later changes by the caller show
     * through getFetchedChunks.
     */
    private final List<MessageChunk> fetchedChunks;

    public MessageSyncChunkParams(final BaseChannel channel, final MessageSyncTrigger trigger, final List<MessageChunk> fetchedChunks) {
        super(channel, trigger);
        this.fetchedChunks = fetchedChunks;
    }

    public final List<MessageChunk> getFetchedChunks() {
        return fetchedChunks;
    }
}
