/*
 * Joins the octet streams of successive chunks read from the parser into one stream. When one
 * chunk's stream ends, the next object from the parser is opened and reading carries on, until the
 * parser returns null. Both read methods share the current stream and the hasMore flag, so
 * single-byte and bulk reads can be mixed.
 */
package app;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the octet streams of consecutive parsed chunks as one stream.
 */
class ChunkedOctetInputStream extends InputStream
{
    private final EncodedStreamParser attributes;
    /**
     * True until the first chunk has been opened. Once the chunks run out, stream is null and this
     * false flag makes every later read return -1 without asking the parser again.
     */
    private boolean hasMore;
    private InputStream stream;
    
    ChunkedOctetInputStream(final EncodedStreamParser attributes) {
        this.hasMore = true;
        this.attributes = attributes;
    }
    
    /**
     * Returns null when the parser has no more objects. Any object that is not an octet stream
     * source stops the read with an IOException.
     */
    private OctetStreamSource nextChunk() throws IOException {
        final ParsedObject chunk = this.attributes.readObject();
        if (chunk == null) {
            return null;
        }
        if (chunk instanceof OctetStreamSource) {
            return (OctetStreamSource)chunk;
        }
        throw new IOException("unknown object encountered: " + chunk.getClass());
    }
    
    @Override
    public int read() throws IOException {
        if (this.stream == null) {
            if (!this.hasMore) {
                return -1;
            }
            final OctetStreamSource nextChunk = this.nextChunk();
            // If the parser is empty from the start, hasMore stays true, so the next read asks the
            // parser again.
            if (nextChunk == null) {
                return -1;
            }
            this.hasMore = false;
            this.stream = nextChunk.openStream();
        }
        while (true) {
            final int read = this.stream.read();
            if (read >= 0) {
                return read;
            }
            // The current chunk is spent, so the loop moves on; empty chunks are passed over until
            // one yields a byte or the parser runs dry.
            final OctetStreamSource chunk = this.nextChunk();
            if (chunk == null) {
                break;
            }
            this.stream = chunk.openStream();
        }
        this.stream = null;
        return -1;
    }
    
    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
        // Only the null check uses this copy; the loop below reads through the field, which is
        // replaced as chunks change.
        final InputStream stream = this.stream;
        int total = 0;
        if (stream == null) {
            if (!this.hasMore) {
                return -1;
            }
            final OctetStreamSource nextChunk = this.nextChunk();
            if (nextChunk == null) {
                return -1;
            }
            this.hasMore = false;
            this.stream = nextChunk.openStream();
        }
        while (true) {
            final int read = this.stream.read(buffer, offset + total, length - total);
            if (read < 0) {
                final OctetStreamSource chunk = this.nextChunk();
                if (chunk == null) {
                    this.stream = null;
                    // A short final read returns the bytes gathered so far: asking for 10 with 4
                    // left gives 4, and the next call gives -1. Here -1 means nothing was copied.
                    return (total >= 1) ? total : -1;
                }
                this.stream = chunk.openStream();
            }
            else {
                total += read;
                if (total == length) {
                    return total;
                }
            }
        }
    }
}
