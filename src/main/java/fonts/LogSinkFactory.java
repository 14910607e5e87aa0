package fonts;

import android.util.Log;

/** Makes Logger's sink: android.util.Log from WARN up (the lower levels are off unless a sink says otherwise). */
public final class LogSinkFactory {
    private LogSinkFactory() {
    }

    public static LogSink create() {
        return new LogSink() {
            @Override public boolean isEnabled(int level) { return level >= Log.WARN; }
            @Override public void verbose(String tag, String message) { Log.v(tag, message); }
            @Override public void debug(String tag, String message) { Log.d(tag, message); }
            @Override public void debug(String tag, String message, Throwable t) { Log.d(tag, message, t); }
            @Override public void info(String tag, String message) { Log.i(tag, message); }
            @Override public void warn(String tag, String message) { Log.w(tag, message); }
            @Override public void warn(String tag, String message, Throwable t) { Log.w(tag, message, t); }
            @Override public void error(String tag, String message) { Log.e(tag, message); }
            @Override public void error(String tag, String message, Throwable t) { Log.e(tag, message, t); }
            @Override public void errorAlt(String tag, String message) { Log.wtf(tag, message); }
            @Override public void errorAlt(String tag, String message, Throwable t) { Log.wtf(tag, message, t); }
        };
    }
}
