/*
 * Describes a GLBandScrolled event as a value carrying a channel URL and a member count, both
 * required non-null. getProperties builds a fresh map holding the event name and the unwrapped
 * values. equals and hashCode compare both wrappers, so two events with equal fields are
 * interchangeable as keys.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class BandScrolledEvent implements PropertiesEvent {
    private final ChannelUrlString channelUrl;
    private final ChannelMemberCountInt channelMemberCount;

    public BandScrolledEvent(ChannelUrlString _channelUrl, ChannelMemberCountInt _channel_member_count) {
        // A null argument throws here, so getProperties and hashCode never meet a null field.
        Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNull(_channel_member_count, "_channel_member_count");
        this.channelUrl = _channelUrl;
        this.channelMemberCount = _channel_member_count;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map on each call, so a caller changing it does not affect later calls.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GLBandScrolled");
        map.put("channelUrl", this.channelUrl.$values());
        map.put("channel_member_count", this.channelMemberCount.valueOf());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BandScrolledEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, ((BandScrolledEvent) other).channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, ((BandScrolledEvent) other).channelMemberCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual multiplier of 31, staying consistent with equals,
        // which compares the same two fields.
        return (this.channelUrl.hashCode() * 31) + this.channelMemberCount.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("GLBandScrolled(_channelUrl=").append(this.channelUrl).append(", _channel_member_count=").append(this.channelMemberCount).append(')').toString();
    }
}
