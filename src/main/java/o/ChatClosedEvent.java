/*
 * Represents a "ChatClosed" analytics event as an immutable value holding one required channel URL
 * and seven optional wrapped properties. toMap flattens it into a string-keyed map that contains
 * only the properties that are set. equals, hashCode and toString cover all eight fields, so two
 * events with the same values compare equal and hash alike.
 */
package o;
import core.MessageCount;
import app.TimeSpent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatClosedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final MessageCount noOfMessages;
    private final OtherUserId otherUserId;
    private final Selection selection;
    private final SourceProperty source;
    private final Status status;
    private final TimeSpent timeSpent;

    public ChatClosedEvent(ChannelUrl channelUrl,
                           ChannelCustomType channelCustomType, MessageCount noOfMessages, OtherUserId otherUserId,
                           Selection selection, SourceProperty source, Status status, TimeSpent timeSpent) {
        // Only the channel URL is checked for null. The other seven may be null, and toMap, equals
        // and hashCode all treat null as "not present".
        Intrinsics.checkNotNull(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.noOfMessages = noOfMessages;
        this.otherUserId = otherUserId;
        this.selection = selection;
        this.source = source;
        this.status = status;
        this.timeSpent = timeSpent;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toMap() {
        // A new HashMap is built on every call, so callers can modify the result without affecting
        // the event or later calls.
        Map<String, Object> map = new HashMap<>();
        // The event name travels inside the map under "eventName", next to the properties.
        map.put("eventName", "ChatClosed");
        // Put unconditionally: the constructor's null check means getValue is never called on null
        // here.
        map.put("channelUrl", this.channelUrl.getValue());
        // Each optional property is copied to a local before its null check, and absent ones are
        // left out of the map rather than stored as null values. Some keys are snake_case
        // (channel_custom_type, other_user_id) and others camelCase, so renaming a key changes the
        // emitted map.
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        MessageCount noOfMessages = this.noOfMessages;
        if (noOfMessages != null) {
            map.put("noOfMessages", noOfMessages.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        Selection selection = this.selection;
        if (selection != null) {
            map.put("selection", selection.getValue());
        }
        SourceProperty source = this.source;
        if (source != null) {
            map.put("source", source.getValue());
        }
        Status status = this.status;
        if (status != null) {
            map.put("status", status.getValue());
        }
        TimeSpent timeSpent = this.timeSpent;
        if (timeSpent != null) {
            map.put("timeSpent", timeSpent.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatClosedEvent)) {
            return false;
        }
        ChatClosedEvent chatClosedEvent = (ChatClosedEvent) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two events that both lack a property
        // still match on it.
        if (!Intrinsics.areEqual((Object) this.channelUrl, (Object) chatClosedEvent.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, chatClosedEvent.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noOfMessages, chatClosedEvent.noOfMessages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, chatClosedEvent.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, chatClosedEvent.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, chatClosedEvent.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, chatClosedEvent.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeSpent, chatClosedEvent.timeSpent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the 31 multiplier: each step is previous*31
        // plus the field's hash, with 0 for null. Example: if channelUrl hashes to 1 and every
        // optional field is null, the result is 31^7 = 27512614111, which wraps in int arithmetic
        // to 1742810335.
        int hashCode = this.channelUrl.hashCode();
        int i = 0;
        ChannelCustomType channelCustomType = this.channelCustomType;
        int hashCode2 = ((channelCustomType == null ? 0 : (channelCustomType.hashCode())) + (hashCode * 31));
        MessageCount noOfMessages = this.noOfMessages;
        int hashCode3 = ((noOfMessages == null ? 0 : noOfMessages.hashCode()) + (hashCode2 * 31));
        OtherUserId otherUserId = this.otherUserId;
        int hashCode4 = ((otherUserId == null ? 0 : otherUserId.hashCode()) + (hashCode3 * 31));
        Selection selection = this.selection;
        int hashCode5 = ((selection == null ? 0 : selection.hashCode()) + (hashCode4 * 31));
        SourceProperty source = this.source;
        int hashCode6 = ((source == null ? 0 : source.hashCode()) + (hashCode5 * 31));
        Status status = this.status;
        int hashCode7 = ((status == null ? 0 : status.hashCode()) + (hashCode6 * 31));
        TimeSpent timeSpent = this.timeSpent;
        if (timeSpent != null) {
            i = timeSpent.hashCode();
        }
        return (hashCode7 * 31 + i);
    }

    @Override
    public String toString() {
        // Labels carry underscore prefixes and each value prints through its wrapper's own
        // toString, with null fields printed as "null".
        return "ChatClosed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _noOfMessages=" + this.noOfMessages + ", _other_user_id=" + this.otherUserId + ", _selection=" + this.selection + ", _source=" + this.source + ", _status=" + this.status + ", _timeSpent=" + this.timeSpent + ')';
    }
}
