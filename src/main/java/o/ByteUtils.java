/*
 * Static helpers that pack and unpack 16-, 32- and 64-bit integers into byte arrays in little- or
 * big-endian order, either one value at a time or over int and long arrays. They also provide a
 * range check, a byte-region comparison, hex formatting and byte reversal. 64-bit values are built
 * from two 32-bit halves. Only checkOffsetAndCount checks ranges, so a short array fails with the
 * usual index exception, possibly after some bytes were already written.
 */
package o;

public abstract class ByteUtils {
    public static long readInt64LE(byte[] bytes, int offset) {
        // The low half is masked to 32 unsigned bits; without the mask, a low word of -1 would
        // sign-extend and set all of the upper 32 bits.
        int low = readInt32LE(bytes, offset);
        return (readInt32LE(bytes, offset + 4) & 0xffffffffL) << 32 | low & 0xffffffffL;
    }

    public static void writeInt32BE(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (value >>> 24);
        int pos1 = offset + 1;
        bytes[pos1] = (byte) (value >>> 16);
        int pos2 = pos1 + 1;
        bytes[pos2] = (byte) (value >>> 8);
        bytes[pos2 + 1] = (byte) value;
    }

    public static void writeInt64BE(long value, byte[] bytes, int offset) {
        // Big-endian stores the upper 32 bits first at offset and the lower half at offset + 4.
        writeInt32BE((int) (value >>> 32), bytes, offset);
        writeInt32BE((int) (value & 0xffffffffL), bytes, offset + 4);
    }

    public static void writeInt16BE(short value, byte[] bytes, int offset) {
        // The short sign-extends before the shift, but the byte cast keeps only the wanted 8 bits.
        bytes[offset] = (byte) (value >>> 8);
        bytes[offset + 1] = (byte) value;
    }

    public static void readInt32LEArray(byte[] bytes, int offset, int[] values) {
        // bytes must hold values.length * 4 bytes from offset, since offset advances by 4 for each
        // element.
        for (int index = 0; index < values.length; index++) {
            values[index] = readInt32LE(bytes, offset);
            offset += 4;
        }
    }

    public static byte[] toBytesBE(long value) {
        byte[] bytes = new byte[8];
        writeInt64BE(value, bytes, 0);
        return bytes;
    }

    public static long readInt64BE(byte[] bytes, int offset) {
        int high = readInt32BE(bytes, offset);
        return readInt32BE(bytes, offset + 4) & 0xffffffffL | (high & 0xffffffffL) << 32;
    }

    public static int readInt32BE(byte[] bytes, int offset) {
        byte b0 = bytes[offset];
        int pos1 = offset + 1;
        byte b1 = bytes[pos1];
        int pos2 = pos1 + 1;
        byte b2 = bytes[pos2];
        // Only the three lower bytes are masked with 0xff; shifting b0 left by 24 pushes its sign
        // extension out of the int, so it needs no mask.
        return bytes[pos2 + 1] & 0xff | (b0 << 24 | (b1 & 0xff) << 16 | (b2 & 0xff) << 8);
    }

    public static void writeInt32LEArray(int[] values, byte[] bytes, int offset) {
        for (int index = 0; index < values.length; index++) {
            writeInt32LE(values[index], bytes, offset);
            offset += 4;
        }
    }

    public static void writeInt64LEArray(long[] values, int valuesOffset, int count, byte[] bytes, int offset) {
        // Takes count longs starting at valuesOffset and writes 8 bytes for each; with count 2 and
        // offset 0, it fills bytes 0 to 15.
        for (int index = 0; index < count; index++) {
            writeInt64LE(values[valuesOffset + index], bytes, offset);
            offset += 8;
        }
    }

    public static int readInt32LE(byte[] bytes, int offset) {
        byte b0 = bytes[offset];
        int pos1 = offset + 1;
        byte b1 = bytes[pos1];
        int pos2 = pos1 + 1;
        byte b2 = bytes[pos2];
        // Byte 3 becomes the top byte, so the bytes 01 02 03 04 give 0x04030201.
        return bytes[pos2 + 1] << 24 | (b0 & 0xff | (b1 & 0xff) << 8 | (b2 & 0xff) << 16);
    }

