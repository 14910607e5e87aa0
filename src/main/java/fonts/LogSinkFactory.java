package fonts;

import common.LogSink;
import common.PrefixedLogger;

/** Makes Logger's sink: the tree's common.PrefixedLogger (android.util.Log under the tag prefix, WARN and up enabled). */
public final class LogSinkFactory {
    private LogSinkFactory() {
    }

    public static LogSink create() {
        return PrefixedLogger.getInstance();
    }
}
