/*
 * Describes a chat reaction edit as an analytics event with a required message id and five
 * optional fields. getProperties turns it into a key-value map. equals, hashCode and toString
 * cover all six fields, and null is allowed in every field except messageId.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatReactionEditedEvent implements PropertiesEvent {
    private final ChannelUrlString channelUrl;
    private final ReactionMessageId messageId;
    private final NewReactionId newReactionId;
    private final PreviousReactionId previousReactionId;
    private final ReactionSenderId senderId;
    private final SourceString source;

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so callers may change it without affecting the event or
        // later calls.
        Map<String, Object> map = (Map) new HashMap<>();
        // The event name is always present, followed by messageId, and every other key appears
        // only when its field is non-null. For example, an event with only a message id yields a
        // map with just eventName and messageId.
        map.put("eventName", "ChatReactionEdited");
        ChannelUrlString channelUrl = this.channelUrl;
        if (channelUrl != null) {
            // channelUrl is read through $values and source through Instrument, while the other
            // fields use getValue.
            map.put("channelUrl", channelUrl.$values());
        }
        map.put("messageId", this.messageId.getValue());
        NewReactionId newReactionId = this.newReactionId;
        if (newReactionId != null) {
            map.put("newReactionId", newReactionId.getValue());
        }
        PreviousReactionId previousReactionId = this.previousReactionId;
        if (previousReactionId != null) {
            map.put("previousReactionId", previousReactionId.getValue());
        }
        ReactionSenderId senderId = this.senderId;
        if (senderId != null) {
            map.put("senderId", senderId.getValue());
        }
        SourceString source = this.source;
        if (source != null) {
            map.put("source", source.Instrument());
        }
        return map;
    }

    @Override
    public String toString() {
        return "ChatReactionEdited(_channelUrl=" + this.channelUrl + ", _messageId=" + this.messageId + ", _newReactionId=" + this.newReactionId + ", _previousReactionId=" + this.previousReactionId + ", _senderId=" + this.senderId + ", _source=" + this.source + ')';
    }

    @Override
    public int hashCode() {
        ChannelUrlString channelUrl = this.channelUrl;
        // Null fields contribute 0. Each step multiplies the running total by 31 before adding the
        // next field's hash, in field order, and int overflow simply wraps.
        int hashCode = channelUrl == null ? 0 : channelUrl.hashCode();
        int hashCode2 = this.messageId.hashCode();
        NewReactionId newReactionId = this.newReactionId;
        int hashCode3 = newReactionId == null ? 0 : newReactionId.hashCode();
        PreviousReactionId previousReactionId = this.previousReactionId;
        int hashCode4 = previousReactionId == null ? 0 : previousReactionId.hashCode();
        ReactionSenderId senderId = this.senderId;
        int hashCode5 = senderId == null ? 0 : senderId.hashCode();
        SourceString source = this.source;
        return ((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + (source == null ? 0 : source.hashCode()));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatReactionEditedEvent)) {
            return false;
        }
        ChatReactionEditedEvent other = (ChatReactionEditedEvent) obj;
        // Fields are compared in the same order as in hashCode, using null-tolerant equality, so
        // two absent values count as equal.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newReactionId, other.newReactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousReactionId, other.previousReactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, other.senderId)) {
            return false;
        }
        if (Intrinsics.areEqual(this.source, other.source)) {
            return true;
        }
        return false;
    }

    public ChatReactionEditedEvent(ChannelUrlString channelUrl, ReactionMessageId messageId, NewReactionId newReactionId, PreviousReactionId previousReactionId, ReactionSenderId senderId, SourceString source) {
        // messageId is the only argument checked for null; getProperties and hashCode call methods
        // on it without a guard.
        Intrinsics.checkNotNullParameter(messageId, "_messageId");
        this.channelUrl = channelUrl;
        this.messageId = messageId;
        this.newReactionId = newReactionId;
        this.previousReactionId = previousReactionId;
        this.senderId = senderId;
        this.source = source;
    }
}
