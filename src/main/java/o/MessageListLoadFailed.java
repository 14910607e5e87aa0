/*
 * Records a failed message-list load as an analytics event and flattens it into a map of named
 * values. toMap turns each present field into its getValue result under a fixed key. equals,
 * hashCode and toString cover all seven fields in declaration order. Channel URL and error code
 * are required; the other five fields may be null and are then left out of the map.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MessageListLoadFailed implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final AdminFlag isAdmin;
    private final OtherUserId otherUserId;

    /**
     * Rejects a null channel URL or error code with an exception; every other argument is stored
     * as given, null included.
     */
    public MessageListLoadFailed(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, ErrorCode _errorCode, ErrorMessage _errorMessage, AdminFlag _isAdmin, OtherUserId _other_user_id) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_errorCode, "_errorCode");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.errorCode = _errorCode;
        this.errorMessage = _errorMessage;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
    }

    @Override
    public final Map<String, Object> toMap() {
        // A new HashMap is built on each call, so a caller can change it without affecting this
        // event; HashMap does not keep insertion order.
        Map<String, Object> mutableMapOf = new HashMap<>();
        // The eventName entry is always present and identifies the event type in the flattened
        // map.
        mutableMapOf.put("eventName", "MessageListLoadFailed");
        // Required fields are read without null checks because the constructor already rejected
        // null for them.
        mutableMapOf.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        // Absent optional fields are left out instead of being stored with a null value, so the
        // map holds between three and eight entries.
        if (channelCustomType != null) {
            mutableMapOf.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            mutableMapOf.put("channel_member_count", channelMemberCount.getValue());
        }
        mutableMapOf.put("errorCode", this.errorCode.getValue());
        ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage != null) {
            mutableMapOf.put("errorMessage", errorMessage.getValue());
        }
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            mutableMapOf.put("isAdmin", adminFlag.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            mutableMapOf.put("other_user_id", otherUserId.getValue());
        }
        return mutableMapOf;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof MessageListLoadFailed) {
            MessageListLoadFailed messageListLoadFailed = (MessageListLoadFailed) other;
            // Intrinsics.areEqual treats two nulls as equal, so optional fields that are absent on
            // both sides match.
            if (Intrinsics.areEqual(this.channelUrl, messageListLoadFailed.channelUrl) && Intrinsics.areEqual(this.channelCustomType, messageListLoadFailed.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, messageListLoadFailed.channelMemberCount) && Intrinsics.areEqual(this.errorCode, messageListLoadFailed.errorCode) && Intrinsics.areEqual(this.errorMessage, messageListLoadFailed.errorMessage) && Intrinsics.areEqual(this.isAdmin, messageListLoadFailed.isAdmin) && Intrinsics.areEqual(this.otherUserId, messageListLoadFailed.otherUserId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes in declaration order as h = h * 31 + next, with 0 for a null
        // field and wrapping on int overflow. With only the required fields set, this reduces to
        // channelUrl.hashCode() * 31^6 + errorCode.hashCode() * 31^3.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int i = 0;
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode3 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        int hashCode4 = this.errorCode.hashCode();
        ErrorMessage errorMessage = this.errorMessage;
        int hashCode5 = errorMessage == null ? 0 : errorMessage.hashCode();
        AdminFlag adminFlag = this.isAdmin;
        int hashCode6 = adminFlag == null ? 0 : adminFlag.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            i = otherUserId.hashCode();
        }
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + i;
    }

    @Override
    public final String toString() {
        // The labels use the constructor parameter names, not the map keys, and null fields print
        // as null.
        return "MessageListLoadFailed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }
}
