/*
 * Analytics event reporting a success status for the Play Store ratings bottom sheet, flattened by
 * toMap into an event name and that status's value.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class PlayStoreRatingsBottomSheetLoaded implements AnalyticsEvent {
    private final SuccessStatus source;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "PlayStoreRatingsBottomSheetLoaded");
        map.put("is_successful", this.source.getValue());
        return map;
    }

    public PlayStoreRatingsBottomSheetLoaded(SuccessStatus is_successful) {
        Intrinsics.checkNotNullParameter(is_successful, "_is_successful");
        this.source = is_successful;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PlayStoreRatingsBottomSheetLoaded)) {
            return false;
        }

        final PlayStoreRatingsBottomSheetLoaded other = (PlayStoreRatingsBottomSheetLoaded) obj;

        return Intrinsics.areEqual(this.source, other.source);
    }

    @Override
    public int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public String toString() {
        return "PlayStoreRatingsBottomSheetLoaded(_is_successful=" + this.source + ')';
    }
}
