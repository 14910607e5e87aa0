/*
 * Closed integer span with step 1 whose bounds are exposed as Comparable values through Bounded,
 * and where every span whose first bound exceeds its last counts as empty.
 */
package o;

public final class IntSpan extends IntProgressionBase implements Bounded {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Shared empty span: a first of 1 and a last of 0 make isEmpty true and contains false for any
     * value.
     */
    private static final IntSpan EMPTY = new IntSpan(1, 0);

    public static final IntSpan getEmpty() {
        return EMPTY;
    }

    @Override // o.Bounded
    public Comparable getEndInclusive() {
        return (Comparable) boxEndInclusive();
    }

    @Override // o.Bounded
    public Comparable getStart() {
        return (Comparable) boxStart();
    }

    public Integer boxEndInclusive() {
        return getLast();
    }

    public Integer boxStart() {
        return getFirst();
    }

    public IntSpan(int i, int i2) {
        super(i, i2, 1);
    }

    public boolean contains(int i) {
        return getFirst() <= i && i <= getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof IntSpan) {
            // Any two empty spans are equal whatever their bounds, so 5..2 equals 1..0; this is
            // why hashCode gives -1 to every empty span.
            return isEmpty() && ((IntSpan) obj).isEmpty() || (getFirst() == ((IntSpan) obj).getFirst() && getLast() == ((IntSpan) obj).getLast());
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // With a first of 2 and a last of 5 this gives 2*31+5 = 67.
        return isEmpty() ? -1 : (getFirst() * 31) + getLast();
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints first..last even for an empty span, so equal empty spans can print differently.
        return new StringBuilder().append(getFirst()).append("..").append(getLast()).toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static IntSpan getInstance() {
            return IntSpan.getEmpty();
        }
    }
}
