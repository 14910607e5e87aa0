/*
 * Wraps an eleven-byte stream with a five-byte logging limit and reads it to the end through both
 * read forms. It then checks that closing the stream logs a single line.
 */
package fonts;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.Test;

/** A stream read through LoggingInputStream is logged, up to its limit, when it is closed. */
public class LoggingInputStreamTest {

    @Test
    public void logsWhatWasReadUpToTheLimit() throws Exception {
        Logger logger = Logger.getAnonymousLogger();
        // A handler on this logger collects each message, and parent handlers are off, so records
        // go only to that list.
        logger.setUseParentHandlers(false);
        List<String> lines = new ArrayList<>();
        logger.addHandler(new Handler() {
            @Override public void publish(LogRecord record) { lines.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        });
        byte[] body = "hello world".getBytes(StandardCharsets.UTF_8);
        try (InputStream in = new LoggingInputStream(new ByteArrayInputStream(body), logger, Level.INFO, 5)) {
            assertEquals('h', in.read());
            byte[] rest = new byte[32];
            assertEquals(10, in.read(rest, 0, rest.length));
            assertEquals(-1, in.read(rest, 0, rest.length));
        }
        assertEquals(1, lines.size());
        // Eleven bytes were read and five are shown: the first five, then 11 minus 5 = 6 counted
        // as more bytes.
        assertEquals("hello... (6 more bytes)", lines.get(0));
    }
}
