/*
 * Wraps an int and compares by value alone.
 */
package o;

public final class RankInt {
    private int value;

    public RankInt(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RankInt)) {
            return false;
        }
        if (this.value != ((RankInt) other).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The value itself is the hash, so RankInt(7) hashes to 7, which matches equals.
        return this.value;
    }

    @Override
    public String toString() {
        return "_Rank_Int(value=" + this.value + ')';
    }
}
