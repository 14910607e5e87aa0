package fonts;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The log side of LoggingInputStream (written from its calls): keeps up to `limit` bytes written to it and, on close,
 * logs them as text at `level` (with how many bytes were left out past the limit).
 */
public class LogOutputStream extends OutputStream {
    private final Logger logger;
    private final Level level;
    private final int limit;
    private final ByteArrayOutputStream kept = new ByteArrayOutputStream();
    private long dropped;
    private boolean closed;

    public LogOutputStream(Logger logger, Level level, int limit) {
        this.logger = logger;
        this.level = level;
        this.limit = limit;
    }

    @Override
    public void write(int b) {
        if (b < 0) {
            return;
        }
        if (kept.size() < limit) {
            kept.write(b);
        } else {
            dropped++;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        int room = Math.max(0, Math.min(length, limit - kept.size()));
        kept.write(buffer, offset, room);
        dropped += length - room;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (logger.isLoggable(level)) {
            String text = new String(kept.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
            logger.log(level, dropped > 0 ? text + "... (" + dropped + " more bytes)" : text);
        }
    }
}
