/*
 * Wraps a byte that reads as an unsigned value from 0 to 255. Ordering and toString mask with 255,
 * while equality and hashing use the raw byte. The static helpers take a bare byte, so callers can
 * use that logic without creating an instance through of.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class UnsignedByte implements Comparable {
    private final byte value;

    private UnsignedByte(byte value) {
        this.value = value;
    }

    public static String toUnsignedString(byte b) {
        // Masking widens before formatting, so (byte) -1 prints as 255.
        return String.valueOf(b & 255);
    }

    @Override
    public int compareTo(Object obj) {
        byte other = ((UnsignedByte) obj).getValue();
        // Masking both sides makes (byte) -1, read as 255, sort above 1. Any argument that is not
        // an UnsignedByte throws ClassCastException.
        return Intrinsics.compare(getValue() & 255, other & 255);
    }

    @Override
    public String toString() {
        return toUnsignedString(this.value);
    }

    public final byte getValue() {
        return this.value;
    }

    public static byte identity(byte value) {
        return value;
    }

    public static int hashCode(byte value) {
        // Returns the signed byte, so the hash of 255 is -1. This matches equals, which also
        // compares raw bytes.
        return value;
    }

    public static boolean equalsValue(byte valuevalue, Object obj) {
        if (!(obj instanceof UnsignedByte)) {
            return false;
        }
        if (valuevalue != ((UnsignedByte) obj).getValue()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        return equalsValue(this.value, obj);
    }

    @Override
    public int hashCode() {
        return hashCode(this.value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public static final UnsignedByte of(byte value) {
        return new UnsignedByte(value);
    }

    public static final Companion Companion = new Companion((byte) 0);
}
