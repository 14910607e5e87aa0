/*
 * Analytics event for a long press on a chat reaction, with channel, message and sender all
 * optional. toMap always writes the "ChatReactionLongPress" name and adds a reference's key only
 * when that reference is non-null, so the no-argument constructor yields a one-entry map.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class ChatReactionLongPressEvent implements AnalyticsEvent {
    private final ChannelRef channel;
    private final MessageRef messageRef;
    private final SenderRef senderId;

    public ChatReactionLongPressEvent() {
        this(null, null, null, 7);
    }

    public ChatReactionLongPressEvent(ChannelRef _channelUrl, MessageRef _messageId, SenderRef _senderId) {
        this.channel = _channelUrl;
        this.messageRef = _messageId;
        this.senderId = _senderId;
    }

    /**
     * The bit mask selects which arguments to discard: bit 1 nulls the channel, bit 2 the message,
     * bit 4 the sender, whatever was passed. The no-argument constructor passes 7, nulling all
     * three; a mask of 5 keeps only the message.
     */
    public ChatReactionLongPressEvent(ChannelRef _channelUrl, MessageRef _messageId, SenderRef _senderId, int i) {
        this((i & 1) != 0 ? null : _channelUrl, (i & 2) != 0 ? null : _messageId, (i & 4) != 0 ? null : _senderId);
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = new HashMap<>();
        m.put("eventName", "ChatReactionLongPress");
        ChannelRef channelRef = this.channel;
        if (channelRef != null) {
            m.put("channelUrl", channelRef.getUrl());
        }
        MessageRef messageRef2 = this.messageRef;
        if (messageRef2 != null) {
            m.put("messageId", messageRef2.getId());
        }
        SenderRef senderRef = this.senderId;
        if (senderRef != null) {
            m.put("senderId", senderRef.getId());
        }
        return m;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatReactionLongPressEvent)) {
            return false;
        }
        ChatReactionLongPressEvent chatReactionLongPressEvent = (ChatReactionLongPressEvent) obj;
        if (!Preconditions.equal(this.channel, chatReactionLongPressEvent.channel) || !Preconditions.equal(this.messageRef, chatReactionLongPressEvent.messageRef) || !Preconditions.equal(this.senderId, chatReactionLongPressEvent.senderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        ChannelRef channelRef = this.channel;
        int hashCode = (((channelRef == null ? 0 : channelRef.hashCode()) * 31) + (this.messageRef == null ? 0 : this.messageRef.hashCode())) * 31;
        SenderRef senderRef = this.senderId;
        if (senderRef != null) {
            i = senderRef.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ChatReactionLongPress(_channelUrl=" + this.channel + ", _messageId=" + this.messageRef + ", _senderId=" + this.senderId + ')';
    }
}
