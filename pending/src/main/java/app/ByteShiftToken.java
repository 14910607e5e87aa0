/*
 * Writes a run of bytes from a shared text array into a bit buffer, with 5-bit marker and count
 * fields where needed, as one token in a chain linked to its predecessor.
 */
package app;

final class ByteShiftToken extends EncodingToken {
    private final short length;
    private final short start;

    ByteShiftToken(EncodingToken previous, int start, int length) {
        super(previous);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public void appendTo(BitBuffer bits, byte[] text) {
        int i = 0;
        while (true) {
            short s = this.length;
            if (i < s) {
                // Headers go before byte 0 and, for runs of 32 to 62 bytes, again before byte 31.
                // For example, length 40 writes 31,31 and then 31,9 at i = 31. Runs over 62 get a
                // single header with a 16-bit count of length minus 31.
                if (i == 0 || (i == 31 && s <= 62)) {
                    bits.appendBits(31, 5);
                    int count = this.length;
                    if (count > 62) {
                        bits.appendBits(count - 31, 16);
                    } else if (i == 0) {
                        bits.appendBits(Math.min(count, 31), 5);
                    } else {
                        bits.appendBits(count - 31, 5);
                    }
                }
                bits.appendBits(text[this.start + i], 8);
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Shows the inclusive index range; for example, start 5 and length 3 gives <5::7>.
        return "<" + ((int) this.start) + "::" + ((this.start + this.length) - 1) + '>';
    }
}
