package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Logging front end with debug, info, warn and error methods. Each one copies its varargs and
 * passes them to write. The message and any throwable are never forwarded, so write receives only
 * the arguments.
 */
public final class ProductLogger {

    private final Logger2 logger;

    public ProductLogger(Logger2 logger) {
        this.logger = logger;
    }

    public final void debug(String message, Object... args) {
        // areEqual returns a boolean that is discarded here, so neither a null message nor null
        // args is rejected.
        Intrinsics.areEqual(message, "message");
        Intrinsics.areEqual(args, "args");

        // If args is null, args.length throws a NullPointerException before write is called.
        write(Arrays.copyOf(args, args.length));
    }

    public final void debug(Throwable throwable, String message, Object... args) {
        Intrinsics.areEqual(message, "message");
        Intrinsics.areEqual(args, "args");

        // The throwable is ignored, so this overload behaves the same as debug(message, args).
        write(Arrays.copyOf(args, args.length));
    }

    public final void error(Throwable throwable, String message, Object... args) {
        Intrinsics.areEqual(message, "message");
        Intrinsics.areEqual(args, "args");

        write(Arrays.copyOf(args, args.length));
    }

    public final void info(String message, Object... args) {
        Intrinsics.areEqual(message, "message");
        Intrinsics.areEqual(args, "args");

        write(Arrays.copyOf(args, args.length));
    }

    public final void warn(String message, Object... args) {
        Intrinsics.areEqual(message, "message");
        Intrinsics.areEqual(args, "args");

        write(Arrays.copyOf(args, args.length));
    }


    // Only copies the arguments; nothing is written out.
    private final void write(Object... params) {
        // A null logger skips even the copy, and the result of write is identical either way.
        if (this.logger != null) {
            Arrays.copyOf(params, params.length);
        }
    }
}
