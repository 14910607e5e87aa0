/*
 * Wraps one snapshot-id String as an immutable value; Objects-based equality and hash accept null,
 * two nulls count as equal, and toString then returns "null".
 */
package app;

import java.util.Objects;

/** The "snapshotId" value of app.UseThisTeamClicked, written from its call. */
public final class SnapshotId {
    private final String value;

    public SnapshotId(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SnapshotId && Objects.equals(this.value, ((SnapshotId) other).value);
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