    public static void writeInt32LE(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) value;
        int pos1 = offset + 1;
        bytes[pos1] = (byte) (value >>> 8);
        int pos2 = pos1 + 1;
        bytes[pos2] = (byte) (value >>> 16);
        bytes[pos2 + 1] = (byte) (value >>> 24);
    }

    public static void writeInt64LE(long value, byte[] bytes, int offset) {
        // Little-endian stores the lower half first and the upper half at offset + 4.
        writeInt32LE((int) (0xffffffffL & value), bytes, offset);
        writeInt32LE((int) (value >>> 32), bytes, offset + 4);
    }

    public static void writeInt32BEArray(int[] values, byte[] bytes, int offset) {
        for (int index = 0; index < values.length; index++) {
            writeInt32BE(values[index], bytes, offset);
            offset += 4;
        }
    }

    public static byte[] toBytesBE(int value) {
        byte[] bytes = new byte[4];
        writeInt32BE(value, bytes, 0);
        return bytes;
    }

    public static short readInt16LE(byte[] bytes, int offset) {
        byte b0 = bytes[offset];
        return (short) ((bytes[offset + 1] & 0xff) << 8 | b0 & 0xff);
    }

    public static void writeInt16LE(short value, byte[] bytes, int offset) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
    }

    public static void readInt32LEArray(byte[] bytes, int offset, int[] values, int valuesOffset, int count) {
        for (int index = 0; index < count; index++) {
            values[valuesOffset + index] = readInt32LE(bytes, offset);
            offset += 4;
        }
    }

    public static void readInt64BEArray(byte[] bytes, int offset, long[] values, int valuesOffset, int count) {
        for (int index = 0; index < count; index++) {
            values[valuesOffset + index] = readInt64BE(bytes, offset);
            offset += 8;
        }
    }

    public static void writeInt64BEArray(long[] values, int valuesOffset, int count, byte[] bytes, int offset) {
        for (int index = 0; index < count; index++) {
            writeInt64BE(values[valuesOffset + index], bytes, offset);
            offset += 8;
        }
    }

    public static byte[] toBytesLE(long value) {
        byte[] bytes = new byte[8];
        writeInt64LE(value, bytes, 0);
        return bytes;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // (offset | byteCount) is negative when either value is negative, and comparing size -
        // offset with byteCount avoids an overflowing offset + byteCount. For size 10, offset 8
        // and byteCount 3, only 2 bytes remain, so it throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            StringBuilder builder = new StringBuilder("size=");
            builder.append(size);
            builder.append(" offset=");
            builder.append(offset);
            builder.append(" byteCount=");
            builder.append(byteCount);
            throw new ArrayIndexOutOfBoundsException(builder.toString());
        }
    }

    public static final boolean regionMatches(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a, "a");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(b, "b");
        // Stops at the first differing pair; a byteCount of zero or less returns true without
        // reading either array.
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final String toHexString(byte b) {
        char[] chars = new char[2];
        // b >> 4 sign-extends a negative byte, and & 0xf then keeps only the upper nibble; the
        // byte 0xA5 gives the indices 10 and 5.
        chars[0] = HexDigits.digits()[(b >> 4) & 0xf];
        chars[1] = HexDigits.digits()[b & 0xf];
        return new String(chars);
    }

    public static final String toHexString(int i) {
        // Zero is returned here; for other values the eight nibbles are written most significant
        // first and the leading '0' characters are skipped.
        if (i == 0) {
            return "0";
        }
        char[] chars = new char[8];
        chars[0] = HexDigits.digits()[(i >> 28) & 0xf];
        chars[1] = HexDigits.digits()[(i >> 24) & 0xf];
        chars[2] = HexDigits.digits()[(i >> 20) & 0xf];
        chars[3] = HexDigits.digits()[(i >> 16) & 0xf];
        chars[4] = HexDigits.digits()[(i >> 12) & 0xf];
        chars[5] = HexDigits.digits()[(i >> 8) & 0xf];
        chars[6] = HexDigits.digits()[(i >> 4) & 0xf];
        chars[7] = HexDigits.digits()[i & 0xf];
        // skip leading zeros
        int start = 0;
        while (start < 8 && chars[start] == '0') {
            start++;
        }
        return new String(chars, start, 8 - start);
    }

    public static final int reverseBytes(int i) {
        // For 0x12345678 the four terms are 0x3400, 0x12, 0x560000 and 0x78000000, which OR to
        // 0x78563412.
        return (((i & 16711680) >>> 8) | ((i & 0xff000000) >>> 24) | (65280 & i) << 8) | ((i & 255) << 24);
    }

    public static final short reverseBytes(short s) {
        // The short is first widened to its 16 unsigned bits so the right shift brings in zeros;
        // 0x1234 becomes 0x3412.
        int i = 65535 & s;
        return (short) (((i & 65280) >>> 8) | ((i & 255) << 8));
    }
}
