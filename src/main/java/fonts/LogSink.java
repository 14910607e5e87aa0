package fonts;

/** Where fonts.Logger writes (written from Logger's calls): a level check and one method a level, with or without a throwable. */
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

    /** An error that should never happen (android.util.Log.wtf). */
    void errorAlt(String tag, String message);

    void errorAlt(String tag, String message, Throwable throwable);
}
