/*
 * Singleton failure result for a log-list.zip whose log-list.json is too large.
 */
package o;

public final class LogListTooLargeError extends LogListLoadResult.Failure {
    public static final LogListTooLargeError INSTANCE = new LogListTooLargeError();

    private LogListTooLargeError() {
    }

    @Override
    public String toString() {
        return "log-list.zip contains too large log-list.json file";
    }
}
