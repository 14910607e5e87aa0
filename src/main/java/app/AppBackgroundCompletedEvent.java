/*
 * Builds an analytics payload for the app-background-completed event from three optional fields.
 * toMap always adds the fixed eventName entry and adds each other key only when its field is
 * non-null, so absent fields are left out rather than mapped to null. The four-argument
 * constructor clears arguments by bit mask, and equals, hashCode and toString all cover the same
 * three fields.
 */
package app;

import o.EventSource;
import o.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AppBackgroundCompletedEvent implements AnalyticsEvent {

    private final ScreenName screenName;

    private final EventSource source;

    private final EventType event;

    @Override
    public Map<String, Object> toMap() {
        // A default-constructed event yields a map with the single eventName entry.
        Map<String, Object> result = new HashMap();
        result.put("eventName", "AppBackgroundCompleted");
        if (this.screenName != null) {
            result.put("ScreenName", this.screenName.getValue());
        }
        if (this.event != null) {
            result.put("event", this.event.getValue());
        }
        if (this.source != null) {
            result.put("source", this.source.getValue());
        }
        return result;
    }

    public AppBackgroundCompletedEvent(ScreenName screenName, EventType event, EventSource source) {
        this.screenName = screenName;
        this.event = event;
        this.source = source;
    }

    // Each set bit in mask replaces the matching argument with null.
    public AppBackgroundCompletedEvent(ScreenName screenName, EventType event, EventSource source, int mask) {
        // Bit 1 clears screenName, bit 2 clears event and bit 4 clears source; mask 5 keeps only
        // event, and mask 0 keeps all three.
        this((mask & 1) != 0 ? null : screenName, (mask & 2) != 0 ? null : event, (mask & 4) != 0 ? null : source);
    }

    public AppBackgroundCompletedEvent() {
        // Mask 7 sets all three bits, so every field ends up null.
        this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppBackgroundCompletedEvent)) {
            return false;
        }
        AppBackgroundCompletedEvent that = (AppBackgroundCompletedEvent) other;
        if (!Intrinsics.areEqual(this.screenName, that.screenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.event, that.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        ScreenName screenName = this.screenName;
        // Computes (screenName * 31 + event) * 31 + source, with null fields counting as 0, so
        // events equal under equals share a hash.
        int hashCode = (screenName == null ? 0 : screenName.hashCode()) * 31;
        EventType event = this.event;
        int hashCode2 = (hashCode + (event == null ? 0 : event.hashCode())) * 31;
        EventSource source = this.source;
        if (source != null) {
            i = source.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "AppBackgroundCompleted(_screenName=" + this.screenName + ", _event=" + this.event + ", _source=" + this.source + ')';
    }
}
