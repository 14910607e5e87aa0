/*
 * Forwards to android.os.Trace; each beginSection call needs a matching endSection on the same
 * thread.
 */
package o;

import android.os.Trace;

public final class SectionTracer {

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
