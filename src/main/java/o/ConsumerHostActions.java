package o;

/** Hands a consumed value to its host (o.ClipBoundsConsumer). */
public final class ConsumerHostActions {
    private ConsumerHostActions() {
    }

    public static void handleConsumed(ConsumerHost host, ConsumedValue value) {
        host.onConsumed(value);
    }
}
