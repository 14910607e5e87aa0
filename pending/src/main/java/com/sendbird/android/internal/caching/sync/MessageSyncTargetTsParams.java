/*
 * Parameters for a message sync bounded by two timestamps, a previous target and a next target,
 * plus the channel and trigger from MessageSyncParams.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

public final class MessageSyncTargetTsParams extends MessageSyncParams {
    private final long prevTargetTs;
    private final long nextTargetTs;

    /**
     * Both timestamps are stored as given; nothing checks their order or sign.
     */
    public MessageSyncTargetTsParams(final BaseChannel channel, final MessageSyncTrigger trigger, final long prevTargetTs, final long nextTargetTs) {
        super(channel, trigger);
        this.prevTargetTs = prevTargetTs;
        this.nextTargetTs = nextTargetTs;
    }

    public final long getPrevTargetTs() {
        return prevTargetTs;
    }

    public final long getNextTargetTs() {
        return nextTargetTs;
    }
}
