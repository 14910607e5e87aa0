/*
 * Accumulates bytes in one in-memory stream through chained calls, then hands them out with
 * toByteArray. Numeric writers emit big-endian bytes, and the writers taking arrays or keys
 * rethrow any failure as an unchecked RuntimeException.
 */
package fonts;

import org.bouncycastle.util.Encodable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ByteArrayBuilder {
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    public static ByteArrayBuilder create() {
        return new ByteArrayBuilder();
    }

    private ByteArrayBuilder() {}

    /**
     * Appends the key's full encoded form with no length prefix, so a reader must know its size in
     * advance.
     */
    public ByteArrayBuilder writeKey(Encodable key) {
        try {
            output.write(key.getEncoded());
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        return this;
    }

    /**
     * Most significant byte goes first: 0x01020304 is written as 01 02 03 04.
     */
    public ByteArrayBuilder writeInt(int value) {
        output.write((byte) (value >>> 24));
        output.write((byte) (value >>> 16));
        output.write((byte) (value >>> 8));
        output.write((byte) value);
        return this;
    }

    public ByteArrayBuilder writeBoolean(boolean value) throws IOException {
        output.write(value ? (byte) 1 : (byte) 0);
        return this;
    }

    public byte[] toByteArray() {
        final byte[] byteArray = output.toByteArray();
        return byteArray;
    }

    /**
     * Only the low 16 bits survive, big-endian: 0x12345 becomes the bytes 0x23 then 0x45.
     */
    public ByteArrayBuilder writeShort(int value) {
        value = value & 0xFFFF;
        output.write((byte) (value >>> 8));
        value = value & 0xFF;
        output.write((byte) value);
        return this;
    }

    /**
     * The high 32 bits go first, so all eight bytes come out big-endian.
     */
    public ByteArrayBuilder writeLong(long value) {
        writeInt((int) (value >>> 32));
        writeInt((int) value);
        return this;
    }

    public ByteArrayBuilder writeAll(byte[][] dataList) {
        try {
            for (byte[] data : dataList) {
                output.write(data);
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        return this;
    }

    /**
     * Pads until the total size reaches blockSize, not up to a multiple of it. If the buffer is
     * already that long or longer, nothing is added, and only the low eight bits of byteToPad are
     * written.
     */
    public ByteArrayBuilder padTo(int byteToPad, int blockSize) {
        while (output.size() < blockSize) {
            output.write(byteToPad);
        }
        return this;
    }

    public ByteArrayBuilder write(byte[] data) {
        try {
            output.write(data);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        return this;
    }
}
