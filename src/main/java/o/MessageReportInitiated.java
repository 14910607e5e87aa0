/*
 * Records the start of a message report as an analytics event with seven fields and flattens it
 * into a map. The channel URL, other user id and sender id are required; custom type, member
 * count, admin flag and message type may be null and are then left out of the map. equals,
 * hashCode and toString cover all seven fields in declaration order.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MessageReportInitiated implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final AdminFlag isAdmin;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    private final SenderId sender;

    /**
     * Rejects null for the channel URL, other user id and sender id with an exception; the four
     * optional arguments are stored as given.
     */
    public MessageReportInitiated(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, AdminFlag _isAdmin, MessageType _messageType, OtherUserId _other_user_id, SenderId _senderId) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_other_user_id, "_other_user_id");
        Intrinsics.checkNotNullParameter(_senderId, "_senderId");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.messageType = _messageType;
        this.otherUserId = _other_user_id;
        this.sender = _senderId;
    }

    @Override
    public final Map<String, Object> toMap() {
        // A new HashMap on each call holds eventName and the three required values, plus up to
        // four optional ones, so it has four to eight entries.
        Map<String, Object> mutableMapOf = new HashMap<>();
        mutableMapOf.put("eventName", "MessageReportInitiated");
        mutableMapOf.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            mutableMapOf.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            mutableMapOf.put("channel_member_count", channelMemberCount.getValue());
        }
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            mutableMapOf.put("isAdmin", adminFlag.getValue());
        }
        MessageType messageType = this.messageType;
        if (messageType != null) {
            mutableMapOf.put("messageType", messageType.getValue());
        }
        // Unlike the other two message events here, other_user_id is required in this event and is
        // written without a null check.
        mutableMapOf.put("other_user_id", this.otherUserId.getValue());
        mutableMapOf.put("senderId", this.sender.getValue());
        return mutableMapOf;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof MessageReportInitiated) {
            MessageReportInitiated messageReportInitiated = (MessageReportInitiated) other;
            // Compares field by field with null handling, so optional fields that are absent on
            // both sides match.
            if (Intrinsics.areEqual(this.channelUrl, messageReportInitiated.channelUrl) && Intrinsics.areEqual(this.channelCustomType, messageReportInitiated.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, messageReportInitiated.channelMemberCount) && Intrinsics.areEqual(this.isAdmin, messageReportInitiated.isAdmin) && Intrinsics.areEqual(this.messageType, messageReportInitiated.messageType) && Intrinsics.areEqual(this.otherUserId, messageReportInitiated.otherUserId) && Intrinsics.areEqual(this.sender, messageReportInitiated.sender)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes h = h * 31 + next in declaration order, with 0 for null fields; the last two
        // fields are required and are hashed directly. With every optional field null, this is
        // channelUrl.hashCode() * 31^6 + otherUserId.hashCode() * 31 + sender.hashCode().
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int i = 0;
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode3 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        AdminFlag adminFlag = this.isAdmin;
        int hashCode4 = adminFlag == null ? 0 : adminFlag.hashCode();
        MessageType messageType = this.messageType;
        if (messageType != null) {
            i = messageType.hashCode();
        }
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + i) * 31) + this.otherUserId.hashCode()) * 31) + this.sender.hashCode();
    }

    @Override
    public final String toString() {
        // The labels follow the constructor parameter names, so the sender field prints as
        // _senderId.
        return "MessageReportInitiated(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUserId + ", _senderId=" + this.sender + ')';
    }
}
