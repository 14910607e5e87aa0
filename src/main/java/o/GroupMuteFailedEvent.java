/*
 * Holds a record of a failed group mute as six optional wrapped fields. Its equals and hashCode
 * compare all six fields by value. toMap flattens the record to a string-keyed map with
 * "eventName" plus only the fields that are present, each unwrapped through its getter. The masked
 * constructor lets callers leave out arguments by bit, and the no-argument constructor uses it to
 * leave every field null.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class GroupMuteFailedEvent implements TrackableEvent {

    private final ChannelUrl channelUrl;

    private final ChannelCustomType channelCustomType;

    private final ChannelMemberCount channelMemberCount;

    private final ErrorCode errorCode;

    private final ErrorMessage errorMessage;

    private final AdminFlag isAdmin;

    public GroupMuteFailedEvent() {
        // 63 is binary 111111, setting all six bits, so each field ends up null.
        this(null, null, null, null, null, null, 63);
    }

    public GroupMuteFailedEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ErrorCode errorCode, ErrorMessage errorMessage, AdminFlag isAdmin) {
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.isAdmin = isAdmin;
    }

    // Each set bit in mask leaves the matching argument null.
    public GroupMuteFailedEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ErrorCode errorCode, ErrorMessage errorMessage, AdminFlag isAdmin, int mask) {
        // Bits map in parameter order: 1 channelUrl, 2 channelCustomType, 4 channelMemberCount, 8
        // errorCode, 16 errorMessage, 32 isAdmin; for example, mask 40 (8 + 32) nulls errorCode
        // and isAdmin.
        this((mask & 1) != 0 ? null : channelUrl, (mask & 2) != 0 ? null : channelCustomType, (mask & 4) != 0 ? null : channelMemberCount, (mask & 8) != 0 ? null : errorCode, (mask & 16) != 0 ? null : errorMessage, (mask & 32) != 0 ? null : isAdmin);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false, and the final class keeps
        // equals symmetric.
        if (!(obj instanceof GroupMuteFailedEvent)) {
            return false;
        }
        GroupMuteFailedEvent groupMuteFailedEvent = (GroupMuteFailedEvent) obj;
        // Objects.equals counts two nulls as equal and otherwise defers to the field type's
        // equals.
        if (!Objects.equals(this.channelUrl, groupMuteFailedEvent.channelUrl)) {
            return false;
        }
        if (!Objects.equals(this.channelCustomType, groupMuteFailedEvent.channelCustomType)) {
            return false;
        }
        if (!Objects.equals(this.channelMemberCount, groupMuteFailedEvent.channelMemberCount)) {
            return false;
        }
        if (!Objects.equals(this.errorCode, groupMuteFailedEvent.errorCode)) {
            return false;
        }
        if (!Objects.equals(this.errorMessage, groupMuteFailedEvent.errorMessage)) {
            return false;
        }
        if (!Objects.equals(this.isAdmin, groupMuteFailedEvent.isAdmin)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in declaration order as hash = hash * 31 + field, with null
        // counting 0 and int overflow wrapping; an all-null event hashes to 0.
        int hashCode;
        int hashCode2;
        int hashCode3;
        int hashCode4;
        int hashCode5;
        ChannelUrl channelUrl = this.channelUrl;
        // i doubles as the isAdmin hash and stays 0 when isAdmin is null.
        int i = 0;
        if (channelUrl == null) {
            hashCode = 0;
        } else {
            hashCode = channelUrl.hashCode();
        }
        int i2 = hashCode * 31;
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = channelCustomType.hashCode();
        }
        int i3 = (i2 + hashCode2) * 31;
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = channelMemberCount.hashCode();
        }
        int i4 = (i3 + hashCode3) * 31;
        ErrorCode errorCode = this.errorCode;
        if (errorCode == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = errorCode.hashCode();
        }
        int i5 = (i4 + hashCode4) * 31;
        ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage == null) {
            hashCode5 = 0;
        } else {
            hashCode5 = errorMessage.hashCode();
        }
        int i6 = (i5 + hashCode5) * 31;
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            i = adminFlag.hashCode();
        }
        return i6 + i;
    }

    @Override
    public String toString() {
        // The labels here use underscore-prefixed names that differ from the keys toMap writes.
        return "GroupMuteFailed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isAdmin=" + this.isAdmin + ')';
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // eventName is always written, so an all-null event maps to one entry.
        map.put("eventName", "GroupMuteFailed");
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            // Absent fields are left out of the map rather than stored as null values.
            map.put("channelUrl", channelUrl.getValue());
        }
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getCustomType());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getMemberCount());
        }
        ErrorCode errorCode = this.errorCode;
        if (errorCode != null) {
            map.put("errorCode", errorCode.getCode());
        }
        ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.getMessage());
        }
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            map.put("isAdmin", adminFlag.getValue());
        }
        return map;
    }
}
