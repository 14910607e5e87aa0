/*
 * Holds an immutable GroupExitBlockConfirmed event payload and converts it to a string-keyed map
 * through toMap. The channel URL and other user id are mandatory. The channel custom type, member
 * count and admin property are optional and produce keys only when present. equals, hashCode and
 * toString all walk the same five fields, so equal events also share a hash.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GroupExitBlockConfirmedEvent implements EventPayload {
    private final ChannelUrl channelUrl;
    private final ChannelType channelCustomType;
    private final MemberCount channelMemberCount;
    private final IsAdminProperty isAdmin;
    private final OtherUserId otherUserId;

    /**
     * The IsAdminProperty argument is stored as isAdmin and sent under the "isAdmin" key.
     */
    public GroupExitBlockConfirmedEvent(ChannelUrl _channelUrl, ChannelType channelType, MemberCount memberCount, IsAdminProperty isAdmin, OtherUserId _other_user_id) {
        // Throws on a null channel URL or other user id, while the three middle arguments may be
        // null.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_other_user_id, "_other_user_id");
        this.channelUrl = _channelUrl;
        this.channelCustomType = channelType;
        this.channelMemberCount = memberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = _other_user_id;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupExitBlockConfirmed");
        map.put("channelUrl", this.channelUrl.getValue());
        // The ChannelType field is reported under channel_custom_type and the member count under
        // channel_member_count, so map keys do not follow field names.
        ChannelType channelType = this.channelCustomType;
        if (channelType != null) {
            map.put("channel_custom_type", channelType.value());
        }
        MemberCount memberCount = this.channelMemberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.value());
        }
        IsAdminProperty isAdmin = this.isAdmin;
        if (isAdmin != null) {
            // Unlike the other wrappers, IsAdminProperty is read through getValue rather than
            // value.
            map.put("isAdmin", isAdmin.getValue());
        }
        // Always present even though it is put last, and HashMap iteration does not follow this
        // order.
        map.put("other_user_id", this.otherUserId.value());
        return map;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupExitBlockConfirmedEvent)) {
            return false;
        }
        GroupExitBlockConfirmedEvent groupExitBlockConfirmedEvent = (GroupExitBlockConfirmedEvent) other;
        if (!Intrinsics.areEqual(this.channelUrl, groupExitBlockConfirmedEvent.channelUrl) || !Intrinsics.areEqual(this.channelCustomType, groupExitBlockConfirmedEvent.channelCustomType) || !Intrinsics.areEqual(this.channelMemberCount, groupExitBlockConfirmedEvent.channelMemberCount) || !Intrinsics.areEqual(this.isAdmin, groupExitBlockConfirmedEvent.isAdmin) || !Intrinsics.areEqual(this.otherUserId, groupExitBlockConfirmedEvent.otherUserId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int customTypeHash;
        int memberCountHash;
        // Multiply-by-31 folding in field order, ending with the required other user id. With
        // every optional field null and hashes u and o, the result is u * 923521 + o.
        int hashCode = this.channelUrl.hashCode();
        ChannelType channelType = this.channelCustomType;
        int isAdminHash = 0;
        if (channelType == null) {
            customTypeHash = 0;
        } else {
            customTypeHash = channelType.hashCode();
        }
        int afterCustomType = ((hashCode * 31) + customTypeHash) * 31;
        MemberCount memberCount = this.channelMemberCount;
        if (memberCount == null) {
            memberCountHash = 0;
        } else {
            memberCountHash = memberCount.hashCode();
        }
        int afterMemberCount = (afterCustomType + memberCountHash) * 31;
        IsAdminProperty isAdmin = this.isAdmin;
        if (isAdmin != null) {
            isAdminHash = isAdmin.hashCode();
        }
        return ((afterMemberCount + isAdminHash) * 31) + this.otherUserId.hashCode();
    }

    public String toString() {
        // Prints the wrapped objects through their own toString, using a name prefix and
        // underscore labels that differ from the class and field names.
        return "GroupExitBlockConfirmed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }
}
