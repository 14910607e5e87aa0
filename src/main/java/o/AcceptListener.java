package o;

/** Told when a StateConsumer accepts a value (o/StateConsumer). */
public interface AcceptListener {
    void onAccept();
}
