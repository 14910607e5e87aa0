/*
 * Analytics event for a cancelled exit-group popup. It carries a required channel URL and four
 * optional details: custom type, member count, admin flag and other user's id. toMap always writes
 * the event name and channel URL, and adds each optional detail under its own key only when
 * present. equals, hashCode and toString cover all five fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class ExitGroupPopupCanceledEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final AdminFlag isAdmin;
    private final OtherUserId otherUserId;

    public ExitGroupPopupCanceledEvent(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, AdminFlag _isAdmin, OtherUserId _other_user_id) {
        // Only _channelUrl is passed to ObjectUtils.checkNotNull. The other four fields may be
        // null, and toMap and hashCode test them before use.
        ObjectUtils.checkNotNull(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
    }

    @Override
    public Map<String, Object> toMap() {
        // For example, an event built with only a channel URL yields exactly two entries:
        // eventName and channelUrl.
        Map<String, Object> map = new HashMap();
        map.put("eventName", "ExitGroupPopupCanceled");
        // channelUrl is dereferenced with no null test, relying on the constructor's check.
        map.put("channelUrl", this.channelUrl.getValue());
        // Each optional field is copied to a local, tested, and written only when non-null, so
        // absent details leave no key at all.
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getCustomType());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getCount());
        }
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            map.put("isAdmin", adminFlag.isAdmin());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getId());
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExitGroupPopupCanceledEvent)) {
            return false;
        }
        // Compares all five fields in constructor order and returns false at the first mismatch.
        ExitGroupPopupCanceledEvent that = (ExitGroupPopupCanceledEvent) other;
        if (!ObjectChecks.areEqual(this.channelUrl, that.channelUrl)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.channelCustomType, that.channelCustomType)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.channelMemberCount, that.channelMemberCount)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.isAdmin, that.isAdmin)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.otherUserId, that.otherUserId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null optional field contributes 0. For example, with all four optional fields null the
        // result is channelUrl.hashCode() × 31⁴.
        int result = this.channelUrl.hashCode();
        int hashCode = this.channelCustomType != null ? this.channelCustomType.hashCode() : 0;
        result = (result * 31) + hashCode;
        hashCode = this.channelMemberCount != null ? this.channelMemberCount.hashCode() : 0;
        result = (((result * 31) + hashCode) * 31) + (this.isAdmin != null ? this.isAdmin.hashCode() : 0);
        return (result * 31) + (this.otherUserId != null ? this.otherUserId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels are the constructor parameter names and the prefix is the event name. The
        // output reads "ExitGroupPopupCanceled(_channelUrl=…, _channel_custom_type=…,
        // _channel_member_count=…, _isAdmin=…, _other_user_id=…)", and null fields print as
        // "null".
        StringBuilder append = new StringBuilder().append("ExitGroupPopupCanceled(").append("_channelUrl");
        append = append.append("=").append(this.channelUrl).append(", ").append("_channel_custom_type");
        append = append.append("=").append(this.channelCustomType).append(", ").append("_channel_member_count");
        append = append.append("=").append(this.channelMemberCount).append(", ").append("_isAdmin");
        append = append.append("=").append(this.isAdmin).append(", ").append("_other_user_id");
        return new StringBuilder().append(append.append("=").append(this.otherUserId).toString()).append(')').toString();
    }
}
