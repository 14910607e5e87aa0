/*
 * Declares a byte sink that is both an okio Sink and an NIO WritableByteChannel, so one object can
 * be handed to either API. Every write method except writeAll returns the sink itself, so calls
 * can be chained; writeAll returns a long instead. buffer and outputStream expose the same sink
 * through other views.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;

public interface ByteSink extends Sink, WritableByteChannel {
    ByteSink writeInt(int value) throws IOException;

    Buffer buffer();

    ByteSink writeLong(long value) throws IOException;

    ByteSink write(byte[] source) throws IOException;

    ByteSink writeRange(byte[] source, int offset, int byteCount) throws IOException;

    long writeAll(Source source) throws IOException;

    ByteSink writeString(String string) throws IOException;

    ByteSink emit() throws IOException;

    ByteSink emitCompleteSegments() throws IOException;

    @Override
    void flush() throws IOException;

    OutputStream outputStream();

    ByteSink writeDecimalLong(long value) throws IOException;

    ByteSink writeByteString(ByteString byteString) throws IOException;

    ByteSink writeSubstring(String string, int beginIndex, int endIndex) throws IOException;

    ByteSink writeIntLe(int i) throws IOException;

    ByteSink writeShortLe(int i) throws IOException;
}
