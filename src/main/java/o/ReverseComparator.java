/*
 * Singleton comparator that orders Comparable values from greatest to least by calling compareTo
 * with its arguments swapped.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class ReverseComparator implements Comparator {
    public static final ReverseComparator INSTANCE = new ReverseComparator();

    private ReverseComparator() {}

    @Override
    public int compare(Object o1, Object o2) {
        return compareReversed((Comparable) o1, (Comparable) o2);
    }

    // Orders comparables from greatest to least.
    public static int compareReversed(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // For example compare(2, 5) becomes 5.compareTo(2) > 0, so 5 sorts before 2.
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // Returns the shared NaturalComparator instance rather than building a wrapper.
        return (Comparator) NaturalComparator.INSTANCE;
    }
}
