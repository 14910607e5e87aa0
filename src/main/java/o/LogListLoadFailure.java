/*
 * Single shared invalid log-list status reporting that the log list failed to load.
 */
package o;

public final class LogListLoadFailure extends LogListStatus.Invalid {
    public static final LogListLoadFailure INSTANCE = new LogListLoadFailure();

    private LogListLoadFailure() {
    }

    public String toString() {
        return "log-list.json failed to load";
    }
}
