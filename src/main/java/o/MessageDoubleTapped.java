/*
 * Analytics event for a double-tapped message, holding seven typed properties. Only the channel
 * URL and the message ID are required. toMap flattens them into a fresh map keyed by fixed names,
 * adds eventName, and skips each absent optional property. equals, hashCode and toString all cover
 * the same seven fields, and equals and hashCode take them in the constructor's parameter order.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MessageDoubleTapped implements AnalyticsEvent {
    private final ChannelMemberCount channelMemberCount;
    private final MessageId messageId;
    private final SenderId senderId;
    private final ChannelUrl channelUrl;
    private final IsAdminProperty isAdmin;
    private final MessageType messageType;
    private final ChannelCustomType channelCustomType;

    /**
     * Parameters run in a different order from the field declarations. Only _channelUrl and
     * _messageId are checked; the other five may be null.
     */
    public MessageDoubleTapped(
        final ChannelUrl _channelUrl,
        final ChannelCustomType channelCustomType,
        final ChannelMemberCount channelMemberCount,
        final IsAdminProperty isAdmin,
        final MessageId _messageId,
        final MessageType messageType,
        final SenderId senderId) {
        super();

        // These checks throw on a null required argument, so toMap and hashCode can dereference
        // channelUrl and messageId without guards.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_messageId, "_messageId");

        this.channelUrl = _channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.messageId = _messageId;
        this.messageType = messageType;
        this.senderId = senderId;
    }

    @Override
    public final Map<String, Object> toMap() {
        // A new HashMap is built on every call, so the caller owns the result and its iteration
        // order is not defined.
        final Map<String, Object> map = (Map<String, Object>)new HashMap();
        // Every map carries this fixed eventName entry, whichever properties are present.
        map.put("eventName", "MessageDoubleTapped");
        // Keys mix camelCase and snake_case exactly as written; changing any spelling changes the
        // emitted map.
        map.put("channelUrl", channelUrl.getValue());
        final ChannelCustomType channelCustomType = this.channelCustomType;
        // Absent optionals are left out rather than stored as null; an event with only the two
        // required values maps to three entries.
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        final ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", (Object)channelMemberCount.getValue());
        }
        final IsAdminProperty isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", (Object)isAdmin.getValue());
        }
        map.put("messageId", messageId.getValue());
        final MessageType messageType = this.messageType;
        if (messageType != null) {
            map.put("messageType", (Object) messageType.getValue());
        }
        final SenderId senderId = this.senderId;
        if (senderId != null) {
            map.put("senderId", (Object)senderId.getValue());
        }
        return (Map<String, Object>)map;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageDoubleTapped)) {
            return false;
        }
        final MessageDoubleTapped messageDoubleTapped = (MessageDoubleTapped)o;
        // areEqual is null-safe, so two events whose optional fields are null in the same places
        // can still be equal; each field's own equals decides its comparison.
        return Intrinsics.areEqual((Object)channelUrl, (Object)messageDoubleTapped.channelUrl) && Intrinsics.areEqual(
            (Object)channelCustomType,
            (Object) messageDoubleTapped.channelCustomType) && Intrinsics.areEqual(
            (Object)channelMemberCount,
            (Object) messageDoubleTapped.channelMemberCount) && Intrinsics.areEqual(
            (Object)isAdmin,
            (Object) messageDoubleTapped.isAdmin) && Intrinsics.areEqual(
            (Object)messageId,
            (Object) messageDoubleTapped.messageId) && Intrinsics.areEqual(
            (Object)messageType,
            (Object) messageDoubleTapped.messageType) && Intrinsics.areEqual(
            (Object)senderId,
            (Object) messageDoubleTapped.senderId);
    }

    @Override
    public final int hashCode() {
        // Folds the seven fields with multiplier 31, counting each null optional as 0.
        final int hashCode = this.channelUrl.hashCode();
        final ChannelCustomType channelCustomType = this.channelCustomType;
        final int n = 0;
        int hashCode2;
        if (channelCustomType == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = channelCustomType.hashCode();
        }
        final ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode3;
        if (channelMemberCount == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = channelMemberCount.hashCode();
        }
        final IsAdminProperty isAdmin = this.isAdmin;
        int hashCode4;
        if (isAdmin == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = isAdmin.hashCode();
        }
        final int hashCode5 = this.messageId.hashCode();
        final MessageType messageType = this.messageType;
        int hashCode6;
        if (messageType == null) {
            hashCode6 = 0;
        } else {
            hashCode6 = messageType.hashCode();
        }
        final SenderId senderId = this.senderId;
        // n is 0, so a null senderId contributes nothing.
        int hashCode7 = n;
        if (senderId != null) {
            hashCode7 = senderId.hashCode();
        }
        // In int arithmetic, which wraps on overflow: with every optional null, the result is
        // channelUrl.hashCode()*31^6 + messageId.hashCode()*31^2, that is u*887503681 + m*961.
        return (((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7;
    }

    @Override
    public final String toString() {
        // Labels use underscore-prefixed names that differ from the toMap keys. Each field prints
        // through its own toString, and an absent one prints as null.
        final StringBuilder sb = new StringBuilder();
        sb.append("MessageDoubleTapped(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.channelCustomType);
        sb.append(", _channel_member_count=");
        sb.append(this.channelMemberCount);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _messageId=");
        sb.append(this.messageId);
        sb.append(", _messageType=");
        sb.append(this.messageType);
        sb.append(", _senderId=");
        sb.append(this.senderId);
        sb.append(')');
        return sb.toString();
    }
}
