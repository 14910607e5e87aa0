/*
 * Describes one "ChatReactionFailed" event as immutable property wrappers and flattens them into a
 * map through getProperties. messageId and reactionId are required and checked in the constructor,
 * so later methods read them without null checks. The other five may be null and are then left out
 * of the map. equals and hashCode compare every field, treating two nulls as equal.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatReactionFailedEvent implements PropertiesEvent {
    private final ChannelUrlString channelUrl;
    private final ErrorCodeProperty errorCode;
    private final ErrorMessageString errorMessage;
    private final MessageIdProperty messageId;
    private final ReactionIdProperty reactionId;
    private final SelectionProperty selection;
    private final SourceProperty source;

    public ChatReactionFailedEvent(
        ChannelUrlString channelUrl,
        ErrorCodeProperty errorCode,
        ErrorMessageString errorMessage,
        MessageIdProperty messageId,
        ReactionIdProperty reactionId,
        SelectionProperty selection,
        SourceProperty source) {
        // Throws at construction when either required wrapper is null, which is what lets
        // getProperties and hashCode call them directly.
        Intrinsics.checkNotNullParameter(messageId, "_messageId");
        Intrinsics.checkNotNullParameter(reactionId, "_reactionId");
        this.channelUrl = channelUrl;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.messageId = messageId;
        this.reactionId = reactionId;
        this.selection = selection;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A fresh HashMap is built on every call, so a caller that changes the returned map does
        // not change later results.
        Map<String, Object> map = new HashMap();
        map.put("eventName", "ChatReactionFailed");
        // Absent optional properties are skipped rather than stored as null values, so a missing
        // key means the wrapper was null.
        if (channelUrl != null) {
            map.put("channelUrl", channelUrl.getValue());
        }

        if (errorCode != null) {
            map.put("errorCode", errorCode.getValue());
        }

        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.getValue());
        }

        // Written unconditionally because the constructor already guaranteed both wrappers are
        // present.
        map.put("messageId", messageId.getValue());
        map.put("reactionId", reactionId.getValue());
        if (selection != null) {
            map.put("selection", selection.getValue());
        }

        if (source != null) {
            map.put("source", source.getValue());
        }

        return map;
    }

    @Override
    public boolean equals(Object rhs) {
        if (this == rhs) return true;
        if (!(rhs instanceof ChatReactionFailedEvent)) return false;
        ChatReactionFailedEvent other = (ChatReactionFailedEvent) rhs;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) return false;
        if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) return false;
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) return false;
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) return false;
        if (!Intrinsics.areEqual(this.reactionId, other.reactionId)) return false;
        if (!Intrinsics.areEqual(this.selection, other.selection)) return false;
        if (!Intrinsics.areEqual(this.source, other.source)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with a multiplier of 31, using 0 for each null
        // optional, so events that are equal per equals also hash alike.
        int h = this.channelUrl == null ? 0 : this.channelUrl.hashCode();
        int h2 = this.errorCode == null ? 0 : this.errorCode.hashCode();
        h = h * 31 + h2;
        int h3 = this.errorMessage == null ? 0 : this.errorMessage.hashCode();
        h = h * 31 + h3;
        h3 = this.messageId.hashCode();
        h = h * 31 + h3;
        h3 = this.reactionId.hashCode();
        h = h * 31 + h3;
        h3 = this.selection == null ? 0 : this.selection.hashCode();
        h = h * 31 + h3;
        h3 = this.source == null ? 0 : this.source.hashCode();
        return h * 31 + h3;
    }

    @Override
    public String toString() {
        // Labels use underscore-prefixed names that differ from both the field names and the map
        // keys.
        return "ChatReactionFailed(_channelUrl=" + this.channelUrl + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _messageId=" + this.messageId + ", _reactionId=" + this.reactionId + ", _selection=" + this.selection + ", _source=" + this.source + ')';
    }
}
