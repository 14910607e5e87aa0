package o;

/** The "messageId" value of the ChatReactionEdited event (o.ChatReactionEditedEvent), written from the calls. */
public final class names {
    private final long value;

    public names(long value) {
        this.value = value;
    }

    public long valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof names && this.value == ((names) other).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
