package o;

import java.util.Objects;

/** The "newReactionId" value of Long, written from the calls. */
public final class CLKey {
    private final String value;

    public CLKey(String value) {
        this.value = value;
    }

    public String values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CLKey && Objects.equals(this.value, ((CLKey) other).value);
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
