/*
 * Static helpers on Throwable: render a stack trace as a string, and add a suppressed exception
 * while skipping a throwable suppressing itself.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class ThrowableUtils {
    public static final String stackTraceString(Throwable throwable) {
        try {
            Intrinsics.checkNotNullParameter(throwable, "<this>");
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter((Writer) stringWriter);
            throwable.printStackTrace(printWriter);
            // The flush makes sure everything printStackTrace wrote through the PrintWriter has
            // reached the StringWriter before it is read.
            printWriter.flush();
            String trace = stringWriter.toString();
            Intrinsics.checkNotNullExpressionValue(trace, "sw.toString()");
            return trace;
        } catch (Throwable thrown) {
            // Any failure is rethrown as is, checked or not; the throw keyword lets the compiler
            // see that the method ends here.
            throw rethrow(thrown);
        }
    }

    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when given the same throwable,
        // so that case is skipped.
        if (throwable != exception) {
            kotlin.ExceptionsKt.addSuppressed(throwable, exception);
        }
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
