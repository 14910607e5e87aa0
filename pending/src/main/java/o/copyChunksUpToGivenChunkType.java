/*
 * String value stored as UTF-16 chars and encoded as ASN.1 universal tag 30 (BMPString), two
 * big-endian bytes per char. CONVERTER and fromBytes decode content bytes, and fromChars wraps a
 * char array; both build getGpsDateTime. encode, encodedLength, equality and hashing all derive
 * from the same chars array.
 */
package o;

import java.io.IOException;

public abstract class copyChunksUpToGivenChunkType extends isOrfFormat implements isThumbnail {
    static final saveJpegAttributes CONVERTER = new saveJpegAttributes(copyChunksUpToGivenChunkType.class) {
        @Override
        isOrfFormat createPrimitive(setAltitude e) {
            return copyChunksUpToGivenChunkType.fromBytes(e.getContents());
        }
    };

    /**
     * Holds exactly half as many chars as the input had bytes. The fromChars path stores the
     * caller's array itself.
     */
    final char[] chars;

    static copyChunksUpToGivenChunkType fromBytes(byte[] input) {
        return new getGpsDateTime(input);
    }

    static copyChunksUpToGivenChunkType fromChars(char[] value) {
        return new getGpsDateTime(value);
    }

    copyChunksUpToGivenChunkType(byte[] input) {
        if (input == null) {
            throw new NullPointerException("'string' cannot be null");
        }
        int len = input.length;
        if ((len & 1) != 0) {
            throw new IllegalArgumentException("malformed BMPString encoding encountered");
        }
        int count = len / 2;
        char[] tmp = new char[count];
        for (int i = 0; i != count; i++) {
            // The & 0xff stops sign extension: without it, a low byte of 0xE9 would become 0xFFE9
            // and overwrite the high byte. Example: bytes 0x00 0x41 give char 0x0041.
            tmp[i] = (char) ((input[i * 2] << 8) | (input[i * 2 + 1] & 0xff));
        }
        this.chars = tmp;
    }
    copyChunksUpToGivenChunkType(char[] chars) {
        if (chars == null) {
            throw new NullPointerException("'string' cannot be null");
        }
        this.chars = chars;
    }

    @Override
    final void encode(isHeifFormat o, boolean z) throws IOException {
        int len = this.chars.length;
        o.writeIdentifier(z, 30);
        o.writeLength(len * 2);
        byte[] bs = new byte[8];
        // len & -4 rounds down to a multiple of 4. For 10 chars, limit is 8, so two 8-byte blocks
        // are written and the tail then writes 2 chars as 4 bytes.
        int i = 0, limit = len & -4;
        while (i < limit) {
            char c0 = this.chars[i];
            char c1 = this.chars[i + 1];
            char c2 = this.chars[i + 2];
            char c3 = this.chars[i + 3];
            i += 4;
            bs[0] = (byte) (c0 >> 8);
            bs[1] = (byte) c0;
            bs[2] = (byte) (c1 >> 8);
            bs[3] = (byte) c1;
            bs[4] = (byte) (c2 >> 8);
            bs[5] = (byte) c2;
            bs[6] = (byte) (c3 >> 8);
            bs[7] = (byte) c3;
            o.write(bs, 0, bs.length);
        }
        // At most 3 chars (6 bytes) remain, which fit in bs. Only pos bytes are written, so stale
        // bytes from the loop are not emitted.
        if (i < len) {
            int pos = 0;
            do {
                char c0 = this.chars[i++];
                bs[pos++] = (byte) (c0 >> 8);
                bs[pos++] = (byte) c0;
            } while (i < len);
            o.write(bs, 0, pos);
        }
    }

    @Override
    final boolean primitiveEquals(isOrfFormat other) {
        if (!(other instanceof copyChunksUpToGivenChunkType)) {
            return false;
        }
        copyChunksUpToGivenChunkType that = (copyChunksUpToGivenChunkType) other;
        return activityStarted.areEqual(this.chars, that.chars);
    }

    @Override
    public final String asString() {
        return new String(chars);
    }

    @Override
    public final int hashCode() {
        return activityStarted.hashCode(this.chars);
    }

    @Override
    public String toString() {
        return asString();
    }

    @Override
    final int encodedLength(boolean detecting) {
        // Content length is chars.length * 2, the same figure encode passes to writeLength.
        return isHeifFormat.getLengthOfEncoding(detecting, chars.length * 2);
    }

    @Override
    final boolean isConstructed() {
        return false;
    }
}
