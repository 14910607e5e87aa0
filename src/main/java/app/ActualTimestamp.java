/*
 * Keeps the timestamp as plain text: nothing here parses or checks its format, and equality
 * compares the strings exactly, so differently formatted forms of one instant differ.
 */
package app;

import java.util.Objects;

/** The "actual_timestamp" value that app.MetaInstallReferrerEvent sends. */
public final class ActualTimestamp {
    private final String value;

    public ActualTimestamp(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActualTimestamp && Objects.equals(this.value, ((ActualTimestamp) other).value);
    }

    @Override
    public int hashCode() {
        // Null hashes to 0.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
