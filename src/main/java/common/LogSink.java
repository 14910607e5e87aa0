package common;

/** A log that takes messages by level and tag (common.PrefixedLogger writes them to android.util.Log). */
public interface LogSink {
    boolean isLoggable(int level);

    void verbose(String tag, String message);

    void debug(String tag, String message);

    void debug(String tag, String message, Throwable throwable);

    void info(String tag, String message);

    void warn(String tag, String message);

    void warn(String tag, String message, Throwable throwable);

    void error(String tag, String message);

    void error(String tag, String message, Throwable throwable);

    void critical(String tag, String message);

    void critical(String tag, String message, Throwable throwable);
}
