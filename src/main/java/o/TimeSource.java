package o;

/**
 * Source of the current time. The shared implementation is obtained through {@link TimeSource#getInstance()}.
 */
public abstract class TimeSource {

    /**
     * Gets the shared instance.
     *
     * @return the shared instance.
     */
    public static TimeSource getInstance() {
        return INSTANCE;
    }

    /**
     * Gets the current time.
     *
     * @return the current time as reported by {@link ClockProvider#now()} for the shared instance.
     */
    public abstract long now();

    /**
     * Created once at class load. Each now() call reads ClockProvider.now() afresh, with no
     * caching.
     */
    private static final TimeSource INSTANCE = new TimeSource() {
        @Override
        public long now() {
            return ClockProvider.now();
        }
    };
}
