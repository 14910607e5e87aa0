/*
 * Output stream adapter that passes every single-byte and ranged write straight to a ByteSink.
 */
package app;

import java.io.IOException;
import java.io.OutputStream;

public class DelegatingOutputStream extends OutputStream {
    protected ByteSink sink;

    public DelegatingOutputStream(ByteSink sink) {
        this.sink = sink;
    }

    @Override
    public void write(int b) throws IOException {
        // The cast keeps only the low 8 bits, so 0x1FF writes the byte 0xFF.
        sink.writeByte((byte) b);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        sink.writeBytes(bytes, offset, length);
    }
}
