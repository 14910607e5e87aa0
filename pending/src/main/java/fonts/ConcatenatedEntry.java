/*
 * Holds a byte payload, given directly or built by joining the data of several ByteEntry values,
 * and writes it either as one plain block or in a chunked form. The chunked form is used when the
 * entry was built from parts or when the data is longer than chunkSize, which is 1000 unless
 * given. In that form it writes identifier 36, a 128 marker, the content and two zero bytes, and
 * encodedLength counts the same layout.
 */
package fonts;

import java.io.IOException;

public class ConcatenatedEntry extends ByteEntry {
    private final ByteEntry[] parts;
    private final int chunkSize;

    public ConcatenatedEntry(byte[] data) {
        this(data, 1000);
    }

    public ConcatenatedEntry(byte[] data, int chunkSize) {
        this(data, null, chunkSize);
    }

    private ConcatenatedEntry(byte[] data, ByteEntry[] parts, int chunkSize) {
        super(data);
        this.parts = parts;
        this.chunkSize = chunkSize;
    }

    public ConcatenatedEntry(ByteEntry[] entries) {
        this(entries, 1000);
    }

    public ConcatenatedEntry(ByteEntry[] entries, int chunkSize) {
        this(concatenate(entries), entries, chunkSize);
    }

    /**
     * With no entries EMPTY is returned, and with one entry its array is returned as is rather
     * than copied. Lengths 3 and 5 give an 8-byte array whose second part starts at index 3.
     */
    static byte[] concatenate(ByteEntry[] entries) {
        int count = entries.length;

        if (count == 0) {
            return EMPTY;
        }

        if (count == 1) {
            return entries[0].data;
        }

        int length = 0;

        for (int i = 0; i < count; ++i) {
            length += entries[i].data.length;
        }

        byte[] data = new byte[length];
        int index = 0;

        for (int i = 0; i < count; ++i) {
            byte[] buffer = entries[i].data;
            System.arraycopy(buffer, 0, data, index, buffer.length);
            index += buffer.length;
        }

        return data;
    }

    @Override
    void writeTo(Writer writer, boolean countBytesOnly) throws IOException {

        if (!isChunked()) {
            Chunks.writeContents(writer, countBytesOnly, data, 0, data.length);
            return;
        }

        // Chunked form: identifier, 0x80 marker, the parts, then two zero bytes
        writer.writeIdentifier(countBytesOnly, 36);
        writer.chunk(128);

        if (parts != null) {
            writer.writeEntries(parts);
        } else {
            // The data is sliced into chunkSize pieces; 2500 bytes with a chunkSize of 1000 are
            // written as 1000, 1000 and 500.
            for (int i = 0; i < data.length; i += chunkSize) {
                int length = Math.min(data.length - i, chunkSize);
                Chunks.writeContents(writer, true, data, i, length);
            }
        }

        writer.chunk(0);
        writer.chunk(0);
    }

    @Override
    boolean isChunked() {
        // Having parts forces the chunked form even when the joined data is short.
        return parts != null || data.length > chunkSize;
    }

    @Override
    int encodedLength(boolean countHeaderLength) throws IOException {
        if (!isChunked()) {
            return Chunks.length(countHeaderLength, data.length);
        }

        int length = countHeaderLength ? 4 : 3;

        if (parts != null) {
            for (int i = 0; i < parts.length; ++i) {
                length += parts[i].encodedLength(true);
            }
            return length;
        }

        // With 2500 bytes and a chunkSize of 1000, chunkCount is 2 and lastChunkSize is 500, which
        // adds a third chunk; with 2000 bytes lastChunkSize is 0 and none is added.
        int chunkCount = data.length / chunkSize;
        length += Chunks.length(true, chunkSize) * chunkCount;

        int lastChunkSize = data.length - (chunkCount * chunkSize);

        if (lastChunkSize > 0) {
            length += Chunks.length(true, lastChunkSize);
        }

        return length;
    }
}
