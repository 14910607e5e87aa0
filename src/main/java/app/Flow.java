/*
 * Wraps one string fixed at construction; equality and hash follow that string through Objects, so
 * null is allowed and two nulls are equal.
 */
package app;

import java.util.Objects;

/** The "flow" value of app.MessageCtaClicked, written from its call. */
public final class Flow {
    private final String value;

    public Flow(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Flow && Objects.equals(this.value, ((Flow) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(this.value);
    }
}
