package o;

/** Takes the values consumed for it (o.ClipBoundsConsumer). */
public interface ConsumerHost {
    void onConsumed(ConsumedValue value);
}
