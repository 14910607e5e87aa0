package app;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class ThrowableUtils {
    public static final String stackTraceString(Throwable throwable) {
        try {
            NullChecks.checkParameterNotNull(throwable, "<this>");
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter((Writer) stringWriter);
            throwable.printStackTrace(printWriter);
            // Flushing first ensures the whole trace has reached the StringWriter before it is
            // read.
            printWriter.flush();
            String trace = stringWriter.toString();
            NullChecks.checkExpressionNotNull(trace, "sw.toString()");
            return trace;
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged, not wrapped.
            throw rethrow(thrown);
        }
    }

    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        NullChecks.checkParameterNotNull(throwable, "<this>");
        NullChecks.checkParameterNotNull(exception, "exception");
        // A throwable cannot suppress itself; Throwable.addSuppressed throws
        // IllegalArgumentException in that case.
        if (throwable != exception) {
            PlatformSupport.INSTANCE.addSuppressed(throwable, exception);
        }
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
