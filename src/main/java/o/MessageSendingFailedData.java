/*
 * Analytics event describing a failed message send in a channel. It holds seven parameter
 * wrappers, and only the channel url and error code are required. toMap flattens them into a
 * key/value map for the event and leaves out each optional one that is null. equals, hashCode and
 * toString cover all seven fields, so two events with the same contents behave as the same value.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MessageSendingFailedData implements AnalyticsEvent {
    private final ChannelUrlParam channelUrl;
    private final ChannelCustomTypeParam channelCustomType;
    private final ChannelMemberCountParam channelMemberCount;
    private final ErrorCodeParam errorCode;
    private final ErrorMessageParam errorMessage;
    private final IsAdminParam isAdmin;
    private final OtherUserIdParam otherUserId;

    public MessageSendingFailedData(ChannelUrlParam channelUrl,
                                    ChannelCustomTypeParam channelCustomType,
                                    ChannelMemberCountParam channelMemberCount,
                                    ErrorCodeParam errorCode,
                                    ErrorMessageParam errorMessage,
                                    IsAdminParam isAdmin,
                                    OtherUserIdParam otherUserId) {
        // Only these two are checked; the other five may be null and are treated as absent
        // throughout the class.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(errorCode, "_errorCode");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> toMap() {
        // A HashMap, so the entries come back in no particular key order.
        Map<String, Object> eventDetails = new HashMap<>();
        eventDetails.put("eventName", "MessageSendingFailed");
        // Keys are spelled exactly as given here, some in camelCase and some in snake_case.
        eventDetails.put("channelUrl", channelUrl.getChannelUrl());
        // A null optional parameter leaves its key out of the map entirely rather than storing a
        // null value.
        if (channelCustomType != null) {
            eventDetails.put("channel_custom_type", channelCustomType.getChannelCustomType());
        }
        if (channelMemberCount != null) {
            eventDetails.put("channel_member_count", channelMemberCount.getChannelMemberCount());
        }
        eventDetails.put("errorCode", errorCode.getErrorCode());
        if (errorMessage != null) {
            eventDetails.put("errorMessage", errorMessage.getErrorMessage());
        }
        if (isAdmin != null) {
            eventDetails.put("isAdmin", isAdmin.getIsAdmin());
        }
        if (otherUserId != null) {
            eventDetails.put("other_user_id", otherUserId.getOtherUserId());
        }
        return eventDetails;
    }

    @Override
    public boolean equals(Object other) {
        // Two events are equal only when all seven fields match, and areEqual counts two nulls as
        // a match.
        if (this == other) return true;
        if (!(other instanceof MessageSendingFailedData)) return false;
        MessageSendingFailedData otherData = (MessageSendingFailedData) other;
        if (!Intrinsics.areEqual(channelUrl, otherData.channelUrl)) return false;
        if (!Intrinsics.areEqual(channelCustomType, otherData.channelCustomType))
            return false;
        if (!Intrinsics.areEqual(channelMemberCount, otherData.channelMemberCount))
            return false;
        if (!Intrinsics.areEqual(errorCode, otherData.errorCode)) return false;
        if (!Intrinsics.areEqual(errorMessage, otherData.errorMessage)) return false;
        if (!Intrinsics.areEqual(isAdmin, otherData.isAdmin)) return false;
        return Intrinsics.areEqual(otherUserId, otherData.otherUserId);
    }

    @Override
    public int hashCode() {
        // Folds the seven fields in declaration order with a multiplier of 31, counting null
        // optionals as 0 and letting int overflow wrap. For example, if channelUrl hashes to 1 and
        // every other field contributes 0, the result is 31^6 = 887503681. The two required fields
        // are dereferenced directly because the constructor rejects null for them.
        int channelUrlHash = channelUrl.hashCode();
        int customHash = channelCustomType == null ? 0 : channelCustomType.hashCode();
        int memberHash = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        int errorHash = errorCode.hashCode();
        int messageHash = errorMessage == null ? 0 : errorMessage.hashCode();
        int isAdminHash = isAdmin == null ? 0 : isAdmin.hashCode();
        return ((((((channelUrlHash * 31 + customHash) * 31 + memberHash) * 31 + errorHash) * 31 + messageHash) * 31
                + isAdminHash) * 31) + (otherUserId != null ? otherUserId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels use the underscored parameter names, and null optionals print as "null".
        return "MessageSendingFailed(_channelUrl=" + channelUrl +
                ", _channel_custom_type=" + channelCustomType +
                ", _channel_member_count=" + channelMemberCount +
                ", _errorCode=" + errorCode +
                ", _errorMessage=" + errorMessage +
                ", _isAdmin=" + isAdmin +
                ", _other_user_id=" + otherUserId + ")";
    }
}
