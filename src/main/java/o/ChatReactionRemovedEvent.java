/*
 * Holds an immutable analytics event for a removed chat reaction and turns it into a flat map for
 * an analytics sink. The message id and reaction id are required. The channel URL, reaction count,
 * sender id and source are optional. toMap, equals, hashCode and toString all read the same six
 * fields, so adding a property means updating all four methods together.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatReactionRemovedEvent implements AnalyticsEvent
{
    private final ChannelUrlProperty channel;
    private final MessageIdProperty messageId;
    private final ReactionCountProperty reactionCount;
    private final ReactionIdProperty reactionId;
    private final SenderIdProperty senderId;
    private final SourceProperty source;
    
    /**
     * Only messageId and reactionId are checked, and a null in either fails at once. Because of
     * this, toMap and hashCode can dereference those two without guards, while the other four may
     * be null.
     */
    public ChatReactionRemovedEvent(final ChannelUrlProperty channel, final MessageIdProperty messageId, final ReactionCountProperty reactionCount, final ReactionIdProperty reactionId, final SenderIdProperty senderId, final SourceProperty source) {
        Intrinsics.checkNotNull(messageId, "_messageId");
        Intrinsics.checkNotNull(reactionId, "_reactionId");
        this.channel = channel;
        this.messageId = messageId;
        this.reactionCount = reactionCount;
        this.reactionId = reactionId;
        this.senderId = senderId;
        this.source = source;
    }
    
    @Override
    public Map<String, Object> toMap() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("eventName", "ChatReactionRemoved");
        final ChannelUrlProperty channel = this.channel;
        if (channel != null) {
            map.put("channelUrl", channel.value());
        }
        map.put("messageId", this.messageId.value());
        final ReactionCountProperty reactionCount = this.reactionCount;
        if (reactionCount != null) {
            map.put("reactionCount", reactionCount.value());
        }
        map.put("reactionId", this.reactionId.value());
        final SenderIdProperty senderId = this.senderId;
        if (senderId != null) {
            map.put("senderId", senderId.value());
        }
        final SourceProperty source = this.source;
        if (source != null) {
            map.put("source", source.value());
        }
        return map;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatReactionRemovedEvent)) {
            return false;
        }
        final ChatReactionRemovedEvent chatReactionRemovedEvent = (ChatReactionRemovedEvent)o;
        // Intrinsics.areEqual counts two nulls as equal, so events whose optional fields are both
        // absent still compare equal.
        return Intrinsics.areEqual(this.channel, chatReactionRemovedEvent.channel) && Intrinsics.areEqual(this.messageId, chatReactionRemovedEvent.messageId) && Intrinsics.areEqual(this.reactionCount, chatReactionRemovedEvent.reactionCount) && Intrinsics.areEqual(this.reactionId, chatReactionRemovedEvent.reactionId) && Intrinsics.areEqual(this.senderId, chatReactionRemovedEvent.senderId) && Intrinsics.areEqual(this.source, chatReactionRemovedEvent.source);
    }
    
    @Override
    public int hashCode() {
        final ChannelUrlProperty channel = this.channel;
        int hashCode;
        if (channel == null) {
            hashCode = 0;
        }
        else {
            hashCode = channel.hashCode();
        }
        final int hashCode2 = this.messageId.hashCode();
        final ReactionCountProperty reactionCount = this.reactionCount;
        int hashCode3;
        if (reactionCount == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = reactionCount.hashCode();
        }
        final int hashCode4 = this.reactionId.hashCode();
        final SenderIdProperty senderId = this.senderId;
        int hashCode5;
        if (senderId == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = senderId.hashCode();
        }
        final SourceProperty source = this.source;
        int hashCode6 = 0;
        if (source != null) {
            hashCode6 = source.hashCode();
        }
        // Each field contributes to a base-31 polynomial, and a null counts as 0. For example,
        // with every optional field null, a messageId hash of 1 and a reactionId hash of 2, the
        // result is ((((0*31+1)*31+0)*31+2)*31+0)*31+0 = 925443.
        return ((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6;
    }
    
    @Override
    public String toString() {
        // The labels carry an underscore prefix that the map keys in toMap do not have.
        return "ChatReactionRemoved(_channelUrl=" + this.channel + ", _messageId=" + this.messageId + ", _reactionCount=" + this.reactionCount + ", _reactionId=" + this.reactionId + ", _senderId=" + this.senderId + ", _source=" + this.source + ')';
    }
}
