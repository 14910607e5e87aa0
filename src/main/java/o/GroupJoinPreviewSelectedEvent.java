/*
 * Analytics event value pairing an action with a channel URL. toMap emits the fixed event name and
 * both fields' values, and equals, hashCode and toString cover the same two fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class GroupJoinPreviewSelectedEvent implements AnalyticsEvent {
    private final EventAction _action;
    private final ChannelUrl _channelUrl;

    public GroupJoinPreviewSelectedEvent(final EventAction eventAction,
            final ChannelUrl channelUrl) {
        this._action = eventAction;
        this._channelUrl = channelUrl;
    }

    @Override
    public Map<String, Object> toMap() {
        final Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupJoinPreviewSelected");
        // Both fields are dereferenced here and in hashCode, so neither may be null, although
        // equals would accept nulls.
        map.put("action", this._action.getValue());
        map.put("channelUrl", this._channelUrl.getValue());
        return map;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupJoinPreviewSelectedEvent)) {
            return false;
        }
        final GroupJoinPreviewSelectedEvent groupJoinPreviewSelectedEvent = (GroupJoinPreviewSelectedEvent) o;
        return Objects.equals(this._action,
                groupJoinPreviewSelectedEvent._action)
                && Objects.equals(this._channelUrl,
                        groupJoinPreviewSelectedEvent._channelUrl);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with a multiplier of 31 in field order; for example, action hash
        // 2 and URL hash 5 give 2*31+5 = 67.
        return this._action.hashCode() * 31 + this._channelUrl.hashCode();
    }

    @Override
    public String toString() {
        return "GroupJoinPreviewSelected(_action="
                + this._action
                + ", _channelUrl="
                + this._channelUrl
                + ')';
    }
}
