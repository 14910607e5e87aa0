package o;

/**
 * The o.LogSink that o.LoggerFactory hands out when SLF4J is on the class path (written from its use). SLF4J is not
 * a dependency of this build, so the factory never makes one; its lines go to the platform log under the class's name.
 */
final class Slf4jLogger implements LogSink {
    private final String tag;

    Slf4jLogger(Class<?> owner) {
        this.tag = owner.getSimpleName();
    }

    @Override public void log(String s) { android.util.Log.i(tag, s); }
    @Override public void error(String format, Throwable ex) { android.util.Log.e(tag, format, ex); }
    @Override public void debug(String msg, Object dimension) { android.util.Log.d(tag, msg + " " + dimension); }
    @Override public void info(String msg, Object obj) { android.util.Log.i(tag, msg + " " + obj); }
    @Override public void info(String msg, Object arg1, Object arg2) { android.util.Log.i(tag, msg + " " + arg1 + " " + arg2); }
    @Override public void warn(String msg) { android.util.Log.w(tag, msg); }
    @Override public void warn(String msg, Object obj, Object object) { android.util.Log.w(tag, msg + " " + obj + " " + object); }
}
