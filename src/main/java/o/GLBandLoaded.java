/*
 * Analytics event recording that a band finished loading, with a channel URL, a filled-slot count
 * and a view-all flag held as wrapper objects. toMap unwraps each into a HashMap under a fixed
 * key, plus an eventName entry. equals, hashCode and toString work on the wrappers themselves.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GLBandLoaded implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final SlotsFilledCount noOfSlotsFilled;
    private final ViewAllLoadedFlag viewAllLoaded;

    public GLBandLoaded(ChannelUrl _channelUrl, SlotsFilledCount _noOfSlotsFilled, ViewAllLoadedFlag _viewAllLoaded) {
        // Each wrapper must be non-null, because toMap and hashCode dereference all three without
        // further checks.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_noOfSlotsFilled, "_noOfSlotsFilled");
        Intrinsics.checkNotNullParameter(_viewAllLoaded, "_viewAllLoaded");

        this.channelUrl = _channelUrl;
        this.noOfSlotsFilled = _noOfSlotsFilled;
        this.viewAllLoaded = _viewAllLoaded;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new map is built on each call, so a caller can change the result without changing the
        // event.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "GLBandLoaded");
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("noOfSlotsFilled", this.noOfSlotsFilled.getValue());
        map.put("viewAllLoaded", this.viewAllLoaded.getValue());

        return map;
    }

    @Override
    public boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof GLBandLoaded)) {
            return false;
        }
        GLBandLoaded other = (GLBandLoaded) o1;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noOfSlotsFilled, other.noOfSlotsFilled)) {
            return false;
        }
        if (Intrinsics.areEqual(this.viewAllLoaded, other.viewAllLoaded)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination. With field hashes a, b and c the result is
        // (a*31+b)*31+c, which stays consistent with equals because both use all three fields.
        return (((this.channelUrl.hashCode() * 31) + this.noOfSlotsFilled.hashCode()) * 31) + this.viewAllLoaded.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GLBandLoaded(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _noOfSlotsFilled=");
        sb.append(this.noOfSlotsFilled);
        sb.append(", _viewAllLoaded=");
        sb.append(this.viewAllLoaded);
        sb.append(')');

        return sb.toString();
    }
}
