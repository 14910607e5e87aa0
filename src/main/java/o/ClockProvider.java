package o;

/** The clock behind o.TimeSource's shared instance: the wall clock, in milliseconds. */
public final class ClockProvider {
    private ClockProvider() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
