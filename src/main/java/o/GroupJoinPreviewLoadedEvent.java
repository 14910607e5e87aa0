/*
 * Analytics event value carrying one channel URL. toMap flattens it to a fixed eventName entry
 * plus the URL's value, and equality, hashing and toString all depend on that single field.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class GroupJoinPreviewLoadedEvent implements AnalyticsEvent {
    private final ChannelUrl _channelUrl;

    public GroupJoinPreviewLoadedEvent(final ChannelUrl channelUrl) {
        this._channelUrl = channelUrl;
    }

    @Override
    public Map<String, Object> toMap() {
        final Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupJoinPreviewLoaded");
        // The channel URL must be non-null here and in hashCode, which both dereference it, while
        // equals tolerates null through Objects.equals.
        map.put("channelUrl", this._channelUrl.getValue());
        return map;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o
                || (o instanceof GroupJoinPreviewLoadedEvent
                && Objects.equals(this._channelUrl,
                        ((GroupJoinPreviewLoadedEvent) o)._channelUrl));
    }

    @Override
    public int hashCode() {
        return this._channelUrl.hashCode();
    }

    @Override
    public String toString() {
        return "GroupJoinPreviewLoaded(_channelUrl=" + this._channelUrl + ')';
    }
}
