/*
 * Builds the "CreateContestTypeSelected" analytics event from three wrapper values: channel URL,
 * source and selected type. toMap, hashCode and equals all read the same three fields. Unlike the
 * optional-field events, toMap and hashCode call methods on every field without a null check, so
 * all three must be non-null.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class CreateContestTypeSelectedEvent implements AnalyticsEvent {
    public CreateContestTypeSelectedEvent(ContestTypeChannelUrl _channelurl, ContestTypeSource _source, SelectedContestType _type) {
        channelurl = _channelurl;
        source = _source;
        type = _type;
    }


    private final ContestTypeChannelUrl channelurl;

    private final ContestTypeSource source;

    private final SelectedContestType type;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap();
        map.put("eventName", "CreateContestTypeSelected");
        // A null field throws NullPointerException here, not a missing key. Every key is always
        // present when toMap returns.
        map.put("channelurl", channelurl.getValue());
        map.put("source", source.getValue());
        map.put("type", type.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CreateContestTypeSelectedEvent)) {
            return false;
        }

        
        CreateContestTypeSelectedEvent o = (CreateContestTypeSelectedEvent) other;

        // areEqual tolerates nulls, so equals works on events that toMap and hashCode would
        // reject.
        if (!Intrinsics.areEqual(channelurl, o.channelurl)) {
            return false;
        }

        if (!Intrinsics.areEqual(source, o.source)) {
            return false;
        }

        if (!Intrinsics.areEqual(type, o.type)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;

        // With fields a, b, c the result is (a·31 + b)·31 + c, in the order equals compares them.
        result = 31 * result + channelurl.hashCode();
        result = 31 * result + source.hashCode();
        result = 31 * result + type.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "CreateContestTypeSelected(" +
            "_channelurl=" + (channelurl) + ", " +
            "_source=" + (source) + ", " +
            "_type=" + (type) +
        ")";
    }
}
