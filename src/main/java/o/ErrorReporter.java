package o;

import common.ErrorLogger;

/** Reports the errors its owner catches and goes on after (to common.ErrorLogger). */
public final class ErrorReporter {
    private final Object owner;

    public ErrorReporter(Object owner) {
        this.owner = owner;
    }

    public void report(Throwable throwable) {
        ErrorLogger.logException(throwable);
    }

    public static final class Logger {
        private Logger() {
        }

        public static void logException(Throwable throwable) {
            ErrorLogger.logException(throwable);
        }
    }
}
