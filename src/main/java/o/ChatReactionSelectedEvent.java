/*
 * Analytics event for picking a reaction on a chat message, flattened by toMap under
 * "ChatReactionSelected". Channel, message and reaction are required and null-checked at
 * construction; admin flag, message type and sender are optional and omitted from the map when
 * null. hashCode adds 0 for each absent optional, so toMap and hashCode must keep the same null
 * handling if a field's optionality changes.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class ChatReactionSelectedEvent implements AnalyticsEvent {
    private final ChannelRef channel;
    private final AdminFlag isAdmin;
    private final MessageRef messageRef;
    private final MessageType messageType;
    private final ReactionRef reactionRef;
    private final SenderRef senderId;

    /**
     * Arguments two, four and six (isAdmin, messageType, senderId) are stored unchecked and may be
     * null.
     */
    public ChatReactionSelectedEvent(ChannelRef _channelUrl, AdminFlag _isAdmin, MessageRef _messageId, MessageType _messageType, ReactionRef _reactionId, SenderRef _senderId) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_messageId, "_messageId");
        Intrinsics.checkNotNullParameter(_reactionId, "_reactionId");
        this.channel = _channelUrl;
        this.isAdmin = _isAdmin;
        this.messageRef = _messageId;
        this.messageType = _messageType;
        this.reactionRef = _reactionId;
        this.senderId = _senderId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = new HashMap<>();
        m.put("eventName", "ChatReactionSelected");
        m.put("channelUrl", this.channel.getUrl());
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            m.put("isAdmin", adminFlag.isAdmin());
        }
        m.put("messageId", this.messageRef.getId());
        MessageType messageType2 = this.messageType;
        if (messageType2 != null) {
            m.put("messageType", messageType2.getValue());
        }
        m.put("reactionId", this.reactionRef.getId());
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
        if (!(obj instanceof ChatReactionSelectedEvent)) {
            return false;
        }
        ChatReactionSelectedEvent chatReactionSelectedEvent = (ChatReactionSelectedEvent) obj;
        if (!Preconditions.equal(this.channel, chatReactionSelectedEvent.channel) || !Preconditions.equal(this.isAdmin, chatReactionSelectedEvent.isAdmin) || !Preconditions.equal(this.messageRef, chatReactionSelectedEvent.messageRef) || !Preconditions.equal(this.messageType, chatReactionSelectedEvent.messageType) || !Preconditions.equal(this.reactionRef, chatReactionSelectedEvent.reactionRef) || !Preconditions.equal(this.senderId, chatReactionSelectedEvent.senderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        int hashCode = ((this.channel.hashCode() * 31) + (this.isAdmin == null ? 0 : this.isAdmin.hashCode())) * 31;
        int hashCode2 = (((hashCode + this.messageRef.hashCode()) * 31) + (this.messageType == null ? 0 : this.messageType.hashCode())) * 31;
        int hashCode3 = (hashCode2 + this.reactionRef.hashCode()) * 31;
        SenderRef senderRef = this.senderId;
        if (senderRef != null) {
            i = senderRef.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        return "ChatReactionSelected(_channelUrl=" + this.channel + ", _isAdmin=" + this.isAdmin + ", _messageId=" + this.messageRef + ", _messageType=" + this.messageType + ", _reactionId=" + this.reactionRef + ", _senderId=" + this.senderId + ')';
    }
}
