/*
 * Wraps a long whose bits stand for an unsigned value. Comparison and string conversion go through
 * UnsignedMath, while equality and hashing use the raw bits, so two instances are equal exactly
 * when their longs match. The static *Impl methods apply the same rules to a bare long without
 * boxing.
 */
package o;

public final class UnsignedLong implements Comparable {
    /**
     * The Companion has no members and its byte argument is ignored.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private final long data;

    private UnsignedLong(long value) {
        this.data = value;
    }

    public static final UnsignedLong box(long value) {
        return new UnsignedLong(value);
    }

    /**
     * Returns its argument unchanged, since the unboxed form is the long itself.
     */
    public static long constructorImpl(long value) {
        return value;
    }

    public static boolean equalsImpl(long value, Object obj) {
        return (obj instanceof UnsignedLong) && value == ((UnsignedLong) obj).getData();
    }

    public static int hashCodeImpl(long value) {
        return Long.hashCode(value);
    }

    public static String toStringImpl(long value) {
        return UnsignedMath.toUnsignedString(value);
    }

    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException when the argument is not an UnsignedLong.
        long other = ((UnsignedLong) obj).getData();
        return UnsignedMath.compareLong(getData(), other);
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.data, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.data);
    }

    @Override
    public String toString() {
        return toStringImpl(this.data);
    }

    public final long getData() {
        return this.data;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
