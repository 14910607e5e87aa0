/*
 * Immutable analytics event holding a connection status, the other user's id, a slot position and
 * a nested source payload. toMap flattens these into a string-keyed map tagged with the event
 * name, and equals, hashCode and toString all cover the same four fields.
 */
package o;
import app.ConnectionStatus;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event recorded when the unblock button is clicked.
 */
public final class UnblockClicked implements MapPayload{
    private final ConnectionStatus connectionStatus;

    private final OtherUserId otherUserId;

    private final SlotPositionInt slotPosition;

    private final MapPayload source;

    public UnblockClicked(final ConnectionStatus _connectionStatus, final OtherUserId _other_user_id, final SlotPositionInt _slotPosition, final MapPayload _source) {
        // Failing fast on null here lets toMap and hashCode dereference every field without
        // checks.
        Intrinsics.checkNotNull(_connectionStatus,"_connectionStatus");
        Intrinsics.checkNotNull(_other_user_id,"_other_user_id");
        Intrinsics.checkNotNull(_slotPosition,"_slotPosition");
        Intrinsics.checkNotNull(_source,"_source");
        this.connectionStatus = _connectionStatus;
        this.otherUserId = _other_user_id;
        this.slotPosition = _slotPosition;
        this.source = _source;
    }

    @Override
    public final Map<String, Object> toMap() {
        // A new map is built on each call, so a caller can change the result without affecting
        // later calls.
        Map<String,Object> map = new HashMap<>();
        map.put("eventName","UnblockClicked");
        // Stores the values from getValue rather than the wrapper objects.
        map.put("connectionStatus",connectionStatus.getValue());
        map.put("other_user_id",otherUserId.getValue());
        map.put("slotPosition",slotPosition.getValue());
        // The source is nested as its own map, so its keys stay under "source" and cannot collide
        // with this event's keys.
        map.put("source",source.toMap());
        return map;
    }

    @Override
    public boolean equals(final Object o1) {
        if (this == o1) {
            return true;
        } else if (!(o1 instanceof UnblockClicked)) {
            return false;
        }
        final UnblockClicked other = (UnblockClicked)o1;
        // Fields are compared in the same order that hashCode combines them; any one mismatch ends
        // the check.
        if (!Intrinsics.areEqual(this.connectionStatus, other.connectionStatus)) {
            return false;
        } else if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.slotPosition, other.slotPosition)) {
            return false;
        } else if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines field hashes as ((a*31+b)*31+c)*31+d with int overflow wrapping; for example,
        // hashes 1, 2, 3 and 4 give 33, then 1026, then 31810.
        return ((((this.connectionStatus.hashCode() * 31 + this.otherUserId.hashCode()) * 31) + this.slotPosition.hashCode()) * 31) + this.source.hashCode();
    }

    @Override
    public String toString() {
        // Labels each value with its constructor parameter name rather than the field name.
        return "UnblockClicked(_connectionStatus=" + this.connectionStatus + ", _other_user_id=" + this.otherUserId + ", _slotPosition=" + this.slotPosition + ", _source=" + this.source + ')';
    }
}
