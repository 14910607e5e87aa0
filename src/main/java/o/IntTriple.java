/*
 * Immutable triple of ints with value equality that can be written to an Android Bundle. Each
 * field is stored under its index written in base 36, which for 0, 1 and 2 is "0", "1" and "2".
 * The Creator built in the static block reads these same keys back.
 */
package o;

import android.os.Bundle;

public final class IntTriple implements Bundleable {
    public final int first;
    public final int second;
    public final int third;

    static {
        // Each field is read back with 0 as the default when its key is absent.
        Bundleable.Creator creator = bundle -> new IntTriple(bundle.getInt(keyFor(0), 0), bundle.getInt(keyFor(1), 0), bundle.getInt(keyFor(2), 0));
    }

    public IntTriple(int first2, int second2, int third2) {
        this.first = first2;
        this.second = second2;
        this.third = third2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntTriple)) {
            return false;
        }
        IntTriple intTriple = (IntTriple) o;
        if (this.first == intTriple.first && this.second == intTriple.second && this.third == intTriple.third) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The start value 527 equals 17 * 31; (1, 2, 3) gives (528 * 31 + 2) * 31 + 3 = 507473.
        return ((((this.first + 527) * 31) + this.second) * 31) + this.third;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyFor(0), this.first);
        bundle.putInt(keyFor(1), this.second);
        bundle.putInt(keyFor(2), this.third);
        return bundle;
    }

    private static String keyFor(int i) {
        // Base 36 keeps these keys short; indexes 0 to 9 come out as the same single digits.
        return Integer.toString(i, 36);
    }
}
