/*
 * Returns an SLF4J-backed logger when org.slf4j.Logger is on the classpath, and otherwise a shared
 * no-op sink.
 */
package o;

public final class LoggerFactory {

    /**
     * Checked once when the class loads, so every later call gets the same kind of logger.
     */
    private static final boolean SLF4J_AVAILABLE =
            ClassUtils.isPresent("org.slf4j.Logger");

    public static LogSink getLogger(Class<?> clazz) {
        if (SLF4J_AVAILABLE) {
            return new Slf4jLogger(clazz);
        } else {
            return NopLogger.INSTANCE;
        }
    }
}
