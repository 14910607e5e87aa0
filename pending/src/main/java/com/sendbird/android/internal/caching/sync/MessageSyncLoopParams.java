/*
 * Parameters for a loop-based message sync: a starting timestamp and separate previous and next
 * loop counts, on top of the channel and trigger from MessageSyncParams.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

public final class MessageSyncLoopParams extends MessageSyncParams {
    private final long startingTs;
    private final int prevLoopCount;
    private final int nextLoopCount;

    // Loop counts default to 1.
    public MessageSyncLoopParams(final BaseChannel channel, final MessageSyncTrigger trigger, final long startingTs) {
        this(channel, trigger, startingTs, 1, 1);
    }

    /**
     * Sets only the previous loop count; the next loop count stays 1.
     */
    public MessageSyncLoopParams(final BaseChannel channel, final MessageSyncTrigger trigger, final long startingTs, final int prevLoopCount) {
        this(channel, trigger, startingTs, prevLoopCount, 1);
    }

    /**
     * Both counts are stored as given, with no range check, so zero or negative values pass
     * through unchanged.
     */
    public MessageSyncLoopParams(final BaseChannel channel, final MessageSyncTrigger trigger, final long startingTs, final int prevLoopCount, final int nextLoopCount) {
        super(channel, trigger);
        this.startingTs = startingTs;
        this.prevLoopCount = prevLoopCount;
        this.nextLoopCount = nextLoopCount;
    }

    public final long getStartingTs() {
        return startingTs;
    }

    public final int getPrevLoopCount() {
        return prevLoopCount;
    }

    public final int getNextLoopCount() {
        return nextLoopCount;
    }
}
