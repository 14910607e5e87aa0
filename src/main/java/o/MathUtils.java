package o;

/** Hands a consumed value to its host (o.ClipBoundsConsumer). */
public final class MathUtils {
    private MathUtils() {
    }

    public static void handleConsumed(ConsumerHost host, ConsumedValue value) {
        host.onConsumed(value);
    }
}
