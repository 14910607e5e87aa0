/*
 * Captures a follow-button click as nine wrapper values and builds the analytics payload for it.
 * Every parameter, source included, is null-checked in the constructor. As a result getProperties,
 * equals and hashCode use each field with no null guards. getProperties returns a fresh map of ten
 * entries: the fixed eventName plus one unwrapped value per field. equals and hashCode work on the
 * wrappers, and toString prints them with the underscore parameter names.
 */
package o;
import app.IsAdminBoolean;
import app.ConnectionStatus;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class FollowButtonClickedEvent implements PropertiesEvent {
    private final ChannelUrlString channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCountInt channelMemberCount;
    private final ConnectionStatus connectionStatus;
    private final IsAdminBoolean isAdmin;
    private final OtherUserIdLong otherUserId;
    private final OtherUserType otherUserType;
    private final SlotPositionInt slotPosition;
    private final SourceProperty source;

    public FollowButtonClickedEvent(ChannelUrlString channelUrl, ChannelCustomType channelCustomType, ChannelMemberCountInt channelMemberCount, ConnectionStatus connectionStatus, IsAdminBoolean isAdmin, OtherUserIdLong otherUserId, OtherUserType otherUserType, SlotPositionInt slotPosition, SourceProperty source) {
        // Each check throws before any field is assigned, so a half-built event never exists. The
        // quoted strings are the names a failure reports.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(channelCustomType, "_channel_custom_type");
        Intrinsics.checkNotNullParameter(channelMemberCount, "_channel_member_count");
        Intrinsics.checkNotNullParameter(connectionStatus, "_connectionStatus");
        Intrinsics.checkNotNullParameter(isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(otherUserId, "_other_user_id");
        Intrinsics.checkNotNullParameter(otherUserType, "_other_user_type");
        Intrinsics.checkNotNullParameter(slotPosition, "_slotPosition");
        // Because source is checked here, getProperties() always emits a "source" entry and hashCode
        // needs no null guard for it.
        Intrinsics.checkNotNullParameter(source, "_source");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.connectionStatus = connectionStatus;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.otherUserType = otherUserType;
        this.slotPosition = slotPosition;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap on each call keeps callers' changes out of later payloads. Entry order is
        // not guaranteed.
        Map<String, Object> map = (Map) new HashMap<>();
        map.put("eventName", "FollowButtonClicked");
        // Most fields are unwrapped with getValue(), but channelUrl, channelMemberCount and
        // otherUserId use $values(), valueOf() and values(). Those calls decide what lands in the
        // payload, so changing one changes the outgoing value.
        map.put("channelUrl", this.channelUrl.$values());
        // Keys mix camelCase and snake_case. Each string is the name sent out, so it must stay
        // exactly as written even where it differs from the field name.
        map.put("channel_custom_type", this.channelCustomType.getValue());
        map.put("channel_member_count", this.channelMemberCount.valueOf());
        map.put("connectionStatus", this.connectionStatus.getValue());
        map.put("isAdmin", this.isAdmin.getValue());
        map.put("other_user_id", this.otherUserId.values());
        map.put("other_user_type", this.otherUserType.getValue());
        map.put("slotPosition", this.slotPosition.getValue());
        map.put("source", this.source.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowButtonClickedEvent)) {
            return false;
        }
        FollowButtonClickedEvent other = (FollowButtonClickedEvent) obj;
        // No field can be null after construction, so each areEqual here acts as a plain equals.
        // Comparison stops at the first mismatch, in declaration order.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectionStatus, other.connectionStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserType, other.otherUserType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slotPosition, other.slotPosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds nine field hashes with factor 31 in declaration order, and int overflow
        // wraps silently. If only channelUrl hashed to 1 and the rest to 0, the result would be
        // 31^8 wrapped to -1807454463.
        return (((((((((((((((this.channelUrl.hashCode() * 31) + this.channelCustomType.hashCode()) * 31) + this.channelMemberCount.hashCode()) * 31) + this.connectionStatus.hashCode()) * 31) + this.isAdmin.hashCode()) * 31) + this.otherUserId.hashCode()) * 31) + this.otherUserType.hashCode()) * 31) + this.slotPosition.hashCode()) * 31) + this.source.hashCode();
    }

    @Override
    public String toString() {
        return "FollowButtonClicked(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _connectionStatus=" + this.connectionStatus + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _other_user_type=" + this.otherUserType + ", _slotPosition=" + this.slotPosition + ", _source=" + this.source + ')';
    }
}
