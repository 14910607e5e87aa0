/*
 * Common base for the message sync parameter types, holding the channel and trigger shared by
 * every subclass.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

public abstract class MessageSyncParams {
    private final BaseChannel channel;
    private final MessageSyncTrigger trigger;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    MessageSyncParams(final BaseChannel channel, final MessageSyncTrigger trigger) {
        this.channel = channel;
        this.trigger = trigger;
    }

    public final BaseChannel getChannel() {
        return this.channel;
    }

    public final MessageSyncTrigger getTrigger() {
        return this.trigger;
    }
}
