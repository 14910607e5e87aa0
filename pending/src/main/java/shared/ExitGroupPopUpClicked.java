/*
 * Holds one analytics event named ExitGroupPopUpClicked, with four optional channel and admin
 * attributes and a required value. getProperties flattens it into a string-keyed map and adds each
 * optional attribute only when present. equals, hashCode and toString treat all five fields as the
 * event's identity.
 */
package shared;

import java.util.HashMap;
import java.util.Map;

public final class ExitGroupPopUpClicked implements AnalyticsEvent {
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount memberCount;
    private final ChannelUrl channelUrl;
    private final IsAdmin isAdmin;
    private final EventValue value;

    public ExitGroupPopUpClicked(ChannelCustomType channelCustomType, ChannelMemberCount memberCount, ChannelUrl channelUrl, IsAdmin isAdmin, EventValue value) {
        // Only value is required; the other four may be null and are then left out of the
        // properties map.
        Checks.checkParameterNotNull(value, "_value");
        this.channelCustomType = channelCustomType;
        this.memberCount = memberCount;
        this.channelUrl = channelUrl;
        this.isAdmin = isAdmin;
        this.value = value;
    }

    @Override
    public Map<String, Object> getProperties() {
        HashMap map = new HashMap();
        // The event name always goes in under its own key, whatever else is present.
        map.put("eventName", "ExitGroupPopUpClicked");
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            map.put("channelurl", channelUrl.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isadmin", isAdmin.getValue());
        }
        // Added without a null check because the constructor rejected a null value.
        map.put("value", this.value.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExitGroupPopUpClicked)) {
            return false;
        }
        ExitGroupPopUpClicked other = (ExitGroupPopUpClicked) obj;
        // Compares all five fields null-tolerantly, matching hashCode, which folds in the same
        // fields.
        return Checks.areEqual(this.channelCustomType, other.channelCustomType) && Checks.areEqual(this.memberCount, other.memberCount) && Checks.areEqual(this.channelUrl, other.channelUrl) && Checks.areEqual(this.isAdmin, other.isAdmin) && Checks.areEqual(this.value, other.value);
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme with 0 for a null field; with all four optional fields
        // null, the result is just value's hash code.
        int hash = this.channelCustomType == null ? 0 : this.channelCustomType.hashCode();
        ChannelMemberCount memberCount = this.memberCount;
        int hash2 = (((hash * 31) + (memberCount == null ? 0 : memberCount.hashCode())) * 31) + (this.channelUrl == null ? 0 : this.channelUrl.hashCode());
        IsAdmin isAdmin = this.isAdmin;
        return (((hash2 * 31) + (isAdmin != null ? isAdmin.hashCode() : 0)) * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ExitGroupPopUpClicked(_channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.memberCount + ", _channelurl=" + this.channelUrl + ", _isadmin=" + this.isAdmin + ", _value=" + this.value + ')';
    }
}
