/*
 * Immutable value that holds one captured compose event: an id, the composable name, an event id
 * and its EventTimeMetricCapture. Name and capture are rejected when null at construction. equals,
 * hashCode and toString cover all four fields, so two events are equal only when every field
 * matches.
 */
package com.instabug.apm.compose.compose_spans.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeSpanEvent {

    private final int id;
    private final String composableName;
    private final int eventId;
    private final EventTimeMetricCapture timeCapture;

    public ComposeSpanEvent(int id, String composableName, int eventId, EventTimeMetricCapture timeCapture) {
        Intrinsics.checkNotNullParameter(composableName, "composableName");
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");

        this.id = id;
        this.composableName = composableName;
        this.eventId = eventId;
        this.timeCapture = timeCapture;
    }

    public final String getComposableName() {
        return composableName;
    }

    public final int getEventId() {
        return eventId;
    }

    public final int getId() {
        return id;
    }

    public final EventTimeMetricCapture getTimeCapture() {
        return timeCapture;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeSpanEvent)) {
            return false;
        }
        ComposeSpanEvent other = (ComposeSpanEvent) obj;
        // The cheap int comparisons run before the object comparisons.
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.composableName, (Object) other.composableName)) {
            return false;
        }
        if (this.eventId != other.eventId) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.timeCapture, (Object) other.timeCapture);
    }

    @Override
    public int hashCode() {
        // Folds the four fields with a multiplier of 31 in declaration order. It calls hashCode on
        // the name and the capture directly, which relies on the constructor's null checks.
        return (((((this.id * 31) + this.composableName.hashCode()) * 31) + this.eventId) * 31) + this.timeCapture.hashCode();
    }

    @Override
    public String toString() {
        return "ComposeSpanEvent(id=" + this.id + ", composableName=" + this.composableName + ", eventId=" + this.eventId + ", timeCapture=" + this.timeCapture + ')';
    }
}
