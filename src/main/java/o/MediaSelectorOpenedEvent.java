/*
 * Analytics event for opening the media selector in a channel, flattened by toMap under
 * "MediaSelectorOpened". Only the channel is required; custom type, member count, admin flag and
 * other user id may be null and are then left out of the map. Keys mix styles, channelUrl and
 * isAdmin beside channel_custom_type, channel_member_count and other_user_id, so changing a
 * spelling changes what downstream readers receive.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class MediaSelectorOpenedEvent implements AnalyticsEvent {
    private final ChannelRef channel;
    private final ChannelType channelType;
    private final MemberCount memberCount;
    private final AdminFlag isAdmin;
    private final OtherUserId otherUserId;

    /**
     * Only _channelUrl is null-checked; the other four arguments are stored as given.
     */
    public MediaSelectorOpenedEvent(ChannelRef _channelUrl, ChannelType _channel_custom_type, MemberCount _channel_member_count, AdminFlag _isAdmin, OtherUserId _other_user_id) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channel = _channelUrl;
        this.channelType = _channel_custom_type;
        this.memberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = new HashMap<>();
        m.put("eventName", "MediaSelectorOpened");
        m.put("channelUrl", this.channel.getUrl());
        ChannelType channelType2 = this.channelType;
        if (channelType2 != null) {
            m.put("channel_custom_type", channelType2.getType());
        }
        MemberCount memberCount2 = this.memberCount;
        if (memberCount2 != null) {
            m.put("channel_member_count", memberCount2.getCount());
        }
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            m.put("isAdmin", adminFlag.isAdmin());
        }
        OtherUserId otherUserId2 = this.otherUserId;
        if (otherUserId2 != null) {
            m.put("other_user_id", otherUserId2.getId());
        }
        return m;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaSelectorOpenedEvent)) {
            return false;
        }
        MediaSelectorOpenedEvent mediaSelectorOpenedEvent = (MediaSelectorOpenedEvent) obj;
        if (!Preconditions.equal(this.channel, mediaSelectorOpenedEvent.channel) || !Preconditions.equal(this.channelType, mediaSelectorOpenedEvent.channelType) || !Preconditions.equal(this.memberCount, mediaSelectorOpenedEvent.memberCount) || !Preconditions.equal(this.isAdmin, mediaSelectorOpenedEvent.isAdmin) || !Preconditions.equal(this.otherUserId, mediaSelectorOpenedEvent.otherUserId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        int hashCode = ((this.channel.hashCode() * 31) + (this.channelType == null ? 0 : this.channelType.hashCode())) * 31;
        MemberCount memberCount2 = this.memberCount;
        int hashCode2 = (hashCode + (memberCount2 == null ? 0 : memberCount2.hashCode())) * 31;
        AdminFlag adminFlag = this.isAdmin;
        int hashCode3 = (hashCode2 + (adminFlag == null ? 0 : adminFlag.hashCode())) * 31;
        OtherUserId otherUserId2 = this.otherUserId;
        if (otherUserId2 != null) {
            i = otherUserId2.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        return "MediaSelectorOpened(_channelUrl=" + this.channel + ", _channel_custom_type=" + this.channelType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }
}
