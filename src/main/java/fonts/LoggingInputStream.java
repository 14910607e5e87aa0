/*
 * Wraps an input stream and copies every byte actually read into a log output stream built from
 * the logger, level and limit. Close shuts the log side first, then the underlying stream.
 */
package fonts;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggingInputStream extends FilterInputStream {
    private final LogOutputStream logOutput;

    public LoggingInputStream(InputStream inputStream, Logger logger, Level level, int limit) {
        super(inputStream);
        this.logOutput = new LogOutputStream(logger, level, limit);
    }

    @Override
    public int read() throws IOException {
        int read = super.read();
        // At end of stream, nothing is passed to the log.
        if (read != -1) {
            this.logOutput.write(read);
        }
        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        // Skips end of stream (-1) and empty reads; only the returned byte count, starting at
        // offset, is logged.
        if (read > 0) {
            this.logOutput.write(buffer, offset, read);
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        this.logOutput.close();
        super.close();
    }
}
