/*
 * Wraps an int rank in an immutable value type whose equality, hash and text depend only on that
 * int, so two instances holding the same number act as the same map or set key.
 */
package o;

public final class SortingRank {
    private final int value;

    public SortingRank(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortingRank)) {
            return false;
        }
        return this.value == ((SortingRank) obj).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Team_Card_Sorting_Rank_Int___(value=" + this.value + ')';
    }
}
