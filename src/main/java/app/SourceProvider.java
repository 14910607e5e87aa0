/*
 * Wraps one string, possibly null, read back through getSource; equality, hash and text follow
 * that string alone.
 */
package app;

import java.util.Objects;

/** The "source" value of app.ChatOpenedEvent, written from its call. */
public final class SourceProvider {
    private final String value;

    public SourceProvider(String value) {
        this.value = value;
    }

    public String getSource() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SourceProvider && Objects.equals(this.value, ((SourceProvider) other).value);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null value, matching equals, which treats two nulls as
        // equal.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
