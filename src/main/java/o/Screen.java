/*
 * Wraps one string that may be null. Two Screens are equal when their strings are equal or both
 * null, and the hash follows the same string.
 */
package o;

import java.util.Objects;

/** The "screen" value of the GroupParticipantRemoved event (o.GroupParticipantRemovedEvent), written from the calls. */
public final class Screen {
    private final String value;

    public Screen(String value) {
        this.value = value;
    }

    public String get() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Screen && Objects.equals(this.value, ((Screen) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null", because String.valueOf takes it as an Object here.
        return String.valueOf(this.value);
    }
}
