package o;

import java.util.Objects;

/** The "source" value of o.GroupParticipantLeftParams, written from its call (o.Uploader's EventSource is datatransport's EventStore). */
public final class EventSource {
    private final String value;

    public EventSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventSource && Objects.equals(this.value, ((EventSource) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
