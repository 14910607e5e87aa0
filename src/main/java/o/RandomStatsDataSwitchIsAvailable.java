/*
 * Wraps one boolean as an immutable value; equality, hash and text come from that boolean alone.
 */
package o;

/** The "isAvailable" value of the "RandomStatsDataSwitch" event (o.RandomStatsDataSwitchEvent). */
public final class RandomStatsDataSwitchIsAvailable {
    private final boolean value;

    public RandomStatsDataSwitchIsAvailable(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument yields false rather than throwing.
        if (!(obj instanceof RandomStatsDataSwitchIsAvailable)) {
            return false;
        }
        RandomStatsDataSwitchIsAvailable other = (RandomStatsDataSwitchIsAvailable) obj;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which stays consistent with
        // equals.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
