/*
 * Immutable cache record for one fragment's spans, holding a numeric id, a name, the owning
 * session id and the list of span events, with equality, hashing and text built from all four
 * fields.
 */
package com.instabug.apm.cache.model;

import java.util.ArrayList;
import java.util.List;

import runtime.Checks;
import runtime.DefaultConstructorMarker;

public final class FragmentSpansCacheModel {
    private final long id;
    private final String name;
    private final long sessionId;
    private final List<FragmentSpansEventCacheModel> events;

    /**
     * Name and events must be non-null. The list is stored as passed, so later changes to the
     * caller's list are visible through getEvents.
     */
    public FragmentSpansCacheModel(long id, String name, long sessionId, List<FragmentSpansEventCacheModel> events) {
        Checks.checkNotNullParameter(name, "name");
        Checks.checkNotNullParameter(events, "events");
        this.id = id;
        this.name = name;
        this.sessionId = sessionId;
        this.events = events;
    }

    /**
     * When bit 8 of mask is set, the given events are ignored and a new empty ArrayList is used
     * instead. With a mask of 0, every argument is kept.
     */
    public /* synthetic */ FragmentSpansCacheModel(long id, String name, long sessionId, List events, int mask, DefaultConstructorMarker marker) {
        this(id, name, sessionId, (mask & 8) != 0 ? new ArrayList() : events);
    }

    public final List<FragmentSpansEventCacheModel> getEvents() {
        return this.events;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentSpansCacheModel)) {
            return false;
        }
        // Two models are equal only when id, name, sessionId and events all match. hashCode folds
        // the same four fields with multiplier 31, so equal models hash alike.
        FragmentSpansCacheModel fragmentSpansCacheModel = (FragmentSpansCacheModel) obj;
        if (this.id != fragmentSpansCacheModel.id) {
            return false;
        }
        if (!Checks.areEqual(this.name, fragmentSpansCacheModel.name)) {
            return false;
        }
        if (this.sessionId != fragmentSpansCacheModel.sessionId) {
            return false;
        }
        return Checks.areEqual(this.events, fragmentSpansCacheModel.events);
    }

    @Override
    public int hashCode() {
        return (((((Long.hashCode(this.id) * 31) + this.name.hashCode()) * 31) + Long.hashCode(this.sessionId)) * 31) + this.events.hashCode();
    }

    @Override
    public String toString() {
        return "FragmentSpansCacheModel(id=" + this.id + ", name=" + this.name + ", sessionId=" + this.sessionId + ", events=" + this.events + ')';
    }
}
