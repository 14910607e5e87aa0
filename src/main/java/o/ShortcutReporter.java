package o;

import java.io.IOException;

/** The host of o.ShortcutWriter's writer, from its one call: its sink keeps the last value written to it. */
public final class ShortcutReporter {
    public static final ShortcutReporter sink = new ShortcutReporter();

    private volatile Object written;

    private ShortcutReporter() {
    }

    public void write(Object value) throws IOException {
        this.written = value;
    }
}
