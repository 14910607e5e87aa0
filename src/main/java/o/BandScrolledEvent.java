package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event whose fields are both required and non-null.
 */
public final class BandScrolledEvent implements PropertiesEvent {
    private final ChannelUrlString cycleOscillator;
    private final ChannelMemberCountInt pathRotateSet;

    public BandScrolledEvent(ChannelUrlString _channelUrl, ChannelMemberCountInt _channel_member_count) {
        Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNull(_channel_member_count, "_channel_member_count");
        this.cycleOscillator = _channelUrl;
        this.pathRotateSet = _channel_member_count;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call. Its keys are the event's payload names, with the fixed
        // event name under "eventName".
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GLBandScrolled");
        map.put("channelUrl", this.cycleOscillator.$values());
        map.put("channel_member_count", this.pathRotateSet.valueOf());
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
        if (!Intrinsics.areEqual(this.cycleOscillator, ((BandScrolledEvent) other).cycleOscillator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pathRotateSet, ((BandScrolledEvent) other).pathRotateSet)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are non-null from the constructor, so no null guard is needed. The hash
        // combines them as 31 * first + second.
        return (this.cycleOscillator.hashCode() * 31) + this.pathRotateSet.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("GLBandScrolled(_channelUrl=").append(this.cycleOscillator).append(", _channel_member_count=").append(this.pathRotateSet).append(')').toString();
    }
}
