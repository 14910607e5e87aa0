/*
 * Value holder pairing a name and a session id with a list of FragmentSpansEvent entries. Equality
 * and hashing cover all three fields, so two instances with the same name, the same session id and
 * equal event lists (same elements in the same order, per List.equals) count as the same key in
 * maps and sets.
 */
package com.instabug.apm.fragment.model;

import java.util.List;
import java.util.Objects;

public final class FragmentSpans {

    private final String name;
    private String sessionId;
    private final List<FragmentSpansEvent> events;

    public FragmentSpans(String name, String sessionId,
                         List<FragmentSpansEvent> events) {
        this.name = name;
        this.sessionId = sessionId;
        this.events = events;
    }

    public String getName() {
        return name;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<FragmentSpansEvent> getEvents() {
        return events;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentSpans)) {
            return false;
        }
        FragmentSpans spans = (FragmentSpans) other;
        return Objects.equals(name, spans.name)
                && Objects.equals(sessionId, spans.sessionId)
                && Objects.equals(events, spans.events);
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with multiplier 31 in the same order equals compares them;
        // for example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return (name.hashCode() * 31 + sessionId.hashCode()) * 31 + events.hashCode();
    }

    @Override
    public String toString() {
        return "FragmentSpans(name=" + name + ", sessionId=" + sessionId + ", events=" + events + ')';
    }
}
