/*
 * Wraps one string fixed at construction, read through value(); equality and hash follow that
 * string through Objects, so null is accepted and two nulls are equal.
 */
package app;

import java.util.Objects;

/** The "formatExpert" value of app.UseThisTeamClicked, written from its call. */
public final class FormatExpert {
    private final String value;

    public FormatExpert(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FormatExpert && Objects.equals(this.value, ((FormatExpert) other).value);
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
