package app;

import java.io.IOException;

/** Where app.DelegatingOutputStream writes: one byte, or a range of an array. */
public interface ByteSink {
    void writeByte(byte b) throws IOException;

    void writeBytes(byte[] bytes, int offset, int length) throws IOException;
}
