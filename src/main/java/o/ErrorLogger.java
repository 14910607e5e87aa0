package o;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

import org.checkerframework.dataflow.qual.Pure;

/**
 * Logging helpers that format messages together with a description of their cause.
 */
public final class ErrorLogger {

    private static final Object LOCK = new Object();
    private static boolean stackTraceEnabled = true;

    static {
        Callback callback = Callback.NONE;
    }

    /**
     * Formats the message with the description of the given throwable; the result is not emitted.
     */
    @Pure
    public static void debug(final String msg, final Throwable throwable) {
        // debug, error and warn only build the formatted string and discard it; nothing is logged.
        formatMessage(msg, throwable);
    }

    /**
     * Formats the message with the description of the given throwable; the result is not emitted.
     */
    @Pure
    public static void error(final String msg, final Throwable throwable) {
        formatMessage(msg, throwable);
    }

    @Pure
    public static void pause() {
        // Empty synchronized blocks only wait until any current holder of LOCK leaves.
        synchronized (LOCK) {
        }
    }

    @Pure
    public static void resume() {
        synchronized (LOCK) {
        }
    }

    @Pure
    public static void beginSession() {
        synchronized (LOCK) {
        }
    }

    @Pure
    public static void endSession() {
        synchronized (LOCK) {
        }
    }

    /**
     * Formats the message with the description of the given throwable; the result is not emitted.
     */
    @Pure
    public static void warn(final String msg, final Throwable throwable) {
        formatMessage(msg, throwable);
    }

    /**
     * Returns a human readable description for the given error, optionally including
     * the stack trace.
     *
     * @param throwable the throwable
     *
     * @return A description of the given error or null, if the given error was null.
     */
    @Pure
    public static String describe(final Throwable throwable) {
        // LOCK guards the read of stackTraceEnabled.
        synchronized (LOCK) {
            if (throwable == null) {
                return null;
            }

            // An UnknownHostException anywhere in the cause chain gives this short fixed text
            // instead of a stack trace.
            if (isUnknownHost(throwable)) {
                return "UnknownHostException (no network)";
            }

            if (!stackTraceEnabled) {
                // With stack traces off the result may be null when the throwable has no message.
                return throwable.getMessage();
            }

            // Tabs become four spaces so the indentation added by formatMessage lines up.
            return Log.getStackTraceString(throwable).trim().replace("\t", "    ");
        }
    }

    /**
     * Returns the given message followed by the indented description of the given error.
     *
     * @param message   our message
     * @param throwable the cause throwable
     *
     * @return our message with causes
     */
    @Pure
    private static String formatMessage(final String message, final Throwable throwable) {
        final String description = describe(throwable);

        // A null or empty description returns the message unchanged; otherwise each line is
        // indented two spaces, e.g. "fail" with "A\nB" gives "fail\n  A\n  B\n".
        return !TextUtils.isEmpty(description)
               ? new StringBuilder()
                  .append(message)
                  .append('\n')
                  .append("  ")
                  .append(description.replace("\n", "\n  "))
                  .append('\n')
                  .toString()
               : message;
    }

    /**
     * Returns whether the error or any of its causes is an {@link UnknownHostException}.
     *
     * @param error the error
     *
     * @return true if the exception or any of its causes is an {@link UnknownHostException}
     */
    @Pure
    private static boolean isUnknownHost(final Throwable error) {
        Throwable e = error;

        // Walks the throwable and each of its causes until the chain ends.
        for (; e != null; e = e.getCause()) {
            if (e instanceof UnknownHostException) {
                return true;
            }
        }

        return false;
    }

    /**
     * Callback interface for system level errors and messages.
     */
    public interface Callback {

        /**
         * No-op implementation.
         */
        Callback NONE = new ErrorLogger.Callback() { };

    }

}
