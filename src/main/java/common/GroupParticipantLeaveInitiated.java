/*
 * Immutable analytics event describing a group participant starting to leave a channel. The
 * constructor stores six wrapper values; toMap flattens them into a key-value map under the event
 * name, and equals, hashCode and toString all use the same six fields, so events with equal
 * wrappers behave as one in sets or as map keys.
 */
package common;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class GroupParticipantLeaveInitiated implements AnalyticsEvent
{

    /**
     * No argument is checked; channelUrl is dereferenced in toMap and hashCode, so it must be
     * non-null, while the other five may be null.
     */
    public GroupParticipantLeaveInitiated(ChannelUrl _channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, IsAdmin isAdmin, OtherUserId otherUserId, LeaveSource _source)
    {
        channelUrl = _channelUrl;
        this.channelCustomType = channelCustomType;
        memberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        source = _source;
    }

    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount memberCount;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;
    private final LeaveSource source;

    @Override
    public Map<String, Object> toMap()
    {
        // A HashMap gives no guaranteed key order to whoever reads the map.
        Map<String, Object> map = new HashMap<>();
        // eventName and channelUrl are always present; each later key is added only when its field
        // is non-null, so absent values are omitted rather than mapped to null. Key spellings mix
        // styles and are part of the output, so renaming one changes what consumers receive.
        map.put("eventName", "GroupParticipantLeaveInitiated");
        map.put("channelUrl", channelUrl.getValue());
        if (channelCustomType != null)
        {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        if (memberCount != null)
        {
            map.put("channel_member_count", memberCount.getValue());
        }
        if (isAdmin != null)
        {
            map.put("isAdmin", isAdmin.getValue());
        }
        if (otherUserId != null)
        {
            map.put("other_user_id", otherUserId.getValue());
        }
        if (source != null)
        {
            map.put("source", source.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof GroupParticipantLeaveInitiated))
        {
            return false;
        }
        obj = (GroupParticipantLeaveInitiated)obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
        // optional fields compare without a null check.
        if (!Intrinsics.areEqual(channelUrl, ((GroupParticipantLeaveInitiated) (obj)).channelUrl))
        {
            return false;
        }
        if (!Intrinsics.areEqual(channelCustomType, ((GroupParticipantLeaveInitiated) (obj)).channelCustomType))
        {
            return false;
        }
        if (!Intrinsics.areEqual(memberCount, ((GroupParticipantLeaveInitiated) (obj)).memberCount))
        {
            return false;
        }
        if (!Intrinsics.areEqual(isAdmin, ((GroupParticipantLeaveInitiated) (obj)).isAdmin))
        {
            return false;
        }
        if (!Intrinsics.areEqual(otherUserId, ((GroupParticipantLeaveInitiated) (obj)).otherUserId))
        {
            return false;
        }
        if (!Intrinsics.areEqual(source, ((GroupParticipantLeaveInitiated) (obj)).source))
        {
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public int hashCode()
    {
        int i = channelUrl.hashCode();
        int j;
        int k;
        int l;
        int i1;
        if (channelCustomType == null)
        {
            j = 0;
        } else
        {
            j = channelCustomType.hashCode();
        }
        if (memberCount == null)
        {
            k = 0;
        } else
        {
            k = memberCount.hashCode();
        }
        if (isAdmin == null)
        {
            l = 0;
        } else
        {
            l = isAdmin.hashCode();
        }
        if (otherUserId == null)
        {
            i1 = 0;
        } else
        {
            i1 = otherUserId.hashCode();
        }
        // Standard 31-multiplier combination with wrapping int overflow; with all five optional
        // fields null the result is channelUrl.hashCode() times 31^5, which is 28629151.
        i = (((i * 31 + j) * 31 + k) * 31 + l) * 31 + i1;
        return i * 31 + (source != null ? source.hashCode() : 0);
    }

    @Override
    public String toString()
    {
        // Labels carry an underscore prefix and do not match the toMap keys; null fields print as
        // null.
        return (new StringBuilder("GroupParticipantLeaveInitiated(_channelUrl=")).append(channelUrl).append(", _channel_custom_type=").append(channelCustomType).append(", _channel_member_count=").append(memberCount).append(", _isAdmin=").append(isAdmin).append(", _other_user_id=").append(otherUserId).append(", _source=").append(source).append(')').toString();
    }
}
