/*
 * Value object for the analytics event recorded when a group is unmuted. The channel URL is
 * required and the other five fields may be null. Equality and hashing cover all six fields, and
 * toMap flattens the event into a map of the wrapped values, leaving out the fields that are null.
 */
package app;
import o.EventSource;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class GroupUnmutedEvent implements AnalyticsEvent
{
    private final ChannelCustomType channelCustomType;
    private final ChannelUrl channelUrl;
    private final ChannelMemberCount memberCount;
    private final OtherUserId otherUserId;
    private final EventSource source;
    private final IsAdmin isAdmin;
    
    public GroupUnmutedEvent(ChannelUrl channelUrl, final ChannelCustomType channelCustomType, final ChannelMemberCount memberCount, final IsAdmin isAdmin, final OtherUserId otherUserId, final EventSource source) {
        // Only the URL is checked, because hashCode and toMap dereference it without a null test.
        Intrinsics.checkNotNullParameter((Object)channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.otherUserId = otherUserId;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.source = source;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupUnmutedEvent)) {
            return false;
        }
        final GroupUnmutedEvent other = (GroupUnmutedEvent)o;
        // Intrinsics.areEqual treats two nulls as equal, so events with the same fields absent
        // compare equal.
        return Intrinsics.areEqual((Object)this.channelUrl, (Object)other.channelUrl) && Intrinsics.areEqual((Object)this.channelCustomType, (Object)other.channelCustomType) && Intrinsics.areEqual((Object)this.memberCount, (Object)other.memberCount) && Intrinsics.areEqual((Object)this.isAdmin, (Object)other.isAdmin) && Intrinsics.areEqual((Object)this.otherUserId, (Object)other.otherUserId) && Intrinsics.areEqual((Object)this.source, (Object)other.source);
    }
    
    @Override
    public int hashCode() {
        // Combines the six hashes in the same order as equals, with multiplier 31 and 0 for a null
        // field. With only the URL set (hash h), the result is h * 31^5 = h * 28629151, wrapping
        // on int overflow. Equal events therefore get equal hashes.
        int hashCode = this.channelUrl.hashCode();
        final ChannelCustomType channelCustomType = this.channelCustomType;
        int sourceHash = 0;
        int customTypeHash;
        if (channelCustomType == null) {
            customTypeHash = 0;
        }
        else {
            customTypeHash = channelCustomType.hashCode();
        }
        final ChannelMemberCount memberCount = this.memberCount;
        int memberCountHash;
        if (memberCount == null) {
            memberCountHash = 0;
        }
        else {
            memberCountHash = memberCount.hashCode();
        }
        final IsAdmin isAdmin = this.isAdmin;
        int isAdminHash;
        if (isAdmin == null) {
            isAdminHash = 0;
        }
        else {
            isAdminHash = isAdmin.hashCode();
        }
        final OtherUserId otherUserId = this.otherUserId;
        int otherUserIdHash;
        if (otherUserId == null) {
            otherUserIdHash = 0;
        }
        else {
            otherUserIdHash = otherUserId.hashCode();
        }
        final EventSource source = this.source;
        if (source != null) {
            sourceHash = source.hashCode();
        }
        return ((((hashCode * 31 + customTypeHash) * 31 + memberCountHash) * 31 + isAdminHash) * 31 + otherUserIdHash) * 31 + sourceHash;
    }
    
    @Override
    public String toString() {
        // Uses underscore-prefixed labels and the wrapper objects themselves, unlike toMap's keys
        // and raw values, so this text is for reading and is not the analytics payload.
        return "GroupUnmuted(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + (Object)this.channelCustomType + ", _channel_member_count=" + (Object)this.memberCount + ", _isAdmin=" + (Object)this.isAdmin + ", _other_user_id=" + (Object)this.otherUserId + ", _source=" + (Object)this.source + ')';
    }
    
    @Override
    public Map<String, Object> toMap() {
        // Builds a new map on each call, always with eventName "GroupUnmuted" and channelUrl. Key
        // names mix camel case (channelUrl, isAdmin) and snake case. Each optional key appears
        // only when its field is set, so a consumer must treat a missing key as an absent value.
        final Map map = (Map)new HashMap();
        map.put((Object)"eventName", (Object)"GroupUnmuted");
        map.put((Object)"channelUrl", (Object)this.channelUrl.getValue());
        final ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put((Object)"channel_custom_type", (Object)channelCustomType.getValue());
        }
        final ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            map.put((Object)"channel_member_count", (Object)memberCount.getValue());
        }
        final IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put((Object)"isAdmin", (Object)isAdmin.getValue());
        }
        final OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put((Object)"other_user_id", (Object)otherUserId.getValue());
        }
        final EventSource source = this.source;
        if (source != null) {
            map.put((Object)"source", (Object)source.getValue());
        }
        return (Map<String, Object>)map;
    }
}
