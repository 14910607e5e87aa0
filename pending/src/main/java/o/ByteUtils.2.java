package o;

public final class ByteUtils {
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing both values tests their signs at once; subtracting avoids overflowing offset +
        // byteCount. Size 10, offset 8, byteCount 3 fails: 2 < 3.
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
        ObjectUtils.checkParameterIsNotNull(a, "a");
        ObjectUtils.checkParameterIsNotNull(b, "b");
        // Unchecked indexes: both ranges must lie inside their arrays. A byteCount of 0 returns
        // true.
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final String toHexString(byte b) {
        char[] chars = new char[2];
        chars[0] = HexDigits.digits()[(b >> 4) & 0xf];
        chars[1] = HexDigits.digits()[b & 0xf];
        return new String(chars);
    }

    public static final String toHexString(int i) {
        // Otherwise stripping leading '0' characters would leave an empty string.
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
        // Mirrors byte order, e.g. 0x12345678 becomes 0x78563412.
        return (((i & 16711680) >>> 8) | ((i & 0xff000000) >>> 24) | (65280 & i) << 8) | ((i & 255) << 24);
    }

    public static final short reverseBytes(short s) {
        // Masking first stops sign extension; 0x1234 becomes 0x3412.
        int i = 65535 & s;
        return (short) (((i & 65280) >>> 8) | ((i & 255) << 8));
    }
}
