/*
 * Immutable holder of one int, compared, hashed and printed by that value; getValue and getScore
 * both return it.
 */
package o;

public final class Wrap {
    private final int value;

    public Wrap(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public final int getScore() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Wrap)) {
            return false;
        }
        // Equality uses only value, matching hashCode, so equal wraps hash alike.
        return this.value == ((Wrap) other).value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_User_Score_Int_(value=" + this.value + ')';
    }
}
