/*
 * Data range that loads by reading its offset and length from the source, using the byte order
 * fixed at construction.
 */
package o;

import java.io.IOException;

class ByteOrderRange extends DataRange {
    private final boolean littleEndian;

    ByteOrderRange(
            int idx, int length, boolean originalLittleEndian, DataSource info) {
        super(idx, length, info);
        this.littleEndian = originalLittleEndian;
    }

    @Override
    public DataBlock load() throws IOException {
        return source.read(offset, length, littleEndian);
    }
}
