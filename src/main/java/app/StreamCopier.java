/*
 * Copies all bytes from an input stream to an output stream with Kotlin's copyTo and an 8192-byte
 * buffer. The two-argument form closes the input afterwards.
 */
package app;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public class StreamCopier {
    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        copy(inputStream, outputStream, true);
    }

    public static void copy(InputStream inputStream, OutputStream outputStream, boolean closeInput) throws IOException {
        try {
            // The output stream is never closed here. When closeInput is set, the input is closed
            // even if the copy throws.
            ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
        } finally {
            if (closeInput) {
                inputStream.close();
            }
        }
    }
}
