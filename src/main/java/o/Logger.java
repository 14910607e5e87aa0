package o;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    /** The shared logger (o.VariableUtils asks for it). */
    public static Logger getInstance() {
        return INSTANCE;
    }

    /**
     * The default of 2 is Log.VERBOSE, so every priority passes.
     */
    private int minLevel = 2;

    public boolean isLoggable(int level) {
        return this.minLevel <= level;
    }

    public void log(int level, String tag, String msg) {
        log(level, tag, msg, false);
    }

    /**
     * force skips the level check.
     */
    public void log(int level, String tag, String msg, boolean force) {
        if (force || isLoggable(level)) {
            Log.println(level, tag, msg);
        }
    }

    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    /**
     * Logs, as an error, where a caught failure was reported from.
     */
    public void report() {
        log(Log.ERROR, "Logger", Log.getStackTraceString(new Throwable("reported")));
    }
}
