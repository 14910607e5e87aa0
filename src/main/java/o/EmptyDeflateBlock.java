/*
 * Holds one fixed okio ByteString, decoded once from a hex literal; getConstant returns that same
 * shared instance.
 */
package o;

import okio.ByteString;

public final class EmptyDeflateBlock {
    private static final ByteString CONSTANT_BYTES = ByteString.Companion.decodeHex("000000ffff");

    public static final ByteString getConstant() {
        return CONSTANT_BYTES;
    }
}
