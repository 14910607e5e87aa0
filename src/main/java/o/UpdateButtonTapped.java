/*
 * Immutable analytics event sent under the name UpdateButtonTapped, carrying four required typed
 * values. toMap flattens them into a new map of the event name plus each value's getValue result.
 * equals, hashCode and toString all cover the same four fields, so two events with equal values
 * behave as one key in sets and maps.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class UpdateButtonTapped implements AnalyticsEvent {
    private final ActiveStateString activeState;
    private final PositionString position;
    private final SourceProperty source;
    private final UpdateType updateType;

    public UpdateButtonTapped(ActiveStateString _activeState, PositionString _position, SourceProperty _source, UpdateType _updateType) {
        // All four parameters are required; a null argument fails here with an error naming that
        // parameter, so the later methods never see a null field.
        Intrinsics.checkNotNullParameter(_activeState, "_activeState");
        Intrinsics.checkNotNullParameter(_position, "_position");
        Intrinsics.checkNotNullParameter(_source, "_source");
        Intrinsics.checkNotNullParameter(_updateType, "_updateType");
        this.activeState = _activeState;
        this.position = _position;
        this.source = _source;
        this.updateType = _updateType;
    }

    @Override
    public Map<String, Object> toMap() {
        // A fresh map on every call; each entry holds the getValue result of the wrapper, not the
        // wrapper itself.
        Map<String, Object> s = new HashMap<>();
        s.put("eventName", "UpdateButtonTapped");
        s.put("activeState", activeState.getValue());
        s.put("position", position.getValue());
        s.put("source", source.getValue());
        s.put("updateType", updateType.getValue());
        return s;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateButtonTapped)) {
            return false;
        }
        UpdateButtonTapped that = ((UpdateButtonTapped) other);
        if (!Intrinsics.areEqual(activeState, that.activeState)) {
            return false;
        }
        if (!Intrinsics.areEqual(position, that.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, that.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(updateType, that.updateType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields combine in the same order as equals compares them, each step multiplying the
        // running result by 31 before adding.
        int result = activeState.hashCode();
        result = 31 * result + position.hashCode();
        result = 31 * result + source.hashCode();
        result = 31 * result + updateType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Renders as UpdateButtonTapped(_activeState=..., _position=..., _source=...,
        // _updateType=...), using each field's own toString.
        StringBuilder builder = new StringBuilder().append("UpdateButtonTapped(_activeState=").append(activeState).append(", _position=");
        builder.append(position).append(", _source=").append(source).append(", _updateType=").append(updateType).append(')');
        return builder.toString();
    }
}
