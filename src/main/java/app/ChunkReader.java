/*
 * Contract for reading chunks from a ChunkSource, either into a caller's buffer or as a Chunk
 * object.
 */
package app;

import java.io.IOException;

public interface ChunkReader {
    boolean readChunk(ChunkSource source, byte[] buffer) throws IOException;

    Chunk readChunk(ChunkSource source) throws IOException;
}
