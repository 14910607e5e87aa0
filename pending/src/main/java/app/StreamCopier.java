package app;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamCopier {
    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        copy(inputStream, outputStream, true);
    }

    public static void copy(InputStream inputStream, OutputStream outputStream, boolean closeInput) throws IOException {
        try {
            StreamPipe.transfer(inputStream, outputStream);
        } finally {
            if (closeInput) {
                inputStream.close();
            }
        }
    }
}
