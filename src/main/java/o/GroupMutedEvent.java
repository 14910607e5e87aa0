/*
 * Describes one "GroupMuted" event and converts its property wrappers into a key-value map through
 * getProperties. channelUrl must be non-null and is checked in the constructor. The remaining five
 * wrappers are optional and contribute a map entry only when set. equals checks all six fields
 * with null-safe comparison, and hashCode mixes the same fields so equal events produce equal
 * hashes.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GroupMutedEvent implements PropertiesEvent {
    private final ChannelUrlString channelUrl;
    private final ChannelCustomTypeProperty channelCustomType;
    private final ChannelMemberCountInt channelMemberCount;
    private final IsAdminValue isAdmin;
    private final OtherUserIdLong otherUserId;
    private final SourceProperty source;

    public GroupMutedEvent(
        ChannelUrlString channelUrl,
        ChannelCustomTypeProperty channelCustomType,
        ChannelMemberCountInt channelMemberCount,
        IsAdminValue isAdmin,
        OtherUserIdLong otherUserId,
        SourceProperty source) {
        // channelUrl is the single required wrapper; the other methods call it without a null
        // check, relying on this guard.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap();
        map.put("eventName", "GroupMuted");
        // No null check is needed here, since construction already rejected a null channelUrl.
        map.put("channelUrl", channelUrl.getValue());
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }

        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }

        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }

        if (otherUserId != null) {
            // Snake-case keys such as other_user_id and channel_member_count sit beside camel-case
            // ones like isAdmin, so each key string must be kept exactly as written.
            map.put("other_user_id", otherUserId.getValue());
        }

        if (source != null) {
            map.put("source", source.getValue());
        }

        return map;
    }

    @Override
    public boolean equals(Object rhs) {
        if (this == rhs) return true;
        if (!(rhs instanceof GroupMutedEvent)) return false;
        GroupMutedEvent other = (GroupMutedEvent) rhs;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) return false;
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) return false;
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) return false;
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) return false;
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) return false;
        if (!Intrinsics.areEqual(this.source, other.source)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds the hash from channelUrl and adds each optional field, or 0 when it is null, after
        // multiplying by 31.
        int h = this.channelUrl.hashCode();
        int h2 = this.channelCustomType == null ? 0 : this.channelCustomType.hashCode();
        h = h * 31 + h2;
        h2 = this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode();
        h = h * 31 + h2;
        h2 = this.isAdmin == null ? 0 : this.isAdmin.hashCode();
        h = h * 31 + h2;
        h2 = this.otherUserId == null ? 0 : this.otherUserId.hashCode();
        h = h * 31 + h2;
        h2 = this.source == null ? 0 : this.source.hashCode();
        return h * 31 + h2;
    }

    @Override
    public String toString() {
        // Each label is the map key with a leading underscore, not the Java field name.
        return "GroupMuted(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
    }
}
