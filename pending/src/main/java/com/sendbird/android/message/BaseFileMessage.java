/*
 * Abstract base for file-carrying messages that adds no state of its own over BaseMessage. It
 * forwards three ways of building a message to the superclass: from a JSON payload, from channel,
 * key, timestamp, sender and sending status, and from those same values plus a source message.
 * Each concrete subclass must also provide a copy method.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.user.Sender;

import support.ConstructorMarker;

public abstract class BaseFileMessage extends BaseMessage {
    /**
     * Builds the message from a server JSON payload. Parsing happens entirely in BaseMessage.
     */
    private BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, JsonObject jsonObject) {
        super(sendbirdContext, channelManager, jsonObject);
    }

    private BaseFileMessage(
        SendbirdContext sendbirdContext,
        ChannelManager channelManager,
        BaseChannel baseChannel,
        String key,
        long timestamp,
        Sender sender,
        SendingStatus sendingStatus) {
        super(sendbirdContext, channelManager, baseChannel, key, timestamp, sender, sendingStatus);
    }

    /**
     * Takes the same values as the previous constructor plus a source BaseMessage, which is handed
     * to the superclass. BaseMessage decides which of its fields are reused.
     */
    private BaseFileMessage(
        SendbirdContext sendbirdContext,
        ChannelManager channelManager,
        BaseChannel baseChannel, String key, long timestamp, Sender sender, SendingStatus sendingStatus, BaseMessage baseMessage) {
        super(sendbirdContext, channelManager, baseChannel, key, timestamp, sender, sendingStatus, baseMessage);
    }

    /**
     * Each public constructor takes an extra marker argument that is never read and delegates to
     * the private constructor with the same remaining parameters. Subclasses reach the private
     * constructors only through these.
     */
    public BaseFileMessage(
        SendbirdContext sendbirdContext,
        ChannelManager channelManager,
        BaseChannel baseChannel, String key, long timestamp, Sender sender, SendingStatus sendingStatus, BaseMessage baseMessage,
        ConstructorMarker marker) {
        this(sendbirdContext, channelManager, baseChannel, key, timestamp, sender, sendingStatus, baseMessage);
    }

    public BaseFileMessage(
        SendbirdContext sendbirdContext,
        ChannelManager channelManager,
        BaseChannel baseChannel,
        String key,
        long timestamp,
        Sender sender,
        SendingStatus sendingStatus,
        ConstructorMarker marker) {
        this(sendbirdContext, channelManager, baseChannel, key, timestamp, sender, sendingStatus);
    }

    public BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, JsonObject jsonObject,
        ConstructorMarker marker) {
        this(sendbirdContext, channelManager, jsonObject);
    }

    /**
     * Every concrete subclass must implement this. Callers get back a BaseFileMessage without
     * knowing the concrete type.
     */
    public abstract BaseFileMessage copy$sendbird_release();
}
