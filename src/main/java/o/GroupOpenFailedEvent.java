/*
 * Describes one failed attempt to open a group channel as an immutable set of seven wrapped
 * values, which getProperties() turns into a flat string-keyed map. Callers use either the full
 * constructor or the bitmask one, which nulls chosen optional arguments before delegating.
 * getProperties() builds a new HashMap on every call, always tagged with eventName
 * GroupOpenFailed, and reads each wrapper through its own accessor. equals, hashCode and toString
 * all cover the same seven fields, so two events built by different constructors compare equal
 * when their stored values match.
 */
package o;

import java.util.HashMap;
import java.util.Map;

/**
 * Event whose getProperties() returns a map of its fields under fixed string keys. Only the channel
 * and the error code are required; the other five are optional and are left out of the map when
 * null.
 */
public final class GroupOpenFailedEvent implements PropertiesEvent {
    private final ChannelUrlString channel;
    private final CustomTypeProperty customType;
    private final ChannelMemberCountInt memberCount;
    private final ErrorCodeProperty errorCode;
    private final ErrorMessageString errorMessage;
    private final IsAdminValue isAdmin;
    private final OtherUserIdLong otherUserId;

    public GroupOpenFailedEvent(ChannelUrlString _channelUrl, CustomTypeProperty _channel_group_custom_type, ChannelMemberCountInt _channel_member_count, ErrorCodeProperty _errorCode, ErrorMessageString _errorMessage, IsAdminValue _isAdmin, OtherUserIdLong _other_user_id) {
        // A null channel or error code is rejected here, so getProperties() and hashCode() can use
        // both without null checks.
        RuntimeHelpers.checkParameter(_channelUrl, "_channelUrl");
        RuntimeHelpers.checkParameter(_errorCode, "_errorCode");
        this.channel = _channelUrl;
        this.customType = _channel_group_custom_type;
        this.memberCount = _channel_member_count;
        this.errorCode = _errorCode;
        this.errorMessage = _errorMessage;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
    }

    // Each set bit in i replaces the matching optional argument with null.
    public GroupOpenFailedEvent(ChannelUrlString channelUrl, CustomTypeProperty channel_group_custom_type, ChannelMemberCountInt channel_member_count, ErrorCodeProperty errorCode, ErrorMessageString errorMessage, IsAdminValue isAdmin, OtherUserIdLong otherUserId, int i) {
        // Bit 2 drops the custom type, 4 the member count, 16 the error message, 32 the admin flag
        // and 64 the other user id; bits 1 and 8 are never tested, so the required channel and
        // error code always pass through. For example, i = 18 nulls the custom type and the error
        // message.
        this(channelUrl, (i & 2) != 0 ? null : channel_group_custom_type, (i & 4) != 0 ? null : channel_member_count, errorCode, (i & 16) != 0 ? null : errorMessage, (i & 32) != 0 ? null : isAdmin, (i & 64) != 0 ? null : otherUserId);
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map per call, so a caller may modify the result without touching this event;
        // HashMap gives no fixed key order.
        Map map = new HashMap();
        map.put("eventName", "GroupOpenFailed");
        map.put("channelUrl", this.channel.$values());
        CustomTypeProperty channel_group_custom_type = this.customType;
        if (channel_group_custom_type != null) {
            // The custom type is stored under channel_custom_type, not under its field or
            // parameter name.
            map.put("channel_custom_type", channel_group_custom_type.getValue());
        }
        ChannelMemberCountInt channel_member_count = this.memberCount;
        if (channel_member_count != null) {
            map.put("channel_member_count", channel_member_count.valueOf());
        }
        // errorCode, like channelUrl, is written unconditionally, so both keys appear in every
        // map.
        map.put("errorCode", this.errorCode.getValue());
        ErrorMessageString errorMessage = this.errorMessage;
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.Instrument());
        }
        IsAdminValue isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.$values());
        }
        OtherUserIdLong otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.values());
        }
        return map;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GroupOpenFailedEvent)) {
            return false;
        }
        GroupOpenFailedEvent groupOpenFailedEvent = (GroupOpenFailedEvent) object;
        // Fields are compared in declaration order, and the first one that differs ends the check
        // with false.
        if (!RuntimeHelpers.areEqual(this.channel, groupOpenFailedEvent.channel)) {
            return false;
        }
        if (!RuntimeHelpers.areEqual(this.customType, groupOpenFailedEvent.customType)) {
            return false;
        }
        if (!RuntimeHelpers.areEqual(this.memberCount, groupOpenFailedEvent.memberCount)) {
            return false;
        }
        if (!RuntimeHelpers.areEqual(this.errorCode, groupOpenFailedEvent.errorCode)) {
            return false;
        }
        if (!RuntimeHelpers.areEqual(this.errorMessage, groupOpenFailedEvent.errorMessage)) {
            return false;
        }
        if (!RuntimeHelpers.areEqual(this.isAdmin, groupOpenFailedEvent.isAdmin)) {
            return false;
        }
        return RuntimeHelpers.areEqual(this.otherUserId, groupOpenFailedEvent.otherUserId);
    }

    public int hashCode() {
        // Folds the seven field hashes in declaration order with multiplier 31, absent optionals
        // counting as 0; with only channel hash c and error-code hash e, the result is c*31^6 +
        // e*31^3 in wrapping int arithmetic.
        int hashCode = this.channel.hashCode();
        CustomTypeProperty customTypeProperty = this.customType;
        int hashCode2 = 0;
        int hashCode3 = customTypeProperty == null ? 0 : customTypeProperty.hashCode();
        ChannelMemberCountInt memberCount = this.memberCount;
        int hashCode4 = memberCount == null ? 0 : memberCount.hashCode();
        int hashCode5 = this.errorCode.hashCode();
        ErrorMessageString errorMessage = this.errorMessage;
        int hashCode6 = errorMessage == null ? 0 : errorMessage.hashCode();
        IsAdminValue isAdmin = this.isAdmin;
        int hashCode7 = isAdmin == null ? 0 : isAdmin.hashCode();
        OtherUserIdLong otherUserId = this.otherUserId;
        if (otherUserId != null) {
            hashCode2 = otherUserId.hashCode();
        }
        return (((((((((((hashCode * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode2;
    }

    public String toString() {
        // Labels follow the constructor's underscore names, except that the custom type is
        // labelled _channel_custom_type; null optionals print as null.
        StringBuilder sb = new StringBuilder("GroupOpenFailed(_channelUrl=");
        sb.append(this.channel);
        sb.append(", _channel_custom_type=");
        sb.append(this.customType);
        sb.append(", _channel_member_count=");
        sb.append(this.memberCount);
        sb.append(", _errorCode=");
        sb.append(this.errorCode);
        sb.append(", _errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _other_user_id=");
        sb.append(this.otherUserId);
        sb.append(')');
        return sb.toString();
    }
}
