package o;

/** The time source behind o.Clock's default instance. */
public final class NanoTimeSource {
    private NanoTimeSource() {
    }

    public static long nanoTime() {
        return System.nanoTime();
    }
}
