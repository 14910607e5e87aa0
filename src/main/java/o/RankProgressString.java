/*
 * Wraps a string that must not be null. Two wrappers are equal when their strings are equal.
 */
package o;

public final class RankProgressString {
    private final String value;

    public RankProgressString(String value) {
        // Rejecting null here lets hashCode call value.hashCode with no check.
        ObjectChecks.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RankProgressString)) {
            return false;
        }
        RankProgressString rankProgressString = (RankProgressString) other;
        // Compares string contents, so two separate instances holding equal text are equal.
        if (!ObjectChecks.areEqual((Object) this.value, (Object) rankProgressString.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Rank_progress_String(value=" + this.value + ')';
    }
}
