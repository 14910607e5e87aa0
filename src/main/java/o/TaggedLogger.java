/*
 * Logging helper whose output goes through LogOutput. The static debug and error methods print
 * text, and throwable logging either prints the error or records it. Each instance holds a tag
 * taken from a String, from a Class's simple name, or from the simple name of the given object's
 * class. The enabled flag gates only Companion.logStackTrace.
 */
package o;

public final class TaggedLogger {
    private static boolean enabled;
    public static final Companion Companion = new Companion((byte) 0);

    public static final boolean isEnabled() {
        return enabled;
    }


    private String tag;

    /**
     * For the fallback branch obj must be non-null, because getClass is called on it.
     */
    public TaggedLogger(Object obj) {
        if (obj instanceof String) {
            tag = (String)obj;
        } else if (obj instanceof Class) {
            String simpleName = ((Class)obj).getSimpleName();
            tag = simpleName;
        } else {
            String className = obj.getClass().getSimpleName();
            tag = className;
        }
    }

    public static void debug(String log) {
        LogOutput.print(log);
    }

    public static void error(String log) {
        LogOutput.print("Error " + log);
    }

    public final void error(Throwable error) {
        logDefault(this, error, null, 2);
    }

    public final void log(Throwable error) {
        log(tag, error);
    }

    /**
     * Only the throwable is printed, and a null throwable is ignored.
     */
    public static void log(String log, Throwable error) {
        if (error != null) {
            LogOutput.printThrowable(error);
        }
    }

    public static void log(Throwable error, String log) {
        LogOutput.recordError(error);
    }

    /**
     * When bit 2 of mask is set, log is replaced with an empty string. error(Throwable) passes 2,
     * so this always applies there before the error is recorded.
     */
    public static void logDefault(TaggedLogger logger, Throwable error, String log, int mask) {
        if ((mask & 2) != 0) {
            log = "";
        }
        log(error, log);
    }

    public static void validate(String log) {
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        public static boolean isEnabled() {
            return TaggedLogger.isEnabled();
        }

        /**
         * When logging is enabled, walks the cause chain until it reaches null and reads each
         * stack trace along the way.
         */
        public static void logStackTrace(Throwable error) {
            if (isEnabled()) {
                while (error != null) {
                    error.getStackTrace();
                    error = error.getCause();
                }
            }
        }

    }
}
