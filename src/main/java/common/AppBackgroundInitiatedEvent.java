/*
 * Describes the app-background-initiated analytics event, holding an optional screen and source
 * and exporting them as a map. toMap always puts the event name and adds each optional field only
 * when it is not null. equals, hashCode and toString all work from the same two fields.
 */
package common;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class AppBackgroundInitiatedEvent implements AnalyticsEvent {
    private final EventSource source;
    private final AnalyticsScreen screen;

    @Override // common.AnalyticsEvent
    public final Map<String, Object> toMap() {
        // A new map is built on each call, so callers may change the result without affecting the
        // event.
        HashMap hashMap = new HashMap();
        hashMap.put("eventName", "AppBackgroundInitiated");
        AnalyticsScreen screen = this.screen;
        if (screen != null) {
            hashMap.put("ScreenName", screen.getName());
        }
        EventSource source = this.source;
        if (source != null) {
            hashMap.put("source", source.getValue());
        }
        return hashMap;
    }

    public AppBackgroundInitiatedEvent(AnalyticsScreen screen, EventSource source) {
        this.screen = screen;
        this.source = source;
    }

    // Bit 1 of mask drops the screen, bit 2 drops the source.
    public AppBackgroundInitiatedEvent(AnalyticsScreen screen, EventSource source, int mask) {
        this((mask & 1) != 0 ? null : screen, (mask & 2) != 0 ? null : source);
    }

    /**
     * Mask 3 sets both bits, so both fields are null and toMap returns only the event name.
     */
    public AppBackgroundInitiatedEvent() {
        this(null, null, 3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppBackgroundInitiatedEvent)) {
            return false;
        }
        AppBackgroundInitiatedEvent other = (AppBackgroundInitiatedEvent) obj;
        return Intrinsics.areEqual(this.screen, other.screen) && Intrinsics.areEqual(this.source, other.source);
    }

    @Override
    public final int hashCode() {
        AnalyticsScreen screen = this.screen;
        int hashCode = screen == null ? 0 : screen.hashCode();
        EventSource source = this.source;
        // Combines the two field hashes as screen * 31 + source, with null counting as 0, so two
        // null fields give 0.
        return (hashCode * 31) + (source != null ? source.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AppBackgroundInitiated(_screenName=" + this.screen + ", _source=" + this.source + ')';
    }
}
