/*
 * Feed-channel handler that also acts as an internal channel handler. Each internal callback
 * checks its non-null arguments and then passes the same arguments to the delegate given to the
 * constructor, or does nothing when that delegate is null. The public feed callbacks come from the
 * parent class. The last two internal notifications only validate their arguments and have no
 * other effect.
 */
package com.sendbird.android.internal.channel;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.FeedChannelHandler;
import com.sendbird.android.internal.caching.MessageUpsertResult;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.poll.PollVoteEvent;

import java.util.List;

import runtime.Checks;

public abstract class InternalFeedChannelHandler extends FeedChannelHandler implements BaseInternalChannelHandler {

    /**
     * Delegate for internal events. It may be null, in which case every forwarding override
     * becomes a no-op after its argument checks.
     */
    private final BaseInternalChannelHandler internalChannelHandler;

    public InternalFeedChannelHandler(BaseInternalChannelHandler baseInternalChannelHandler) {
        this.internalChannelHandler = baseInternalChannelHandler;
    }

    @Override
    public void onMessageOffsetTimestampChanged(BaseChannel channel) {
        Checks.checkNotNullParameter(channel, "channel");
        // Every override here follows the same pattern: with a null delegate the event is dropped
        // without error.
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onMessageOffsetTimestampChanged(channel);
        }
    }

    @Override
    public void onLocalMessageUpserted(MessageUpsertResult upsertResult) {
        Checks.checkNotNullParameter(upsertResult, "upsertResult");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onLocalMessageUpserted(upsertResult);
        }
    }

    @Override
    public void onLocalMessageCancelled(BaseMessage baseMessage) {
        // A null argument is reported under the name canceledMessage, not baseMessage.
        Checks.checkNotNullParameter(baseMessage, "canceledMessage");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onLocalMessageCancelled(baseMessage);
        }
    }

    @Override
    public void onMessageUpdateAckReceived(BaseChannel channel, BaseMessage message) {
        Checks.checkNotNullParameter(channel, "channel");
        Checks.checkNotNullParameter(message, "message");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onMessageUpdateAckReceived(channel, message);
        }
    }

    @Override
    public void onPollVoteAckReceived(GroupChannel channel, PollVoteEvent event) {
        Checks.checkNotNullParameter(channel, "channel");
        Checks.checkNotNullParameter(event, "event");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onPollVoteAckReceived(channel, event);
        }
    }

    @Override
    public void onFeedbackUpdated(BaseMessage message) {
        Checks.checkNotNullParameter(message, "message");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onFeedbackUpdated(message);
        }
    }

    /**
     * The new last-read value is neither stored nor forwarded. Only channel is checked, because
     * lastRead is a primitive and cannot be null.
     */
    public void onMyLastReadUpdated(BaseChannel channel, long lastRead) {
        Checks.checkNotNullParameter(channel, "channel");
    }

    /**
     * Both arguments are checked and the update is otherwise ignored. An empty list passes the
     * check.
     */
    public void onNotificationMessageStatusUpdated(BaseChannel channel, List<? extends BaseMessage> messages) {
        Checks.checkNotNullParameter(channel, "channel");
        Checks.checkNotNullParameter(messages, "messages");
    }
}
