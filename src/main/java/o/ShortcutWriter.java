/*
 * Writes only the first argument to the shared ShortcutReporter sink; the second argument is
 * ignored.
 */
package o;

import java.io.IOException;

public final class ShortcutWriter implements ValueWriter {
    @Override
    public final void write(Object gen, Object obj) throws IOException {
        ShortcutReporter.sink.write(gen);
    }
}
