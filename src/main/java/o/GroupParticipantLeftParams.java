/*
 * Analytics event whose toMap builds a new HashMap containing a fixed event name, the required
 * channel URL and each optional property that is non-null, keyed by its tracking name. Only
 * channelUrl is null-checked at construction; the other five properties may be null and are then
 * left out of the map rather than stored as null. equals and hashCode cover all six fields,
 * treating two nulls as equal and hashing a null as 0, and toString lists them with
 * underscore-prefixed labels.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GroupParticipantLeftParams implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount memberCount;
    private final IsAdminProperty isAdmin;
    private final OtherUserId otherUserId;
    private final EventSource source;

    public GroupParticipantLeftParams(
            ChannelUrl channelUrl,
            ChannelCustomType channelCustomType,
            ChannelMemberCount memberCount,
            IsAdminProperty isAdmin,
            OtherUserId otherUserId,
            EventSource source
    ) {
        // The error message names the parameter _channelUrl, matching the toString label rather
        // than the Java parameter name.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.source = source;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new map is built on every call, so a caller may modify the returned map without
        // affecting later calls.
        Map<String, Object> map = (Map<String, Object>) new HashMap();
        map.put("eventName", "GroupParticipantLeft");
        // No null guard is needed here because the constructor rejects a null channelUrl.
        map.put("channelUrl", channelUrl.getValue());
        // Each optional field is copied to a local and checked; a null one produces no key at all,
        // so consumers see a missing key instead of a null value.
        ChannelCustomType customType = channelCustomType;
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount count = memberCount;
        if (count != null) {
            map.put("channel_member_count", count.getValue());
        }
        IsAdminProperty admin = isAdmin;
        if (admin != null) {
            map.put("isAdmin", admin.getValue());
        }
        OtherUserId userId = otherUserId;
        if (userId != null) {
            map.put("other_user_id", userId.getValue());
        }
        EventSource eventSource = source;
        if (eventSource != null) {
            map.put("source", eventSource.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupParticipantLeftParams)) {
            return false;
        }
        GroupParticipantLeftParams groupParticipantLeftParams = (GroupParticipantLeftParams) other;
        if (!Intrinsics.areEqual(channelUrl, groupParticipantLeftParams.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(channelCustomType, groupParticipantLeftParams.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(memberCount, groupParticipantLeftParams.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(isAdmin, groupParticipantLeftParams.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(otherUserId, groupParticipantLeftParams.otherUserId)) {
            return false;
        }
        return Intrinsics.areEqual(source, groupParticipantLeftParams.source);
    }

    @Override
    public int hashCode() {
        int result = channelUrl.hashCode();
        ChannelCustomType customType = channelCustomType;
        int result2 = customType == null ? 0 : customType.hashCode();
        int result3 = memberCount == null ? 0 : memberCount.hashCode();
        IsAdminProperty admin = isAdmin;
        int result4 = admin == null ? 0 : admin.hashCode();
        OtherUserId userId = otherUserId;
        int result5 = userId == null ? 0 : userId.hashCode();
        EventSource eventSource = source;
        // Folds the six hashes as ((((url*31+type)*31+count)*31+admin)*31+user)*31+source; for
        // example, if every hash is 1 the steps give 32, 993, 30784, 954305 and finally 29583456.
        return (((((((((result * 31) + result2) * 31) + result3) * 31) + result4) * 31) + result5) * 31)
                + (eventSource != null ? eventSource.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GroupParticipantLeft(_channelUrl=" + channelUrl + ", "
                + "_channel_custom_type=" + channelCustomType
                + ", " + "_channel_member_count=" + memberCount + ", _isAdmin=" + isAdmin
                + ", _other_user_id=" + otherUserId + ", _source=" + source + ')';
    }
}
