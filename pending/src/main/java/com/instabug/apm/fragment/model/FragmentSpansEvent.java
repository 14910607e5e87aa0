/*
 * Immutable record of one named event with a start time, a duration and a second start value, with
 * equals, hashCode and toString all built from the four fields.
 */
package com.instabug.apm.fragment.model;

import java.util.Objects;

public final class FragmentSpansEvent {

    private final String name;
    private final long startTime;
    private final long duration;
    private final long startTimeNano;

    public FragmentSpansEvent(String name, long startTime, long duration, long startTimeNano) {
        this.name = name;
        this.startTime = startTime;
        this.duration = duration;
        this.startTimeNano = startTimeNano;
    }

    public long getDuration() {
        return this.duration;
    }
    public String getName() {
        return this.name;
    }
    public long getStartTime() {
        return this.startTime;
    }

    public long getStartTimeNano() {
        return startTimeNano;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentSpansEvent)) {
            return false;
        }
        FragmentSpansEvent event = (FragmentSpansEvent) other;
        // The name is compared with Objects.equals, so a null name on both sides matches, while
        // the three long fields must be exactly equal.
        return Objects.equals(name, event.name)
                && startTime == event.startTime
                && duration == event.duration
                && startTimeNano == event.startTimeNano;
    }

    @Override
    public int hashCode() {
        // Same multiplier-31 chain as FragmentSpans, with Long.hashCode folding each long's high
        // and low 32 bits together; a name hash of 0 and values 1, 2 and 3 give
        // ((0*31+1)*31+2)*31+3 = 1026.
        return ((name.hashCode() * 31 + Long.hashCode(startTime)) * 31 + Long.hashCode(duration)) * 31
                + Long.hashCode(startTimeNano);
    }

    @Override
    public String toString() {
        return "FragmentSpansEvent(name=" + name + ", startTime=" + startTime + ", duration=" + duration
                + ", startTimeNano=" + startTimeNano + ')';
    }
}
