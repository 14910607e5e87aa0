package o;

import java.io.IOException;

/** A writer of a value to a generator, as o.ShortcutWriter implements it. */
public interface ValueWriter {
    void write(Object gen, Object obj) throws IOException;
}
