/*
 * Immutable cache record for one span event inside a fragment: its id, name, start time, duration
 * and the id of the fragment it belongs to, compared and hashed by all five fields.
 */
package com.instabug.apm.cache.model;

import runtime.Checks;

public final class FragmentSpansEventCacheModel {
    private final long duration;
    private final long fragmentId;
    private final long id;
    private final String name;
    private final long startTime;

    /**
     * Only the name is null-checked. The numeric fields take any value, and no relation between
     * startTime and duration is enforced.
     */
    public FragmentSpansEventCacheModel(long id, String name, long startTime, long duration, long fragmentId) {
        Checks.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.startTime = startTime;
        this.duration = duration;
        this.fragmentId = fragmentId;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getName() {
        return this.name;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentSpansEventCacheModel)) {
            return false;
        }
        // Checks id, name, startTime, duration and fragmentId in that order and returns false at
        // the first difference.
        FragmentSpansEventCacheModel fragmentSpansEvent = (FragmentSpansEventCacheModel) other;
        if (this.id != fragmentSpansEvent.id) {
            return false;
        }
        if (!Checks.areEqual(this.name, fragmentSpansEvent.name)) {
            return false;
        }
        if (this.startTime != fragmentSpansEvent.startTime) {
            return false;
        }
        if (this.duration != fragmentSpansEvent.duration) {
            return false;
        }
        return this.fragmentId == fragmentSpansEvent.fragmentId;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals with multiplier 31, so objects that are equal
        // produce equal hashes.
        return (((((((Long.hashCode(this.id) * 31) + this.name.hashCode()) * 31) + Long.hashCode(this.startTime)) * 31) + Long.hashCode(this.duration)) * 31) + Long.hashCode(this.fragmentId);
    }

    @Override
    public String toString() {
        return "FragmentSpansEventCacheModel(id=" + this.id + ", name=" + this.name + ", startTime=" + this.startTime + ", duration=" + this.duration + ", fragmentId=" + this.fragmentId + ')';
    }
}
