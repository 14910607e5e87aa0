/*
 * Holds one string fixed at construction, possibly null; equals, hashCode and toString read only
 * it.
 */
package app;

import java.util.Objects;

/** The "current_level" value of app.MessageCtaClicked, written from its call. */
public final class CurrentLevel {
    private final String value;

    public CurrentLevel(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and is unequal; two null values are equal.
        return other instanceof CurrentLevel && Objects.equals(this.value, ((CurrentLevel) other).value);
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
