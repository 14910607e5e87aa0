/*
 * Records the start of a reply to a message as an analytics event with eleven fields and flattens
 * it into a map. Only the channel URL and the parent message sender id are required; the nine
 * others are optional and are left out of the map when null. A second constructor takes a bit mask
 * that nulls chosen optional arguments before it delegates to the main constructor. equals,
 * hashCode and toString all walk the eleven fields in declaration order.
 */
package o;
import app.ParentMessageSenderId;
import app.Flow;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MessageReplyInitiated implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final Flow flow;
    private final AdminFlag isAdmin;
    private final MediaType mediaType;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    private final ParentMessageSenderId parentMessageSender;
    private final ParentMessageType parentMessageType;
    private final SourceProperty source;

    // Each set bit in mask replaces the matching optional argument with null.
    public MessageReplyInitiated(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, Flow flow, AdminFlag adminFlag, MediaType mediaType, MessageType messageType, OtherUserId otherUserId, ParentMessageSenderId parentMessageSenderId, ParentMessageType parentMessageType, SourceProperty source, int mask) {
        // Bits map by argument position: 2 custom type, 4 member count, 8 flow, 16 admin flag, 32
        // media type, 64 message type, 128 other user id, 512 parent message type, 1024 source.
        // channelUrl and the parent sender id pass through whatever the mask holds, and the
        // delegated constructor still rejects them when null. For example, mask 6 (2 + 4) nulls
        // the custom type and the member count, and mask 0 keeps every argument.
        this(channelUrl, (mask & 2) != 0 ? null : channelCustomType, (mask & 4) != 0 ? null : channelMemberCount, (mask & 8) != 0 ? null : flow, (mask & 16) != 0 ? null : adminFlag, (mask & 32) != 0 ? null : mediaType, (mask & 64) != 0 ? null : messageType, (mask & 128) != 0 ? null : otherUserId, parentMessageSenderId, (mask & 512) != 0 ? null : parentMessageType, (mask & 1024) != 0 ? null : source);
    }

    /**
     * Rejects null for the channel URL and the parent message sender id with an exception; the
     * other nine arguments are stored as given.
     */
    public MessageReplyInitiated(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, Flow _flow, AdminFlag _isAdmin, MediaType _media_type, MessageType _messageType, OtherUserId _other_user_id, ParentMessageSenderId _parentMessageSenderId, ParentMessageType _parentMessageType, SourceProperty _source) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_parentMessageSenderId, "_parentMessageSenderId");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.flow = _flow;
        this.isAdmin = _isAdmin;
        this.mediaType = _media_type;
        this.messageType = _messageType;
        this.otherUserId = _other_user_id;
        this.parentMessageSender = _parentMessageSenderId;
        this.parentMessageType = _parentMessageType;
        this.source = _source;
    }

    @Override
    public final Map<String, Object> toMap() {
        // Builds a new HashMap on each call with eventName plus one entry per present field,
        // giving three to twelve entries.
        Map<String, Object> mutableMapOf = new HashMap<>();
        mutableMapOf.put("eventName", "MessageReplyInitiated");
        mutableMapOf.put("channelUrl", this.channelUrl.getValue());
        // Each optional field is copied to a local before the null check, and its getValue result
        // goes into the map, not the wrapper itself.
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            mutableMapOf.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            mutableMapOf.put("channel_member_count", channelMemberCount.getValue());
        }
        Flow flow = this.flow;
        if (flow != null) {
            mutableMapOf.put("flow", flow.getValue());
        }
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            mutableMapOf.put("isAdmin", adminFlag.getValue());
        }
        MediaType mediaType = this.mediaType;
        if (mediaType != null) {
            mutableMapOf.put("media_type", mediaType.getValue());
        }
        MessageType messageType = this.messageType;
        if (messageType != null) {
            mutableMapOf.put("messageType", messageType.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            mutableMapOf.put("other_user_id", otherUserId.getValue());
        }
        // The parentMessageSender field is written under the key parentMessageSenderId and, being
        // required, is always present.
        mutableMapOf.put("parentMessageSenderId", this.parentMessageSender.getValue());
        ParentMessageType parentMessageType = this.parentMessageType;
        if (parentMessageType != null) {
            mutableMapOf.put("parentMessageType", parentMessageType.getValue());
        }
        SourceProperty source = this.source;
        if (source != null) {
            mutableMapOf.put("source", source.getValue());
        }
        return mutableMapOf;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof MessageReplyInitiated) {
            MessageReplyInitiated messageReplyInitiated = (MessageReplyInitiated) other;
            // Compares all eleven fields with null handling, so two absent optional fields count
            // as equal.
            if (Intrinsics.areEqual(this.channelUrl, messageReplyInitiated.channelUrl) && Intrinsics.areEqual(this.channelCustomType, messageReplyInitiated.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, messageReplyInitiated.channelMemberCount) && Intrinsics.areEqual(this.flow, messageReplyInitiated.flow) && Intrinsics.areEqual(this.isAdmin, messageReplyInitiated.isAdmin) && Intrinsics.areEqual(this.mediaType, messageReplyInitiated.mediaType) && Intrinsics.areEqual(this.messageType, messageReplyInitiated.messageType) && Intrinsics.areEqual(this.otherUserId, messageReplyInitiated.otherUserId) && Intrinsics.areEqual(this.parentMessageSender, messageReplyInitiated.parentMessageSender) && Intrinsics.areEqual(this.parentMessageType, messageReplyInitiated.parentMessageType) && Intrinsics.areEqual(this.source, messageReplyInitiated.source)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash over the eleven fields in declaration order, h = h * 31 + next, with 0
        // for null fields and wrapping on int overflow. The first field ends up weighted by 31^10
        // and the last by 1. With only the required fields set, the result is
        // channelUrl.hashCode() * 31^10 + parentMessageSender.hashCode() * 31^2.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int i = 0;
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode3 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        Flow flow = this.flow;
        int hashCode4 = flow == null ? 0 : flow.hashCode();
        AdminFlag adminFlag = this.isAdmin;
        int hashCode5 = adminFlag == null ? 0 : adminFlag.hashCode();
        MediaType mediaType = this.mediaType;
        int hashCode6 = mediaType == null ? 0 : mediaType.hashCode();
        MessageType messageType = this.messageType;
        int hashCode7 = messageType == null ? 0 : messageType.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        int hashCode8 = otherUserId == null ? 0 : otherUserId.hashCode();
        int hashCode9 = this.parentMessageSender.hashCode();
        ParentMessageType parentMessageType = this.parentMessageType;
        int hashCode10 = parentMessageType == null ? 0 : parentMessageType.hashCode();
        SourceProperty source = this.source;
        if (source != null) {
            i = source.hashCode();
        }
        return (((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + i;
    }

    @Override
    public final String toString() {
        // Prints every field, null ones included, labelled with the main constructor's parameter
        // names.
        return "MessageReplyInitiated(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _flow=" + this.flow + ", _isAdmin=" + this.isAdmin + ", _media_type=" + this.mediaType + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUserId + ", _parentMessageSenderId=" + this.parentMessageSender + ", _parentMessageType=" + this.parentMessageType + ", _source=" + this.source + ')';
    }
}
