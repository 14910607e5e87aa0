/*
 * Chains comparisons so that the first one that is not equal decides the order. A chain starts
 * from equal(), which runs each comparison and maps its sign to one of three shared results. Once
 * LESS or GREATER is reached, the Constant results return themselves, so later comparisons are
 * never evaluated. value() then gives -1, 0 or 1. For example, equal().compare(3, 3).compare(1,
 * 2).compare(9, 0).value() moves EQUAL, LESS, LESS and returns -1.
 */
package o;

import com.google.common.primitives.Booleans;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.Comparator;

public abstract class ComparisonResult {
    // Still undecided: the next comparison decides the result.
    private static final ComparisonResult EQUAL = new ComparisonResult() {
        @Override
        public ComparisonResult compare(Comparable<?> comparable, Comparable<?> comparable2) {
            // The raw cast accepts any two Comparables, and objects of incompatible types fail
            // inside compareTo.
            return fromSign(((Comparable) comparable).compareTo(comparable2));
        }

        @Override
        public <T> ComparisonResult compare(T t, T t2, Comparator<T> comparator) {
            return fromSign(comparator.compare(t, t2));
        }

        @Override
        public ComparisonResult compare(int i, int i2) {
            return fromSign(Ints.compare(i, i2));
        }

        @Override
        public ComparisonResult compare(long j, long j2) {
            return fromSign(Longs.compare(j, j2));
        }

        @Override
        public ComparisonResult compare(boolean z, boolean z2) {
            return fromSign(Booleans.compare(z, z2));
        }

        @Override
        public ComparisonResult compareReversed(boolean z, boolean z2) {
            // The arguments are swapped so that true orders before false: compareReversed(true,
            // false) gives LESS.
            return fromSign(Booleans.compare(z2, z));
        }

        ComparisonResult fromSign(int i) {
            // Only the sign counts, so a comparator that returns -7 or 42 still yields LESS or
            // GREATER.
            return i < 0 ? LESS : i > 0 ? GREATER : EQUAL;
        }

        @Override
        public int value() {
            return 0;
        }
    };
    private static final ComparisonResult LESS = new Constant(-1);
    private static final ComparisonResult GREATER = new Constant(1);

    public abstract <T> ComparisonResult compare(T t, T t2, Comparator<T> comparator);

    public abstract ComparisonResult compare(Comparable<?> comparable, Comparable<?> comparable2);

    public abstract ComparisonResult compare(boolean z, boolean z2);

    public abstract ComparisonResult compare(int i, int i2);

    public abstract ComparisonResult compare(long j, long j2);

    public abstract ComparisonResult compareReversed(boolean z, boolean z2);

    public abstract int value();

    /**
     * The private constructor limits the states to EQUAL and the Constant instances.
     */
    private ComparisonResult() {
    }

    public static ComparisonResult equal() {
        return EQUAL;
    }

    // Already decided: further comparisons leave the result unchanged.
    static final class Constant extends ComparisonResult {
        /**
         * Holds -1 for LESS and 1 for GREATER, and value() returns it unchanged.
         */
        final int result;

        Constant(int result) {
            this.result = result;
        }

        @Override
        public int value() {
            return result;
        }

        @Override
        public <T> ComparisonResult compare(T t, T t2, Comparator<T> comparator) {
            return this;
        }

        @Override
        public ComparisonResult compare(boolean z, boolean z2) {
            return this;
        }

        @Override
        public ComparisonResult compare(Comparable<?> comparable, Comparable<?> comparable2) {
            return this;
        }

        @Override
        public ComparisonResult compare(int i, int i2) {
            return this;
        }

        @Override
        public ComparisonResult compareReversed(boolean z, boolean z2) {
            return this;
        }

        @Override
        public ComparisonResult compare(long j, long j2) {
            return this;
        }
    }
}
