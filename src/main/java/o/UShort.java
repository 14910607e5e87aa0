/*
 * Wraps a short and treats its 16 bits as an unsigned value from 0 to 65535. Text and ordering use
 * the masked value, while equals, hashCode and toInt use the raw signed short.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class UShort implements Comparable {
    public static final Companion Companion = new Companion((byte) 0);
    private final short data;

    private UShort(final short data) {
        this.data = data;
    }

    public static String toString(final short n) {
        // Masking with 0xFFFF makes -1 print as "65535".
        return String.valueOf(n & '\uffff');
    }

    @Override
    public String toString() {
        return toString(this.data);
    }

    @Override
    public int compareTo(final Object o) {
        // Compares unsigned: -1 (65535) sorts after 1. A non-UShort argument causes a
        // ClassCastException.
        return Intrinsics.compare(this.getData() & '\uffff', ((UShort) o).getData() & '\uffff');
    }

    public static int toInt(final short n) {
        // Returns the signed value, so -1 stays -1 here even though it prints as 65535.
        return n;
    }

    public static boolean equals(final short n, final Object o) {
        return o instanceof UShort && n == ((UShort)o).getData();
    }

    public static short toShort(final short n) {
        return n;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final byte b) {
            this();
        }
    }

    public static final UShort of(final short n) {
        return new UShort(n);
    }

    public final short getData() {
        return this.data;
    }

    @Override
    public boolean equals(final Object o) {
        return equals(this.data, o);
    }

    @Override
    public int hashCode() {
        // Equal raw shorts always give equal hashes, which matches equals.
        return toInt(this.data);
    }
}
