package common;

/** A log that takes messages by level and tag (common.PrefixedLogger writes them to android.util.Log); fonts.Logger's sink. */
public interface LogSink {
    boolean isEnabled(int level);

    void verbose(String tag, String message);

    void debug(String tag, String message);

    void debug(String tag, String message, Throwable throwable);

    void info(String tag, String message);

    void warn(String tag, String message);

    void warn(String tag, String message, Throwable throwable);

    void error(String tag, String message);

    void error(String tag, String message, Throwable throwable);

    /** An error that should never happen (Fresco's wtf; common.PrefixedLogger logs it at ERROR). */
    void errorAlt(String tag, String message);

    void errorAlt(String tag, String message, Throwable throwable);
}
