/*
 * Describes one "GroupLinkShareInitiated" event and flattens its property wrappers into a map via
 * getProperties. Only channelUrl is required and checked at construction. The five others may be
 * null and are then omitted from the map. equals compares all six fields with null-safe equality,
 * and hashCode combines the same fields so equal events hash alike.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GroupLinkShareInitiatedEvent implements PropertiesEvent {
    private final ChannelUrlString channelUrl;
    private final ChannelCustomTypeProperty channelCustomType;
    private final ChannelMemberCountInt channelMemberCount;
    private final GroupLinkShareGroupProperty group;
    private final IsAdminValue isAdmin;
    private final SourceProperty source;

    public GroupLinkShareInitiatedEvent(
        ChannelUrlString channelUrl,
        ChannelCustomTypeProperty channelCustomType,
        ChannelMemberCountInt channelMemberCount,
        GroupLinkShareGroupProperty group,
        IsAdminValue isAdmin,
        SourceProperty source) {
        // This is the only checked parameter. getProperties and hashCode dereference channelUrl
        // directly, so it must stay non-null.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.group = group;
        this.isAdmin = isAdmin;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap();
        map.put("eventName", "GroupLinkShareInitiated");
        // Put without a guard because the constructor already ensured the wrapper exists.
        map.put("channelUrl", channelUrl.getValue());
        if (channelCustomType != null) {
            // Keys mix snake case for the custom type and member count with camel case for the
            // rest, so key strings do not simply follow field names; renaming a field leaves the
            // key as written here.
            map.put("channel_custom_type", channelCustomType.getValue());
        }

        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }

        if (group != null) {
            map.put("group", group.getValue());
        }

        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }

        if (source != null) {
            map.put("source", source.getValue());
        }

        return map;
    }

    @Override
    public boolean equals(Object rhs) {
        if (this == rhs) return true;
        if (!(rhs instanceof GroupLinkShareInitiatedEvent)) return false;
        GroupLinkShareInitiatedEvent other = (GroupLinkShareInitiatedEvent) rhs;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) return false;
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) return false;
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) return false;
        if (!Intrinsics.areEqual(this.group, other.group)) return false;
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) return false;
        if (!Intrinsics.areEqual(this.source, other.source)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the required field, then adds each optional as 0 when null, multiplying by
        // 31 between steps in field order.
        int h = this.channelUrl.hashCode();
        int h2 = this.channelCustomType == null ? 0 : this.channelCustomType.hashCode();
        h = h * 31 + h2;
        h2 = this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode();
        h = h * 31 + h2;
        h2 = this.group == null ? 0 : this.group.hashCode();
        h = h * 31 + h2;
        h2 = this.isAdmin == null ? 0 : this.isAdmin.hashCode();
        h = h * 31 + h2;
        h2 = this.source == null ? 0 : this.source.hashCode();
        return h * 31 + h2;
    }

    @Override
    public String toString() {
        // Labels put an underscore before each map key name rather than using the field names.
        return "GroupLinkShareInitiated(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _group=" + this.group + ", _isAdmin=" + this.isAdmin + ", _source=" + this.source + ')';
    }
}
