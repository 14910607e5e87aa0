package o;

/** The o.LogSink that o.LoggerFactory hands out when SLF4J is absent: it drops every line (written from its use). */
final class NopLogger implements LogSink {
    static final NopLogger INSTANCE = new NopLogger();

    private NopLogger() {
    }

    @Override public void log(String s) { }
    @Override public void error(String format, Throwable ex) { }
    @Override public void debug(String msg, Object dimension) { }
    @Override public void info(String msg, Object obj) { }
    @Override public void info(String msg, Object arg1, Object arg2) { }
    @Override public void warn(String msg) { }
    @Override public void warn(String msg, Object obj, Object object) { }
}
