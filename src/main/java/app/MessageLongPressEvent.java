/*
 * Immutable event that turns its wrapped fields into a string-keyed property map. channelUrl and
 * messageType are required and always appear in the map. The six other fields may be null, and a
 * null field leaves its key out of the map instead of storing null. toProperties builds a fresh
 * HashMap on each call from each wrapper's value(). equals, hashCode and toString all cover the
 * eight fields in declaration order.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MessageLongPressEvent implements TrackedEvent
{
    /**
     * Only channelUrl and messageType are checked in the constructor; the other fields accept
     * null.
     */
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final AdminStatus isAdmin;
    private final MessageId messageId;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    private final SenderId senderId;
    
    public MessageLongPressEvent(final ChannelUrl channelUrl, final ChannelCustomType channelCustomType, final ChannelMemberCount channelMemberCount, final AdminStatus isAdmin, final MessageId messageId, final MessageType messageType, final OtherUserId otherUserId, final SenderId senderId) {
        // The strings are the labels reported when a check fails. Only these two parameters are
        // checked, matching the two fields read below without null tests.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(messageType, "_messageType");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.messageId = messageId;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.senderId = senderId;
    }
    
    @Override
    public Map<String, Object> toProperties() {
        // A new map per call means changing the returned map never changes this event. HashMap
        // gives no key order.
        final Map<String, Object> map = new HashMap<String, Object>();
        // The eventName entry is always present, whatever fields are set.
        map.put("eventName", "MessageLongPress");
        // The keys mix camelCase and snake_case exactly as written. Renaming one changes the map's
        // keys.
        map.put("channelUrl", this.channelUrl.value());
        final ChannelCustomType channelCustomType = this.channelCustomType;
        // Leaving the key out, rather than putting null, means a missing field and an absent key
        // look the same to readers of the map.
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.value());
        }
        final ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.value());
        }
        final AdminStatus isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.value());
        }
        final MessageId messageId = this.messageId;
        if (messageId != null) {
            map.put("messageId", messageId.value());
        }
        map.put("messageType", this.messageType.value());
        final OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.value());
        }
        final SenderId senderId = this.senderId;
        if (senderId != null) {
            map.put("senderId", senderId.value());
        }
        return map;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageLongPressEvent)) {
            return false;
        }
        final MessageLongPressEvent messageLongPressEvent = (MessageLongPressEvent)o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so optional
        // fields compare without a null check here.
        return Intrinsics.areEqual(this.channelUrl, messageLongPressEvent.channelUrl) && Intrinsics.areEqual(this.channelCustomType, messageLongPressEvent.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, messageLongPressEvent.channelMemberCount) && Intrinsics.areEqual(this.isAdmin, messageLongPressEvent.isAdmin) && Intrinsics.areEqual(this.messageId, messageLongPressEvent.messageId) && Intrinsics.areEqual(this.messageType, messageLongPressEvent.messageType) && Intrinsics.areEqual(this.otherUserId, messageLongPressEvent.otherUserId) && Intrinsics.areEqual(this.senderId, messageLongPressEvent.senderId);
    }
    
    @Override
    public int hashCode() {
        // The hash is a chain of times 31 over the fields in declaration order, and a null field
        // counts as 0. With every optional field null, channelUrl hash a and messageType hash b,
        // the result is a * 31^7 + b * 31^2, wrapping on int overflow.
        final int hashCode = this.channelUrl.hashCode();
        final ChannelCustomType channelCustomType = this.channelCustomType;
        // n is the 0 used as senderId's hash when that field is null.
        final int n = 0;
        int hashCode2;
        if (channelCustomType == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = channelCustomType.hashCode();
        }
        final ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode3;
        if (channelMemberCount == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = channelMemberCount.hashCode();
        }
        final AdminStatus isAdmin = this.isAdmin;
        int hashCode4;
        if (isAdmin == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = isAdmin.hashCode();
        }
        final MessageId messageId = this.messageId;
        int hashCode5;
        if (messageId == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = messageId.hashCode();
        }
        final int hashCode6 = this.messageType.hashCode();
        final OtherUserId otherUserId = this.otherUserId;
        int hashCode7;
        if (otherUserId == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = otherUserId.hashCode();
        }
        final SenderId senderId = this.senderId;
        int hashCode8 = n;
        if (senderId != null) {
            hashCode8 = senderId.hashCode();
        }
        return ((((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8;
    }
    
    @Override
    public String toString() {
        // The label is MessageLongPress and each field name has an underscore prefix. Values print
        // through the wrappers' own toString, not value().
        return "MessageLongPress(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _messageId=" + this.messageId + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUserId + ", _senderId=" + this.senderId + ')';
    }
}
